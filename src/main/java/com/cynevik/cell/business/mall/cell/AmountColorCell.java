/*
 * A quantity stepper layout: after inflation it finds its reduce, plus and input text views, and
 * its own click handler moves the count between 1 and maxAmount. It then writes the count back to
 * the input view and reports it through the reduce/plus listener. Taps on the input view go to a
 * separate listener, so the host can open its own editor and push the result back through
 * setEtInput or setAmountNum. Calls that touch the child views only work after onFinishInflate has
 * run.
 */
package com.cynevik.cell.business.mall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;

import app.common.util.AppContext;
import core.common.app.util.NumberUtil;
import app.common.util.StringUtils;

public class AmountColorCell extends LinearLayout implements View.OnClickListener {
    private int amountNum = 1;//所加购买的数量
    /**
     * Starts at 1, so the plus button cannot raise the count until setMaxAmount is called with a
     * larger value.
     */
    private int maxAmount = 1;//商品的可购买数量
    private TextView tvReduce;//减号
    private TextView tvPlus;//加号
    private TextView tvInput;
    private String lowToastContent = "已经是最小数量";
    private String highToastContent = "已经是最大数量";
    private OnInputListener inputListener;
    private OnReduceAndPlusListener reduceAndPlusListener;
    private OnTvInputClickListener tvInputClickListener;

    public AmountColorCell(Context context) {
        super(context);
    }

    private void initInputClick() {
        tvInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                if (tvInputClickListener != null) tvInputClickListener.onInputClick();
            }
        });

    }


    /**
     * Not clamped to 1 or maxAmount: a value above maxAmount stays until reduce is tapped, because
     * plus only steps up while the count is below the maximum.
     */
    public void setAmountNum(int amountNum) {
        this.amountNum = amountNum;
        tvInput.setText(amountNum + "");
    }

    public int getAmountNum() {
        return amountNum;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReduce:
                // The floor is 1: at count 1 a reduce tap leaves 1 and still reports onReduce with
                // 1.
                if (amountNum > 1) amountNum--;
                setAmountNum(amountNum);
                if (reduceAndPlusListener != null) reduceAndPlusListener.onReduce(this, amountNum);
                break;
            case R.id.tvPlus:
                if (amountNum < maxAmount) amountNum++;
                setAmountNum(amountNum);
                if (reduceAndPlusListener != null) reduceAndPlusListener.onPlus(this, amountNum);
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvReduce = (TextView) findViewById(R.id.tvReduce);
        tvPlus = (TextView) findViewById(R.id.tvPlus);
        tvReduce.setOnClickListener(this);
        tvPlus.setOnClickListener(this);

        tvInput = (TextView) findViewById(R.id.tvInput);
        // Shows the count held before inflation, which defaults to 1.
        tvInput.setText(amountNum + "");
        initInputClick();
    }

    //调用的时候记得吧amount赋值,amount不赋值为1
    public void setEtInput(String et) {
        // Empty input resets the count to 1, but the text view still shows the empty string passed
        // in, so the display and getAmountNum can differ.
        if (StringUtils.isEmpty(et)) amountNum = 1;
        else amountNum = NumberUtil.parseInt(et);

        tvInput.setText(et);
    }

    public void setHighToastContent(String highToastContent) {
        this.highToastContent = highToastContent;
    }

    public void setLowToastContent(String lowToastContent) {
        this.lowToastContent = lowToastContent;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setOnReduceAndPlusListener(OnReduceAndPlusListener reduceAndPlusListener) {
        this.reduceAndPlusListener = reduceAndPlusListener;
    }

    public void setOnTvInputClickListener(OnTvInputClickListener tvInputClickListener) {
        this.tvInputClickListener = tvInputClickListener;
    }

    /**
     * Only the background drawable depends on the flag, shape2dp1 for true and shape2dp for false;
     * the click handler still applies the maxAmount bound on its own.
     */
    public void setTvPlusBg(boolean isCanClick) {
        if (isCanClick) {
            tvPlus.setBackground(androidx.core.content.ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape2dp1));
            tvPlus.setClickable(true);
        } else {
            tvPlus.setBackground(androidx.core.content.ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape2dp));
            tvPlus.setClickable(true);
        }
    }

    public void setTvReduceBg(boolean isCanClick) {
        if (isCanClick) {
            tvReduce.setBackground(androidx.core.content.ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape2dp1));
            tvReduce.setClickable(true);
        } else {
            tvReduce.setBackground(androidx.core.content.ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape2dp));
            tvReduce.setClickable(true);
        }
    }

    public interface OnInputListener {
        void onInput(AmountColorCell view, int amount);
    }

    public interface OnReduceAndPlusListener {
        /**
         * amount is the count after the bound check, which equals the previous count when the step
         * was blocked.
         */
        void onPlus(AmountColorCell view, int amount);

        void onReduce(AmountColorCell view, int amount);
    }

    public interface OnTvInputClickListener {
        void onInputClick();
    }

    public AmountColorCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountColorCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
