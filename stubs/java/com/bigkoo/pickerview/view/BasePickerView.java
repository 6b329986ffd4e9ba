// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// a panel at the bottom of the decor view (the activity content when none is set) over a
// shaded background; a tap on the shade dismisses it. The panel is the custom layout, or a bar
// with cancel and confirm, followed by the wheels (NumberPickers).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    /** Holds the wheels: the custom layout's view named wheelsIdName, else the panel. */
    protected final LinearLayout wheelsView;
    /** The confirm view of the default bar; null with a custom layout. */
    protected TextView submitView;

    protected BasePickerView(PickerOptions options, String wheelsIdName) {
        mPickerOptions = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout wheels = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            View named = custom.findViewById(options.context.getResources()
                    .getIdentifier(wheelsIdName, "id", options.context.getPackageName()));
            if (named instanceof LinearLayout) {
                wheels = (LinearLayout) named;
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
            TextView cancelView = barButton("取消", options.textColorCancel, padding);
            cancelView.setOnClickListener(v -> dismiss());
            bar.addView(cancelView);
            bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
            submitView = barButton("确定", options.textColorConfirm, padding);
            submitView.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(submitView);
            contentContainer.addView(bar);
        }
        if (wheels == null) {
            wheels = new LinearLayout(options.context);
            contentContainer.addView(wheels);
        }
        wheels.setGravity(Gravity.CENTER);
        wheelsView = wheels;
    }

    private TextView barButton(String text, int color, int padding) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Adds a wheel (and its label, when given) to the wheels view. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelsView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null) {
            TextView labelView = new TextView(mPickerOptions.context);
            labelView.setText(label);
            wheelsView.addView(labelView);
        }
        return picker;
    }

    /** Sends the current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decorView = mPickerOptions.decorView;
        if (decorView == null) {
            decorView = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Null: this picker is shown inside the decor view, not as a dialog. */
    public Dialog getDialog() {
        return null;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
