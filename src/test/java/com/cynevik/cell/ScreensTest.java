/*
 * Opens every Activity that the manifest declares under com.cynevik.cell. or app. in turn, signed
 * in and backed by the stub server, and collects every problem before one final assertion. callers
 * maps a class name to the start method its real callers use, fed with order ids and with JSON
 * fetched from the server and serialised as those callers pass it. open reads the Intent that
 * start queued, or uses a bare named Intent, runs the screen through setup and settle, then tears
 * it down. While it is up, open checks two things: every id that the screen's own source looks up
 * must exist in its content view, and shown clickable views must have a size. Errors that RxJava
 * routes to its global handler are tagged with the static opened name and reported too.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cynevik.cell.base.BaseShareActivity;
import com.cynevik.cell.base.CommunityWebActivity;
import com.cynevik.cell.base.TaskWebActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.active.ActivePageActivity;
import com.cynevik.cell.business.address.AddAddressActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.address.EditAddressActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.classification.ClassifyGoodsActivity;
import com.cynevik.cell.business.daily.UpgradeSuccessActivity;
import com.cynevik.cell.business.exhibitor.DrawGoodsDetailActivity;
import com.cynevik.cell.business.info.InfoActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.login.InviteCodeActivity;
import com.cynevik.cell.business.login.PhoneLoginActivity;
import com.cynevik.cell.business.login.ThirdLoginAuthActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.DrawListActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.GroupListActivity;
import com.cynevik.cell.business.mall.IDInfoActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.SearchGoodsActivity;
import com.cynevik.cell.business.mall.SearchGoodsResultActivity;
import com.cynevik.cell.business.mall.SearchStoreGoodsResultActivity;
import com.cynevik.cell.business.mall.SearchStoreSearchActivity;
import com.cynevik.cell.business.mall.SecurityActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailDetailActivity;
import com.cynevik.cell.business.mall.ObtainSuccessActivity;
import com.cynevik.cell.business.mall.order.ConfirmBoxOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderPreSellActivity;
import com.cynevik.cell.business.exhibitor.ExhibitorConfirmOrderActivity;
import com.cynevik.cell.business.mine.Feedback1Activity;
import com.cynevik.cell.business.wf.WFShareActivity;
import com.cynevik.cell.business.classification.GangedRvActivity;
import com.cynevik.cell.entity.ApplyRefundRequestBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.GoodsInfoRequestBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.business.mine.FansActivity;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.FollowActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.order.ApplicationDrawBackActivity;
import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.order.LogisticListActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.business.order.OrderDetailActivity;
import com.cynevik.cell.business.order.PreSellOrderActivity;
import com.cynevik.cell.business.order.RefundDetailActivity;
import com.cynevik.cell.business.order.RefundDetailCommonActivity;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.business.publish.PublishSearchGoodsActivity;
import com.cynevik.cell.business.publish.TopicListActivity;
import com.cynevik.cell.business.search.searchhome.SearchActivity;
import com.cynevik.cell.business.search.searchresult.SearchResultActivity;
import com.cynevik.cell.business.seckill.SecKillWebActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.FullScreenActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.PayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import cell.server.StubServer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.business.BusinessUtils;
import app.network.api.ApiClient;

/**
 * Every Activity of the app declared in the manifest opens, logged in, against the stub server,
 * with the extras its callers give (through their own start methods, ids from the seed): it
 * reaches onResume without an exception and the views its class keeps are in its content view.
 * One run lists every failing screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Address JSON handed to EditAddressActivity; its id matches the address id used when orders
     * are created.
     */
    private static final String ADDRESS = "{\"id\":\"4001\",\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"上海市\","
            + "\"city\":\"上海市\",\"region\":\"浦东新区\",\"detailAddress\":\"世纪大道1号\",\"receiveStatus\":1}";

    /** How callers start the screens that need extras; the others get an empty Intent. */
    private static Map<String, Consumer<Activity>> callers(String orderId, String refundOrderId) {
        // Every value built here is fetched once from the stub server and turned into JSON by
        // GsonUtil, so screens receive the same kind of payload their callers pass.
        ApiClient api = new ApiClient();
        // Draw goods detail for goods 1101, shared by both confirm-order screens below.
        String drawDetail = GsonUtil.toJson(AppDriver.fetch((BaseNetCallBack<MallDetailBean> answer) -> api.getMallDetail(Collections.singletonMap("goodsId", "1101"), answer)));
        GoodsInfoRequestBean goods = new GoodsInfoRequestBean();
        goods.setGoodsId("1001");
        String goodsInfo = GsonUtil.toJson(AppDriver.fetch((BaseNetCallBack<GoodsInfoBean> answer) -> api.getGoodsInfo(goods, answer)));
        String video = GsonUtil.toJson(AppDriver.fetch((BaseNetCallBack<DynamicListBean> answer) -> api.getDynamicDetail(Collections.singletonMap("dynamicId", "5003"), answer)));
        // Hand-written SKU for goods 1001, the same goods whose info is fetched just above.
        String sku = "{\"skuId\":100101,\"goodsId\":1001,\"skuName\":\"蓝色\",\"price\":199.0,"
                + "\"attributes\":[{\"key\":\"颜色\",\"value\":\"蓝色\"}]}";
        // Detail of the order that openEveryScreen created; ObtainSuccessActivity needs it stored
        // before it opens.
        String order = GsonUtil.toJson(AppDriver.fetch((BaseNetCallBack<OrderDetailResponseBean> answer) -> api.getOrderDetail(Collections.singletonMap("orderId", orderId), answer)));
        // Keys are fully qualified class names, so they match ActivityInfo.name when open looks
        // them up.
        Map<String, Consumer<Activity>> callers = new HashMap<>();
        // This entry ignores from and opens the screen by tapping the category button on the main
        // screen.
        callers.put(GangedRvActivity.class.getName(), from -> {
            // as the mall tab's category button opens it
            Activity main = AppDriver.launchMain();
            // The wait's result is not checked; if the button never appears, the tap that follows
            // fails and open reports that failure for this screen.
            AppDriver.waitFor(() -> main.findViewById(R.id.tvClassify) != null);
            AppDriver.tap(main.findViewById(R.id.tvClassify));
            // open reads the started Intent as soon as the caller returns, so the caller waits
            // until the tap has queued one.
            AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        });
        callers.put(ConfirmOrderActivity.class.getName(), from -> ConfirmOrderActivity.launch(from, drawDetail));
        callers.put(ExhibitorConfirmOrderActivity.class.getName(), from -> ExhibitorConfirmOrderActivity.startActivity(from, drawDetail));
        // the seed's pre-sale goods, as its page hands it over with its SKU
        GoodsInfoRequestBean preSale = new GoodsInfoRequestBean();
        // Goods 1004 is the seed's pre-sale goods, and the SKU below carries the same goodsId,
        // 1004.
        preSale.setGoodsId("1004");
        String preSaleGoods = GsonUtil.toJson(AppDriver.fetch((BaseNetCallBack<GoodsInfoBean> answer) -> api.getGoodsInfo(preSale, answer)));
        String preSaleSku = "{\"skuId\":100401,\"goodsId\":1004,\"skuName\":\"限定版\",\"price\":399.0,"
                + "\"attributes\":[{\"key\":\"版本\",\"value\":\"限定版\"}]}";
        callers.put(ConfirmOrderPreSellActivity.class.getName(), from -> ConfirmOrderPreSellActivity.start6(from, preSaleSku, preSaleGoods, "1"));
        callers.put(ObtainSuccessActivity.class.getName(), from -> {
            // the pay screen keeps the paid goods before the success screens open
            BusinessUtils.saveGoodsData(GsonUtil.fromJson(order, OrderDetailResponseBean.class));
            ObtainSuccessActivity.start(from);
        });
        callers.put(Feedback1Activity.class.getName(), from -> Feedback1Activity.start(from, "{\"key\":1,\"value\":\"功能建议\"}", "feedback", "", ""));
        callers.put(WFShareActivity.class.getName(), from -> WFShareActivity.launch(from,
                "{\"title\":\"展会\",\"desc\":\"\",\"imgUrl\":\"img/wf.png\",\"shareUrl\":\"https://app.example/wf\"}"));
        callers.put(BaseShareActivity.class.getName(), from -> BaseShareActivity.start(from, "5001", "https://app.example/share/", "", "分享", "", "dynamic", 0));
        callers.put(CommunityWebActivity.class.getName(), from -> CommunityWebActivity.start(from, "https://app.example/community", ""));
        callers.put(TaskWebActivity.class.getName(), from -> TaskWebActivity.start(from, "https://app.media.example/web-share/#/task"));
        callers.put(WFWebActivity.class.getName(), from -> WFWebActivity.start(from, "exhId=31&to=welcome"));
        callers.put(WebActivity.class.getName(), from -> WebActivity.start(from, "https://app.example/share/#/invitefriends", "邀请好友"));
        callers.put(ActivePageActivity.class.getName(), from -> ActivePageActivity.start(from, "https://app.mall.example/welfare-h5/#/promotionPage?isShare=2&id=43"));
        callers.put(AddAddressActivity.class.getName(), from -> AddAddressActivity.start(from, AddAddressActivity.TYPE_ADD));
        callers.put(AddressListActivity.class.getName(), from -> AddressListActivity.start(from, "1"));
        callers.put(EditAddressActivity.class.getName(), from -> EditAddressActivity.start(from, ADDRESS));
        callers.put(CellRewardWebActivity.class.getName(), from -> CellRewardWebActivity.start(from, "https://app.example/welfare/"));
        callers.put(ClassifyGoodsActivity.class.getName(), from -> ClassifyGoodsActivity.start(from, "111", "景品"));
        callers.put(UpgradeSuccessActivity.class.getName(), from -> UpgradeSuccessActivity.launch(from, 2));
        callers.put(DrawGoodsDetailActivity.class.getName(), from -> DrawGoodsDetailActivity.startWithId(from, "1101"));
        callers.put(InfoActivity.class.getName(), from -> InfoActivity.start(from, "1", "11", "新闻"));
        callers.put(InfoDetailActivity.class.getName(), from -> InfoDetailActivity.start(from, "7001"));
        callers.put(InviteCodeActivity.class.getName(), from -> InviteCodeActivity.start(from, "from_login"));
        callers.put(PhoneLoginActivity.class.getName(), from -> PhoneLoginActivity.start(from, 1));
        callers.put(ThirdLoginAuthActivity.class.getName(), from -> ThirdLoginAuthActivity.start(from, "wechat"));
        callers.put(ImageDetailActivity.class.getName(), from -> ImageDetailActivity.start(from, "5001", "from_main"));
        callers.put(BrandActivity.class.getName(), from -> BrandActivity.start(from, "3001"));
        callers.put(DrawListActivity.class.getName(), from -> DrawListActivity.launch(from, "1101"));
        callers.put(GoodsDetailActivity.class.getName(), from -> GoodsDetailActivity.launch(from, "1001"));
        callers.put(GroupListActivity.class.getName(), from -> GroupListActivity.start(from, "G01", "本周特卖"));
        callers.put(IDInfoActivity.class.getName(), from -> IDInfoActivity.start(from, "img/licence2001.png"));
        callers.put(IPActivity.class.getName(), from -> IPActivity.start(from, "4001"));
        callers.put(SaleThisWeekActivity.class.getName(), from -> SaleThisWeekActivity.launch(from, "", "G01", ""));
        callers.put(SearchGoodsActivity.class.getName(), from -> SearchGoodsActivity.start(from, "from_mall_search", ""));
        callers.put(SearchGoodsResultActivity.class.getName(), from -> SearchGoodsResultActivity.start(from, "星空", "from_mall_search", ""));
        callers.put(SearchStoreGoodsResultActivity.class.getName(), from -> SearchStoreGoodsResultActivity.start(from, "星空", "from_store_search", "2001"));
        callers.put(SearchStoreSearchActivity.class.getName(), from -> SearchStoreSearchActivity.start(from, "from_store_search", "2001"));
        callers.put(SecurityActivity.class.getName(), from -> SecurityActivity.start(from, "https://app.example/security"));
        callers.put(SellDetailActivity.class.getName(), from -> SellDetailActivity.start4(from, "1101"));
        callers.put(StoreDetailActivity.class.getName(), from -> StoreDetailActivity.startStoreDetail(from, "2001"));
        callers.put(StoreDetailDetailActivity.class.getName(), from -> StoreDetailDetailActivity.start(from, "{\"id\":\"2001\",\"shopName\":\"细胞官方旗舰店\"}"));
        callers.put(ConfirmBoxOrderActivity.class.getName(), from -> ConfirmBoxOrderActivity.start5(from, "box", "6001"));
        callers.put(ConfirmOrderCommonActivity.class.getName(), from -> ConfirmOrderCommonActivity.startFromGoods(from, "from_goods_detail", sku, goodsInfo, "1"));
        callers.put(FansActivity.class.getName(), from -> FansActivity.start(from, "9001"));
        callers.put(FeedBackActivity.class.getName(), from -> FeedBackActivity.start(from, "feedback", "", ""));
        callers.put(FollowActivity.class.getName(), from -> FollowActivity.start(from, "9001"));
        callers.put(PersonalInfoActivity.class.getName(), from -> PersonalInfoActivity.launch(from, "9002", "from_fans"));
        callers.put(ApplicationDrawBackActivity.class.getName(), from -> ApplicationDrawBackActivity.launch(from, "1", orderId));
        callers.put(CommonOrderActivity.class.getName(), from -> CommonOrderActivity.start8(from, orderId));
        callers.put(LogisticListActivity.class.getName(), from -> LogisticListActivity.launch(from, orderId));
        callers.put(MyOrderActivity.class.getName(), from -> MyOrderActivity.start(from, "from_mine"));
        callers.put(MyPreSellOrderActivity.class.getName(), from -> MyPreSellOrderActivity.start(from, "from_pre_sell_pay_deposit_success"));
        callers.put(OrderDetailActivity.class.getName(), from -> OrderDetailActivity.start(from, orderId));
        callers.put(PreSellOrderActivity.class.getName(), from -> PreSellOrderActivity.launch(from, orderId));
        callers.put(RefundDetailActivity.class.getName(), from -> RefundDetailActivity.start10(from, orderId));
        // The only screen given refundOrderId, the paid order with a refund applied that
        // refundedOrder prepares.
        callers.put(RefundDetailCommonActivity.class.getName(), from -> RefundDetailCommonActivity.start(from, refundOrderId));
        callers.put(LogisticsActivity.class.getName(), from -> LogisticsActivity.start(from, "SF", "SF1001", "13800000000"));
        callers.put(PublishActivity.class.getName(), from -> PublishActivity.start(from, "from_daily", null, "", ""));
        callers.put(PublishSearchGoodsActivity.class.getName(), from -> PublishSearchGoodsActivity.start(from, ""));
        callers.put(TopicListActivity.class.getName(), from -> TopicListActivity.start(from, "添加话题", 1));
        callers.put(SearchActivity.class.getName(), from -> SearchActivity.startSearchActivity(from, "from_main"));
        callers.put(SearchResultActivity.class.getName(), from -> SearchResultActivity.startSearchResult(from, "星空", "from_main"));
        callers.put(SecKillWebActivity.class.getName(), from -> SecKillWebActivity.start(from, "https://app.mall.example/welfare-h5/#/secondsKill?isShare=2&code=SK1"));
        callers.put(TopicDetailActivity.class.getName(), from -> TopicDetailActivity.start(from, "301"));
        // The video URL is built on the stub server's base URL; the media info provider installed
        // by the test answers for any data source.
        callers.put(FullScreenActivity.class.getName(), from -> FullScreenActivity.start(from, AppDriver.server().getBaseUrl() + "/video/unbox.mp4", "750", "750"));
        // TikTok1Activity takes a Bundle: the origin and the dynamic 5003 fetched above as JSON.
        callers.put(TikTok1Activity.class.getName(), from -> {
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "from_main");
            bundle.putString("jsonData", video);
            TikTok1Activity.launch(from, bundle);
        });
        callers.put(PaySuccessActivity.class.getName(), from -> PaySuccessActivity.start(from, "199.00"));
        // The pay screen gets the order created for this run together with a JSON holding the
        // price and the countdown value.
        callers.put(PayTypeActivity.class.getName(), from -> PayTypeActivity.start11(from, "goods_common", orderId, "{\"price\":\"89.90\",\"paymentCountdownTImeL\":900000}"));
        return callers;
    }

    @Test
    public void everyScreenOpensWithItsViews() throws Exception {
        // Each data source is given a duration of 10000 and no preparation delay, so video screens
        // can prepare a player under Robolectric, whose shadow player fails when a source has no
        // media info.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        openEveryScreen();
    }

    private static void openEveryScreen() throws Exception {
        // Signing in comes first, because the order creation and the fetches in callers run
        // against the signed-in user.
        AppDriver.logIn("13800000091");
        String orderId = OrderListTest.createOrder("1002", "100201");
        Application app = RuntimeEnvironment.getApplication();
        // A plain set-up Activity serves as the context for every start method; its starts are
        // read back from the application's started queue.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // refundedOrder runs before callers, as its argument, so both order ids exist before any
        // fetch.
        Map<String, Consumer<Activity>> callers = callers(orderId, refundedOrder());
        List<String> failures = new ArrayList<>();
        // an exception inside a screen's answer handler ends up here instead of in the screen
        List<String> answerFailures = Collections.synchronizedList(new ArrayList<>());
        // The handler reads the static opened name at the moment an error arrives, so the error is
        // tagged with the screen being opened then.
        RxJavaPlugins.setErrorHandler(failure -> answerFailures.add(opened + ": " + describe(failure)));
        // GET_ACTIVITIES lists what the manifest declares, so a newly added screen is covered
        // without changing this test.
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo screen : screens) {
            String name = screen.name;
            // Screens that come from libraries are skipped.
            if (!name.startsWith("com.cynevik.cell.") && !name.startsWith("app.")) {
                continue;
            }
            // Set before open so that errors routed to the handler during this screen carry its
            // simple name.
            opened = name.substring(name.lastIndexOf('.') + 1);
            String problem = open(name, callers.get(name), from);
            if (problem != null) {
                failures.add(name.substring(name.lastIndexOf('.') + 1) + ": " + problem);
            }
        }
        // Resetting keeps the collecting handler from outliving this test.
        RxJavaPlugins.reset();
        for (String failure : answerFailures) {
            failures.add("filling a screen: " + failure);
        }
        // The message gives the count and then one failure per line, so a single run shows them
        // all.
        assertTrue(failures.size() + " screens fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Opens one screen as its caller does; null when it came up with its views, else what went wrong. */
    private static String open(String name, Consumer<Activity> caller, Activity from) {
        // Used as it is only for screens with no caller: a bare Intent naming the class, with no
        // extras.
        Intent intent = new Intent().setClassName("com.cynevik.cell", name);
        ActivityController<? extends Activity> controller = null;
        try {
            if (caller != null) {
                // Clearing the queue first guarantees that the Intent read back is the one this
                // caller started, not an earlier screen's.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                caller.accept(from);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // setup runs the lifecycle through create, start, resume and visible, so a screen that
            // throws anywhere up to onResume lands in the catch.
            controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            // Lets pending work finish, such as server answers that fill the screen, before the
            // views are checked.
            AppDriver.settle();
            Activity activity = controller.get();
            List<String> missing = missingViews(activity);
            AppDriver.show("screen-" + name.substring(name.lastIndexOf('.') + 1), activity.getWindow().getDecorView());
            // Sizes are read after settle, when layout has run on the shown views.
            List<String> unsized = new ArrayList<>();
            unsizedTaps(activity.getWindow().getDecorView(), unsized);
            // leaving the screen must not crash either
            controller.pause().stop().destroy();
            // Cleared so the finally block does not tear the screen down a second time.
            controller = null;
            return missing.isEmpty() && unsized.isEmpty() ? null
                    : "views not in its layout: " + missing + ", shown taps with no size: " + unsized;
        } catch (Throwable failure) {
            // Throwable also catches assertion errors and linkage errors, so one broken screen
            // never stops the loop over the rest.
            return describe(failure);
        } finally {
            // Reached only when something failed before the normal teardown; the screen is still
            // torn down so it does not leak into the next one.
            if (controller != null) {
                try {
                    controller.pause().stop().destroy();
                } catch (Throwable ignored) {
                    // the failure that stopped the screen is the one reported
                }
            }
        }
    }

    /**
     * The lookbehind rejects calls on another receiver or inside a longer name, and an optional
     * "this." is allowed. For example, "this.findViewById(R.id.tvTitle)" captures tvTitle, while
     * "root.findViewById(R.id.tvTitle)" is skipped because a dot comes before the call.
     */
    private static final Pattern LOOKUP = Pattern.compile("(?<![\\w.])(?:this\\.)?findViewById\\(\\s*R\\.id\\.(\\w+)\\s*\\)");

    /** The ids the screen's own source looks up with findViewById that its content view lacks. */
    private static List<String> missingViews(Activity activity) throws Exception {
        // The source root comes from the cell.project.dir property, or the working directory if it
        // is unset. For com.cynevik.cell.pay.PayTypeActivity the file is
        // src/main/java/com/cynevik/cell/pay/PayTypeActivity.java; if that file is absent, reading
        // it throws and open reports the screen as failing.
        File source = new File(System.getProperty("cell.project.dir", "."),
                "src/main/java/" + activity.getClass().getName().replace('.', '/') + ".java");
        // A LinkedHashSet drops ids looked up more than once and keeps them in source order for
        // the report.
        Set<String> ids = new LinkedHashSet<>();
        Matcher lookup = LOOKUP.matcher(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
        while (lookup.find()) {
            ids.add(lookup.group(1));
        }
        List<String> missing = new ArrayList<>();
        for (String id : ids) {
            // The id name is resolved through reflection on R.id; a name with no such field
            // throws, and open reports it.
            if (activity.findViewById(R.id.class.getField(id).getInt(null)) == null) {
                missing.add(id);
            }
        }
        return missing;
    }

    /** The shown views with a click listener that have no width or height, by id name. */
    private static void unsizedTaps(View view, List<String> unsized) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Zero width or zero height is enough, since either way the view cannot be tapped.
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            // Recorded by AppDriver.name, the same label used elsewhere for views.
            unsized.add(AppDriver.name(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unsizedTaps(((ViewGroup) view).getChildAt(i), unsized);
            }
        }
    }

    /** A paid order whose refund was applied for, as the refund form sends it. */
    private static String refundedOrder() {
        // Goods 1001 with SKU 100101 is ordered and marked paid on the server before the refund is
        // requested.
        StubServer server = AppDriver.server();
        String orderId = OrderListTest.createOrder("1001", "100101");
        server.markPaid(orderId);
        ApplyRefundRequestBean refund = new ApplyRefundRequestBean();
        // tradeNo and orderType are read from the server's stored order, as the refund form takes
        // them from the order.
        refund.setTradeNo(server.order(orderId).get("tradeNo").getAsString());
        refund.setOrderType(server.order(orderId).get("orderType").getAsString());
        refund.setReasonCode("3");
        refund.setComment("");
        refund.setPictures("");
        AppDriver.fetch((BaseNetCallBack<Void> answer) -> new ApiClient().applyRefund(refund, answer));
        // The id is of the order itself, not of a separate refund record.
        return orderId;
    }

    /** The screen being opened. */
    private static String opened;

    private static String describe(Throwable failure) {
        // The loop walks to the deepest cause and stops on a self-referencing cause, so it cannot
        // loop forever.
        Throwable root = failure;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder text = new StringBuilder(root.toString());
        // Only the first frame inside the app's own packages is appended, which points at the app
        // code that failed rather than at framework frames.
        for (StackTraceElement frame : root.getStackTrace()) {
            if (frame.getClassName().startsWith("com.cynevik.cell") || frame.getClassName().startsWith("app.")) {
                text.append(" at ").append(frame);
                break;
            }
        }
        return text.toString();
    }
}
