package server;

import static server.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in's routes for VIP membership and invitations; their seed is seed-vip.json. The plans
 * of a VIP type are "vip" (each with its vipTypeId), their gift combinations "vipCombination". A
 * membership is a record of "userXVip" {userId, vipTypeId, ...the fields MyVIP shows}; the stand-in
 * makes none: a VIP order it takes stays unpaid ("vipOrder", status "0", with its pay sign, as
 * CheckoutRoutes keeps "order"), so memberships and paid orders (status "1") come only from a
 * test's own put(). Invitations into a VIP are "vipInvated"; invitation earnings are "award"
 * {userId, type, recommendType, money, createTime, ...}, also added only by tests.
 */
final class VipRoutes {

    private VipRoutes() {
    }

    static void register(StandInServer s) {
        // AdvertisingService: the VIP types as the user sees them
        s.route("GET", "v1/vipType/loadByVipType", req -> vipTypes(s, req.get("userId")));
        // VIPService: plans, equity, orders
        s.route("GET", "v1/vip/getVips", s.list("vip"));
        s.route("GET", "v1/vip/getOneVipEquity", req -> {
            JsonObject equity = new JsonObject();
            String vipTypeId = text(s.one("vip", "id", req.get("vipId")), "vipTypeId");
            equity.addProperty("ifVip", membership(s, req.get("userId"), vipTypeId) == null ? "0" : "1");
            return equity;
        });
        s.route("GET", "v1/vipOrder/getVipCombination", req -> where(s, "vipCombination", "vipId", req.get("id")));
        s.route("GET", "v1/vipOrder/getStock", req -> {
            JsonObject c = s.one("vipCombination", "combinationId", req.get("combinationId"));
            boolean inStock = new BigDecimal(text(c, "stock")).signum() > 0;
            JsonObject stock = new JsonObject();
            stock.addProperty("type", inStock ? "1" : "0");
            stock.addProperty("adequate", inStock ? "库存充足" : "该组合库存不足，请选择其他组合");
            return stock;
        });
        s.route("POST", "v1/vipOrder/vipOrderAdd", req -> vipOrderAdd(s, req));
        s.route("GET", "v1/vipOrder/getByVipOrder", req -> {
            List<JsonObject> paid = where(s, "vipOrder", "userId", req.get("userId"));
            paid.removeIf(o -> !"1".equals(text(o, "status")));
            return page(paid, req.get("pageNumber")).get("records");
        });
        s.route("GET", "api/v1/userXVip/getMyVip", req -> myVips(s, req.get("userId")));
        // VIPService: auto-renewal and the senior membership
        s.route("GET", "v1/vipType/getVipTypeBenefit", req -> {
            JsonObject m = member(s, req.get("userId"), req.get("vipTypeId"));
            JsonObject money = new JsonObject();
            money.addProperty("benefitMoney", text(m, "saveMoney"));
            money.addProperty("vipRegister", text(s.one("vipType", "id", req.get("vipTypeId")), "price"));
            return money;
        });
        s.route("GET", "v1/vipType/openAutomaticRenewal", req -> {
            JsonObject m = member(s, req.get("userId"), req.get("vipTypeId"));
            String card = req.get("bandCardId");
            if (where(s, "bankCard", "userId", req.get("userId")).stream().noneMatch(c -> text(c, "bindBankCardId").equals(card))) {
                throw new IllegalStateException("请先绑定银行卡");
            }
            m.addProperty("automaticRenewal", "1");
            m.addProperty("bandCardId", card);
            return "已开通自动续费";
        });
        s.route("GET", "v1/vipType/cancelAutomaticRenewal", req -> {
            member(s, req.get("userId"), req.get("vipTypeId")).addProperty("automaticRenewal", "0");
            return "已取消自动续费";
        });
        s.route("GET", "v1/vipType/identityEnjoyStatus", req -> {
            JsonObject user = s.one("user", "id", req.get("userId"));
            JsonObject status = new JsonObject();
            status.addProperty("identityEnjoyStatus", text(user, "identityEnjoyStatus").isEmpty() ? "0" : text(user, "identityEnjoyStatus"));
            status.addProperty("identityEnjoyReason", text(user, "identityEnjoyReason"));
            return status;
        });
        s.route("POST", "v1/vipType/upgradeVip", req -> {
            JsonObject user = s.one("user", "id", req.get("userId"));
            if (where(s, "userXVip", "userId", req.get("userId")).isEmpty()) {
                throw new IllegalStateException("开通VIP后才能申请高级优享");
            }
            if ("1".equals(text(user, "identityEnjoyStatus")) || "2".equals(text(user, "identityEnjoyStatus"))) {
                throw new IllegalStateException("已提交过申请");
            }
            user.addProperty("identityEnjoyStatus", "1");
            user.addProperty("identityEnjoyReason", "");
            return null;
        });
        // VIPService: inviting into a VIP
        s.route("POST", "api/v1/vipInvated/add", req -> invite(s, req));
        s.route("POST", "api/v1/vipInvated/list", s.list("vipInvated"));
        // UserService: invitation code and who invited whom
        s.route("GET", "api/v1/user/loadByInvitaCode", req -> {
            JsonObject user = s.one("user", "id", req.get("id"));
            JsonObject code = new JsonObject();
            code.addProperty("invitaCode", text(user, "invitaCode"));
            code.addProperty("referrerInvitaCode", text(user, "referrerInvitaCode"));
            return code;
        });
        s.route("GET", "v1/userAward/getInviteMy", req -> {
            JsonObject answer = new JsonObject();
            String code = req.get("referrerInvitaCode");
            List<JsonObject> inviter = code == null || code.isEmpty() ? new ArrayList<>() : where(s, "user", "invitaCode", code);
            answer.addProperty("type", inviter.isEmpty() ? "0" : "1");
            if (!inviter.isEmpty()) {
                answer.add("user", person(inviter.get(0)));
            }
            return answer;
        });
        s.route("POST", "api/v1/user/updaetInvitaCode", req -> {
            JsonObject user = s.one("user", "id", req.get("userId"));
            String code = req.get("referrerInvitaCode");
            if (code == null || code.isEmpty() || where(s, "user", "invitaCode", code).isEmpty()) {
                throw new IllegalStateException("邀请码不存在");
            }
            if (code.equals(text(user, "invitaCode"))) {
                throw new IllegalStateException("不能填写自己的邀请码");
            }
            user.addProperty("referrerInvitaCode", code);
            return null;
        });
        s.route("GET", "v1/userAward/getMyInvite", req -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : s.records("user")) {
                if (!text(u, "referrerInvitaCode").isEmpty() && text(u, "referrerInvitaCode").equals(req.get("invitaCode"))
                        && (text(u, "identityType").isEmpty() ? "0" : text(u, "identityType")).equals(req.get("identityType"))) {
                    users.add(person(u));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("user", users);
            return answer;
        });
        // UserService: invitation earnings
        s.route("GET", "v1/userAward/getInviteEarnings", req -> inviteEarnings(s, req));
        s.route("GET", "v1/userAward/getEarningsDetails", req -> earningsDetails(s, req));
    }

