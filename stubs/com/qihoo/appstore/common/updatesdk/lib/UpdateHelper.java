// Stand-in for the 360 app-store update service (com.qihoo.appstore.common.updatesdk.lib): no update is ever found.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
    }

    public void autoUpdate(String packageName, boolean isSilent, long intervalMillis) {
    }

    public void manualUpdate(String packageName) {
    }
}
