/*
 * Static business helpers shared by the feed, mall and profile screens, most of them working over
 * the default MMKV instance: it holds the login token, the cached user info as JSON, pending
 * payment data and remembered tab or shop selections. Network helpers (user info, follow, praise,
 * banner clicks, post details, order goods) call ApiClient or the Retrofit service and report back
 * through the small callback interfaces at the end. View binders set text, colours, badges and
 * visibility directly on the views passed in. Image keys from the backend pass through toImageUrl
 * before loading, and OSS uploads run one file at a time with their results posted to the main
 * thread.
 */
package app.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.daily.DailyActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.DrawGoodsActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.OrderRelatedGoodsBean;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.entity.PraiseRequestBean;
import com.cynevik.cell.entity.PublishDynamicRelatedGoodsBean;
import com.cynevik.cell.entity.SystemNotificationResponseBean;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.BaseNetObserver;
import com.cynevik.cell.network.base.BaseResponse;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import app.cell.core.config.PrefKeys;
import app.common.util.DateUtils2;
import app.common.util.TimeUtils;
import app.common.util.YsfOptionsHolder;
import app.image.ImageLoader;
import app.jpush.JPushRouter;
import app.network.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务工具类: login state, stored selections and payment data (MMKV), image URLs, sharing,
 * follow / like requests, banners and the small view bindings the feed and mall screens share.
 */
public final class BusinessUtils {

    /** Host that image keys returned by the backend are relative to */
    public static final String IMAGE_HOST = "https://img1.media-host.example/";

    /**
     * Defaults for the OSS client and the upload bucket; createOss and putObject let the system
     * properties cell.oss.endpoint and cell.oss.bucket replace the endpoint and the bucket, while
     * the key pair always comes from these constants.
     */
    private static final String OSS_ENDPOINT = "https://oss-accelerate.aliyuncs.com/";
    private static final String OSS_ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    private static final String OSS_BUCKET_NAME = "YOUR_BUCKET_NAME";

    /**
     * Keys in the default MMKV instance. Each getter below supplies its own default when a key is
     * missing, so an empty store reads as logged out with nothing selected, no pending order and
     * zero counters.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PAYMENT_TYPE = "payment_type";
    private static final String KEY_PAYMENT_ORDER_JSON = "payment_order_json";
    private static final String KEY_CANCEL_PAY = "cancel_pay";
    private static final String KEY_VISITOR_ENTER = "visitor_enter";
    private static final String KEY_COMMUNITY_SELECTED = "community_selected";
    private static final String KEY_FIND_SELECTED = "find_selected";
    private static final String KEY_INFO_SELECTED = "info_selected";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_GOODS_DATA = "goods_data";
    private static final String KEY_RECEIVE_COUPON = "receive_coupon";
    private static final String KEY_UNRECEIVED_COUPON = "unreceived_coupon";
    private static final String KEY_PUBLISH_RELATED_GOODS = "publish_related_goods";
    private static final String KEY_TOKEN_EXPIRED_COUNT = "token_expired_count";
    private static final String KEY_POP_WINDOW_AD_TIME = "pop_window_ad_time";
    private static final String KEY_LOGGED_POP_AD_TIME = "logged_pop_ad_time";
    private static final String KEY_MAIN_FOLLOW_COMMENT_NUM = "main_follow_comment_num";
    /**
     * Combined with a payment type by saveCache, so type "2" is stored under "cache_2".
     */
    private static final String KEY_CACHE_PREFIX = "cache_";

    /** Praise types of PraiseRequestBean */
    private static final String PRAISE_TYPE_DYNAMIC = "1";
    /**
     * Sent as the type of a PraiseRequestBean together with the id of the liked item;
     * praiseComment picks between these two by the comment's item type.
     */
    private static final String PRAISE_TYPE_COMMENT = "2";
    private static final String PRAISE_TYPE_REPLY = "3";

    /**
     * Throwing here also stops creation through reflection, so the class stays a holder of static
     * methods only.
     */
    private BusinessUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static MMKV kv() {
        // Looked up on every call instead of being kept in a field, so every helper that reads or
        // writes state needs MMKV to have been initialised first.
        return MMKV.defaultMMKV();
    }

    // ---------------------------------------------------------------- login state

    public static String getToken() {
        // A missing token reads as the empty string, which isLoggedIn treats as logged out.
        return kv().decodeString(PrefKeys.TOKEN, "");
    }

    public static void saveToken(String token) {
        kv().encode(PrefKeys.TOKEN, token);
    }

    public static boolean isLoggedIn() {
        // Only the presence of a token counts; the IS_LOGIN flag written by clearLoginInfo is not
        // consulted here.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 当前用户信息, as stored by saveUserInfo; null before the first fetch.
     */
    public static UserInfoBean getUserInfo() {
        String json = kv().decodeString(KEY_USER_INFO, "");
        // An empty or missing entry yields null instead of a bean, so every caller must check for
        // null before reading fields.
        return TextUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, UserInfoBean.class);
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        // Replaces the whole stored JSON; fetchUserInfo and updateBackImage both write through
        // here.
        kv().encode(KEY_USER_INFO, GsonUtil.toJson(userInfo));
    }

