package me.jessyan.art.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;

/**
 * This project's replacement for MVPArt's ArtUtils, written from the app's callers. Texts are shown
 * as Toasts on the main thread; snackbarText uses the application that built the AppComponent.
 */
public final class ArtUtils {
    private static Application sApplication;

    private ArtUtils() {
    }

    /** Called by AppComponent when the Application builds it. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void makeText(Context context, String text) {
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Shows a Toast, while MVPArt's snackbarText shows a Snackbar on the current activity.
     */
    public static void snackbarText(String text) {
        makeText(sApplication, text);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
