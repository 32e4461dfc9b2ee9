// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.common.utils;

import android.content.res.Resources;

public class UIUtils {

    /** Pixels for a size in dp, at the screen's density. */
    public static int getPxByDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
