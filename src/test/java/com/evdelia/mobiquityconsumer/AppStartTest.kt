/*
 * Each test starts from the reset device of newDevice, starts the app through its launcher, and
 * follows the screens it opens with AppTestSupport.next, which fails when a different screen
 * opens. The checks then read the requests the test server received and the values that the data
 * managers and CoreSDK kept from the configuration. The last two tests check that the splash
 * starts its next screen once, whether the device is turned during its delay or the configuration
 * fetch fails.
 */
package com.evdelia.mobiquityconsumer

import com.evdelia.coresdk.CoreSDK
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** The app's start: the splash fetches the app configuration, then opens the right log-in screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun newDevice() = AppTestSupport.newDevice()

    @Test
    fun aNewDeviceGoesFromTheSplashThroughTheAppConfigurationToTheUserCheck() {
        val splash = AppTestSupport.startApp()
        AppTestSupport.next(VerifyuserActivity::class.java)
        // Shows that the splash fetched the configuration from the server rather than relying on
        // earlier values.
        assertTrue(TestSdk.server().received().any { it.path().endsWith("mobiquitypay/v1/appconfig") })
        assertTrue(splash.isFinishing)
        assertEquals("$", MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[0].currencySymbol)
        // ISO 4217's numeric code, which the user's QR code carries as its currency (EMV tag 53).
        assertEquals("840", MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[0].universalCurrencyCode)
        assertEquals(String.format(splash.getString(com.evdelia.mobiquityappconfigsdk.R.string.appconfig_referral_title_text), "USD5"),
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails().title)
        assertEquals("5", MoneyPlatformDataManager.getAppIdleTimeout())
        // The configuration's idle time-out, in minutes, becomes the session's, in seconds, and the
        // idle timer's, in milliseconds.
        assertEquals(5 * 60L, CoreSDK.getInstance().idleSessionTimeOut)
        assertEquals(5 * 60 * 1000L, MoneyUtils.SESSION_TIMEOUT)
    }

    @Test
    fun aUserWhoLoggedInBeforeIsAskedForThePinWithTheSavedProfile() {
        // A number saved both as the mobile number and as the already-logged-in user is what sends
        // the splash to the PIN log-in instead of the user check.
        AppSharedPreference.putString(AppSharedPreference.Key.USER_MOBILENUMBER, TestSdk.USER_2)
        AppSharedPreference.putString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER, TestSdk.USER_2)
        AppSharedPreference.putString(AppSharedPreference.Key.USER_FIRSTNAME, "Omar")
        AppTestSupport.startApp()
        AppTestSupport.next(LoginActivity::class.java)
        assertEquals(TestSdk.USER_2, PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        assertEquals("Omar", PlatformDataManager.getMoneyUserInfo().userFirstName)
    }

    @Test
    fun aSplashTurnedDuringItsDelayOpensTheUserCheckOnce() {
        val splash = AppTestSupport.startApp()
        // The splash has its configuration and waits out its delay when the device is turned.
        TestSdk.idleUntil { CoreSDK.getInstance().idleSessionTimeOut == 5 * 60L }
        splash.recreate()
        AppTestSupport.next(VerifyuserActivity::class.java)
        // Thirty rounds move the main looper 30 s ahead, with short real sleeps for work off the
        // main thread, so a second start left behind by the destroyed splash would have time to
        // show.
        repeat(30) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(100) }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aSplashWhoseConfigurationFetchFailsOpensTheUserCheckOnce() {
        // The app's base-URL setting names a port where nothing answers.
        ServerSocket(0).use { System.setProperty(MobiquityconsumerApplication.BASE_URL_PROPERTY, "http://127.0.0.1:${it.localPort}/") }
        // The application reads the base URL when it is created, so onCreate runs again to pick up
        // the new property.
        RuntimeEnvironment.getApplication().onCreate()
        AppTestSupport.startApp()
        AppTestSupport.next(VerifyuserActivity::class.java)
        // Five seconds of main-looper time give a second start from the failure path the chance to
        // show.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
