/*
 * After a successful shield request, posts event code 154, shows a success toast and closes the
 * detail activity; failure and empty responses leave the screen open with no message.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.event.EventBusUtil;
import app.common.util.ToastUtil;

public class ShieldCallback implements BaseNetCallBack<Void> {
    public final ImageDetailActivity activity;

    public ShieldCallback(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {
        EventBusUtil.post(new EventMessageBean(154, ""));
        ToastUtil.show("屏蔽成功");
        activity.finish();
    }

    @Override
    public void onFailure(HttpError httpError) {

    }

    @Override
    public void onEmptyData() {

    }
}
