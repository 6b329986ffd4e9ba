/*
 * Share screen activity that supplies its layout resource and, when the base class calls initData,
 * binds an image, a content container and the text entries for each share target and cancel to
 * fields.
 */
package com.cynevik.cell.business.cellreward;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

/**
 *@函数名称: CellRewardShareActivity
 *@功能描述: 分享
 */
public class CellRewardShareActivity extends BaseActivity {
    private ImageView shareImage;
    private LinearLayout contentLayout;
    private TextView dynamicText;
    private TextView wechatText;
    private TextView friendCircleText;
    private TextView weiboText;
    private TextView qqText;
    private TextView cancelText;

    /**
     * Looks up each view by id in the layout returned by getLayoutId, so it only works once the
     * base class has applied that layout.
     */
    private void initView() {
        shareImage = (ImageView) findViewById(R.id.iv);
        contentLayout = (LinearLayout) findViewById(R.id.ll);
        dynamicText = (TextView) findViewById(R.id.tvDynamic);
        wechatText = (TextView) findViewById(R.id.tvWechat);
        friendCircleText = (TextView) findViewById(R.id.tvFriendCircle);
        weiboText = (TextView) findViewById(R.id.tvWeibo);
        qqText = (TextView) findViewById(R.id.tvQq);
        cancelText = (TextView) findViewById(R.id.tvCancel);
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cell_reward_share;
    }
}
