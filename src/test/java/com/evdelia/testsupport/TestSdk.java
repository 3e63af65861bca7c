package com.evdelia.testsupport;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.model.UserDataModel;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformApiClient;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.UserInfo;
import com.evdelia.stubs.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test support for every part: one stand-in server per test JVM, and the app started its own way
 * (MobiquityconsumerApplication: CoreSDK's context and settings, the Mobiquity product, the theme
 * colours, the user's language) with its base URL pointed at the stand-in server, signed out.
 */
public final class TestSdk {
    /** The client credentials that the stand-in server's token call accepts. */
    public static final String CLIENT_ID = "mobiquity-consumer";
    public static final String CLIENT_SECRET = "consumer-secret";
    /** The two seeded users of the stand-in server, with their PINs. */
    public static final String USER_1 = "7700000001";
    public static final String USER_1_PIN = "1357";
    public static final String USER_2 = "7700000002";
    public static final String USER_2_PIN = "2468";

    private static StubServer server;

    private TestSdk() {
    }

    /** The stand-in server, started on a free loopback port on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Starts the app's own way against the stand-in server, signed out, and returns the server: the
     * app's base-URL setting (the system property that MobiquityconsumerApplication reads) points at
     * the server, and the application's start runs again with it, on SDKs that hold nothing of an
     * earlier test.
     */
    public static StubServer setUp() {
        System.setProperty("mobiquityconsumer.base.url", server().baseUrl());
        CoreSDK.setInstance(null);
        PlatformDataManager.setUserDataModel(new UserDataModel());
        PlatformDataManager.setMoneyUserInfo(new MoneyUserInfo());
        PlatformDataManager.setUserInfo(new UserInfo());
        PlatformDataManager.getInstance().setRefreshToken("");
        PlatformApiClient.getInstance().setErrorObj(null);
        RuntimeEnvironment.getApplication().onCreate();
        return server();
    }

    /** Runs the main looper's tasks until the condition holds (at most ten seconds). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
