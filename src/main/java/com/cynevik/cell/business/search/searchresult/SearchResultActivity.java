/*
 * Search results screen: a tab strip over a ViewPager holding four result fragments, one per
 * title, each created with the search text from the launching intent. The type extra decides which
 * tab opens first. A query typed here is saved to history under the shared key and posted through
 * EventBusUtil as an EventMessageBean carrying 155 and the text. The activity does not rebuild its
 * fragments, so the text they were created with stays unchanged.
 */
package com.cynevik.cell.business.search.searchresult;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.search.fragment.DynamicSearchFragment;
import com.cynevik.cell.business.search.fragment.GoodsSearchFragment;
import com.cynevik.cell.business.search.fragment.InfoSearchFragment;
import com.cynevik.cell.business.search.fragment.UserSearchFragment;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.widgets.ClearEditText;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.event.EventBusUtil;
import search.history.SearchHistoryStore;

import java.util.ArrayList;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * 顶部搜索栏
     */
    private ClearEditText searchInput;
    private TextView cancelView;
    private LinearLayout titleLayout;

    /**
     * 动态、商品、资讯、用户
     */
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order must match titles: position n shows fragments.get(n) under titles[n].
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();

    private String[] titles;

    private String content;//搜索内容

    private String type; //从何处跳转过来 动态/资讯

    private void initListener(){

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //监听 搜索框
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Unlike the home screen, this text is not trimmed; only the emptiness check
                    // ignores spaces, so " shoes " is stored and posted with its spaces.
                    String content = searchInput.getText().toString();

                    if (StringUtils.isTrimmedEmpty(content)) {
                        ToastUtil.show("搜索内容不能是空");
                    } else {
                        //保存记录
                        new SearchHistoryStore();
                        SearchHistoryStore.addHistory("user_search_record", content);

                        //隐藏键盘
                        KeyboardUtil.hideKeyboard(activity,searchInput);



                        //发起搜索
                        EventBusUtil.post(new EventMessageBean(155,content));


                    }

                    return true;

                }
                return false;
            }
        });
    }


    /**
     * @param type 搜索类型
     */
    public static void startSearchResult(Activity activity,String content,String type){
        // These keys must match the ones read back in initData.
        Intent intent=new Intent(activity, SearchResultActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    private void initView() {
        tabLayout=findViewById(R.id.stl);
        viewPager=findViewById(R.id.vp);
        titleLayout=findViewById(R.id.llSearch);
        searchInput=findViewById(R.id.etSearchInput);
        cancelView=findViewById(R.id.tvCancel);

        // Prefills the search bar with the incoming query, so content must already be read; this
        // is why initData reads the extras before calling initView.
        searchInput.setText(content);


    }

    @Override
    public void initData() {


        content=getString("content");//获取搜索内容
        type=getString("type");//获取搜索type

        initView();

        ImmersionBar.with(activity).titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white).init();


        //设置标题
        titles=new String[]{"动态","商品","资讯","用户"};



        // Every fragment receives the same search text when it is created.
        fragments.add(DynamicSearchFragment.newInstance(content));
        fragments.add(GoodsSearchFragment.newInstance(content));
        fragments.add(InfoSearchFragment.newInstance(content));
        fragments.add(UserSearchFragment.newInstance(content));

        ResultPagerAdapter adapter=new ResultPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // With four pages and a limit of 4, every page is within range of any other (from tab 0,
        // pages 1 to 3), so all four fragments are created up front and kept alive while swiping.
        viewPager.setOffscreenPageLimit(4);//预加载



        tabLayout.setViewPager(viewPager);

        // "from_info" opens on index 2, the third title and the InfoSearchFragment page; any other
        // type opens on index 0.
        if (type.equals("from_info")){
           tabLayout.setCurrentTab(2);
            tabLayout.onPageSelected(2);
        }else {
            //搜索页初始默认停留页为 动态
            tabLayout.setCurrentTab(0);
            tabLayout.onPageSelected(0);
        }




        initListener();

    }


    /**
     * An inner class, so it reads the activity's fragments and titles directly; getCount follows
     * fragments, which means titles must hold at least as many entries.
     */
    public class ResultPagerAdapter extends FragmentPagerAdapter{

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
