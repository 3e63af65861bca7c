/*
 * Starts the app with its base URL pointing either at a port where nothing listens or at a stub
 * server, and checks which app configuration the money platform data ends up holding. Each test
 * marks a new device, sets the base-URL property and then reruns the application's onCreate before
 * startApp, in that order.
 */
package com.evdelia.mobiquityappconfigsdk;

import static org.junit.Assert.assertEquals;

import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.MobiquityconsumerApplication;
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager;
import com.evdelia.stubs.server.StubResponse;
import com.evdelia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/** The bundled app configuration, taken at the app's start when the server can't be reached (AppStartTest: the server's). */
@RunWith(RobolectricTestRunner.class)
public class AppconfigTest {

    /** Starts the app on a new device, whose splash fetches the app configuration, up to the first screen. */
    private static void startApp() {
        AppTestSupport.INSTANCE.startApp(null);
        AppTestSupport.INSTANCE.next(VerifyuserActivity.class);
    }

    @Test
    public void theBundledConfigurationIsTakenWhenTheServerCannotBeReached() throws IOException {
        AppTestSupport.INSTANCE.newDevice();
        // The app's base-URL setting names a port where nothing answers.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(MobiquityconsumerApplication.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        RuntimeEnvironment.getApplication().onCreate();
        startApp();
        // With no answer from the server, the bundled configuration's currency and an empty
        // referral title are expected.
        assertEquals("USD", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
        assertEquals("", MoneyPlatformDataManager.getMobiquityReferralCodeDetails().getTitle());
    }

    @Test
    public void theServersConfigurationWithoutBannersIsTaken() throws IOException {
        AppTestSupport.INSTANCE.newDevice();
        StubServer server = StubServer.start();
        // The served configuration has app-update, currency and time-out entries and no banner
        // entry.
        server.route("GET", "mobiquitypay/v1/appconfig", request -> StubResponse.json(Map.of(
                "appUpdate", Map.of("android", Map.of("latestVersion", "1.0.0", "minVersion", "1.0.0", "notes", "", "storeUrl", "")),
                "currency", List.of(Map.of("currencyCode", "101", "universalCurrencyCode", "840", "currencyName", "US Dollar",
                        "currencyNameShort", "USD", "currencySymbol", "$")), "idealTimeOut", "5")));
        System.setProperty(MobiquityconsumerApplication.BASE_URL_PROPERTY, server.baseUrl());
        RuntimeEnvironment.getApplication().onCreate();
        startApp();
        // The server stops only after startApp has fetched the configuration, so the data read
        // below is what the app kept.
        server.stop();
        assertEquals("840", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
    }
}
