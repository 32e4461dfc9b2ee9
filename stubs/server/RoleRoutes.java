/*
 * Registers GET and POST handlers on the given StandInServer, each answering a role workbench
 * request from the JSON records that the server's records, one, first and put hold. Most handlers
 * narrow a collection with where (exact field match) or matches (a request filter that is skipped
 * when absent or empty), bound dates by string comparison, keep today's records by their
 * createTime prefix, total "money" with sum and cut one page with page. Some handlers change the
 * records in place: shipping, redeeming, submitting forms and adding member orders or evaluations.
 * Those changes are visible to every later request on the same server, so the order of calls
 * matters.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's routes for the agent, franchisee, supervisor and other role workbenches, merchant
 * settle-in and supplier; their seed is seed-role.json. A role is a record of its collection
 * ("agent", "supervisor", ..., and for a franchisee its "store") holding its user's userId; its
 * earnings are the records of "<role>Earnings" holding the role's id under the role's key, its
 * franchisees the "store" records holding that key, and the evaluations it received the
 * "evaluation" records holding it. Role records come only from a test's own put(). A store's
 * orders are the "order" records of its allianceBusinessId: type 0 goods, 1 service; status 0
 * unpaid, 1/2 paid and to ship or pick up, 3 to receive, 4 received (a service: in use), 5 done.
 */
final class RoleRoutes {
    /** URL prefix, role collection, the role's key in requests and records. */
    private static final String[][] ROLES = {
            {"v1/agentEarnings/", "agent", "agentId"},
            {"v1/supervisorEarnings/", "supervisor", "supervisorId"},
            {"v1/regionalManagerEarnings/", "regionalManager", "regionalManagerId"},
            {"v1/otherRoleEarnings/", "otherRole", "otherRoleUserId"},
            {"v1/newRoleEarnings/", "newRole", "newRoleId"},
            {"v1/differentEarnings/", "different", "differentId"},
            {"v1/allianceBusinessEarnings/", "store", "allianceBusinessId"},
    };
    /** evaluationAgentSupervisor "type": whom the evaluation is of. */
    private static final String[] EVALUATED = {"agentId", "supervisorId", "regionalManagerId"};

    private RoleRoutes() {
    }

