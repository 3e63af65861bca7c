package com.evdelia.mobiquityappconfigsdk;

import static org.junit.Assert.assertEquals;

import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.MobiquityconsumerApplication;
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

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
        assertEquals("USD", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
        assertEquals("", MoneyPlatformDataManager.getMobiquityReferralCodeDetails().getTitle());
    }
}
