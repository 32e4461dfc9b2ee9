package server;

import static server.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The stand-in's routes for wallet, transactions, recharge, withdrawal, Alipay account, bank cards,
 * U-coins and points; their seed is seed-wallet.json. Ledgers ("consumption" for money,
 * "coinConsumption", "integralConsumption") hold the records tests add; the user record holds the
 * balance and the withdrawal accounts. The pay services and the bank's SMS can't be
 * reached: a top-up order stays unpaid, and the quick-pay SMS code is kept in "quickPaySms".
 */
final class WalletRoutes {
    private static final Random RANDOM = new Random();

    private WalletRoutes() {
    }

    static void register(StandInServer s) {
        // UserService: the wallet and one transaction's details
        s.route("GET", "api/v1/wallet/getWallet", req -> wallet(s, req));
        // All six particulars routes do the same lookup by userConsumptionId. The kind in the path
        // never filters the records.
        for (String kind : new String[]{"topUp", "product", "vip", "withdrawal", "award", "complaint"}) {
            s.route("GET", "api/v1/wallet/" + kind + "TradingParticulars", req -> s.one("consumption", "id", req.get("userConsumptionId")));
        }
        // PayService: top-up orders, left unpaid
        s.route("POST", "api/v1/topUpOrder/topUp", req -> topUp(s, req, false));
        s.route("POST", "api/v1/topUpOrder/wxTopUp", req -> topUp(s, req, true));
        // WithdrawService
        s.route("POST", "api/v1/user/withdrawalData", req -> withdrawalData(s, req.get("userId")));
        s.route("POST", "api/v1/user/bindingAliPay", req -> bindAliPay(s, req));
        s.route("GET", "wxTx/bindWx", req -> {
            purse(s, req.get("userId")).addProperty("wxId", req.get("openId"));
            return null;
        });
        s.route("POST", "api/v1/user/withdrawalApply", req -> withdraw(s, req));
        // BankCardService: quick-pay cards
        s.route("POST", "api/v1/quickPay/myCardList", s.list("bankCard"));
        s.route("POST", "api/v1/quickPay/signcancel", req -> {
            s.records("bankCard").removeIf(c -> text(c, "userId").equals(req.get("userId")) && text(c, "account").equals(req.get("account")));
            return "解约成功";
        });
        s.route("GET", "api/v1/quickPay/getCardDetail", req -> cardDetail(s, String.valueOf(req.get("cardNo"))));
        s.route("GET", "api/v1/quickPay/payorglist", s.list("bankOrg"));
        s.route("POST", "api/v1/quickPay/identifyauth", req -> identifyAuth(s, req));
        s.route("POST", "api/v1/quickPay/sign", req -> sign(s, req));
        // MyCoinService
        s.route("GET", "api/v1/user/getUserByPhone", req -> {
            JsonObject user = s.one("user", "phone", req.get("phone")).deepCopy();
            user.remove("password");
            return user;
        });
        s.route("GET", "v1/coinGiveSet/list", req -> {
            JsonObject set = new JsonObject();
            set.addProperty("giveCoin", number(s.one("user", "id", req.get("userId")), "givingCoin").toPlainString());
            set.add("setList", array(s.records("coinGiveSet")));
            return set;
        });
        s.route("POST", "v1/userCoinConsumption/give", req -> give(s, req));
        s.route("GET", "v1/userCoinConsumption/getUserCoinConsumption", req -> ledger(s, "coinConsumption", req));
        s.route("GET", "v1/userCoinConsumption/getTypes", s.list("coinType"));
        // MyIntegralService
        s.route("GET", "v1/userIntegralConsumption/getUserIntegralConsumption", req -> ledger(s, "integralConsumption", req));
        s.route("GET", "v1/userIntegralConsumption/getTypes", s.list("integralType"));
        s.route("GET", "v1/userIntegralConsumption/exchangeHome", req -> {
            JsonObject home = new JsonObject();
            home.addProperty("integral", number(s.one("user", "id", req.get("userId")), "integral").toPlainString());
            home.add("exchangeList", array(s.records("exchangeItem")));
            return home;
        });
        s.route("GET", "v1/userIntegralConsumption/exchangeHistory", s.list("exchangeHistory"));
    }

    /** The wallet: balance, and one page of the user's money records with their totals (getWallet's filters). */
    private static Object wallet(StandInServer s, StandInServer.Req req) {
        List<JsonObject> found = matching(s, "consumption", req, "type", req.get("type"));
        JsonObject wallet = totals(found, "money");
        wallet.addProperty("balance", number(purse(s, req.get("userId")), "blance").toPlainString());
        wallet.add("monthConsumption", page(found, req));
        return wallet;
    }