    static void register(StandInServer s) {
        for (String[] r : ROLES) {
            s.route("GET", r[0] + (r[1].equals("store") ? "allianceBusinessHome" : r[1] + "Home"), home(s, r));
            s.route("GET", r[0] + "getTotalEarningsDetails", earnings(s, r, false));
            if (!r[1].equals("different") && !r[1].equals("store")) {
                s.route("GET", r[0] + r[1] + "Jurisdiction", req -> cities(franchisees(s, r[2], req.get(r[2]))));
                s.route("GET", r[0] + "getTotalAllianceBusinessDetails", stores(s, r[2], false));
                s.route("GET", r[0] + "getDayAllianceBusinessDetails", stores(s, r[2], true));
            }
            if (!r[1].equals("agent") && !r[1].equals("different") && !r[1].equals("store")) {
                s.route("GET", r[0] + "getManageAgent", req -> manageAgent(s, r[2], req.get(r[2])));
            }
            if (!r[1].equals("otherRole") && !r[1].equals("different") && !r[1].equals("store")) {
                s.route("GET", r[0] + "getEvaluateDetails", req -> {
                    List<JsonObject> all = where(s.records("evaluation"), r[2], req.get(r[2]));
                    JsonObject out = new JsonObject();
                    out.addProperty("evaluateNumber", String.valueOf(all.size()));
                    out.add("evaluateDetails", page(all, req));
                    return out;
                });
            }
        }
        s.route("GET", "v1/agentEarnings/agentDayEarningsDetails", earnings(s, ROLES[0], true));
        s.route("GET", "v1/supervisorEarnings/SupervisorDayEarningsDetails", earnings(s, ROLES[1], true));
        s.route("GET", "v1/regionalManagerEarnings/RegionalManagerDayEarningsDetails", earnings(s, ROLES[2], true));
        s.route("GET", "v1/otherRoleEarnings/OtherRoleDayEarningsDetails", earnings(s, ROLES[3], true));
        s.route("GET", "v1/newRoleEarnings/newRoleDayEarningsDetails", earnings(s, ROLES[4], true));
        s.route("GET", "v1/differentEarnings/DifferentDayEarningsDetails", earnings(s, ROLES[5], true));
        s.route("GET", "v1/allianceBusinessEarnings/getDayEarningsDetails", earnings(s, ROLES[6], true));

        // merchant settle-in and rights renewal: the tiers ("equity", gradeId "" agent, "1".."3" franchisee grades)
        s.route("GET", "v1/rightsInterests/getEquity", s.list("equity"));
        s.route("GET", "v1/rightsInterests/getOneEquity", s.first("equity"));
        s.route("POST", "v1/memberOrder/memberOrderAdd", req -> memberOrder(s, req));

        // UpLoadService: the photos of the information forms. The stand-in reads no multipart parts, so it
        // names no new file; the photos a form already holds are sent with the form itself.
        s.route("POST", "v1/upload/multipleUpdate", req -> new JsonArray());

        // franchisee (store)
        s.route("GET", "api/v1/user/getOneAllianceBusiness", req -> s.one("store", "id", req.get("allianceBusinessId")));
        s.route("POST", "v1/allianceBusiness/updateAllianceBusiness", req -> submit(s, "store", req));
        s.route("GET", "v1/allianceBusiness/getProductOrder", req -> storeOrders(s, req));
        s.route("GET", "v1/allianceBusiness/yesShipments", req -> {
            JsonObject order = s.one("order", "id", req.get("orderId"));
            if (!StandInServer.text(order, "status").equals("2")) {
                throw new IllegalStateException("订单不能发货");
            }
            order.addProperty("status", "3");
            order.addProperty("deliverTime", now());
            return null;
        });
        s.route("GET", "api/v1/order/verifyOrder", req -> verify(s, req));
        s.route("GET", "api/v1/order/ewmCoupons", req -> redeem(s, req));
        s.route("GET", "v1/allianceBusinessEarnings/getAllianceBusinessEquity",
                req -> equity(s, s.one("store", "id", req.get("allianceBusinessId")), req.get("rightsInterestsId")));
        s.route("GET", "v1/allianceBusinessEarnings/getEvaluateDetails", req -> evaluations(s, s.one("store", "id", req.get("allianceBusinessId")), "0"));
        s.route("GET", "v1/allianceBusinessEarnings/getSuperiorAllianceBusiness", req -> where(s.records("store"), "myCode", req.get("code")).get(0));
        s.route("GET", "v1/allianceBusinessEarnings/subordinateAllianceBusiness", req -> {
            List<JsonObject> below = where(s.records("store"), "invitaCode", req.get("code"));
            JsonObject out = new JsonObject();
            out.addProperty("subordinateNumber", String.valueOf(below.size()));
            out.add("subordinateAllianceBusiness", page(below, req).get("records"));
            return out;
        });
        s.route("GET", "v1/allianceBusinessEarnings/getByMyAllianceBusiness", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : where(s.records("store"), "invitaCode", req.get("myCode"))) {
                JsonObject o = new JsonObject();
                o.addProperty("allianceBusinessId", StandInServer.text(f, "id"));
                o.addProperty("name", StandInServer.text(f, "name"));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "v1/allianceBusinessEarnings/getInviteAgent", req -> where(s.records("agent"), "referrerInvitaCode", req.get("myCode")));
        s.route("GET", "v1/allianceBusinessEarnings/getCumulativeSalesDetails", req -> sales(s, req));
        s.route("GET", "v1/allianceBusinessEarnings/getSalesVolumeDetails", req -> salesOf(s, req));
        s.route("GET", "v1/allianceBusinessEarnings/getOneVipNumber", req -> vipSales(s, req));
        s.route("GET", "v1/allianceBusinessEarnings/getVipNumberDetails", req -> {
            List<JsonObject> sold = new ArrayList<>();
            for (JsonObject o : where(paidVipOrders(s, req.get("allianceBusinessId")), "vipTypeId", req.get("vipId"))) {
                JsonObject user = s.one("user", "id", StandInServer.text(o, "userId"));
                JsonObject d = new JsonObject();
                d.addProperty("avatar", StandInServer.text(user, "avatar"));
                d.addProperty("explain", StandInServer.text(user, "name"));
                d.addProperty("money", StandInServer.text(o, "price"));
                d.addProperty("createTime", StandInServer.text(o, "createTime"));
                sold.add(d);
            }
            return page(sold, req).get("records");
        });

        // supervisor, regional manager, cross-industry partner: their rights are the "roleEquity" of the role
        s.route("GET", "v1/supervisorEarnings/getSupervisorEquity", s.first("roleEquity", "role", "supervisor"));
        s.route("GET", "v1/regionalManagerEarnings/getRegionalManagerEquity", s.first("roleEquity", "role", "regionalManager"));
        s.route("GET", "v1/getDifferentQrCode", req -> StandInServer.text(s.one("different", "id", req.get("differentId")), "qrCode"));

        // supplier: its shipments are the lines of paid orders for products ("product") holding its supplierId
        s.route("GET", "api/v1/supplier/loadByOneSupplier", req -> {
            JsonObject out = new JsonObject();
            out.add("supplierDetails", where(s.records("supplier"), "userId", req.get("userId")).get(0));
            return out;
        });
        s.route("POST", "api/v1/supplier/updateSupplier", req -> submit(s, "supplier", req));
        s.route("GET", "api/v1/supplier/shipmentCount", req -> {
            JsonObject out = new JsonObject();
            int shipped = 0;
            int given = 0;
            for (JsonObject[] line : shipped(s, req.get("supplierId"), req.get("startTime"), req.get("endTime"))) {
                int count = Integer.parseInt(StandInServer.text(line[1], "count"));
                if ("1".equals(StandInServer.text(line[0], "give"))) {
                    given += count;
                } else {
                    shipped += count;
                }
            }
            out.addProperty("shipmentCount", shipped);
            out.addProperty("giveCount", given);
            return out;
        });
        s.route("GET", "api/v1/supplier/shipmentlist", req -> {
            Map<String, JsonObject> byProduct = new java.util.LinkedHashMap<>();
            for (JsonObject[] line : shipped(s, req.get("supplierId"), req.get("startTime"), req.get("endTime"))) {
                JsonObject product = s.one("product", "id", StandInServer.text(line[1], "productId"));
                if (matches(product, req, "categoryId")) {
                    JsonObject p = byProduct.computeIfAbsent(StandInServer.text(product, "id"), id -> shipment(product));
                    int count = Integer.parseInt(StandInServer.text(line[1], "count"));
                    for (String counter : "1".equals(StandInServer.text(line[0], "give")) ? new String[]{"total", "sale_count", "give_count"}
                            : new String[]{"total", "sale_count"}) {
                        p.addProperty(counter, String.valueOf(Integer.parseInt(StandInServer.text(p, counter)) + count));
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("records", page(new ArrayList<>(byProduct.values()), req).get("records"));
            return out;
        });
        StandInServer.Op earningCount = req -> {
            List<JsonObject> all = supplierEarnings(s, req);
            JsonObject out = new JsonObject();
            out.addProperty("total", sum(all));
            out.addProperty("totalCount", String.valueOf(all.size()));
            return out;
        };
        s.route("GET", "api/v1/supplierEarnings/earningCount", earningCount);
        s.route("POST", "api/v1/supplierEarnings/earningCount", earningCount);
        s.route("GET", "api/v1/supplierEarnings/list", req -> supplierEarnings(s, req));
        s.route("GET", "api/v1/supplierEarnings/getSupplierEquity", req -> {
            JsonObject out = new JsonObject();
            out.add("equityDetails", s.one("roleEquity", "id", req.get("rightsInterestsId")));
            return out;
        });

        // agent
        s.route("GET", "api/v1/user/getOneAgent", req -> s.one("agent", "id", req.get("agentId")));
        s.route("POST", "v1/agent/updateAgent", req -> submit(s, "agent", req));
        s.route("GET", "v1/agentEarnings/getAgentEquity", req -> equity(s, s.one("agent", "id", req.get("agentId")), req.get("rightsInterestsId")));
        s.route("GET", "v1/agentEarnings/getTerritory", req -> territory(s, s.one("agent", "id", req.get("agentId"))));
        s.route("GET", "v1/agentEarnings/getEvaluate", req -> evaluations(s, s.one("agent", "id", req.get("agentId")), "1"));
        s.route("POST", "v1/evaluationAgentSupervisor/addEvaluationAgentSupervisor", req -> {
            JsonObject e = req.fields.deepCopy();
            e.addProperty(EVALUATED[Integer.parseInt(req.get("type"))], req.get("beEvaluatedId"));
            e.addProperty("serviceTime", now());
            return s.put("evaluation", e);
        });
    }

    // ---- a role's workbench figures ----

    /** The role of the user (userId) with its id under its key, its income and its franchisees counted. */
    private static StandInServer.Op home(StandInServer s, String[] role) {
        String key = role[2];
        return req -> {
            List<JsonObject> mine = where(s.records(role[1]), "userId", req.get("userId"));
            if (mine.isEmpty()) {
                throw new IllegalStateException("没有找到");
            }
            JsonObject home = mine.get(0).deepCopy();
            String id = StandInServer.text(home, "id");
            home.addProperty(key, id);
            List<JsonObject> income = where(s.records(earningsOf(role)), key, id);
            home.addProperty("total", sum(income));
            home.addProperty("dayTotal", sum(today(income)));
            List<JsonObject> stores = franchisees(s, key, id);
            home.addProperty("totalAllianceBusiness", String.valueOf(stores.size()));
            home.addProperty("dayAllianceBusiness", String.valueOf(today(stores).size()));
            home.addProperty("evaluateNumber", String.valueOf(where(s.records("evaluation"), key, id).size()));
            home.addProperty("manageNumber", String.valueOf(key.equals("agentId") ? districts(home) : manageAgents(s, key, id).size()));
            if (role[1].equals("store")) {
                storeFigures(s, home, id);
            }
            if (role[1].equals("newRole")) {
                levels(s, home);
            }
            return home;
        };
    }

    /** Today's or all income of the role (key), filtered by the request's type, area, agent and dates; one page of it. */
    private static StandInServer.Op earnings(StandInServer s, String[] role, boolean day) {
        return req -> {
            List<JsonObject> all = new ArrayList<>();
            String from = req.get("startTime");
            String to = req.get("endTime");
            for (JsonObject e : where(s.records(earningsOf(role)), role[2], req.get(role[2]))) {
                String date = StandInServer.text(e, "createTime");
                if ((from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to + "~") <= 0)
                        && matches(e, req, "type") && matches(e, req, "earningsArea") && matches(e, req, "agentId")
                        && matches(e, req, "allianceBusinessEarningsId")) {
                    all.add(e);
                }
            }
            if (day) {
                all = today(all);
            }
            String p = day ? "day" : "total";
            JsonObject out = new JsonObject();
            out.addProperty(day ? "dayTotal" : "total", sum(all));
            out.addProperty(p + "Number", String.valueOf(all.size()));
            out.add(p + "EarningsDetails", page(all, req));
            return out;
        };
    }

    /** The role's (key) franchisees, or those added today, filtered by the request's city and agent; one page of them. */
    private static StandInServer.Op stores(StandInServer s, String key, boolean day) {
        return req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject f : franchisees(s, key, req.get(key))) {
                if (matches(f, req, "city") && matches(f, req, "agentId")) {
                    all.add(f);
                }
            }
            if (day) {
                all = today(all);
            }
            String p = day ? "dayAllianceBusiness" : "totalAllianceBusiness";
            JsonObject out = new JsonObject();
            out.addProperty(p, String.valueOf(all.size()));
            out.add(p + "Details", page(all, req));
            return out;
        };
    }

