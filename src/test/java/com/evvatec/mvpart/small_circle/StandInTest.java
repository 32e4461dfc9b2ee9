/*
 * Base of all app tests: starts one server per test class, points the app at it through a system
 * property, and around each test resets global state that outlives screens, ButterKnife's click
 * gate and the event bus's subscriber list. Subclasses wait for asynchronous answers with
 * idleUntil, which pumps the main looper while polling a condition, and set up data through logIn
 * and the WeChat helpers, which write records into server before the app asks for them.
 */
package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs each test class against its own stand-in API server on a free local port; the app's
 * Application reads the server's address from the small_circle.api_domain setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Static, so all tests of a class and the static helpers of subclasses share one server; set
     * in startServer before any test runs.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // baseUrl is read only after start, since the chosen port is known only then.
        server = StandInServer.start(0);
        // Set before any test of the class builds a screen, so every screen of the class sees this
        // server.
        System.setProperty("small_circle.api_domain", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the next class starts without the address of a stopped server.
        System.clearProperty("small_circle.api_domain");
    }

    /**
     * ButterKnife turns clicks back on after one with a message to the main looper, which is
     * dropped when a test ends before it runs: each test starts with clicks on.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target, because the field is static and shared by every listener.
        enabled.setBoolean(null, true);
    }

    /** Screens a test leaves open stay registered with the app's event bus: the next test starts without them. */
    @After
    public void forgetSubscribers() throws ReflectiveOperationException {
        // The subscriber list is private and read by reflection; clearing it drops every
        // subscriber of the default bus at once, including any a test registered itself.
        Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads), or fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Wall-clock time, since the answers come from real threads, not from Robolectric's clock.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Checked only after the condition failed, so a condition already true returns at once
            // without idling.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives io threads time to post their answers; idle alone only runs what
                // is already queued.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that change nothing a test can wait on. */
    protected static void idle() {
        long until = System.currentTimeMillis() + 500;
        // A time condition makes idleUntil pump the looper for about half a second, well inside
        // its 10 s limit.
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /**
     * WeChat's part when the user agrees to the app's SendAuth request: the stand-in's sign-in
     * service is given the code for the openid, and WeChat answers with it (see weChatAnswers).
     */
    protected static Intent weChatAgrees(String openId) {
        JsonObject grant = new JsonObject();
        // The same code-plus-openid string goes to the server and into the answer, so "o1" yields
        // "code-o1" on both sides and the sign-in service can match them.
        grant.addProperty("code", "code-" + openId);
        grant.addProperty("openid", openId);
        // Stored before the answer is sent, since the app exchanges the code as soon as it
        // receives it.
        server.put("wechatCode", grant);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-" + openId;
        return weChatAnswers(resp);
    }

    /**
     * WeChat's answer as WeChat sends it: the SDK's own channel (MMessageActV2), from WeChat's
     * package, starts the app's WXEntryActivity with the answer's bundle. Returns that intent.
     */
    protected static Intent weChatAnswers(SendAuth.Resp resp) {
        Application app = ApplicationProvider.getApplicationContext();
        // A context that reports WeChat's package name and delegates everything else to the app,
        // so the SDK sends as WeChat would.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Marks the bundle as a message, as an answer from WeChat is marked.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Fails the test when the SDK refuses to send.
        assertTrue(MMessageActV2.send(weChat, args));
        // The start is recorded on the application's shadow, since the sending context wraps the
        // application, not a screen.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Turns the year, month and day wheels of the date picker inside the view to the day. */
    protected static void turn(View view, int year, int month, int day) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first; the first three found are taken as year, month and
        // day, and fewer than three throws IndexOutOfBoundsException.
        wheels(view, wheels);
        int[] values = {year, month, day};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // Only the change listener is called; the wheel's own value stays as it was, so the
            // screen learns the new value through its listener alone.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Adds the user to the stand-in and stores it as the app's logged-in user, as log-in does. */
    protected static UserBean logIn(JsonObject user) {
        server.put("user", user);
        // The token the server issues for the id is stored, so the app's requests are made as this
        // user.
        LoginUserInfoUtil.setToken(server.issueToken(user.get("id").getAsString()));
        // Gson maps the JSON fields onto UserBean; fields the object lacks keep their defaults.
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        LoginUserInfoUtil.setLoginUserInfoBean(bean);
        return bean;
    }
}
