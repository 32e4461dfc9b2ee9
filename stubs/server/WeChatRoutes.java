package server;

import static server.StandInServer.text;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for WeChat's sign-in service, which can't be had: its access-token exchange
 * (sns/oauth2/access_token), reached through the setting that points the app's fixed hosts here.
 * The code WeChat would hand the app is a record of "wechatCode" ({code, openid}) that a run or a
 * test puts; the exchange answers that openid once, in WeChat's own form, and refuses any other
 * code with WeChat's errcode and errmsg.
 */
final class WeChatRoutes {

    private WeChatRoutes() {
    }

    static void register(StandInServer s) {
        // Only the code is read here: appid, secret and grant_type go unchecked, unlike WeChat,
        // which refuses a wrong appid or secret.
        s.route("GET", "sns/oauth2/access_token", req -> accessToken(s, req.get("code")));
    }

    private static Object accessToken(StandInServer s, String code) {
        JsonObject answer = new JsonObject();
        for (JsonObject grant : s.records("wechatCode")) {
            if (text(grant, "code").equals(code)) {
                s.records("wechatCode").remove(grant);
                answer.addProperty("access_token", UUID.randomUUID().toString());
                answer.addProperty("expires_in", 7200);
                answer.addProperty("openid", text(grant, "openid"));
                answer.addProperty("scope", "snsapi_userinfo");
                return new StandInServer.Plain(answer);
            }
        }
        answer.addProperty("errcode", 40029);
        answer.addProperty("errmsg", "invalid code");
        return new StandInServer.Plain(answer);
    }
}
