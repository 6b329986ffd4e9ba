package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.common.util.AppContext;
import app.common.util.AppInfo;
import app.common.util.AppInstallUtil;
import app.common.util.DensityUtils;
import app.common.util.DurationUtils;
import app.common.util.ImageSaver;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.common.util.TrackUtils;
import app.constants.AppConstants;
import app.event.EventBusUtil;
import app.network.api.ApiClient;
import app.cell.core.config.PrefKeys;
import app.preview.ImagePreviewUtil;

import cc.shinichi.library.bean.ImageInfo;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.daily.DailyActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.DrawGoodsActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.order.ConfirmBoxOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.business.mine.MyInviteCodeActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.business.wf.WFShareActivity;
import com.cynevik.cell.entity.BoxIdBean;
import com.cynevik.cell.entity.BusinessIdBean;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.GoldDialNoticeBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.H5PayBean;
import com.cynevik.cell.entity.H5RequiredBean;
import com.cynevik.cell.entity.NotifyH5Bean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.RewardInfoBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.ShareCellRewardBean;
import com.cynevik.cell.entity.ShareWfBean;
import com.cynevik.cell.entity.ToFinishTaskBean;
import com.cynevik.cell.entity.ToGoodsDetailBean;
import com.cynevik.cell.entity.ToGroupListBean;
import com.cynevik.cell.entity.ToOrderDetailBean;
import com.cynevik.cell.entity.TopicDetailResponseBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.WFGoodsBuyBean;
import com.cynevik.cell.entity.WeChatResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.alipay.PayResult;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuhenzhizao.sku.bean.Sku;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  H5 桥接
 */
public class JsBridge {
    public static final String TAG = "a";

    private Context context;
    private AgentWeb agentWeb;