    /** The agents the role (key) manages, each with its franchisees and income. */
    private static Object manageAgent(StandInServer s, String key, String id) {
        JsonArray details = new JsonArray();
        for (JsonObject agent : manageAgents(s, key, id)) {
            String agentId = StandInServer.text(agent, "id");
            JsonObject d = new JsonObject();
            d.addProperty("agentId", agentId);
            d.addProperty("name", StandInServer.text(agent, "name"));
            d.addProperty("manageNumber", String.valueOf(districts(agent)));
            d.addProperty("total", sum(where(s.records("agentEarnings"), "agentId", agentId)));
            d.addProperty("totalAllianceBusiness", String.valueOf(franchisees(s, "agentId", agentId).size()));
            details.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("agentNum", String.valueOf(details.size()));
        out.add("agentDetails", details);
        return out;
    }

    private static List<JsonObject> manageAgents(StandInServer s, String key, String id) {
        return where(s.records("agent"), key, id);
    }

    /** An agent's responsible cities and districts ("territory"), each district with its franchisees and income counted. */
    private static Object territory(StandInServer s, JsonObject agent) {
        String id = StandInServer.text(agent, "id");
        JsonArray cities = agent.has("territory") ? agent.getAsJsonArray("territory").deepCopy() : new JsonArray();
        for (JsonElement c : cities) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("districts")) {
                JsonObject d = e.getAsJsonObject();
                String name = StandInServer.text(d, "districtName");
                d.addProperty("allianceBusinessTotal", sum(where(where(s.records("agentEarnings"), "agentId", id), "earningsArea", name)));
                d.addProperty("allianceBusinessNumber", String.valueOf(where(franchisees(s, "agentId", id), "city", name).size()));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("districtNumber", String.valueOf(districts(agent)));
        out.add("city", cities);
        return out;
    }

    private static int districts(JsonObject agent) {
        int n = 0;
        if (agent.has("territory")) {
            for (JsonElement c : agent.getAsJsonArray("territory")) {
                n += c.getAsJsonObject().getAsJsonArray("districts").size();
            }
        }
        return n;
    }

    /** The rights of the tier (rightsInterestsId, from "equity") the role holds, with its period. */
    private static Object equity(StandInServer s, JsonObject role, String rightsInterestsId) {
        JsonObject tier = s.one("equity", "id", rightsInterestsId);
        JsonObject out = new JsonObject();
        out.addProperty("price", StandInServer.text(tier, "price"));
        out.addProperty("beginTime", StandInServer.text(role, "beginTime"));
        out.addProperty("pastdueTime", StandInServer.text(role, "pastdueTime"));
        out.add("equityDetails", tier);
        return out;
    }

    /**
     * The evaluations the role gave (valuatorId, evaluatorStatus "0" store / "1" agent), with the
     * agent, supervisor and regional manager above it that it may evaluate.
     */
    private static Object evaluations(StandInServer s, JsonObject role, String evaluatorStatus) {
        JsonObject out = new JsonObject();
        for (String above : new String[]{"agent", "supervisor", "regionalManager"}) {
            String id = StandInServer.text(role, above + "Id");
            if (!id.isEmpty()) {
                JsonObject who = s.one(above, "id", id);
                out.addProperty(above + "Id", id);
                out.addProperty(above + "Name", StandInServer.text(who, "name"));
                out.addProperty(above + "Img", StandInServer.text(who, "avatar"));
            }
        }
        JsonArray given = new JsonArray();
        for (JsonObject e : where(s.records("evaluation"), "valuatorId", StandInServer.text(role, "id"))) {
            if (StandInServer.text(e, "evaluatorStatus").equals(evaluatorStatus)) {
                given.add(e);
            }
        }
        out.add("evaluateDetails", given);
        return out;
    }

    /**
     * An unpaid order (in "order", which the pay routes pay by its sign) for the tier of the gradeId,
     * half its price for half a year; type "0" settle-in, "1" renewal. data = {orderId, sign}.
     */
    private static Object memberOrder(StandInServer s, StandInServer.Req req) {
        JsonObject tier = where(s.records("equity"), "gradeId", req.get("gradeId")).get(0);
        BigDecimal price = new BigDecimal(StandInServer.text(tier, "price"));
        JsonObject order = req.fields.deepCopy();
        order.addProperty("orderType", "member");
        order.addProperty("realityMoney", ("true".equals(req.get("halfYear")) ? price.divide(BigDecimal.valueOf(2)) : price).toPlainString());
        order.addProperty("status", "0");
        order.addProperty("sign", UUID.randomUUID().toString());
        order.addProperty("createTime", now());
        s.put("order", order);
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", StandInServer.text(order, "id"));
        sign.addProperty("sign", StandInServer.text(order, "sign"));
        return sign;
    }

    /** The store's orders of the type and status (all statuses when none), found by product name or order number; one page of them. */
    private static Object storeOrders(StandInServer s, StandInServer.Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : where(s.records("order"), "allianceBusinessId", req.get("allianceBusinessId"))) {
            if (matches(o, req, "type") && matches(o, req, "status") && !StandInServer.text(o, "status").equals("0")
                    && contains(o, "orderDetails", req.get("productName")) && contains(o, "orderNumber", req.get("orderNumber"))
                    && contains(o, "allianceBusinessName", req.get("allianceBusinessName"))) {
                all.add(o);
            }
        }
        return page(all, req).get("records");
    }

