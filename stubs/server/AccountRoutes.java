package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The stand-in's routes for log-in, registration, profile, security and settings; their seed is
 * seed-account.json. An SMS code "sent" by v1/captcha or v1/binding is a record of "captcha"
 * ({phone, type, code}): reading it there stands for reading the text message.
 */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** What getByUser answers for fields a user record lacks. */
    private static final String[][] USER_DEFAULTS = {{"name", ""}, {"avatar", ""}, {"sex", "0"}, {"birthday", ""},
            {"area", ""}, {"detailedAddress", ""}, {"invitaCode", ""}, {"referrerInvitaCode", ""}, {"identityType", "0"},
            {"vipIdentityType", "0"}, {"ifVip", "0"}, {"blance", "0.00"}, {"integral", "0"}, {"selfCoin", "0"}, {"givingCoin", "0"},
            {"qq", ""}, {"wx", ""}, {"aliAccount", ""}};

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        // LoginService
        s.route("POST", "v1/otherLogin", req -> otherLogin(s, req));
        s.route("POST", "v1/sign", req -> sign(s, req));
        s.route("POST", "v1/binding", req -> binding(s, req));
        s.route("POST", "v1/verifyYzm", req -> verifyCode(s, req));
        s.route("POST", "v1/bind", req -> bind(s, req));
        s.route("GET", "v1/cancel", req -> cancel(s, req));
        // UserService / PayService: the account
        s.route("POST", "v1/captcha", req -> sendCode(s, req.get("phone"), req.get("type")));
        s.route("POST", "v1/forgetPassword", req -> forgetPassword(s, req));
        s.route("GET", "api/v1/user/getByUser", req -> getByUser(s, req));
        s.route("POST", "api/v1/user/updateUser", req -> updateUser(s, req));
        s.route("POST", "api/v1/user/updatePassword", req -> updatePassword(s, req));
        s.route("POST", "api/v1/user/verifyYzm", req -> verifyCode(s, req));
        s.route("POST", "api/v1/user/addPayPwd", req -> set(user(s, req.get("userId")), "payPwd", req.get("payPwd")));
        s.route("POST", "api/v1/user/updatePhone", req -> updatePhone(s, req));
        // UpLoadService: the avatar. A multipart body reaches no route: the upload is recorded and named, not kept.
        s.route("POST", "v1/upload/ue_upload", req -> s.baseUrl() + "upload/" + s.put("upload", new JsonObject()).get("id").getAsString() + ".jpg");
        // Texts, help and feedback
        s.route("GET", "v1/rightsInterests/getAutoPayAgreement", s.first("agreement", "type", "autoPay"));
        s.route("GET", "v1/rightsInterests/getRenewBank", s.first("agreement", "type", "renewBank"));
        s.route("GET", "v1/rightsInterests/getExplain", s.get("explain", "explainId"));
        s.route("GET", "v1/platformSet/getServicePhone", s.first("servicePhone"));
        s.route("GET", "v1/faq/getFaq", s.list("faq"));
        s.route("GET", "v1/faq/getOneFaq", s.get("faq", "id"));
        s.route("POST", "v1/feedback/userFeedback", s.add("feedback"));
    }

    /** v1/otherLogin: the user whose qq (type "0") or wx (type "1") is the key; error tells an unbound key. */
    private static Object otherLogin(StandInServer s, StandInServer.Req req) {
        String key = req.get("key");
        for (JsonObject user : s.records("user")) {
            if (key != null && !key.isEmpty() && key.equals(StandInServer.text(user, account(req.get("type"))))) {
                return session(s, user);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "该账号未绑定手机号");
        return answer;
    }

    /** v1/sign: a new user from phone, code, password and inviteCode; data = [token, userId]. */
    private static Object sign(StandInServer s, StandInServer.Req req) {
        checkCode(s, req.get("phone"), req.get("code"));
        if (byPhone(s, req.get("phone")) != null) {
            throw new IllegalStateException("该手机号已注册");
        }
        JsonObject user = newUser(s, req.get("phone"), req.get("password"), req.get("inviteCode"));
        JsonArray answer = new JsonArray();
        answer.add(s.issueToken(StandInServer.text(user, "id")));
        answer.add(StandInServer.text(user, "id"));
        return answer;
    }

    /** v1/binding: sends a code to the phone; data = "1" when the phone has an account, else "0". */
    private static Object binding(StandInServer s, StandInServer.Req req) {
        sendCode(s, req.get("phone"), "binding");
        return byPhone(s, req.get("phone")) != null ? "1" : "0";
    }

    /**
     * v1/bind: ties the third-party key (qq for type "0", wx for "1") to the account of that phone;
     * a phone with no account gets one when a password (pwd) comes with it. data = the session.
     */
    private static Object bind(StandInServer s, StandInServer.Req req) {
        JsonObject user = byPhone(s, req.get("account"));
        if (user == null && req.get("pwd") == null) {
            throw new IllegalStateException("该手机号未注册");
        }
        if (user == null) {
            user = newUser(s, req.get("account"), req.get("pwd"), req.get("inviteCode"));
        }
        user.addProperty(account(req.get("type")), req.get("key"));
        return session(s, user);
    }

    /** v1/cancel: removes the account of the phone once the code is right. */
    private static Object cancel(StandInServer s, StandInServer.Req req) {
        checkCode(s, req.get("phone"), req.get("code"));
        JsonObject user = byPhone(s, req.get("phone"));
        if (user == null) {
            throw new IllegalStateException("该手机号未注册");
        }
        s.records("user").remove(user);
        return null;
    }

    private static Object forgetPassword(StandInServer s, StandInServer.Req req) {
        checkCode(s, req.get("phone"), req.get("code"));
        JsonObject user = byPhone(s, req.get("phone"));
        if (user == null) {
            throw new IllegalStateException("该手机号未注册");
        }
        return set(user, "password", req.get("password"));
    }

    /**
     * The user record as the app reads it: every field UserBean has, and no passwords; the Mine tab's
     * counters from the user's records: coupons unused and in date, collections, cart lines and the VIP savings.
     */
    private static Object getByUser(StandInServer s, StandInServer.Req req) {
        JsonObject out = new JsonObject();
        for (String[] d : USER_DEFAULTS) {
            out.addProperty(d[0], d[1]);
        }
        String userId = req.get("userId");
        for (Map.Entry<String, JsonElement> e : user(s, userId).entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        out.remove("password");
        out.remove("payPwd");
        out.addProperty("coupon", String.valueOf(OrderRoutes.coupons(s, userId, "0", false).size()));
        out.addProperty("collection", String.valueOf(RoleRoutes.where(s.records("collect"), "userId", userId).size()));
        out.addProperty("shopCard", String.valueOf(RoleRoutes.where(s.records("shoppingCart"), "userId", userId).size()));
        out.addProperty("vipMoney", VipRoutes.myVips(s, userId).get("totalSaveMoney").getAsString());
        return out;
    }

    /** Merges the request's fields, but userId, into the user's record. */
    private static Object updateUser(StandInServer s, StandInServer.Req req) {
        JsonObject user = user(s, req.get("userId"));
        for (Map.Entry<String, JsonElement> e : req.fields.entrySet()) {
            if (!e.getKey().equals("userId") && !e.getKey().isEmpty()) {
                user.add(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    private static Object updatePassword(StandInServer s, StandInServer.Req req) {
        JsonObject user = user(s, req.get("userId"));
        if (!StandInServer.text(user, "password").equals(req.get("oldPwd"))) {
            throw new IllegalStateException("原密码错误");
        }
        return set(user, "password", req.get("newPwd"));
    }

    /** The new phone (with the code sent to it) replaces the user's phone. */
    private static Object updatePhone(StandInServer s, StandInServer.Req req) {
        checkCode(s, req.get("phone"), req.get("code"));
        if (byPhone(s, req.get("phone")) != null) {
            throw new IllegalStateException("该手机号已注册");
        }
        return set(user(s, req.get("userId")), "phone", req.get("phone"));
    }

    private static Object verifyCode(StandInServer s, StandInServer.Req req) {
        checkCode(s, req.get("phone"), req.get("code"));
        return null;
    }

    /** "Sends" a six-digit code to the phone: records it in "captcha". */
    private static Object sendCode(StandInServer s, String phone, String type) {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        s.put("captcha", sms);
        return null;
    }

    private static void checkCode(StandInServer s, String phone, String code) {
        for (JsonObject sms : s.records("captcha")) {
            if (StandInServer.text(sms, "phone").equals(phone) && StandInServer.text(sms, "code").equals(code)) {
                return;
            }
        }
        throw new IllegalStateException("验证码错误");
    }

    private static JsonObject newUser(StandInServer s, String phone, String password, String inviteCode) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("referrerInvitaCode", inviteCode == null ? "" : inviteCode);
        user.addProperty("invitaCode", String.valueOf(100000 + RANDOM.nextInt(900000)));
        return s.put("user", user);
    }

    /** An OtherLoginBean for the user: a new token and the id, no error. */
    private static JsonObject session(StandInServer s, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "");
        answer.addProperty("token", s.issueToken(StandInServer.text(user, "id")));
        answer.addProperty("userId", StandInServer.text(user, "id"));
        return answer;
    }

    /** The user field a third-party login type keeps its key in: "0" QQ, "1" WeChat. */
    private static String account(String type) {
        return "0".equals(type) ? "qq" : "wx";
    }

    private static JsonObject byPhone(StandInServer s, String phone) {
        for (JsonObject user : s.records("user")) {
            if (StandInServer.text(user, "phone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject user(StandInServer s, String id) {
        return s.one("user", "id", id);
    }

    private static Object set(JsonObject record, String field, String value) {
        record.addProperty(field, value);
        return null;
    }
}