    /** A U-coin or points ledger: one page of the user's records ("details") with their totals. */
    private static Object ledger(StandInServer s, String coll, StandInServer.Req req) {
        List<JsonObject> found = matching(s, coll, req, "bizType", req.get("bizTypes"));
        String type = req.get("type");
        found.removeIf(r -> type != null && !type.isEmpty() && r.has("type") && !type.equals(text(r, "type")));
        JsonObject ledger = totals(found, "coinNumber");
        ledger.add("details", page(found, req));
        return ledger;
    }

    /**
     * The user's records of a ledger, newest first, within the dates (yyyy-MM-dd, both included,
     * on consumeTime), with the order number and with a code of the list ("3,14") in typeField,
     * where the request gives them.
     */
    private static List<JsonObject> matching(StandInServer s, String coll, StandInServer.Req req, String typeField, String types) {
        String from = req.get("startTime");
        String to = req.get("endTime");
        String orderNumber = req.get("orderNumber");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.records(coll)) {
            String day = text(r, "consumeTime").length() < 10 ? text(r, "consumeTime") : text(r, "consumeTime").substring(0, 10);
            if (text(r, "userId").equals(req.get("userId"))
                    && (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0)
                    && (empty(orderNumber) || orderNumber.equals(text(r, "orderNumber")))
                    && (empty(types) || Arrays.asList(types.split(",")).contains(text(r, typeField)))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> text(r, "consumeTime")).reversed());
        return out;
    }

    /** income (status "1") and expend (other statuses): the sums of the records' amount field. */
    private static JsonObject totals(List<JsonObject> records, String amount) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        for (JsonObject r : records) {
            if ("1".equals(text(r, "status"))) {
                income = income.add(number(r, amount));
            } else {
                expend = expend.add(number(r, amount));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("income", income.toPlainString());
        out.addProperty("expend", expend.toPlainString());
        return out;
    }

    private static JsonObject page(List<JsonObject> all, StandInServer.Req req) {
        int size = req.num("pageSize", StandInServer.PAGE_SIZE);
        int current = req.num("pageNumber", 1);
        JsonObject page = new JsonObject();
        page.add("records", array(all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size))));
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** The user's purse is the user record: balance "blance", Alipay account and real name, WeChat openId "wxId". */
    private static JsonObject purse(StandInServer s, String userId) {
        return s.one("user", "id", userId);
    }

    /** What the withdrawal screens show: the balance that can be drawn, the rate and the bound accounts. */
    private static Object withdrawalData(StandInServer s, String userId) {
        JsonObject purse = purse(s, userId);
        JsonObject data = new JsonObject();
        data.addProperty("canUse", number(purse, "blance").toPlainString());
        data.addProperty("rate", text(s.records("withdrawSet").get(0), "rate"));
        data.addProperty("isBindingAli", !text(purse, "aliAccount").isEmpty());
        data.addProperty("realName", text(purse, "realName"));
        data.addProperty("aliAccount", text(purse, "aliAccount"));
        data.addProperty("isBindingWx", !text(purse, "wxId").isEmpty());
        data.addProperty("wxId", text(purse, "wxId"));
        return data;
    }

    /** Binds the Alipay account, when smsCode is the code last sent to the user's phone. */
    private static Object bindAliPay(StandInServer s, StandInServer.Req req) {
        String phone = text(s.one("user", "id", req.get("userId")), "phone");
        String sent = null;
        for (JsonObject c : s.records("captcha")) {
            if (text(c, "phone").equals(phone)) {
                sent = text(c, "code");
            }
        }
        if (sent == null || !sent.equals(req.get("smsCode"))) {
            throw new IllegalStateException("验证码错误");
        }
        JsonObject purse = purse(s, req.get("userId"));
        purse.addProperty("realName", req.get("realName"));
        purse.addProperty("aliAccount", req.get("account"));
        return null;
    }

    /**
     * A withdrawal (type 0 WeChat, 1 Alipay) of amount from the balance: fee 3 up to 500, else
     * amount × rate (at least 0.01); it goes to the ledger as type 3, whose id is the orderId.
     */
    private static Object withdraw(StandInServer s, StandInServer.Req req) {
        JsonObject purse = purse(s, req.get("userId"));
        BigDecimal amount = new BigDecimal(req.get("amount"));
        BigDecimal balance = number(purse, "blance");
        if (amount.compareTo(balance) > 0) {
            throw new IllegalStateException("可提现金额不足");
        }
        BigDecimal fee = amount.compareTo(new BigDecimal("500")) <= 0 ? new BigDecimal("3")
                : amount.multiply(new BigDecimal(text(s.records("withdrawSet").get(0), "rate"))).max(new BigDecimal("0.01"));
        purse.addProperty("blance", balance.subtract(amount).toPlainString());
        JsonObject r = entry(req.get("userId"), "3", "0", "money", amount.toPlainString());
        r.addProperty("serviceCharge", fee.toPlainString());
        r.addProperty("withdrawalWay", "1".equals(req.get("type")) ? "0" : "1");
        r.addProperty("reUserName", req.get("reUserName"));
        r.addProperty("openId", req.get("openId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", text(s.put("consumption", r), "id"));
        return answer;
    }

    /** A top-up order, unpaid; the answer is what the pay SDK is handed (Alipay's order string, WeChat's pay request). */
    private static Object topUp(StandInServer s, StandInServer.Req req, boolean wechat) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", req.get("userId"));
        order.addProperty("money", req.get("money"));
        order.addProperty("payType", wechat ? "1" : "0");
        order.addProperty("status", "0");
        String id = text(s.put("topUpOrder", order), "id");
        JsonObject sign = new JsonObject();
        sign.addProperty("orderId", id);
        if (!wechat) {
            sign.addProperty("sign", "out_trade_no=" + id + "&total_amount=" + req.get("money") + "&subject=余额充值");
            return sign;
        }
        // The WeChat answer holds only prepayid, noncestr and timestamp. It has no appid,
        // partnerid, package or sign, all of which WeChat Pay's app request carries.
        sign.addProperty("prepayid", "prepay-" + id);
        sign.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject pay = new JsonObject();
        pay.add("sign", sign);
        return pay;
    }

    /** The bank and kind (DC debit, CC credit) of a card number, by its leading digits. */
    private static Object cardDetail(StandInServer s, String cardNo) {
        for (JsonObject bin : s.records("cardBin")) {
            if (cardNo.startsWith(text(bin, "bin"))) {
                return bin;
            }
        }
        throw new IllegalStateException("未查询到该银行卡信息");
    }

    /** Starts binding a card: the bank sends an SMS code to the phone; the answer is the SMS's number. */
    private static Object identifyAuth(StandInServer s, StandInServer.Req req) {
        JsonObject sms = req.fields.deepCopy();
        // No SMS is sent. The six-digit code is only stored with the request's fields, so a test
        // has to read it from "quickPaySms" to pass sign().
        sms.addProperty("smsCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
        return text(s.put("quickPaySms", sms), "id");
    }

    /** Binds the card the SMS (smsSendNo) was sent for, when smsVerifyCode is its code. */
    private static Object sign(StandInServer s, StandInServer.Req req) {
        JsonObject sms = s.one("quickPaySms", "id", req.get("smsSendNo"));
        if (!text(sms, "smsCode").equals(req.get("smsVerifyCode")) || !text(sms, "account").equals(req.get("account"))) {
            throw new IllegalStateException("验证码错误");
        }
        JsonObject card = new JsonObject();
        card.addProperty("userId", text(sms, "userId"));
        card.addProperty("account", text(sms, "account"));
        card.addProperty("accountType", "91".equals(text(sms, "accountType")) ? "CC" : "DC");
        card.addProperty("organName", text(sms, "organName"));
        card.addProperty("bindBankCardId", text(sms, "id"));
        s.put("bankCard", card);
        return "绑定成功";
    }

    /** Gives number of fromUserId's giftable coins to toUserId, who can spend them. */
    private static Object give(StandInServer s, StandInServer.Req req) {
        JsonObject from = s.one("user", "id", req.get("fromUserId"));
        JsonObject to = s.one("user", "id", req.get("toUserId"));
        BigDecimal n = new BigDecimal(req.get("number"));
        if (n.compareTo(number(from, "givingCoin")) > 0) {
            throw new IllegalStateException("可赠送小圆圈币不足");
        }
        from.addProperty("givingCoin", number(from, "givingCoin").subtract(n).toPlainString());
        to.addProperty("selfCoin", number(to, "selfCoin").add(n).toPlainString());
        JsonObject out = entry(text(from, "id"), "1", "0", "coinNumber", n.toPlainString());
        out.addProperty("bizType", "3");
        out.addProperty("explain", "赠送给" + text(to, "phone"));
        s.put("coinConsumption", out);
        JsonObject in = entry(text(to, "id"), "0", "1", "coinNumber", n.toPlainString());
        in.addProperty("bizType", "4");
        in.addProperty("explain", "来自" + text(from, "phone") + "的赠送");
        s.put("coinConsumption", in);
        return null;
    }

    /** A new ledger record of the user, made now. */
    private static JsonObject entry(String userId, String type, String status, String amountField, String amount) {
        Date now = new Date();
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("type", type);
        r.addProperty("status", status);
        r.addProperty(amountField, amount);
        r.addProperty("consumeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        r.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", RANDOM.nextInt(10_000)));
        return r;
    }

    private static BigDecimal number(JsonObject r, String field) {
        return text(r, field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(text(r, field));
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        records.forEach(out::add);
        return out;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
