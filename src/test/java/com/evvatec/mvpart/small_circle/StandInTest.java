package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs each test class against its own stand-in API server on a free local port; the app's
 * Application reads the server's address from the small_circle.api_domain setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("small_circle.api_domain", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
        enabled.setBoolean(null, true);
    }

    /** Screens a test leaves open stay registered with the app's event bus: the next test starts without them. */
    @After
    public void forgetSubscribers() throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads), or fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that change nothing a test can wait on. */
    protected static void idle() {
        long until = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** Adds the user to the stand-in and stores it as the app's logged-in user, as log-in does. */
    protected static UserBean logIn(JsonObject user) {
        server.put("user", user);
        LoginUserInfoUtil.setToken(server.issueToken(user.get("id").getAsString()));
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        LoginUserInfoUtil.setLoginUserInfoBean(bean);
        return bean;
    }
}
