/*
 * Shows a bottom sheet with male, female and cancel options and reports which one was tapped.
 * onCreateView inflates the layout, finds the three views and registers this fragment as their
 * shared click listener, so onClick branches on the view id. A choice is forwarded to the
 * SexSelectListener as the tapped view's resource id, and cancel dismisses the dialog. Every other
 * sheet setting defers to the superclass, except the corner radius and peek height, which are
 * given in dp.
 */
package com.cynevik.cell.business.mine.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;

import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectSexBottomSheetFragment extends SuperBottomSheetFragment
        implements View.OnClickListener {

    /**
     * Read at click time, so it can be set before or after the view exists. While it is null, male
     * and female taps do nothing.
     */
    private SexSelectListener listener;

    private TextView maleView, femaleView;
    private Button cancelButton;

    public void setOnSexSelectedListener(SexSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Picking a sex does not close the sheet; only the cancel button dismisses it here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.tvMale:
                if (listener != null) {
                    // The receiver gets a layout resource id, not an index, so it must compare
                    // against R.id.tvMale or R.id.tvFemale.
                    listener.onSexSelected(R.id.tvMale);
                }
                break;
            case R.id.tvFemale:
                if (listener != null) {
                    listener.onSexSelected(R.id.tvFemale);
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is discarded, and this fragment's own inflated layout is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bottom_sheet_select_sex, container, false);
        bindViews(view);
        // Must follow bindViews, since it dereferences the three fields that bindViews assigns.
        bindListeners();
        return view;
    }

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
    }

    @Override
    public boolean animateStatusBar() {
        return super.animateStatusBar();
    }

    @Override
    public float getCornerRadius() {
        // 10 dp, converted against the current activity.
        return DensityUtils.dp2px(getActivity(), 10.f);
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public int getPeekHeight() {
        // Opens the sheet at 216 dp before the user drags it.
        return DensityUtils.dp2px(getActivity(), 216.f);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }

    @Override
    public boolean isSheetCancelable() {
        return super.isSheetCancelable();
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }

    private void bindViews(View contentView) {
        maleView = contentView.findViewById(R.id.tvMale);
        femaleView = contentView.findViewById(R.id.tvFemale);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
    }

    private void bindListeners() {
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * which is R.id.tvMale or R.id.tvFemale, as sent from onClick.
     */
    public interface SexSelectListener {
        void onSexSelected(int which);
    }
}
