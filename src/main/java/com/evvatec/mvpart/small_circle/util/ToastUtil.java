/*
 * Shows a short toast; like any Toast, it must be called from a thread with a Looper, usually the
 * main one.
 */
package com.evvatec.mvpart.small_circle.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    //短提示
    public static void TextToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
