/*
 * Registers the Discover, store, message and upload routes on StandInServer, and answers each one
 * from the server's shared JSON record collections. Read handlers find records with s.one or the
 * local where filter, then return deep copies that carry per-user flags (ifLike, ifCollect,
 * distance), so the stored records stay unchanged. Write handlers put, remove or edit records in
 * place, and other route classes read these same collections, including "like", "collect", "order"
 * and the "shopEvaluation" reviews that orders add.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** The stand-in's routes for Discover posts, materials, nearby stores, messages and chat; their seed is seed-discover.json. */
final class DiscoverRoutes {
    private DiscoverRoutes() {
    }

    static void register(StandInServer s) {
        // BusinessService: stores near a point, one store, its reviews
        s.route("GET", "v1/allianceBusiness/loadByAllianceBusiness", req -> stores(s, req));
        s.route("GET", "v1/allianceBusiness/loadByOneAllianceBusiness", req -> store(s, req));
        s.route("GET", "v1/shopEvaluation/getShopEvaluation", req -> evaluations(s, req));
        // MaterialService, FindService: posts and materials, their comments, likes, follows
        s.route("GET", "v1/material/getMaterialCategory", s.list("materialCategory"));
        s.route("GET", "v1/material/loadByOneMaterial", req -> view(s, s.one("material", "id", req.get("id")), req.get("userId")));
        s.route("POST", "v1/material/addItem", req -> addMaterial(s, req));
        s.route("GET", "v1/material/deleteItem", req -> deleteMaterial(s, req));
        s.route("GET", "v1/materialComment/loadByMaterialComment", req -> comments(s, req));
        s.route("GET", "v1/materialComment/loadByOneMaterialComment", req -> comment(s, s.one("materialComment", "id", req.get("id")), req.userId));
        s.route("POST", "v1/materialComment/addItem", req -> addComment(s, req));
        s.route("GET", "v1/ifLike/addTransmit", req -> count(s.one("material", "id", req.get("materialId")), "transpondnum", 1));
        s.route("POST", "v1/relation/isFollow", req -> !where(s, "follow", "fromUserId", req.get("fromUserId"), "toUserId", req.get("toUserId")).isEmpty());
        s.route("POST", "v1/relation/addFollow", req -> follow(s, req, true));
        s.route("POST", "v1/relation/deleteFollow", req -> follow(s, req, false));
        s.route("GET", "api/v1/user/getUserHomePage", req -> homePage(s, req.get("currentId")));
        // UpLoadService: the stand-in keeps no file; it answers the address the file gets
        s.route("POST", "v1/upload/ue_upload_type", req -> s.baseUrl() + "upload/" + UUID.randomUUID() + ".jpg");
        s.route("POST", "v1/upload/uploadVideo", req -> {
            JsonObject video = new JsonObject();
            String name = s.baseUrl() + "upload/" + UUID.randomUUID();
            video.addProperty("filePath", name + ".mp4");
            video.addProperty("videoCaptureUrl", name + ".jpg");
            return video;
        });
        // MessageService
        s.route("POST", "api/v1/message/messages", req -> messages(s, req));
        s.route("POST", "api/v1/message/messageDetail", req -> readMessage(s, req.get("linkId")));
        s.route("POST", "api/v1/message/messageDel", req -> {
            JsonObject m = s.one("message", "msgId", req.get("linkId"));
            if (!StandInServer.text(m, "userId").equals(req.get("userId"))) {
                throw new IllegalStateException("没有找到");
            }
            s.records("message").remove(m);
            return null;
        });
        s.route("POST", "api/v1/order/getOrderDistributionModel", req -> {
            JsonObject model = new JsonObject();
            model.addProperty("modeDistribution", StandInServer.text(s.one("order", "id", req.get("orderId")), "modeDistribution"));
            return model;
        });
    }

    // ---- stores ----

    /** Stores whose name holds the request's name, nearest first to (longitude, latitude), with distance in metres; a page of 20. */
    private static Object stores(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.records("store")) {
            if (StandInServer.text(r, "name").contains(req.get("name") == null ? "" : req.get("name"))) {
                found.add(storeView(s, r, req));
            }
        }
        found.sort(Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
        int page = req.num("pageNumber", 1);
        return found.subList(Math.min(found.size(), (page - 1) * StandInServer.PAGE_SIZE), Math.min(found.size(), page * StandInServer.PAGE_SIZE));
    }

    /** BusinessData: the store (with distance and ifCollect for userId) and its goods and services. */
    private static Object store(StandInServer s, StandInServer.Req req) {
        JsonObject r = s.one("store", "id", req.get("id"));
        JsonObject data = new JsonObject();
        data.add("shopDetails", storeView(s, r, req));
        data.add("product", r.has("product") ? r.get("product") : new JsonArray());
        return data;
    }

