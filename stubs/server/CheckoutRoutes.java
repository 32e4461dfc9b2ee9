package server;

import static server.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The stand-in's routes for the cart, checkout, payment and addresses; their seed is
 * seed-checkout.json. Cart lines ("shoppingCart", which ShopRoutes adds to: userId, type "0" goods
 * or "1" services, productId, skuId, name, image, price, number, value) become orders ("order",
 * status "0" unpaid, "1" paid) that carry a pay sign. The pay services can't be reached: WeChat and
 * Alipay are handed their pay request and the order stays unpaid; a balance payment takes the money
 * from the user's balance ("blance", as WalletRoutes keeps it) after the payment password (the
 * user's payPwd); a bank card payment ("quickPayOrder") is confirmed only once its record has
 * status "1", which no route sets: only a test does. A bank transfer to the platform's account
 * ("offlineBank") leaves its order unpaid with payType "1": an offline payment awaiting review.
 */
final class CheckoutRoutes {
    private static final Random RANDOM = new Random();

    private CheckoutRoutes() {
    }

    static void register(StandInServer s) {
        // ShoppingCartService (add is the shop's)
        s.route("GET", "api/v1/shoppingTrolley/loadByShoppingTrolley", s.list("shoppingCart"));
        s.route("POST", "api/v1/shoppingTrolley/delete/{ids}", req -> {
            List<String> ids = Arrays.asList(req.get("ids").split(","));
            s.records("shoppingCart").removeIf(r -> text(r, "userId").equals(req.userId) && ids.contains(text(r, "id")));
            return null;
        });
        s.route("POST", "api/v1/shoppingTrolley/changeNumber",
                req -> set(s.one("shoppingCart", "id", req.get("shoppingTrolleyId")), "number", req.get("number")));
        // OrderService: checkout
        s.route("POST", "api/v1/order/productOrder", req -> inner(() -> order(s, req, cartLines(s, req))));
        s.route("POST", "api/v1/order/comboOrder", req -> inner(() -> order(s, req, cartLines(s, req))));
        s.route("POST", "api/v1/order/orderAdd", req -> inner(() -> order(s, req, skuLine(s, req))));
        s.route("POST", "api/v1/order/giftOrder", req -> order(s, req, giftLines(s, req)));
        s.route("POST", "api/v1/order/deductionCheck", req -> deductionCheck(s, req.get("userId"), checkLines(s, req)));
        s.route("GET", "v1/vipOrder/getFreight", req -> freight(s, req));
        s.route("GET", "api/v1/zeroPay", req -> {
            JsonObject order = payable(s, req.get("sign"));
            if (number(order, "realityMoney").signum() > 0) {
                return set(order, "payType", "1");
            }
            return set(order, "status", "1");
        });
        // PayService, FranchiseeService, BankCardService: paying an order
        s.route("POST", "api/v1/aliPay", req -> aliPay(payable(s, req.get("sign"))));
        s.route("POST", "api/v1/wxPay", req -> wxPay(payable(s, req.get("sign"))));
        s.route("GET", "api/v1/wallet/ofPayPwd", req -> text(s.one("user", "id", req.get("userId")), "payPwd").isEmpty() ? "0" : "1");
        s.route("GET", "api/v1/order/getBalance", req -> {
            JsonObject balance = s.records("offlineBank").get(0).deepCopy();
            balance.addProperty("balance", number(s.one("user", "id", req.get("userId")), "blance").toPlainString());
            return balance;
        });
        s.route("POST", "api/v1/balancePay", req -> balancePay(s, req));
        s.route("POST", "api/v1/quickPay/doPay", req -> doPay(s, req));
        s.route("POST", "api/v1/quickPay/smsvalidate", req -> smsValidate(s, req));
        // UserService: delivery addresses (status "0" marks the user's default)
        s.route("GET", "api/v1/user/loadByShippingAddress", req -> addresses(s, req.get("id")));
        s.route("GET", "v1/shippingAddress/getByDefault", req -> {
            for (JsonObject a : addresses(s, req.get("userId"))) {
                if ("0".equals(text(a, "status"))) {
                    return a;
                }
            }
            throw new IllegalStateException("暂无默认收货地址");
        });
        s.route("GET", "v1/shippingAddress/getByShippingAddress", s.get("shippingAddress", "id"));
        s.route("POST", "v1/shippingAddress/add", req -> defaultFirst(s, s.put("shippingAddress", req.fields.deepCopy())));
        StandInServer.Op update = s.update("shippingAddress", "id");
        s.route("POST", "v1/shippingAddress/update", req -> defaultFirst(s, (JsonObject) update.run(req)));
        s.route("POST", "v1/shippingAddress/updateDefault", req -> defaultFirst(s, (JsonObject) update.run(req)));
        s.route("POST", "v1/shippingAddress/delete", s.delete("shippingAddress", "id"));
    }

