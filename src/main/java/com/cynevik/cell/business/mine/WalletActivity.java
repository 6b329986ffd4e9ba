/*
 * Screen that only inflates the wallet layout; initData is empty, so it binds no views and loads
 * no data.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

public class WalletActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {

    }
}
