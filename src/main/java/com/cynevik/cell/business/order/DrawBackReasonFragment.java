/*
 * Shows a bottom sheet that fetches refund reasons from the network, lists them, and hands the
 * tapped reason's code and message to a registered listener. onCreateView inflates the layout,
 * then initViews builds the recycler and adapter before initListeners wires the clicks and starts
 * the request. The request runs each time the view is created, and its result replaces the
 * adapter's list. Empty or failed responses are not handled, so the list stays as it was.
 */
package com.cynevik.cell.business.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.business.order.adapter.DrawBackReasonAdapter;
import com.cynevik.cell.entity.DrawBackReasonBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.network.api.ApiClient;
import app.common.util.DensityUtils;
import app.common.util.AppContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DrawBackReasonFragment extends SuperBottomSheetFragment {
    private RecyclerView reasonRecycler;
    private TextView cancelView;
    private DrawBackReasonAdapter reasonAdapter;
    private OnReasonSelectListener selectListener;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is discarded; the sheet's content is the layout inflated on the
        // next line.
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.bottom_sheet_drawback_reason, container, false);
        // initViews must run first, because initListeners dereferences cancelView and
        // reasonAdapter.
        initViews(view);
        initListeners();
        return view;
    }

    @Override
    public float getCornerRadius() {
        // Converts an 8 dp corner radius to pixels using the application context.
        return DensityUtils.dp2px(AppContext.getContext(), 8.0F);
    }

    @Override
    public int getPeekHeight() {
        // Converts a 391 dp peek height to pixels with the host activity, so on a density-2 screen
        // it is about 782 pixels.
        return DensityUtils.dp2px(getActivity(), 391.0F);
    }

    private void initViews(View view) {
        reasonRecycler = view.findViewById(R.id.rv);
        cancelView = view.findViewById(R.id.tvCancel);
        reasonRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonAdapter = new DrawBackReasonAdapter(R.layout.item_draw_back_reason);
        reasonRecycler.setAdapter(reasonAdapter);
    }

    private void initListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; the listener is not called.
                getDialog().dismiss();
            }
        });
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The position indexes the list that onSuccess placed in the adapter.
                DrawBackReasonBean reasonBean = reasonAdapter.getData().get(position);
                // Without a listener the tap is ignored, and the sheet is not dismissed either
                // way, so the caller must close it if needed.
                if (selectListener != null) {
                    selectListener.onReasonSelected(reasonBean.getCode(), reasonBean.getMsg());
                }
            }
        });
        new ApiClient().getRefundReasons(new BaseNetCallBack<List<DrawBackReasonBean>>() {
            @Override
            public void onSuccess(List<DrawBackReasonBean> beans) {
                // setNewInstance swaps in the returned list as the adapter's data.
                reasonAdapter.setNewInstance(beans);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    /**
     * Register this before the user can tap; taps made earlier are dropped.
     */
    public void setOnReasonSelectListener(OnReasonSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Receives the code and message of the chosen reason.
     */
    public interface OnReasonSelectListener {
        void onReasonSelected(String code, String text);
    }
}
