/*
 * Lists the signed-in user's invitation codes and lets the status view on each row start a share
 * of that row's code. loadData fetches the codes and hands them to the base list helper.
 * initAdapter wires the tap path: tap, pick a platform from a sheet, check that the WeChat or QQ
 * client is installed, fetch the share config, build a web link from the user id and the code,
 * then share it through the Umeng SDK. onActivityResult passes results on to UMShareAPI so the SDK
 * can finish a share after the other app returns.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.MyInviteCodeAdapter;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.MyInviteCodeBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.business.BusinessUtils;
import app.common.util.AppInstallUtil;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class MyInviteCodeActivity extends BaseListActivity {

    /**
     * Null until initAdapter runs; both the success path of loadData and the row click read it.
     */
    private MyInviteCodeAdapter inviteCodeAdapter;

    /**
     * Launch helper; the screen takes no extras, so any Activity can open it with just this call.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, MyInviteCodeActivity.class));
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Requests the whole code list in one call with no page index or size; isLoadMore is only
        // passed through to refreshAdapter with the result.
        loadingHelper.getMyInviteCodes(new BaseNetCallBack<List<MyInviteCodeBean>>() {

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onSuccess(List<MyInviteCodeBean> data) {
                refreshAdapter(isLoadMore,data,inviteCodeAdapter);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle("我的邀请码");
        inviteCodeAdapter = new MyInviteCodeAdapter(R.layout.item_my_invite_code);
        recyclerView.setAdapter(inviteCodeAdapter);
        // Pull-to-refresh is turned off for this list.
        refreshLayout.setEnableRefresh(false);

        // taps on the status view go to the child click listener below
        inviteCodeAdapter.addChildClickViewIds(R.id.tvStatus);
        inviteCodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The bean is taken from the row position here, before two asynchronous steps run,
                // so the share that follows uses the code of the row that was tapped.
                MyInviteCodeBean bean = inviteCodeAdapter.getData().get(i);

                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {

                        // For the two WeChat targets and QQ, the share stops with a toast before
                        // any network call when the matching client is missing; any other platform
                        // has no case here and goes straight on.
                        switch (share_media){
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                if (!AppInstallUtil.isWeChatInstalled(activity)){
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                break;
                            case QQ:
                                if (!AppInstallUtil.isQqInstalled(activity)){
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                break;
                        }

                        // Share title, subtitle and image come from the server config, which is
                        // fetched again on every share rather than kept.
                        loadingHelper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
                            @Override
                            public void onFailure(HttpError error) {

                            }

                            @Override
                            public void onSuccess(ConfigInfoBean data) {
                                // The link joins the current user's id and the tapped row's
                                // invitation code as query parameters, so user 42 with code AB12
                                // ends in userId=42&code=AB12.
                                String url = "https://app.invitehost.example/share/#/inviteCode?userId="+BusinessUtils.getUserInfo().getId()+"&code="+bean.getInvitationCode();

                                UMWeb web = new UMWeb(url);
                                web.setTitle(data.getInvitationShareTitle());

                                // The config's image value goes through toImageUrl before it
                                // becomes the link thumbnail.
                                web.setThumb(new UMImage(activity, BusinessUtils.toImageUrl(data.getInvitationShareImage())));
                                web.setDescription(data.getInvitationShareSubTitle());

                                // The share goes to the platform picked in the sheet; the listener
                                // only logs the outcome.
                                new ShareAction(activity)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), share_media.toString());
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onError"+throwable.toString());
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {
                                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onCancel");

                                                switch (share_media){

                                                    default:

                                                        break;
                                                }

                                            }
                                        })
                                        .share();
                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Umeng SDK needs the result forwarded here to complete its share callbacks after
        // returning from the target app, so without this call those callbacks are lost.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
