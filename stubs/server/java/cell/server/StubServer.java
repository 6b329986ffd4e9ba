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
    /** The server whose data answers the calls: this one, or a freshly seeded one a test handed over. */
    private StubServer answering = this;
    /** Tests: while set, every call fails with HTTP 503, as when the server cannot be reached. */
    private volatile boolean offline;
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
    /** Platform accounts ("3:openid" WeChat, "4:openid" QQ) with a phone bound. */
    private final Set<String> boundPlatformIds = new HashSet<>();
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
        // a won draw is bought by its one SKU
        for (JsonElement element : seed.getAsJsonArray("draws")) {
            element.getAsJsonObject().getAsJsonArray("skuList").forEach(sku -> skus.put(sku.getAsJsonObject().get("skuId").getAsString(), sku.getAsJsonObject()));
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

    /** Tests: from now on {@code fresh} (not started) answers the calls that reach this server's port. */
    public void answerWith(StubServer fresh) {
        answering = fresh;
        fresh.server = server;
    }

    /** Tests: from now on every call fails (true) or is answered again (false). */
    public void setOffline(boolean offline) {
        this.offline = offline;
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

    /**
     * Marks an order paid, as the payment provider's notice would; verifyPayResult then succeeds.
     * A pre-sale order is paid twice: its deposit, then its balance (to the address it was quoted for).
     */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order != null && order.get("orderType").getAsInt() == 5 && order.get("orderStatus").getAsInt() == 0) {
            depositPaid(order);
        } else if (order != null) {
            if (order.get("orderStatus").getAsInt() == 10 && order.has("balanceAddressId")) {
                shipTo(order, address(order.get("balanceAddressId").getAsString()));
            }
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
            return new Reply(SUCCESS, "验证码已发送", null);
        });
        post("/icellid-uaa/oauth/token", this::login);

        // start path and mall home
        get("/business-market-center-ms/app/market/businessAd/getBusinessAd4App", r -> seed.get("ad"));
        get("/business-market-center-ms/app/market/businessAd/updateBusinessAdClickTimes", r -> "操作成功");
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
            toggle(collected, r.get("type") + ":" + r.get("channelId"));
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
            return "操作成功";
        });
        get(ORDER + "/app/order/delete", r -> orders.remove(r.get("orderId")) == null ? new Reply(NOT_FOUND, "订单不存在", null) : null);
        post(ORDER + "/order/pay", this::pay);
        post(ORDER + "/order/verifyPayResult", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            if (order == null) {
                return new Reply(NOT_FOUND, "订单不存在", null);
            }
            order.addProperty("payChecks", order.has("payChecks") ? order.get("payChecks").getAsInt() + 1 : 1);
            // verifyType 1 asks for the order or a pre-sale deposit (paid: 4), 2 for the pre-sale balance
            boolean paid = order.get("payStatus").getAsInt() == 1 || "1".equals(r.get("verifyType")) && order.get("payStatus").getAsInt() == 4;
            return paid ? "支付成功" : new Reply(FAILED, "订单未支付", null);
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
        // mall search: keyword, then the filter drawer's price, spot and spec choices, then the sort tab
        get(GOODS + "/shop/goods/searchList", r -> {
            JsonObject result = new JsonObject();
            List<JsonObject> found = screen(search(r.get("keyword"), mallGoods(null, r.get("shopId"))), r);
            boolean filtered = !isBlank(r.get("smallPrice")) || !isBlank(r.get("bigPrice"))
                    || r.params.keySet().stream().anyMatch(key -> !SEARCH_PAGING_KEYS.contains(key));
            // nothing matches the keyword alone: the app shows recommended goods instead
            boolean recommend = found.isEmpty() && !filtered;
            result.addProperty("isRecommendGoods", recommend);
            result.add("list", gson.toJsonTree(page(sortGoods(recommend ? mallGoods(null, null) : found, r.get("sort")), r)));
            return result;
        });
        // the spec groups of the filter drawer: every spec name of the goods with its values
        post(GOODS + "/shop/goods/newScreen", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject item : goods.values()) {
                for (JsonElement spec : item.getAsJsonArray("specList")) {
                    String name = spec.getAsJsonObject().get("name").getAsString();
                    JsonObject group = groups.computeIfAbsent(name, key -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("key", key);
                        g.addProperty("value", key);
                        g.add("list", new JsonArray());
                        return g;
                    });
                    for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("valueList")) {
                        JsonObject option = new JsonObject();
                        option.add("value", value);
                        option.addProperty("isChecked", false);
                        if (!group.getAsJsonArray("list").contains(option)) {
                            group.getAsJsonArray("list").add(option);
                        }
                    }
                }
            }
            return new ArrayList<>(groups.values());
        });
        // coupon bags shown on the mall home: each bag once to a member (by phone)
        get("/business-market-center-ms/app/market/couponRecord/getCommonCouponsBag", r -> couponBag("common"));
        get("/business-market-center-ms/app/market/couponRecord/getCouponsBag4NewMember", r -> couponBag("newMember"));
        requireLogin("GET /business-market-center-ms/app/market/couponRecord/getCommonCouponsBag",
                "GET /business-market-center-ms/app/market/couponRecord/getCouponsBag4NewMember");

        // store page: StoreDetailBean with its goods count and this member's follow
        get("/business-merchant-center-ms/app/shop/follow/shopDetail", r -> {
            JsonObject store = stores.get(r.get("shopId"));
            if (store == null) {
                return new Reply(NOT_FOUND, "店铺不存在", null);
            }
            JsonObject detail = seed.getAsJsonObject("shopInfo").getAsJsonObject(r.get("shopId")).deepCopy();
            detail.addProperty("id", store.get("shopId").getAsString());
            detail.add("shopName", store.get("shopName"));
            detail.add("shopLogo", store.get("shopLogo"));
            detail.addProperty("gooodsCount", mallGoods(null, r.get("shopId")).size());
            boolean followed = callerLoggedIn && follows.contains(followKey("shop", r.get("shopId")));
            detail.addProperty("followStatus", followed ? 1 : 0);
            detail.addProperty("followCount", detail.get("followCount").getAsInt() + (followed ? 1 : 0));
            return detail;
        });
        get("/business-merchant-center-ms/app/shop/follow/followOrCancel", r -> toggleFollow("shop", r.get("shopId"), stores.containsKey(r.get("shopId"))));
        // brand page: BrandResponseBean; follow by channelId
        get(GOODS + "/goods/brand/brandDetail", r -> {
            List<JsonObject> found = filter(seed.getAsJsonArray("brands"), "id", r.get("brandId"));
            if (found.isEmpty()) {
                return new Reply(NOT_FOUND, "品牌不存在", null);
            }
            JsonObject brand = found.get(0);
            JsonObject detail = seed.getAsJsonObject("brandInfo").getAsJsonObject(r.get("brandId")).deepCopy();
            detail.addProperty("id", brand.get("id").getAsString());
            detail.add("brandName", brand.get("name"));
            detail.add("brandLogo", brand.get("logo"));
            detail.addProperty("gooodsCount", goodsOf("brandId", r.get("brandId")).size());
            boolean followed = callerLoggedIn && follows.contains(followKey("brand", r.get("brandId")));
            detail.addProperty("followStatus", followed ? 1 : 0);
            detail.addProperty("followCount", detail.get("followCount").getAsInt() + (followed ? 1 : 0));
            return detail;
        });
        get(GOODS + "/goods/brand/followOrCancel", r -> toggleFollow("brand", r.get("channelId"),
                !filter(seed.getAsJsonArray("brands"), "id", r.get("channelId")).isEmpty()));
        // the goods of a brand or an IP, filtered and sorted as the search is
        get(GOODS + "/shop/goods/searchBrandOrIpList", r -> {
            List<JsonObject> rows = !isBlank(r.get("brandId")) ? goodsOf("brandId", r.get("brandId")) : goodsOf("ipId", r.get("ipId"));
            return page(sortGoods(screen(rows, r), salesAsFive(r.get("sort"))), r);
        });
        // IP page: IpInfoResponseBean, status 1 when this member subscribes
        post(GOODS + "/goods/ip/info", r -> {
            List<JsonObject> found = filter(seed.getAsJsonArray("ips"), "id", r.get("ipId"));
            if (found.isEmpty()) {
                return new Reply(NOT_FOUND, "IP不存在", null);
            }
            JsonObject ip = found.get(0).deepCopy();
            boolean followed = callerLoggedIn && subscriptions.contains("2:" + r.get("ipId"));
            ip.addProperty("status", followed ? 1 : 0);
            ip.addProperty("num", ip.get("num").getAsInt() + (followed ? 1 : 0));
            return ip;
        });
        // a follow of a channel: followType 2 subscribes an IP ("followType:channelId" in subscriptions)
        get(USER + "/follow/followOrCancel", r -> {
            toggle(subscriptions, r.get("followType") + ":" + r.get("channelId"));
            return null;
        });
        requireLogin("GET /business-merchant-center-ms/app/shop/follow/followOrCancel", "GET " + GOODS + "/goods/brand/followOrCancel",
                "GET " + USER + "/follow/followOrCancel");

        // group sale: GroupDetailBean with its coupons, and its goods sorted
        post(GOODS + "/shop/goods/groupInfo", r -> {
            JsonObject group = group(r.get("tagCode"));
            if (group == null) {
                return new Reply(NOT_FOUND, "专区不存在", null);
            }
            JsonObject detail = group.deepCopy();
            JsonArray coupons = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("couponIdList")) {
                for (JsonObject coupon : filter(seed.getAsJsonArray("coupons"), "id", id.getAsString())) {
                    JsonObject shown = coupon.deepCopy();
                    shown.addProperty("received", callerLoggedIn && receivedCoupons.contains(memberKey(id.getAsString())));
                    coupons.add(shown);
                }
            }
            detail.remove("couponIdList");
            detail.remove("goodsIdList");
            detail.add("marketCoupons", coupons);
            return detail;
        });
        post(GOODS + "/shop/goods/groupList", r -> {
            JsonObject group = group(r.get("tagCode"));
            if (group == null) {
                return new Reply(NOT_FOUND, "专区不存在", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : mallGoods(null, null)) {
                if (group.getAsJsonArray("goodsIdList").contains(row.get("goodsId"))) {
                    rows.add(row);
                }
            }
            return page(sortGoods(rows, salesAsFive(r.get("sort"))), r);
        });
        // claim a coupon (group sale coupon popup): once per member
        get("/business-market-center-ms/app/market/couponRecord/getCouponById", r -> {
            if (filter(seed.getAsJsonArray("coupons"), "id", r.get("couponId")).isEmpty() || r.get("couponId") == null) {
                return new Reply(NOT_FOUND, "优惠券不存在", null);
            }
            return receivedCoupons.add(memberKey(r.get("couponId"))) ? null : new Reply(FAILED, "已领取", null);
        });
        requireLogin("GET /business-market-center-ms/app/market/couponRecord/getCouponById");
        // unboxing posts of a goods: the posts that name it
        post(USER + "/dynamic/queryGoodsList", r -> {
            List<JsonObject> all = goodsPosts(r.get("goodsId"));
            int size = Math.max(1, r.getInt("size", 10));
            JsonObject result = new JsonObject();
            result.addProperty("current", Math.max(1, r.getInt("current", 1)));
            result.addProperty("size", size);
            result.addProperty("total", all.size());
            result.addProperty("pages", (all.size() + size - 1) / size);
            result.add("records", gson.toJsonTree(page(all, r)));
            return result;
        });
        // release calendar: the releases of the asked month ("2026-5"), grouped by day
        post(GOODS + "/release/queryByDay", r -> {
            Map<String, JsonObject> days = new java.util.TreeMap<>();
            for (JsonObject release : releases()) {
                java.time.LocalDate date = java.time.Instant.ofEpochMilli(release.get("releaseTime").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                if ((date.getYear() + "-" + date.getMonthValue()).equals(r.get("statisticsTime"))) {
                    JsonObject day = days.computeIfAbsent(date.toString(), key -> {
                        JsonObject d = new JsonObject();
                        d.addProperty("dateStr", key);
                        d.add("releaseVOList", new JsonArray());
                        return d;
                    });
                    day.getAsJsonArray("releaseVOList").add(release);
                }
            }
            return new ArrayList<>(days.values());
        });
        // limited draws: on sale (open to sign up, or drawn), coming soon (notice), one draw's detail
        get(GOODS + "/goods/find/sale", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("draws")) {
                JsonObject draw = element.getAsJsonObject();
                if (!"upcoming".equals(draw.get("phase").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("showType", 1);
                    row.add("goodsIndexVo", drawDetail(draw));
                    rows.add(row);
                }
            }
            return page(rows, r);
        });
        // coming draws in time slots: the day their sign-up opens, each with its goodsInfoList
        get(GOODS + "/goods/find/advance", r -> {
            Map<Long, JsonObject> slots = new java.util.TreeMap<>();
            for (JsonElement element : seed.getAsJsonArray("draws")) {
                if ("upcoming".equals(element.getAsJsonObject().get("phase").getAsString())) {
                    JsonObject detail = drawDetail(element.getAsJsonObject());
                    JsonObject slot = slots.computeIfAbsent(detail.get("timeL").getAsLong(), time -> {
                        JsonObject s = new JsonObject();
                        s.addProperty("timeL", time);
                        s.add("goodsInfoList", new JsonArray());
                        return s;
                    });
                    slot.getAsJsonArray("goodsInfoList").add(detail);
                }
            }
            return page(new ArrayList<>(slots.values()), r);
        });
        get(GOODS + "/goods/get", r -> {
            JsonObject draw = draw(r.get("goodsId"));
            return draw == null ? new Reply(NOT_FOUND, "商品不存在", null) : drawDetail(draw);
        });
        // sign up for an open draw: the member gets a draw code
        post(GOODS + "/goods/draw/signup", r -> {
            JsonObject draw = draw(r.get("goodsId"));
            if (draw == null || !"open".equals(draw.get("phase").getAsString())) {
                return new Reply(FAILED, "当前不可登记", null);
            }
            String key = memberKey(r.get("goodsId"));
            if (drawCodes.containsKey(key)) {
                return new Reply(FAILED, "您已登记", null);
            }
            String code = "D" + (nextId++);
            drawCodes.put(key, code);
            JsonObject result = new JsonObject();
            result.addProperty("code", code);
            return result;
        });
        // help a friend's draw: once per member, the friend gets one more chance
        post(GOODS + "/goods/draw/helpDraw", r -> {
            JsonObject draw = draw(r.get("goodsId"));
            if (draw == null || !"open".equals(draw.get("phase").getAsString())) {
                return new Reply(FAILED, "活动已结束", null);
            }
            if (!drawHelps.add(memberKey(r.get("goodsId")) + ":" + r.get("helpMemberID"))) {
                return new Reply(FAILED, "您已助力过", null);
            }
            return new Reply(SUCCESS, "助力成功", null);
        });
        // reminders of coming draws: status 1 on, 0 off
        post(USER + "/notice/confirm", r -> {
            JsonObject draw = draw(r.get("channelId"));
            if (draw == null || !"upcoming".equals(draw.get("phase").getAsString())) {
                return new Reply(FAILED, "该商品不可提醒", null);
            }
            if ("1".equals(r.get("status"))) {
                drawNotices.add(memberKey(r.get("channelId")));
            } else {
                drawNotices.remove(memberKey(r.get("channelId")));
            }
            return null;
        });
        // the winners of a drawn draw
        post(GOODS + "/goods/draw/joinMember", r -> {
            JsonObject draw = draw(r.get("goodsId"));
            List<JsonObject> winners = new ArrayList<>();
            if (draw != null && "drawn".equals(draw.get("phase").getAsString())) {
                for (JsonElement winner : draw.getAsJsonArray("winners")) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"code", "nickname", "headPortrait"}) {
                        row.add(key, winner.getAsJsonObject().get(key));
                    }
                    winners.add(row);
                }
            }
            return winners;
        });
        requireLogin("POST " + GOODS + "/goods/draw/signup", "POST " + GOODS + "/goods/draw/helpDraw", "POST " + USER + "/notice/confirm");
    }

    /** Draw codes of the members ("PHONE:goodsId"), reminders they set, and the draws they helped. */
    private final Map<String, String> drawCodes = new HashMap<>();
    private final Set<String> drawNotices = new HashSet<>();
    private final Set<String> drawHelps = new HashSet<>();

    private JsonObject draw(String goodsId) {
        List<JsonObject> found = filter(seed.getAsJsonArray("draws"), "goodsId", goodsId);
        return goodsId == null || found.isEmpty() ? null : found.get(0);
    }

    private String memberKey(String goodsId) {
        return user.get("telephone").getAsString() + ":" + goodsId;
    }

    /**
     * MallDetailBean of a draw as this member sees it. limitStatus: coming 2 reminded / 3 remind me;
     * open 4 sign up / 5 signed up; drawn 8 won (buy) / 7 not won / 10 ended for those who did not sign up.
     */
    private JsonObject drawDetail(JsonObject draw) {
        String goodsId = draw.get("goodsId").getAsString();
        String phase = draw.get("phase").getAsString();
        String phone = callerLoggedIn ? user.get("telephone").getAsString() : "";
        boolean signed = callerLoggedIn && drawCodes.containsKey(memberKey(goodsId));
        boolean won = false;
        for (JsonElement winner : draw.getAsJsonArray("winners")) {
            won |= winner.getAsJsonObject().get("phone").getAsString().equals(phone);
        }
        int limitStatus;
        if ("upcoming".equals(phase)) {
            limitStatus = callerLoggedIn && drawNotices.contains(memberKey(goodsId)) ? 2 : 3;
        } else if ("open".equals(phase)) {
            limitStatus = signed ? 5 : 4;
        } else {
            limitStatus = won ? 8 : signed ? 7 : 10;
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"goodsId", "title", "subtitle", "salePrice", "stock", "describes"}) {
            detail.add(key, draw.get(key));
        }
        JsonObject introduce = new JsonObject();
        introduce.addProperty("introduceType", 1);
        introduce.add("images", draw.get("images"));
        introduce.addProperty("videoUrl", "");
        introduce.addProperty("width", "750");
        introduce.addProperty("height", "750");
        detail.add("introduceBean", introduce);
        detail.addProperty("limitStatus", limitStatus);
        // classification 3: a draw goods (its list row shows the draw status)
        detail.addProperty("classification", 3);
        detail.addProperty("activeStatus", "open".equals(phase) ? 1 : 0);
        detail.addProperty("isQualified", signed);
        detail.addProperty("isCollection", callerLoggedIn && collected.contains("1:" + goodsId));
        detail.addProperty("joinBeginTimeL", daysFromToday(draw.get("joinBeginDay")));
        detail.addProperty("joinEndTimeL", daysFromToday(draw.get("joinEndDay")));
        detail.addProperty("publishResultsTimeL", daysFromToday(draw.get("publishDay")));
        detail.addProperty("saleEndTimeL", daysFromToday(draw.get("saleEndDay")));
        detail.addProperty("timeL", daysFromToday(draw.get("joinBeginDay")));
        int joined = (int) drawCodes.keySet().stream().filter(key -> key.endsWith(":" + goodsId)).count() + draw.get("joined").getAsInt();
        detail.addProperty("joinCountPerson", joined);
        JsonArray heads = new JsonArray();
        members.values().forEach(member -> heads.add(member.get("headPortrait")));
        detail.add("headPortrait", heads);
        JsonArray codes = new JsonArray();
        if (signed) {
            JsonObject code = new JsonObject();
            code.addProperty("code", drawCodes.get(memberKey(goodsId)));
            code.addProperty("status", 1);
            codes.add(code);
        }
        detail.add("drawCodeList", codes);
        if ("drawn".equals(phase) && (won || signed)) {
            JsonObject prompt = new JsonObject();
            prompt.addProperty("isShowPromptBar", true);
            prompt.addProperty("isShowTime", false);
            prompt.addProperty("isLucky", won);
            detail.add("promptBar", prompt);
        }
        return detail;
    }

    /** Coupons the members claimed ("PHONE:couponId"). */
    private final Set<String> receivedCoupons = new HashSet<>();

    private JsonObject group(String code) {
        List<JsonObject> found = filter(seed.getAsJsonArray("groups"), "code", code);
        return code == null || found.isEmpty() ? null : found.get(0);
    }

    /** DynamicListBean rows of the posts about one goods. */
    private List<JsonObject> goodsPosts(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject view : postViews(null)) {
            if (linkedGoodsIds(view).contains(goodsId)) {
                list.add(view);
            }
        }
        return list;
    }

    /** The start of today plus {@code days} days: the seed gives its times in days from today. */
    private static long daysFromToday(JsonElement days) {
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return today + days.getAsLong() * 24 * 3600 * 1000L;
    }

    /** The seed's releases (day 0 is the day the server started), as ReleaseVOListBean rows with their goods. */
    private List<JsonObject> releases() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject().deepCopy();
            JsonObject item = goods.get(release.get("goodsId").getAsString());
            long time = daysFromToday(release.remove("day")) + 20 * 3600 * 1000;
            release.addProperty("releaseTime", time);
            release.addProperty("releaseTimeStr", java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault())
                    .toLocalTime().toString());
            release.add("title", item.get("title"));
            release.add("salePrice", item.get("salePrice"));
            release.add("images", item.getAsJsonObject("introduceBean").get("images"));
            release.add("brandId", item.get("brandId"));
            release.add("brandIcon", filter(seed.getAsJsonArray("brands"), "id", item.get("brandId").getAsString()).get(0).get("logo"));
            list.add(release);
        }
        return list;
    }

    /** Follows of the members: "PHONE:shop:ID", "PHONE:brand:ID". */
    private final Set<String> follows = new HashSet<>();
    /** Channels followed by followType ("2:IP_ID" is an IP subscription). */
    private final Set<String> subscriptions = new HashSet<>();

    private Object toggleFollow(String kind, String id, boolean exists) {
        if (!exists) {
            return new Reply(NOT_FOUND, "关注对象不存在", null);
        }
        toggle(follows, followKey(kind, id));
        return null;
    }

    /** A follow of the signed-in member (by phone). */
    private String followKey(String kind, String id) {
        return user.get("telephone").getAsString() + ":" + kind + ":" + id;
    }

    /** MallGoodsBean rows of the goods whose seed field {@code key} is {@code value}. */
    private List<JsonObject> goodsOf(String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mallGoods(null, null)) {
            JsonObject item = goods.get(row.get("goodsId").getAsString());
            if (value != null && item.has(key) && item.get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static final Set<String> SEARCH_PAGING_KEYS = new HashSet<>(List.of("current", "size", "keyword", "sort", "shopId", "brandId", "ipId", "smallPrice", "bigPrice"));
    private final Set<String> pushedCouponBags = new HashSet<>();

    /** Keeps the rows within the price range, of the chosen sale kind (isPreSale 1/0) and carrying a chosen spec value. */
    private List<JsonObject> screen(List<JsonObject> rows, Request r) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = goods.get(row.get("goodsId").getAsString());
            BigDecimal price = row.get("salePrice").getAsBigDecimal();
            boolean keep = (isBlank(r.get("smallPrice")) || price.compareTo(new BigDecimal(r.get("smallPrice"))) >= 0)
                    && (isBlank(r.get("bigPrice")) || price.compareTo(new BigDecimal(r.get("bigPrice"))) <= 0);
            if (!isBlank(r.get("isPreSale"))) {
                keep &= List.of(r.get("isPreSale").split(",")).contains(item.get("isPreSale").getAsBoolean() ? "1" : "0");
            }
            for (String key : r.params.keySet()) {
                if (!SEARCH_PAGING_KEYS.contains(key) && !"isPreSale".equals(key)) {
                    boolean hasValue = false;
                    for (JsonElement spec : item.getAsJsonArray("specList")) {
                        if (spec.getAsJsonObject().get("name").getAsString().equals(key)) {
                            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("valueList")) {
                                hasValue |= List.of(r.get(key).split(",")).contains(value.getAsString());
                            }
                        }
                    }
                    keep &= hasValue;
                }
            }
            if (keep) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** Sort codes of the search tabs: 2 sales, 3 price low to high, 4 price high to low, 5 new goods first; else as listed. */
    private static List<JsonObject> sortGoods(List<JsonObject> rows, String sort) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        java.util.Comparator<JsonObject> byPrice = java.util.Comparator.comparing(row -> row.get("salePrice").getAsBigDecimal());
        if ("2".equals(sort)) {
            sorted.sort(java.util.Comparator.comparing((JsonObject row) -> row.get("soldNum").getAsInt()).reversed());
        } else if ("3".equals(sort)) {
            sorted.sort(byPrice);
        } else if ("4".equals(sort)) {
            sorted.sort(byPrice.reversed());
        } else if ("5".equals(sort)) {
            sorted.sort(java.util.Comparator.comparing((JsonObject row) -> !row.get("isNewGoods").getAsBoolean()));
        }
        return sorted;
    }

    /** The brand, IP and group lists' sales tab sends 5 (BrandActivity, IPActivity, SaleThisWeekActivity). */
    private static String salesAsFive(String sort) {
        return "5".equals(sort) ? "2" : sort;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** CouponDialogBean: the seed's bag of this kind with its coupons, or null once the member has been shown it. */
    private Object couponBag(String kind) {
        JsonObject bag = seed.getAsJsonObject("couponBags").getAsJsonObject(kind);
        String key = kind + ":" + user.get("telephone").getAsString();
        if (bag == null || !pushedCouponBags.add(key)) {
            return null;
        }
        JsonObject shown = bag.deepCopy();
        JsonArray coupons = new JsonArray();
        for (JsonElement id : bag.getAsJsonArray("couponIdList")) {
            filter(seed.getAsJsonArray("coupons"), "id", id.getAsString()).forEach(coupons::add);
        }
        shown.remove("couponIdList");
        shown.add("couponList", coupons);
        shown.addProperty("couponCount", coupons.size());
        return shown;
    }

    /** Routes of the cart, orders, refunds, logistics and pay jobs. */
    private void orderRoutes() {
        seed.getAsJsonArray("boxes").forEach(e -> boxes.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        // PreSaleResponseBean: type 1 asks whether the deposit can be paid, 2 whether a balance is due (and of which order)
        post(ORDER + "/app/order/v2/preSaleInfo", r -> {
            JsonObject item = goods.get(r.get("goodsId"));
            if (item == null || !item.get("isPreSale").getAsBoolean()) {
                return new Reply(NOT_FOUND, "商品不存在", null);
            }
            int status = preSaleMode(item).get("depositStatus").getAsInt();
            JsonObject info = new JsonObject();
            JsonArray due = new JsonArray();
            for (JsonObject order : balanceDue(r.get("goodsId"))) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("id"));
                row.add("tradeNo", order.get("tradeNo"));
                due.add(row);
            }
            info.addProperty("isPayDeposit", status == 1 && item.get("stock").getAsInt() > 0);
            info.addProperty("isPayBalance", due.size() > 0);
            info.add("orderBalance", due);
            String[] reasons = {"预售未开始", "", "", "您已支付定金", "预售已结束"};
            info.addProperty("reason", "2".equals(r.get("type")) ? (due.size() > 0 ? "" : "尾款支付尚未开始") : reasons[status]);
            return info;
        });
        // confirm receipt: a shipped order (2) is done and waits for its photos (4)
        get(ORDER + "/app/order/equipment/confirm", r -> {
            JsonObject order = orderByTradeNo(r.get("tradeNo"));
            if (order == null || order.get("orderStatus").getAsInt() != 2) {
                return new Reply(FAILED, "订单不可确认收货", null);
            }
            order.addProperty("orderStatus", 4);
            return "操作成功";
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
                ship.addProperty("status", 2); // 1 is a parcel waiting to ship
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
        // a changed address of an order that has not shipped yet
        post(ORDER + "/app/order/updateAddress", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            JsonObject address = address(r.get("addressId"));
            if (order == null || address == null) {
                return new Reply(NOT_FOUND, "订单或地址不存在", null);
            }
            if (order.get("orderStatus").getAsInt() > 1) {
                return new Reply(FAILED, "订单已发货，不可修改地址", null);
            }
            shipTo(order, address);
            return "操作成功";
        });
        // GoodsBalanceResponseBean: the balance of a pre-sale order, shipped to the address asked for
        post(ORDER + "/app/order/v2/getOrderBalance", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            JsonObject address = address(r.get("addressId"));
            if (order == null || order.get("orderType").getAsInt() != 5) {
                return new Reply(NOT_FOUND, "订单不存在", null);
            }
            if (address == null) {
                return new Reply(FAILED, "请添加收货地址", null);
            }
            order.add("balanceAddressId", address.get("id"));
            return balance(order);
        });
        // a balance with nothing left to pay is settled without paying
        post(ORDER + "/app/order/v2/updateOrderBalance", r -> {
            JsonObject order = orders.get(r.get("orderId"));
            JsonObject address = address(r.get("addressId"));
            if (order == null || address == null || !order.has("balanceAddressId")) {
                return new Reply(NOT_FOUND, "订单或地址不存在", null);
            }
            JsonObject balance = balance(order);
            if (!balance.get("isPayBalance").getAsBoolean() || balance.get("needPay").getAsBoolean()) {
                return new Reply(FAILED, balance.get("isPayBalance").getAsBoolean() ? "尾款需支付" : balance.get("reason").getAsString(), null);
            }
            order.add("balanceAddressId", address.get("id"));
            markPaid(order.get("id").getAsString());
            return balance;
        });
    }

    private JsonObject address(String id) {
        return addresses.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** The order ships to {@code address} (AddressResultVoBean and the flat fields of the order lists). */
    private void shipTo(JsonObject order, JsonObject address) {
        order.add("addressResultVo", address.deepCopy());
        for (String key : new String[]{"name", "phone", "province", "city", "region", "detailAddress", "addressName"}) {
            order.add(key, address.get(key));
        }
    }

    /** A paid deposit: the pre-sale order waits for its balance (10), which can be paid now. */
    private void depositPaid(JsonObject order) {
        order.addProperty("orderStatus", 10);
        order.addProperty("payStatus", 4);
        order.addProperty("payTime", System.currentTimeMillis());
        order.addProperty("payBalanceType", "1");
        order.addProperty("isPayBalance", true);
    }

    /** GoodsBalanceResponseBean of a pre-sale order: its balance, free shipping. */
    private JsonObject balance(JsonObject order) {
        JsonObject balance = new JsonObject();
        boolean payable = order.get("orderStatus").getAsInt() == 10 && "1".equals(order.get("payBalanceType").getAsString());
        balance.addProperty("balanceTradeNo", "B" + order.get("id").getAsString());
        balance.addProperty("freightPrice", "0.00");
        balance.add("goodsBalanceAmount", order.get("goodsBalanceAmount"));
        balance.add("orderAmount", order.get("goodsBalanceAmount"));
        balance.addProperty("needPay", new BigDecimal(order.get("goodsBalanceAmount").getAsString()).signum() > 0);
        balance.addProperty("isPayBalance", payable);
        balance.addProperty("reason", payable ? "" : "尾款支付尚未开始");
        return balance;
    }

    /**
     * PreSaleModeBean of a pre-sale goods as this member sees it: its prices, its times (the seed
     * gives days from today) and depositStatus 0 not begun, 1 deposit open, 3 the member's
     * deposit paid and the balance due, 4 ended.
     */
    private JsonObject preSaleMode(JsonObject item) {
        JsonObject seeded = item.getAsJsonObject("preSaleMode");
        JsonObject mode = new JsonObject();
        for (String key : new String[]{"depositPrice", "maxDepositPrice", "balancePrice"}) {
            mode.add(key, seeded.get(key));
        }
        String[] times = {"depositBeginTimeL", "depositEndTimeL", "accountDueBeginTimeL", "accountDueEndTimeL", "deliveryTimeL"};
        String[] days = {"depositBeginDay", "depositEndDay", "accountDueBeginDay", "accountDueEndDay", "deliveryDay"};
        for (int i = 0; i < times.length; i++) {
            mode.addProperty(times[i], daysFromToday(seeded.get(days[i])));
        }
        long now = System.currentTimeMillis();
        long begin = mode.get("depositBeginTimeL").getAsLong();
        long end = mode.get("depositEndTimeL").getAsLong();
        int status = !balanceDue(item.get("goodsId").getAsString()).isEmpty() ? 3 : now < begin ? 0 : now <= end ? 1 : 4;
        mode.addProperty("depositStatus", status);
        mode.addProperty("isBeginDepositStatus", status >= 1);
        mode.addProperty("nowDateTimeL", now);
        mode.addProperty("surplusImeL", status == 1 ? end - now : 0);
        return mode;
    }

    /** The caller's pre-sale orders of a goods whose deposit is paid and whose balance can be paid now. */
    private List<JsonObject> balanceDue(String goodsId) {
        List<JsonObject> due = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (callerLoggedIn && order.get("orderType").getAsInt() == 5 && order.get("orderStatus").getAsInt() == 10
                    && "1".equals(order.get("payBalanceType").getAsString()) && order.get("goodsId").getAsString().equals(goodsId)) {
                due.add(order);
            }
        }
        return due;
    }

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
        // profile completion after registering, and "my interests" later: the categories to pick
        get(USER + "/member/getMemberInterestCategory", r -> interests());
        get(USER + "/member/getInterestCategory4Update", r -> interests());
        post(USER + "/member/saveMemberInterestCategory", r -> {
            for (String key : new String[]{"nickname", "headPortrait", "gender"}) {
                if (r.get(key) != null) {
                    user.addProperty(key, r.get(key));
                }
            }
            user.addProperty("interestCategoryIds", r.get("categoryId"));
            // the app reads completeGuide as "profile completed"
            user.addProperty("completeGuide", true);
            user.addProperty("completionInformation", true);
            user.addProperty("newMember", false);
            return new Reply(SUCCESS, "保存成功", null);
        });
        post(USER + "/member/updateMemberInterestCategory", r -> {
            user.addProperty("interestCategoryIds", r.get("categoryId"));
            return null;
        });
        // account and security: WeChat (social type 3) or QQ (4) bound to the account; Alipay
        post(USER + "/member/bindWechat", r -> {
            user.addProperty("4".equals(r.get("socialType")) ? "bindQQ" : "bindWechat", true);
            return null;
        });
        post(USER + "/member/unBindWechat", r -> {
            user.addProperty("4".equals(r.get("socialType")) ? "bindQQ" : "bindWechat", false);
            return null;
        });
        get(ORDER + "/app/pay/account/getSign", r -> "apiname=com.alipay.account.auth&app_id=stub&target_id=" + user.get("id").getAsString());
        get(ORDER + "/app/pay/account/bind", r -> {
            if (r.get("authorizationCode") == null || r.get("authorizationCode").isEmpty()) {
                return new Reply(FAILED, "授权失败", null);
            }
            user.addProperty("bindAliPay", true);
            return null;
        });
        requireLogin("POST " + USER + "/member/bindWechat", "POST " + USER + "/member/unBindWechat");
        // cancelling the account ends every session; the next login registers a new account
        get(USER + "/member/delMember", r -> {
            accountCancelled = true;
            tokens.clear();
            return null;
        });
        // edit profile: the fields the request carries (null ones are left as they are)
        post(USER + "/member/updateInfo", r -> {
            for (String key : new String[]{"nickname", "headPortrait", "gender", "brithday", "introduction", "recomSwitch", "backImg"}) {
                if (r.get(key) != null) {
                    user.add(key, r.params.get(key));
                }
            }
            return null;
        });
        // blacklist (Settings): members the user blocked
        seed.getAsJsonArray("blackers").forEach(e -> blackers.add(members.get(e.getAsString()).deepCopy()));
        // FansAndFollowResponseBean rows: each blocked member as the member is now, with counts
        get(USER + "/icellidUserBlack/queryBlackerList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject blacker : blackers) {
                JsonObject view = memberView(members.get(blacker.get("id").getAsString()));
                view.addProperty("fansNum", followers(view.get("id").getAsString()).size());
                list.add(view);
            }
            return list;
        });
        post(USER + "/icellidUserBlack/addBlacker", r -> {
            JsonObject member = members.get(r.get("blackerId"));
            if (member == null) {
                return new Reply(NOT_FOUND, "用户不存在", null);
            }
            blackers.removeIf(b -> b.get("id").getAsString().equals(r.get("blackerId")));
            blackers.add(0, member.deepCopy());
            return null;
        });
        get(USER + "/icellidUserBlack/relieveBlacker", r -> blackers.removeIf(b -> b.get("id").getAsString().equals(r.get("qId")))
                ? null : new Reply(NOT_FOUND, "不在黑名单中", null));
        requireLogin("GET " + USER + "/icellidUserBlack/queryBlackerList", "POST " + USER + "/icellidUserBlack/addBlacker",
                "GET " + USER + "/icellidUserBlack/relieveBlacker");
        // my coupons by use status (1 usable, 2 used, 3 expired), and redeeming an exchange code
        seed.getAsJsonArray("memberCoupons").forEach(e -> memberCoupons.add(e.getAsJsonObject()));
        post(MARKET + "/couponRecord/getMemberCouponList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : memberCoupons) {
                if (r.get("useStatus") == null || r.get("useStatus").isEmpty() || r.get("useStatus").equals(coupon.get("useStatus").getAsString())) {
                    list.add(0, coupon);
                }
            }
            return page(list, r);
        });
        get(MARKET + "/couponRecord/getCouponByCode", r -> {
            JsonObject template = seed.getAsJsonObject("redeemCodes").getAsJsonObject(r.get("code") == null ? "" : r.get("code"));
            if (template == null) {
                return new Reply(FAILED, "兑换码无效", null);
            }
            if (!redeemedCodes.add(r.get("code"))) {
                return new Reply(FAILED, "兑换码已被使用", null);
            }
            JsonObject coupon = template.deepCopy();
            coupon.addProperty("id", String.valueOf(nextId++));
            coupon.addProperty("code", r.get("code"));
            coupon.addProperty("useStatus", 1);
            coupon.addProperty("useStartTime", System.currentTimeMillis());
            coupon.addProperty("useEndTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            memberCoupons.add(coupon);
            return null;
        });
        requireLogin("POST " + MARKET + "/couponRecord/getMemberCouponList", "GET " + MARKET + "/couponRecord/getCouponByCode");
        // invite codes: the user's own codes, and the friend's code the user is bound to
        get(USER + "/invitationcode/getInviteCode", r -> seed.get("myInviteCodes"));
        post(USER + "/invitationcode/unBindFriends", r -> {
            JsonObject binding = new JsonObject();
            binding.addProperty("isBindInvite", user.has("friendsInviteCode"));
            binding.add("friendsInviteCode", user.get("friendsInviteCode"));
            return binding;
        });
        get(USER + "/invitationcode/saveFriendsCode", r -> {
            String code = r.get("inviteCode") == null ? "" : r.get("inviteCode").trim();
            if (user.has("friendsInviteCode")) {
                return new Reply(FAILED, "已绑定过邀请码", null);
            }
            if (!seed.getAsJsonObject("memberInviteCodes").has(code) || user.get("inviteCode").getAsString().equals(code)) {
                return new Reply(FAILED, "邀请码不存在", null);
            }
            user.addProperty("friendsInviteCode", code);
            return null;
        });
        requireLogin("GET " + USER + "/invitationcode/getInviteCode", "POST " + USER + "/invitationcode/unBindFriends",
                "GET " + USER + "/invitationcode/saveFriendsCode");
        // real-name verification: submitted for review ("1"); the review itself is the backend's
        post(USER + "/realNameVerification/saveRealNameVerification", r -> {
            if (r.get("certificatesUrl") == null || r.get("certificatesUrl").isEmpty()) {
                return new Reply(FAILED, "请上传身份证照片", null);
            }
            user.addProperty("realName", r.get("userName"));
            user.addProperty("idNumber", r.get("idNumber"));
            user.addProperty("realNameVerification", "1");
            return null;
        });
        requireLogin("POST " + USER + "/realNameVerification/saveRealNameVerification");
        requireLogin("POST " + USER + "/member/updateInfo", "POST " + USER + "/member/saveMemberInterestCategory", "POST " + USER + "/member/updateMemberInterestCategory",
                "GET " + USER + "/member/getInterestCategory4Update", "GET " + USER + "/member/delMember");
    }

    private static final String MARKET = "/business-market-center-ms/app/market";
    /** The user's coupons, and the exchange codes already redeemed. */
    private final List<JsonObject> memberCoupons = new ArrayList<>();
    private final Set<String> redeemedCodes = new HashSet<>();

    /** Members on the user's blacklist. */
    private final List<JsonObject> blackers = new ArrayList<>();

    /** Whether the account was cancelled since its last login. */
    private boolean accountCancelled;

    /**
     * The stub keeps one account: after a cancellation a login registers it anew, with the ids
     * kept and the profile empty until the new user completes it.
     */
    private void registerAgainIfCancelled(String mobile) {
        if (!accountCancelled) {
            return;
        }
        accountCancelled = false;
        user.addProperty("nickname", "细胞用户" + (mobile == null ? "" : mobile.substring(Math.max(0, mobile.length() - 4))));
        for (String key : new String[]{"headPortrait", "signature", "introduction", "brithday", "interestCategoryIds"}) {
            user.addProperty(key, "");
        }
        for (String key : new String[]{"completeGuide", "completionInformation", "bindWechat", "bindQQ", "bindAliPay"}) {
            user.addProperty(key, false);
        }
        user.remove("friendsInviteCode");
        user.addProperty("newMember", true);
        user.addProperty("realNameVerification", "");
    }

    /** InterestBean rows, checked where the user chose them. */
    private List<JsonObject> interests() {
        List<String> chosen = new ArrayList<>();
        if (user.has("interestCategoryIds")) {
            for (String id : user.get("interestCategoryIds").getAsString().split(",")) {
                chosen.add(id.trim());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("interests")) {
            JsonObject interest = element.getAsJsonObject().deepCopy();
            interest.addProperty("checked", chosen.contains(interest.get("id").getAsString()));
            list.add(interest);
        }
        return list;
    }

    /** Routes of the community jobs: feeds, tasks, posts, comments, videos, publish, topics, search, user pages, collections. */
    private void communityRoutes() {
        seed.getAsJsonArray("memberFollows").forEach(e -> memberFollows.add(e.getAsString()));
        post(USER + "/dynamic/list", r -> {
            String categoryId = r.get("categoryId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (categoryId == null || categoryId.isEmpty() || (view.has("categoryId") && categoryId.equals(view.get("categoryId").getAsString()))) {
                    list.add(view);
                }
            }
            return page(list, r);
        });
        get(USER + "/dynamic/getDyCategory", r -> seed.get("dynamicCategories"));
        get(USER + "/dynamic/dynamicDetail", r -> {
            JsonObject found = post(r.get("dynamicId"));
            if (found == null) {
                return new Reply(NOT_FOUND, "动态不存在", null);
            }
            JsonObject view = postView(found);
            view.addProperty("followStatus", followStatus(found.get("memberId").getAsString()));
            return view;
        });
        post(USER + "/dynamic/attention/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (followedMembers.contains(view.get("memberId").getAsString())) {
                    list.add(view);
                }
            }
            return page(list, r);
        });
        post(USER + "/dynamic/brandList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (view.getAsJsonObject("userRespVo").has("official") && view.getAsJsonObject("userRespVo").get("official").getAsInt() == 1) {
                    list.add(view);
                }
            }
            return page(list, r);
        });
        // posts of followed members newer than the user's last look are not tracked: none are new
        post(USER + "/dynamic/newCount", r -> 0);
        post(USER + "/follow/recommend/memberList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject member : members.values()) {
                if (!member.get("id").equals(user.get("id"))) {
                    list.add(memberView(member));
                }
            }
            return page(list, r);
        });
        // members and topics are followed here; other kinds (followType with channelId) go to the route registered before
        Handler followChannel = routes.get("GET " + USER + "/follow/followOrCancel");
        get(USER + "/follow/followOrCancel", r -> {
            if (r.get("followUserId") != null) {
                if (!members.containsKey(r.get("followUserId"))) {
                    return new Reply(NOT_FOUND, "用户不存在", null);
                }
                if ("1".equals(r.get("status"))) {
                    followedMembers.add(r.get("followUserId"));
                } else {
                    followedMembers.remove(r.get("followUserId"));
                }
            } else if (r.get("topicId") != null) {
                toggle(followedTopics, r.get("topicId"));
            } else {
                return followChannel != null ? followChannel.handle(r) : new Reply(NOT_FOUND, "关注类型不存在", null);
            }
            return null;
        });
        get(USER + "/dynamic/del", r -> {
            JsonObject found = post(r.get("dynamicId"));
            if (found == null || !found.get("memberId").equals(user.get("id"))) {
                return new Reply(FAILED, "只能删除自己的动态", null);
            }
            posts.remove(found);
            return "操作成功";
        });
        get(USER + "/dynamic/shareDynamic", r -> bump(post(r.get("dynamicId")), "shareNum"));
        get(USER + "/dynamic/addReadedDynamic", r -> bump(post(r.get("dynamicId")), "readNum"));
        get(USER + "/dynamic/doSelfTop", r -> {
            JsonObject found = post(r.get("dynamicId"));
            if (found == null || !found.get("memberId").equals(user.get("id"))) {
                return new Reply(FAILED, "只能置顶自己的动态", null);
            }
            found.addProperty("selfTop", found.has("selfTop") && found.get("selfTop").getAsInt() == 1 ? 0 : 1);
            return null;
        });
        // type 1 shields the post for this user; any other type is a report kept for review
        post("/business-user-center-ms/icellidUserReport/userReport", r -> {
            if ("1".equals(r.get("type")) && "1".equals(r.get("channelType"))) {
                shielded.add(r.get("channelId"));
            } else {
                reports.add(r.params.deepCopy());
            }
            return null;
        });
        post(USER + "/comment/addReply", r -> {
            JsonObject comment = comment(r.get("commentId"));
            if (comment == null) {
                return new Reply(NOT_FOUND, "评论不存在", null);
            }
            if (r.get("context") == null || r.get("context").trim().isEmpty()) {
                return new Reply(FAILED, "回复内容不能为空", null);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId++);
            reply.addProperty("commentId", comment.get("id").getAsInt());
            reply.addProperty("parentId", r.get("parentId") == null ? "" : r.get("parentId"));
            reply.add("memberId", user.get("id"));
            reply.addProperty("context", r.get("context"));
            reply.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            reply.addProperty("praiseNum", 0);
            replyList.add(reply);
            return replyView(reply);
        });
        post(USER + "/comment/reply/page", r -> {
            List<JsonObject> records = replies(r.get("commentId"), r.get("startId"));
            JsonObject page = new JsonObject();
            page.addProperty("current", r.getInt("current", 1));
            page.addProperty("size", r.getInt("size", 10));
            page.addProperty("total", records.size());
            page.add("records", gson.toJsonTree(page(records, r)));
            JsonObject result = new JsonObject();
            result.add("page", page);
            return result;
        });
        post(USER + "/comment/commemt/del", r -> {
            JsonObject comment = comment(r.get("id"));
            if (comment == null || !comment.get("userId").equals(user.get("id"))) {
                return new Reply(FAILED, "只能删除自己的评论", null);
            }
            comments.remove(comment);
            replyList.removeIf(reply -> reply.get("commentId").getAsString().equals(r.get("id")));
            return null;
        });
        post(USER + "/comment/reply/del", r -> {
            boolean removed = replyList.removeIf(reply -> reply.get("id").getAsString().equals(r.get("id")) && reply.get("memberId").equals(user.get("id")));
            return removed ? null : new Reply(FAILED, "只能删除自己的回复", null);
        });
        get(USER + "/topic/topicDetail", r -> {
            JsonObject topic = topic(r.get("id"));
            return topic == null ? new Reply(NOT_FOUND, "话题不存在", null) : topic;
        });
        post(USER + "/topic/topicDynamicList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (view.get("topicId").getAsString().equals(r.get("topicId"))) {
                    list.add(view);
                }
            }
            // type 0: hot (most liked first); 1: newest first
            if ("0".equals(r.get("type"))) {
                list.sort((a, b) -> b.get("praiseNum").getAsInt() - a.get("praiseNum").getAsInt());
            }
            return page(list, r);
        });
        get(USER + "/topic/shareTopic", r -> bump(seedTopic(r.get("topicId")), "shareNum"));
        post(USER + "/topic/hotTopics", r -> {
            List<JsonObject> list = new ArrayList<>();
            seed.getAsJsonArray("topics").forEach(t -> list.add(topic(t.getAsJsonObject().get("id").getAsString())));
            list.sort((a, b) -> b.get("hot").getAsInt() - a.get("hot").getAsInt());
            return page(list, r);
        });
        post(USER + "/topic/topicSearch", r -> {
            List<JsonObject> list = new ArrayList<>();
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            seed.getAsJsonArray("topics").forEach(t -> {
                if (t.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    list.add(topic(t.getAsJsonObject().get("id").getAsString()));
                }
            });
            return page(list, r);
        });
        post(USER + "/topic/followTopicList", r -> {
            List<JsonObject> list = new ArrayList<>();
            seed.getAsJsonArray("topics").forEach(t -> {
                JsonObject topic = topic(t.getAsJsonObject().get("id").getAsString());
                if (followedTopics.contains(topic.get("id").getAsString())) {
                    // the list's followStatus: 1 followed
                    topic.addProperty("followStatus", 1);
                    list.add(topic);
                }
            });
            return page(list, r);
        });
        // a member's home page, with counts and this user's follow status
        get(USER + "/member/getMemberIndexById", r -> {
            String id = r.get("memberId");
            JsonObject member = user.get("id").getAsString().equals(id) ? user : members.get(id);
            if (member == null) {
                return new Reply(NOT_FOUND, "用户不存在", null);
            }
            JsonObject view = memberView(member);
            view.addProperty("fansNum", followers(id).size());
            view.addProperty("masterNum", followees(id).size());
            view.addProperty("praiseNum", posts.stream().filter(p -> p.get("memberId").getAsString().equals(id)).mapToInt(p -> p.get("praiseNum").getAsInt()).sum());
            return view;
        });
        // queryType 1: the member's fans; 2: whom the member follows
        post(USER + "/follow/fansList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : "1".equals(r.get("queryType")) ? followers(r.get("memberId")) : followees(r.get("memberId"))) {
                JsonObject member = user.get("id").getAsString().equals(id) ? user : members.get(id);
                JsonObject view = memberView(member);
                view.addProperty("fansNum", followers(id).size());
                list.add(view);
            }
            return page(list, r);
        });
        // a member's posts, or with praise=true the posts this user liked
        post(USER + "/dynamic/queryList", r -> {
            boolean liked = "true".equals(r.get("praise"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (liked ? user.get("id").getAsString().equals(r.get("memberId")) && praised.contains("1:" + view.get("id").getAsString())
                        : view.get("memberId").getAsString().equals(r.get("memberId"))) {
                    list.add(view);
                }
            }
            list.sort((a, b) -> (b.has("selfTop") ? b.get("selfTop").getAsInt() : 0) - (a.has("selfTop") ? a.get("selfTop").getAsInt() : 0));
            return page(list, r);
        });
        // community search: hot words, posts, members, articles
        post(USER + "/searchHistory/queryHotSearchWords", r -> page(filter(seed.getAsJsonArray("hotSearchWords"), "searchKeyword", null), r));
        post(USER + "/dynamic/searchDynamic", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject view : feed()) {
                if (!keyword.isEmpty() && (view.get("title").getAsString().contains(keyword) || view.get("context").getAsString().contains(keyword)
                        || view.get("topicName").getAsString().contains(keyword))) {
                    found.add(view);
                }
            }
            // orderType 1: title matches first; 2: newest first (the feed's order); 3: most liked first
            if ("1".equals(r.get("orderType"))) {
                found.sort((a, b) -> Boolean.compare(b.get("title").getAsString().contains(keyword), a.get("title").getAsString().contains(keyword)));
            } else if ("3".equals(r.get("orderType"))) {
                found.sort((a, b) -> b.get("praiseNum").getAsInt() - a.get("praiseNum").getAsInt());
            }
            JsonObject result = new JsonObject();
            result.addProperty("current", r.getInt("current", 1));
            result.addProperty("size", r.getInt("size", 10));
            result.addProperty("total", found.size());
            result.add("records", gson.toJsonTree(page(found, r)));
            return result;
        });
        // UseResponseBean: the members whose nickname or cell id matches; none found: recommended members instead
        post(USER + "/member/searchMember", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (String id : allMemberIds()) {
                JsonObject member = members.get(id);
                if (!keyword.isEmpty() && !id.equals(user.get("id").getAsString())
                        && (member.get("nickname").getAsString().contains(keyword) || member.get("icellId").getAsString().equals(keyword))) {
                    JsonObject view = memberView(member);
                    view.addProperty("fansNum", followers(id).size());
                    found.add(view);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("recommendUser", found.isEmpty());
            if (found.isEmpty()) {
                for (String id : allMemberIds()) {
                    if (!id.equals(user.get("id").getAsString()) && !followedMembers.contains(id)) {
                        found.add(memberView(members.get(id)));
                    }
                }
            }
            result.add("userCommonVOList", gson.toJsonTree(page(found, r)));
            return result;
        });
        post(USER + "/article/searchArticle", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject article : articles(null, null)) {
                if (!keyword.isEmpty() && (article.get("title").getAsString().contains(keyword) || article.get("descr").getAsString().contains(keyword))) {
                    found.add(article);
                }
            }
            return page(found, r);
        });
        // CollectionResponseBean rows of what this user collected: goods (collect type 1) show as type 4, other kinds by their type
        post(USER + "/collect/collectList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String key : collected) {
                String type = key.substring(0, key.indexOf(':'));
                String id = key.substring(key.indexOf(':') + 1);
                JsonObject row = new JsonObject();
                row.addProperty("channelId", id);
                row.addProperty("deleted", 0);
                JsonObject item = goods.get(id);
                if ("1".equals(type) && item != null) {
                    row.addProperty("showType", 4);
                    row.add("title", item.get("title"));
                    row.add("salePrice", item.get("salePrice"));
                    for (String field : new String[]{"images", "width", "height"}) {
                        row.add(field, item.getAsJsonObject("introduceBean").get(field));
                    }
                } else {
                    row.addProperty("showType", Integer.parseInt(type));
                }
                list.add(0, row);
            }
            return page(list, r);
        });
        // the IPs this user subscribes to, as the IP page's own route reports them
        post(GOODS + "/goods/ip/subscriptionList", r -> {
            Handler ipInfo = routes.get("POST " + GOODS + "/goods/ip/info");
            List<JsonObject> list = new ArrayList<>();
            if (ipInfo != null && seed.has("ips")) {
                for (JsonElement element : seed.getAsJsonArray("ips")) {
                    Request ask = new Request();
                    ask.params.add("ipId", element.getAsJsonObject().get("id"));
                    Object info = ipInfo.handle(ask);
                    if (info instanceof JsonObject && ((JsonObject) info).get("status").getAsInt() == 1) {
                        JsonObject row = new JsonObject();
                        row.add("id", element.getAsJsonObject().get("id"));
                        for (String key : new String[]{"name", "imageUrl", "num", "status"}) {
                            if (((JsonObject) info).has(key)) {
                                row.add(key, ((JsonObject) info).get(key));
                            }
                        }
                        JsonArray goodsList = new JsonArray();
                        goodsOf("ipId", element.getAsJsonObject().get("id").getAsString()).forEach(goodsList::add);
                        row.add("goodsList", goodsList);
                        list.add(row);
                    }
                }
            }
            return page(list, r);
        });
        // my draws, by drawCodeStatus: 1 signed up and waiting (limitStatus 5), 3 won (8), 4 not won (7)
        post(GOODS + "/goods/draw/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("draws")) {
                JsonObject detail = drawDetail(element.getAsJsonObject());
                int limitStatus = detail.get("limitStatus").getAsInt();
                String status = limitStatus == 5 ? "1" : limitStatus == 8 ? "3" : limitStatus == 7 ? "4" : null;
                if (status != null && status.equals(r.get("drawCodeStatus"))) {
                    list.add(detail);
                }
            }
            return page(list, r);
        });
        // goods to link to a new post (PublishSearchGoodsResponseBean): by keyword, without those already chosen (goodsIdS)
        post(GOODS + "/shop/goods/dynamicList", r -> {
            List<String> chosen = List.of(String.valueOf(r.get("goodsIdS")).split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : search(isBlank(r.get("keyword")) ? null : r.get("keyword").trim(), mallGoods(null, null))) {
                if (!chosen.contains(row.get("goodsId").getAsString())) {
                    found.add(row);
                }
            }
            return page(found, r);
        });
        // a new post of the signed-in user, first in the feeds and in the user's own list
        post(USER + "/dynamic/pushDynamic", r -> {
            if (missingText(r.get("images")) && missingText(r.get("videoUrl"))) {
                return new Reply(FAILED, "请添加图片或视频", null);
            }
            JsonObject topic = missingText(r.get("topicId")) ? null : seedTopic(r.get("topicId"));
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(nextId++));
            post.add("memberId", user.get("id"));
            post.addProperty("title", r.get("title") == null ? "" : r.get("title"));
            post.addProperty("context", r.get("context") == null ? "" : r.get("context"));
            post.addProperty("contentType", r.getInt("contentType", 0));
            post.addProperty("dynamicType", r.getInt("dynamicType", 0));
            for (String key : new String[]{"images", "videoUrl", "videoimageUrl", "width", "height", "address", "goodsIds", "categoryId"}) {
                post.addProperty(key, r.get(key) == null ? "" : r.get(key));
            }
            post.addProperty("createTime", System.currentTimeMillis());
            post.addProperty("praiseNum", 0);
            post.addProperty("readNum", 0);
            post.addProperty("shareNum", 0);
            post.addProperty("topicId", topic == null ? 0 : topic.get("id").getAsInt());
            post.addProperty("topicName", topic == null ? "" : topic.get("title").getAsString());
            JsonArray votes = new JsonArray();
            if (r.params.has("userDynamicVoteList") && r.params.get("userDynamicVoteList").isJsonArray()) {
                for (JsonElement option : r.params.getAsJsonArray("userDynamicVoteList")) {
                    JsonObject vote = option.getAsJsonObject().deepCopy();
                    vote.addProperty("id", String.valueOf(nextId++));
                    vote.add("dynamicId", post.get("id"));
                    vote.addProperty("num", 0);
                    vote.addProperty("acceded", false);
                    votes.add(vote);
                }
            }
            post.add("voteList", votes);
            posts.add(post);
            return null;
        });
        // one vote per user and post
        post(USER + "/dynamic/accedingVote", r -> {
            JsonObject found = post(r.get("dynamicId"));
            if (found == null || !found.has("voteList")) {
                return new Reply(NOT_FOUND, "投票不存在", null);
            }
            for (JsonElement option : found.getAsJsonArray("voteList")) {
                if (option.getAsJsonObject().get("acceded").getAsBoolean()) {
                    return new Reply(FAILED, "已投过票", null);
                }
            }
            for (JsonElement option : found.getAsJsonArray("voteList")) {
                JsonObject vote = option.getAsJsonObject();
                if (vote.get("id").getAsString().equals(r.get("voteId"))) {
                    vote.addProperty("num", vote.get("num").getAsInt() + 1);
                    vote.addProperty("acceded", true);
                    return null;
                }
            }
            return new Reply(NOT_FOUND, "投票选项不存在", null);
        });
        // the daily tasks' counts: isReceive while a finished task's reward waits to be taken
        get("/business-point-center-ms/app/task/countUserTask", r -> {
            JsonObject count = new JsonObject();
            List<JsonObject> tasks = filter(seed.getAsJsonArray("dailyTasks"), "type", null);
            count.addProperty("allNum", tasks.size());
            count.addProperty("alreadyNum", tasks.stream().filter(t -> t.get("status").getAsInt() >= 1).count());
            count.addProperty("isReceive", tasks.stream().anyMatch(t -> t.get("status").getAsInt() == 1));
            return count;
        });
        requireLogin("GET /business-point-center-ms/app/task/countUserTask");
        requireLogin("POST " + USER + "/dynamic/pushDynamic", "POST " + USER + "/dynamic/accedingVote");
        requireLogin("POST " + USER + "/collect/collectList", "POST " + GOODS + "/goods/ip/subscriptionList", "POST " + GOODS + "/goods/draw/list");
        requireLogin("POST " + USER + "/comment/addReply", "POST " + USER + "/comment/commemt/del", "POST " + USER + "/comment/reply/del");
        requireLogin("POST " + USER + "/dynamic/attention/list", "GET " + USER + "/follow/followOrCancel", "GET " + USER + "/dynamic/del",
                "GET " + USER + "/dynamic/doSelfTop", "POST /business-user-center-ms/icellidUserReport/userReport");
    }

    /** A copy of a post as the server now holds it, or null once deleted; for tests. */
    public synchronized JsonObject getPost(String id) {
        JsonObject found = post(id);
        return found == null ? null : found.deepCopy();
    }

    private final Set<String> followedMembers = new HashSet<>();

    /** The posts a member has now, newest last; for tests. */
    public synchronized List<JsonObject> getPostsOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        posts.stream().filter(p -> p.get("memberId").getAsString().equals(memberId)).forEach(p -> list.add(p.deepCopy()));
        return list;
    }

    private static boolean missingText(String value) {
        return value == null || value.trim().isEmpty();
    }
    private final List<JsonObject> replyList = new ArrayList<>();

    private JsonObject seedTopic(String id) {
        for (JsonElement element : seed.getAsJsonArray("topics")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A topic with the number of members who posted in it and whether this user follows it. */
    private JsonObject topic(String id) {
        JsonObject found = seedTopic(id);
        if (found == null) {
            return null;
        }
        JsonObject view = found.deepCopy();
        Set<String> authors = new HashSet<>();
        posts.stream().filter(p -> p.get("topicId").getAsString().equals(id)).forEach(p -> authors.add(p.get("memberId").getAsString()));
        view.addProperty("countUser", authors.size());
        view.addProperty("followStatus", followedTopics.contains(id));
        return view;
    }

    private JsonObject comment(String id) {
        return comments.stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** The replies under a comment, oldest first, after the reply startId if given. */
    private List<JsonObject> replies(String commentId, String startId) {
        List<JsonObject> list = new ArrayList<>();
        boolean after = startId == null || startId.isEmpty();
        for (JsonObject reply : replyList) {
            if (reply.get("commentId").getAsString().equals(commentId)) {
                if (after) {
                    list.add(replyView(reply));
                }
                after = after || reply.get("id").getAsString().equals(startId);
            }
        }
        return list;
    }

    /** A reply with its author and the author of the reply it answers. */
    private JsonObject replyView(JsonObject reply) {
        JsonObject view = reply.deepCopy();
        JsonObject author = members.get(reply.get("memberId").getAsString());
        view.add("userName", author.get("nickname"));
        view.add("userAvatar", author.get("headPortrait"));
        view.addProperty("isPraise", callerLoggedIn && praised.contains("3:" + reply.get("id").getAsString()));
        String parentId = reply.get("parentId").getAsString();
        for (JsonObject parent : replyList) {
            if (parent.get("id").getAsString().equals(parentId)) {
                view.add("replyUserId", parent.get("memberId"));
                view.add("replyUserName", members.get(parent.get("memberId").getAsString()).get("nickname"));
            }
        }
        return view;
    }

    private final Set<String> followedTopics = new HashSet<>();
    private final Set<String> shielded = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();

    /** Who follows whom among the other members: "follower>followee". */
    private final Set<String> memberFollows = new HashSet<>();

    /**
     * The app's followStatus of a member for the signed-in user: 0 followed, 1 follows me, 2 each
     * other, 3 neither.
     */
    private int followStatus(String memberId) {
        boolean followsMe = memberFollows.contains(memberId + ">" + user.get("id").getAsString());
        return followedMembers.contains(memberId) ? (followsMe ? 2 : 0) : (followsMe ? 1 : 3);
    }

    private List<String> followers(String memberId) {
        List<String> list = new ArrayList<>();
        for (String id : allMemberIds()) {
            if (id.equals(user.get("id").getAsString()) ? followedMembers.contains(memberId) : memberFollows.contains(id + ">" + memberId)) {
                list.add(id);
            }
        }
        return list;
    }

    private List<String> followees(String memberId) {
        List<String> list = new ArrayList<>();
        for (String id : allMemberIds()) {
            if (memberId.equals(user.get("id").getAsString()) ? followedMembers.contains(id) : memberFollows.contains(memberId + ">" + id)) {
                list.add(id);
            }
        }
        return list;
    }

    private List<String> allMemberIds() {
        List<String> ids = new ArrayList<>(members.keySet());
        ids.sort(null);
        return ids;
    }

    private JsonObject memberView(JsonObject member) {
        JsonObject view = member.deepCopy();
        view.addProperty("followStatus", followStatus(member.get("id").getAsString()));
        view.addProperty("dynamicNum", posts.stream().filter(p -> p.get("memberId").equals(member.get("id"))).count());
        return view;
    }

    /** All posts newest first, without those the user shielded, each with its follow state. */
    private List<JsonObject> feed() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject view : postViews(null)) {
            if (!shielded.contains(view.get("id").getAsString())) {
                view.addProperty("followStatus", followStatus(view.get("memberId").getAsString()));
                list.add(0, view);
            }
        }
        return list;
    }

    private static void toggle(Set<String> set, String key) {
        if (!set.remove(key)) {
            set.add(key);
        }
    }

    private static Object bump(JsonObject item, String counter) {
        if (item == null) {
            return new Reply(NOT_FOUND, "动态不存在", null);
        }
        item.addProperty(counter, (item.has(counter) ? item.get(counter).getAsInt() : 0) + 1);
        return null;
    }

    /** Routes of the info articles, messages, customer service and feedback jobs. */
    private void infoRoutes() {
        seed.getAsJsonArray("messages").forEach(e -> messages.add(e.getAsJsonObject()));
        // message centre: the counts of unread messages, and each list marks what it shows read
        get(USER + "/msg/center", r -> messageHome());
        get(USER + "/msg/indexList", r -> messageIndex());
        post(USER + "/msg/dynamicCommentMessageList", r -> page(readMessages("comment", r), r));
        post(USER + "/msg/newDynaPraiseList", r -> page(readMessages("praise", r), r));
        post(USER + "/msg/newFollowList", r -> page(readMessages("follow", r), r));
        post(USER + "/msg/newMessageList", r -> page(readMessages("1", r), r));
        post(USER + "/msg/purchaseMessageList", r -> page(readMessages("4", r), r));
        post(USER + "/article/unreadArticleList", r -> page(articles(null, null), r));
        get(USER + "/article/shareArticle", r -> {
            List<JsonObject> found = filter(seed.getAsJsonArray("articles"), "id", r.get("articleId"));
            if (found.isEmpty()) {
                return new Reply(NOT_FOUND, "文章不存在", null);
            }
            found.get(0).addProperty("shareNum", found.get(0).get("shareNum").getAsInt() + 1);
            return null;
        });
        // feedback and reports: the reasons to choose from, and what users sent
        String report = "/business-user-center-ms/icellidUserReport";
        get(report + "/getFeedbackEnum", r -> seed.get("feedbackTypes"));
        get(report + "/getReportEnum", r -> seed.get("reportTypes"));
        get(report + "/getGoodsReportEnum", r -> seed.get("goodsReportTypes"));
        post(report + "/userFeedback", r -> {
            if (filter(seed.getAsJsonArray("feedbackTypes"), "key", r.get("reasonType")).isEmpty()) {
                return new Reply(FAILED, "请选择反馈类型", null);
            }
            if (r.get("context") == null || r.get("context").trim().isEmpty()) {
                return new Reply(FAILED, "请填写反馈内容", null);
            }
            feedback.add(r.params.deepCopy());
            return null;
        });
        post(report + "/userReport", r -> {
            String types = "4".equals(r.get("channelType")) ? "goodsReportTypes" : "reportTypes";
            if (filter(seed.getAsJsonArray(types), "value", r.get("reason")).isEmpty()) {
                return new Reply(FAILED, "请选择举报理由", null);
            }
            feedback.add(r.params.deepCopy());
            return null;
        });
        requireLogin("POST " + report + "/userFeedback", "POST " + report + "/userReport");
        requireLogin("POST " + USER + "/msg/dynamicCommentMessageList", "POST " + USER + "/msg/newDynaPraiseList",
                "POST " + USER + "/msg/newFollowList", "POST " + USER + "/msg/newMessageList",
                "POST " + USER + "/msg/purchaseMessageList", "POST " + USER + "/article/unreadArticleList");
    }

    /**
     * The signed-in user's messages: notices of a kind (1 system, 4 purchase; comment, praise,
     * follow) with status 0 while unread.
     */
    private final List<JsonObject> messages = new ArrayList<>();

    /** The feedback and reports received, as sent. */
    private final List<JsonObject> feedback = new ArrayList<>();

    /** The feedback and reports received so far, for a run to read. */
    public synchronized List<JsonObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    private long unread(String kind) {
        return messages.stream().filter(m -> m.get("kind").getAsString().equals(kind) && m.get("status").getAsInt() == 0).count();
    }

    /** MessageHomeBean: unread counts per kind and the newest system notice. */
    private Object messageHome() {
        JsonObject home = new JsonObject();
        home.addProperty("messageNum", unread("comment"));
        home.addProperty("newDynaPraiseNum", unread("praise"));
        home.addProperty("newFollowNum", unread("follow"));
        home.addProperty("sysMessageNum", unread("1") + unread("4"));
        home.addProperty("totalNum", unread("comment") + unread("praise") + unread("follow") + unread("1") + unread("4"));
        List<JsonObject> system = filter(toArray(messages), "kind", "1");
        home.add("limitMessageContentDTO", system.isEmpty() ? null : system.get(system.size() - 1));
        return home;
    }

    /** MessageIndexResponseBean rows: the newest notice of each notice kind and its unread count. */
    private Object messageIndex() {
        List<JsonObject> index = new ArrayList<>();
        for (String kind : new String[]{"1", "4"}) {
            List<JsonObject> notices = filter(toArray(messages), "kind", kind);
            if (!notices.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("type", Integer.parseInt(kind));
                row.addProperty("unReadMessageNum", unread(kind));
                row.add("limitMessageContentDTO", notices.get(notices.size() - 1));
                index.add(row);
            }
        }
        return index;
    }

    /** The messages of a kind, newest first, as the app's beans read them; they are read now. */
    private List<JsonObject> readMessages(String kind, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : filter(toArray(messages), "kind", kind)) {
            JsonObject view = message.deepCopy();
            if (message.has("postId")) {
                // a comment under one of the user's posts: MessageResponseBean
                JsonObject author = members.get(message.get("memberId").getAsString());
                JsonObject comment = new JsonObject();
                comment.add("id", message.get("id"));
                comment.add("memberId", author.get("id"));
                comment.add("nickname", author.get("nickname"));
                comment.add("headPortrait", author.get("headPortrait"));
                comment.add("context", message.get("content"));
                view.add("icellidComment", comment);
                view.add("icellidDynamic", postView(post(message.get("postId").getAsString())));
            }
            list.add(0, view);
        }
        int current = Math.max(1, r.getInt("current", 1));
        int size = r.getInt("size", 0);
        for (int i = size <= 0 ? 0 : (current - 1) * size; i < list.size() && (size <= 0 || i < current * size); i++) {
            String id = list.get(i).get("id").getAsString();
            messages.stream().filter(m -> m.get("id").getAsString().equals(id)).forEach(m -> m.addProperty("status", 1));
        }
        return list;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** Routes of the share, push and H5 page jobs. */
    private void webRoutes() {
    }

    /**
     * Uploaded files by object key. The stub plays one OSS bucket: the SDK puts to /{bucket}/{key}
     * (an IP endpoint puts the bucket in the path), and the bucket's image domain serves /{key}.
     */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    /** OSS PutObject, and GET of what was put; false for any other call. */
    private boolean serveObject(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        // Unlike OSS, which rejects a PutObject on a private bucket without a valid Authorization
        // signature, no header is checked here. Any PUT with a bucket segment is stored: PUT
        // /bucket/a/b.jpg is kept under key a/b.jpg.
        if ("PUT".equals(method) && path.indexOf('/', 1) > 1) {
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String key = path.substring(path.indexOf('/', 1) + 1);
            synchronized (this) {
                objects.put(key, bytes);
            }
            String etag;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                    hex.append(String.format("%02X", b));
                }
                etag = hex.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return true;
        }
        byte[] stored;
        synchronized (this) {
            stored = "GET".equals(method) ? objects.get(path.substring(1)) : null;
        }
        if (stored == null) {
            return false;
        }
        // OSS returns the Content-Type stored with the object at upload. This stub drops the PUT's
        // Content-Type, guesses one from the key's extension, and otherwise sends
        // application/octet-stream.
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        sendBytes(exchange, 200, type != null ? type : "application/octet-stream", stored);
        return true;
    }

    /** Puts a file under an object key, as the operator puts one on the file host. */
    public synchronized void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
    }

    /** The bytes uploaded under an object key, or null. */
    public synchronized byte[] getObject(String key) {
        return objects.get(key);
    }

    /** The keys of the uploaded objects, in the order they were first put. */
    public synchronized List<String> getObjectKeys() {
        return new ArrayList<>(objects.keySet());
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        if (answering != this) {
            answering.serve(exchange);
            return;
        }
        if (offline) {
            sendBytes(exchange, 503, "text/plain", "offline".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            if (serveObject(exchange, path)) {
                return;
            }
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
                Reply reply = result instanceof Reply ? (Reply) result : new Reply(SUCCESS, "操作成功", result);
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
        // a WeChat (login type 3) or QQ (4) account logs in once a phone is bound to it: unbound,
        // it is asked for one (-404), and the bind screen sends the phone and code with it
        String platformId = !"social".equals(r.get("grant_type")) ? null
                : r.get("loginType") + ":" + ("4".equals(r.get("loginType")) ? r.get("qqOpenId") : r.get("openId"));
        if (platformId != null && mobile == null) {
            if (!boundPlatformIds.contains(platformId)) {
                return new Reply("-404", "请绑定手机号", null);
            }
        } else if (!byCode && !byCarrierToken) {
            return new Reply("201", "验证码错误", null);
        }
        registerAgainIfCancelled(mobile);
        if (byCode) {
            smsCodes.remove(mobile);
            user.addProperty("telephone", mobile);
        }
        if (platformId != null && byCode) {
            boundPlatformIds.add(platformId);
            user.addProperty(platformId.startsWith("4:") ? "bindQQ" : "bindWechat", true);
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
        if (item.get("isPreSale").getAsBoolean()) {
            info.add("preSaleMode", preSaleMode(item));
        }
        List<JsonObject> unboxing = goodsPosts(r.get("goodsId"));
        info.getAsJsonObject("userDynamicPage").addProperty("total", unboxing.size());
        info.getAsJsonObject("userDynamicPage").add("records", gson.toJsonTree(unboxing.subList(0, Math.min(4, unboxing.size()))));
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
        JsonObject item = goods.containsKey(goodsId) ? goods.get(goodsId) : draw(goodsId);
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
        JsonObject item = goods.containsKey(r.get("goodsId")) ? goods.get(r.get("goodsId")) : draw(r.get("goodsId"));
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
        for (JsonObject row : rows) {
            // a picked-up box pays its pick-up freight; other goods ship free
            BigDecimal freight = row.has("luckDrawInfoId") ? seed.get("boxPickUpFreight").getAsBigDecimal() : BigDecimal.ZERO;
            JsonObject shop = shops.computeIfAbsent(row.get("shopId").getAsString(), id -> {
                JsonObject s = stores.get(id).deepCopy();
                s.add("shopCartItemDto", new JsonArray());
                s.addProperty("total", BigDecimal.ZERO);
                s.addProperty("totalCount", 0);
                s.addProperty("transFee", BigDecimal.ZERO);
                return s;
            });
            BigDecimal line = new BigDecimal(row.get(row.has("goodsDepositAmount") ? "goodsDepositAmount" : "goodsTotalAmount").getAsString());
            row.addProperty("transFee", freight);
            JsonObject item = row.deepCopy();
            item.addProperty("goodsActualTotal", line);
            shop.getAsJsonArray("shopCartItemDto").add(item);
            shop.addProperty("transFee", shop.get("transFee").getAsBigDecimal().add(freight));
            total = total.add(freight);
            BigDecimal shopTotal = shop.get("total").getAsBigDecimal().add(freight).add(line);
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
            JsonObject draw = draw(row.get("goodsId").getAsString());
            if (draw != null && drawDetail(draw).get("limitStatus").getAsInt() != 8) {
                return new Reply(FAILED, "您未中签，不能购买", null);
            }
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
        // the one goods of the older detail (OrderDetailResponseBean)
        JsonObject first = rows.get(0);
        order.add("goodsId", first.get("goodsId"));
        order.add("title", first.get("goodsName"));
        order.add("skuName", first.get("skuName"));
        order.add("headImg", first.get("pic"));
        order.add("goodsPrice", first.get("price"));
        order.add("freightPrice", calculated.get("transFee"));
        if (first.has("goodsDepositAmount")) {
            order.add("goodsDepositAmount", first.get("goodsDepositAmount"));
            order.add("goodsBalanceAmount", first.get("goodsBalanceAmount"));
            order.add("goodsOriginBalanceAmount", first.get("goodsBalanceAmount"));
            order.addProperty("payBalanceType", "0");
            JsonObject preSaleMode = preSaleMode(goods.get(first.get("goodsId").getAsString()));
            order.add("accountDueBeginTimeL", preSaleMode.get("accountDueBeginTimeL"));
            order.add("deliveryTimeL", preSaleMode.get("deliveryTimeL"));
        }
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
        // an unpaid order (0) or a pre-sale order whose balance is due (10)
        if (order == null || order.get("orderStatus").getAsInt() != 0 && order.get("orderStatus").getAsInt() != 10) {
            return new Reply(FAILED, "订单不可支付", null);
        }
        order.addProperty("payPlatform", r.get("payTypeEnum"));
        if ("WXPAY_APP".equals(r.get("payTypeEnum"))) {
            // These WeChat Pay fields are fixed placeholders. A real prepay answer carries the
            // merchant's own app and partner ids and a sign computed over the other fields, which
            // nothing here computes.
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
        boolean balance = order.get("orderStatus").getAsInt() == 10;
        // A real Alipay app-pay order string also carries a sign over its parameters. This one is
        // unsigned, with a fixed app_id, and names only the trade number and amount. For a
        // pre-sale order at status 10, that is B plus the order id and its goodsBalanceAmount.
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + (balance ? "B" + order.get("id").getAsString() : order.get("tradeNo").getAsString())
                + "&total_amount=" + order.get(balance ? "goodsBalanceAmount" : "orderAmount").getAsString();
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
        JsonArray linked = new JsonArray();
        for (String goodsId : linkedGoodsIds(post)) {
            JsonObject item = goods.get(goodsId);
            if (item != null) {
                JsonObject row = new JsonObject();
                row.add("goodsId", item.get("goodsId"));
                row.add("goodsTitle", item.get("title"));
                row.add("goodsPrice", item.get("salePrice"));
                row.add("goodsImage", item.getAsJsonObject("introduceBean").get("images"));
                linked.add(row);
            }
        }
        view.add("goodsVOList", linked);
        view.addProperty("commentNum", comments.stream().filter(c -> c.get("channelId").getAsString().equals(id)).count());
        view.addProperty("isPraise", callerLoggedIn && praised.contains("1:" + id));
        return view;
    }

    /** The ids of the goods a post links to: the seed's goodsId, or the comma separated goodsIds it was published with. */
    private static List<String> linkedGoodsIds(JsonObject post) {
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"goodsId", "goodsIds"}) {
            if (post.has(key)) {
                for (String id : post.get(key).getAsString().split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
        }
        return ids;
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
        List<JsonObject> thread = replies(comment.get("id").getAsString(), null);
        view.add("replyList", gson.toJsonTree(thread.subList(0, Math.min(2, thread.size()))));
        view.addProperty("replyTotal", thread.size());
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

    /** Likes or unlikes a post (type 1), a comment (2) or a reply (3); the count follows. */
    private Object praise(Request r) {
        String type = "1".equals(r.get("type")) || "3".equals(r.get("type")) ? r.get("type") : "2";
        String id = r.get("channelId");
        JsonObject target = "1".equals(type) ? post(id) : "3".equals(type)
                ? replyList.stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null)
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
