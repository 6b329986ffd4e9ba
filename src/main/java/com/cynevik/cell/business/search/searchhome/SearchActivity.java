/*
 * Search home screen: it shows stored search history and the first page of hot keywords as
 * wrapping chips, and turns a typed query, a history chip or a hot chip into a launch of
 * SearchResultActivity. Every search path first adds the text to the history store under the
 * "user_search_record" key and then calls reloadHistory, so the chips are already current when the
 * user comes back. initData sets things up in a fixed order: views, then adapters, then listeners
 * that need those adapters, then the two loads. The type extra is passed through unchanged to the
 * result screen.
 */
package com.cynevik.cell.business.search.searchhome;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.search.searchhome.adapter.RelatedSearchAdapter;
import com.cynevik.cell.business.search.searchhome.adapter.SearchHistoryAdapter;
import com.cynevik.cell.business.search.searchhome.adapter.SearchHotAdapter;
import com.cynevik.cell.business.search.searchhome.bean.SearchHistoryBean;
import com.cynevik.cell.business.search.searchresult.SearchResultActivity;
import com.cynevik.cell.entity.HotSearchResponseBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import search.history.SearchHistoryStore;

import java.util.List;
import app.network.api.ApiClient;

/**
 * 搜索主页
 */
public class SearchActivity extends BaseActivity {

    /**
     * 搜索类型
     */
    private String type;


    private ClearEditText searchInput;
    private TextView cancelView;
    private LinearLayout titleLayout;
    private ImageView historyDeleteView;

    private RecyclerView historyRecycler;
    private TextView historyTitleView;

    private TextView hotTitleView;
    private RecyclerView hotRecycler;

    /**
     * Created in setupAdapters; initListener and reloadHistory dereference these, so both must run
     * after it.
     */
    private SearchHistoryAdapter historyAdapter;
    private SearchHotAdapter hotAdapter;

    private LinearLayout historyLayout;//历史搜索 整体

    private LinearLayout relateLayout;//相关搜索
    private RecyclerView relateRecycler;//相关搜索Recycler
    private RelatedSearchAdapter relatedAdapter;//相关搜索Adapter

    /**
     * Rebinds the history chips from the store and hides historyLayout as a whole when the list is
     * empty, so a cleared or never-used history shows no empty section.
     */
    private void reloadHistory() {

        // This key must match the one used by addHistory and clearHistory here and in
        // SearchResultActivity, or the chips would not reflect what was saved.
        List<SearchHistoryBean> list = SearchHistoryStore.getHistory("user_search_record");
        historyAdapter.setList(list);
        //历史搜索为空 隐藏
        if (list.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Requests page 1 with a size of 10, so at most the first ten hot keywords are shown.
     */
    private void loadHotSearches() {
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setCurrent(1);
        listRequestBean.setSize(10);
        new ApiClient().getHotSearchWords(listRequestBean, new BaseNetCallBack<List<HotSearchResponseBean>>() {
            @Override
            public void onSuccess(List<HotSearchResponseBean> data) {
                // Only success touches the adapter; the failure and empty-data callbacks do
                // nothing, so the hot list keeps what it held, which on first load is nothing.
                hotAdapter.setList(data);
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });

    }

    /**
     * History and hot chips both use a row-direction FlexboxLayoutManager with wrapping, so chips
     * flow left to right and break onto a new line when a row is full, while related results use a
     * plain vertical list. This must run after initView, since it sets managers on the
     * RecyclerViews found there.
     */
    private void setupAdapters() {
        //历史搜索
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        historyLayoutManager.setAlignItems(AlignItems.STRETCH);

        historyRecycler.setLayoutManager(historyLayoutManager);

        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        historyRecycler.setAdapter(historyAdapter);


        // 热门搜索
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        hotRecycler.setLayoutManager(flexboxLayoutManager);

        hotAdapter = new SearchHotAdapter(R.layout.item_search_hot);
        hotRecycler.setAdapter(hotAdapter);


        //相关搜索Adapter
        relateRecycler.setLayoutManager(new LinearLayoutManager(activity));
        relatedAdapter = new RelatedSearchAdapter(R.layout.item_related_search);
        relateRecycler.setAdapter(relatedAdapter);
    }

    /**
     * Entry point; the type extra is read back in initData and later forwarded to
     * SearchResultActivity.
     */
    public static void startSearchActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        historyDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored list first, so the reload that follows finds it empty and
                // hides the history section.
                SearchHistoryStore.clearHistory("user_search_record");
                reloadHistory();
            }
        });

        //热门搜索
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The keyword is read from the adapter data at the clicked position and recorded
                // before results open, so pressing back shows it among the history chips.
                String content = hotAdapter.getData().get(position).getSearchKeyword();
                SearchHistoryStore.addHistory("user_search_record", content);
                reloadHistory();
                SearchResultActivity.startSearchResult(activity, content, type);


            }
        });

        //历史搜索
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Picking a history entry records it again through addHistory before searching;
                // how a repeated entry is ordered or merged is decided by the store.
                String content = historyAdapter.getData().get(position).getSearchContent();
                SearchHistoryStore.addHistory("user_search_record", content);
                reloadHistory();


                SearchResultActivity.startSearchResult(activity, content, type);


            }
        });

        //监听 搜索框
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and are
                // left to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Trimmed before the check and before storing, so "  shoes " is saved and
                    // searched as "shoes".
                    String content = searchInput.getText().toString().trim();

                    if (StringUtils.isTrimmedEmpty(content)) {
                        ToastUtil.show("搜索内容不能是空");
                    } else {
                        //保存记录
                        new SearchHistoryStore();
                        SearchHistoryStore.addHistory("user_search_record", content);

                        //隐藏软键盘
                        KeyboardUtil.hideKeyboard(activity, searchInput);
                        //重置历史数据
                        reloadHistory();

                        //跳转至 搜索结果页
                        SearchResultActivity.startSearchResult(activity, content, type);


                    }

                    // The search action is consumed even when the text is empty, so only the toast
                    // appears.
                    return true;

                }
                return false;
            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    private void initView() {
        searchInput = findViewById(R.id.etSearchInput);
        cancelView = findViewById(R.id.tvCancel);
        historyTitleView = findViewById(R.id.tvSearchHistory);
        historyDeleteView = findViewById(R.id.ivHistoryDelete);//历史搜索 删除
        historyRecycler = findViewById(R.id.rvHistory);

        hotTitleView = findViewById(R.id.tvHot);
        hotRecycler = findViewById(R.id.rvHot);

        historyLayout = findViewById(R.id.llHistory);

        titleLayout = findViewById(R.id.llTitle);

        relateRecycler = findViewById(R.id.rvRelate);
        relateLayout = findViewById(R.id.ll1);

        // Fits the title layout below the status bar, with dark status-bar icons and a white
        // navigation bar.
        ImmersionBar.with(activity).titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white).init();
    }

    @Override
    public void initData() {
        // Read before the listeners exist, because every search path passes this value to
        // SearchResultActivity.
        type = getString("type");

        // Order matters: views must be found before setupAdapters uses them, adapters must exist
        // before initListener attaches click listeners, and reloadHistory needs historyAdapter.
        initView();
        setupAdapters();
        initListener();
        reloadHistory();
        loadHotSearches();
    }


}
