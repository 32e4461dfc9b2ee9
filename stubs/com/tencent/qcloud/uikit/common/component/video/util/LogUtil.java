// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("LogUtil", msg);
    }
}