    /**
     * Fetches the user info, stores it and hands it to the callback.
     */
    public static void fetchUserInfo(final UserInfoCallback callback) {
        // Only a successful response is stored and reported; on failure or empty data the callback
        // is never invoked, so callers get no signal in those cases.
        new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                // Saved before the callback runs, so code inside the callback that reads
                // getUserInfo already sees the new data.
                saveUserInfo(data);
                callback.onUserInfo(data);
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
     * After the profile is completed: refresh the stored user info, then open the main screen.
     */
    public static void loadUserAndNavigate(final BaseMvvmActivity activity) {
        // The main screen opens only after the user info arrives; if the request fails the
        // activity stays where it is.
        fetchUserInfo(data -> {
            // finish removes the current screen, so going back from the main screen does not
            // return to it.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    /**
     * 清除登录信息: token, user info and the login flag.
     */
    public static void clearLoginInfo() {
        kv().removeValueForKey(PrefKeys.TOKEN);
        kv().removeValueForKey(KEY_USER_INFO);
        // The login flag is written as false rather than removed, unlike the token and the user
        // info.
        kv().encode(PrefKeys.IS_LOGIN, false);
    }

    public static void logout() {
        // Only local login data is cleared; no request is sent to the server, and other stored
        // selections and payment data remain.
        clearLoginInfo();
    }

    public static int getTokenExpiredCount() {
        // Zero when never set; this class only stores the number it is given and does not count by
        // itself.
        return kv().decodeInt(KEY_TOKEN_EXPIRED_COUNT, 0);
    }

    public static void setTokenExpiredCount(int count) {
        kv().encode(KEY_TOKEN_EXPIRED_COUNT, count);
    }

    public static void saveExpiredCount(int count) {
        setTokenExpiredCount(count);
    }

    public static boolean isVisitorEnter() {
        // False by default, so a fresh install is not treated as a visitor until
        // saveVisitorEnter(true) is called.
        return kv().decodeBool(KEY_VISITOR_ENTER, false);
    }

    public static void saveVisitorEnter(boolean visitorEnter) {
        kv().encode(KEY_VISITOR_ENTER, visitorEnter);
    }

    // ---------------------------------------------------------------- payment

    /**
     * 保存待支付订单: type is one of the PaymentBean types, orderJson the order as JSON.
     */
    public static void savePaymentInfo(String type, String orderJson) {
        // Both keys are overwritten together, so a later call replaces the pending order of any
        // type.
        kv().encode(KEY_PAYMENT_TYPE, type);
        kv().encode(KEY_PAYMENT_ORDER_JSON, orderJson);
    }

    public static PaymentBean getPaymentInfo() {
        // Always a new bean, never null; with nothing saved both fields are the empty string, so
        // callers test for emptiness rather than null.
        PaymentBean bean = new PaymentBean();
        bean.setType(kv().decodeString(KEY_PAYMENT_TYPE, ""));
        bean.setOrderJson(kv().decodeString(KEY_PAYMENT_ORDER_JSON, ""));
        return bean;
    }

    public static PaymentBean getPaymentBean() {
        // Reads the same two keys as getPaymentInfo and also builds a new bean on each call.
        return getPaymentInfo();
    }

    /**
     * Same store as savePaymentInfo: the order is cached under its type.
     */
    public static void saveCache(String type, String orderJson) {
        savePaymentInfo(type, orderJson);
        // Besides the shared payment keys, the JSON is also kept under the per-type key, so orders
        // of different types do not overwrite each other there.
        kv().encode(KEY_CACHE_PREFIX + type, orderJson);
    }

    /**
     * The cancel-pay flag makes the next resumed screen open the order list.
     */
    public static void saveCancelPay(boolean cancelPay) {
        // Stays set until something saves false again; reading it with isCancelPay does not clear
        // it.
        kv().encode(KEY_CANCEL_PAY, cancelPay);
    }

    public static boolean isCancelPay() {
        return kv().decodeBool(KEY_CANCEL_PAY, false);
    }

    public static void saveGoodsData(OrderDetailResponseBean goodsData) {
        // Stored as JSON and read back by getGoodsData; a later call replaces the earlier order.
        kv().encode(KEY_GOODS_DATA, GsonUtil.toJson(goodsData));
    }

    public static OrderDetailResponseBean getGoodsData() {
        return GsonUtil.fromJson(kv().decodeString(KEY_GOODS_DATA, ""), OrderDetailResponseBean.class);
    }

    // ---------------------------------------------------------------- stored selections

    public static void saveCommunitySelected(String tabName) {
        // The tab name is kept as given; getCurrentTabName reads the same key.
        kv().encode(KEY_COMMUNITY_SELECTED, tabName);
    }

    public static String getCommunitySelected() {
        return kv().decodeString(KEY_COMMUNITY_SELECTED, "");
    }

    /**
     * 社区当前标签 (the same value as getCommunitySelected)
     */
    public static String getCurrentTabName() {
        return getCommunitySelected();
    }

    public static void saveFindSelected(String position) {
        // Position is stored as a string, and an unset value reads as the empty string rather than
        // "0".
        kv().encode(KEY_FIND_SELECTED, position);
    }

    public static String getFindSelected() {
        return kv().decodeString(KEY_FIND_SELECTED, "");
    }

    public static void saveInfoSelected(String position) {
        kv().encode(KEY_INFO_SELECTED, position);
    }

    public static String getInfoSelected() {
        return kv().decodeString(KEY_INFO_SELECTED, "");
    }

    public static void saveStoreId(String storeId) {
        kv().encode(KEY_STORE_ID, storeId);
    }

    /**
     * The shop the customer-service chat was opened for ("进店" opens it).
     */
    public static void setServiceShopId(String shopId) {
        // The shop id shares KEY_STORE_ID with saveStoreId, so getStoreId returns whichever was
        // written last.
        saveStoreId(shopId);
    }

    public static String getStoreId() {
        return kv().decodeString(KEY_STORE_ID, "");
    }

    public static void saveReceiveCoupon(boolean receiveCoupon) {
        kv().encode(KEY_RECEIVE_COUPON, receiveCoupon);
    }

    public static boolean isReceiveCoupon() {
        // False until saveReceiveCoupon(true) is called.
        return kv().decodeBool(KEY_RECEIVE_COUPON, false);
    }

    public static void saveUnreceivedCoupon(String couponId) {
        // This class only writes this key; it offers no getter for it.
        kv().encode(KEY_UNRECEIVED_COUPON, couponId);
    }

    /**
     * The goods a new post is linked to (a JSON list of PublishDynamicRelatedGoodsBean, read by the
     * publish screen).
     */
    public static void savePublishRelatedGoodsId(String goods) {
        // Overwritten as a whole each time; fetchRelatedGoods writes here before opening the
        // publish screen.
        kv().encode(KEY_PUBLISH_RELATED_GOODS, goods);
    }

    public static String getPublishRelatedGoodsId() {
        return kv().decodeString(KEY_PUBLISH_RELATED_GOODS, "");
    }

    public static long getPopWindowAdTime() {
        // Zero when never set; the value is whatever time the caller passes to setPopWindowAdTime.
        return kv().decodeLong(KEY_POP_WINDOW_AD_TIME, 0);
    }

    public static void setPopWindowAdTime(long time) {
        kv().encode(KEY_POP_WINDOW_AD_TIME, time);
    }

    public static long getLoggedPopAdTime() {
        // A separate key from the pop-window ad time; zero when never set.
        return kv().decodeLong(KEY_LOGGED_POP_AD_TIME, 0);
    }

    public static void setLoggedPopAdTime(long time) {
        kv().encode(KEY_LOGGED_POP_AD_TIME, time);
    }

    public static int getMainFollowCommentNum() {
        // Zero when never set; this class only reads and resets the number and never raises it.
        return kv().decodeInt(KEY_MAIN_FOLLOW_COMMENT_NUM, 0);
    }

    public static void resetMainFollowCommentNum() {
        kv().encode(KEY_MAIN_FOLLOW_COMMENT_NUM, 0);
    }

    // ---------------------------------------------------------------- image URLs

    /**
     * 图片全路径: a key relative to the image host (setting cell.image.host, default IMAGE_HOST);
     * full URLs and empty values are returned as they are.
     */
    public static String toImageUrl(String path) {
        // Anything starting with http, including https, already counts as a full URL; null and
        // empty values come back as they came.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // The host is read on every call, so a system property set at runtime takes effect at
        // once. Example: key "a/b.jpg" becomes host + "a/b.jpg", so the host has to end in a
        // slash.
        return System.getProperty("cell.image.host", IMAGE_HOST) + path;
    }

    public static String getImageUrl(String path) {
        return toImageUrl(path);
    }

    public static String buildImageUrl(String path) {
        return toImageUrl(path);
    }

    public static String toAvatarUrl(String path) {
        return toImageUrl(path);
    }

    /**
     * 第一张图片: images is a comma-separated list of keys.
     */
    public static String firstImageUrl(String images) {
        if (TextUtils.isEmpty(images)) {
            return images;
        }
        // Only the first comma-separated key is used, trimmed of spaces: "x.jpg, y.jpg" gives
        // toImageUrl("x.jpg").
        return toImageUrl(images.split(",")[0].trim());
    }

    public static String getFirstImageUrl(String images) {
        return firstImageUrl(images);
    }

    public static String getPictureUrl(String images) {
        return firstImageUrl(images);
    }

    /**
     * 图片水印 (OSS image processing: the app name in the lower right corner)
     */
    public static String addWatermark(String path) {
        // The fixed text is encoded by base64Url so it can sit in the query string; g_se with x_10
        // and y_10 places it in the lower right corner, offset by 10 on each axis.
        return toImageUrl(path) + "?x-oss-process=image/watermark,text_" + base64Url("细胞") + ",g_se,x_10,y_10";
    }

    /**
     * 图片水印 with the poster's id; the text size follows the image width.
     */
    public static String addWatermarkWithCellId(String path, String width, String text) {
        // The size scales with the picture width: width "1080" gives 1080 / 30 = 36, while "300",
        // "0" or text that does not parse all give the minimum of 12.
        int size = Math.max(12, parseInt(width) / 30);
        return toImageUrl(path) + "?x-oss-process=image/watermark,text_" + base64Url(text)
                + ",size_" + size + ",g_se,x_10,y_10";
    }

    private static String base64Url(String text) {
        // UTF-8 bytes in URL-safe Base64; NO_WRAP and NO_PADDING keep line breaks and '=' out of
        // the result, so nothing in it needs escaping in a URL.
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    /**
     * Sizes the image view to the picture's ratio at the view's current width (the picture's own
     * width before layout) and returns the shown size as "width,height".
     */
    public static String applyImageRatio(String width, String height, ImageView imageView) {
        int imageWidth = parseInt(width);
        int imageHeight = parseInt(height);
        // An explicit positive layout width wins; otherwise the measured width is used, which is 0
        // before the first layout pass.
        int viewWidth = imageView.getLayoutParams() != null && imageView.getLayoutParams().width > 0
                ? imageView.getLayoutParams().width : imageView.getWidth();
        int shownWidth = viewWidth > 0 ? viewWidth : imageWidth;
        // Integer arithmetic: a 1000×500 picture in a 720-wide view gives 720 × 500 / 1000 = 360.
        // An unknown picture width gives height 0 instead of dividing by zero.
        int shownHeight = imageWidth > 0 ? shownWidth * imageHeight / imageWidth : 0;
        // The view is resized only when both picture sizes and the view width are known. Before
        // layout it keeps its height, and the returned string reports the picture's own size, e.g.
        // "1000,500".
        if (imageWidth > 0 && imageHeight > 0 && viewWidth > 0 && imageView.getLayoutParams() != null) {
            imageView.getLayoutParams().height = shownHeight;
            // Passing the same params object back makes the view request a new layout with the
            // changed height.
            imageView.setLayoutParams(imageView.getLayoutParams());
        }
        return shownWidth + "," + shownHeight;
    }

    /**
     * The path of a picked file: the compressed copy, the Android Q copy, or the original.
     */
    public static String getMediaPath(LocalMedia media) {
        // The compressed path counts only when the media is marked compressed and the path is
        // present; the copy made for Android Q scoped storage comes next, then the original path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Avatars and white-bordered images resolve their key through toImageUrl; the logo,
        // rounded and grey-bordered loaders pass url on unchanged.
        ImageLoader.loadUrlCircle(toImageUrl(url), imageView);
    }

    public static void loadLogo(Context context, String url, ImageView imageView) {
        ImageLoader.loadUrlRounded(context, url, imageView, 4);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadUrlRounded(context, url, imageView, 4);
    }

    public static void loadRoundedImageWhite(Context context, String url, ImageView imageView) {
        ImageLoader.loadBorderedImage(context, toImageUrl(url), imageView, 4, 1, Color.WHITE, 0);
    }

    public static void loadRoundedImageGray(Context context, String url, ImageView imageView) {
        ImageLoader.loadBorderedImage(context, url, imageView, 4, 1, Color.parseColor("#EEEEEE"), 0);
    }

    // ---------------------------------------------------------------- small view bindings

    /**
     * 认证标识: expert 1 shows the gold badge, else hotshot "1" the red badge, else none.
     */
    public static void setExpertBadge(int expert, String hotshot, ImageView badgeView) {
        if (expert == 1) {
            // expert is checked first, so a user who is both expert and hotshot gets only the gold
            // badge.
            badgeView.setImageDrawable(badge(Color.parseColor("#FFB400")));
            badgeView.setVisibility(View.VISIBLE);
        } else if ("1".equals(hotshot)) {
            badgeView.setImageDrawable(badge(Color.parseColor("#F02F8B")));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    public static void setExpertBadgeWithText(int expert, String hotshot, ImageView badgeView, TextView badgeText) {
        // The text goes through the same order of checks as the icon, so badge and label always
        // agree.
        setExpertBadge(expert, hotshot, badgeView);
        if (expert == 1) {
            badgeText.setText("达人");
            badgeText.setVisibility(View.VISIBLE);
        } else if ("1".equals(hotshot)) {
            badgeText.setText("红人");
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    private static GradientDrawable badge(int color) {
        // A fresh 36×36 oval of one colour on each call, used for both badges and gender marks, so
        // no two views share a drawable.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(36, 36);
        return drawable;
    }

    /**
     * 性别图标: 0 男 (blue), 1 女 (pink), anything else hides it.
     */
    public static void setGenderIcon(int gender, ImageView genderView) {
        if (gender == 0 || gender == 1) {
            // 0 and 1 are the only values shown; for example 2 or -1 hide the view instead of
            // getting a colour.
            genderView.setImageDrawable(badge(gender == 0 ? Color.parseColor("#3D7EFF") : Color.parseColor("#F02F8B")));
            genderView.setVisibility(View.VISIBLE);
        } else {
            genderView.setVisibility(View.GONE);
        }
    }

    /**
     * True for gender 0 (男): EditInfoActivity shows "男" when this is true.
     */
    public static boolean isFemale(int gender) {
        return gender == 0;
    }

    /**
     * Content type 0 is a picture post (no play icon).
     */
    public static boolean isTypeNone(int contentType) {
        return contentType == 0;
    }

    /**
     * 关注状态: 0 已关注, 1 回关 (they follow me), 2 互相关注, 3 未关注. True while I follow them.
     */
    public static boolean canFollow(int followStatus) {
        return followStatus == 0 || followStatus == 2;
    }

    private static String followText(int followStatus) {
        // Status 3 and any unknown value share the plain 关注 label.
        switch (followStatus) {
            case 0:
                return "已关注";
            case 1:
                return "回关";
            case 2:
                return "互相关注";
            default:
                return "关注";
        }
    }

    /**
     * 关注按钮 (dark page style): followed states grey, others pink.
     */
    public static void setFollowButtonDark(int followStatus, TextView button) {
        button.setText(followText(followStatus));
        // Example: status 1 (回关) is not a following state, so the button shows white text on the
        // pink background.
        button.setTextColor(canFollow(followStatus) ? Color.parseColor("#999999") : Color.WHITE);
        button.setBackgroundResource(canFollow(followStatus) ? R.drawable.shape20dp999 : R.drawable.shape20dpf02f8b);
    }

    /**
     * 关注按钮 (light page style)
     */
    public static void setFollowButtonLight(int followStatus, TextView button) {
        button.setText(followText(followStatus));
        button.setTextColor(canFollow(followStatus) ? Color.parseColor("#999999") : Color.WHITE);
        // Same texts and colours as the dark style; only the background of the followed states
        // differs.
        button.setBackgroundResource(canFollow(followStatus) ? R.drawable.shape20dp_white1 : R.drawable.shape20dpf02f8b);
    }

    public static void showFollowStatus(int followStatus, TextView button) {
        // Uses the dark style; pages with a light background call setFollowButtonLight directly.
        setFollowButtonDark(followStatus, button);
    }

    /**
     * Liked shows the last frame of the like animation, not liked the first.
     */
    public static void setLikeAnimation(boolean praised, LottieAnimationView likeView) {
        // Jumps straight to a frame without playing, so rebinding a recycled row does not animate.
        likeView.setProgress(praised ? 1f : 0f);
    }

    public static void setLikeCountText(int count, TextView textView) {
        // The count is passed as a string because DateUtils2.formatCount takes one; comment and
        // share counts below are formatted the same way.
        textView.setText(DateUtils2.formatCount(count + ""));
    }

    public static void showPraiseNum(int count, TextView textView) {
        setLikeCountText(count, textView);
    }

    public static void setCommentCountText(int count, TextView textView) {
        textView.setText(DateUtils2.formatCount(count + ""));
    }

    public static void setShareCountText(int count, TextView textView) {
        textView.setText(DateUtils2.formatCount(count + ""));
    }

    public static void setTimeAndAddress(long createTime, String address, TextView textView) {
        String time = TimeUtils.formatTime(createTime);
        // Without an address only the formatted time shows; otherwise the two are joined with " ·
        // ".
        textView.setText(TextUtils.isEmpty(address) ? time : time + " · " + address);
    }

    /**
     * 抽签状态: 2 已提醒, 3 提醒我, 4 立即登记, 5 已登记, 6 待公布, 7 未中签, 8/9 立即购买, other 已结束.
     * The list shows the short form of the waiting states.
     */
    public static void setDrawStatusText(int limitStatus, TextView statusView, String fromType) {
        String text;
        switch (limitStatus) {
            // State 1 shows 即将开始; 0, 10 and any other value fall through to 已结束.
            case 1:
                text = "即将开始";
                break;
            case 2:
                text = "已提醒";
                break;
            case 3:
                text = "提醒我";
                break;
            case 4:
                text = "立即登记";
                break;
            case 5:
                text = "已登记";
                break;
            case 6:
                // Only state 6 depends on fromType: the draw list shows 待公布, every other caller
                // 等待公布结果.
                text = "from_draw_list".equals(fromType) ? "待公布" : "等待公布结果";
                break;
            case 7:
                text = "未中签";
                break;
            case 8:
            case 9:
                text = "立即购买";
                break;
            default:
                text = "已结束";
                break;
        }
        statusView.setText(text);
    }

    public static void showLimitStatus(int limitStatus, TextView statusView, String fromType) {
        setDrawStatusText(limitStatus, statusView, fromType);
    }

    /**
     * 优惠券面额: type 2 is a discount ("8.5折"), any other type an amount ("¥10").
     */
    public static void showCouponPrice(int couponType, TextView unitBefore, TextView unitAfter, TextView priceView,
                                       String discount, double amount) {
        // Type 2 shows the discount string as given plus a trailing 折; every other type shows a
        // leading ¥ and the amount, e.g. 10.0 as "¥10".
        if (couponType == 2) {
            unitBefore.setVisibility(View.GONE);
            unitAfter.setText("折");
            unitAfter.setVisibility(View.VISIBLE);
            priceView.setText(discount);
        } else {
            unitBefore.setText("¥");
            unitBefore.setVisibility(View.VISIBLE);
            unitAfter.setVisibility(View.GONE);
            priceView.setText(formatAmount(amount));
        }
    }

    public static void showRuleText(String rule, TextView ruleView) {
        // An empty rule hides the view; otherwise it is set and shown, so a recycled row never
        // shows an empty rule box.
        if (TextUtils.isEmpty(rule)) {
            ruleView.setVisibility(View.GONE);
        } else {
            ruleView.setText(rule);
            ruleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商品标签: limited icon, discount text, picture label and the hand price; the tag row hides
     * when none of them shows.
     */
    public static void showGoodsLabels(MallGoodsBean item, ImageView limitView, TextView discountView, ImageView labelView,
                                       LinearLayout handPriceLayout, TextView handPriceView, LinearLayout tagLayout) {
        limitView.setVisibility(item.isLimitGoods() ? View.VISIBLE : View.GONE);
        // The discount text needs both the discount flag and a non-empty description.
        boolean discount = item.isDiscountGoods() && !TextUtils.isEmpty(item.getDiscountDesc());
        discountView.setVisibility(discount ? View.VISIBLE : View.GONE);
        if (discount) {
            discountView.setText(item.getDiscountDesc());
        }
        boolean label = !TextUtils.isEmpty(item.getPictureLabel());
        labelView.setVisibility(label ? View.VISIBLE : View.GONE);
        if (label) {
            ImageLoader.loadUrlPlain(toImageUrl(item.getPictureLabel()), labelView);
        }
        // The hand price depends on the discount flag alone and is not counted for the tag row: a
        // discount goods without a description shows its hand price while the tag row stays hidden
        // unless the goods is limited or labelled.
        handPriceLayout.setVisibility(item.isDiscountGoods() ? View.VISIBLE : View.GONE);
        if (item.isDiscountGoods()) {
            handPriceView.setText(formatAmount(item.getDiscountSalePrice()));
        }
        tagLayout.setVisibility(item.isLimitGoods() || discount || label ? View.VISIBLE : View.GONE);
    }

    public static void bindGoodsTags(MallGoodsBean item, ImageView limitView, TextView discountView, ImageView labelView,
                                     LinearLayout handPriceLayout, TextView handPriceView, LinearLayout tagLayout) {
        showGoodsLabels(item, limitView, discountView, labelView, handPriceLayout, handPriceView, tagLayout);
    }

    /**
     * 投票与话题: the vote box shows the options with their counts (marking the one voted for), and
     * the topic text opens the topic, except on the topic's own page.
     */
    public static void bindVoteView(DynamicListBean bean, com.telroro.library.vote.VoteView voteView,
                                    TextView topicView, String fromType) {
        List<DynamicListBean.VoteBean> votes = bean.getVoteList();
        if (votes == null || votes.isEmpty()) {
            voteView.setVisibility(View.GONE);
        } else {
            // LinkedHashMap keeps the options in list order when they are handed to initVote.
            LinkedHashMap<String, Integer> options = new LinkedHashMap<>();
            int votedIndex = -1;
            for (int i = 0; i < votes.size(); i++) {
                options.put(votes.get(i).getOptions(), votes.get(i).getNum());
                // If several options are marked, the last one wins; -1 means no vote, and initVote
                // then gets false for the voted flag.
                if (votes.get(i).isAcceded()) {
                    votedIndex = i;
                }
            }
            voteView.setVisibility(View.VISIBLE);
            voteView.initVote(options, votedIndex >= 0, votedIndex);
        }
        // With no topic the view hides and the click listener is not replaced.
        if (TextUtils.isEmpty(bean.getTopicName())) {
            topicView.setVisibility(View.GONE);
            return;
        }
        topicView.setVisibility(View.VISIBLE);
        topicView.setText("#" + bean.getTopicName());
        topicView.setOnClickListener(v -> {
            // The check runs at click time: on the topic's own page, or when the view's context is
            // not an Activity, the tap does nothing.
            if (!"from_topic_detail".equals(fromType) && v.getContext() instanceof Activity) {
                TopicDetailActivity.start((Activity) v.getContext(), String.valueOf(bean.getTopicId()));
            }
        });
    }

    public static void initImmersionBar(Activity activity, View titleView) {
        // titleBar has ImmersionBar pad the title view for the status bar; the status bar gets
        // dark icons, and this variant also makes the navigation bar white.
        ImmersionBar.with(activity).titleBar(titleView).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white).init();
    }

    public static void initImmersionBarNoNav(Activity activity, View titleView) {
        // Same status-bar setup, but the navigation bar is left as it is.
        ImmersionBar.with(activity).titleBar(titleView).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The image pager is the shared element of the picture-detail transition.
     */
    public static void setupSharedElementTransition(Activity activity, View sharedView) {
        // Shared-element transitions pair views by name, so the view on the launching screen has
        // to carry the same "share_image" name.
        ViewCompat.setTransitionName(sharedView, "share_image");
        // The enter transition waits until a runnable posted to the shared view runs, so it starts
        // only once the view is in place; without the post it would stay postponed.
        ActivityCompat.postponeEnterTransition(activity);
        sharedView.post(() -> ActivityCompat.startPostponedEnterTransition(activity));
    }

    // ---------------------------------------------------------------- banners and page jumps

    /**
     * 页面跳转 by the backend's jump type: 1 动态 (image detail or video by its content type), 2 资讯,
     * 3 抽签详情, 4 商品, 6 金币转盘, 7 话题 (when the id is not blank), 8 H5 page, 10 / 11 / 15 post
     * event codes 199 / 161 / 160, 12 抽签列表, 14 店铺, 16 邀请好友, 17 本周特卖; skipPage is the url,
     * id or group code. Other types do nothing.
     */
    public static void jumpToPage(Activity activity, int type, String skipPage, String title) {
        switch (type) {
            case 1:
                // Type 1 needs the post's content type, so it loads the post first and chooses the
                // screen in the callback; on failure the server's description is shown as a toast,
                // and empty data opens nothing.
                new ApiClient().getDynamicDetail(java.util.Collections.singletonMap("dynamicId", skipPage), new BaseNetCallBack<DynamicListBean>() {
                    @Override
                    public void onSuccess(DynamicListBean data) {
                        // Content type 0 (pictures) opens the image viewer by id; any other type
                        // hands the whole bean as JSON to the video screen.
                        if (data.getContentType() == 0) {
                            ImageDetailActivity.start(activity, skipPage, "from_banner");
                            return;
                        }
                        android.os.Bundle bundle = new android.os.Bundle();
                        bundle.putString("fromType", "from_banner");
                        bundle.putString("jsonData", GsonUtil.toJson(data));
                        TikTok1Activity.launch(activity, bundle);
                    }

                    @Override
                    public void onFailure(HttpError error) {
                        app.common.util.ToastUtil.show(error.description);
                    }

                    @Override
                    public void onEmptyData() {
                    }
                });
                break;
            case 2:
                InfoDetailActivity.start(activity, skipPage);
                break;
            case 3:
                SellDetailActivity.start4(activity, skipPage);
                break;
            case 4:
                GoodsDetailActivity.launch(activity, skipPage);
                break;
            case 6:
                DailyActivity.openGoldDial(activity, "from_mall");
                break;
            case 7:
                // A blank or whitespace-only id opens nothing.
                if (!app.common.util.StringUtils.isTrimmedEmpty(skipPage)) {
                    TopicDetailActivity.start(activity, skipPage);
                }
                break;
            case 8:
                WebActivity.start(activity, skipPage, title);
                break;
            case 10:
            case 11:
            case 15:
                // Only an event is posted: code 199 for type 10, 161 for 11 and 160 for 15; what
                // happens next is left to its subscribers.
                app.event.EventBusUtil.post(new com.cynevik.cell.event.EventMessageBean(type == 10 ? 199 : type == 11 ? 161 : 160, ""));
                break;
            case 12:
                DrawGoodsActivity.start(activity);
                break;
            case 14:
                StoreDetailActivity.startStoreDetail(activity, skipPage);
                break;
            case 16:
                // The current token is added to the page address; without a login it is the empty
                // string.
                WebActivity.start(activity, "https://app.example/share/#/invitefriends?token=" + getToken(), "邀请好友");
                break;
            case 17:
                SaleThisWeekActivity.launch(activity, "", skipPage, title);
                break;
            // Types 5, 9, 13 and anything above 17 fall here and are ignored.
            default:
                break;
        }
    }

    public static void handleBannerSkip(Activity activity, int type, String skipPage, String title) {
        // Same targets as jumpToPage, with the same arguments.
        jumpToPage(activity, type, skipPage, title);
    }

    /**
     * A tap reports the banner click, then opens the banner's page.
     */
    public static void bindBanner(final Activity activity, Banner banner, final List<BannerResponseBean> list,
                                  final String fromType) {
        banner.setOnBannerListener((data, position) -> {
            // position indexes the given list, so it must be the same list, in the same order,
            // that the banner shows.
            BannerResponseBean bean = list.get(position);
            // The click report is fire-and-forget: the jump does not wait for it, and its result
            // is ignored.
            reportBannerClick(bean.getId());
            jumpToPage(activity, bean.getType(), bean.getSkipPage(), bean.getTitle());
        });
    }

    public static void setBannerClick(Activity activity, Banner banner, List<BannerResponseBean> list, String fromType) {
        bindBanner(activity, banner, list, fromType);
    }

    public static void bindBannerWithActions(Activity activity, Banner banner, List<BannerResponseBean> list) {
        // Passes an empty fromType; the listener set by bindBanner is the same either way.
        bindBanner(activity, banner, list, "");
    }

    private static void reportBannerClick(String bannerId) {
        Map<String, String> params = new HashMap<>();
        // Sent on the io scheduler and observed on the main thread; both success and failure are
        // dropped.
        params.put("bannerId", bannerId);
        app.network.ApiClient.getInstance().apiService.onBannerClick(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                    }
                });
    }

    /**
     * Image banner: the pictures of a goods or post, rounded, without click action.
     */
    public static void bindRectBanner(Activity activity, Banner banner, List<String> images) {
        banner.setAdapter(new com.youth.banner.adapter.BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(com.youth.banner.holder.BannerImageHolder holder, String data, int position, int size) {
                // Each entry is a backend key resolved through toImageUrl; no click listener is
                // set here.
                ImageLoader.loadUrlPlain(toImageUrl(data), holder.imageView);
            }
        });
    }

    /**
     * Picture-post banner: every picture carries the poster's id as watermark; a tap opens the
     * picture viewer.
     */
    public static void bindImageBanner(Activity activity, Banner banner, List<String> images, List<String> widths,
                                       List<String> heights, String icellId) {
        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // A missing width falls back to "0", which gives the smallest watermark size of 12.
            String width = i < widths.size() ? widths.get(i) : "0";
            // Watermarked URLs are built once here, so the adapter loads them as they are.
            urls.add(addWatermarkWithCellId(images.get(i), width, "ID：" + icellId));
        }
        banner.setAdapter(new com.youth.banner.adapter.BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(com.youth.banner.holder.BannerImageHolder holder, String data, int position, int size) {
                ImageLoader.loadUrlPlain(data, holder.imageView);
            }
        });
    }

    // ---------------------------------------------------------------- routing

    /**
     * 系统通知跳转: same targets as a push with the same fields.
     */
    public static void handleNotification(Activity activity, SystemNotificationResponseBean bean) {
        // The numeric type is turned into a string so the push router's handling is reused for
        // notifications.
        JPushRouter.route(activity, String.valueOf(bean.getType()), bean.getChannelId(), bean.getLink(), bean.getTitle());
    }

    /**
     * 抽签商品: an exhibition goods opens in the exhibition web page, any other the draw detail.
     */
    public static void handleGoodsActivity(Activity activity, int goodsActivityCode, String exhibitionId, String goodsId) {
        // A non-empty exhibition id wins; the web page gets exhId, a fixed to=shopGoods and the
        // goods id as its query.
        if (!TextUtils.isEmpty(exhibitionId)) {
            WFWebActivity.start(activity, "exhId=" + exhibitionId + "&to=shopGoods&id=" + goodsId);
        } else {
            SellDetailActivity.start4(activity, goodsId);
        }
    }

    /**
     * 优惠券去使用: range 1 a goods, 2 a store, 3 a brand (useRangeValue is the id); any other range
     * (all goods) opens the mall home.
     */
    public static void handleUseRange(Activity activity, int useStatus, int useRange, String useRangeValue) {
        // The range value is passed unchanged as the goods, store or brand id; range 0 or any
        // unknown value just starts MainActivity on top of the current screen.
        switch (useRange) {
            case 1:
                GoodsDetailActivity.launch(activity, useRangeValue);
                break;
            case 2:
                StoreDetailActivity.startStoreDetail(activity, useRangeValue);
                break;
            case 3:
                BrandActivity.start(activity, useRangeValue);
                break;
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
        }
    }

    /**
     * 去晒图: the order's goods become the goods of the new post, then the publish screen opens.
     */
    public static void fetchRelatedGoods(final Activity activity, String tradeNo, ApiClient api) {
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        api.getOrderRelatedGoods(params, new BaseNetCallBack<List<OrderRelatedGoodsBean>>() {
            @Override
            public void onSuccess(List<OrderRelatedGoodsBean> data) {
                // Each order goods becomes a related goods with its id, title, first picture as a
                // full URL and sale price as text.
                List<PublishDynamicRelatedGoodsBean> goods = new ArrayList<>();
                // A null list is treated as empty: an empty JSON list is still saved and the
                // publish screen still opens.
                if (data != null) {
                    for (OrderRelatedGoodsBean bean : data) {
                        PublishDynamicRelatedGoodsBean related = new PublishDynamicRelatedGoodsBean();
                        related.setGoodsId(bean.getGoodsId());
                        related.setName(bean.getTitle());
                        related.setUrl(firstImageUrl(bean.getImages()));
                        related.setPrice(String.valueOf(bean.getSalePrice()));
                        goods.add(related);
                    }
                }
                // Overwrites any earlier selection before the publish screen starts, so the screen
                // finds it when it opens.
                savePublishRelatedGoodsId(GsonUtil.toJson(goods));
                PublishActivity.start(activity, "from_order", null, "", "");
            }

            @Override
            public void onFailure(HttpError error) {
                // On failure nothing is saved and the publish screen does not open.
                app.common.util.ToastUtil.show(error.description);
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    public static void openShowPicture(Activity activity, String tradeNo, ApiClient api) {
        // Same request and navigation as fetchRelatedGoods.
        fetchRelatedGoods(activity, tradeNo, api);
    }

    // ---------------------------------------------------------------- customer service

    /**
     * 七鱼界面定制: the user's avatar on the user's own messages.
     */
    public static void setupImCustomization() {
        // With no options in the holder nothing is changed and the SDK is not updated.
        YSFOptions options = YsfOptionsHolder.ysfOptions;
        if (options == null) {
            return;
        }
        if (options.uiCustomization == null) {
            // The shared options object is changed in place; a UICustomization is created once and
            // then reused.
            options.uiCustomization = new UICustomization();
        }
        UserInfoBean userInfo = getUserInfo();
        // Without stored user info any avatar set earlier is kept.
        if (userInfo != null) {
            options.uiCustomization.rightAvatar = toImageUrl(userInfo.getHeadPortrait());
        }
        // updateOptions hands the changed object to the Unicorn SDK.
        Unicorn.updateOptions(options);
    }

    public static void initServiceOptions() {
        setupImCustomization();
    }

    /**
     * 联系客服
     */
    public static void callService(Activity activity) {
        // The avatar is refreshed on every call, so a changed profile picture shows in the next
        // chat.
        setupImCustomization();
        Unicorn.openServiceActivity(activity, "在线客服", new ConsultSource("", "关于我们", ""));
    }

    // ---------------------------------------------------------------- sharing

    private static final String[] SHARE_NAMES = {"微信", "朋友圈", "QQ", "微博"};
    /**
     * Parallel to SHARE_NAMES: the dialog's item index picks the platform, so both arrays must
     * keep the same length and order.
     */
    private static final SHARE_MEDIA[] SHARE_PLATFORMS = {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};

    /**
     * 分享面板: the chosen platform goes to the callback, which builds and sends the share.
     */
    public static void showShareSheet(Activity activity, final ShareCallback callback) {
        // Cancel just closes the dialog and the callback is not called.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(SHARE_NAMES, (dialog, which) -> callback.onShare(SHARE_PLATFORMS[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showShareDialog(Activity activity, ShareCallback callback) {
        showShareSheet(activity, callback);
    }

    /**
     * 分享助力: explains the share reward, then shares the draw invitation.
     */
    public static void shareForExtension(final SellDetailActivity activity, int type, int dayTimes, int points,
                                         int remindTimes) {
        // Example: dayTimes 3, points 10 and remindTimes 2 give 每日可分享3次，每次可获得10积分，今日还剩2次.
        new AlertDialog.Builder(activity)
                .setTitle("分享助力")
                .setMessage("每日可分享" + dayTimes + "次，每次可获得" + points + "积分，今日还剩" + remindTimes + "次")
                .setPositiveButton("去分享", (dialog, which) ->
                        new ApiClient().getConfigInfo(new com.cynevik.cell.business.mall.ShareCallback(activity)))
                .setNegativeButton("取消", null)
                .show();
    }

    public static String buildTypeParam(String contentType) {
        // Returns a query fragment starting with &, e.g. "1" gives "&type=1".
        return "&type=" + contentType;
    }

    public static String buildShareText(String nickname) {
        return nickname + "在细胞分享了一条动态，快来看看吧";
    }

    public static String getShareText() {
        return "发现了一件好物，快来看看吧";
    }

    public static String getShareDescription() {
        return getShareText();
    }

    // ---------------------------------------------------------------- follow and praise

    /**
     * 关注/取消关注 a user; followStatus is the current status, the callback gets the new one.
     */
    public static void followUser(String userId, final int followStatus, final FollowCallback callback) {
        // Decided from the status before the request; onSuccess uses it again to compute the new
        // status.
        final boolean following = canFollow(followStatus);
        Map<String, String> params = new HashMap<>();
        params.put("followUserId", userId);
        params.put("status", following ? "0" : "1");
        app.network.ApiClient.getInstance().apiService.followOrCancelUser(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        int newStatus;
                        if (following) {
                            // Cancelling from 2 (互相关注) leaves 1 (they still follow me); from 0 it
                            // leaves 3.
                            newStatus = followStatus == 2 ? 1 : 3;
                        } else {
                            // Following from 1 (回关) makes 2 (互相关注); from 3 or any other value it
                            // makes 0.
                            newStatus = followStatus == 1 ? 2 : 0;
                        }
                        callback.onFollowChanged(newStatus);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        // On failure the status is unchanged and the callback is not called.
                        app.common.util.ToastUtil.show(httpError.description);
                    }
                });
    }

    public static void follow(String userId, int followStatus, FollowCallback callback) {
        followUser(userId, followStatus, callback);
    }

    /**
     * 点赞/取消点赞 a post; on success the state, animation and count flip.
     */
    public static void praiseDynamic(final LottieAnimationView likeView, final TextView countView,
                                     final DynamicListBean bean) {
        PraiseRequestBean request = new PraiseRequestBean();
        // One request serves both directions; after success the local state is flipped from what
        // it was.
        request.setChannelId(bean.getId());
        request.setType(PRAISE_TYPE_DYNAMIC);
        new ApiClient().praise(request, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (bean.isIsPraise()) {
                    bean.setIsPraise(false);
                    // The bean itself is updated, so a list adapter holding it shows the new count
                    // when the row is rebound.
                    bean.setPraiseNum(bean.getPraiseNum() - 1);
                    // Unliking jumps to the first frame at once, while liking plays the animation.
                    likeView.setProgress(0f);
                } else {
                    bean.setIsPraise(true);
                    bean.setPraiseNum(bean.getPraiseNum() + 1);
                    likeView.playAnimation();
                }
                // The count text is set from the bean after the flip, in the same format as the
                // other counters.
                setLikeCountText(bean.getPraiseNum(), countView);
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    public static void likeDynamic(LottieAnimationView likeView, TextView countView, DynamicListBean bean) {
        praiseDynamic(likeView, countView, bean);
    }

    public static void toggleLike(LottieAnimationView likeView, TextView countView, DynamicListBean bean) {
        praiseDynamic(likeView, countView, bean);
    }

    public static void togglePraise(LottieAnimationView likeView, TextView countView, DynamicListBean bean) {
        praiseDynamic(likeView, countView, bean);
    }

    public static void bindPraiseClick(final LottieAnimationView likeView, final TextView countView,
                                       final DynamicListBean bean) {
        // The listener captures this bean and these views, so a recycled row has to bind again
        // with its new item.
        likeView.setOnClickListener(v -> praiseDynamic(likeView, countView, bean));
    }

    /**
     * Comment like state: icon and count.
     */
    public static void bindCommentLike(CommentBean bean, ImageView likeView, TextView countView) {
        likeView.setImageResource(bean.isLike() ? R.drawable.like2 : R.drawable.like);
        // A count of 0 or less shows no text at all.
        countView.setText(bean.getLikeNum() > 0 ? DateUtils2.formatCount(bean.getLikeNum() + "") : "");
    }

    /**
     * 点赞/取消点赞 a comment (item type 1) or reply (item type 2).
     */
    public static void praiseComment(final ImageView likeView, final TextView countView, final CommentBean bean) {
        PraiseRequestBean request = new PraiseRequestBean();
        // Replies send their reply id with type 3; comments send their comment id with type 2.
        boolean reply = bean.getItemType() == CommentBean.REPLY;
        request.setChannelId(reply ? bean.getReplyId() : bean.getCommentId());
        request.setType(reply ? PRAISE_TYPE_REPLY : PRAISE_TYPE_COMMENT);
        new ApiClient().praise(request, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The count changes before the flag flips, since it reads the old state: a liked
                // comment with 5 likes becomes unliked with 4.
                bean.setLikeNum(bean.isLike() ? bean.getLikeNum() - 1 : bean.getLikeNum() + 1);
                bean.setLike(!bean.isLike());
                // The row may have scrolled away, leaving no views to update.
                if (likeView != null && countView != null) {
                    bindCommentLike(bean, likeView, countView);
                }
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    // ---------------------------------------------------------------- uploads (OSS)

    private static OSS createOss(Context context) {
        // A new client is built for each upload, on the application context so it does not hold
        // the activity.
        return new OSSClient(context.getApplicationContext(), System.getProperty("cell.oss.endpoint", OSS_ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET));
    }

    /**
     * Uploads one file under objectKey; onSuccess / onFailure run on the main thread.
     */
    private static void putObject(Context context, String objectKey, String path, final Runnable onSuccess,
                                  final Runnable onFailure) {
        // Results are posted to the main looper, so the Runnables can touch views and dismiss
        // popups.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        PutObjectRequest put = new PutObjectRequest(System.getProperty("cell.oss.bucket", OSS_BUCKET_NAME), objectKey, path);
        createOss(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mainHandler.post(onSuccess);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Both exception arguments are dropped; the caller only learns that the upload
                // failed.
                mainHandler.post(onFailure);
            }
        });
    }

    /**
     * Uploads one file under objectKey; the loading popup is dismissed either way, and the callback
     * runs after success.
     */
    public static void uploadImage(Activity activity, String objectKey, String path,
                                   final LoadingPopupView loadingPopup, final UploadSuccessCallback callback) {
        putObject(activity, objectKey, path, () -> {
            // The popup is dismissed before the callback runs.
            dismiss(loadingPopup);
            callback.onSuccess();
        }, () -> uploadFailed(loadingPopup));
    }

    /**
     * Uploads the files one after another; the callback gets the object keys and each picture's
     * width and height, in the order of the paths. A failure stops the upload.
     */
    public static void uploadImages(Activity activity, List<String> paths, LoadingPopupView loadingPopup,
                                    UploadListCallback callback) {
        // Three fresh lists collect the results while uploadNext recurses.
        uploadNext(activity, paths, 0, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), loadingPopup, callback);
    }

    private static void uploadNext(final Activity activity, final List<String> paths, final int index,
                                   final ArrayList<String> keys, final ArrayList<String> widths,
                                   final ArrayList<String> heights, final LoadingPopupView loadingPopup,
                                   final UploadListCallback callback) {
        // Reached once every path is uploaded, or at once for an empty list, which then gets three
        // empty lists.
        if (index >= paths.size()) {
            dismiss(loadingPopup);
            callback.onUploaded(keys, widths, heights);
            return;
        }
        final String path = paths.get(index);
        // The millisecond time plus the index keep keys of one batch apart, e.g.
        // dynamic_image/<time>_0_android.jpg for the first file.
        final String key = "dynamic_image/" + System.currentTimeMillis() + "_" + index + "_android.jpg";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated; if the file cannot be decoded
        // the sizes come out as -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final String width = String.valueOf(options.outWidth);
        final String height = String.valueOf(options.outHeight);
        // The next upload starts only from this success callback, so files go one at a time and
        // results stay in path order. On failure the chain stops: files already uploaded stay in
        // the bucket and the list callback is never called.
        putObject(activity, key, path, () -> {
            keys.add(key);
            widths.add(width);
            heights.add(height);
            uploadNext(activity, paths, index + 1, keys, widths, heights, loadingPopup, callback);
        }, () -> uploadFailed(loadingPopup));
    }

    private static void uploadFailed(LoadingPopupView loadingPopup) {
        dismiss(loadingPopup);
        // The popup is dismissed before the toast, and no detail of the error is shown.
        app.common.util.ToastUtil.show("上传失败");
    }

    /**
     * 更新个人主页背景图 (an uploaded object key); the stored user info follows.
     */
    public static void updateBackImage(Activity activity, final String objectKey) {
        UpdateUserInfoRequestBean request = new UpdateUserInfoRequestBean();
        request.setBackImg(objectKey);
        new ApiClient().updateUserInfo(request, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                UserInfoBean userInfo = getUserInfo();
                // The stored user info is patched only when it exists, so an empty store stays
                // empty.
                if (userInfo != null) {
                    userInfo.setBackImg(objectKey);
                    saveUserInfo(userInfo);
                }
                // Event 111 is posted after every successful update, whether or not the stored
                // info was patched.
                app.event.EventBusUtil.post(new com.cynevik.cell.event.EventMessageBean(111, ""));
            }

            @Override
            public void onFailure(HttpError error) {
                app.common.util.ToastUtil.show(error.description);
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    private static void dismiss(LoadingPopupView loadingPopup) {
        // Both upload paths accept a null popup.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /** 10.0 shows as "10", 9.5 as "9.5" */
    private static String formatAmount(double amount) {
        // A new DecimalFormat on each call, with the default locale's symbols, shows at most two
        // decimals and no trailing zeros.
        return new java.text.DecimalFormat("0.##").format(amount);
    }

    private static int parseInt(String text) {
        try {
            // Null, blank and non-numeric text all end in a RuntimeException and become 0;
            // surrounding spaces are trimmed, so " 720 " gives 720.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- callback types

    public interface FollowCallback {
        /**
         * Receives the status computed by followUser after a successful request, in the same 0–3
         * codes that canFollow reads.
         */
        void onFollowChanged(int followStatus);
    }

    /** Same as FollowCallback (used with follow) */
    public interface FollowListener extends FollowCallback {
    }

    public interface ShareCallback {
        /**
         * Receives one of the four platforms in SHARE_PLATFORMS.
         */
        void onShare(SHARE_MEDIA platform);
    }

    /** Same as ShareCallback (used with showShareDialog) */
    public interface OnShareListener extends ShareCallback {
    }

    public interface UploadSuccessCallback {
        void onSuccess();
    }

    public interface UploadListCallback {
        /**
         * The three lists are parallel: index i holds the key, width and height of the i-th path.
         */
        void onUploaded(ArrayList<String> objectKeys, ArrayList<String> imageWidths, ArrayList<String> imageHeights);
    }

    public interface UserInfoCallback {
        /**
         * Called only on success, after the data has been saved.
         */
        void onUserInfo(UserInfoBean userInfo);
    }
}
