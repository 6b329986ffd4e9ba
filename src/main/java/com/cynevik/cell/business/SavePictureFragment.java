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

import k.d.a.d_2;
import k.d.a.e_2;

public class SavePictureFragment extends SuperBottomSheetFragment {


    private TextView saveTextView;
    private TextView cancelTextView;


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
    public View onCreateView(@d_2 LayoutInflater inflater, @e_2 ViewGroup container, @e_2 Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.item_save_picture, container, false);
        bindViews(view);
        initListeners();
        return view;
    }

    private void initListeners() {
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
    public int C() {
        return super.C();
    }

    @Override
    public boolean E() {
        return super.E();
    }

    @Override
    public boolean F() {
        return super.F();
    }

    @Override
    public boolean G() {
        return super.G();
    }

    @Override
    public boolean o() {
        return super.o();
    }

    @Override
    public boolean p() {
        return super.p();
    }

    @Override
    public int q() {
        return super.q();
    }

    @Override
    public float r() {
        return DensityUtils.dp2px(AppContext.getContext(),8f);
    }

    @Override
    public float s() {
        return super.s();
    }

    @Override
    public int v() {
        return DensityUtils.dp2px(getActivity(),112f);
    }
}
