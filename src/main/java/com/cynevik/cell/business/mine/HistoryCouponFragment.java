/*
 * Lists the user's past coupons one page at a time inside the list scaffolding of
 * BaseListFragment, filtered by the type argument. loadData relies on setupAdapter having run
 * first, because setupAdapter reads type from the arguments that newInstance stores under
 * "position" and creates the adapter that loaded pages are handed to. Tapping an item's header row
 * opens or closes that row's detail area and rotates its arrow.
 */
package com.cynevik.cell.business.mine;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.mine.adapter.HistoryCouponAdapter;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.CouponRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

public class HistoryCouponFragment extends BaseListFragment {

    private HistoryCouponAdapter adapter;

    private String type;// 0已使用 1已过期

    @Override
    public void setupAdapter() {
        type = getArguments().getString("position");
        adapter = new HistoryCouponAdapter(R.layout.item_history_coupon);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.cl2);
        // Looks up the expandable layout and the arrow inside the tapped row; the arrow turns from
        // 0 to 180 degrees when opening and from 180 back to 0 when closing, so its direction
        // follows the expanded state.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.cl2) {
                    ExpandableLayout expandLayout = (ExpandableLayout) adapter.getViewByPosition(position, R.id.el);
                    ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.ivHint2);
                    ObjectAnimator pointUp = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
                    ObjectAnimator pointDown = ObjectAnimator.ofFloat(imageView, "rotation", 180f, 0f);
                    if (expandLayout.isExpanded()) {
                        pointDown.start();
                        expandLayout.collapse();
                    } else {
                        pointUp.start();
                        expandLayout.expand();
                    }
                }
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        CouponRequestBean couponRequest = new CouponRequestBean();
        couponRequest.setCurrent(page);
        couponRequest.setSize(pageSize);
        // Type "0" requests use status "2"; any other value, including "1", requests use status
        // "3".
        if (type.equals("0")) {
            couponRequest.setUseStatus("2");
        } else {
            couponRequest.setUseStatus("3");
        }
        // On success the list and the refresh flag go to onDataLoaded together with this
        // fragment's adapter.
        helper.getCoupons(couponRequest, new BaseNetCallBack<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> data) {
                onDataLoaded(isRefresh, data, adapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failure only installs a retry handler; tapping retry shows the empty state and
                // then reloads with isRefresh set to false.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        showEmpty();
                        loadData(false);
                    }
                });
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * The value is stored under "position" and read back as type in setupAdapter; callers pass "0"
     * or "1".
     */
    public static HistoryCouponFragment newInstance(String name) {
        HistoryCouponFragment fragment = new HistoryCouponFragment();
        Bundle args = new Bundle();
        args.putString("position", name);
        fragment.setArguments(args);
        return fragment;
    }
}
