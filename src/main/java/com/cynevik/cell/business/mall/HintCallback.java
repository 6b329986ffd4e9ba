/*
 * Shows the text returned by a help request in a confirm popup built from the item_hint layout,
 * whether the request succeeds or fails. Success also logs a draw_helpMem tracking event with the
 * goods id and the user id stored on the activity.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.lxj.xpopup.XPopup;
import app.common.util.TrackUtils;

import java.util.HashMap;
import java.util.Map;

public class HintCallback implements BaseNetCallBack<String> {
    public final SellDetailActivity activity;

    public HintCallback(SellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        new XPopup.Builder(activity)
                .asConfirm("", s, activity.getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint)
                .show();
        Map<String, Object> map = new HashMap<>();
        map.put("DrawProductID", SellDetailActivity.getGoodsId(activity));
        map.put("UserID", SellDetailActivity.getUserId(activity));
        TrackUtils.onEvent(activity, "draw_helpMem", map);
        // The stored user id is cleared on both success and failure, so a later request starts
        // without it. On success it is cleared only after the tracking map has read it.
        SellDetailActivity.setUserId(activity, "");
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError error) {
        new XPopup.Builder(activity)
                .asConfirm("", error.description, activity.getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint)
                .show();
        SellDetailActivity.setUserId(activity, "");
    }
}
