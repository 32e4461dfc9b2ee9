package server;

import static server.StandInServer.PAGE_SIZE;
import static server.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's routes for home, browsing, search and product details; their seed is
 * seed-shop.json. Products ("product") carry the fields of every view of them (list, home,
 * details); "sku" and "property" belong to a product by productId, "evaluate" reviews too (type
 * "3" good, "2" medium, "1" bad). Collections a user makes go to "collect" (userId, collectId,
 * type: 0 product/service, 2 material), likes to "like", cart lines to "shoppingCart".
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StandInServer s) {
        // ProductService
        s.route("GET", "v1/productCategory/getAll", s.list("category"));
        s.route("GET", "v1/product/loadByHome", req -> home(s, req));
        s.route("GET", "v1/product/loadByProduct", req -> products(s, req));
        s.route("GET", "v1/product/loadByProducts", req -> {
            List<String> ids = Arrays.asList(String.valueOf(req.get("productIds")).split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.records("product")) {
                if (ids.contains(text(p, "id"))) {
                    out.add(listed(p));
                }
            }
            return out;
        });
        s.route("GET", "v1/product/loadByOneProduct", req -> oneProduct(s, req));
        s.route("GET", "v1/productProperty/loadByProductProperty", req -> where(s, "property", "productId", req.get("id")));
        s.route("GET", "v1/product/loadBySku", req -> {
            for (JsonObject sku : where(s, "sku", "productId", req.get("id"))) {
                if (text(sku, "value").equals(req.get("value") == null ? "" : req.get("value"))) {
                    return sku;
                }
            }
            throw new IllegalStateException("该规格暂无商品");
        });
        s.route("GET", "v1/evaluate/getAllEvaluate", req -> evaluations(s, req));
        s.route("GET", "v1/material/loadByMaterial", req -> materials(s, req));
        // UserService: likes and collections
        s.route("POST", "v1/ifLike/addLike", req -> like(s, req, true));
        s.route("POST", "v1/ifLike/removeLike", req -> like(s, req, false));
        s.route("POST", "v1/myCollect/addMyCollect", req -> collect(s, req, true));
        s.route("POST", "v1/myCollect/deleteCollect", req -> collect(s, req, false));
        // MessageService: the user's unread messages, by kind (msgType 0 notices, 1 orders, 2 rewards, 3 reviews) and in all
        s.route("POST", "api/v1/message/messageNum", req -> {
            int[] unread = new int[4];
            for (JsonObject m : where(s, "message", "userId", req.get("userId"))) {
                unread[Integer.parseInt(text(m, "msgType").isEmpty() ? "0" : text(m, "msgType"))] += "true".equals(text(m, "newMsg")) ? 1 : 0;
            }
            JsonObject num = new JsonObject();
            String[] kinds = {"noticeNum", "orderNum", "awardNum", "auditNum"};
            for (int i = 0; i < kinds.length; i++) {
                num.addProperty(kinds[i], String.valueOf(unread[i]));
            }
            num.addProperty("total", String.valueOf(unread[0] + unread[1] + unread[2] + unread[3]));
            return num;
        });
        // ShoppingCartService: add a SKU to the user's cart, or raise the number of its line
        s.route("POST", "api/v1/shoppingTrolley/add", req -> addToCart(s, req));
    }

    /** Home: banners of advertisingType, all categories, the first page of announcements and of recommended products. */
    private static Object home(StandInServer s, StandInServer.Req req) {
        JsonObject filter = new JsonObject();
        filter.addProperty("advertisingType", req.get("advertisingType"));
        JsonObject home = new JsonObject();
        home.add("banner", array(s.find("banner", filter)));
        home.add("category", array(s.records("category")));
        home.add("announcement", page(s.records("announcement"), 1, PAGE_SIZE));
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject p : s.records("product")) {
            if (text(p, "recommend").equals(req.get("recommend"))) {
                recommended.add(p);
            }
        }
        home.add("recommend", page(recommended, 1, PAGE_SIZE));
        return home;
    }

    /**
     * Products by categoryId, recommend, welfareGoods (each when given), couponId (among the
     * product's couponIds) and a part of the name; ranked by rank (0 grade, 1 sales, 2 price up,
     * else as stored); one page of them as a plain list.
     */
    private static Object products(StandInServer s, StandInServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.records("product")) {
            boolean match = true;
            for (String field : new String[]{"categoryId", "recommend", "welfareGoods"}) {
                String wanted = req.get(field);
                match &= wanted == null || wanted.isEmpty() || wanted.equals(text(p, field));
            }
            String coupon = req.get("couponId");
            match &= coupon == null || coupon.isEmpty() || Arrays.asList(text(p, "couponIds").split(",")).contains(coupon);
            String name = req.get("name");
            match &= name == null || text(p, "name").contains(name);
            if (match) {
                out.add(listed(p));
            }
        }
        String rank = String.valueOf(req.get("rank"));
        String key = "0".equals(rank) ? "grade" : "1".equals(rank) ? "salesVolume" : "2".equals(rank) ? "price" : null;
        if (key != null) {
            Comparator<JsonObject> byKey = Comparator.comparingDouble(p -> Double.parseDouble(text(p, key)));
            out.sort("2".equals(rank) ? byKey : byKey.reversed());
        }
        return page(out, req.num("pageNumber", 1), req.num("pageSize", PAGE_SIZE)).get("records");
    }

    /** A product as lists show it: its own fields, with productId naming it. */
    private static JsonObject listed(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.addProperty("productId", text(p, "id"));
        return copy;
    }

    /** One product (id) with its matching products, its latest reviews and whether userId collected it. */
    private static Object oneProduct(StandInServer s, StandInServer.Req req) {
        JsonObject details = s.one("product", "id", req.get("id")).deepCopy();
        JsonArray evaluates = new JsonArray();
        for (JsonObject e : where(s, "evaluate", "productId", req.get("id"))) {
            JsonObject user = new JsonObject();
            user.addProperty("name", text(e, "userName"));
            user.addProperty("avatar", text(e, "avatar"));
            JsonObject shown = e.deepCopy();
            shown.add("user", user);
            evaluates.add(shown);
        }
        details.add("evaluates", evaluates);
        JsonArray matching = new JsonArray();
        List<String> ids = Arrays.asList(text(details, "matchedProducts").split(","));
        for (JsonObject p : s.records("product")) {
            if (ids.contains(text(p, "id"))) {
                matching.add(listed(p));
            }
        }
        JsonObject match = new JsonObject();
        match.add("data", matching);
        JsonObject collected = new JsonObject();
        collected.addProperty("type", findCollect(s, req.get("userId"), req.get("id"), "0") == null ? "0" : "1");
        JsonObject data = new JsonObject();
        data.add("productDetails", details);
        data.add("matchProduct", match);
        data.add("whetherCollect", collected);
        return data;
    }

    /** One page of a product's reviews, of the given type when one is given, with the counts of each type. */
    private static Object evaluations(StandInServer s, StandInServer.Req req) {
        List<JsonObject> all = where(s, "evaluate", "productId", req.get("productId"));
        List<JsonObject> shown = new ArrayList<>();
        int[] counts = new int[4];
        for (JsonObject e : all) {
            counts[Integer.parseInt(text(e, "type"))]++;
            String type = req.get("type");
            if (type == null || type.isEmpty() || type.equals(text(e, "type"))) {
                shown.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("numberComments", String.valueOf(all.size()));
        answer.addProperty("goodComments", String.valueOf(counts[3]));
        answer.addProperty("centreComments", String.valueOf(counts[2]));
        answer.addProperty("differenceComments", String.valueOf(counts[1]));
        answer.add("allEvaluate", page(shown, req.num("pageNumber", 1), PAGE_SIZE).get("records"));
        return answer;
    }

    /**
     * Materials by categoryId, type and recommend (when given) whose title or content holds
     * content; each says whether the user (userId, else the token's) liked and collected it, with its comments counted.
     */
    private static Object materials(StandInServer s, StandInServer.Req req) {
        JsonObject filter = new JsonObject();
        for (String field : new String[]{"categoryId", "type", "recommend"}) {
            if (req.get(field) != null) {
                filter.addProperty(field, req.get(field));
            }
        }
        String user = req.get("userId") == null || req.get("userId").isEmpty() ? req.userId : req.get("userId");
        String content = req.get("content") == null ? "" : req.get("content");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.find("material", filter)) {
            if (text(m, "title").contains(content) || text(m, "content").contains(content)) {
                JsonObject shown = m.deepCopy();
                shown.addProperty("ifLike", findLike(s, user, text(m, "id")) == null ? "0" : "1");
                shown.addProperty("ifCollect", findCollect(s, user, text(m, "id"), "2") == null ? "0" : "1");
                shown.addProperty("commentnum", DiscoverRoutes.commentCount(s, text(m, "id")));
                out.add(shown);
            }
        }
        return page(out, req.num("pageNumber", 1), req.num("pageSize", PAGE_SIZE));
    }

    /** userId likes (or no longer likes) materialId, a material or a comment on one; its likenum follows. */
    private static Object like(StandInServer s, StandInServer.Req req, boolean add) {
        JsonObject like = findLike(s, req.get("userId"), req.get("materialId"));
        if (add && like == null) {
            like = new JsonObject();
            like.addProperty("userId", req.get("userId"));
            like.addProperty("materialId", req.get("materialId"));
            s.put("like", like);
            count(liked(s, req.get("materialId")), "likenum", 1);
        } else if (!add && like != null) {
            s.records("like").remove(like);
            count(liked(s, req.get("materialId")), "likenum", -1);
        }
        return add ? "点赞成功" : "取消点赞成功";
    }

    private static JsonObject liked(StandInServer s, String id) {
        for (JsonObject m : s.records("material")) {
            if (text(m, "id").equals(id)) {
                return m;
            }
        }
        return s.one("materialComment", "id", id);
    }

    /** userId collects (or no longer collects) collectId of type; a material's collectnum follows. */
    private static Object collect(StandInServer s, StandInServer.Req req, boolean add) {
        JsonObject collect = findCollect(s, req.get("userId"), req.get("collectId"), req.get("type"));
        if (add && collect == null) {
            collect = new JsonObject();
            collect.addProperty("userId", req.get("userId"));
            collect.addProperty("collectId", req.get("collectId"));
            collect.addProperty("type", req.get("type"));
            s.put("collect", collect);
        } else if (!add && collect != null) {
            s.records("collect").remove(collect);
        } else {
            return add ? "已收藏" : "未收藏";
        }
        if ("2".equals(req.get("type"))) {
            count(s.one("material", "id", req.get("collectId")), "collectnum", add ? 1 : -1);
        }
        return add ? "收藏成功" : "取消收藏成功";
    }

    /** A cart line of userId for skuId of productId with number pieces, as the cart shows it. */
    private static Object addToCart(StandInServer s, StandInServer.Req req) {
        JsonObject product = s.one("product", "id", req.get("productId"));
        JsonObject sku = s.one("sku", "skuId", req.get("skuId"));
        int number = Integer.parseInt(req.get("number"));
        for (JsonObject line : where(s, "shoppingCart", "userId", req.get("userId"))) {
            if (text(line, "skuId").equals(req.get("skuId"))) {
                count(line, "number", number);
                return "添加成功";
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("userId", req.get("userId"));
        line.addProperty("productId", req.get("productId"));
        line.addProperty("skuId", req.get("skuId"));
        line.addProperty("type", text(product, "type"));
        line.addProperty("name", text(product, "name"));
        line.addProperty("image", text(sku, "image"));
        line.addProperty("price", text(sku, "price"));
        line.addProperty("value", text(sku, "value"));
        line.addProperty("number", String.valueOf(number));
        s.put("shoppingCart", line);
        return "添加成功";
    }

    private static JsonObject findLike(StandInServer s, String userId, String materialId) {
        for (JsonObject l : s.records("like")) {
            if (text(l, "userId").equals(userId) && text(l, "materialId").equals(materialId)) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject findCollect(StandInServer s, String userId, String collectId, String type) {
        for (JsonObject c : s.records("collect")) {
            if (text(c, "userId").equals(userId) && text(c, "collectId").equals(collectId) && text(c, "type").equals(type)) {
                return c;
            }
        }
        return null;
    }

    /** The records of coll whose field equals value exactly. */
    private static List<JsonObject> where(StandInServer s, String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.records(coll)) {
            if (text(r, field).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    private static void count(JsonObject record, String field, int by) {
        String current = text(record, field);
        record.addProperty(field, String.valueOf((current.isEmpty() ? 0 : Integer.parseInt(current)) + by));
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonElement r : records) {
            out.add(r);
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> all, int current, int size) {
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
    }
}
