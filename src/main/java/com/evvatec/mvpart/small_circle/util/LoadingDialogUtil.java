/*
 * Keeps at most one loading dialog, in a static field shared across screens.
 */
package com.evvatec.mvpart.small_circle.util;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

/**
 * The shared "加载中..." dialog: show opens it over the given screen (closing one still open),
 * cancel closes it.
 */
public class LoadingDialogUtil {
    /**
     * Holds the Context of the screen that opened it until cancel runs.
     */
    private static LoadingDailog dialog;

    public static void show(Context context) {
        // Closing the previous dialog first keeps a second call to show from leaving the first
        // dialog open with no reference to it.
        cancel();
        dialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    public static void cancel() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
