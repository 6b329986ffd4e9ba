package com.cynevik.cell.business.mall.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mine.adapter.Coupon1Adapter;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.CouponParamListBean;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Per-item coupon picker; couponParamList holds the coupon already chosen for each item, and
 * selectedPosition is the item being edited.
 */
public class CouponPopup2 extends BottomPopupView {

    private RecyclerView recyclerView;
    private List<CouponBean> couponList;
    /**
     * One entry per item, indexed like selectedPosition.
     */
    private List<CouponParamListBean> couponParamList;//商品已选优惠券
    private int selectedPosition; //当前商品位置
    private ApiClient presenter = new ApiClient();
    private Context context;
    private ImageView closeImage;
    public boolean confirmed = false;  //是否确认选择
    public CouponBean selectedCoupon;  //已选优惠券
    public boolean noUseChecked = false;  //是否选择不使用
    private TextView confirmText;
    private ImageView checkImage;
    private ConstraintLayout noUseLayout;

    //构造方法

    public CouponPopup2(@NonNull @NotNull Context context, CouponBean coupon, List<CouponBean> couponList,
                        List<CouponParamListBean> couponParamList, int selectedPosition) {
        super(context);
        this.context = context;
        this.selectedCoupon = coupon;
        this.couponList = couponList;
        this.selectedPosition = selectedPosition;
        this.couponParamList = couponParamList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bottom_popup1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        confirmText = findViewById(R.id.tvConfirm);
        closeImage = findViewById(R.id.ivClose);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Coupon1Adapter couponAdapter = new Coupon1Adapter(R.layout.item_coupon1);
        View footView = LayoutInflater.from(context).inflate(R.layout.item_not_use_coupon, (ViewGroup) recyclerView.getParent(), false);
        checkImage = footView.findViewById(R.id.iv);
        noUseLayout = footView.findViewById(R.id.cl);
        couponAdapter.addHeaderView(footView);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.addChildClickViewIds(R.id.cl2);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                ExpandableLayout expandableLayout = (ExpandableLayout) couponAdapter.getViewByPosition(position + 1, R.id.el);
                ImageView ivHint = (ImageView) couponAdapter.getViewByPosition(position + 1, R.id.ivHint2);
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivHint, "rotation", 0, 180);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivHint, "rotation", 180, 0);

                if (expandableLayout.isExpanded()) {
                    animator1.start();
                    expandableLayout.collapse();
                } else {
                    animator.start();
                    expandableLayout.expand();
                }
            }
        });
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                checkImage.setImageResource(R.drawable.pay_unchecked);
                noUseChecked = false;
                for (CouponBean couponBean : couponAdapter.getData()) {
                    couponBean.setChecked(false);
                }
                couponAdapter.getData().get(position).setChecked(true);
                selectedCoupon = couponAdapter.getData().get(position);
                couponAdapter.notifyDataSetChanged();
            }
        });
        noUseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkImage.setImageResource(R.drawable.pay_checked);
                noUseChecked = true;
                for (CouponBean couponBean : couponAdapter.getData()) {
                    couponBean.setChecked(false);
                }
                couponAdapter.notifyDataSetChanged();
            }
        });
        confirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon may serve only one item: confirming is blocked if another item already
                // holds the same coupon id.
                boolean canSwitch = true;
                for (int i = 0; i < couponParamList.size(); i++) {
                    // The item being edited is skipped so re-confirming its own coupon is allowed,
                    // and choosing "don't use" never conflicts. Example: three items with ids [A,
                    // B, A] and selectedPosition 0 picking A fail at i = 2.
                    if (i != selectedPosition && !noUseChecked && couponParamList.get(i).getCouponId().equals(selectedCoupon.getId())) {
                        canSwitch = false;
                        ToastUtil.show("该优惠券已被使用");
                        break;
                    }
                }
                // When blocked, the popup stays open and confirmed keeps its earlier value.
                if (canSwitch) {
                    confirmed = true;
                    smartDismiss();
                }
            }
        });
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = false;
                smartDismiss();
            }
        });

        // "Don't use" starts checked only when nothing is preselected and coupons exist; otherwise
        // the matching id is marked.
        if (selectedCoupon == null && couponList.size() != 0) {
            checkImage.setImageResource(R.drawable.pay_checked);
            noUseChecked = true;
        } else {
            for (CouponBean couponBean : couponList) {
                if (selectedCoupon.getId().equals(couponBean.getId())) {
                    couponBean.setChecked(true);
                } else {
                    couponBean.setChecked(false);
                }
            }
        }

        // Flags must be settled before the list reaches the adapter so the initial render is
        // correct.
        couponAdapter.setList(couponList);
    }

    @Override
    public int getPopupHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7F);
    }
}
