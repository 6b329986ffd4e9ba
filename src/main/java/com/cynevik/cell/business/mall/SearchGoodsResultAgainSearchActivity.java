/*
 * Runs the search page that opens again from a mall goods result screen. It prefills the input
 * with the previous query and shows up to ten stored history terms, plus hot words and
 * recommendations loaded from the network. While the input holds text, it shows related
 * suggestions instead. initData reads the extras and then calls initView, initRecyclerViews and
 * initListener in that order, because recordKey is chosen in initView and the listeners attach to
 * adapters created in initRecyclerViews. A keyboard search, a history tap, a suggestion tap and an
 * event with code 211 each save the term under recordKey, reload the history and open
 * SearchGoodsResultActivity with the same type and id.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.SearchFindAdapter;
import com.cynevik.cell.business.mall.adapter.SearchRecommendAdapter;
import com.cynevik.cell.business.search.searchhome.adapter.RelatedSearchAdapter;
import com.cynevik.cell.business.search.searchhome.adapter.SearchHistoryAdapter;
import com.cynevik.cell.business.search.searchhome.bean.SearchHistoryBean;
import com.cynevik.cell.entity.SearchAppIndexVosBean;
import com.cynevik.cell.entity.RelatedSearchBean;
import com.cynevik.cell.entity.SearchBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import app.annotation.PageTrack;
import app.core.common.helper.PageNavigator;
import search.history.SearchHistoryStore;
import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 功能说明: 商城搜索结果再次搜索界面
 */
@PageTrack
public class SearchGoodsResultAgainSearchActivity extends BaseActivity {

    /**
     * 标题布局
     */
    private LinearLayout titleLayout;

    /**
     * 搜索框
     */
    private ClearEditText searchInput;

    /**
     * 取消文本
     */
    private TextView cancelText;

    /**
     * 搜索历史布局
     */
    private LinearLayout historyLayout;

    /**
     * 搜索历史标题
     */
    private TextView historyTitle;

    /**
     * 搜索历史删除按钮
     */
    private ImageView historyDeleteButton;

    /**
     * 搜索历史RecyclerView
     */
    private RecyclerView historyList;

    /**
     * 搜索历史适配器
     */
    private SearchHistoryAdapter historyAdapter;

    /**
     * Holds the hot-words title, which only loadHotWords fills in.
     */
    private TextView labelView;
    private RecyclerView navigation1List;
    private SearchFindAdapter findAdapter;
    private RecyclerView navigation2List;
    private SearchRecommendAdapter recommendAdapter;
    /**
     * Read from the intent extras in initData. type picks the hint and recordKey, and it is passed
     * on unchanged to every result page together with id.
     */
    private String type;
    /**
     * The previous query, written into the input at the end of initListener.
     */
    private String content;
    private String id;
    /**
     * contentLayout (history, hot words and recommendations) and relatedLayout are toggled in
     * afterTextChanged so that exactly one of them is visible.
     */
    private LinearLayout contentLayout;
    private LinearLayout relatedLayout;
    private RecyclerView relatedList;
    private RelatedSearchAdapter relatedAdapter;

    /**
     * Key for the stored history, set in initView from type. SearchStoreSearchActivity uses the
     * same two key strings, so both pages read and write the same lists.
     */
    private String recordKey;

    /**
     * Fetches the stored list for recordKey, shows at most its first ten entries and hides the
     * whole history block when the list is empty. Every save and clear in this class is followed
     * by a call to this method so the list on screen stays in step with the store.
     */
    private void loadHistory() {
        List<SearchHistoryBean> resultList = SearchHistoryStore.getList(recordKey);
        // 最多显示10个搜索历史
        if (resultList.size() > 10) {
            // Keeps indexes 0 to 9, so 14 stored entries appear as 10. Shorter lists pass through
            // unchanged.
            resultList = resultList.subList(0, 10);
        }
        historyAdapter.setList(resultList);
        if (resultList.size() == 0) {
            // 如果没有搜索历史，隐藏搜索历史布局
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadHotWords() {
        // On success, this fills the label, the hot-word list and the recommendation list from a
        // single response. Failure and empty data are ignored, so those sections stay as they
        // were, which is empty on first load.
        loadingHelper.getSearchHotWords(new BaseNetCallBack<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                labelView.setText(data.getHotForWords().getTitle());
                findAdapter.setList(data.getHotForWords().getAppIndexVos());
                recommendAdapter.setList(data.getSearchRecommend());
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
     * Gives history and hot words wrapping flexbox rows, so that tags flow onto new lines, gives
     * recommendations a horizontal strip and gives related suggestions a vertical list. It must
     * run after initView has found the views and before initListener, which dereferences these
     * adapters.
     */
    private void initRecyclerViews() {
        // 搜索历史RecyclerView
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        historyList.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        historyList.setAdapter(historyAdapter);

        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setAlignItems(AlignItems.STRETCH);
        navigation1List.setLayoutManager(layoutManager1);
        findAdapter = new SearchFindAdapter(R.layout.item_navigation1);
        navigation1List.setAdapter(findAdapter);

        navigation2List.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recommendAdapter = new SearchRecommendAdapter(R.layout.item_navigation_all);
        navigation2List.setAdapter(recommendAdapter);

        relatedList.setLayoutManager(new LinearLayoutManager(activity));
        relatedAdapter = new RelatedSearchAdapter(R.layout.item_related_search);
        relatedList.setAdapter(relatedAdapter);
    }

    /**
     * Puts the three extras that initData reads back. Passing 0, 0 to overridePendingTransition
     * removes the opening animation, and onPause does the same when the page is left.
     */
    public static void start(Activity activity, String content, String type, String id) {
        Intent intent = new Intent(activity, SearchGoodsResultAgainSearchActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Wires up every user action. It ends by setting the input text only after the text watcher is
     * registered, so the prefilled query triggers a related-search request straight away.
     */
    private void initListener() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        historyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空搜索历史
                SearchHistoryStore.clear(recordKey);
                // After the clear, the reload finds an empty list and hides the history block.
                loadHistory();
            }
        });
        // 搜索历史item点击事件
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data, which is the capped list of at most ten
                // entries set in loadHistory.
                SearchHistoryBean item = (SearchHistoryBean) historyAdapter.getData().get(position);
                String content = item.getSearchContent();
                SearchHistoryStore.save(recordKey, content);
                // 跳转到搜索结果界面
                loadHistory();
                SearchGoodsResultActivity.start(activity, content, type, id);
            }
        });

