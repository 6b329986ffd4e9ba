package com.cynevik.cell.business.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;

import app.common.util.AppContext;
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*           自己动态的更多弹框              */
public class MoreBottomSheetOwnFragment extends SuperBottomSheetFragment {

    /**
     * This sheet has only delete and cancel, so it is shorter than the sheet for other users'
     * posts.
     */
    private TextView deleteView;
    private TextView cancelView;
    public  static  final  String FROM_TYPE_DYNAMIC_DETAILS = "from_type_dynamic_details";

    private Bundle arguments;

    private String fromType;//来自

    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }

    /**
     * Returns 12 dp in pixels, the same value as the sheet for other users' posts.
     */
    @Override
    public float getCornerRadius() {
        return DensityUtils.dp2px(AppContext.getContext(), 12);
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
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
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
    }

    /**
     * Returns 112 dp in pixels for the two-row layout. Keep it in step with the layout's height.
     */
    @Override
    public int getPeekHeight() {
        return DensityUtils.dp2px(getActivity(), 112);//大小
    }


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        arguments = getArguments();
//判断是不是空的
        if (null != arguments){
            fromType = arguments.getString("fromType");//当前信息类型
        }
        View v = inflater.inflate(R.layout.bottom_sheet_more_own, container, false);
        bindViews(v);
        bindClickListeners();
        return v;
    }
// 点击事件
    private void bindClickListeners() {

        // The label changes only when the sheet is opened from dynamic details. Otherwise the
        // layout text stays.
        switch (fromType){
            case FROM_TYPE_DYNAMIC_DETAILS: //来自动态详情
                deleteView.setText("删除此动态");
                break;
        }
        //删除点击事件
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onDelete();
                }
            }
        });
        //关闭
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    private void bindViews(View v) {
        deleteView = (TextView) v.findViewById(R.id.tvDelete);
        cancelView = (TextView) v.findViewById(R.id.tvCancel);
    }

    private OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * The listener has a single callback with no argument, because the caller already knows which
     * post is shown.
     */
    public static interface  OnDeleteListener {
        void  onDelete();
    }

}
