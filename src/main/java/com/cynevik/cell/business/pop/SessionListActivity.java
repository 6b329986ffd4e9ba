/*
 * Hosts the customer-service session list by placing a SessionListFragment in the layout's
 * container when data is initialized.
 */
package com.cynevik.cell.business.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

@SuppressWarnings("all")
public class SessionListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_session_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SessionListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack instead of
        // stacking another. NEW_TASK is added for non-Activity contexts, which Android requires in
        // order to start an activity from them.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.activity_session_list, new SessionListFragment());
        // Any exception thrown by commit is caught and ignored, so the screen is then left without
        // the list.
        try {
            transaction.commit();
        } catch (Exception e) {
        }
    }
}
