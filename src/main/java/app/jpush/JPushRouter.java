package app.jpush;

import android.app.Activity;
import android.text.TextUtils;

import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.jpush.JPushReceiveBean;

/**
 * 推送跳转: opens the page a push (or a system notification with the same fields) names.
 * <p>
 * type: 1 商品详情, 2 动态详情, 3 资讯详情, 4 话题详情, 5 店铺详情 (each with channelId as the id),
 * 6 H5 页面 (link). Any other type opens the link when there is one, else nothing.
 */
public final class JPushRouter {

    public static final String TYPE_GOODS = "1";
    public static final String TYPE_DYNAMIC = "2";
    public static final String TYPE_INFO = "3";
    public static final String TYPE_TOPIC = "4";
    public static final String TYPE_STORE = "5";
    public static final String TYPE_WEB = "6";

    private JPushRouter() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void route(Activity activity, String type, JPushReceiveBean bean) {
        route(activity, type, bean.getChannelId(), bean.getLink(), bean.getNotificationTitle());
    }

    public static void route(Activity activity, String type, String id, String link, String title) {
        if (type == null) {
            type = "";
        }
        switch (type) {
            case TYPE_GOODS:
                GoodsDetailActivity.launch(activity, id);
                break;
            case TYPE_DYNAMIC:
                ImageDetailActivity.start(activity, id, "from_main");
                break;
            case TYPE_INFO:
                InfoDetailActivity.start(activity, id);
                break;
            case TYPE_TOPIC:
                TopicDetailActivity.start(activity, id);
                break;
            case TYPE_STORE:
                StoreDetailActivity.startStoreDetail(activity, id);
                break;
            case TYPE_WEB:
            default:
                if (!TextUtils.isEmpty(link)) {
                    WebActivity.start(activity, link, title == null ? "" : title);
                }
                break;
        }
    }
}
