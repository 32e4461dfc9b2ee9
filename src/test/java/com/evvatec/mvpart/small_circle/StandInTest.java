package com.evvatec.mvpart.small_circle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
