package com.cynevik.cell.business.daily;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.base.GoldDialActivity;

import app.business.BusinessUtils;
import app.common.util.AppInfo;

/**
 * Entry of the daily tasks: they live on the gold dial H5 page, shown by GoldDialActivity.
 */
public class DailyActivity {

    private static final String GOLD_DIAL_URL = "https://app.example/share/#/goldDial";

    private DailyActivity() {
    }

    /**
     * @param type where the page is opened from; GoldDialActivity goes to the main screen on
     *             leaving when it is "from_notify"
     */
    public static void openGoldDial(Activity activity, String type) {
        Intent intent = new Intent(activity, GoldDialActivity.class);
        intent.putExtra("url", GOLD_DIAL_URL + "?token=" + BusinessUtils.getToken() + "&type=app&versions=" + AppInfo.getVersionName());
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
