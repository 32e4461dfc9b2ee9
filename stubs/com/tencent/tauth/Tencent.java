// Stand-in for the QQ sign-in service (com.tencent.tauth): no sign-in service here, so no user ever signs in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Reports the failure to the listener at once. */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError());
    }

    /** No sign-in screen was opened, so no result of one comes back. */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }
}
