package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * This project's replacement for RxErrorHandler's handler, written from the app's callers: shows a
 * request's error to the user as a Toast on the main thread.
 */
public class RxErrorHandler {
    private final Context mContext;

    public RxErrorHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public void handleError(Throwable t) {
        String text = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
        Runnable show = () -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
