/*
 * Replaces the app's backend: a small in-memory HTTP server that answers the paths of
 * app.network.AppApiService with the code/msg/data envelope that BaseNetObserver reads. Data is
 * seeded from stubs/server/seed.json. Dev/test only.
 */
package cell.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Usage: {@code new StubServer(0).start()}, then point the app at {@link #getBaseUrl()} (system
 * property cell.api.baseUrl). Login: GET /icellid-uaa/auth/sms-code?mobile=… issues a code (see
 * {@link #getSmsCode}), POST /icellid-uaa/oauth/token returns the token that later calls carry in
 * the "token" header. Orders stay unpaid until a test calls {@link #markPaid}.
 */
public class StubServer {

    /** Codes of com.cynevik.cell.network.base.NetStateCodeConstant. */
    static final String SUCCESS = "200";
    static final String FORBIDDEN = "403";
    static final String NOT_FOUND = "404";
    static final String FAILED = "500";

    private static final String USER = "/business-user-center-ms/app";
    private static final String GOODS = "/business-goods-center-ms/app";
    private static final String ORDER = "/business-order-center-ms";

    interface Handler {
        Object handle(Request request);
    }

    /** One call: query parameters and JSON body merged into one object. */
    static final class Request {
        final JsonObject params = new JsonObject();

        String get(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        int getInt(String name, int fallback) {
            String value = get(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        List<String> getList(String name) {
            List<String> list = new ArrayList<>();
            JsonElement value = params.get(name);
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(item -> list.add(item.getAsString()));
            }
            return list;
        }
    }

    /** A reply with its own code and message instead of the success envelope. */
    static final class Reply {
        final String code;
        final String msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> loginRoutes = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    // State, seeded from seed.json
    private final JsonObject seed;
    private final JsonObject user;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> skus = new HashMap<>();
    private final Map<String, JsonObject> stores = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> members = new HashMap<>();
    private final List<JsonObject> cart = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Set<String> praised = new HashSet<>();
    private final Set<String> collected = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Random random = new Random();
    private long nextId = 10001;
    /** Whether the call being handled carries a valid token. */
    private boolean callerLoggedIn;

    public StubServer(int port) {
        this.requestedPort = port;
        seed = loadSeed();
        user = seed.getAsJsonObject("user");
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            goods.put(item.get("goodsId").getAsString(), item);
            for (JsonElement sku : item.getAsJsonArray("skuList")) {
                skus.put(sku.getAsJsonObject().get("skuId").getAsString(), sku.getAsJsonObject());
            }
        }
        seed.getAsJsonArray("stores").forEach(e -> stores.put(e.getAsJsonObject().get("shopId").getAsString(), e.getAsJsonObject()));
        seed.getAsJsonArray("members").forEach(e -> members.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        seed.getAsJsonArray("addresses").forEach(e -> addresses.add(e.getAsJsonObject()));
        seed.getAsJsonArray("posts").forEach(e -> posts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        registerRoutes();
    }

    // ---- public API for tests and the start command ----

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's cell.api.baseUrl setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code issued for a mobile number, or null. */
    public synchronized String getSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Marks an order paid, as the payment provider's notice would; verifyPayResult then succeeds. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order != null) {
            order.addProperty("payStatus", 1);
            order.addProperty("orderStatus", 1);
            order.addProperty("needPay", false);
            order.addProperty("payTime", System.currentTimeMillis());
            order.addProperty("payPlatform", "ALIPAY_APP");
            order.addProperty("canAfterSaleStatus", 1);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080).start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("StubServer listening on " + stub.getBaseUrl() + " (app: -Dcell.api.baseUrl=" + stub.getBaseUrl() + ")");
    }

    // ---- routes ----

    private void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    private void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    /** These routes need the token header. */
    private void requireLogin(String... paths) {
        for (String path : paths) {
            loginRoutes.add(path);
        }
    }

    private void registerRoutes() {
        // login
        get("/icellid-uaa/auth/sms-code", r -> {
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(r.get("mobile"), code);
            System.out.println("StubServer: SMS code for " + r.get("mobile") + " is " + code);
            return null;
        });
        post("/icellid-uaa/oauth/token", this::login);

        // start path and mall home
        get("/business-market-center-ms/app/market/businessAd/getBusinessAd4App", r -> seed.get("ad"));
        get("/business-market-center-ms/app/market/businessAd/updateBusinessAdClickTimes", r -> "ok");
        get(USER + "/config/info", r -> seed.get("config"));
        get(USER + "/index/getVN", r -> seed.get("version"));
        get("/icellid-system/app/shop/index/list", r -> seed.get("mallIndex"));
        post(GOODS + "/navigation/queryList", r -> seed.get("navigation"));
        get("/icellid-system/app/banner/getIndexBanners", r -> filter(seed.getAsJsonArray("banners"), "pageType", r.get("pageType")));
        get("/icellid-system/app/banner/onclick", r -> null);
        post(GOODS + "/shop/goods/page", r -> page(mallGoods(r.get("classId"), null), r));
        get(GOODS + "/shop/goods/list", r -> page(mallGoods(null, r.get("shopId")), r));
        post(GOODS + "/shop/recommendRelatedGoods", r -> page(mallGoods(null, null), r));
        get(GOODS + "/shop/goods/search", r -> page(search(r.get("keyword"), mallGoods(null, r.get("shopId"))), r));
        get(GOODS + "/shop/goods/searchList", r -> {
            JsonObject result = new JsonObject();
            List<JsonObject> found = search(r.get("keyword"), mallGoods(null, r.get("shopId")));
            // nothing found: the app shows recommended goods instead
            result.addProperty("isRecommendGoods", found.isEmpty());
            result.add("list", gson.toJsonTree(page(found.isEmpty() ? mallGoods(null, null) : found, r)));
            return result;
        });
        get(USER + "/msg/center", r -> seed.get("messageHome"));
        get(USER + "/msg/indexList", r -> seed.get("messageIndex"));
        get(USER + "/member/getMemberInfo", r -> user);
        // a member's home page: the signed-in user, or another member of the seed
        get(USER + "/member/getMemberIndexById", r -> user.get("id").getAsString().equals(r.get("memberId"))
                ? user : members.get(r.get("memberId")));

        // goods
        post(GOODS + "/shop/goods/info", this::goodsInfo);
        post(GOODS + "/shop/goods/skuInfo", r -> {
            JsonObject sku = skus.get(r.get("skuId"));
            if (sku == null) {
                return new Reply(NOT_FOUND, "商品规格不存在", null);
            }
            JsonObject price = new JsonObject();
            price.addProperty("discountSalePrice", money(price(sku)));
            price.addProperty("isDiscountGoods", false);
            price.addProperty("isHaveAvailable", false);
            price.addProperty("received", false);
            return price;
        });
        post(GOODS + "/shopCart/getGoodsSku", r -> {
            JsonObject item = goods.get(r.get("goodsId"));
            if (item == null) {
                return new Reply(NOT_FOUND, "商品不存在", null);
            }
            JsonObject skuInfo = new JsonObject();
            for (String key : new String[]{"goodsId", "maxCondition", "skuList", "specList"}) {
                skuInfo.add(key, item.get(key));
            }
            return skuInfo;
        });
        post(USER + "/collect/collectOrCancel", r -> {
            String key = r.get("type") + ":" + r.get("channelId");
            if (!collected.remove(key)) {
                collected.add(key);
            }
            return null;
        });

        // cart
        get(GOODS + "/shopCart/prodCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("cartCount", cart.stream().mapToInt(line -> line.get("count").getAsInt()).sum());
            return count;
        });
        post(GOODS + "/shopCart/info", r -> {
            // the shopId of the last group shown is the cursor of the next page
            List<JsonObject> groups = cartGroups(null);
            String after = r.get("shopId");
            for (int i = 0; after != null && !after.isEmpty() && i < groups.size(); i++) {
                if (groups.get(i).has("shopId") && after.equals(groups.get(i).get("shopId").getAsString())) {
                    return new ArrayList<>(groups.subList(i + 1, groups.size()));
                }
            }
            return after == null || after.isEmpty() ? groups : new ArrayList<>();
        });
        post(GOODS + "/shopCart/changeItem", this::changeCartItem);
        post(GOODS + "/shopCart/deleteItem", r -> {
            List<String> ids = r.getList("basketIds");
            cart.removeIf(line -> ids.contains(line.get("basketId").getAsString()));
            return null;
        });
        post(GOODS + "/shopCart/deleteAll", r -> {
            cart.clear();
            return null;
        });
        // a line whose SKU sold out or went off sale is expired: cleaned away, and not to be settled
        post(GOODS + "/shopCart/cleanAllProdList", r -> {
            cart.removeIf(this::expired);
            return null;
        });
        post(GOODS + "/shopCart/delExpiryProdList", r -> {
            List<String> ids = r.getList("basketIds");
            cart.removeIf(line -> ids.contains(line.get("basketId").getAsString()) && expired(line));
            return null;
        });
        post(GOODS + "/shopCart/checkGoods", r -> {
            for (JsonObject line : cartLines(r.getList("basketIds"))) {
                if (expired(line) || line.get("count").getAsInt() > skus.get(line.get("skuId").getAsString()).get("stocks").getAsInt()) {
                    return new Reply(FAILED, "部分商品库存不足，请重新选择", null);
                }
            }
            return null;
        });
        post(GOODS + "/shopCart/totalCouponPay", r -> {
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            JsonArray lines = new JsonArray();
            for (JsonObject line : cartLines(r.getList("basketIds"))) {
                total = total.add(price(skus.get(line.get("skuId").getAsString())).multiply(BigDecimal.valueOf(line.get("count").getAsInt())));
                count += line.get("count").getAsInt();
                JsonObject item = new JsonObject();
                item.add("basketId", line.get("basketId"));
                item.addProperty("itemAmount", line.get("count").getAsInt());
                item.addProperty("discountSalePrice", price(skus.get(line.get("skuId").getAsString())));
                item.addProperty("isHaveAvailable", false);
                lines.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("goodsCartItemDto", lines);
            result.addProperty("count", count);
            result.addProperty("totalMoney", total);
            result.addProperty("finalMoney", total);
            result.addProperty("countDiscountAmount", 0);
            result.add("coupon4GoodsVOList", new JsonArray());
            return result;
        });

        // addresses
        get(USER + "/address/list", r -> addresses);
        get(USER + "/address/getDefault", r -> addresses.stream()
                .filter(a -> a.get("receiveStatus").getAsInt() == 1).findFirst().orElse(addresses.isEmpty() ? null : addresses.get(0)));
        post(USER + "/address/createOrUpdate", this::saveAddress);
        post(USER + "/address/delete", r -> {
            addresses.removeIf(a -> a.get("id").getAsString().equals(r.get("addressId")));
            return null;
        });

        // orders and pay
        post(ORDER + "/app/order/v2/comPrice/product", r -> calculate(items(r)));
        post(ORDER + "/app/order/v2/creatOrder", r -> createOrder(items(r), r));
        post(ORDER + "/app/order/creatOrder", r -> {
            // the simple order of one draw goods (ConfirmOrderActivity) is an order of type 3
            if (!r.params.has("orderType")) {
                r.params.addProperty("orderType", 3);
            }
            return createOrder(items(r), r);
        });
        post(ORDER + "/app/order/v2/list", this::orderList);
        get(ORDER + "/app/order/v2/detail", this::orderDetail);
        get(ORDER + "/app/order/detail", this::orderDetail);
        get(ORDER + "/app/order/v2/groupList", r -> orderCounts());
        get(ORDER + "/app/order/cancel", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            if (order == null || order.get("orderStatus").getAsInt() != 0) {
                return new Reply(FAILED, "订单不可取消", null);
            }
            order.addProperty("orderStatus", 3);
            order.addProperty("needPay", false);
            return "ok";
        });
        get(ORDER + "/app/order/delete", r -> orders.remove(r.get("orderId")) == null ? new Reply(NOT_FOUND, "订单不存在", null) : null);
        post(ORDER + "/order/pay", this::pay);
        post(ORDER + "/order/verifyPayResult", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            if (order == null) {
                return new Reply(NOT_FOUND, "订单不存在", null);
            }
            order.addProperty("payChecks", order.has("payChecks") ? order.get("payChecks").getAsInt() + 1 : 1);
            return order.get("payStatus").getAsInt() == 1 ? "success" : new Reply(FAILED, "订单未支付", null);
        });

        // community
        post(USER + "/dynamic/list", r -> page(postViews(null), r));
        post(USER + "/dynamic/queryList", r -> page(postViews(r.get("memberId")), r));
        post(USER + "/dynamic/queryVideoList", r -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject view : postViews(null)) {
                if (view.get("contentType").getAsInt() == 1 && !view.get("id").getAsString().equals(r.get("notContainDynaId"))) {
                    videos.add(view);
                }
            }
            return page(videos, r);
        });
        get(USER + "/dynamic/dynamicDetail", r -> {
            JsonObject found = post(r.get("dynamicId"));
            return found == null ? new Reply(NOT_FOUND, "动态不存在", null) : postView(found);
        });
        post(USER + "/comment/comment/page", this::commentPage);
        post(USER + "/comment/addComment", this::addComment);
        post(USER + "/praise/praiseOrCancel", this::praise);

        // info articles
        get(USER + "/article/getArticleType", r -> seed.get("articleTypes"));
        post(USER + "/article/queryArticleList", this::articleGroups);
        post(USER + "/article/queryLevel2ArticleList", r -> page(articles(r.get("categoryId"), r.get("childCategoryId")), r));
        get(USER + "/article/articleDetail", r -> {
            List<JsonObject> found = filter(seed.getAsJsonArray("articles"), "id", r.get("id"));
            return found.isEmpty() ? new Reply(NOT_FOUND, "文章不存在", null) : found.get(0);
        });

        mallRoutes();
        orderRoutes();
        accountRoutes();
        communityRoutes();
        infoRoutes();
        webRoutes();

        requireLogin("GET " + USER + "/member/getMemberInfo", "GET " + USER + "/msg/center", "GET " + USER + "/msg/indexList",
                "POST " + USER + "/collect/collectOrCancel", "POST " + USER + "/comment/addComment", "POST " + USER + "/praise/praiseOrCancel");
        for (String route : routes.keySet()) {
            if (route.contains("/shopCart/") || route.contains("/address/") || route.contains(ORDER)) {
                loginRoutes.add(route);
            }
        }
    }

    /** Routes of the mall jobs: home, categories, search, goods, draws, stores, brands, IPs, group sales, unboxing, calendar. */
    private void mallRoutes() {
    }

    /** Routes of the cart, orders, refunds, logistics and pay jobs. */
    private void orderRoutes() {
        seed.getAsJsonArray("boxes").forEach(e -> boxes.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        for (JsonElement element : seed.getAsJsonArray("preSaleGoods")) {
            JsonObject item = element.getAsJsonObject();
            preSaleGoods.put(item.get("goodsId").getAsString(), item);
            item.getAsJsonArray("skuList").forEach(sku -> skus.put(sku.getAsJsonObject().get("skuId").getAsString(), sku.getAsJsonObject()));
        }
        // confirm receipt: a shipped order (2) is done and waits for its photos (4)
        get(ORDER + "/app/order/equipment/confirm", r -> {
            JsonObject order = orderByTradeNo(r.get("tradeNo"));
            if (order == null || order.get("orderStatus").getAsInt() != 2) {
                return new Reply(FAILED, "订单不可确认收货", null);
            }
            order.addProperty("orderStatus", 4);
            return "ok";
        });
        // RealPriceResponseBean: the price of one draw goods
        post(ORDER + "/app/order/comPrice/product", r -> {
            List<JsonObject> rows = items(r);
            if (rows.isEmpty()) {
                return new Reply(NOT_FOUND, "商品不存在", null);
            }
            JsonObject price = new JsonObject();
            price.add("orderAmount", rows.get(0).get("goodsTotalAmount"));
            price.add("itemAmount", rows.get(0).get("itemAmount"));
            price.addProperty("freight", 0);
            return price;
        });
        post(ORDER + "/app/order/getRefundCode", r -> refundReasons);
        // a refund request (6) on a paid order; cancelling it gives the order its state back
        post(ORDER + "/app/order/submitRefund", r -> {
            JsonObject order = orderByTradeNo(r.get("tradeNo"));
            if (order == null || order.get("payStatus").getAsInt() != 1 || order.get("orderStatus").getAsInt() >= 6) {
                return new Reply(FAILED, "订单不可退款", null);
            }
            order.add("statusBeforeRefund", order.get("orderStatus"));
            order.addProperty("orderStatus", 6);
            JsonObject afterSale = new JsonObject();
            afterSale.add("refundAmount", order.get("orderAmount"));
            afterSale.addProperty("reasonCode", r.get("reasonCode"));
            for (JsonElement reason : refundReasons) {
                if (reason.getAsJsonObject().get("code").getAsString().equals(r.get("reasonCode"))) {
                    afterSale.add("reason", reason.getAsJsonObject().get("msg"));
                }
            }
            afterSale.addProperty("comment", r.get("comment"));
            afterSale.addProperty("pictures", r.get("pictures"));
            afterSale.addProperty("applyTime", System.currentTimeMillis());
            order.add("afterSaleVo", afterSale);
            return null;
        });
        post(ORDER + "/app/order/cancelRefund", r -> {
            JsonObject order = orderByTradeNo(r.get("tradeNo"));
            if (order == null || !order.has("statusBeforeRefund")) {
                return new Reply(FAILED, "没有可撤销的退款申请", null);
            }
            order.add("orderStatus", order.remove("statusBeforeRefund"));
            return null;
        });
        get(ORDER + "/app/order/v2/shipDetail", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            if (order == null) {
                return new Reply(NOT_FOUND, "订单不存在", null);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("whitShipCount", order.has("shipSn") ? 0 : 1);
            detail.add("addressResultVo", order.get("addressResultVo"));
            JsonArray ships = new JsonArray();
            if (order.has("shipSn")) {
                JsonObject ship = new JsonObject();
                ship.addProperty("status", 1);
                for (String key : new String[]{"shipChannel", "shipSn", "shipPhone"}) {
                    ship.add(key, order.get(key));
                }
                JsonArray items = new JsonArray();
                for (JsonElement element : order.getAsJsonArray("orderItemDtos")) {
                    JsonObject item = new JsonObject();
                    item.add("goodsName", element.getAsJsonObject().get("goodsName"));
                    item.add("pic", element.getAsJsonObject().get("pic"));
                    item.add("goodsCount", element.getAsJsonObject().get("itemAmount"));
                    items.add(item);
                }
                ship.add("orderItemDtos", items);
                ships.add(ship);
            }
            detail.add("shipVoList", ships);
            return detail;
        });
        get(ORDER + "/order/express/queryExpressBasicByOrderId", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            if (order == null || !order.has("shipSn")) {
                return null;
            }
            JsonObject basic = new JsonObject();
            for (String key : new String[]{"shipChannel", "shipSn", "shipPhone"}) {
                basic.add(key, order.get(key));
            }
            return basic;
        });
        get(ORDER + "/order/express/queryExpressInfo", r -> {
            // expNo is the waybill number, for shunfeng followed by ":" and the phone's last four digits
            String shipSn = String.valueOf(r.get("expNo")).split(":")[0];
            JsonObject order = orders.values().stream()
                    .filter(o -> o.has("shipSn") && o.get("shipSn").getAsString().equals(shipSn)).findFirst().orElse(null);
            if (order == null) {
                return new Reply(NOT_FOUND, "暂无物流信息", null);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("company", "顺丰速运");
            msg.add("context", order.get("shipTrace"));
            JsonObject logistics = new JsonObject();
            logistics.add("msg", msg);
            return logistics;
        });
    }

    /** Pre-sale goods (seed "preSaleGoods"), sold by deposit and balance; not on the mall's lists. */
    private final Map<String, JsonObject> preSaleGoods = new LinkedHashMap<>();

    /** The boxes the user won in draws, by id (seed "boxes"); a box is picked up once. */
    private final Map<String, JsonObject> boxes = new LinkedHashMap<>();

    /** Reasons of a refund request (DrawBackReasonBean). */
    private final JsonArray refundReasons = JsonParser.parseString(
            "[{\"code\":\"1\",\"msg\":\"拍错/多拍/不想要\"},{\"code\":\"2\",\"msg\":\"商品信息描述不符\"},{\"code\":\"3\",\"msg\":\"其他\"}]").getAsJsonArray();

    private JsonObject orderByTradeNo(String tradeNo) {
        return orders.values().stream().filter(o -> o.get("tradeNo").getAsString().equals(tradeNo)).findFirst().orElse(null);
    }

    /** Ships a paid order, as the merchant would: it waits for the user's receipt (2) with a tracking number. */
    public synchronized void markShipped(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order != null && order.get("orderStatus").getAsInt() == 1) {
            order.addProperty("orderStatus", 2);
            order.addProperty("shipCount", 1);
            order.addProperty("shipChannel", "shunfeng");
            order.addProperty("shipSn", "SF" + orderId);
            order.addProperty("shipPhone", "95338");
            JsonArray trace = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("time", String.valueOf(System.currentTimeMillis()));
            step.addProperty("desc", "快件已揽收");
            trace.add(step);
            order.add("shipTrace", trace);
        }
    }

    /** An order as the server holds it, or null. */
    public synchronized JsonObject order(String orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** The ids of the orders, oldest first. */
    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    /** Whether a cart line's SKU is sold out or off sale. */
    private boolean expired(JsonObject line) {
        JsonObject sku = skus.get(line.get("skuId").getAsString());
        return sku.get("stocks").getAsInt() <= 0 || sku.get("status").getAsInt() != 1;
    }

    /** Sets a SKU's stock, as sales elsewhere would, and returns the old one; at 0 its cart lines expire. */
    public synchronized int setSkuStock(String skuId, int stocks) {
        int old = skus.get(skuId).get("stocks").getAsInt();
        skus.get(skuId).addProperty("stocks", stocks);
        return old;
    }

    /** The cart lines (basketId, goodsId, skuId, count), as the server holds them. */
    public synchronized List<JsonObject> cartLines() {
        List<JsonObject> lines = new ArrayList<>();
        cart.forEach(line -> lines.add(line.deepCopy()));
        return lines;
    }

    /** Routes of the login and account jobs: profile, settings, security, real name, addresses, invite codes, coupons. */
    private void accountRoutes() {
    }

    /** Routes of the community jobs: feeds, tasks, posts, comments, videos, publish, topics, search, user pages, collections. */
    private void communityRoutes() {
    }

    /** Routes of the info articles, messages, customer service and feedback jobs. */
    private void infoRoutes() {
    }

    /** Routes of the share, push and H5 page jobs. */
    private void webRoutes() {
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                sendBytes(exchange, 200, "image/png", image(path));
                return;
            }
            String route = exchange.getRequestMethod() + " " + path;
            Handler handler = routes.get(route);
            if (handler == null) {
                sendBytes(exchange, 404, "text/plain", ("no route " + route).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange);
            JsonObject envelope = new JsonObject();
            synchronized (this) {
                Object result;
                callerLoggedIn = tokens.contains(exchange.getRequestHeaders().getFirst("token"));
                if (loginRoutes.contains(route) && !callerLoggedIn) {
                    result = new Reply(FORBIDDEN, "请先登录", null);
                } else {
                    result = handler.handle(request);
                }
                Reply reply = result instanceof Reply ? (Reply) result : new Reply(SUCCESS, "success", result);
                envelope.addProperty("code", reply.code);
                envelope.addProperty("msg", reply.msg);
                envelope.add("data", reply.data == null ? JsonNull.INSTANCE : gson.toJsonTree(reply.data));
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String json = gson.toJson(envelope).replace("{base}", "http://" + (host != null ? host : "127.0.0.1:" + getPort()));
            sendBytes(exchange, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendBytes(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (body.isJsonObject()) {
                body.getAsJsonObject().entrySet().forEach(e -> request.params.add(e.getKey(), e.getValue()));
            }
        } catch (RuntimeException notJson) {
            // an empty or non-JSON body carries no parameters
        }
        return request;
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small PNG in a colour derived from the name. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] bytes = images.get(path);
        if (bytes == null) {
            BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(path.hashCode() | 0x404040).getRGB();
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            bytes = out.toByteArray();
            images.put(path, bytes);
        }
        return bytes;
    }

    private static JsonObject loadSeed() {
        String configured = System.getProperty("cell.server.seed");
        Path[] candidates = {configured != null ? Paths.get(configured) : null, Paths.get("stubs/server/seed.json"), Paths.get("seed.json")};
        try {
            for (Path candidate : candidates) {
                if (candidate != null && Files.isRegularFile(candidate)) {
                    return JsonParser.parseString(new String(Files.readAllBytes(candidate), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                if (in != null) {
                    return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("seed.json not found (set -Dcell.server.seed=PATH)");
    }

    // ---- handlers ----

    private Object login(Request r) {
        String mobile = r.get("mobile");
        String code = r.get("code");
        boolean byCode = code != null && code.equals(smsCodes.get(mobile));
        boolean byCarrierToken = r.get("accessToken") != null && !r.get("accessToken").isEmpty();
        if (!byCode && !byCarrierToken) {
            return new Reply("201", "验证码错误", null);
        }
        if (byCode) {
            smsCodes.remove(mobile);
            user.addProperty("telephone", mobile);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        return info;
    }

    private Object goodsInfo(Request r) {
        JsonObject item = goods.get(r.get("goodsId"));
        if (item == null) {
            return new Reply(NOT_FOUND, "商品不存在", null);
        }
        JsonObject info = item.deepCopy();
        JsonObject store = stores.get(item.get("shopId").getAsString());
        JsonObject merchant = store.deepCopy();
        merchant.addProperty("goodsCount", mallGoods(null, store.get("shopId").getAsString()).size());
        merchant.addProperty("upNewCount", 0);
        info.add("merchantInfo", merchant);
        info.addProperty("isCollection", callerLoggedIn && collected.contains("1:" + r.get("goodsId")));
        return info;
    }

    /** MallGoodsBean rows, optionally of one class or one shop. */
    private List<JsonObject> mallGoods(String classId, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            boolean anyClass = classId == null || classId.equals("-1") || classId.isEmpty();
            if ((anyClass || classId.equals(item.get("classId").getAsString()))
                    && (shopId == null || shopId.equals(item.get("shopId").getAsString()))) {
                // field names as MallGoodsBean's @SerializedName gives them
                JsonObject row = new JsonObject();
                for (String key : new String[]{"goodsId", "title", "salePrice", "soldNum", "isNewGoods", "isPreSale", "isFlagship", "shopId"}) {
                    row.add(key, item.get(key));
                }
                row.add("images", item.getAsJsonObject("introduceBean").get("images"));
                row.add("shopName", stores.get(item.get("shopId").getAsString()).get("shopName"));
                list.add(row);
            }
        }
        return list;
    }

    private static List<JsonObject> search(String keyword, List<JsonObject> rows) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (keyword == null || row.get("title").getAsString().contains(keyword)) {
                found.add(row);
            }
        }
        return found;
    }

    private Object changeCartItem(Request r) {
        String basketId = r.get("basketId");
        int count = r.getInt("count", 1);
        JsonObject line = null;
        if (basketId != null && !basketId.isEmpty()) {
            // a cart row: the count is the new quantity (and a new skuId changes the spec)
            line = cartLines(List.of(basketId)).stream().findFirst().orElse(null);
            if (line == null) {
                return new Reply(NOT_FOUND, "购物车商品不存在", null);
            }
            line.addProperty("count", count);
            if (r.get("skuId") != null && skus.containsKey(r.get("skuId"))) {
                line.addProperty("skuId", r.get("skuId"));
            }
        } else {
            // from the goods page: the count is added to the row of the same SKU
            String skuId = r.get("skuId");
            JsonObject sku = skuId != null ? skus.get(skuId) : null;
            if (sku == null) {
                return new Reply(NOT_FOUND, "商品规格不存在", null);
            }
            for (JsonObject existing : cart) {
                if (existing.get("skuId").getAsString().equals(skuId)) {
                    line = existing;
                    line.addProperty("count", line.get("count").getAsInt() + count);
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("basketId", String.valueOf(nextId++));
                line.addProperty("goodsId", sku.get("goodsId").getAsString());
                line.addProperty("skuId", skuId);
                line.add("shopId", goods.get(sku.get("goodsId").getAsString()).get("shopId"));
                line.addProperty("count", count);
                cart.add(line);
            }
        }
        List<JsonObject> groups = cartGroups(line.get("shopId").getAsString());
        return groups.isEmpty() ? null : groups.get(0);
    }

    private List<JsonObject> cartLines(List<String> basketIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : cart) {
            if (basketIds.contains(line.get("basketId").getAsString())) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * The cart as CartResponseBean groups, one per shop (isProdShop "0"), then the lines whose SKU
     * is sold out or off sale in one group of expired goods (isProdShop "1").
     */
    private List<JsonObject> cartGroups(String onlyShopId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : cart) {
            String shopId = line.get("shopId").getAsString();
            if (onlyShopId != null && !onlyShopId.equals(shopId)) {
                continue;
            }
            boolean expired = expired(line);
            JsonObject group = groups.computeIfAbsent(expired ? "expired" : shopId, id -> {
                JsonObject g = expired ? new JsonObject() : stores.get(id).deepCopy();
                g.addProperty("shopChannel", 1);
                g.addProperty("isProdShop", expired ? "1" : "0");
                g.addProperty("shopOptional", expired ? "2" : "1");
                g.addProperty("lastBasketTimeL", "0");
                g.add("goodsCartItemDto", new JsonArray());
                return g;
            });
            JsonObject item = itemRow(line.get("goodsId").getAsString(), line.get("skuId").getAsString(), line.get("count").getAsInt());
            JsonObject goodsItem = goods.get(line.get("goodsId").getAsString());
            item.add("basketId", line.get("basketId"));
            item.add("goodsStock", goodsItem.get("stock"));
            item.add("skuStock", skus.get(line.get("skuId").getAsString()).get("stocks"));
            item.addProperty("goodsOptional", expired ? "3" : "1");
            item.addProperty("isCondition", goodsItem.get("maxCondition").getAsInt() > 0);
            item.add("maxCondition", goodsItem.get("maxCondition"));
            item.addProperty("goodsActivityCode", 0);
            group.getAsJsonArray("goodsCartItemDto").add(item);
        }
        if (groups.containsKey("expired")) {
            groups.put("expired", groups.remove("expired"));
        }
        for (JsonObject group : groups.values()) {
            group.addProperty("goodsProdCount", group.getAsJsonArray("goodsCartItemDto").size());
        }
        return new ArrayList<>(groups.values());
    }

    /** One goods line with its price, in the field names the cart, price and order beans share. */
    private JsonObject itemRow(String goodsId, String skuId, int amount) {
        JsonObject item = goods.containsKey(goodsId) ? goods.get(goodsId) : preSaleGoods.get(goodsId);
        JsonObject sku = skus.get(skuId);
        JsonObject store = stores.get(item.get("shopId").getAsString());
        JsonObject row = new JsonObject();
        row.add("goodsId", item.get("goodsId"));
        row.add("goodsName", item.get("title"));
        row.add("skuId", sku.get("skuId"));
        row.add("skuName", sku.get("skuName"));
        row.add("pic", sku.get("pic"));
        row.addProperty("price", money(price(sku)));
        row.addProperty("itemAmount", amount);
        row.addProperty("goodsTotalAmount", money(price(sku).multiply(BigDecimal.valueOf(amount))));
        row.add("shopId", item.get("shopId"));
        row.add("shopName", store.get("shopName"));
        row.add("shopLogo", store.get("shopLogo"));
        if (item.has("isPreSale") && item.get("isPreSale").getAsBoolean()) {
            // a pre-sale line: the deposit now, the balance later
            BigDecimal deposit = sku.get("depositPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(amount));
            row.addProperty("goodsDepositAmount", money(deposit));
            row.addProperty("goodsBalanceAmount", money(price(sku).multiply(BigDecimal.valueOf(amount)).subtract(deposit)));
            row.addProperty("goodsOptional", 1);
        }
        return row;
    }

    /**
     * The goods lines of a price or order request: cart rows by basketIds, the rows of
     * shopCartItemDtoList, or one goodsId/skuId/itemAmount.
     */
    private List<JsonObject> items(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        // boxes won in draws are picked up (order type 9): their goods are paid, the freight is not
        for (String boxId : r.getList("luckDrawInfoIds")) {
            JsonObject box = boxes.get(boxId);
            if (box != null) {
                JsonObject row = itemRow(box.get("goodsId").getAsString(), box.get("skuId").getAsString(), 1);
                row.addProperty("price", "0.00");
                row.addProperty("goodsTotalAmount", "0.00");
                row.addProperty("luckDrawInfoId", boxId);
                rows.add(row);
            }
        }
        if (!rows.isEmpty()) {
            return rows;
        }
        JsonElement list = r.params.get("shopCartItemDtoList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                Request line = new Request();
                element.getAsJsonObject().entrySet().forEach(e -> line.params.add(e.getKey(), e.getValue()));
                rows.addAll(items(line));
            }
            return rows;
        }
        List<String> basketIds = r.getList("basketIds");
        String basketId = r.get("basketId");
        if (basketId != null && !basketId.isEmpty()) {
            basketIds.add(basketId);
        }
        if (!basketIds.isEmpty()) {
            for (JsonObject line : cartLines(basketIds)) {
                JsonObject row = itemRow(line.get("goodsId").getAsString(), line.get("skuId").getAsString(), line.get("count").getAsInt());
                row.add("basketId", line.get("basketId"));
                rows.add(row);
            }
            return rows;
        }
        JsonObject item = goods.containsKey(r.get("goodsId")) ? goods.get(r.get("goodsId")) : preSaleGoods.get(r.get("goodsId"));
        if (item != null) {
            String skuId = r.get("skuId");
            if (skuId == null || !skus.containsKey(skuId)) {
                skuId = item.getAsJsonArray("skuList").get(0).getAsJsonObject().get("skuId").getAsString();
            }
            rows.add(itemRow(item.get("goodsId").getAsString(), skuId, Math.max(1, r.getInt("itemAmount", 1))));
        }
        return rows;
    }

    /** CalculatePriceResponseBean: the lines grouped by shop, with sums. */
    private Object calculate(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return new Reply(NOT_FOUND, "没有可结算的商品", null);
        }
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal goodsTotal = BigDecimal.ZERO;
        int count = 0;
        BigDecimal shopFreight = rows.get(0).has("luckDrawInfoId") ? seed.get("boxPickUpFreight").getAsBigDecimal() : BigDecimal.ZERO;
        for (JsonObject row : rows) {
            if (!shops.containsKey(row.get("shopId").getAsString())) {
                total = total.add(shopFreight);
            }
            JsonObject shop = shops.computeIfAbsent(row.get("shopId").getAsString(), id -> {
                JsonObject s = stores.get(id).deepCopy();
                s.add("shopCartItemDto", new JsonArray());
                s.addProperty("total", shopFreight);
                s.addProperty("totalCount", 0);
                s.addProperty("transFee", shopFreight);
                return s;
            });
            BigDecimal line = new BigDecimal(row.get(row.has("goodsDepositAmount") ? "goodsDepositAmount" : "goodsTotalAmount").getAsString());
            JsonObject item = row.deepCopy();
            item.addProperty("goodsActualTotal", line);
            item.addProperty("transFee", 0);
            shop.getAsJsonArray("shopCartItemDto").add(item);
            BigDecimal shopTotal = shop.get("total").getAsBigDecimal().add(line);
            shop.addProperty("total", shopTotal);
            shop.addProperty("actualTotal", money(shopTotal));
            shop.addProperty("totalCount", shop.get("totalCount").getAsInt() + row.get("itemAmount").getAsInt());
            total = total.add(line);
            goodsTotal = goodsTotal.add(line);
            count += row.get("itemAmount").getAsInt();
        }
        JsonObject result = new JsonObject();
        result.addProperty("actualTotal", money(total));
        result.addProperty("originAmount", money(goodsTotal));
        result.addProperty("orderAmount", total);
        result.addProperty("itemAmount", count);
        result.addProperty("itemPrice", money(goodsTotal));
        result.addProperty("totalDiscountAmount", 0);
        result.addProperty("transFee", total.subtract(goodsTotal));
        JsonArray groups = new JsonArray();
        shops.values().forEach(groups::add);
        result.add("shopCartOrders", groups);
        return result;
    }

    private Object createOrder(List<JsonObject> rows, Request r) {
        if (rows.isEmpty()) {
            return new Reply(NOT_FOUND, "没有可下单的商品", null);
        }
        JsonObject address = addresses.stream().filter(a -> a.get("id").getAsString().equals(r.get("addressId"))).findFirst().orElse(null);
        // a pre-sale order (type 5) gets its address when its balance is paid
        boolean preSale = r.getInt("orderType", 0) == 5;
        if (address == null && !preSale) {
            return new Reply(FAILED, "请选择收货地址", null);
        }
        for (JsonObject row : rows) {
            if (row.has("luckDrawInfoId") && boxes.get(row.get("luckDrawInfoId").getAsString()).get("pickedUp").getAsBoolean()) {
                return new Reply(FAILED, "盲盒已提货", null);
            }
            if (!row.has("luckDrawInfoId") && skus.get(row.get("skuId").getAsString()).get("stocks").getAsInt() < row.get("itemAmount").getAsInt()) {
                return new Reply(FAILED, "库存不足", null);
            }
        }
        JsonObject calculated = (JsonObject) calculate(rows);
        String orderId = String.valueOf(nextId++);
        JsonObject store = stores.get(rows.get(0).get("shopId").getAsString());
        JsonObject order = new JsonObject();
        order.addProperty("orderId", Long.parseLong(orderId));
        order.addProperty("id", orderId);
        order.addProperty("tradeNo", "T" + orderId);
        order.addProperty("orderType", r.getInt("orderType", 0));
        order.addProperty("orderStatus", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("needPay", true);
        order.addProperty("isPayBalance", false);
        order.add("orderAmount", calculated.get("actualTotal"));
        order.add("originAmount", calculated.get("actualTotal"));
        order.add("itemAmount", calculated.get("itemAmount"));
        order.add("transFee", calculated.get("transFee"));
        order.addProperty("couponDiscount", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("paymentCountdownTImeL", 30 * 60); // seconds: the app multiplies by 1000
        order.add("shopId", store.get("shopId"));
        order.add("shopName", store.get("shopName"));
        order.add("shopLogo", store.get("shopLogo"));
        order.addProperty("shopChannel", 1);
        order.addProperty("canAfterSaleStatus", 0);
        JsonArray items = new JsonArray();
        rows.forEach(row -> {
            JsonObject item = row.deepCopy();
            item.add("memberId", user.get("id"));
            items.add(item);
        });
        order.add("orderItemDtos", items);
        if (address != null) {
            order.add("addressResultVo", address.deepCopy());
            for (String key : new String[]{"name", "phone", "province", "city", "region", "detailAddress", "addressName"}) {
                order.add(key, address.get(key));
            }
        }
        orders.put(orderId, order);
        rows.stream().filter(row -> row.has("luckDrawInfoId"))
                .forEach(row -> boxes.get(row.get("luckDrawInfoId").getAsString()).addProperty("pickedUp", true));
        rows.forEach(row -> {
            if (row.has("basketId")) {
                cart.removeIf(line -> line.get("basketId").equals(row.get("basketId")));
            }
        });
        JsonObject created = new JsonObject();
        for (String key : new String[]{"orderId", "tradeNo", "orderAmount", "itemAmount", "needPay", "paymentCountdownTImeL"}) {
            created.add(key, order.get(key));
        }
        created.addProperty("olderOrder", false);
        return created;
    }

    private Object orderList(Request r) {
        int status = r.getInt("orderStatus", -1);
        // queryType: 1 every kind, 2 common orders, 3 cell reward orders (types 7, 8), 4 pre-sale orders (type 5)
        String queryType = String.valueOf(r.get("queryType"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            int type = order.get("orderType").getAsInt();
            boolean kind = queryType.equals("2") ? type == 2 : queryType.equals("3") ? type == 7 || type == 8
                    : !queryType.equals("4") || type == 5;
            if (kind && (status == -1 || order.get("orderStatus").getAsInt() == status)) {
                JsonObject row = order.deepCopy();
                row.addProperty("nowDateTimeL", System.currentTimeMillis());
                list.add(0, row);
            }
        }
        return page(list, r);
    }

    private Object orderDetail(Request r) {
        JsonObject order = orders.get(r.get("orderId"));
        return order == null ? new Reply(NOT_FOUND, "订单不存在", null) : order;
    }

    private Object orderCounts() {
        JsonObject counts = new JsonObject();
        counts.addProperty("allCount", orders.size());
        String[] names = {"notPayCount", "waitShipCount", "shippedCount"};
        for (int status = 0; status < names.length; status++) {
            final int wanted = status;
            counts.addProperty(names[status], orders.values().stream().filter(o -> o.get("orderStatus").getAsInt() == wanted).count());
        }
        // pre-sale orders waiting for their balance (10) or for shipping (1)
        counts.addProperty("preSaleNotPayCount", orders.values().stream()
                .filter(o -> o.get("orderType").getAsInt() == 5 && o.get("orderStatus").getAsInt() == 10).count());
        counts.addProperty("preSaleWaitShipCount", orders.values().stream()
                .filter(o -> o.get("orderType").getAsInt() == 5 && o.get("orderStatus").getAsInt() == 1).count());
        return counts;
    }

    /** The pay order string (Alipay) or WeChat parameters; the order stays unpaid. */
    private Object pay(Request r) {
        JsonObject order = orders.get(r.get("orderId"));
        if (order == null || order.get("orderStatus").getAsInt() != 0) {
            return new Reply(FAILED, "订单不可支付", null);
        }
        order.addProperty("payPlatform", r.get("payTypeEnum"));
        if ("WXPAY_APP".equals(r.get("payTypeEnum"))) {
            JsonObject weChat = new JsonObject();
            weChat.addProperty("appId", "stub-app-id");
            weChat.addProperty("partnerId", "stub-partner");
            weChat.addProperty("prepayId", "prepay-" + order.get("id").getAsString());
            weChat.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            weChat.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            weChat.addProperty("package", "Sign=WXPay");
            weChat.addProperty("sign", "stub-sign");
            return weChat;
        }
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.get("tradeNo").getAsString()
                + "&total_amount=" + order.get("orderAmount").getAsString();
    }

    private Object saveAddress(Request r) {
        String id = r.get("id");
        JsonObject address = addresses.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().orElse(null);
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(nextId++));
            addresses.add(address);
        }
        for (String key : new String[]{"name", "phone", "province", "provinceCode", "city", "cityCode", "region", "regionCode", "detailAddress", "addressName"}) {
            if (r.params.has(key)) {
                address.add(key, r.params.get(key));
            }
        }
        int receiveStatus = r.getInt("receiveStatus", addresses.size() == 1 ? 1 : 0);
        if (receiveStatus == 1) {
            addresses.forEach(a -> a.addProperty("receiveStatus", 0));
        }
        address.addProperty("receiveStatus", receiveStatus);
        return address.get("id").getAsString();
    }

    private JsonObject post(String id) {
        return posts.stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** DynamicListBean: the post with its author, counts and whether this user liked it. */
    private JsonObject postView(JsonObject post) {
        JsonObject view = post.deepCopy();
        String id = post.get("id").getAsString();
        view.add("userRespVo", members.get(post.get("memberId").getAsString()));
        view.addProperty("commentNum", comments.stream().filter(c -> c.get("channelId").getAsString().equals(id)).count());
        view.addProperty("isPraise", callerLoggedIn && praised.contains("1:" + id));
        return view;
    }

    private List<JsonObject> postViews(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (memberId == null || memberId.equals(post.get("memberId").getAsString())) {
                list.add(postView(post));
            }
        }
        return list;
    }

    /** CommentResponseBean: a page of the top-level comments under one post, newest first. */
    private Object commentPage(Request r) {
        String channelId = r.get("channelId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("channelId").getAsString().equals(channelId)) {
                records.add(0, commentView(comment));
            }
        }
        int current = Math.max(1, r.getInt("current", 1));
        int size = Math.max(1, r.getInt("size", 10));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", records.size());
        page.addProperty("pages", (records.size() + size - 1) / size);
        page.add("records", gson.toJsonTree(page(records, r)));
        JsonObject result = new JsonObject();
        result.add("page", page);
        return result;
    }

    private JsonObject commentView(JsonObject comment) {
        JsonObject view = comment.deepCopy();
        JsonObject author = members.get(comment.get("userId").getAsString());
        view.add("commentUserId", comment.get("userId"));
        view.add("memberId", comment.get("userId"));
        view.add("nickname", author.get("nickname"));
        view.add("headPortrait", author.get("headPortrait"));
        view.addProperty("isPraise", callerLoggedIn && praised.contains("2:" + comment.get("id").getAsString()));
        view.add("replyList", new JsonArray());
        view.addProperty("replyTotal", 0);
        return view;
    }

    private Object addComment(Request r) {
        String context = r.get("context");
        if (post(r.get("channelId")) == null) {
            return new Reply(NOT_FOUND, "动态不存在", null);
        }
        if (context == null || context.trim().isEmpty()) {
            return new Reply(FAILED, "评论内容不能为空", null);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("channelId", r.get("channelId"));
        comment.add("userId", user.get("id"));
        comment.addProperty("context", context);
        comment.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        comment.addProperty("praiseNum", 0);
        comment.addProperty("isAnonymous", r.getInt("isAnonymous", 0));
        comments.add(comment);
        return commentView(comment);
    }

    /** Likes or unlikes a post (type 1) or a comment; the count follows. */
    private Object praise(Request r) {
        String type = "1".equals(r.get("type")) ? "1" : "2";
        String id = r.get("channelId");
        JsonObject target = "1".equals(type) ? post(id)
                : comments.stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null);
        if (target == null) {
            return new Reply(NOT_FOUND, "内容不存在", null);
        }
        boolean nowPraised = praised.add(type + ":" + id);
        if (!nowPraised) {
            praised.remove(type + ":" + id);
        }
        target.addProperty("praiseNum", target.get("praiseNum").getAsInt() + (nowPraised ? 1 : -1));
        return nowPraised ? "1" : "0";
    }

    private List<JsonObject> articles(String categoryId, String childCategoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if ((categoryId == null || categoryId.isEmpty() || categoryId.equals(article.get("categoryId").getAsString()))
                    && (childCategoryId == null || childCategoryId.isEmpty() || childCategoryId.equals(article.get("childCategoryId").getAsString()))) {
                list.add(article);
            }
        }
        return list;
    }

    /** InfoResponseBean1: the articles of a category grouped by their child category. */
    private Object articleGroups(Request r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject article : articles(r.get("categoryId"), null)) {
            JsonObject group = groups.computeIfAbsent(article.get("childCategoryId").getAsString(), id -> {
                JsonObject g = new JsonObject();
                for (String key : new String[]{"categoryId", "categoryName", "childCategoryId", "childCategoryName"}) {
                    g.add(key, article.get(key));
                }
                g.addProperty("groupFirst", groups.isEmpty());
                g.addProperty("showMore", false);
                g.add("member4Group", new JsonArray());
                return g;
            });
            group.getAsJsonArray("member4Group").add(article);
            group.addProperty("countNum", group.getAsJsonArray("member4Group").size());
        }
        return page(new ArrayList<>(groups.values()), r);
    }

    // ---- helpers ----

    /** One page (current is 1-based) of a list. */
    private static <T> List<T> page(List<T> list, Request r) {
        int size = r.getInt("size", 0);
        if (size <= 0) {
            return list;
        }
        int from = (Math.max(1, r.getInt("current", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> filter(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (value == null || (item.has(key) && item.get(key).getAsString().equals(value))) {
                list.add(item);
            }
        }
        return list;
    }

    private static BigDecimal price(JsonObject sku) {
        return sku.get("price").getAsBigDecimal();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
