// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

/** Logs in to the in-memory chat session of TIMManager. */
public class TUIKit {

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    /** The kit holds nothing of its own: the session is ended by TIMManager.logout. */
    public static void unInit() {
    }
}
