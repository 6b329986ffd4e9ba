/*
 * Runs the store search entry page, which shows every stored history term for recordKey and lets
 * the user search from the keyboard or by tapping a history term. Both paths save the term under
 * recordKey, reload the history and open SearchStoreGoodsResultActivity with the type and id
 * received at start. initData reads the extras and then calls initView, initRecyclerViews and
 * initListener in that order, because recordKey depends on type and the listeners need the
 * adapter. There are no hot words or related suggestions on this page.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.search.searchhome.adapter.SearchHistoryAdapter;
import com.cynevik.cell.business.search.searchhome.bean.SearchHistoryBean;
import com.cynevik.cell.widgets.ClearEditText;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import search.history.SearchHistoryStore;
import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 功能说明: 店铺搜索界面
 */
public class SearchStoreSearchActivity extends BaseActivity {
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
     * 搜索历史列表
     */
    private RecyclerView historyList;

    /**
     * 类型
     */
    private String type;

    /**
     * 传递的id
     */
    private String id;

    /**
     * 搜索历史适配器
     */
    private SearchHistoryAdapter historyAdapter;

    /**
     * Set in initView from type to one of the same two keys used by
     * SearchGoodsResultAgainSearchActivity, so history is shared between the two pages.
     */
    private String recordKey;

    /**
     * Unlike the mall page, this page does not cap the list at ten, so all stored entries are
     * shown. An empty list hides the history block.
     */
    private void loadHistory() {
        List<SearchHistoryBean> resultList = SearchHistoryStore.getList(recordKey);
        historyAdapter.setList(resultList);
        if (resultList.size() == 0) {
            // 如果没有搜索历史，隐藏搜索历史布局
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays out history tags in flexbox rows that wrap onto new lines. It must run before
     * initListener, which sets a listener on historyAdapter.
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
    }

    /**
     * Passes only type and id, with no previous query and no overridePendingTransition call, so
     * the page opens with an empty input and the default animation.
     */
    public static void start(Activity activity, String type, String id) {
        Intent intent = new Intent(activity, SearchStoreSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Wires up the cancel, clear-history, history-tap and keyboard-search actions. Each action
     * that saves a term is followed by loadHistory.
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
                loadHistory();
            }
        });
        // 搜索历史item点击事件
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the full, uncapped history list.
                SearchHistoryBean item = (SearchHistoryBean) historyAdapter.getData().get(position);
                String content = item.getSearchContent();
                SearchHistoryStore.save(recordKey, content);
                // 跳转到搜索结果界面
                loadHistory();
                SearchStoreGoodsResultActivity.start(activity, content, type, id);
            }
        });

        // Consumes only the IME search action. Text is trimmed first, so input that is only spaces
        // shows a toast and does not navigate.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = searchInput.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("搜索内容不能是空");
                } else {
                    new SearchHistoryStore();
                    SearchHistoryStore.save(recordKey, content);
                    // The keyboard is hidden before the result page is opened.
                    KeyboardUtil.hide(activity, searchInput);
                    loadHistory();
                    SearchStoreGoodsResultActivity.start(activity, content, type, id);
                }
                return true;
            }
            return false;
        });
    }

    private void initView() {
        // Binds the views and styles the bars. The type check below calls type.equals, so initData
        // must set type first.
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
            // Any type other than "from_store_search" uses the mall key.
            recordKey = "user_search_store_record";
        } else {
            searchInput.setHint("商城内搜索"); // 商城内搜索
            recordKey = "user_search_mall_record";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_store_search;
    }

    @Override
    public void initData() {
        // type and id must be read before initView, which chooses recordKey from type, and they
        // are later forwarded to every result page.
        type = getString("type");
        id = getString("id");
        initView();
        initRecyclerViews();
        initListener();
        loadHistory();
    }
}
