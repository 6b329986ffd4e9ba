// Stand-in for SuperBottomSheet (com.andrefrsousa.superbottomsheet), which Maven Central does not
// serve: a Material bottom sheet whose look and behaviour come from overridable hooks, with the
// library's defaults.
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(getDim());
            }
            dialog.setCancelable(isSheetCancelable());
            dialog.setCanceledOnTouchOutside(isSheetCancelableOnTouchOutside());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        float radius = getCornerRadius();
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackgroundColor());
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        sheet.setBackground(background);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = getExpandedHeight();
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setDraggable(isDraggable());
        if (isSheetAlwaysExpanded()) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setPeekHeight(getPeekHeight());
        }
    }

    /**
     * This stub never reads animateCornerRadius, animateStatusBar or getStatusBarColor. The
     * corners keep a fixed radius and the status bar is left alone, whereas SuperBottomSheet
     * animates the corners and tints the status bar as the sheet expands.
     */
    public boolean animateCornerRadius() {
        return true;
    }

    public boolean animateStatusBar() {
        return true;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public float getCornerRadius() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    public float getDim() {
        return 0.6f;
    }

    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Defaults to the part of the screen below a 16:9 area. */
    public int getPeekHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels - metrics.heightPixels * 9 / 16;
    }

    public int getStatusBarColor() {
        TypedValue value = new TypedValue();
        requireContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
        return value.data;
    }

    public boolean isDraggable() {
        return true;
    }

    public boolean isSheetAlwaysExpanded() {
        return false;
    }

    public boolean isSheetCancelable() {
        return true;
    }

    public boolean isSheetCancelableOnTouchOutside() {
        return true;
    }
}
