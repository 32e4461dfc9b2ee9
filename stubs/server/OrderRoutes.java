package server;

import static server.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The stand-in's routes for the user's product and service orders, logistics, reviews, coupons and
 * collections; their seed is seed-order.json. Orders ("order") have type 0 (goods) or 1 (service)
 * and a status: 0 unpaid, 1/2 paid and to ship, 3 to receive, 4 received and to review (for a
 * service: in use), 5 done, 6 cancelled. A user's coupons are the "couponTaken" pairs over
 * "coupon", with status 1 once used; collections are "collect" records over "product", "store"
 * and "material".
 */
final class OrderRoutes {
    /** The collection a collected item of each type (0 goods/services, 1 store, 2 material) lives in. */
    private static final String[] COLLECTED = {"product", "store", "material"};

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "v1/myCollect/deleteMyCollect/{ids}", req -> {
            List<String> ids = Arrays.asList(req.get("ids").split(","));
            s.records("collect").removeIf(c -> text(c, "userId").equals(req.userId) && ids.contains(text(c, "collectId")));
            return null;
        });
        // OrderService
        s.route("GET", "api/v1/order/loadByOrder", req -> orders(s, req));
        s.route("GET", "api/v1/order/getByOrder", req -> order(s, req));
        s.route("GET", "api/v1/order/getServeOrder", req -> order(s, req));
        s.route("GET", "api/v1/order/rePayDeductionCheck", req -> text(inState(s, req, "订单已支付", "0"), "realityMoney"));
        s.route("POST", "api/v1/order/cancelOrder", req -> move(inState(s, req, "订单不能取消", "0"), "6", "cancelTime"));
        s.route("POST", "api/v1/order/reminder", req -> move(inState(s, req, "订单不能催单", "1", "2"), null, "reminderTime"));
        s.route("GET", "api/v1/order/affirmOrder", req -> move(inState(s, req, "订单不能确认收货", "3"), "4", "receiptTime"));
        s.route("GET", "api/v1/order/getWuLiu", s.list("logistics"));
        s.route("POST", "api/v1/complaintOrder/addComplaint", req -> complain(s, req));
        s.route("GET", "api/v1/complaintOrder/getComplain", s.first("complaint"));
        s.route("POST", "v1/evaluate/addEvaluate", req -> evaluate(s, req));
        s.route("GET", "v1/evaluate/getEvaluate", req -> evaluation(s, req.get("orderId")));
        // UserService / FindService: coupons
        s.route("GET", "v1/coupon/loadByUserCoupon", req -> userCoupons(s, req));
        s.route("GET", "v1/coupon/loadByEnd", req -> page(coupons(s, req.get("userId"), "0", true), req));
        s.route("POST", "v1/coupon/receiveCoupon", req -> receive(s, req));
        s.route("GET", "v1/coupon/loadByOne", req -> {
            JsonObject c = s.one("coupon", "id", req.get("id")).deepCopy();
            c.addProperty("ifGet", taken(s, req.get("userId"), req.get("id")) == null ? "0" : "1");
            return c;
        });
        // UserService: collections
        s.route("GET", "v1/myCollect/getCollectProduct", req -> collections(s, req));
    }

    // ---- orders ----

    /** The user's orders of a type, newest first, twenty a page: status is one or several ("1,2"); the search fields match in part. */
    private static Object orders(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = new ArrayList<>();
        String status = req.get("status");
        for (JsonObject o : s.records("order")) {
            if (text(o, "userId").equals(req.get("userId")) && text(o, "type").equals(req.get("type"))
                    && (empty(status) || Arrays.asList(status.split(",")).contains(text(o, "status")))
                    && text(o, "allianceBusinessName").contains(orEmpty(req.get("allianceBusinessName")))
                    && text(o, "orderNumber").contains(orEmpty(req.get("orderNumber")))
                    && hasProduct(o, orEmpty(req.get("productName")))) {
                found.add(0, o);
            }
        }
        int page = req.num("pageNumber", 1);
        return found.subList(Math.min(found.size(), (page - 1) * StandInServer.PAGE_SIZE), Math.min(found.size(), page * StandInServer.PAGE_SIZE));
    }

    private static boolean hasProduct(JsonObject order, String name) {
        if (name.isEmpty()) {
            return true;
        }
        for (JsonElement line : order.getAsJsonArray("orderDetails")) {
            if (text(line.getAsJsonObject(), "productName").contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** One order (orderId), with its id also as orderId; one not yet complained about or reviewed has ifComplain and evaluationType "0". */
    private static Object order(StandInServer s, StandInServer.Req req) {
        JsonObject o = s.one("order", "id", req.get("orderId")).deepCopy();
        o.addProperty("orderId", text(o, "id"));
        for (String flag : new String[]{"ifComplain", "evaluationType"}) {
            o.addProperty(flag, empty(text(o, flag)) ? "0" : text(o, flag));
        }
        return o;
    }

    /** The order (orderId), refused with the reason when its status is none of those given. */
    private static JsonObject inState(StandInServer s, StandInServer.Req req, String refusal, String... statuses) {
        JsonObject o = s.one("order", "id", req.get("orderId"));
        if (!Arrays.asList(statuses).contains(text(o, "status"))) {
            throw new IllegalStateException(refusal);
        }
        return o;
    }

    /** Sets the order's status (unless null) and stamps the time field with now. */
    private static Object move(JsonObject order, String status, String timeField) {
        if (status != null) {
            order.addProperty("status", status);
        }
        order.addProperty(timeField, now());
        return null;
    }

    /** A complaint (content) on an order, once per order. */
    private static Object complain(StandInServer s, StandInServer.Req req) {
        JsonObject o = s.one("order", "id", req.get("orderId"));
        if (!empty(text(o, "ifComplain")) && !"0".equals(text(o, "ifComplain"))) {
            throw new IllegalStateException("该订单已投诉");
        }
        JsonObject c = new JsonObject();
        c.addProperty("orderId", req.get("orderId"));
        c.addProperty("userId", text(o, "userId"));
        c.addProperty("type", req.get("type"));
        c.addProperty("complaintCause", req.get("content"));
        c.addProperty("reasonRejection", "");
        s.put("complaint", c);
        o.addProperty("ifComplain", "1");
        return null;
    }

    /**
     * A review of an order, once: goods once received (status 4, then 5), a service once paid. It
     * joins the reviews of each of its products ("evaluate" by productId) and, when the store's part
     * has text, the store's ("shopEvaluation"); each of type 3 good, 2 medium or 1 bad by its grade.
     */
    private static Object evaluate(StandInServer s, StandInServer.Req req) {
        JsonObject o = s.one("order", "id", req.get("orderId"));
        boolean goods = "0".equals(text(o, "type"));
        List<String> open = goods ? Arrays.asList("4") : Arrays.asList("1", "2", "3", "4", "5");
        if ("1".equals(text(o, "evaluationType")) || !open.contains(text(o, "status"))) {
            throw new IllegalStateException("该订单不能评价");
        }
        JsonObject user = s.one("user", "id", text(o, "userId"));
        for (String productId : req.get("productIds").split(",")) {
            JsonObject review = copy(req, "orderId", "userId", "grade", "evalusteContent", "images");
            review.addProperty("productId", productId);
            review.addProperty("userName", text(user, "name"));
            review.addProperty("avatar", text(user, "avatar"));
            s.put("evaluate", rated(review, req.get("grade")));
        }
        if (!empty(req.get("evaluationContent"))) {
            s.put("shopEvaluation", rated(copy(req, "orderId", "userId", "allianceBusinessId", "serviceAttitude", "velocity",
                    "serviceQuality", "serviceTime", "synthesizeGrade", "evaluationContent", "image"), req.get("synthesizeGrade")));
        }
        o.addProperty("evaluationType", "1");
        o.addProperty("evaluateTime", now());
        if (goods) {
            o.addProperty("status", "5");
        }
        return null;
    }

    private static JsonObject rated(JsonObject review, String grade) {
        int g = Integer.parseInt(grade);
        review.addProperty("type", g >= 4 ? "3" : g == 3 ? "2" : "1");
        review.addProperty("createTime", now());
        return review;
    }

    /** The order's review: evaluate (goods) and shopEvaluation (the store's part, or null). */
    private static Object evaluation(StandInServer s, String orderId) {
        JsonObject data = new JsonObject();
        data.add("evaluate", s.one("evaluate", "orderId", orderId));
        data.add("shopEvaluation", null);
        for (JsonObject e : s.records("shopEvaluation")) {
            if (text(e, "orderId").equals(orderId)) {
                data.add("shopEvaluation", e);
            }
        }
        return data;
    }

    // ---- coupons ----

    /**
     * userCoupon: a page of the user's coupons of a status (0, the default: unused and in date; 1
     * used); bestOne: the largest of them usable for the goods (productIds), or null.
     */
    private static Object userCoupons(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = coupons(s, req.get("userId"), empty(req.get("status")) ? "0" : req.get("status"), false);
        JsonObject data = new JsonObject();
        data.add("userCoupon", page(found, req));
        JsonObject best = null;
        for (JsonObject c : found) {
            boolean usable = empty(text(c, "productIds")) || empty(req.get("productIds"))
                    || Arrays.asList(text(c, "productIds").split(",")).contains(req.get("productIds"));
            if (usable && (best == null || Double.parseDouble(text(c, "money")) > Double.parseDouble(text(best, "money")))) {
                best = c;
            }
        }
        data.add("bestOne", best);
        return data;
    }

    /** The user's coupons of the status, those whose end date has passed (ended) or not. */
    static List<JsonObject> coupons(StandInServer s, String userId, String status, boolean ended) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.records("couponTaken")) {
            if (!text(t, "userId").equals(userId)) {
                continue;
            }
            JsonObject c = s.one("coupon", "id", text(t, "couponId")).deepCopy();
            String end = text(c, "endTime").length() == 10 ? text(c, "endTime") + " 23:59:59" : text(c, "endTime");
            c.addProperty("status", empty(text(t, "status")) ? "0" : text(t, "status"));
            if (text(c, "status").equals(status) && end.compareTo(now()) < 0 == ended) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object receive(StandInServer s, StandInServer.Req req) {
        s.one("coupon", "id", req.get("couponId"));
        if (taken(s, req.get("userId"), req.get("couponId")) != null) {
            throw new IllegalStateException("不能重复领取");
        }
        s.put("couponTaken", copy(req, "userId", "couponId"));
        return null;
    }

    private static JsonObject taken(StandInServer s, String userId, String couponId) {
        for (JsonObject t : s.records("couponTaken")) {
            if (text(t, "userId").equals(userId) && text(t, "couponId").equals(couponId)) {
                return t;
            }
        }
        return null;
    }

    // ---- collections ----

    /**
     * The user's collected items of a type, each the item's record with its collectId (a store with
     * its distance in metres from latitude/longitude).
     */
    private static Object collections(StandInServer s, StandInServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.records("collect")) {
            if (text(c, "userId").equals(req.get("userId")) && text(c, "type").equals(req.get("type"))) {
                for (JsonObject item : s.records(COLLECTED[Integer.parseInt(req.get("type"))])) {
                    if (text(item, "id").equals(text(c, "collectId"))) {
                        JsonObject v = item.deepCopy();
                        v.addProperty("collectId", text(c, "collectId"));
                        if ("1".equals(req.get("type"))) {
                            v.addProperty("distance", String.valueOf(Math.round(metres(req, v))));
                        }
                        out.add(v);
                    }
                }
            }
        }
        return out;
    }

    private static double metres(StandInServer.Req req, JsonObject store) {
        if (empty(req.get("latitude")) || empty(req.get("longitude"))) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(req.get("latitude")));
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(store.get("longitude").getAsDouble() - Double.parseDouble(req.get("longitude"))) / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng)));
    }

    /** One page (pageNumber from 1, pageSize) of the records. */
    private static JsonObject page(List<JsonObject> all, StandInServer.Req req) {
        int size = req.num("pageSize", StandInServer.PAGE_SIZE);
        int current = req.num("pageNumber", 1);
        JsonArray records = new JsonArray();
        all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)).forEach(records::add);
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    private static JsonObject copy(StandInServer.Req req, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) {
            r.addProperty(f, req.get(f));
        }
        return r;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
