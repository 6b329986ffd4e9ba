/*
 * A row with a name label and a SwitchButton, whose views are looked up in onFinishInflate before
 * the switch's change callback is wired to this cell's listener. Each change forwards the switch
 * view and its new checked state, with the listener read at the moment of the change, so it can be
 * set or replaced at any time, and while it is null changes are ignored.
 */
package com.cynevik.cell.business.address.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynevik.cell.R;
import com.cynevik.cell.widgets.SwitchButton;

/**
 * 类描述 开关
 */
public class SwitchCell extends LinearLayout {

    private TextView nameText;
    private SwitchButton switchButton;

    public SwitchCell(Context context) {
        super(context);
    }

    public SwitchCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nameText = (TextView) findViewById(R.id.tvSwitchName);
        switchButton = (SwitchButton) findViewById(R.id.switchButton);
        // Wiring needs switchButton, so it must follow the lookups above.
        bindListeners();
    }



    private OnSwitchCheckedListener listener;

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnMyCheckedChangeListener(OnSwitchCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchCheckedListener {
        void onSwitchChanged(SwitchButton selectedView, boolean isChecked);
    }

    public static OnSwitchCheckedListener getListener(SwitchCell cell) {
        return cell.listener;
    }

    private void bindListeners() {
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The listener is fetched again for the call itself, and the null check skips
                // forwarding when none is registered.
                if (getListener(SwitchCell.this) != null) {
                    getListener(SwitchCell.this).onSwitchChanged(view,isChecked);
                }
            }
        });

    }




    /**
     * 开关名字
     */
    public void setTvSwitchName(String name) {
        // Like the other setters, this needs inflation to have finished, since nameText is null
        // before onFinishInflate.
        nameText.setText(name);
    }

    /**
     * 是否选中
     */
    public void setSwitchButtonIsChecked(boolean isChecked) {
        switchButton.setChecked(isChecked);
    }

}
