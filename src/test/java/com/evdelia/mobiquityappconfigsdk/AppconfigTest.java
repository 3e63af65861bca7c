package com.evdelia.mobiquityappconfigsdk;

import static org.junit.Assert.assertEquals;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.loginfmacore.AuthTestSupport;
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

    @Test
    public void theServersConfigurationIsTakenAtStart() {
        AuthTestSupport.startApp();
        assertEquals("$", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getCurrencySymbol());
        // ISO 4217's numeric code, which the user's QR code carries as its currency (EMV tag 53).
        assertEquals("840", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
        assertEquals("5", MoneyPlatformDataManager.getAppIdleTimeout());
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.appconfig_referral_title_text), "USD5"),
                MoneyPlatformDataManager.getMobiquityReferralCodeDetails().getTitle());
    }

    @Test
    public void theBundledConfigurationIsTakenWhenTheServerCannotBeReached() throws IOException {
        AuthTestSupport.prepareApp("1.0.0");
        try (ServerSocket closed = new ServerSocket(0)) {
            CoreSDK.getInstance().setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        AuthTestSupport.fetchAppConfig();
        assertEquals("USD", MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(0).getUniversalCurrencyCode());
        assertEquals("", MoneyPlatformDataManager.getMobiquityReferralCodeDetails().getTitle());
    }
}
