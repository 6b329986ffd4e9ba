/*
 * Shows one store's details from a JSON string handed in through the launch intent, and lets the
 * user follow or unfollow it. start puts the JSON under the "json" key, and initData parses it
 * into a StoreDetailBean, binds the views, then fills them. The bean is shared state: the follow
 * button reads its status, and after a successful request toFollow flips the status, adjusts the
 * follower count and rewrites both labels to match.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.StoreDetailBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.common.util.AppContext;
import app.common.util.DateUtils2;
import app.login.LoginRequired;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailDetailActivity extends BaseActivity {

    private ConstraintLayout storeLayout;
    private ImageView storeImage;
    private TextView nameView;
    private TextView statusView;
    private TextView goodsCountView;
    private TextView companyNameView;
    private TextView storeTypeView;
    private TextView openTimeView;
    private ConstraintLayout infoLayout;

    /**
     * Parsed once in initData, then changed in place by toFollow's callback so later clicks see
     * the current follow state.
     */
    private StoreDetailBean storeDetail;

    /**
     * The caller passes a serialized StoreDetailBean, and the "json" key must match the one
     * initData reads.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, StoreDetailDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * Every view field stays null until this runs, so it must come before any view is touched.
     */
    private void initView() {
        storeLayout = (ConstraintLayout) findViewById(R.id.clStore);
        storeImage = (ImageView) findViewById(R.id.ivStore);
        nameView = (TextView) findViewById(R.id.tvName);
        statusView = (TextView) findViewById(R.id.tvStatus);
        goodsCountView = (TextView) findViewById(R.id.tv);
        companyNameView = (TextView) findViewById(R.id.tvCompanyName);
        storeTypeView = (TextView) findViewById(R.id.tvStoreType);
        openTimeView = (TextView) findViewById(R.id.tvOpenTime);
        infoLayout = (ConstraintLayout) findViewById(R.id.clInfo);
    }

    @Override
    public void initData() {
        String json = getString("json");
        // Parsing comes before initView so the bean exists before any view is filled from it.
        storeDetail = GsonUtil.fromJson(json, StoreDetailBean.class);

        initView();
        // An officialOperated value of 1 hides the info row; any other value, such as 0, shows it.
        if (storeDetail.getOfficialOperated() == 1) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens IDInfoActivity with the store's licence picture.
                IDInfoActivity.start(activity, storeDetail.getLicensePicture());
            }
        });
        BusinessUtils.loadRoundedImage(activity, BusinessUtils.toImageUrl(storeDetail.getShopLogo()), storeImage);
        nameView.setText(storeDetail.getShopName());
        // For example, a goods count of 12 and a follow count of 30 give "12件商品 ｜ 30 人关注";
        // toFollow rebuilds this same text.
        goodsCountView.setText(storeDetail.getGooodsCount() + "件商品" + " ｜ "
                + storeDetail.getFollowCount() + " 人关注");
        companyNameView.setText(storeDetail.getMerchantName());
        storeTypeView.setText(storeDetail.getShopTypeName());
        // passTime is shown as year-month-day.
        String openTime = DateUtils2.formatTime(storeDetail.getPassTime(), "yyyy-MM-dd");
        openTimeView.setText(openTime);

        // A followStatus of 0 shows "关注" in white on shape20dp; any other value shows "已关注" in
        // grey on shape20dp999.
        if (storeDetail.getFollowStatus() == 0) {
            statusView.setText("关注");
            statusView.setBackgroundResource(R.drawable.shape20dp);
            statusView.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.white));
        } else {
            statusView.setText("已关注");
            statusView.setBackgroundResource(R.drawable.shape20dp999);
            statusView.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.col_999999));
        }
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFollow();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail_detail;
    }

    @LoginRequired
    private void toFollow() {
        final Map<String, String> map = new HashMap<>();
        // Only shopId is sent, and the same call is made whether following or unfollowing;
        // onSuccess picks the direction from the bean's current status.
        map.put("shopId", storeDetail.getId());
        loadingHelper.removeDraft(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Example: status 0 and count 30 become status 1 and count 31, and the button
                // switches to the grey followed style.
                if (storeDetail.getFollowStatus() == 0) {
                    storeDetail.setFollowStatus(1);
                    statusView.setText("已关注");
                    statusView.setBackgroundResource(R.drawable.shape20dp999);
                    statusView.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.col_999999));
                    storeDetail.setFollowCount(storeDetail.getFollowCount() + 1);
                    goodsCountView.setText(storeDetail.getGooodsCount() + "件商品" + " ｜ "
                            + storeDetail.getFollowCount() + " 人关注");
                } else {
                    // Reached for any non-zero status, so the count goes down by one and the
                    // button returns to the white follow style.
                    storeDetail.setFollowStatus(0);
                    statusView.setText("关注");
                    statusView.setBackgroundResource(R.drawable.shape20dp);
                    statusView.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.white));
                    storeDetail.setFollowCount(storeDetail.getFollowCount() - 1);
                    goodsCountView.setText(storeDetail.getGooodsCount() + "件商品" + " ｜ "
                            + storeDetail.getFollowCount() + " 人关注");
                }
            }

            // On failure or empty data the bean and views are left unchanged, so the button keeps
            // its previous state.
            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
