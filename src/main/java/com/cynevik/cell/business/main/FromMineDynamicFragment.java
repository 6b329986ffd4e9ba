/*
 * Bottom sheet of options for a dynamic on the user's own page: pin toggle, share, delete and
 * cancel. The "type" int argument only decides the pin row's label. Each option row reports a
 * fixed code to OnOptionSelectedListener without closing the sheet; only cancel dismisses it. The
 * listener is set by the caller and may be absent, and then option taps do nothing.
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
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FromMineDynamicFragment extends SuperBottomSheetFragment {
    private TextView topView;
    private TextView shareView;
    private TextView deleteView;
    private TextView cancelView;

    /**
     * Pin state from the arguments: 0 shows "置顶" and any other value shows "取消置顶". It stays 0 when
     * no arguments are passed, and Bundle.getInt also returns 0 for a missing key.
     */
    private int type;

    public interface OnOptionSelectedListener {
        void onSelect(int value);
    }

    /**
     * Receives 1 for the pin row, 2 for share and 3 for delete; what each code does is left to the
     * caller.
     */
    private OnOptionSelectedListener listener;

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read before initViews so that the pin label reflects type.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        View view = inflater.inflate(R.layout.from_mine_dynamic, container, false);
        initViews(view);
        bindClickListeners();
        return view;
    }

    private void bindClickListeners() {
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(1);
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(2);
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(3);
                }
            }
        });
        // Cancel is the only row that dismisses; the option rows leave closing to the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = getDialog();
                dialog.dismiss();
            }
        });
    }

    private void initViews(View view) {
        deleteView = view.findViewById(R.id.tvDelete);
        topView = view.findViewById(R.id.tvTop);
        shareView = view.findViewById(R.id.tvShare);
        cancelView = view.findViewById(R.id.tvCancel);

        if (type == 0) {
            topView.setText("置顶");
        } else {
            topView.setText("取消置顶");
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
        // Initial collapsed height: 217dp converted to pixels for the current density.
        return DensityUtils.dp2px(getActivity(), 217);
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

    @Override
    public float getCornerRadius() {
        // Corner radius of 12dp, converted using the application context.
        return DensityUtils.dp2px(AppContext.get(), 12);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }
}
