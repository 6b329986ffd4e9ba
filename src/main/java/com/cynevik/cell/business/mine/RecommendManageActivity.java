/*
 * Shows and toggles the user's personalised recommendation setting. The switch and hint start from
 * recomSwitch in the stored user info, where 1 means on. Each toggle rewrites the hint at once and
 * sends an UpdateUserInfoRequestBean with 1 or 0. A successful update posts event 111.
 */
package com.cynevik.cell.business.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.SwitchButton;

import app.business.BusinessUtils;
import app.event.EventBusUtil;

public class RecommendManageActivity extends BaseActivity {

    private SwitchButton switchButton;
    private TextView hintView;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecommendManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_manage;
    }


    @Override
    public void initData() {
        switchButton = findViewById(R.id.switchButton);
        hintView = findViewById(R.id.tvHint1);
        // When the value is 1 the switch is checked and the hint explains what turning it off
        // changes; any other value leaves it unchecked with the hint about turning it on.
        if (BusinessUtils.getUserInfo().getRecomSwitch() == 1) {
            switchButton.setChecked(true);
            hintView.setText("关闭后将基于热度等信息为您推荐内容，或将出现您不感兴趣的内容，使用体验可能受到影响");
        } else {
            switchButton.setChecked(false);
            hintView.setText("开启后将展示个性化推荐内容，提升您的浏览、购物体验");
        }
        // The listener is attached only after the initial setChecked, so restoring the stored
        // state does not send an update request.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UpdateUserInfoRequestBean updateBean = new UpdateUserInfoRequestBean();
                // The hint is updated before the request returns, so it follows the switch even
                // while the update is still pending.
                if (isChecked) {
                    updateBean.setRecomSwitch(1);
                    hintView.setText("关闭后将基于热度等信息为您推荐内容，或将出现您不感兴趣的内容，使用体验可能受到影响");
                } else {
                    updateBean.setRecomSwitch(0);
                    hintView.setText("开启后将展示个性化推荐内容，提升您的浏览、购物体验");
                }
                loadingHelper.updateUserInfo(updateBean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Code 111 is posted only after the server accepts the change, so
                        // subscribers elsewhere can react to the new setting.
                        EventBusUtil.post(new EventMessageBean(111, ""));
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
            }
        });
    }
}
