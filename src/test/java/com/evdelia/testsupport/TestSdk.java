package com.evdelia.testsupport;

import android.content.Context;
import android.util.Base64;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.model.ColorDataModel;
import com.evdelia.coresdk.data.remote.model.UserDataModel;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformApiClient;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.UserInfo;
import com.evdelia.stubs.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test support for every part: one stand-in server per test JVM, and the SDKs set up as the app's
 * start sets them (CoreSDK's context and settings, the base URL pointed at the stand-in server, the
 * Mobiquity product, the theme colours, a signed-out user).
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

    /** Sets the SDKs up against the stand-in server, signed out, and returns the server. */
    public static StubServer setUp() {
        Context context = RuntimeEnvironment.getApplication();
        CoreSDK.setInstance(null);
        CoreSDK core = CoreSDK.getInstance();
        String key = "Basic " + Base64.encodeToString((CLIENT_ID + ":" + CLIENT_SECRET)
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        core.init(context, false, key, server().baseUrl(), null, 30);
        core.setProductName(CoreSDK.ProductName.MOBIQUITY);
        core.setActualName(CoreSDK.ProductName.MOBIQUITY);
        core.setTempName(CoreSDK.ProductName.MOBIQUITY);
        core.setSource("APP");
        core.setWorkspaceId("SUBSCRIBER");
        core.setCurrency("USD");
        core.setMobileNumberMaxLength(10);
        core.setMobileNumberRegEx("^[0-9]{10}$");
        core.setPinMaxLength(4);
        core.setAmountSeparator(',');
        ColorDataModel colors = new ColorDataModel();
        colors.setPrimaryColor("#1565C0");
        colors.setSecondaryColor("#FF6F00");
        colors.setGradientColor("#1565C0");
        ColorUtils.setColorDataModel(colors);
        UserDataModel userData = new UserDataModel();
        userData.setLanguageId("en");
        PlatformDataManager.setUserDataModel(userData);
        PlatformDataManager.setMoneyUserInfo(new MoneyUserInfo());
        PlatformDataManager.setUserInfo(new UserInfo());
        PlatformDataManager.getInstance().setRefreshToken("");
        PlatformApiClient.getInstance().setErrorObj(null);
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
