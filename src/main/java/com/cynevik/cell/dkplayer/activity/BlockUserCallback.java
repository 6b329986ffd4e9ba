/*
 * Handles the result of a block-user network request: on success it posts event code 154, shows a
 * confirmation toast and finishes the held activity, while failures and empty responses do
 * nothing.
 */
package com.cynevik.cell.dkplayer.activity;

import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.event.EventBusUtil;
import app.common.util.ToastUtil;

public class BlockUserCallback implements BaseNetCallBack<Void> {

        public final TikTok1Activity activity;

        public BlockUserCallback(final TikTok1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Void data) {
            // The event carries an empty string and is posted before the activity finishes.
            EventBusUtil.post(new EventMessageBean(154, ""));

            ToastUtil.show("屏蔽成功");
            activity.finish();
        }

        /**
         * Left empty, so a failed request keeps the activity open and shows no message.
         */
        @Override
        public void onFailure(HttpError error) {
        }

        @Override
        public void onEmptyData() {
        }
    }
