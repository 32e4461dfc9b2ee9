package me.jessyan.art.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * This project's replacement for MVPArt's BaseService, written from the app's callers: calls init()
 * when the service is created; it offers no binding.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void init();
}
