package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.util.LogUtils;
import app.common.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mine.adapter.MyCollectionAdapter;
import com.cynevik.cell.dkplayer.FullScreenActivity;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.CollectionResponseBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the user's collected items in pages. A tap opens the item by its show type, and a long
 * press offers to remove it from the collection.
 */
public class MyCollectionActivity extends BaseListActivity {
    private MyCollectionAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    /**
     * The page index and page size come from the base list class. isRefresh is passed through to
     * refreshAdapter with the returned page.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ListRequestBean requestBean = new ListRequestBean();
        requestBean.setCurrent(pageIndex);
        requestBean.setSize(pageSize);
        loadingHelper.getCollections(requestBean, new BaseNetCallBack<List<CollectionResponseBean>>() {
            @Override
            public void onSuccess(List<CollectionResponseBean> data) {
                refreshAdapter(isRefresh, data, adapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // On failure the error status is shown, and retry reloads with isRefresh false
                // rather than repeating the original flag.
                showError(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        showLoading();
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
        titleBar2.setTitle("我的收藏");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyCollectionAdapter(R.layout.item_my_collection);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int pos) {
                // The log tag is PersonalDynamicFragment's name, not this class's, so filter logs
                // by that tag.
                LogUtils.logDebug(PersonalDynamicFragment.class.getSimpleName(), "点击了" + pos);
                // The cover view is read before the checks because the detail screen uses it as
                // the shared element of its transition. It is null when the row is not laid out.
                ImageView iv = (ImageView) adapter.getViewByPosition(pos, R.id.iv);
                CollectionResponseBean item = adapter.getData().get(pos);
                // A deleted item only blocks opening for videos (show type 2). Deleted items of
                // other show types still open their detail screens.
                if(item.getDeleted()==1&&item.getShowType()==2){
                    ToastUtil.show("该视频已下架");
                    return;
                }
                if (item.getShowType() == 2) {//视频
                    FullScreenActivity.start(activity, item.getVideoUrl(), item.getWidth(), item.getHeight());
                } else if(item.getShowType()==4){//商城图片
                    // Show type 4 opens the goods detail screen. Every type other than 2 and 4
                    // falls through to the sell detail screen, with transition mode 2.
                    GoodsDetailActivity.launch(activity,item.getChannelId()+"");
                }else{
                    SellDetailActivity.startWithTransition(activity, item.getChannelId() + "", item.getImages(), iv, 2);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {
                // The item and pos are captured now and used after confirmation and a network
                // round trip. If the list changes in between, the removal at pos can hit a
                // different row.
                CollectionResponseBean item = adapter.getData().get(pos);
                new XPopup
                        .Builder(activity)
                        .asConfirm(
                                "温馨提示", "确认取消收藏吗？", "考虑一下", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        CollectRequestBean collectRequestBean=new CollectRequestBean();
                                        collectRequestBean.setChannelId(item.getChannelId()+"");
                                        // Show type 4 is sent as collect type 1. All other show
                                        // types are sent unchanged, so the two numbering schemes
                                        // differ only for type 4.
                                        if(item.getShowType()==4){
                                            collectRequestBean.setType(1);
                                        }else{
                                            collectRequestBean.setType(item.getShowType());
                                        }
                                        // The collect request is used here to remove the
                                        // collection. Only a successful response removes the row;
                                        // failure leaves the list as it was.
                                        loadingHelper.collect(collectRequestBean, new BaseNetCallBack<Void>() {
                                            @Override
                                            public void onSuccess(Void data) {
                                                ToastUtil.show("取消收藏成功");
                                                adapter.removeAt(pos);
                                            }

                                            @Override
                                            public void onFailure(HttpError httpError) {

                                            }

                                            @Override
                                            public void onEmptyData() {

                                            }
                                        });
                                    }
                                },
                                null,
                                false, R.layout.unbind_popup)
                        .show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
}
