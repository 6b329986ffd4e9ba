/*
 * Bottom sheet offering one action, delete or report, plus cancel. The caller passes "type" in the
 * arguments bundle. onCreateView reads it before initViews, which labels the top row from it. The
 * same string is handed back to the OnMoreActionListener when that row is tapped. The sheet itself
 * only dismisses on cancel, so closing it after an action is left to the listener.
 */
package com.cynevik.cell.business.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;

import app.common.util.AppContext;
import app.common.util.ClickThrottle;
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 更多弹窗BottomSheetDialogFragment
 */
public class BottomSheetMoreFragment extends SuperBottomSheetFragment {

    /**
     * Values expected under the "type" argument; they choose the top row's label and are echoed
     * back through onSelect.
     */
    public static final String TYPE_DELETE = "1";
    public static final String TYPE_REPORT = "2";

    public interface OnMoreActionListener {
        void onSelect(String type);
    }

    private TextView topView;
    private TextView cancelView;

    private Bundle arguments;
    private String type;

    /**
     * Receives the chosen type; it may stay null, and then taps on the top row do nothing.
     */
    private OnMoreActionListener bridge;

    public void setOnMoreActionListener(OnMoreActionListener listener) {
        this.bridge = listener;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read before initViews runs, because its switch needs type to pick the label.
        arguments = this.getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        view = inflater.inflate(R.layout.bottom_sheet_more_comment, container, false);
        initViews(view);
        bindClickListeners();
        return view;
    }

    private void bindClickListeners() {
        topView.setOnClickListener(this::onTopClicked);       // 删除/举报
        cancelView.setOnClickListener(this::onCancelClicked); // 取消
    }

    private void initViews(View view) {
        topView = view.findViewById(R.id.tvTop);
        cancelView = view.findViewById(R.id.tvCancel);
        // A type matching neither constant leaves the layout's own text on the top row.
        switch (type) {
            case TYPE_DELETE:
                topView.setText("删除");
                break;
            case TYPE_REPORT:
                topView.setText("举报");
                break;
        }
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }

    @Override
    public int getPeekHeight() {
        // Initial collapsed height: 120dp converted to pixels for the current screen density.
        return DensityUtils.dp2px(getActivity(), 120);
    }

    @Override
    public boolean isSheetCancelable() {
        return super.isSheetCancelable();
    }

    @Override
    public boolean animateStatusBar() {
        return super.animateStatusBar();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    private void onTopClicked(View v) {
        // Repeated taps within the throttle window are dropped, so the listener does not fire
        // twice for one action.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (bridge != null) {
            bridge.onSelect(type);
        }
    }

    private void onCancelClicked(View v) {
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

    @Override
    public float getCornerRadius() {
        // Corner radius of 12dp, converted with the application context rather than the activity.
        return DensityUtils.dp2px(AppContext.get(), 12);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }
}
