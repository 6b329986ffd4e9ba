/*
 * Second guide page, a static page that only gives BaseFragment the fragment_two layout and sets
 * up no data.
 */
package com.cynevik.cell.business.boot;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;

public class StepTwoFragment extends BaseFragment {


    public static StepTwoFragment newInstance() {
        return new StepTwoFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two;
    }
}
