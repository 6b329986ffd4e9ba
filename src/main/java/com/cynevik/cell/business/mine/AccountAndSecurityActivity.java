/*
 * Backs the account and security screen. initData first wires the views, then fills the ID, phone,
 * real-name and third-party rows from a user-info request. Taps on those rows open real-name
 * pages, run bind or unbind flows, start an Alipay authorization or cancel the account. Binding
 * state is kept in the label text itself: the wechat and qq rows read '未绑定' to choose between bind
 * and unbind, and each successful change rewrites that label. realNameStatus is shared by the info
 * response, the auth row click and the EventBus handler. The Alipay flow fetches an auth string,
 * runs the SDK call on a worker thread and hands the result back through messageHandler.
 */
package com.cynevik.cell.business.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.AuthTask;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.entity.BindRequestBean;
import com.cynevik.cell.entity.ThirdLoginBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.lib.core.pay.alipay.AuthResult;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.event.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class AccountAndSecurityActivity extends BaseActivity {
    private ConstraintLayout idLayout,phoneLayout,authLayout,wechatLayout,qqLayout,alipayLayout,cancelAccountLayout;
    private TextView cellIdView,phoneView,authView,wechatNameView,qqNameView,alipayNameView;
    /**
     * Launches this screen with no extras, so all displayed state comes from the request in
     * initData.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountAndSecurityActivity.class));

    }

    /**
     * The what code for Alipay results posted from the auth thread; handleMessage ignores any
     * other code.
     */
    private static final int ALIPAY_AUTH_MESSAGE = 2;
    /**
     * Created while the activity is constructed, so it is tied to the main looper; that lets the
     * view updates below run after the blocking auth call finishes on its worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_AUTH_MESSAGE: {
                    // msg.obj is the map returned by authV2. The cast is unchecked because
                    // Message.obj is typed Object.
                    @SuppressWarnings("unchecked") AuthResult payResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = payResult.getResultStatus();
                    String resultStatus = payResult.getResultCode();
                    // Binding goes ahead only when getResultStatus returns '9000' and
                    // getResultCode returns '200'. Any other pair falls to the else branch, which
                    // toasts the SDK message.
                    if (TextUtils.equals(resultInfo, "9000")  && TextUtils.equals(resultStatus, "200")) {
                        LogUtils.logDebug("支付宝授权",resultInfo);
                        Map map = new HashMap();
                        map.put("authorizationCode",payResult.getAuthCode());
                        // The auth code goes to the server through loadingHelper.logEvent. Only
                        // success changes the label, and unlike the wechat and qq rows it changes
                        // the text but not the color; failures and empty replies leave the row as
                        // it was.
                        loadingHelper.logEvent(map, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ToastUtil.show("绑定成功");
                                //发送eventBus
                                EventBusUtil.post(new EventMessageBean(111, ""));
                                alipayNameView.setText("已绑定");
                            }

                            @Override
                            public void onFailure(HttpError httpError) {

                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });

                    }  else {
                        // 其他状态值则为授权失败
                        ToastUtil.show(payResult.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Must run before any response arrives, because every callback in this class writes to these
     * fields; initData calls it first.
     */
    private void initView() {
        idLayout=findViewById(R.id.clId);
        phoneLayout=findViewById(R.id.clPhone);
        authLayout=findViewById(R.id.clAuth);
        wechatNameView=findViewById(R.id.tvWechatName);
        wechatLayout=findViewById(R.id.clWechat);
        qqLayout=findViewById(R.id.clQQ);
        qqNameView=findViewById(R.id.tvQQName);
        alipayLayout=findViewById(R.id.clAlipay);
        alipayNameView=findViewById(R.id.tvAlipayName);
        authView=findViewById(R.id.tvAuth);
        cellIdView=findViewById(R.id.tvCellId);
        phoneView=findViewById(R.id.tvPhone);
        cancelAccountLayout=findViewById(R.id.clCancelAccount);
        authLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty status opens the verification form, '1' only toasts, and '2' opens the
                // success page. Any other value, for example '3', falls to the last else and opens
                // the form again.
                if(StringUtils.isEmpty(realNameStatus)){

                    RealNameAuthActivity.launch(activity);
                }else{
                    if(realNameStatus.equals("1")){
                        ToastUtil.show("审核中,请耐心等待");
                    }else if(realNameStatus.equals("2")){
                        RealNameSuccessActivity.launch(activity);
                    }else{
                        RealNameAuthActivity.launch(activity);

                    }
                }

            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bind or unbind is chosen by comparing the label text, so the label must stay in
                // step with the server. initData sets it, and the bind and unbind callbacks
                // rewrite it; until the info response arrives, the choice depends on the layout's
                // initial text.
                if(wechatNameView.getText().toString().equals("未绑定")){
                    bindThirdParty("wechat");
                }else{
                    unbindThirdParty("wechat");
                }

            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qqNameView.getText().toString().equals("未绑定")) {
                    bindThirdParty("qq");
                }else {
                    unbindThirdParty("qq");
                }
            }
        });
        cancelAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog uses the custom unbind_popup layout. Its cancel button is
                // shown (false), and dismissing it calls no listener (null).
                new com.lxj.xpopup.XPopup.Builder(activity).asConfirm("是否确认注销账号", "1、注销账号后，将清除该账号的所有数据。\n" +
                        "2、账号注销后将无法恢复，请谨慎处理。\n" +
                        "3、账号注销后可重新注册为新账号。", "放弃", "确认注销", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                            // Cancellation goes through loadingHelper.clearSession. On success the
                            // login screen opens, BusinessUtils.logout runs, and the Umeng
                            // authorizations for QQ and WeChat are deleted in that order.
                            loadingHelper.clearSession(new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("账号注销成功");
                                    openActivity(LoginActivity.class);
                                    BusinessUtils.logout();
                                    // Both deleteOauth calls are fire-and-forget: their results
                                    // only reach the debug log, and nothing waits for them.
                                    UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                            LogUtils.logDebug(SettingActivity.class.getSimpleName(), "qq删除授权成功");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                            LogUtils.logDebug(SettingActivity.class.getSimpleName(), "qq删除授权失败" + throwable.toString());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media, int i) {

                                        }
                                    });
                                    UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                            LogUtils.logDebug(SettingActivity.class.getSimpleName(), "微信删除授权成功");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                            LogUtils.logDebug(SettingActivity.class.getSimpleName(), "微信删除授权失败" + throwable.toString());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media, int i) {

                                        }
                                    });
                                }


                                @Override
                                public void onFailure(HttpError httpError) {
                                    // On failure only the server description is shown; no logout
                                    // or navigation happens.
                                    ToastUtil.show(httpError.description);
                                }

                                @Override
                                public void onEmptyData() {

                                }
                            });



                    }
                }, null, false, R.layout.unbind_popup).show();

            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap always starts a new authorization, whatever alipayNameView shows. The auth
                // string comes from loadingHelper.getConfigString, and nothing happens if that
                // request fails or returns empty.
                loadingHelper.getConfigString(new BaseNetCallBack<String>() {
                    @Override
                    public void onSuccess(String authInfo) {
                        Runnable authRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造AuthTask 对象
                                AuthTask authTask = new AuthTask(activity);
                                // 调用授权接口，获取授权结果
                                Map<String, String> result = authTask.authV2(authInfo, true);

                                Message msg = new Message();
                                msg.what = ALIPAY_AUTH_MESSAGE;
                                msg.obj = result;
                                // Hands the result map to messageHandler, which does all view work
                                // on the main thread.
                                messageHandler.sendMessage(msg);
                            }
                        };

                        // Each tap that gets an auth string starts its own thread.
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void initData() {
       initView();
        // The three ids and realNameStatus are written only inside onSuccess, so they stay null
        // until this request succeeds.
        new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                openId=userInfo.getOpenId();
                qqOpenId=userInfo.getQqOpenId();
                unionId=userInfo.getUnionId();
                cellIdView.setText(userInfo.getIcellId());
                phoneView.setText(userInfo.getTelephone());
                // Bound wechat and qq rows use col_22252e text and unbound ones use col_999999;
                // the bind and unbind callbacks apply the same pairing.
                if(!userInfo.isBindWechat()){
                    wechatNameView.setText("未绑定");
                    wechatNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                }else{
                    wechatNameView.setText("已绑定");
                    wechatNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                }
                if(!userInfo.isBindQQ()){
                    qqNameView.setText("未绑定");
                    qqNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                }else{
                    qqNameView.setText("已绑定");
                    qqNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                }
                if(!userInfo.isBindAliPay()){
                    alipayNameView.setText("未绑定");
                }else{
                    alipayNameView.setText("已绑定");
                }
                // Stored for the auth row's click handler, which branches on the same values. The
                // label mapping here follows that branching: empty gives '去认证', '1' gives '审核中',
                // '2' gives '已认证', and anything else gives '认证未通过'.
                realNameStatus=userInfo.getRealNameVerification();
                if(StringUtils.isEmpty(realNameStatus)){

                    authView.setText("去认证");
                }else{
                    if(realNameStatus.equals("1")){
                        authView.setText("审核中");
                    }else if(realNameStatus.equals("2")){
                        authView.setText("已认证");
                    }else{
                        authView.setText("认证未通过");

                    }
                }
            }

            // On failure or empty data, the labels keep their layout text and realNameStatus is
            // not set here.
            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

    }
    /**
     * Filled from the user-info response; realNameStatus is also set to '1' by the EventBus
     * handler at the end of the class.
     */
    private String openId,qqOpenId,unionId,realNameStatus;
    /**
     * Authorizes with Umeng for 'wechat' or 'qq' and sends the returned ids to the server. On
     * success it flips the row label and colour to bound. The click listeners pass only those two
     * strings.
     */
    private void bindThirdParty(String platform) {
        SHARE_MEDIA share_media=null;
        if(platform.equals("wechat")){
            share_media = SHARE_MEDIA.WEIXIN;
        }else if(platform.equals("qq")){
            share_media = SHARE_MEDIA.QQ;
        }
        UMShareConfig config = new UMShareConfig();
        // Asks Umeng to authorize on each getPlatformInfo call, so the ids come from the account
        // the user picks now.
        config .isNeedAuthOnGetUserInfo(true);
        // The config is set on the shared UMShareAPI instance, so it also applies to later calls
        // made through it.
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录成功");
                ThirdLoginBean thirdLoginBean=new ThirdLoginBean();
                // Keys are read from the map Umeng returns; a key absent from the map leaves that
                // bean field null.
                thirdLoginBean.setOpenid(map.get("openid"));
                thirdLoginBean.setUnionid(map.get("unionid"));
                thirdLoginBean.setName(map.get("name"));
                thirdLoginBean.setGender(map.get("gender"));
                thirdLoginBean.setIconurl(map.get("iconurl"));
                BindRequestBean bindRequestBean=new BindRequestBean();
                // Wechat sends social type '3' with openId and unionId. Every other platform is
                // treated as qq: it sends '4' and puts the returned openid into qqOpenId instead.
                if(platform.equals("wechat")){
                    bindRequestBean.setOpenId(thirdLoginBean.getOpenid());
                    bindRequestBean.setSocialType("3");
                    bindRequestBean.setUnionId(thirdLoginBean.getUnionid());
                }else{
                    bindRequestBean.setSocialType("4");
                    bindRequestBean.setQqOpenId(thirdLoginBean.getOpenid());
                }
                // On success, EventMessageBean code 111 is posted on EventBus. The same code is
                // posted after Alipay binding and after unbinding.
                loadingHelper.bindAccount(bindRequestBean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtil.show("绑定成功");
                        //发送eventBus
                        EventBusUtil.post(new EventMessageBean(111, ""));

                        if(platform.equals("wechat")){
                            wechatNameView.setText("已绑定");
                            wechatNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        }else{
                                qqNameView.setText("已绑定");
                           qqNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        LogUtils.logDebug(AccountAndSecurityActivity.class.getSimpleName(),httpError.toString());
                        ToastUtil.show(httpError.description);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录失败" + throwable.toString());
                // Error and cancel both end in the same failure toast; only the log line differs.
                ToastUtil.show("绑定失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录取消" + i);
                // The cancel code i is logged but plays no other part.
                ToastUtil.show("绑定失败");
            }
        });
    }
    /**
     * After confirmation, sends only a social type, '3' for wechat and '4' otherwise; no openid is
     * included. On success the row label is reset to unbound.
     */
    private void unbindThirdParty(String platform) {
        String prompt="";
        if(platform.equals("wechat")){
            prompt = "解绑后将无法继续使用微信登录细胞";
        }else{
            prompt = "解绑后将无法继续使用QQ登录细胞";
        }

        new com.lxj.xpopup.XPopup.Builder(activity).asConfirm("确定解绑", prompt, getString(R.string.cancel), "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                BindRequestBean bindRequestBean= new BindRequestBean();
                if(platform.equals("wechat")){
                    bindRequestBean.setSocialType("3");
                }else{
                    bindRequestBean.setSocialType("4");
                }
                loadingHelper.unbindAccount(bindRequestBean,new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtil.show("解绑成功");
                        //发送eventBus
                        EventBusUtil.post(new EventMessageBean(111, ""));
                        if(platform.equals("wechat")){
                            wechatNameView.setText("未绑定");
                            wechatNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        }else{
                            qqNameView.setText("未绑定");
                            qqNameView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        // This path toasts httpError.message, while the bind path toasts
                        // httpError.description.
                        ToastUtil.show(httpError.message);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        }, null, false, R.layout.unbind_popup).show();
    }
    /**
     * The Umeng authorization started in bindThirdParty reports back through this forwarding, so
     * the listener passed to getPlatformInfo depends on this call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result still queued, so handleMessage does not run for a destroyed
        // screen.
        messageHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Code 171 shows the pending label and sets realNameStatus to '1' without a new request. A
     * later tap on the auth row then only toasts; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean eventMessageBean) {
        if(eventMessageBean.getCode()==171){
            authView.setText("审核中");
            realNameStatus="1";
        }
    }
}
