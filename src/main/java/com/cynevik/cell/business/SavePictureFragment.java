/*
 * Bottom sheet offering a save action and a cancel action, built on SuperBottomSheetFragment.
 * onCreateView inflates item_save_picture, binds the two text views and attaches click handlers. A
 * save tap is reported to whatever OnSaveListener was given through setListener, while cancel just
 * dismisses the dialog. Most sheet settings pass through to the library defaults; only the corner
 * radius and peek height are overridden.
 */
package com.cynevik.cell.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;

import app.common.util.DensityUtils;
import app.common.util.AppContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SavePictureFragment extends SuperBottomSheetFragment {


    private TextView saveTextView;
    private TextView cancelTextView;


    /**
     * Optional: it stays null until setListener is called, and until then save taps do nothing.
     */
    private OnSaveListener listener;


    public interface OnSaveListener {
        /**
         * 按钮回调
         *
         * @param index
         */
        void onItemClick(int index);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is not used; this method returns its own inflated layout instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.item_save_picture, container, false);
        bindViews(view);
        initListeners();
        return view;
    }

    private void initListeners() {
        // Save always reports index 1 and leaves the sheet open, so closing it after saving is up
        // to the listener or the user.
        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(1);
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never notifies the listener.
                getDialog().dismiss();
            }
        });
    }

    private void bindViews(View view) {
        saveTextView = view.findViewById(R.id.tvSave);
        cancelTextView = view.findViewById(R.id.tvCancel);
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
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

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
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
        // The radius is given as 8 dp and converted to pixels by DensityUtils.
        return DensityUtils.dp2px(AppContext.getContext(),8f);
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getPeekHeight() {
        // The collapsed height is 112 dp in pixels. It is measured against the hosting activity,
        // so it assumes the fragment is attached.
        return DensityUtils.dp2px(getActivity(),112f);
    }
}
