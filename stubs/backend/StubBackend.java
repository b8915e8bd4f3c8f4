// Stand-in for the app's backend: a JDK HTTP server answering ApiService's endpoints and the AI chat streams from stubs/backend/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class StubBackend {
    /** Request headers that name the caller, in the order they are looked at. */
    static final String[] IDENTITY_HEADERS = {"token", "Authorization", "device_id", "device-id", "deviceid", "unique_id"};
    static final String PAID = "支付成功", UNPAID = "未支付";

    static final class User {
        long id, vipExpire;
        boolean lifetime;
        String code, nickname, device;
        final JsonArray bought = new JsonArray();
    }

    static final class Order {
        String outTradeNo, prepayId, platform, state = UNPAID;
        JsonObject product;
        User user;
    }

    private final TourData data;
    private final ChatEngine chat;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, User> usersByCode = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();
    /** Feedback received: the app's feedback and the spot error reports. */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    private StubBackend(int port) throws IOException {
        data = TourData.load();
        chat = new ChatEngine(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 = any free port). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Marks an order paid (for tests only: the server itself never pays) and gives its buyer the product. */
    public void markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || PAID.equals(o.state)) return;
        o.state = PAID;
        if (o.user == null) return;
        int days = o.product.has("days") ? o.product.get("days").getAsInt() : 0;
        long now = System.currentTimeMillis() / 1000;
        if (days == 0) {
            o.user.lifetime = true;
            o.user.vipExpire = now + 99L * 365 * 86400;
        } else {
            o.user.vipExpire = Math.max(o.user.vipExpire, now) + days * 86400L;
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", seq.getAndIncrement());
        b.addProperty("state", PAID);
        b.addProperty("pay_time_to_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        b.addProperty("trade_no", o.outTradeNo);
        b.addProperty("pay_platform", o.platform);
        b.add("product", o.product);
        synchronized (o.user.bought) {
            o.user.bought.add(b);
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub backend serving at " + backend.baseUrl());
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (path.startsWith("/files/")) {
                byte[] bytes = file(path.substring(7), base);
                send(ex, bytes == null ? 404 : 200, path.endsWith(".png") ? "image/png" : path.endsWith(".wav") ? "audio/wav" : "text/html; charset=utf-8",
                        bytes == null ? new byte[0] : bytes);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.trim().startsWith("{") ? json(body) : new JsonObject();
            form(ex.getRequestURI().getRawQuery(), in);
            if (!body.trim().startsWith("{")) form(body, in);
            String who = identity(ex);
            User user = who == null ? null : sessions.get(who);
            String key = who == null ? "guest" : who;
            long account = user == null ? 0 : user.id;
            switch (path) {
                case "/api/v1/ali/stream_scenic_spot_chat": chat.guide(ex, in, true, key, account); return;
                case "/api/v1/ali/stream_scenic_area_chat": chat.guide(ex, in, false, key, account); return;
                case "/api/v2/ali/travel_index_ai_chat": chat.travel(ex, in, true, key, account, base); return;
                case "/api/v1/ali/travel_index_ai_chat": chat.travel(ex, in, false, key, account, base); return;
                default:
            }
            JsonObject reply = api(path, in, who, user, key, base);
            if (reply == null) reply = reply("404", "没有这个接口: " + path, null);
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try {
                send(ex, 500, "application/json; charset=utf-8", reply("500", String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the client is gone or the headers were sent already
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, JsonObject in, String who, User user, String key, String base) {
        double[] at = TourData.position(str(in, "latitude"), str(in, "longitude"));
        JsonObject o = new JsonObject();
        switch (path) {
            case "/api/v1/activate":
                return ok(null);
            case "/api/v1/huawei_activate":
                o.add("from_toutiao", data.root.get("from_toutiao"));
                return ok(o);
            case "/api/v2/new_check_vip":
                o.add("vip_state", data.root.get("vip_state"));
                return ok(o);
            case "/api/v1/settings/pay_config_hash":
                return ok(data.root.get("pay_config"));
            case "/api/v1/scenic_area/key":
                o.add("baidu_key", data.root.get("baidu_key"));
                return ok(o);
            case "/api/v1/ab_test/which_group": {
                JsonArray groups = data.root.getAsJsonArray("ab_groups");
                JsonObject group = new JsonObject();
                group.addProperty("plan_id", str(in, "plan_id"));
                group.add("test_code", groups.get(Math.floorMod((key + "|" + str(in, "plan_id")).hashCode(), groups.size())));
                o.add("group", group);
                return ok(o);
            }
            case "/api/v1/scenic_area/counts":
                return ok(data.counts());
            case "/api/v1/word/products":
                return ok(data.root.get("products"));
            case "/api/v1/nicknames":
                return ok(notices());
            case "/api/v1/scenic_area/get_earphone_info":
                o.add("earphone", earphone(base));
                return ok(o);
            case "/api/v1/top_image/list":
                return ok(data.banners(str(in, "position_code"), base));
            case "/api/v1/scenic_provinces/list":
                return ok(data.provincesJson(base));
            case "/api/v1/scenic_area/hot_search_words":
                return ok(data.hotSearch(base));
            case "/api/v3/scenic_area/list":
                return ok(data.page(data.list(str(in, "city_id"), str(in, "order"), at), (int) num(str(in, "page")), 20, base, at));
            case "/api/v1/scenic_area/nearby":
                return ok(data.page(data.nearby(at), 1, 20, base, at));
            case "/api/v1/scenic_area/search": {
                int page = (int) num(str(in, "page"));
                String word = str(in, "word").trim();
                if (page <= 1 && !word.isEmpty()) data.searched.merge(word, 1, Integer::sum);
                return ok(data.page(data.search(word), page, (int) num(str(in, "per_page")), base, at));
            }
            case "/api/v2/scenic_area/area_details": {
                TourData.Area a = data.area(num(str(in, "id")));
                if (a == null) return reply("404", "景区不存在", null);
                String tt = hex(8);
                o.addProperty("scenic_area", TourData.encode(data.areaJson(a, base, null, true).toString(), tt, data.root.get("secret_key").getAsString()));
                o.addProperty("tt", tt);
                return ok(o);
            }
            case "/api/v1/scenic_spot/update_latitude_and_longitude": {
                TourData.Spot s = data.spot(num(str(in, "scenic_spot_id")));
                if (s == null) return reply("404", "景点不存在", null);
                if (at == null) return reply("400", "坐标无效", null);
                s.lat = at[0];
                s.lon = at[1];
                return ok(null);
            }
            case "/api/v1/get_recommended_areas":
                return ok(data.recommended(str(in, "city_name"), base));
            case "/api/v1/settings/travel_app_index_demo_questions_array":
                return ok(data.demoQuestions());
            case "/api/v1/ali/scenic_related_question":
                return ok(data.relatedQuestions(num(str(in, in.has("scenic_spot_id") ? "scenic_spot_id" : "scenic_area_id")), in.has("scenic_spot_id"), str(in, "pre_messages")));
            case "/api/v1/travel_app_index_ai_word_records":
                return ok(chat.records(key + "|travel"));
            case "/api/v1/scenic_area/ai_word_record_lists":
                o.add("ai_word_records", chat.records(key + "|area:" + num(str(in, "scenic_area_id"))));
                return ok(o);
            case "/api/v1/scenic_spot/ai_word_record_lists":
                o.add("ai_word_records", chat.records(key + "|spot:" + num(str(in, "scenic_spot_id"))));
                return ok(o);
            case "/api/v1/ali/get_nls_token":
                o.addProperty("token", hex(16));
                o.addProperty("expires_in", 86400);
                return ok(o);
            case "/api/v1/feedback": {
                boolean saved = !str(in, "content").trim().isEmpty();
                if (saved) feedback.add(in);
                o.addProperty("save_result", saved);
                return ok(o);
            }
            case "/api/v1/scenic_area/create_feedback":
                if (data.spot(num(str(in, "scenic_spot_id"))) == null) return reply("404", "景点不存在", null);
                feedback.add(in);
                return reply("200", "提交成功", null);
            case "/api/v1/wechat/login": {
                String code = str(in, "code");
                if (code.isEmpty()) return reply("400", "缺少code", null);
                User u = usersByCode.computeIfAbsent(code, this::newUser);
                if (who != null) {
                    sessions.put(who, u);
                    u.device = who;
                }
                return ok(userJson(u, base));
            }
            case "/api/v1/android/get_user_info":
                return user == null ? reply("401", "未登录", null) : ok(userJson(user, base));
            case "/api/v1/wechat/delete":
                if (user == null) return reply("401", "未登录", null);
                usersByCode.remove(user.code);
                sessions.values().removeIf(u -> u == user);
                return ok(null);
            case "/api/v1/wechat/unifiedorder":
            case "/api/v1/alipay/unifiedorder":
                return createOrder(path.contains("wechat") ? "wechat" : "alipay", str(in, "product_unique_id"), user);
            case "/api/v1/wechat/check_order_state":
            case "/api/v1/alipay/check_order_state": {
                boolean wechat = path.contains("wechat");
                String id = str(in, wechat ? "prepay_id" : "out_trade_no");
                Order order = orders.values().stream().filter(x -> id.equals(wechat ? x.prepayId : x.outTradeNo)).findFirst().orElse(null);
                if (order == null) return reply("404", "订单不存在", null);
                o.addProperty("out_trade_no", order.outTradeNo);
                o.addProperty("state", order.state);
                o.add("product_unique_id", order.product.get("product_unique_id"));
                return ok(o);
            }
            default:
                return null;
        }
    }

    private User newUser(String code) {
        User u = new User();
        u.id = seq.getAndIncrement();
        u.code = code;
        JsonArray names = data.root.getAsJsonArray("nicknames");
        u.nickname = names.get(Math.floorMod(code.hashCode(), names.size())).getAsString();
        return u;
    }

    private JsonObject userJson(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("mobile", "");
        o.addProperty("unique_id", String.format("U%08d", u.id));
        o.addProperty("wechat_openid", "o" + digest("MD5", u.code).substring(0, 27));
        o.addProperty("wechat_nickname", u.nickname);
        o.addProperty("wechat_avatar_url", TourData.img(base, "avatar-" + u.id % 8 + ".png"));
        o.addProperty("vip_expire_time", u.vipExpire);
        o.addProperty("lifetime_vip", u.lifetime);
        o.addProperty("device_id", u.device);
        o.addProperty("hangzhou_order_page", base + "files/earphone.html");
        synchronized (u.bought) {
            o.add("bought_products", u.bought.deepCopy());
        }
        JsonObject headsets = data.root.getAsJsonObject("headsets");
        o.addProperty("headphone_macaddress", headsets.has(u.code) ? headsets.get(u.code).getAsString() : "");
        return o;
    }

    /** The ticker lines of the VIP page: each nickname with one of the products. */
    private JsonObject notices() {
        JsonArray names = data.root.getAsJsonArray("nicknames");
        JsonArray products = data.root.getAsJsonObject("products").getAsJsonArray("cycle1_products");
        JsonArray lines = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            lines.add(names.get(i).getAsString() + " 刚刚开通了" + products.get(i % products.size()).getAsJsonObject().get("name").getAsString());
        }
        JsonObject o = new JsonObject();
        o.add("nicknames", lines);
        return o;
    }

    private JsonObject earphone(String base) {
        JsonObject o = data.root.getAsJsonObject("earphone").deepCopy();
        for (String k : new String[]{"picture", "price_pic", "link_help", "instruction"}) o.addProperty(k, TourData.img(base, o.get(k).getAsString()));
        JsonArray pictures = new JsonArray();
        o.getAsJsonArray("introduction_pictures").forEach(p -> pictures.add(TourData.img(base, p.getAsString())));
        o.add("introduction_pictures", pictures);
        return o;
    }

    private JsonObject findProduct(String id) {
        for (Map.Entry<String, JsonElement> group : data.root.getAsJsonObject("products").entrySet()) {
            for (JsonElement p : group.getValue().getAsJsonArray()) {
                if (p.getAsJsonObject().get("product_unique_id").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Creates an unpaid order; WeChat gets the pay request fields, Alipay the order string. */
    private JsonObject createOrder(String platform, String productId, User user) {
        JsonObject product = findProduct(productId);
        if (product == null) return reply("404", "商品不存在", null);
        Order order = new Order();
        order.platform = platform;
        order.product = product;
        order.user = user;
        order.outTradeNo = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + seq.getAndIncrement();
        order.prepayId = "wx" + hex(14);
        orders.put(order.outTradeNo, order);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonElement payload;
        if ("wechat".equals(platform)) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-stub-app");
            pay.addProperty("partnerid", "1900000001");
            pay.addProperty("prepayid", order.prepayId);
            pay.addProperty("noncestr", hex(8));
            pay.addProperty("timestamp", timestamp);
            pay.addProperty("sign", digest("MD5", "appid=wx-stub-app&noncestr=" + pay.get("noncestr").getAsString() + "&package=Sign=WXPay&partnerid=1900000001&prepayid="
                    + order.prepayId + "&timestamp=" + timestamp).toUpperCase());
            payload = pay;
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.outTradeNo);
            biz.addProperty("total_amount", product.get("price").getAsString());
            biz.addProperty("subject", product.get("name").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String unsigned = "app_id=2021000000000001&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + timestamp + "&version=1.0";
            StringBuilder encoded = new StringBuilder();
            for (String pair : unsigned.split("&")) {
                int eq = pair.indexOf('=');
                encoded.append(encoded.length() == 0 ? "" : "&").append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            payload = new com.google.gson.JsonPrimitive(encoded + "&sign=" + digest("SHA-256", unsigned));
        }
        JsonObject reply = ok(payload);
        reply.addProperty("out_trade_no", order.outTradeNo);
        return reply;
    }

    /** Generated media: a coloured PNG per image name, a tone WAV per spot or area as long as its text, the headset page. */
    private byte[] file(String name, String base) throws IOException {
        if (name.equals("earphone.html")) {
            JsonObject e = earphone(base);
            StringBuilder html = new StringBuilder("<html><body><h1>").append(e.get("name").getAsString()).append("</h1>");
            e.getAsJsonArray("introduction_pictures").forEach(p -> html.append("<img src=\"").append(p.getAsString()).append("\" width=\"100%\">"));
            return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (name.startsWith("img/") && name.endsWith(".png")) return files.computeIfAbsent(name, StubBackend::png);
        if (name.startsWith("audio/") && name.endsWith(".wav")) {
            String id = name.substring(6, name.length() - 4);
            TourData.Spot s = id.startsWith("spot-") ? data.spot(num(id.substring(5))) : null;
            TourData.Area a = id.startsWith("area-") ? data.area(num(id.substring(5))) : null;
            if (s == null && a == null) return null;
            return files.computeIfAbsent(name, n -> wav(n.hashCode(), (s != null ? s.text : a.intro).length() / 5.0));
        }
        return null;
    }

    static byte[] png(String name) {
        int w = name.contains("avatar") ? 96 : 320, h = name.contains("avatar") ? 96 : 180, c = name.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int shade = 255 - 96 * y / h;
                img.setRGB(x, y, ((c >> 16 & 0xff) * shade / 255) << 16 | ((c >> 8 & 0xff) * shade / 255) << 8 | (c & 0xff) * shade / 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A mono 16-bit 8 kHz WAV holding a soft tone of 2 to 12 seconds. */
    static byte[] wav(int seed, double seconds) {
        int rate = 8000, n = (int) (rate * Math.max(2, Math.min(12, seconds)));
        double freq = 262 + Math.floorMod(seed, 262);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double envelope = Math.min(1, Math.min(i, n - i) / (rate * 0.2));
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000 * envelope));
        }
        return b.array();
    }

    static String identity(HttpExchange ex) {
        for (String h : IDENTITY_HEADERS) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.trim().isEmpty()) return v.trim().replaceFirst("^Bearer\\s+", "");
        }
        return null;
    }

    static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return reply("200", "success", data);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static void form(String encoded, JsonObject into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject json(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A field as text: "" when absent or null, the JSON text when it is an object or array. */
    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String digest(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