    // ---- orders ----

    /** The user's cart lines of ids ("11,12"). */
    private static List<JsonObject> cartLines(StandInServer s, StandInServer.Req req) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : req.get("ids").split(",")) {
            for (JsonObject line : s.records("shoppingCart")) {
                if (text(line, "id").equals(id) && text(line, "userId").equals(req.get("userId"))) {
                    lines.add(line);
                }
            }
        }
        if (lines.size() != req.get("ids").split(",").length) {
            throw new IllegalStateException("商品已不在购物车中");
        }
        return lines;
    }

    /** Buying one SKU (skuId) of a product now, at the number asked for. */
    private static List<JsonObject> skuLine(StandInServer s, StandInServer.Req req) {
        JsonObject line = s.one("sku", "skuId", req.get("skuId")).deepCopy();
        if (new BigDecimal(req.get("number")).compareTo(number(line, "stock")) > 0) {
            throw new IllegalStateException("库存不足");
        }
        line.addProperty("type", text(s.one("product", "id", text(line, "productId")), "type"));
        line.addProperty("number", req.get("number"));
        return new ArrayList<>(List.of(line));
    }

    /** New-user gift packs (ids are their collectIds), one of each, at the member price. */
    private static List<JsonObject> giftLines(StandInServer s, StandInServer.Req req) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : req.get("ids").split(",")) {
            JsonObject gift = s.one("registerGift", "collectId", id);
            JsonObject line = new JsonObject();
            line.addProperty("productId", id);
            line.addProperty("name", text(gift, "name"));
            line.addProperty("image", text(gift, "coverImg"));
            line.addProperty("price", text(gift, "vipPrice"));
            line.addProperty("number", "1");
            line.addProperty("value", text(gift, "value"));
            lines.add(line);
        }
        return lines;
    }

    /**
     * An unpaid order of the lines (type 0 goods or 1 services, as its lines): goods total, less the
     * user's coupon (couponId, then used) down to 0, plus freight, less the coin deduction when
     * ifDeduction is 1. Ordered cart lines leave the cart. The answer is the order's id and pay sign.
     */
    private static Object order(StandInServer s, StandInServer.Req req, List<JsonObject> lines) {
        String userId = req.get("userId");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            total = total.add(number(line, "price").multiply(number(line, "number")));
            JsonObject d = new JsonObject();
            for (String f : new String[]{"productId", "skuId", "image", "price", "value"}) {
                d.addProperty(f, text(line, f));
            }
            d.addProperty("productName", text(line, "name"));
            d.addProperty("count", text(line, "number"));
            details.add(d);
        }
        JsonObject order = new JsonObject();
        Date now = new Date();
        order.addProperty("userId", userId);
        order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", RANDOM.nextInt(10_000)));
        order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("type", text(lines.get(0), "type").isEmpty() ? "0" : text(lines.get(0), "type"));
        order.addProperty("status", "0");
        for (String f : new String[]{"modeDistribution", "allianceBusinessId", "shippingAddressId", "couponId"}) {
            order.addProperty(f, req.get(f));
        }
        if (!empty(req.get("allianceBusinessId"))) {
            JsonObject store = s.one("store", "id", req.get("allianceBusinessId"));
            order.addProperty("allianceBusinessName", text(store, "name"));
            for (String f : new String[]{"storeSite", "siteExplain", "storePhone"}) {
                order.addProperty(f, text(store, f));
            }
        }
        if (!empty(req.get("shippingAddressId"))) {
            JsonObject address = s.one("shippingAddress", "id", req.get("shippingAddressId"));
            order.addProperty("consignee", text(address, "consignee"));
            order.addProperty("phone", text(address, "phone"));
            order.addProperty("site", text(address, "city") + text(address, "site"));
        }
        JsonObject taken = empty(req.get("couponId")) ? null : takenCoupon(s, userId, req.get("couponId"));
        BigDecimal coupon = taken == null ? BigDecimal.ZERO : number(s.one("coupon", "id", req.get("couponId")), "money");
        BigDecimal freight = empty(req.get("freight")) ? BigDecimal.ZERO : new BigDecimal(req.get("freight"));
        BigDecimal pay = total.subtract(coupon).max(BigDecimal.ZERO).add(freight);
        JsonObject check = deductionCheck(s, userId, lines);
        boolean coins = "1".equals(req.get("ifDeduction")) && check.get("isDeductible").getAsInt() == 1
                && check.get("availableCoin").getAsInt() >= check.get("needCoin").getAsInt();
        BigDecimal coin = coins ? check.get("deductionMoney").getAsBigDecimal() : BigDecimal.ZERO;
        order.addProperty("orderTotalprice", plain(total));
        order.addProperty("couponMoney", plain(coupon));
        order.addProperty("freight", plain(freight));
        order.addProperty("coinMoney", plain(coin));
        order.addProperty("realityMoney", plain(pay.subtract(coin).max(BigDecimal.ZERO)));
        order.add("orderDetails", details);
        order.addProperty("sign", UUID.randomUUID().toString());
        s.put("order", order);
        order.addProperty("orderId", text(order, "id"));
        if (taken != null) {
            taken.addProperty("status", "1");
        }
        if (coins) {
            spendCoins(s.one("user", "id", userId), check.get("needCoin").getAsInt());
        }
        s.records("shoppingCart").removeAll(lines);
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", text(order, "id"));
        sign.addProperty("sign", text(order, "sign"));
        return sign;
    }

    /**
     * The answer within an answer that orderAdd, productOrder and comboOrder give: a refusal tells
     * its reason in data.error.
     */
    private static Object inner(Supplier<Object> order) {
        JsonObject answer = new JsonObject();
        try {
            Object data = order.get();
            answer.addProperty("code", "200");
            answer.addProperty("message", "success");
            answer.add("data", (JsonElement) data);
        } catch (IllegalStateException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            answer.addProperty("code", "500");
            answer.addProperty("message", e.getMessage());
            answer.add("data", error);
        }
        return answer;
    }

    /**
     * The cart lines (ids) a deduction check is asked about; buying one SKU now asks with no ids,
     * its line given by productId, price and number.
     */
    private static List<JsonObject> checkLines(StandInServer s, StandInServer.Req req) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : String.valueOf(req.get("ids")).split(",")) {
            for (JsonObject r : s.records("shoppingCart")) {
                if (text(r, "id").equals(id)) {
                    lines.add(r);
                }
            }
        }
        if (!empty(req.get("price"))) {
            JsonObject line = new JsonObject();
            for (String f : new String[]{"productId", "price", "number"}) {
                line.addProperty(f, req.get(f));
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Coins (1 coin = 1 yuan) may pay the share coinDeductionRate of the goods, in whole yuan; the
     * user has selfCoin + givingCoin.
     */
    private static JsonObject deductionCheck(StandInServer s, String userId, List<JsonObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            total = total.add(number(line, "price").multiply(number(line, "number")));
        }
        BigDecimal rate = number(s.records("orderSet").get(0), "coinDeductionRate");
        int need = total.multiply(rate).setScale(0, RoundingMode.DOWN).intValue();
        JsonObject user = s.one("user", "id", userId);
        JsonObject check = new JsonObject();
        check.addProperty("isDeductible", need > 0 ? 1 : 0);
        check.addProperty("availableCoin", number(user, "selfCoin").add(number(user, "givingCoin")).intValue());
        check.addProperty("needCoin", need);
        check.addProperty("deductionMoney", need);
        return check;
    }

    private static void spendCoins(JsonObject user, int coins) {
        int self = Math.min(coins, number(user, "selfCoin").intValue());
        user.addProperty("selfCoin", String.valueOf(number(user, "selfCoin").intValue() - self));
        user.addProperty("givingCoin", String.valueOf(number(user, "givingCoin").intValue() - (coins - self)));
    }

    /**
     * Store delivery (modeDistribution 1) within deliveryRange km costs storeFreight (type 1), and
     * beyond it is not made (type 0); platform delivery costs platformFreight.
     */
    private static Object freight(StandInServer s, StandInServer.Req req) {
        JsonObject set = s.records("orderSet").get(0);
        JsonObject freight = new JsonObject();
        boolean store = "1".equals(req.get("modeDistribution"));
        boolean inRange = !store || new BigDecimal(req.get("distance")).compareTo(number(set, "deliveryRange")) <= 0;
        freight.addProperty("type", inRange ? "1" : "0");
        freight.addProperty("freight", text(set, store ? "storeFreight" : "platformFreight"));
        return freight;
    }

    private static JsonObject takenCoupon(StandInServer s, String userId, String couponId) {
        for (JsonObject t : s.records("couponTaken")) {
            if (text(t, "userId").equals(userId) && text(t, "couponId").equals(couponId) && !"1".equals(text(t, "status"))) {
                return t;
            }
        }
        throw new IllegalStateException("优惠券不可用");
    }

    // ---- paying ----

    /** Alipay's order string for the order; the order stays unpaid. */
    private static Object aliPay(JsonObject order) {
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", text(order, "id"));
        // Alipay's own APP order string puts out_trade_no, total_amount and subject inside
        // biz_content, beside app_id, method, charset, timestamp, version, sign_type and a sign;
        // this one holds only those three fields, unsigned.
        sign.addProperty("sign", "out_trade_no=" + text(order, "orderNumber") + "&total_amount=" + text(order, "realityMoney")
                + "&subject=商品订单");
        return sign;
    }

    /** WeChat's pay request for the order; the order stays unpaid. */
    private static Object wxPay(JsonObject order) {
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", text(order, "id"));
        sign.addProperty("prepayid", "prepay-" + text(order, "orderNumber"));
        sign.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is random, whereas WeChat Pay computes it from the other fields with the
        // merchant key; the appid, partnerid and package that WeChat's pay request also carries
        // are not set here.
        sign.addProperty("sign", Long.toHexString(RANDOM.nextLong()));
        JsonObject pay = new JsonObject();
        pay.add("sign", sign);
        return pay;
    }

    /** The goods or VIP order to pay, by its sign. */
    private static JsonObject payable(StandInServer s, String sign) {
        for (JsonObject order : s.records("vipOrder")) {
            if (sign != null && sign.equals(text(order, "sign"))) {
                return order;
            }
        }
        return s.one("order", "sign", sign);
    }

    /** Pays the order (sign) from its user's balance, with the user's payment password. */
    private static Object balancePay(StandInServer s, StandInServer.Req req) {
        JsonObject order = payable(s, req.get("sign"));
        if (!"0".equals(text(order, "status"))) {
            throw new IllegalStateException("订单已支付");
        }
        JsonObject user = s.one("user", "id", text(order, "userId"));
        if (!text(user, "payPwd").equals(req.get("payPwd"))) {
            throw new IllegalStateException("支付密码错误");
        }
        BigDecimal left = number(user, "blance").subtract(number(order, "realityMoney"));
        if (left.signum() < 0) {
            throw new IllegalStateException("余额不足");
        }
        user.addProperty("blance", left.toPlainString());
        return set(order, "status", "1");
    }

    /**
     * Starts a bank card payment of the order (orderNumber holds its id) with one of the user's
     * cards; the bank texts a code. The answer is the payment's id.
     */
    private static Object doPay(StandInServer s, StandInServer.Req req) {
        card(s, req.get("userId"), req.get("account"));
        JsonObject pay = new JsonObject();
        for (String f : new String[]{"userId", "account", "amount"}) {
            pay.addProperty(f, req.get(f));
        }
        pay.addProperty("orderId", req.get("orderNumber"));
        pay.addProperty("smsCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
        pay.addProperty("status", "0");
        return text(s.put("quickPayOrder", pay), "id");
    }

    /**
     * Checks the texted code of a bank card payment (payOrderId); the order is paid once the bank
     * has confirmed the payment (status "1").
     */
    private static Object smsValidate(StandInServer s, StandInServer.Req req) {
        JsonObject pay = s.one("quickPayOrder", "id", req.get("payOrderId"));
        if (!text(pay, "smsCode").equals(req.get("smsVerifyCode")) || !text(pay, "account").equals(req.get("account"))) {
            throw new IllegalStateException("验证码错误");
        }
        if (!"1".equals(text(pay, "status"))) {
            throw new IllegalStateException("银行卡支付未完成");
        }
        if (!empty(text(pay, "orderId"))) {
            set(s.one("order", "id", text(pay, "orderId")), "status", "1");
        }
        return "支付成功";
    }

    private static JsonObject card(StandInServer s, String userId, String account) {
        for (JsonObject c : s.records("bankCard")) {
            if (text(c, "userId").equals(userId) && text(c, "account").equals(account)) {
                return c;
            }
        }
        throw new IllegalStateException("银行卡未绑定");
    }

    // ---- addresses ----

    private static List<JsonObject> addresses(StandInServer s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.records("shippingAddress")) {
            if (text(a, "userId").equals(userId)) {
                out.add(a);
            }
        }
        return out;
    }

    /** When the address is the default (status "0"), the user's other addresses stop being it. */
    private static Object defaultFirst(StandInServer s, JsonObject address) {
        if ("0".equals(text(address, "status"))) {
            for (JsonObject a : addresses(s, text(address, "userId"))) {
                a.addProperty("status", a == address ? "0" : "1");
            }
        }
        return address;
    }

    // ---- helpers ----

    private static Object set(JsonObject record, String field, String value) {
        record.addProperty(field, value);
        return null;
    }

    private static BigDecimal number(JsonObject r, String field) {
        return text(r, field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(text(r, field));
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
