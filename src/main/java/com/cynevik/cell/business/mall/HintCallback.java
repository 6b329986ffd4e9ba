package com.cynevik.cell.business.mall;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import d.a0.b.b_2;
import app.common.util.TrackUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the help-draw request: shows the server message in a hint dialog either way.
 */
public class HintCallback implements BaseNetCallBack<String> {
    public final SellDetailActivity activity;

    public HintCallback(SellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        new b_2.b_3(SellDetailActivity.getDialogActivity(activity))
                .s("", s, activity.getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint)
                .K();
        Map<String, Object> map = new HashMap<>();
        map.put("DrawProductID", SellDetailActivity.getGoodsId5(activity));
        // UserID is read before it is cleared at the end of this method; reordering would send an
        // empty id.
        map.put("UserID", SellDetailActivity.getUserId(activity));
        TrackUtils.onEvent(SellDetailActivity.getTrackContext(activity), "draw_helpMem", map);
        // Clearing the id on success and failure keeps a stale helper id from being reused by a
        // later request.
        SellDetailActivity.setUserId(activity, "");
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError error) {
        new b_2.b_3(SellDetailActivity.getErrorDialogActivity(activity))
                .s("", error.description, activity.getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint)
                .K();
        SellDetailActivity.setUserId(activity, "");
    }
}
