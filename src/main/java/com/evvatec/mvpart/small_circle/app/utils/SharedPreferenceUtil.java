/*
 * Every call reopens the same private preferences file through the application instance, so none
 * of these methods may run before MyApplication.onCreate. Objects pass through Gson on the way in
 * and on the way out. Each save uses apply, which updates memory at once and writes to disk in the
 * background, so a get right after a save already sees the new value.
 */
package com.evvatec.mvpart.small_circle.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.common.ActionSP;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Login user, token, search history and cart counts, kept in the app's SharedPreferences
 * (objects as JSON). Getters return null / 0 when nothing is stored.
 */
public class SharedPreferenceUtil {
    private static final String LOGIN_USER_INFO = "login_user_info";
    private static final String TOKEN = "token";
    private static final String SEARCH_HISTORY = "search_history";
    private static final String SERVICE_CART_NUM = "service_cart_num";
    private static final String PRODUCT_CART_NUM = "product_cart_num";

    /**
     * The file is looked up on every call and never cached here; getSharedPreferences returns the
     * same instance for the same name, so the repeated lookup costs little.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(ActionSP.SP_NAME, Context.MODE_PRIVATE);
    }

    public static UserBean getLoginUserInfoBean() {
        // A missing key yields a null string, and Gson turns null input into a null result, which
        // is how the null-when-empty rule holds.
        return new Gson().fromJson(sp().getString(LOGIN_USER_INFO, null), UserBean.class);
    }

    public static void saveLoginUserInfoBean(UserBean userBean) {
        sp().edit().putString(LOGIN_USER_INFO, new Gson().toJson(userBean)).apply();
    }

    public static String getToken() {
        return sp().getString(TOKEN, null);
    }

    public static void saveToken(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public static List<String> getSearchHistory() {
        // The anonymous TypeToken subclass keeps the generic List<String> type, which erasure
        // would otherwise lose. Each call parses a new list, so changes to it must be written back
        // with saveSearchHistory.
        return new Gson().fromJson(sp().getString(SEARCH_HISTORY, null), new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveSearchHistory(List<String> searchHistory) {
        sp().edit().putString(SEARCH_HISTORY, new Gson().toJson(searchHistory)).apply();
    }

    public static int getServiceCartNum() {
        return sp().getInt(SERVICE_CART_NUM, 0);
    }

    public static void saveServiceCartNum(int serviceCartNum) {
        sp().edit().putInt(SERVICE_CART_NUM, serviceCartNum).apply();
    }

    public static int getProductCartNum() {
        return sp().getInt(PRODUCT_CART_NUM, 0);
    }

    public static void saveProductCartNum(int productCartNum) {
        sp().edit().putInt(PRODUCT_CART_NUM, productCartNum).apply();
    }
}