    /**
     * Checks a pickup / service code (orderNumber) at the store: verify "1" redeemable, "2" not an
     * order of this store waiting for it, "3" a service with no times left; with the service's times.
     */
    private static Object verify(StandInServer s, StandInServer.Req req) {
        JsonObject out = new JsonObject();
        List<JsonObject> found = where(where(s.records("order"), "orderNumber", req.get("orderNumber")), "allianceBusinessId", req.get("allianceBusinessId"));
        JsonObject order = found.isEmpty() ? new JsonObject() : found.get(0);
        String type = StandInServer.text(order, "type");
        out.addProperty("type", type);
        String status = StandInServer.text(order, "status");
        boolean service = type.equals("1");
        out.addProperty("verify", found.isEmpty() || !(service ? status.equals("2") || status.equals("4") : status.equals("2")) ? "2" : "1");
        if (service && !found.isEmpty()) {
            int total = Integer.parseInt(StandInServer.text(order, "servers"));
            int used = used(order);
            out.addProperty("totalNumber", String.valueOf(total));
            out.addProperty("useNumber", String.valueOf(used));
            out.addProperty("residueNumber", String.valueOf(total - used));
            if (used >= total) {
                out.addProperty("verify", "3");
            }
        }
        return out;
    }

    /** Redeems a verified code: goods are handed over (status 4); a service uses number times (done when none is left). */
    private static Object redeem(StandInServer s, StandInServer.Req req) {
        JsonObject order = s.one("order", "orderNumber", req.get("orderNumber"));
        if (!StandInServer.text(order, "type").equals("1")) {
            order.addProperty("status", "4");
            order.addProperty("receiptTime", now());
            return null;
        }
        int left = Integer.parseInt(StandInServer.text(order, "servers")) - used(order) - Integer.parseInt(req.get("number"));
        if (left < 0) {
            throw new IllegalStateException("服务次数不足");
        }
        JsonObject use = new JsonObject();
        use.addProperty("consumptionTime", now());
        use.addProperty("consumptionNumber", req.get("number"));
        if (!order.has("serveConsumptions")) {
            order.add("serveConsumptions", new JsonArray());
        }
        order.getAsJsonArray("serveConsumptions").add(use);
        order.addProperty("status", left == 0 ? "5" : "4");
        return null;
    }

