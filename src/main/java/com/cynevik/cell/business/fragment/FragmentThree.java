/*
 * Builds the news screen, whose tabs come from the server: the info-type request supplies a title
 * and id per tab, and each becomes an InfoFragment page. The adapter and both selection listeners
 * are wired only inside the success callback. Until that callback runs, or if the response fails
 * or is empty, the pager has no adapter. The selected index is stored as a string through
 * BusinessUtils on taps and swipes alike. Tapping the title bar opens search.
 */
package com.cynevik.cell.business.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmFragment;
import com.cynevik.cell.business.info.InfoFragment;
import com.cynevik.cell.business.search.searchhome.SearchActivity;
import com.cynevik.cell.databinding.Fragment3Binding;
import com.cynevik.cell.entity.InfoTypeResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.common.util.TrackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class FragmentThree extends BaseMvvmFragment<TwoViewModel, Fragment3Binding> {
    private ApiClient infoRequest = new ApiClient();
    /**
     * Filled in the response callback in the same order as titles; InfoTabAdapter reads both by
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    public static final String INFO_TAG = "INFO";


    @Override
    public int getLayoutId() {
        return R.layout.fragment3;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(activity)
                .titleBar(binding.titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        TrackUtils.onEvent(activity,"News_enter_click");
        infoRequest.getInfoTypes(new BaseNetCallBack<List<InfoTypeResponseBean>>() {
            @Override
            public void onSuccess(List<InfoTypeResponseBean> data) {
                // Sized from the response so titles[i] lines up with the page added at step i; for
                // example three types give titles 0 to 2 and pages whose first argument is "0",
                // "1" and "2".
                titles = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    titles[i] = ((InfoTypeResponseBean) data.get(i)).getTitle();
                    fragments.add(InfoFragment.newInstance(i + "", data.get(i).getId(), titles[i]));
                }

                // Created only now because getCount reads fragments, which is empty before this
                // point.
                InfoTabAdapter adapter = new InfoTabAdapter(getChildFragmentManager());
                binding.viewPager.setAdapter(adapter);
                // Ten pages kept on each side means that with eleven or fewer types every page
                // stays alive while switching.
                binding.viewPager.setOffscreenPageLimit(10);
                binding.slidingTabs.setViewPager(binding.viewPager);
                // Marks the first tab selected and seeds the stored index to "0", since the
                // listeners below are attached afterwards.
                binding.slidingTabs.onPageSelected(0);
                BusinessUtils.saveInfoSelected(0 + "");
                // Taps and swipes both store the new position as a string, keeping the saved index
                // in step with the pager.
                binding.slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        BusinessUtils.saveInfoSelected(position + "");
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        BusinessUtils.saveInfoSelected(position + "");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
        // The whole title bar acts as the search entry.
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startSearchActivity(activity,"from_info");
            }
        });

    }

    public class InfoTabAdapter extends FragmentStatePagerAdapter {

        public InfoTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is null until the response arrives, but this adapter exists only after that,
            // so the lookup always has data.
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
