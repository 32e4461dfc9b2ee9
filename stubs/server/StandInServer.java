package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop's API server, which can't be had: a plain in-memory server for running the
 * app and its tests. Records live in named collections, seeded from server/seed.json; each route in
 * routes() maps a method and path to an operation on a collection, or to a small named handler.
 * Every answer is {"code", "message", "data"}, but a Plain one: another service's answer, in that
 * service's own form. It holds no paid state of its own: paid records appear only through put().
 */
public class StandInServer {

    /** What a route does with a request; the result becomes "data". */
    public interface Op {
        Object run(Req req);
    }

    /** An answer that goes out as it is, without the envelope. */
    public static class Plain {
        final JsonObject body;

        public Plain(JsonObject body) {
            this.body = body;
        }
    }

    /** A request as an operation sees it: query, form and JSON body fields merged, and its user. */
    public static class Req {
        public final JsonObject fields;
        /** The user whose token came in "Authorization: Bearer", or null. */
        public final String userId;

        Req(JsonObject fields, String userId) {
            this.fields = fields;
            this.userId = userId;
        }

        public String get(String name) {
            JsonElement e = fields.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String name, int otherwise) {
            String v = get(name);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 20;
    private static final String[] SEEDS = {"seed.json", "seed-account.json", "seed-shop.json", "seed-checkout.json", "seed-order.json",
            "seed-wallet.json", "seed-vip.json", "seed-discover.json", "seed-role.json"};

    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final Map<String, Op> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer http;

    // ---- the route table: one line a route ----

    private void routes() {
        // AdvertisingService
        route("GET", "v1/rightsInterests/getUserAgreement", first("agreement", "type", "user"));
        route("GET", "v1/rightsInterests/getEnjoyVipAgreement", first("agreement", "type", "enjoyVip"));
        route("GET", "v1/rightsInterests/getAgentAgreement", first("agreement", "type", "agent"));
        route("GET", "v1/rightsInterests/getAllianceBusinessAgreement", first("agreement", "type", "allianceBusiness"));
        route("GET", "v1/guideAd/getGuideAd", first("guideAd"));
        route("GET", "v1/ad/loadByBanner", list("banner"));
        route("GET", "v1/ad/loadByPopupAd", list("popupAd"));
        route("GET", "v1/announcement/loadByAnnouncement", page("announcement"));
        route("GET", "v1/ad/loadByOneAd", get("banner", "id"));
        route("GET", "v1/coupon/loadByAll", this::adCoupons);
        route("GET", "v1/vip/loadByVip", list("vipBenefit"));
        route("GET", "v1/registerGift/loadByRegisterGift", list("registerGift"));
        route("GET", "v1/coupon/addCouponAll", this::takeCoupons);
        route("GET", "v1/announcement/getOneAnnouncement", get("announcement", "id"));
        route("GET", "v1/announcement/updateAnnouncement", this::readAnnouncement);
        route("POST", "v1/vipType/getAllVipType", list("vipData"));
        // AppConfigService
        route("GET", "v1/platformSet/getSmallAppSet", first("appConfig"));
        // LoginService
        route("POST", "v1/login", this::login);
        // The routes of each area of the app, with their seed in seed-<area>.json.
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        CheckoutRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
        VipRoutes.register(this);
        DiscoverRoutes.register(this);
        RoleRoutes.register(this);
        // WeChat's sign-in service, which the app calls on WeChat's host
        WeChatRoutes.register(this);
    }

    /** Adds a route; a path segment "{name}" matches any one segment and hands it on as field name. */
    public void route(String method, String path, Op op) {
        routes.put(method + " " + path, op);
    }

    // ---- operations on a collection ----

    /** The records matching the request, as a plain array. */
    public Op list(String coll) {
        return req -> find(coll, req.fields);
    }

    /** The records matching the request, one page of them (pageNumber from 1, a lower one the first; pageSize). */
    public Op page(String coll) {
        return req -> {
            List<JsonObject> all = find(coll, req.fields);
            int size = req.num("pageSize", PAGE_SIZE);
            int current = Math.max(1, req.num("pageNumber", 1));
            JsonArray records = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                records.add(all.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            page.addProperty("total", all.size());
            page.addProperty("size", size);
            page.addProperty("current", current);
            page.addProperty("pages", (all.size() + size - 1) / size);
            return page;
        };
    }

    /** The first record matching the request and the given field/value pairs. */
    public Op first(String coll, String... fieldValues) {
        return req -> {
            JsonObject filter = req.fields.deepCopy();
            for (int i = 0; i < fieldValues.length; i += 2) {
                filter.addProperty(fieldValues[i], fieldValues[i + 1]);
            }
            List<JsonObject> found = find(coll, filter);
            if (found.isEmpty()) {
                throw new IllegalStateException("没有找到");
            }
            return found.get(0);
        };
    }

    /** The record whose key field equals the request's field of that name. */
    public Op get(String coll, String key) {
        return req -> one(coll, key, req.get(key));
    }

    /** Adds the request's fields as a record; returns it. */
    public Op add(String coll) {
        return req -> put(coll, req.fields.deepCopy());
    }

    /** Merges the request's fields into the record found by key; returns it. */
    public Op update(String coll, String key) {
        return req -> {
            JsonObject record = one(coll, key, req.get(key));
            for (Map.Entry<String, JsonElement> e : req.fields.entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
            return record;
        };
    }

    /** Removes the record found by key. */
    public Op delete(String coll, String key) {
        return req -> {
            records(coll).remove(one(coll, key, req.get(key)));
            return null;
        };
    }

    // ---- routes with a rule of their own ----

    /** v1/login: phone and password against the users; data = [token, userId]. */
    private Object login(Req req) {
        for (JsonObject user : records("user")) {
            if (text(user, "phone").equals(req.get("phone")) && text(user, "password").equals(req.get("password"))) {
                JsonArray answer = new JsonArray();
                answer.add(issueToken(text(user, "id")));
                answer.add(text(user, "id"));
                return answer;
            }
        }
        throw new IllegalStateException("手机号或密码错误");
    }

    /** An ad's coupons (adId), each with ifGet "1" when the user (userId) has taken it, else "0". */
    private Object adCoupons(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coupon : find("coupon", req.fields)) {
            JsonObject c = coupon.deepCopy();
            c.addProperty("ifGet", taken(req.get("userId"), text(c, "id")) ? "1" : "0");
            out.add(c);
        }
        return out;
    }

    /** Records each coupon of couponIds ("3,7,9") as taken by userId, in "couponTaken". */
    private Object takeCoupons(Req req) {
        for (String id : String.valueOf(req.get("couponIds")).split(",")) {
            if (!id.isEmpty() && !taken(req.get("userId"), id)) {
                JsonObject t = new JsonObject();
                t.addProperty("userId", req.get("userId"));
                t.addProperty("couponId", id);
                put("couponTaken", t);
            }
        }
        return null;
    }

    private boolean taken(String userId, String couponId) {
        for (JsonObject t : records("couponTaken")) {
            if (text(t, "userId").equals(userId) && text(t, "couponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** Marks the announcement (announcementId) read. */
    private Object readAnnouncement(Req req) {
        one("announcement", "id", req.get("announcementId")).addProperty("ifread", "1");
        return null;
    }

    // ---- records and tokens; put() is also how tests add records ----

    /** Adds a record, or replaces the one with its id; gives it the next free id when it has none. */
    public synchronized JsonObject put(String coll, JsonObject record) {
        List<JsonObject> list = records(coll);
        if (!record.has("id") || record.get("id").isJsonNull()) {
            long max = 0;
            for (JsonObject r : list) {
                try {
                    max = Math.max(max, Long.parseLong(text(r, "id")));
                } catch (NumberFormatException ignored) {
                    // a key that is not a number takes no part in numbering
                }
            }
            record.addProperty("id", String.valueOf(max + 1));
        }
        for (int i = 0; i < list.size(); i++) {
            if (text(list.get(i), "id").equals(text(record, "id"))) {
                list.set(i, record);
                return record;
            }
        }
        list.add(record);
        return record;
    }

    /** The live list of a collection's records (empty when it has none). */
    public synchronized List<JsonObject> records(String coll) {
        return data.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    /** A new token standing for the user, as log-in hands out. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * The records that match the filter: a record is left out when it has a field the filter
     * names with a non-empty value, and its value differs. Fields a record lacks don't filter it.
     */
    List<JsonObject> find(String coll, JsonObject filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(coll)) {
            boolean match = true;
            for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
                JsonElement v = e.getValue();
                if (r.has(e.getKey()) && v.isJsonPrimitive() && !v.getAsString().isEmpty()
                        && !v.getAsString().equals(text(r, e.getKey()))) {
                    match = false;
                }
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    JsonObject one(String coll, String key, String value) {
        for (JsonObject r : records(coll)) {
            if (text(r, key).equals(value)) {
                return r;
            }
        }
        throw new IllegalStateException("没有找到");
    }

    static String text(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- HTTP ----

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            for (String name : SEEDS) {
                try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
                    JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                        for (JsonElement r : e.getValue().getAsJsonArray()) {
                            s.records(e.getKey()).add(r.getAsJsonObject());
                        }
                    }
                }
            }
            s.routes();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject fields = new JsonObject();
        readForm(ex.getRequestURI().getRawQuery(), fields);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.add(e.getKey(), e.getValue());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            readForm(body, fields);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject answer = new JsonObject();
        int status = 200;
        Op op = routes.get(ex.getRequestMethod() + " " + path);
        for (Map.Entry<String, Op> r : routes.entrySet()) {
            if (op == null && r.getKey().contains("{") && matches(r.getKey(), ex.getRequestMethod() + " " + path, fields)) {
                op = r.getValue();
            }
        }
        if (op == null) {
            status = 404;
            envelope(answer, "404", "no route: " + ex.getRequestMethod() + " " + path, null);
        } else {
            synchronized (this) {
                String userId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
                try {
                    Object result = op.run(new Req(fields, userId));
                    if (result instanceof Plain) {
                        answer = ((Plain) result).body;
                    } else {
                        envelope(answer, "200", "success", GSON.toJsonTree(result));
                    }
                } catch (RuntimeException e) {
                    envelope(answer, "500", e.getMessage(), null);
                }
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Whether the key's path, whose "{name}" segments stand for any one segment, fits the path; the segments go into fields. */
    private static boolean matches(String key, String path, JsonObject fields) {
        String[] want = key.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) {
            return false;
        }
        JsonObject found = new JsonObject();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                found.addProperty(want[i].substring(1, want[i].length() - 1), got[i]);
            } else if (!want[i].equals(got[i])) {
                return false;
            }
        }
        for (Map.Entry<String, JsonElement> e : found.entrySet()) {
            fields.add(e.getKey(), e.getValue());
        }
        return true;
    }

    private static void envelope(JsonObject answer, String code, String message, JsonElement payload) {
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", payload);
    }

    private static void readForm(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
