/*
 * Displays the current user's real name and ID number as read from BusinessUtils.getUserInfo.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.UserInfoBean;

import app.business.BusinessUtils;

public class RealNameSuccessActivity extends BaseActivity {

    private TextView nameView;
    private TextView idNumberView;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RealNameSuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_success;
    }

    // 初始化View
    private void initView() {
        nameView = findViewById(R.id.tvName);
        idNumberView = findViewById(R.id.tvIdNumber);
    }

    @Override
    public void initData() {
        // The views must be looked up before setText, because both fields are null until initView
        // runs.
        initView();
        UserInfoBean userInfoBean = BusinessUtils.getUserInfo();
        nameView.setText(userInfoBean.getRealName());
        idNumberView.setText(userInfoBean.getIdNumber());
    }
}