        // Only the IME search action is consumed (it returns true). Other actions return false and
        // keep their default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so "  shoes " is saved and searched as "shoes". Input that
                // is only spaces counts as empty and shows a toast instead of navigating.
                String content = searchInput.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("搜索内容不能是空");
                } else {
                    new SearchHistoryStore();
                    SearchHistoryStore.save(recordKey, content);
                    // The keyboard is hidden before the result page is opened.
                    KeyboardUtil.hide(activity, searchInput);
                    loadHistory();
                    SearchGoodsResultActivity.start(activity, content, type, id);
                }
                return true;
            }
            return false;
        });

        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                SearchAppIndexVosBean searchAppIndexVosBean = findAdapter.getData().get(position);
                // Navigation is driven by the item's type, skipPage and title, tagged with a fixed
                // source string that identifies this page.
                PageNavigator.navigate((Activity) getContext(), searchAppIndexVosBean.getType(), searchAppIndexVosBean.getSkipPage(), searchAppIndexVosBean.getTitle(), "from_mall_result_again_search");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (StringUtils.isEmpty(content)) {
                    contentLayout.setVisibility(View.VISIBLE);
                    relatedLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    relatedLayout.setVisibility(View.VISIBLE);
                }
                // Sends the raw, untrimmed text, and a request is made even when the text is
                // empty.
                Map<String, String> map = new HashMap<>();
                map.put("keyword", content);
                loadingHelper.getRelatedSearch(map, new BaseNetCallBack<List<RelatedSearchBean>>() {
                    @Override
                    public void onSuccess(List<RelatedSearchBean> data) {
                        // The list is emptied and then refilled, and setKeyword receives the text
                        // captured when this request was sent, not the input's current text.
                        relatedAdapter.setList(null);
                        relatedAdapter.setList(data);
                        relatedAdapter.setKeyword(content);
                    }

                    @Override
                    public void onFailure(HttpError error) {
                    }

                    @Override
                    public void onEmptyData() {
                    }
                });
            }
        });
        // Because the watcher is already attached, a non-empty prefilled query shows relatedLayout
        // and requests suggestions before the user types.
        searchInput.setText(content);

        relatedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The suggestion text is saved and searched as it is, without trimming.
                String content = relatedAdapter.getData().get(position).getText();
                new SearchHistoryStore();
                SearchHistoryStore.save(recordKey, content);
                KeyboardUtil.hide(activity, searchInput);
                loadHistory();
                SearchGoodsResultActivity.start(activity, content, type, id);
            }
        });
    }

    /**
     * Binds the views and styles the bars with dark status-bar text and a white navigation bar. It
     * calls type.equals, so initData must set type before this method runs.
     */
    private void initView() {
        titleLayout = findViewById(R.id.llTitle);
        searchInput = findViewById(R.id.etSearchInput);
        cancelText = findViewById(R.id.tvCancel);
        historyLayout = findViewById(R.id.llHistory);
        historyTitle = findViewById(R.id.tvSearchHistory);
        historyDeleteButton = findViewById(R.id.ivHistoryDelete);
        historyList = findViewById(R.id.rvHistory);
        ImmersionBar.with(activity)
                .titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // 根据类型显示不同的搜索提示
        if (type.equals("from_store_search")) {
            searchInput.setHint("店铺内搜索");
            // Any type other than "from_store_search" falls into the mall branch and uses the mall
            // key.
            recordKey = "user_search_store_record";
        } else {
            searchInput.setHint("商城内搜索");
            recordKey = "user_search_mall_record";
        }

        labelView = findViewById(R.id.tvLabel1);
        navigation1List = findViewById(R.id.rvNavigation1);
        navigation2List = findViewById(R.id.rvNavigation2);
        contentLayout = findViewById(R.id.llContent);
        relatedLayout = findViewById(R.id.llRelated);
        relatedList = findViewById(R.id.rvRelate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initData() {
        // content, type and id must be read before the init calls, because initView and
        // initListener use them.
        content = getString("content");
        type = getString("type");
        id = getString("id");
        initView();
        initRecyclerViews();
        initListener();
        loadHistory();
        loadHotWords();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the transition animation each time the page pauses.
        overridePendingTransition(0, 0);
    }

    /**
     * EventBus事件处理
     *
     * @param eventMessageBean 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Code 211 carries the search term as its object, and the same save, reload and navigate
        // steps follow. There is no emptiness check here, unlike the keyboard path.
        if (eventMessageBean.getCode() == 211) {
            String content = (String) eventMessageBean.getObject();
            new SearchHistoryStore();
            SearchHistoryStore.save(recordKey, content);
            KeyboardUtil.hide(activity, searchInput);
            loadHistory();
            SearchGoodsResultActivity.start(activity, content, type, id);
        }
    }
}
