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

/*          别人动态的更多弹框            */
public class MoreBottomSheetOthersFragment extends SuperBottomSheetFragment {

    /**
     * The option codes are fixed: block sends "1", report "2" and share "3". Listeners compare on
     * these strings, so they must not be renumbered.
     */
    private TextView blockView;
    private TextView reportView;
    private TextView shareView;
    private TextView cancelView;

    public  static  final  String FROM_TYPE_DYNAMIC_DETAILS = "from_type_dynamic_details";


    private Bundle arguments;
//来源类型
    private String fromType;

    /**
     * The overrides below that only call super keep the library's default behaviour.
     */
    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }

    /**
     * Returns 12 dp converted to pixels for the current screen density.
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
     * Returns 216 dp in pixels, sized for the four rows of this sheet. Change it together with the
     * layout if rows are added.
     */
    @Override
    public int getPeekHeight() {
        return DensityUtils.dp2px(getActivity(), 216);
    }

    /**
     * The source type is read from the "fromType" argument before the views are bound, because
     * bindClickListeners switches on it to choose the label.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        arguments = getArguments();

        if (null != arguments){
            fromType = arguments.getString("fromType");
        }
        View v = inflater.inflate(R.layout.bottom_sheet_more_others, container, false);
        bindViews(v);
        bindClickListeners();
        return v;
    }

    private void bindClickListeners() {
        // Only the dynamic-details source changes the block label. Any other source keeps the text
        // from the layout.
        switch (fromType){ //来自动态详情
            case FROM_TYPE_DYNAMIC_DETAILS:
                blockView.setText("屏蔽此动态");
                break;
        }
        // Each option does nothing while no listener is set. Clicking an option does not dismiss
        // the sheet, so the listener decides whether to close it.
        blockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onOptionSelected("1");
                }
            }
        });

        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onOptionSelected("2");
                }
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onOptionSelected("3");
                }
            }
        });

        // Cancel closes the hosting dialog directly and does not notify the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });
    }

    private void bindViews(View v) {
        blockView = (TextView) v.findViewById(R.id.tvPingbi);//屏蔽
        reportView = (TextView) v.findViewById(R.id.tvJubao);//举报
        shareView = (TextView) v.findViewById(R.id.tvShare);//分享
        cancelView = (TextView) v.findViewById(R.id.tvCancel);//取消
    }

    private OnOptionSelectedListener listener;  //接口

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives one of the string codes "1", "2" or "3".
     */
    public static interface  OnOptionSelectedListener {
        void  onOptionSelected(String option);

    }
}