    private static JsonObject storeView(StandInServer s, JsonObject r, StandInServer.Req req) {
        JsonObject v = r.deepCopy();
        v.remove("product");
        String lat = req.get("latitude");
        String lng = req.get("longitude");
        double d = lat == null || lat.isEmpty() || lng == null || lng.isEmpty() ? 0 : metres(Double.parseDouble(lat), Double.parseDouble(lng),
                r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble());
        v.addProperty("distance", String.valueOf(Math.round(d)));
        v.addProperty("ifCollect", collected(s, req.get("userId"), StandInServer.text(r, "id"), "1") ? "1" : "0");
        return v;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double sinLat = Math.sin(Math.toRadians(lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = sinLat * sinLat + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * sinLng * sinLng;
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** A store's reviews of one type (3 good, 2 medium, 1 bad; empty for all), ten a page, with the counts of each type. */
    private static Object evaluations(StandInServer s, StandInServer.Req req) {
        List<JsonObject> all = where(s, "shopEvaluation", "allianceBusinessId", req.get("allianceBusinessId"));
        int[] counts = new int[4];
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject e : all) {
            counts[Integer.parseInt(StandInServer.text(e, "type"))]++;
            String type = req.get("type");
            if (type == null || type.isEmpty() || type.equals(StandInServer.text(e, "type"))) {
                shown.add(e);
            }
        }
        int page = req.num("pageNumber", 1);
        JsonObject data = new JsonObject();
        data.addProperty("numberComments", String.valueOf(all.size()));
        data.addProperty("goodComments", String.valueOf(counts[3]));
        data.addProperty("centreComments", String.valueOf(counts[2]));
        data.addProperty("differenceComments", String.valueOf(counts[1]));
        JsonArray list = new JsonArray();
        for (JsonObject e : shown.subList(Math.min(shown.size(), (page - 1) * 10), Math.min(shown.size(), page * 10))) {
            // A review written with an order (OrderRoutes) holds its user and synthesizeGrade.
            JsonObject v = e.deepCopy();
            if (!v.has("grade")) {
                v.addProperty("grade", StandInServer.text(e, "synthesizeGrade"));
                JsonObject user = s.one("user", "id", StandInServer.text(e, "userId"));
                v.addProperty("name", StandInServer.text(user, "name"));
                v.addProperty("avatar", StandInServer.text(user, "avatar"));
            }
            list.add(v);
        }
        data.add("allShopEvaluation", list);
        return data;
    }

    // ---- posts and materials ----

    private static JsonObject paged(List<JsonObject> all, StandInServer.Req req) {
        int size = req.num("pageSize", StandInServer.PAGE_SIZE);
        int current = req.num("pageNumber", 1);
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

    /**
     * A post as userId sees it: whether they like or collected it (likes and collections are ShopRoutes' "like" and "collect"),
     * and its comments counted.
     */
    private static JsonObject view(StandInServer s, JsonObject m, String userId) {
        JsonObject v = m.deepCopy();
        String id = StandInServer.text(m, "id");
        v.addProperty("commentnum", commentCount(s, id));
        v.addProperty("ifLike", where(s, "like", "userId", userId, "materialId", id).isEmpty() ? "0" : "1");
        v.addProperty("ifCollect", collected(s, userId, id, "2") ? "1" : "0");
        return v;
    }

    /** A user's new post: publisher from the user, counts at zero, waiting for review (auditStatus "0"). */
    private static Object addMaterial(StandInServer s, StandInServer.Req req) {
        JsonObject user = s.one("user", "id", req.get("adminId"));
        JsonObject m = req.fields.deepCopy();
        m.remove("id");
        m.addProperty("publisher", StandInServer.text(user, "name"));
        m.addProperty("avatar", StandInServer.text(user, "avatar"));
        m.addProperty("avater", StandInServer.text(user, "avatar"));
        m.addProperty("createTime", now());
        m.addProperty("auditStatus", "0");
        for (String counter : new String[]{"likenum", "collectnum", "transpondnum", "browsenum", "commentnum"}) {
            m.addProperty(counter, "0");
        }
        return s.put("material", m);
    }

    /** Deletes a post of the user's own. */
    private static Object deleteMaterial(StandInServer s, StandInServer.Req req) {
        JsonObject m = s.one("material", "id", req.get("id"));
        if (!StandInServer.text(m, "adminId").equals(req.get("userId"))) {
            throw new IllegalStateException("只能删除自己的作品");
        }
        s.records("material").remove(m);
        return null;
    }

    /** A post's comments (not replies), newest first, one page, each with its replies. */
    private static Object comments(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : where(s, "materialComment", "materialId", req.get("materialId"))) {
            if (StandInServer.text(c, "pid").isEmpty()) {
                found.add(comment(s, c, req.userId));
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> StandInServer.text(c, "createTime")).reversed());
        return paged(found, req);
    }

    private static JsonObject comment(StandInServer s, JsonObject c, String userId) {
        JsonObject v = c.deepCopy();
        String id = StandInServer.text(c, "id");
        v.addProperty("ifLike", where(s, "like", "userId", userId, "materialId", id).isEmpty() ? 0 : 1);
        JsonArray replys = new JsonArray();
        for (JsonObject r : where(s, "materialComment", "pid", id)) {
            replys.add(r);
        }
        v.add("replys", replys);
        return v;
    }

    /** A comment, or a reply when pid names the comment; the avatar is the user's. */
    private static Object addComment(StandInServer s, StandInServer.Req req) {
        s.one("material", "id", req.get("materialId"));
        JsonObject c = req.fields.deepCopy();
        c.addProperty("avatar", StandInServer.text(s.one("user", "id", req.get("userId")), "avatar"));
        c.addProperty("createTime", now());
        c.addProperty("likenum", 0);
        s.put("materialComment", c);
        return "评论成功";
    }

    /** A material's commentnum: its comments and replies. */
    static String commentCount(StandInServer s, String materialId) {
        return String.valueOf(where(s, "materialComment", "materialId", materialId).size());
    }

    private static Object count(JsonObject r, String field, int step) {
        String current = StandInServer.text(r, field);
        int n = (current.isEmpty() ? 0 : Integer.parseInt(current)) + step;
        if (r.has(field) && r.get(field).getAsJsonPrimitive().isNumber()) {
            r.addProperty(field, n);
        } else {
            r.addProperty(field, String.valueOf(n));
        }
        return null;
    }

    private static boolean collected(StandInServer s, String userId, String id, String type) {
        return !where(s, "collect", "userId", userId, "collectId", id, "type", type).isEmpty();
    }

    private static Object follow(StandInServer s, StandInServer.Req req, boolean add) {
        List<JsonObject> had = where(s, "follow", "fromUserId", req.get("fromUserId"), "toUserId", req.get("toUserId"));
        if (add && had.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("fromUserId", req.get("fromUserId"));
            f.addProperty("toUserId", req.get("toUserId"));
            s.put("follow", f);
        } else if (!add) {
            s.records("follow").removeAll(had);
        }
        return null;
    }

    /** A user's Discover page: profile, likes received, and their image and video posts. */
    private static Object homePage(StandInServer s, String userId) {
        JsonObject user = s.one("user", "id", userId);
        JsonObject page = new JsonObject();
        page.addProperty("userId", userId);
        page.addProperty("nickName", StandInServer.text(user, "name"));
        page.addProperty("avatar", StandInServer.text(user, "avatar"));
        page.addProperty("sex", StandInServer.text(user, "sex"));
        page.addProperty("area", StandInServer.text(user, "area"));
        String birthday = StandInServer.text(user, "birthday");
        page.addProperty("age", birthday.length() < 4 ? "" : String.valueOf(Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4))));
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
        int likes = 0;
        for (JsonObject m : where(s, "material", "adminId", userId)) {
            (StandInServer.text(m, "type").equals("1") ? videos : images).add(view(s, m, userId));
            likes += Integer.parseInt(StandInServer.text(m, "likenum").isEmpty() ? "0" : StandInServer.text(m, "likenum"));
        }
        page.addProperty("likeNum", String.valueOf(likes));
        page.add("imageMaterials", images);
        page.add("vedioMaterials", videos);
        return page;
    }

    // ---- messages ----

    /** The user's messages of one kind (type = msgType), newest first, page of rows. */
    private static Object messages(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = where(s, "message", "userId", req.get("userId"), "msgType", req.get("type"));
        found.sort(Comparator.comparing((JsonObject m) -> StandInServer.text(m, "publishTime")).reversed());
        int rows = req.num("rows", 10);
        int page = req.num("page", 1);
        return found.subList(Math.min(found.size(), (page - 1) * rows), Math.min(found.size(), page * rows));
    }

    /** One message, now read. */
    private static Object readMessage(StandInServer s, String msgId) {
        JsonObject m = s.one("message", "msgId", msgId);
        m.addProperty("newMsg", false);
        return m;
    }

    // ---- helpers ----

    /** The records whose fields equal all the given field/value pairs (a null value matches nothing). */
    private static List<JsonObject> where(StandInServer s, String coll, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.records(coll)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= fieldValues[i + 1] != null && fieldValues[i + 1].equals(StandInServer.text(r, fieldValues[i]));
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
