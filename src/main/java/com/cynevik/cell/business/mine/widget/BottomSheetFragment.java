/*
 * Shows an options bottom sheet with three rows and reports a choice as a string code.
 * onCreateView inflates the layout, looks up the rows and gives each its own anonymous click
 * listener. reportView sends "1" and blacklistView sends "2" to the OptionSelectListener set
 * through setListener, while cancelView dismisses the dialog. Sheet behaviour otherwise defers to
 * the superclass, apart from a 12 dp corner radius and a 160 dp peek height.
 */
package com.cynevik.cell.business.mine.widget;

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

public class BottomSheetFragment extends SuperBottomSheetFragment {

    private TextView reportView;
    private TextView blacklistView;
    private TextView cancelView;
    /**
     * Read only when a row is tapped, so setListener may be called before or after the sheet is
     * shown.
     */
    private OptionSelectListener listener;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bottom_sheet_otherhomepage, container, false);
        bindViews(view);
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
        // Converts against AppContext.getContext(), while getPeekHeight converts against
        // getActivity().
        return DensityUtils.dp2px(AppContext.getContext(), 12.f);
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
        // Opens the sheet at 160 dp before the user drags it.
        return DensityUtils.dp2px(getActivity(), 160.f);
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

    /**
     * The ids tvJubao, tvLahei and tvCancel must exist in bottom_sheet_otherhomepage, or these
     * fields stay null and bindListeners fails.
     */
    private void bindViews(View view) {
        reportView = view.findViewById(R.id.tvJubao);
        blacklistView = view.findViewById(R.id.tvLahei);
        cancelView = view.findViewById(R.id.tvCancel);
    }

    private void bindListeners() {
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored. Either way the sheet stays open, so the
                // caller decides whether to dismiss it.
                if (listener != null) {
                    listener.onOptionSelected("1");
                }

            }
        });
        blacklistView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected("2");
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row is the only one that closes the sheet itself, and it does so
                // without telling the listener.
                getDialog().dismiss();
            }
        });
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * which is "1" from reportView or "2" from blacklistView. Cancel never reaches this method.
     */
    public interface OptionSelectListener {
        void onOptionSelected(String which);
    }
}
