/*
 * Search entry page for goods, showing past searches as wrapping chips. `start` passes a search
 * type and a goods id. `initData` reads them, then calls `initView`, `initRecycler`,
 * `initListener` and `loadHistory`, in that order. `initView` uses the type to pick the hint and
 * the history key, and `loadHistory` and every listener use that key. A search from the keyboard
 * or a tap on a history chip records the term, reloads the history, and opens
 * `SearchGoodsResultActivity` with the term, the type and the goods id.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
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

import com.chad.library.adapter.base.listener.OnItemClickListener;
import search.history.SearchHistoryStore;
import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.List;

public class SearchGoodsActivity extends BaseActivity {

    private LinearLayout titleLayout;
    private ClearEditText searchInput;
    private TextView cancelView;
    private LinearLayout historyLayout;
    private TextView historyTitle;
    private ImageView deleteHistoryButton;
    private RecyclerView historyRecycler;
    private SearchHistoryAdapter historyAdapter;

    /**
     * Compared with "from_store_search" to tell store search from mall search; it is also
     * forwarded to the results page.
     */
    private String searchType;
    /**
     * Not used on this page; it is only passed on to the results page.
     */
    private String goodsId;
    /**
     * Selects which stored history list is read, added to and cleared, so store and mall searches
     * keep separate histories.
     */
    private String historyKey;

    /**
     * Replaces the adapter's data with the stored list for the current key and hides the whole
     * history section when that list is empty.
     */
    private void loadHistory() {
        List<SearchHistoryBean> history = SearchHistoryStore.getHistory(historyKey);
        historyAdapter.setList(history);
        if (history.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycler() {
        // A row-direction flexbox with wrapping lets chips of different widths fill a line, then
        // continue on the next one.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); //设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        historyRecycler.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        historyRecycler.setAdapter(historyAdapter);
    }

    public static void start(Activity from, String searchType, String goodsId) {
        Intent intent = new Intent(from, SearchGoodsActivity.class);
        intent.putExtra("type", searchType);
        intent.putExtra("id", goodsId);
        from.startActivity(intent);
    }

    private void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After clearing, the history is reloaded so the now-empty list hides the history section
        // at once.
        deleteHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHistoryStore.clearHistory(historyKey);
                loadHistory();
            }
        });
        // Tapping a chip records the term again, refreshes the chips, and runs the same search as
        // typing it.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                SearchHistoryBean searchHistoryBean = historyAdapter.getData().get(position);
                String searchContent = searchHistoryBean.getSearchContent();
                SearchHistoryStore.addHistory(historyKey, searchContent);
                SearchGoodsActivity.this.loadHistory();
                SearchGoodsResultActivity.start(activity, searchContent, searchType, goodsId);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = searchInput.getText().toString().trim();
                    // Input that is empty after trimming gets a toast and consumes the action, so
                    // nothing is recorded and no results page opens.
                    if (StringUtils.isTrimmedEmpty(searchContent)) {
                        ToastUtil.show("搜索内容不能是空");
                        return true;
                    }
                    new SearchHistoryStore();
                    SearchHistoryStore.addHistory(historyKey, searchContent);
                    // The keyboard is hidden before the results page opens, so it does not stay up
                    // over the history.
                    KeyboardUtil.hideKeyboard(activity, searchInput);
                    //刷新
                    loadHistory();
                    SearchGoodsResultActivity.start(activity, searchContent, searchType, goodsId);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        titleLayout = findViewById(R.id.llTitle);
        searchInput = findViewById(R.id.etSearchInput);
        cancelView = findViewById(R.id.tvCancel);
        historyLayout = findViewById(R.id.llHistory);
        historyTitle = findViewById(R.id.tvSearchHistory);
        deleteHistoryButton = findViewById(R.id.ivHistoryDelete);
        historyRecycler = findViewById(R.id.rvHistory);
        ImmersionBar.with(activity)
                .titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        // Only "from_store_search" selects store search; any other non-null type gets the mall
        // hint and the mall history key.
        if (searchType.equals("from_store_search")) {
            searchInput.setHint("店铺内搜索");
            historyKey = "user_search_store_record";
        } else {
            searchInput.setHint("商城内搜索");
            historyKey = "user_search_mall_record";
        }
    }

    @Override
    public void initData() {
        // The extras must be read before `initView`, which branches on `searchType`.
        searchType = getString("type");
        goodsId = getString("id");
        initView();
        initRecycler();
        initListener();
        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }
}
