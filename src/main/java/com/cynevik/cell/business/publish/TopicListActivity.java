package com.cynevik.cell.business.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.publish.adapter.Topic1Adapter;
import com.cynevik.cell.entity.TopicRequestBean;
import com.cynevik.cell.entity.TopicResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;

import app.common.util.ClickThrottle;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Lets the user pick one topic and hands it back to the caller through setResult, as JSON under
 * the "json" extra; an empty string there means no topic was chosen.
 */
public class TopicListActivity extends BaseListActivity {

    private Topic1Adapter adapter;
    private TextView notAddTopicView;
    private ClearEditText searchInput;

    /**
     * Always starts from page 1 and replaces the list instead of appending, since refreshAdapter gets
     * false for load-more.
     */
    private void search(String name) {
        TopicRequestBean bean = new TopicRequestBean();
        // pageIndex is reset so that a later load-more continues from the search results' first
        // page.
        pageIndex = 1;
        bean.setCurrent(pageIndex);
        bean.setSize(pageSize);
        bean.setKeyword(name);
        loadingHelper.searchTopics(bean, new BaseNetCallBack<List<TopicResponseBean>>() {
            @Override
            public void onSuccess(List<TopicResponseBean> bean) {
                refreshAdapter(false, bean, adapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    /**
     * The "type" extra decides in initAdapter whether the no-topic row is shown; the caller reads
     * the result in onActivityResult under requestCode.
     */
    public static void start(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Asks for the page at pageIndex with no keyword; isLoadMore is passed on so refreshAdapter knows
     * whether to append or replace.
     */
    @Override
    public void loadData(boolean isLoadMore) {
        TopicRequestBean bean = new TopicRequestBean();
        bean.setCurrent(pageIndex);
        bean.setSize(pageSize);
        loadingHelper.getTopics(bean, new BaseNetCallBack<List<TopicResponseBean>>() {
            @Override
            public void onSuccess(List<TopicResponseBean> s) {
                refreshAdapter(isLoadMore, s, adapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failure only registers a retry handler; retrying reloads from scratch with
                // isLoadMore false.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        showContent();
                        // 重试读取页面数据
                        loadData(false);
                    }
                });
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void initAdapter() {
        // type must not be null, because equals is called on it below.
        String type = getString("type");
        titleBar.setTitle("选择话题");
        //设置适配器
        adapter = new Topic1Adapter(R.layout.item_topic_list);
        recyclerView.setAdapter(adapter);

        // The header is inflated with the list's parent but not attached, so its layout params fit
        // and the adapter can add it itself.
        View head = getLayoutInflater().inflate(R.layout.item_topic_head1, (ViewGroup) recyclerView.getParent(), false);

        notAddTopicView = head.findViewById(R.id.tvNotAddTopic);
        searchInput = head.findViewById(R.id.etSearchInput);

        adapter.addHeaderView(head);

        // For "参与话题" the row for no topic is hidden, so the user must pick a real topic.
        if (type.equals("参与话题")) {
            notAddTopicView.setVisibility(View.GONE);
        } else {
            notAddTopicView.setVisibility(View.VISIBLE);
        }

        notAddTopicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An empty "json" extra tells the caller that no topic was chosen.
                intent.putExtra("json", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Throttled so a quick double tap cannot set the result and call finish twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The outer adapter field is used because the parameter named adapter shadows it.
                TopicResponseBean bean = TopicListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("json",GsonUtil.toJson(bean));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank keyword is rejected with a toast, and the key event is still
                    // consumed.
                    if (StringUtils.isEmpty(searchInput.getText().toString())) {
                        ToastUtil.show("搜索内容不能是空");
                        return true;
                    }
                    search(searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }
}
