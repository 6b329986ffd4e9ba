/*
 * First guide page: it gives BaseFragment the fragment_one layout and sets up no data; initViews
 * looks up an image and two text views from rootView, which must already be inflated when it runs.
 */
package com.cynevik.cell.business.boot;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;

public class StepOneFragment extends BaseFragment {

    private ImageView ivImage;
    private TextView tvFirst;
    private TextView tvSecond;

    public static StepOneFragment newInstance() {
        return new StepOneFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one;
    }

    private void initViews() {
        ivImage = (ImageView) rootView.findViewById(R.id.iv);
        tvFirst = (TextView) rootView.findViewById(R.id.tv1);
        tvSecond = (TextView) rootView.findViewById(R.id.tv2);
    }
}