    /** The records of the collection whose field is exactly the value. */
    private static List<JsonObject> where(StandInServer s, String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.records(coll)) {
            if (text(r, field).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** One page (pageNumber from 1) of the records, as StandInServer's page() answers. */
    private static JsonObject page(List<JsonObject> all, String pageNumber) {
        int current = pageNumber == null || pageNumber.isEmpty() ? 1 : Integer.parseInt(pageNumber);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * StandInServer.PAGE_SIZE; i < Math.min(all.size(), current * StandInServer.PAGE_SIZE); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", StandInServer.PAGE_SIZE);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + StandInServer.PAGE_SIZE - 1) / StandInServer.PAGE_SIZE);
        return page;
    }

    private static JsonObject membership(StandInServer s, String userId, String vipTypeId) {
        for (JsonObject m : s.records("userXVip")) {
            if (text(m, "userId").equals(userId) && text(m, "vipTypeId").equals(vipTypeId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * The VIP types, each with the user's membership of it: ifBuyVip and ifBay "1" when there is one,
     * ifVip "1" while it is not past its pastdueTime, its createTime as buyTime, and that pastdueTime.
     */
    private static Object vipTypes(StandInServer s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : s.records("vipType")) {
            JsonObject m = membership(s, userId, text(type, "id"));
            String pastdue = m == null ? "" : text(m, "pastdueTime");
            JsonObject t = type.deepCopy();
            t.addProperty("ifBuyVip", m == null ? "0" : "1");
            t.addProperty("ifBay", m == null ? "0" : "1");
            t.addProperty("buyTime", m == null ? "" : text(m, "createTime"));
            // Dates are compared as yyyy-MM-dd text, so a membership still counts on its pastdue
            // day, and an empty pastdueTime never lapses.
            t.addProperty("ifVip", m != null && (pastdue.isEmpty() || pastdue.compareTo(now().substring(0, 10)) >= 0) ? "1" : "0");
            t.addProperty("pastdueTime", pastdue);
            out.add(t);
        }
        return out;
    }

    /** The user's membership of the VIP type; a refusal when there is none. */
    private static JsonObject member(StandInServer s, String userId, String vipTypeId) {
        JsonObject m = membership(s, userId, vipTypeId);
        if (m == null) {
            throw new IllegalStateException("您还不是该会员");
        }
        return m;
    }

    /** An unpaid order for the plan (vipId); data = {orderId, sign}, the sign the pay screen pays by. */
    private static Object vipOrderAdd(StandInServer s, StandInServer.Req req) {
        JsonObject plan = s.one("vip", "id", req.get("vipId"));
        JsonObject order = req.fields.deepCopy();
        order.addProperty("vipTypeId", text(plan, "vipTypeId"));
        order.addProperty("price", text(plan, "price"));
        order.addProperty("realityMoney", text(plan, "price"));
        order.addProperty("status", "0");
        order.addProperty("createTime", now());
        // The sign is only a random UUID. Nothing here signs the order or ever sets its status to
        // "1", so getByVipOrder lists only orders that a test has put() as paid.
        order.addProperty("sign", UUID.randomUUID().toString());
        s.put("vipOrder", order);
        order.addProperty("orderNumber", "V" + text(order, "id"));
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", text(order, "id"));
        sign.addProperty("sign", text(order, "sign"));
        return sign;
    }

    /** The user's memberships, each as its VIP type (id, name, image, priceRange) with its own fields, and the savings. */
    static JsonObject myVips(StandInServer s, String userId) {
        JsonArray list = new JsonArray();
        BigDecimal saved = BigDecimal.ZERO;
        for (JsonObject m : where(s, "userXVip", "userId", userId)) {
            JsonObject type = s.one("vipType", "id", text(m, "vipTypeId"));
            JsonObject vip = m.deepCopy();
            vip.addProperty("id", text(type, "id"));
            vip.addProperty("name", text(type, "name"));
            vip.addProperty("image", text(type, "image"));
            vip.add("priceRange", type.get("priceRange"));
            vip.addProperty("invitedFriendsNum", invited(s, userId, text(type, "id")).size());
            list.add(vip);
            saved = saved.add(new BigDecimal(text(m, "saveMoney").isEmpty() ? "0" : text(m, "saveMoney")));
        }
        JsonObject answer = new JsonObject();
        answer.add("myVips", list);
        answer.addProperty("totalSaveMoney", saved.toPlainString());
        return answer;
    }

    /** Invites a phone into the user's membership, as long as it has places left and the phone is not yet invited. */
    private static Object invite(StandInServer s, StandInServer.Req req) {
        JsonObject m = member(s, req.get("userId"), req.get("vipTypeId"));
        // The membership record must carry a numeric inviteFriends. If it is missing, get()
        // returns null and this line throws instead of refusing.
        if (invited(s, req.get("userId"), req.get("vipTypeId")).size() >= m.get("inviteFriends").getAsInt()) {
            throw new IllegalStateException("邀请名额已用完");
        }
        for (JsonObject i : s.records("vipInvated")) {
            if (text(i, "invatedPhone").equals(req.get("invatedPhone"))) {
                throw new IllegalStateException("该手机号已被邀请");
            }
        }
        List<JsonObject> users = where(s, "user", "phone", req.get("invatedPhone"));
        JsonObject user = users.isEmpty() ? new JsonObject() : users.get(0);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("userId", req.get("userId"));
        invitation.addProperty("vipTypeId", req.get("vipTypeId"));
        invitation.addProperty("invatedPhone", req.get("invatedPhone"));
        invitation.addProperty("invatedUserName", text(user, "name"));
        invitation.addProperty("avatar", text(user, "avatar"));
        invitation.addProperty("createTime", now());
        invitation.addProperty("beSuccess", 0);
        s.put("vipInvated", invitation);
        return null;
    }

    private static List<JsonObject> invited(StandInServer s, String userId, String vipTypeId) {
        List<JsonObject> out = where(s, "vipInvated", "userId", userId);
        out.removeIf(i -> !text(i, "vipTypeId").equals(vipTypeId));
        return out;
    }

    private static JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"avatar", "invitaCode", "name", "phone"}) {
            p.addProperty(f, text(user, f));
        }
        return p;
    }

    /** The user's earnings ("award") of the type and, when given, recommendType, within startTime..endTime (yyyy-MM-dd). */
    private static List<JsonObject> awards(StandInServer s, StandInServer.Req req, String type) {
        List<JsonObject> out = new ArrayList<>();
        String from = req.get("startTime");
        String to = req.get("endTime");
        String recommendType = req.get("recommendType");
        for (JsonObject a : s.records("award")) {
            String day = text(a, "createTime").length() >= 10 ? text(a, "createTime").substring(0, 10) : text(a, "createTime");
            if (text(a, "userId").equals(req.get("userId")) && (type == null || text(a, "type").equals(type))
                    && (recommendType == null || recommendType.isEmpty() || text(a, "recommendType").equals(recommendType))
                    && (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(a);
            }
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> awards) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject a : awards) {
            total = total.add(new BigDecimal(text(a, "money")));
        }
        return total;
    }

    /** The total and, per type with earnings ("0" registrations, "1" franchisees, "2" agents, "3" spending), money and count. */
    private static Object inviteEarnings(StandInServer s, StandInServer.Req req) {
        List<JsonObject> all = awards(s, req, null);
        JsonArray rows = new JsonArray();
        for (String type : new String[]{"0", "1", "2", "3"}) {
            List<JsonObject> of = awards(s, req, type);
            if (!of.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("totalMoney", sum(of).toPlainString());
                row.addProperty("number", String.valueOf(of.size()));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalRevenue", sum(all).toPlainString());
        answer.add("inviteEarnings", rows);
        return answer;
    }

    /** One page of the earnings of a type, with their total, count and how many of those people are VIPs. */
    private static Object earningsDetails(StandInServer s, StandInServer.Req req) {
        List<JsonObject> of = awards(s, req, req.get("type"));
        JsonObject number = new JsonObject();
        number.addProperty("totalMoney", sum(of).toPlainString());
        number.addProperty("number", String.valueOf(of.size()));
        number.addProperty("vipNumber", String.valueOf(of.stream().filter(a -> "1".equals(text(a, "ifVip"))).count()));
        JsonObject answer = new JsonObject();
        answer.add("inviteNumber", number);
        answer.add("earningsDetails", page(of, req.get("pageNumber")));
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
