/*
 * Bottom sheet for choosing one coupon, or choosing none, from a list the caller passes in
 * together with the coupon currently chosen. onCreate puts a no-coupon row in the adapter's
 * header, wires the clicks, and marks the initial choice before handing over the list. Tapping a
 * coupon checks only that coupon, tapping the header row checks none, and the cl2 area expands a
 * coupon's details. The confirm button and the close icon both dismiss the sheet. The public
 * fields confirmed, selectedCoupon and noUseChecked hold the result afterwards.
 */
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
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import app.network.api.ApiClient;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CouponPopup1 extends BottomPopupView {

    private RecyclerView recyclerView;
    private List<CouponBean> couponList;
    private ApiClient presenter = new ApiClient();
    private Context context;
    private ImageView closeImage;
    /**
     * Set to true only by the confirm button and to false by the close icon, so it separates a
     * confirmed choice from a dismissed sheet.
     */
    public boolean confirmed = false;  //是否确认选择
    public CouponBean selectedCoupon;  //已选优惠券
    public boolean noUseChecked = false;  //是否选择不使用
    private TextView confirmText;
    private ImageView checkImage;
    private ConstraintLayout noUseLayout;

    //构造方法

    public CouponPopup1(@NonNull @NotNull Context context, CouponBean coupon, List<CouponBean> couponList) {
        super(context);
        this.context = context;
        selectedCoupon = coupon;
        this.couponList = couponList;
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
        // The inflated no-use row becomes header row 0, so each coupon sits one row below its data
        // index.
        couponAdapter.addHeaderView(footView);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.addChildClickViewIds(R.id.cl2);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The click position is a data index, while getViewByPosition counts the header
                // row, hence the +1: coupon 0 is found at row 1.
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
                // Selecting a coupon clears the no-use check and unchecks every bean before
                // checking the tapped one, so at most one coupon ends up checked.
                checkImage.setImageResource(R.drawable.pay_unchecked);
                noUseChecked = false;
                for (CouponBean couponBean : couponAdapter.getData()) {
                    couponBean.setChecked(false);
                }
                couponAdapter.getData().get(position).setChecked(true);
                // position indexes getData directly with no header offset, because item clicks
                // report data positions.
                selectedCoupon = couponAdapter.getData().get(position);
                // The whole list is redrawn because the previously checked row can be anywhere.
                couponAdapter.notifyDataSetChanged();
            }
        });
        noUseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no coupon unchecks every bean but leaves selectedCoupon at its last
                // value, so noUseChecked is what records this choice.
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
                confirmed = true;
                smartDismiss();
            }
        });
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = false;
                smartDismiss();
            }
        });

        // With no coupon passed in and a non-empty list, the sheet opens with no-use checked.
        // Otherwise the passed coupon's id is matched against each bean: id "b" among beans a, b,
        // c checks only b. If nothing matches, no row is checked and noUseChecked stays false.
        // With null and an empty list, the loop runs zero times.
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

        // The list is handed over after the checked flags are set, so the first draw already shows
        // the initial selection.
        couponAdapter.setList(couponList);
    }

    @Override
    public int getPopupHeight() {
        // Height is 70 percent of the screen height, truncated to an int; a screen height of 2400
        // gives 1680.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7F);
    }
}
