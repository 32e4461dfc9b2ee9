package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
