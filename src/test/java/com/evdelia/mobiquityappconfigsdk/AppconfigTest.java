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

/** The app configuration fetched at the app's start, or the bundled one when the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class AppconfigTest {

    /** Starts the app on a new device, whose splash fetches the app configuration, up to the first screen. */
    private static void startApp() {
        AppTestSupport.INSTANCE.startApp(null);
        AppTestSupport.INSTANCE.next(VerifyuserActivity.class);
    }

    @Test
    public void theServersConfigurationIsTakenAtStart() {
        AppTestSupport.INSTANCE.newDevice();
        startApp();
        assertEquals("$", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getCurrencySymbol());
        // ISO 4217's numeric code, which the user's QR code carries as its currency (EMV tag 53).
        assertEquals("840", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
        assertEquals("5", MoneyPlatformDataManager.getAppIdleTimeout());
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.appconfig_referral_title_text), "USD5"),
                MoneyPlatformDataManager.getMobiquityReferralCodeDetails().getTitle());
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