    private Handler deliver = new Handler(Looper.getMainLooper());
    public JsBridge(Context context,AgentWeb agentWeb) {
        this.context  = context;
        this.agentWeb = agentWeb;
    }
    public JsBridge(Context context) {
        this.context  = context;
    }
    @JavascriptInterface
    public void callAndroid(final String jsonString){
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //在这里处理逻辑，一般是接收H5传递过来的参数，使用Native方法调用跳转其他的Activity
                Log.i("Info", "main Thread:" + Thread.currentThread());
                Toast.makeText(context.getApplicationContext(), jsonString + "", Toast.LENGTH_LONG).show();
            }
        });
        Log.i("Info", "Thread:" + Thread.currentThread());
    }
    /**
     * JS bridge
     * @param methodName 需要和h5 协定的字段串进行匹配
     * @param resultData h5 传入的json 数据类型
     */
    @JavascriptInterface
    public void callNative(final String methodName, String resultData) {
        //解析JSON,做操作
        if (StringUtils.isEmpty(methodName)) {
            return;
        }
        // token 不写入日志
        if (!"getTokenMsg".equals(methodName)) {
            LogUtils.logDebug(JsBridge.class.getSimpleName(), resultData);
        }
        String key = methodName;
        switch (key) {
            case "exHomeMsg":
                LogUtils.logDebug("分享", resultData);
                WFShareActivity.launch(context,resultData);
                break;
            case "getTokenMsg":
                //此处做缓存的操作
                // 查询用户信息请求
                MMKV.defaultMMKV().putString(PrefKeys.TOKEN, resultData);
                ApiClient userApi = new ApiClient();
                userApi.getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        JPushInterface.setAlias(context, Integer.parseInt(data.getIcellId()), data.getId());
                        MMKV.defaultMMKV().putBoolean(PrefKeys.PUSH_ALIAS_SET, true);
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError error) {
                        ToastUtil.show(error.description);
                        BusinessUtils.saveToken("");
                    }
                });
                break;
            case "shareJoinBtn":
                UMWeb web = new UMWeb("https://app.shop.example/share/#/" + resultData);
                web.setTitle("加入细胞官方社群");//标题
                web.setThumb(new UMImage(context, BusinessUtils.toImageUrl("logo.png")));  //缩略图
                web.setDescription("让你时刻了解圈内新鲜事，先人一步掌握品牌发售信息，轻松走在潮玩前沿！");//描述
                ShareAction share = new ShareAction((Activity) context);
                share.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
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
                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onError" + throwable.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onCancel");
                                switch (share_media) {
                                    default:
                                        break;
                                }
                            }
                        }).share();
                break;
            case "notificaMsg":
                //通知状态
                GoldDialNoticeBean goldDialNoticeBean = GsonUtil.fromJson(resultData, GoldDialNoticeBean.class);
                EventBusUtil.post(new EventMessageBean(209,goldDialNoticeBean.getStatus()));
                break;
            case "growthLogStatusMsg":
                ToFinishTaskBean toFinishTaskBean = GsonUtil.fromJson(resultData, ToFinishTaskBean.class);
                setTaskBehavior(toFinishTaskBean.getType(),toFinishTaskBean.getThirdId());
                break;
            case "exChartCtmMsg":
                GoodsInfoBean goodsInfoBean = GsonUtil.fromJson(resultData, GoodsInfoBean.class);
                BusinessUtils.saveStoreId(goodsInfoBean.getMerchantInfo().getShopId());
                BusinessUtils.setupImCustomization();
                YSFUserInfo userInfo = new YSFUserInfo();
                // 需要设置用户的id
                userInfo.userId = BusinessUtils.getUserInfo().getIcellId();
                List<QIYuUserInfoBean> qiYuUserInfoBeanList = new ArrayList<>();
                QIYuUserInfoBean realName = new QIYuUserInfoBean();
                realName.setKey("real_name");
                realName.setValue(BusinessUtils.getUserInfo().getNickname());
                QIYuUserInfoBean mobilePhone = new QIYuUserInfoBean();
                mobilePhone.setKey("mobile_phone");
                mobilePhone.setValue(BusinessUtils.getUserInfo().getPhone());
                QIYuUserInfoBean avatar = new QIYuUserInfoBean();
                avatar.setKey("avatar");
                avatar.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
                qiYuUserInfoBeanList.add(realName);
                qiYuUserInfoBeanList.add(mobilePhone);
                qiYuUserInfoBeanList.add(avatar);
                userInfo.data = GsonUtil.toJson(qiYuUserInfoBeanList);
                Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ConsultSource source = new ConsultSource(null, "商品详情", null);
                        goodsInfoBean.getMerchantInfo();
                        source.isSendProductonRobot = true;
                        source.productDetail = getProductDetail(goodsInfoBean);
                        Unicorn.openServiceActivity(context, "细胞客服", source);
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
                break;
            case "proGoodsDetMsg":
            case "welfareGoodsDetMsg":
                ToGoodsDetailBean toGoodsDetailBean = GsonUtil.fromJson(resultData, ToGoodsDetailBean.class);
                GoodsDetailActivity.launch(context,toGoodsDetailBean.getGoodsId());
                break;
            case "exGoodsSaleMsg":
                ConfirmOrderActivity.launch((Activity) context,resultData);
                break;
            case "growthHomeShareMsg":
                toShare(resultData);
                break;
            case "exShopInfoMsg":
                toShare(resultData);
                break;
            case "secKillShareMsg":
                toShare(resultData);
                break;
            case "toDailyTask":
                deliver.post(new Runnable() {
                    @Override
                    public void run() {
                        //在这里处理逻辑，一般是接收H5传递过来的参数，使用Native方法调用跳转其他的Activity
                        LogUtils.logDebug("json", resultData);
                        DailyActivity.openGoldDial(((Activity) context), "from_web");
                    }
                });
                break;
            case "proShareMsg":
                toShare(resultData);
                break;
            case "exShopCartMsg":
                CartActivity.start(context);
                break;
            case "exNoToken":
                Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(intent);
                BusinessUtils.logout();
                break;
            case "toUserIndex":
                PersonalInfoActivity.launch((Activity) context,resultData,"from_invite_friend_web");
                break;
            case "exGoodsConfMsg":
                //点击立即购买
                WFGoodsBuyBean wfGoodsBuyBean = GsonUtil.fromJson(resultData,WFGoodsBuyBean.class);
                Sku sku = new Sku();
                sku.setId(wfGoodsBuyBean.getSkuId()+"");
                LogUtils.logDebug("数据", GsonUtil.toJson(wfGoodsBuyBean.getGoodsVo()));
                ConfirmOrderCommonActivity.startFromGoods(context,"from_wf_goods_detail",GsonUtil.toJson(sku),GsonUtil.toJson(wfGoodsBuyBean.getGoodsVo()),wfGoodsBuyBean.getItemNum()+"");
                break;
            case "inviteShare":
                toInviteShare();
                break;
            case "toBack":
                LogUtils.logDebug("返回", resultData);
                ((Activity) context).finish();
                break;
            case "proGoBackMsg":
                ((Activity) context).finish();
                break;
            case "skGoBackMsg":
                ((Activity) context).finish();
                break;
            case "proGoodsGroupMsg":
                //跳转商品某个分组页
                ToGroupListBean toGroupListBean = GsonUtil.fromJson(resultData,ToGroupListBean.class);
                SaleThisWeekActivity.launch(context,"",toGroupListBean.getTagCode(),"");
                break;
            case "downloadModel":
                // 初始化下载配置
                com.azhon.appupdate.config.UpdateConfiguration downloadConfig = new com.azhon.appupdate.config.UpdateConfiguration()
                        .setEnableLog(true)
                        .setJumpInstallPage(false)
                        .setShowNotification(false)
                        .setShowBgdToast(false)
                        // 设置下载回调
                        .setOnDownloadListener(new com.azhon.appupdate.listener.OnDownloadListenerAdapter() {
                            @Override
                            public void start() {
                                super.start();
                            }

                            @Override
                            public void error(Exception e) {
                                super.error(e);
                            }

                            @Override
                            public void done(File file) {
                                super.done(file);
                                Uri uri;
                                if(Build.VERSION.SDK_INT >= 24){
                                    uri = FileProvider.getUriForFile(context, "com.cynevik.cell.fileProvider", file);
                                }else{
                                    uri = Uri.fromFile(file);
                                }
                                //创建分享的Intent
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                // 设置文件的 MIME 类型
                                shareIntent.setType(getMimeType(file.getAbsolutePath()));

                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

                                //文件分享
                                context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            }

                            @Override
                            public void downloading(int total, int progress) {
                                super.downloading(total, progress);
                            }

                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        });

                // 创建下载工具类
                com.azhon.appupdate.manager.DownloadManager downloader = com.azhon.appupdate.manager.DownloadManager.getInstance(context);

                // 设置文件名
                downloader.setApkName("细胞平台认证申请公函.docx");

                // 设置下载地址 (its host is the setting cell.file.host)
                downloader.setApkUrl(System.getProperty("cell.file.host", "https://img.shop.example/") + "template/细胞平台认证申请公函.docx");

                // 设置下载配置
                downloader.setConfiguration(downloadConfig);

                // 开始下载
                downloader.download();
                break;
            case "welfareHomeMsg":
                CellRewardWebActivity.start(context, AppConstants.welfareIndexUrl);
                break;
            case "welfareActDetMsg":
                BusinessIdBean businessIdBean =  GsonUtil.fromJson(resultData,BusinessIdBean.class);
                String id = businessIdBean.getBusinessId();
                CellRewardWebActivity.start(context, AppConstants.activityDetailUrl+id);
                break;
            case "welfareActDetShareMsg":
                TrackUtils.trackEvent(context, "CellRewarDet_Share_Count");
                toShare(resultData);
                break;
            case "welfarePrzDetMsg":
                //获取奖品详情网址
                BusinessIdBean prizeDetail =  GsonUtil.fromJson(resultData,BusinessIdBean.class);
                CellRewardWebActivity.start(context, AppConstants.firstPrizeDetailUrl+prizeDetail.getBusinessId());
                break;
            case "welfarePrzDetShareMsg":
                 //奖品详情分享
                toShare(resultData);
                break;
            case "welfareBackMsg":
                ((Activity) context).finish();
                break;
            case "welfareCustomMsg":
                //首奖品客服
                RewardInfoBean rewardInfoBean = GsonUtil.fromJson(resultData, RewardInfoBean.class);
                BusinessUtils.setupImCustomization();
                YSFUserInfo wfuserinfo = new YSFUserInfo();
                // 需要设置用户的id
                wfuserinfo.userId = BusinessUtils.getUserInfo().getIcellId();
                List<QIYuUserInfoBean> wfQiYuUserInfoBeanList = new ArrayList<>();
                QIYuUserInfoBean wfRealName = new QIYuUserInfoBean();
                wfRealName.setKey("real_name");
                wfRealName.setValue(BusinessUtils.getUserInfo().getNickname());
                QIYuUserInfoBean wfMobilePhone = new QIYuUserInfoBean();
                wfMobilePhone.setKey("mobile_phone");
                wfMobilePhone.setValue(BusinessUtils.getUserInfo().getPhone());
                QIYuUserInfoBean wfAvatar = new QIYuUserInfoBean();
                wfAvatar.setKey("avatar");
                wfAvatar.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
                wfQiYuUserInfoBeanList.add(wfRealName);
                wfQiYuUserInfoBeanList.add(wfMobilePhone);
                wfQiYuUserInfoBeanList.add(wfAvatar);
                wfuserinfo.data = GsonUtil.toJson(wfQiYuUserInfoBeanList);
                Unicorn.setUserInfo(wfuserinfo, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ConsultSource source = new ConsultSource(null, "赏品详情", null);
                        source.isSendProductonRobot = true;
                        source.productDetail = getRewardDetail(rewardInfoBean);
                        Unicorn.openServiceActivity(context, "细胞客服", source);
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
                break;
            case "welfareReloadMsg":
                //刷新该网址
                agentWeb.getWebCreator().getWebView().reload();
                break;
            case "welfareHomeShareMsg":
                TrackUtils.trackEvent(context, "CellRewar_Share_Count");
                toShare(resultData);
                break;
            case "welfareOrderDetMsg":
                //网页端跳转到订单详情
                ToOrderDetailBean orderDetailBean =  GsonUtil.fromJson(resultData,ToOrderDetailBean.class);
                CommonOrderActivity.start8((Activity) context,orderDetailBean.getOrderId());
                break;
            case "welfarePayMsg":
                LogUtils.logDebug(JsBridge.class.getSimpleName(), resultData);
                H5PayBean h5PayBean = GsonUtil.fromJson(resultData,H5PayBean.class);
                SaveOrderDataBean bean = new SaveOrderDataBean();
                bean.setOrderId(h5PayBean.getOrderId());
                BusinessUtils.savePaymentInfo("cell_reward",GsonUtil.toJson(bean));
                //去支付
                if (h5PayBean.getType().equals("2")){
                    //alipay
                    alipay(h5PayBean.getData());
                } else {
                    //wechat_pay
                    WeChatResponseBean weChatResponseBean = GsonUtil.fromJson(h5PayBean.getData(),WeChatResponseBean.class);
                    wechatPay(weChatResponseBean);
                }
                break;
            case "welfareBoxPayMsg":
                LogUtils.logDebug("盒柜", resultData);
                BoxIdBean boxIdBean = GsonUtil.fromJson(resultData,BoxIdBean.class);
                List<String> boxIds = boxIdBean.getBoxIds();
                String allIds =  DurationUtils.join(boxIds);
                ConfirmBoxOrderActivity.start5(context,"from_box",allIds);
                break;
            case "welfareBoxDetShareMsg":
                TrackUtils.trackEvent(context, "Box_Share_Count_click");
                ShareCellRewardBean shareCellRewardBean = GsonUtil.fromJson(resultData, ShareCellRewardBean.class);
                if (shareCellRewardBean.getType().equals("1")) {
                    //去发布
                    //保存图片到本地
                    ImageSaver.saveImage(context, shareCellRewardBean.getImgUrl(), new ImageSaver.SaveCallback() {
                        @Override
                        public void onSaved(String filePath, Uri uri) {
                            PublishActivity.start(((Activity) context), "from_cell_reward_share",null,"","");
                        }
                    });
                }else if (shareCellRewardBean.getType().equals("2")){
                    //微信
                    cellRewardShare(shareCellRewardBean.getImgUrl(), SHARE_MEDIA.WEIXIN);
                }else if (shareCellRewardBean.getType().equals("3")){
                    //微信朋友圈
                    cellRewardShare(shareCellRewardBean.getImgUrl(),SHARE_MEDIA.WEIXIN_CIRCLE);
                }else if (shareCellRewardBean.getType().equals("4")){
                    //微博
                    cellRewardShare(shareCellRewardBean.getImgUrl(),SHARE_MEDIA.SINA);
                }else if (shareCellRewardBean.getType().equals("5")){
                    //qq
                    cellRewardShare(shareCellRewardBean.getImgUrl(),SHARE_MEDIA.QQ);
                }
                break;
        }
    }


    //该方法返回h5需要的token数据等
    @JavascriptInterface
    public String getUserInfo() {
        H5RequiredBean h5RequiredBean = new H5RequiredBean();
        h5RequiredBean.setToken(BusinessUtils.getToken());
        h5RequiredBean.setChannel(AppInfo.getChannel());
        h5RequiredBean.setAppScheme("android");
        h5RequiredBean.setAvers(AppInfo.getAppVersion());
        h5RequiredBean.setStatusBarHeight(""+(ImmersionBar.getStatusBarHeight((Activity) context)));
        h5RequiredBean.setTitleBarHeight(""+ DensityUtils.dipToPx(context,44.0F));
        return GsonUtil.toJson(h5RequiredBean);
    }

    private ProductDetail getProductDetail(GoodsInfoBean goodsInfoBean) {
        String url =  "";
        if (goodsInfoBean.getGoodsActivityCode()==3){
            url = "https://app.shop.example/share/#/shopGoods?id="+goodsInfoBean.getId()+ "&fromchannel=kefu&exhId="+goodsInfoBean.getExhibitionId();
        }else {
            url = "https://app.shop.example/share/#/shopGoods?id="+goodsInfoBean.getId()+ "&fromchannel=kefu";
        }
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setTitle(goodsInfoBean.getTitle())
                .setDesc(" ")
                .setPicture( BusinessUtils.firstImageUrl(goodsInfoBean.getIntroduceBean().getImages()))
                .setUrl(url)
                .setNote(getPriceText(goodsInfoBean))
                .setShow(1)
                .setAlwaysSend(true);
        return builder.build();
    }

    private ProductDetail getRewardDetail(RewardInfoBean rewardInfoBean) {
        String url =  "";
        if (rewardInfoBean.getType().equals("7")){
            url = AppConstants.activityDetailShareUrl + rewardInfoBean.getWid();
        }else {
            url = AppConstants.firstPrizeShareUrl + rewardInfoBean.getWid();
        }
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setTitle(rewardInfoBean.getTitle())
                .setDesc(" ")
                .setPicture( BusinessUtils.firstImageUrl(rewardInfoBean.getImgUrl()))
                .setUrl(url)
                .setNote("¥ "+rewardInfoBean.getPrice())
                .setShow(1)
                .setAlwaysSend(true);
        return builder.build();
    }

    private String getPriceText(GoodsInfoBean goodsInfoBean) {
        String price = "";
        String maxPrice = "";
        if (goodsInfoBean.isIsPreSale()) {
            //预售
            price = goodsInfoBean.getPreSaleMode().getDepositPrice();
            maxPrice = goodsInfoBean.getPreSaleMode().getMaxDepositPrice();
        } else {
            //普通商品
            price = goodsInfoBean.getSalePrice();
            maxPrice = goodsInfoBean.getMaxSalePrice();
        }
        if (price.equals(maxPrice)) {
            return "¥ " + price;
        } else {
            return "¥ " + price + "-" + maxPrice;
        }
    }

    private static final int SDK_PAY_FLAG = 100;
    private void alipay(String json) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(json, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端确认支付结果
                        checkingPayResult();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.show("正在处理中");
                        notifyH5(resultStatus);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.show("订单支付失败");
                        notifyH5(resultStatus);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtil.show("重复请求");
                        notifyH5(resultStatus);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("取消支付");
                        notifyH5(resultStatus);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.show("网络连接出错");
                        notifyH5(resultStatus);
                    }
                    break;
                }
            }
        }
    };

    private void checkingPayResult() {
        RequestCheckingPayResultBean requestBean = new RequestCheckingPayResultBean();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);
        requestBean.setOrderId(saveOrderDataBean.getOrderId());
        requestBean.setVerifyType("1");
        ApiClient apiClient = new ApiClient();
        apiClient.checkPayResult(requestBean, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                notifyH5("9000");
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
                notifyH5("4000");
            }
        });
    }
    private void notifyH5(String status) {
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);
        NotifyH5Bean bean = new NotifyH5Bean();
        bean.setOrderId(saveOrderDataBean.getOrderId());
        bean.setStatus(status);
        agentWeb.getJsAccessEntrace().quickCallJs("setPayStatus", GsonUtil.toJson(bean));
    }

    private void wechatPay(WeChatResponseBean weChatResponseBean) {
        PayReq req = new PayReq();
        req.appId = weChatResponseBean.getAppId();
        req.nonceStr = weChatResponseBean.getNonceStr();
        req.packageValue = weChatResponseBean.getPackageX();
        req.partnerId = weChatResponseBean.getPartnerId();
        req.prepayId = weChatResponseBean.getPrepayId();
        req.timeStamp = weChatResponseBean.getTimeStamp();
        req.sign = weChatResponseBean.getSign();
        WxApiHolder.getWxApi(context).sendReq(req);
    }

    private void cellRewardShare(String imgUrl, SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(context, imgUrl);//网络图片
        UMImage thumb =  new UMImage(context, imgUrl+"?x-oss-process=image/resize,m_fill,w_300,h_300");
        image.setThumb(thumb);
        ShareAction share = new ShareAction((Activity) context);
        //分享
        share.withMedia(image).setPlatform(shareMedia)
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
                        LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onError" + throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onCancel");
                        switch (share_media) {
                            default:
                                break;
                        }
                    }
                }).share();
    }

    private void setTaskBehavior(int type,String thirdId) {
        switch (type) {
            case 2:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 3:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 4:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 5:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 6:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 8:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 9:
                EventBusUtil.post(new EventMessageBean(160, ""));
                toOperate();
                break;
            case 10:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 11:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 13:
                agentWeb.getWebCreator().getWebView().reload();
                break;
            case 14:
                EventBusUtil.post(new EventMessageBean(162, ""));
                toOperate();
                break;
            case 15:
                EventBusUtil.post(new EventMessageBean(162, ""));
                toOperate();
                break;
            case 16:
                EventBusUtil.post(new EventMessageBean(162, ""));
                toOperate();
                break;
            case 20:
                WebActivity.start((Activity) context, "https://app.shop.example/share/#/invitefriends?token="+ BusinessUtils.getToken(),"邀请好友");
                break;
            case 21:
                agentWeb.getWebCreator().getWebView().reload();
                break;
            case 23:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 24:
                PublishActivity.start(((Activity) context), "from_daily",null,"","");
                break;
            case 25:
                EventBusUtil.post(new EventMessageBean(160, ""));
                toOperate();
                break;
            case 26:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 27:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 28:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 29:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 30:
                EventBusUtil.post(new EventMessageBean(199, ""));
                toOperate();
                break;
            case 1:
                PublishActivity.start(((Activity) context), "from_daily",null,"","");
                break;
            case 37:
                //本周出品
                SaleThisWeekActivity.launch(context,"",thirdId,"");
                break;
            case 38:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 39:
                EventBusUtil.post(new EventMessageBean(161, ""));
                toOperate();
                break;
            case 40:
                PublishActivity.start(((Activity) context), "from_daily",null,"","");
                break;
            case 41:
                CellRewardWebActivity.start(context, AppConstants.welfareIndexUrl);
                break;
            case 42:
                CellRewardWebActivity.start(context, AppConstants.welfareIndexUrl);
                break;
            case 43:
               DrawGoodsActivity.start(context);
                break;
            case 44:
                //发布时携带话题
                Map<String, String> map = new HashMap<>();
                map.put("id", thirdId);
                ApiClient apiClient = new ApiClient();
                apiClient.getTopicDetail(map, new BaseNetCallBack<TopicDetailResponseBean>() {
                    @Override
                    public void onSuccess(TopicDetailResponseBean data) {
                        PublishActivity.start((Activity) context, "from_topic_detail", null, thirdId, data.getTitle());
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError error) {

                    }
                });
                break;
            default:
                break;
        }
    }

    private void toOperate() {
        EventBusUtil.post(new EventMessageBean(208, ""));
    }

    private void toShare(String resultData) {
        BusinessUtils.showShareSheet((FragmentActivity) context, new BusinessUtils.ShareCallback() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                switch (shareMedia) {
                    case QQ:
                        if (!AppInstallUtil.isQqInstalled(context)) {
                            ToastUtil.show("您还没有安装QQ客户端哦");
                            return;
                        }
                        break;
                    case WEIXIN_CIRCLE:
                    case WEIXIN:
                        if (!AppInstallUtil.isWeixinInstalled(context)) {
                            ToastUtil.show("您还没有安装微信客户端哦");
                            return;
                        }
                        break;
                }
                //解析jsion 获取网址内容
                ShareWfBean shareWfBean = GsonUtil.fromJson(resultData, ShareWfBean.class);
                String shareUrl = shareWfBean.getShareUrl();
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareWfBean.getTitle());//标题
                web.setThumb(new UMImage(context, BusinessUtils.toImageUrl(shareWfBean.getImgUrl())));  //缩略图
                web.setDescription(shareWfBean.getDesc());//描述
                ShareAction share = new ShareAction((Activity) context);
                share.withMedia(web).setPlatform(shareMedia)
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
                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onError" + throwable.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onCancel");
                                switch (share_media) {
                                    default:
                                        break;
                                }
                            }
                        }).share();
            }
        });
    }

    private void toInviteShare() {
        BusinessUtils.showShareSheet((FragmentActivity) context, new BusinessUtils.ShareCallback() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                switch (shareMedia) {
                    case QQ:
                        if (!AppInstallUtil.isQqInstalled(context)) {
                            ToastUtil.show("您还没有安装QQ客户端哦");
                            return;
                        }
                        break;
                    case WEIXIN_CIRCLE:
                    case WEIXIN:
                        if (!AppInstallUtil.isWeixinInstalled(context)) {
                            ToastUtil.show("您还没有安装微信客户端哦");
                            return;
                        }
                        break;
                }
                //获取邀请分享的配置
                ApiClient client = new ApiClient();
                client.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
                    @Override
                    public void onSuccess(ConfigInfoBean data) {
                        String tempUrl = "https://app.shop.example/share/#/inviteCode?userId=" + BusinessUtils.getUserInfo().getId();
                        UMWeb web = new UMWeb(tempUrl);
                        web.setTitle(data.getInvitationShareTitle());//标题
                        web.setThumb(new UMImage(context, BusinessUtils.toImageUrl(data.getInvitationShareImage())));  //缩略图
                        web.setDescription(data.getInvitationShareSubTitle());//描述
                        ShareAction share = new ShareAction((Activity) context);
                        share.withMedia(web).setPlatform(shareMedia)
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
                                        LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onError" + throwable.toString());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        LogUtils.logDebug(MyInviteCodeActivity.class.getSimpleName(), "onCancel");
                                        switch (share_media) {
                                            default:
                                                break;
                                        }
                                    }
                                }).share();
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
    }

    private static String getMimeType(String filePath) {
        //获取多媒体文件信息
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                retriever.setDataSource(filePath);
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }


    private String[] imageUrls;
    public JsBridge(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }
    /**
     * 预览图片，从点击的那张开始
     */
    @JavascriptInterface
    public void openImage(String image) {
        List<ImageInfo> imageList = new ArrayList<>();
        List<String> imageUrlList =new ArrayList<>();
        int currentIndex =0;
        for (int i = 0; i < imageUrls.length; i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageUrlList.add(BusinessUtils.addWatermark(imageUrls[i]));
            imageInfo.setThumbnailUrl(imageUrls[i]);
            imageInfo.setOriginUrl(imageUrls[i]);
            imageList.add(imageInfo);
            if (image.equals(imageUrls[i])) {
                currentIndex = i;
            }
        }
        ImagePreviewUtil.show(context, currentIndex, imageUrlList, imageList,true);

    }


}
