// Stand-in for the QQ sign-in service (com.tencent.tauth): the QQ user is the openid set in small_circle.qq_openid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The setting is the Java system property small_circle.qq_openid, the openid of the QQ user who
 * agrees to sign in; with none set, no one does.
 */
public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        // Always false in this stub, whereas the real Tencent reports whether a saved sign-in
        // session with an unexpired token exists.
        return false;
    }

    /** Reports at once to the listener: {"openid"} of the user of the setting, or the failure when it is unset. */
    public void login(Activity activity, String scope, IUiListener listener) {
        String openId = System.getProperty("small_circle.qq_openid");
        if (openId == null) {
            listener.onError(new UiError());
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("openid", openId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No sign-in screen was opened, so no result of one comes back. */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }
}
