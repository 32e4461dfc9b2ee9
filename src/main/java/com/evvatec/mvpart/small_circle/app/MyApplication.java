/*
 * Starts the app and builds the app-wide dependency graph, and holds the single instance plus a
 * few static settings that screens read and write. onCreate stores the instance, registers it with
 * ActivityManager, and builds the AppComponent from the base URL that apiDomain returns and from
 * an interceptor that adds the login token. Because of that order, getInstance and getAppComponent
 * both return null until onCreate has run.
 */
package com.evvatec.mvpart.small_circle.app;

import android.app.Application;
import android.text.TextUtils;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.api.Api;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;

import com.evvatec.mvpart.small_circle.util.ActivityManager;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import okhttp3.Interceptor;
import okhttp3.Request;

public class MyApplication extends Application implements App {
    /**
     * Other static helpers reach preferences and resources through this field, so they must not
     * run before onCreate has set it.
     */
    private static MyApplication instance;

    //小程序配置, set by MainActivity from getSmallAppSet; null until it arrives
    public static AppConfig appConfig;
    //银行卡快捷支付: 0 关闭 (no bank card pay or auto-renewal), other values open; copied from appConfig
    public static int bankQuickPay;
    //微信授权的用途: true 提现, false 绑定微信 (set by WithdrawActivity before sending the auth request)
    public static boolean isWxWithdraw;

    private AppComponent mAppComponent;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The server base URL: the system property small_circle.api_domain when set, else Api.APP_DOMAIN.
     */
    public static String apiDomain() {
        return System.getProperty("small_circle.api_domain", Api.APP_DOMAIN);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityManager.register(this);
        // Every Retrofit call carries the login token, read when the request is sent.
        Interceptor authorization = chain -> {
            String token = LoginUserInfoUtil.getToken();
            Request request = chain.request();
            // With no token (null or empty, as before login) the request goes out unchanged,
            // without an Authorization header.
            if (!TextUtils.isEmpty(token)) {
                // header() replaces any Authorization value already on the request, so a request
                // never carries two of them.
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        };
        // This is built after the interceptor and the domain are ready, so every client the
        // component creates shares both.
        mAppComponent = new AppComponent(this, apiDomain(), authorization);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
