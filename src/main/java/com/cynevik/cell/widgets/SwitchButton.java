/*
 * Switch whose own listener type receives the SwitchButton itself. Setting one wraps it in a
 * CompoundButton listener that forwards each change.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮, reporting changes with itself as the view
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is an overload, not an override: the parameter is the nested interface, so the
     * inherited setter still exists, and the qualified cast is needed because that name is
     * shadowed here. Passing null clears the listener.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (CompoundButton.OnCheckedChangeListener) (button, isChecked) ->
                listener.onCheckedChanged(SwitchButton.this, isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
