/*
 * Bottom sheet that lists the coupons passed to the constructor and lets the user expand a
 * coupon's details or act on it. onCreate binds the list to a Coupon2Adapter and routes child
 * clicks by view id. The cl2 area toggles an expandable panel with a rotating hint icon.
 * tvOperate1 either sends a request through ApiClient for a coupon not yet received, or closes the
 * popup for one already received. The close icon dismisses the sheet, and the height is fixed at
 * 70 percent of the screen.
 */
package com.cynevik.cell.business.mall.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mine.adapter.Coupon2Adapter;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 自定义底部弹窗
 */
public class CouponPopup extends BottomPopupView {

    private RecyclerView recyclerView;
    private Coupon2Adapter couponAdapter;
    private ImageView closeImage;
    private List<CouponBean> couponList;
    private ApiClient presenter = new ApiClient();
    private Context context;

    //构造方法

    public CouponPopup(@NonNull @NotNull Context context, List<CouponBean> couponList) {
        super(context);
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        closeImage = findViewById(R.id.ivClose);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new Coupon2Adapter(R.layout.item_coupon);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setList(couponList);
        // Only views registered here trigger onItemChildClick; the handler below tells them apart
        // by view id.
        couponAdapter.addChildClickViewIds(R.id.cl2);
        couponAdapter.addChildClickViewIds(R.id.tvOperate1);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.cl2) {
                    // No header is added to this adapter, so the click position is passed to
                    // getViewByPosition unchanged.
                    ExpandableLayout expandableLayout = (ExpandableLayout) couponAdapter.getViewByPosition(position, R.id.el);
                    ImageView ivHint = (ImageView) couponAdapter.getViewByPosition(position, R.id.ivHint2);
                    // Two animators are built on every click, 0 to 180 degrees for expanding and
                    // 180 to 0 for collapsing, and the panel's current state picks which one runs.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivHint, "rotation", 0, 180);
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivHint, "rotation", 180, 0);
                    if (expandableLayout.isExpanded()) {
                        animator1.start();
                        expandableLayout.collapse();
                    } else {
                        animator.start();
                        expandableLayout.expand();
                    }
                } else if (id == R.id.tvOperate1) {  //领取
                    List<CouponBean> coupons = couponAdapter.getData();
                    // A coupon not yet received sends its id under the key couponId. The row only
                    // switches to received after the callback reports success.
                    if (!coupons.get(position).isReceived()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("couponId", coupons.get(position).getId());
                        presenter.removeEntry(map, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ToastUtil.show("领取成功");
                                // Marks the bean received and redraws only this row, so its
                                // operate button reflects the new state.
                                coupons.get(position).setReceived(true);
                                couponAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onFailure(HttpError error) {
                                // On failure the error's description is shown and the coupon stays
                                // unreceived, so the user can tap again.
                                ToastUtil.show(error.description);
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    } else {//立即使用
                        CouponBean couponBean = coupons.get(position);

                        // For a coupon already received, this branch only closes the popup.
                        CouponPopup.this.dismiss();
                    }
                }
            }
        });
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon uses smartDismiss, while the received branch above calls dismiss
                // directly.
                smartDismiss();
            }
        });
    }

    /**
     * Popup is 70% of the value from XPopupUtils.getScreenHeight; for 2000 that gives (int)1400.0 = 1400.
     */
    @Override
    public int getPopupHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7F);
    }

    private void getGoodsCoupon() {
    }
}
