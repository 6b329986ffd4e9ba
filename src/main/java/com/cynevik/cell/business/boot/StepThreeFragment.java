/*
 * Last guide page: during initData it looks up its views from the inflated rootView and makes the
 * enter text open the login screen, passing the host activity to LoginActivity.start.
 */
package com.cynevik.cell.business.boot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.login.LoginActivity;

public class StepThreeFragment extends BaseFragment {

    private ImageView ivImage;
    private TextView tvEnter;

    public static StepThreeFragment newInstance() {
        return new StepThreeFragment();
    }

    @Override
    public void initData() {
        // initViews has to run before the listener is set, otherwise tvEnter is still null.
        initViews();
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(activity);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }

    private void initViews() {
        ivImage = (ImageView) rootView.findViewById(R.id.iv);
        tvEnter = (TextView) rootView.findViewById(R.id.tvEnter);
    }
}