    private static int used(JsonObject order) {
        int used = 0;
        if (order.has("serveConsumptions")) {
            for (JsonElement c : order.getAsJsonArray("serveConsumptions")) {
                used += Integer.parseInt(StandInServer.text(c.getAsJsonObject(), "consumptionNumber"));
            }
        }
        return used;
    }

    /** The users the role's user invited (levelOne), those they invited (levelTwo) and the next level (levelThree). */
    private static void levels(StandInServer s, JsonObject home) {
        List<JsonObject> level = where(s.records("user"), "id", StandInServer.text(home, "userId"));
        for (String name : new String[]{"levelOne", "levelTwo", "levelThree"}) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : level) {
                next.addAll(where(s.records("user"), "referrerInvitaCode", StandInServer.text(u, "invitaCode")));
            }
            home.addProperty(name, String.valueOf(next.size()));
            level = next;
        }
    }

    /** A store's workbench counters: items sold, VIPs sold, stores below it and its orders per status. */
    private static void storeFigures(StandInServer s, JsonObject home, String id) {
        int sold = 0;
        for (JsonObject[] line : soldLines(s, id, null, null)) {
            sold += Integer.parseInt(StandInServer.text(line[1], "count"));
        }
        home.addProperty("cumulativeSales", String.valueOf(sold));
        home.addProperty("vipNumber", String.valueOf(paidVipOrders(s, id).size()));
        home.addProperty("subordinateNumber", String.valueOf(where(s.records("store"), "invitaCode", StandInServer.text(home, "myCode")).size()));
        List<JsonObject> orders = where(s.records("order"), "allianceBusinessId", id);
        for (String type : new String[]{"0", "1"}) {
            JsonObject counts = new JsonObject();
            for (int i = 1; i <= 4; i++) {
                counts.addProperty("status" + i, String.valueOf(where(where(orders, "type", type), "status", String.valueOf(i + 1)).size()));
            }
            home.add(type.equals("0") ? "productOrderNumber" : "serviceOrderNumber", counts);
        }
    }

    /** The lines of the store's paid orders (in the dates); "give" "1" marks an order given to a member. */
    private static List<JsonObject[]> soldLines(StandInServer s, String storeId, String from, String to) {
        return lines(where(s.records("order"), "allianceBusinessId", storeId), from, to);
    }

    /** The lines of the paid orders (in the dates), each with its order. */
    private static List<JsonObject[]> lines(List<JsonObject> orders, String from, String to) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject o : orders) {
            String date = StandInServer.text(o, "orderTime");
            if (!"06".contains(StandInServer.text(o, "status")) && (from == null || from.isEmpty() || date.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || date.compareTo(to + "~") <= 0) && o.has("orderDetails")) {
                for (JsonElement d : o.getAsJsonArray("orderDetails")) {
                    out.add(new JsonObject[]{o, d.getAsJsonObject()});
                }
            }
        }
        return out;
    }

    /** The store's sales per product (of the category, in the dates): count sold and count given to members. */
    private static Object sales(StandInServer s, StandInServer.Req req) {
        Map<String, JsonObject> byProduct = new java.util.LinkedHashMap<>();
        int sold = 0;
        int given = 0;
        for (JsonObject[] line : soldLines(s, req.get("allianceBusinessId"), req.get("startTime"), req.get("endTime"))) {
            JsonObject product = s.one("product", "id", StandInServer.text(line[1], "productId"));
            String category = req.get("categoryId");
            if (category != null && !category.isEmpty() && !category.equals(StandInServer.text(product, "categoryId"))) {
                continue;
            }
            JsonObject p = byProduct.computeIfAbsent(StandInServer.text(product, "id"), id -> salesRow(product));
            int count = Integer.parseInt(StandInServer.text(line[1], "count"));
            int give = "1".equals(StandInServer.text(line[0], "give")) ? count : 0;
            p.addProperty("cumulative", String.valueOf(Integer.parseInt(StandInServer.text(p, "cumulative")) + count));
            p.addProperty("cumulativeNumber", String.valueOf(Integer.parseInt(StandInServer.text(p, "cumulativeNumber")) + give));
            sold += count;
            given += give;
        }
        JsonObject out = new JsonObject();
        out.addProperty("cumulativeSales", String.valueOf(sold));
        out.addProperty("amountGiving", String.valueOf(given));
        out.add("cumulativeSalesDetails", new com.google.gson.Gson().toJsonTree(byProduct.values()));
        return out;
    }

    private static JsonObject salesRow(JsonObject product) {
        JsonObject p = new JsonObject();
        p.addProperty("id", StandInServer.text(product, "id"));
        p.addProperty("productType", StandInServer.text(product, "type"));
        p.addProperty("name", StandInServer.text(product, "name"));
        p.addProperty("coverImg", StandInServer.text(product, "coverImg"));
        p.addProperty("category", product.has("productCategory") ? StandInServer.text(product.getAsJsonObject("productCategory"), "name") : "");
        p.addProperty("cumulative", "0");
        p.addProperty("cumulativeNumber", "0");
        return p;
    }

    /**
     * One product's sales at the store, with a table row (time, spec, count, price) per line sold; when the
     * id is the product's supplier's, its lines shipped.
     */
    private static Object salesOf(StandInServer s, StandInServer.Req req) {
        JsonObject product = s.one("product", "id", req.get("productId"));
        String id = req.get("allianceBusinessId");
        JsonObject summary = salesRow(product);
        JsonArray rows = new JsonArray();
        int sold = 0;
        int given = 0;
        for (JsonObject[] line : StandInServer.text(product, "supplierId").equals(id) ? shipped(s, id, req.get("startTime"), req.get("endTime"))
                : soldLines(s, id, req.get("startTime"), req.get("endTime"))) {
            if (StandInServer.text(line[1], "productId").equals(req.get("productId"))) {
                JsonArray row = new JsonArray();
                for (String cell : new String[]{StandInServer.text(line[0], "orderTime"), StandInServer.text(line[1], "value"),
                        StandInServer.text(line[1], "count"), StandInServer.text(line[1], "price")}) {
                    row.add(cell);
                }
                rows.add(row);
                int count = Integer.parseInt(StandInServer.text(line[1], "count"));
                sold += count;
                given += "1".equals(StandInServer.text(line[0], "give")) ? count : 0;
            }
        }
        summary.addProperty("cumulative", String.valueOf(sold));
        summary.addProperty("cumulativeNumber", String.valueOf(given));
        JsonObject out = new JsonObject();
        out.add("cumulativeSalesDetails", summary);
        out.add("details", rows);
        return out;
    }

    /** The paid VIP orders ("vipOrder", payStatus "1") taken at the store (allianceBusinessId). */
    private static List<JsonObject> paidVipOrders(StandInServer s, String storeId) {
        return where(where(s.records("vipOrder"), "allianceBusinessId", storeId), "payStatus", "1");
    }

    /** The VIP memberships the store sold, counted per VIP type. */
    private static Object vipSales(StandInServer s, StandInServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject type : s.records("vipType")) {
            JsonObject n = new JsonObject();
            n.addProperty("vipId", StandInServer.text(type, "id"));
            n.addProperty("vipName", StandInServer.text(type, "name"));
            n.addProperty("vipNumber", String.valueOf(where(paidVipOrders(s, req.get("allianceBusinessId")), "vipTypeId", StandInServer.text(type, "id")).size()));
            out.add(n);
        }
        return out;
    }

    /** The supplier's (supplierId) earnings, today's (flag "1") or all, in the dates. */
    private static List<JsonObject> supplierEarnings(StandInServer s, StandInServer.Req req) {
        List<JsonObject> all = new ArrayList<>();
        String from = req.get("startTime");
        String to = req.get("endTime");
        for (JsonObject e : where(s.records("supplierEarnings"), "supplierId", req.get("supplierId"))) {
            String date = StandInServer.text(e, "createTime");
            if ((from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to + "~") <= 0)) {
                all.add(e);
            }
        }
        return "1".equals(req.get("flag")) ? today(all) : all;
    }

    /** The lines of paid orders (in the dates) for the supplier's products, each with its order. */
    private static List<JsonObject[]> shipped(StandInServer s, String supplierId, String from, String to) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject[] line : lines(s.records("order"), from, to)) {
            if (!where(where(s.records("product"), "id", StandInServer.text(line[1], "productId")), "supplierId", supplierId).isEmpty()) {
                out.add(line);
            }
        }
        return out;
    }

    private static JsonObject shipment(JsonObject product) {
        JsonObject p = new JsonObject();
        p.addProperty("product_id", StandInServer.text(product, "id"));
        p.addProperty("product_name", StandInServer.text(product, "name"));
        p.addProperty("cover_img", StandInServer.text(product, "coverImg"));
        p.addProperty("tags", product.has("productCategory") ? StandInServer.text(product.getAsJsonObject("productCategory"), "name") : "");
        p.addProperty("total", "0");
        p.addProperty("sale_count", "0");
        p.addProperty("give_count", "0");
        return p;
    }

    /** Saves a role's information form (id) for review: "0" pending, unless it was already approved ("1"). */
    private static Object submit(StandInServer s, String coll, StandInServer.Req req) {
        JsonObject record = s.one(coll, "id", req.get("id"));
        String status = StandInServer.text(record, "status");
        for (Map.Entry<String, JsonElement> e : req.fields.entrySet()) {
            record.add(e.getKey(), e.getValue());
        }
        record.addProperty("status", status.equals("1") ? "1" : "0");
        return null;
    }

    // ---- helpers ----

    /** The records whose field equals the value (records without it are left out). */
    static List<JsonObject> where(List<JsonObject> records, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.has(field) && StandInServer.text(r, field).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject r, StandInServer.Req req, String field) {
        String v = req.get(field);
        return v == null || v.isEmpty() || StandInServer.text(r, field).equals(v);
    }

    private static boolean contains(JsonObject r, String field, String part) {
        return part == null || StandInServer.text(r, field).contains(part);
    }

    /** The franchisees (stores, "store") holding the role's id under its key. */
    static List<JsonObject> franchisees(StandInServer s, String key, String id) {
        return where(s.records("store"), key, id);
    }

    /** A role's earnings collection, named as its URL prefix ("v1/agentEarnings/" holds "agentEarnings"). */
    private static String earningsOf(String[] role) {
        return role[0].split("/")[1];
    }

    /** The distinct cities of the franchisees. */
    private static Object cities(List<JsonObject> stores) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject f : stores) {
            out.add(StandInServer.text(f, "city"));
        }
        return out;
    }

    /** The records created today (createTime "yyyy-MM-dd HH:mm:ss"). */
    static List<JsonObject> today(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (StandInServer.text(r, "createTime").startsWith(LocalDate.now().toString())) {
                out.add(r);
            }
        }
        return out;
    }

    static String sum(List<JsonObject> records) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : records) {
            total = total.add(new BigDecimal(StandInServer.text(r, "money")));
        }
        return total.toPlainString();
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** One page (pageNumber from 1, a lower one the first; pageSize) of the records, as PageData. */
    static JsonObject page(List<JsonObject> all, StandInServer.Req req) {
        int size = req.num("pageSize", StandInServer.PAGE_SIZE);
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
    }
}
