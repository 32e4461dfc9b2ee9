// Stand-in for the Baidu location device (com.baidu.location): it reports the position set in small_circle.location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The setting is the Java system property small_circle.location = "lat,lng,province,city,district"
 * (a city centre when unset). start() delivers one fix from it to the registered listeners, on the
 * main thread.
 */
public class LocationClient {
    private static final String DEFAULT_LOCATION = "39.915,116.404,北京市,北京市,东城区";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored. The Baidu client repeats fixes every scan span of 1000 ms or more,
     * but start() here always gives just one fix.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mainHandler.post(deliver);
    }

    public void stop() {
        mainHandler.removeCallbacks(deliver);
    }

    private void deliver() {
        String[] parts = System.getProperty("small_circle.location", DEFAULT_LOCATION).split(",", -1);
        BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim(), parts[4].trim());
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
