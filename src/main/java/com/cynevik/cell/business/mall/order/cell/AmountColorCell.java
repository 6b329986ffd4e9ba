/*
 * Quantity stepper view. After inflation it binds the reduce, plus and input child views and keeps
 * a count that clicks hold between 1 and a settable maximum. Each click goes through onClick,
 * which changes amountNum, rewrites the input text through setAmountNum, recolours both buttons
 * and then notifies the optional listener. setAmountNum, setEtInput and the two colour setters
 * need onFinishInflate to have run first, since the child views are null before it.
 */
package com.cynevik.cell.business.mall.order.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;

import app.common.util.AppContext;
import app.common.util.DateUtils2;
import app.common.util.StringUtils;

public class AmountColorCell extends LinearLayout implements View.OnClickListener {
    /**
     * Starts at 1; only the click handlers bound it, while setAmountNum and setEtInput assign it
     * directly.
     */
    private int amountNum = 1; // 购买的商品型号数量
    /**
     * Defaults to 1, so until setMaxAmount is called the plus button never raises the count.
     */
    private int maxAmount = 1; // 最大的购买量
    private String lowToastContent = "已经是最小数量"; // 已经是最小的数量
    private String highToastContent = "已经是最大数量"; // 已经是最大的数量
    private TextView reduceView;
    private TextView plusView;
    private TextView inputView; // 输入框

    private OnReduceAndPlusListener listener;

    public AmountColorCell(Context context) {
        super(context);
    }

    public AmountColorCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountColorCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the value and mirrors it into the input view; button colours are left unchanged.
     */
    public void setAmountNum(int amountNum) {
        this.amountNum = amountNum;
        inputView.setText(amountNum + "");
    }

    public int getAmountNum() {
        return amountNum;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Decrements only above 1, so a press at 1 keeps the count at 1 but still fires onReduce;
        // plus is recoloured active because a step down leaves room to go up.
        if (id == R.id.tvReduce) {//减一
            if (amountNum > 1) {
                amountNum--;
            }
            setTvPlusBg(true);
            setAmountNum(amountNum);

            // Reduce turns grey exactly at 1, e.g. a press at 2 gives 1 and greys it.
            if (amountNum == 1) {
                setTvReduceBg(false);
            } else {
                setTvReduceBg(true);
            }
            if (listener != null) {
                listener.onReduce(this, amountNum);
            }

        } else if (id == R.id.tvPlus) {//加一

            // At the limit the count stays the same but onPlus still fires with it; e.g. with max
            // 3, a press at 2 gives 3 and greys plus.
            if (amountNum < maxAmount) {
                amountNum++;
            }
            setAmountNum(amountNum);
            if (amountNum == maxAmount) {
                setTvPlusBg(false);
            } else {
                setTvPlusBg(true);
            }
            setTvReduceBg(true);
            if (listener != null) {
                listener.onPlus(this, amountNum);
            }
        }
    }

    /**
     * Runs once the XML children exist; the layout must contain tvReduce, tvPlus and tvInput, or
     * the calls below fail on null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        reduceView = findViewById(R.id.tvReduce);
        plusView = findViewById(R.id.tvPlus);
        reduceView.setOnClickListener(this);
        plusView.setOnClickListener(this);
        inputView = findViewById(R.id.tvInput);
        inputView.setText(amountNum + "");
    }

    /**
     * Empty text resets the count to 1, otherwise it is parsed with DateUtils2.toInt; the given
     * text, not the parsed number, is shown, and no listener is notified.
     */
    public void setEtInput(String contont) {
        if (StringUtils.isEmpty(contont)) { //input输入框空内容
            amountNum = 1;
        } else {
            amountNum = DateUtils2.toInt(contont);
        }
        inputView.setText(contont);
    }

    public void setHighToastContent(String high) {
        highToastContent = high;
    }

    public void setLowToastContent(String low) {
        lowToastContent = low;
    }

    public void setMaxAmount(int amount) {
        maxAmount = amount;
    }

    public void setOnReduceAndPlusListener(OnReduceAndPlusListener listener) {
        this.listener = listener;
    }

    /**
     * true paints col_22252e and false col_999999; clickable is set to true in both branches, so
     * only the colour differs.
     */
    public void setTvPlusBg(boolean isCanClick) {
        if (isCanClick) {
            plusView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
            plusView.setClickable(true);
        } else {
            plusView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
            plusView.setClickable(true);
        }
    }

    public void setTvReduceBg(boolean isCanClick) {
        if (isCanClick) {
            reduceView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
            reduceView.setClickable(true);
        } else {
            reduceView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
            reduceView.setClickable(true);
        }
    }

    /**
     * amount is the count after the press, which equals the previous count when a limit blocked
     * the step.
     */
    public interface OnReduceAndPlusListener {

        void onReduce(AmountColorCell v, int amount);

        void onPlus(AmountColorCell v, int amount);
    }
}
