/*
 * Stores one AllianceBusinessBean as a JSON string under a single key of the shared preferences
 * file.
 */
package com.evvatec.mvpart.small_circle.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.common.ActionSP;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.google.gson.Gson;

/**
 * The store last chosen at checkout, kept in the app's SharedPreferences as JSON.
 */
public class StoreCache {
    private static final String STORE = "store_cache";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(ActionSP.SP_NAME, Context.MODE_PRIVATE);
    }

    //null when no store was saved
    public static AllianceBusinessBean get() {
        // A missing key yields null, which Gson turns into a null bean.
        return new Gson().fromJson(sp().getString(STORE, null), AllianceBusinessBean.class);
    }

    public static void save(AllianceBusinessBean store) {
        // apply writes in the background; saving null stores the text null, which get reads back
        // as null.
        sp().edit().putString(STORE, new Gson().toJson(store)).apply();
    }
}
