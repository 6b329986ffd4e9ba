package app.constants;

/**
 * 福利中心 H5 地址; the page URLs end in a query so an id (or "&timestamp=") can be appended.
 */
public final class AppConstants {

    private AppConstants() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String WELFARE_H5 = "https://app.mall.example/welfare-h5/#/";
    private static final String SHARE_H5 = "https://app.mall.example/share-h5/#/";

    /** 福利中心首页 */
    public static final String welfareIndexUrl = WELFARE_H5 + "home?isShare=2";
    /** 福利中心活动详情, + activity id */
    public static final String welfareDetailUrl = WELFARE_H5 + "welfareDetail?isShare=2&id=";
    /** 活动详情, + activity id */
    public static final String activityDetailUrl = WELFARE_H5 + "activityDetail?isShare=2&id=";
    /** 积分兑换详情, + business id */
    public static final String firstPrizeDetailUrl = WELFARE_H5 + "firstPrizeDetail?isShare=2&id=";
    /** 盒柜, + user id */
    public static final String cakeUrl = WELFARE_H5 + "cake?isShare=2&userId=";
    /** 活动详情分享页, + wid */
    public static final String activityDetailShareUrl = SHARE_H5 + "activityDetail?wid=";
    /** 积分兑换分享页, + wid */
    public static final String firstPrizeShareUrl = SHARE_H5 + "firstPrizeDetail?wid=";
}
