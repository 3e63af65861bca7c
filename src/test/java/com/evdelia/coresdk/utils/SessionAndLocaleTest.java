/*
 * Tests IdleSessionHandler and LocaleHelper on Robolectric's main looper. The timeout test moves
 * the looper's clock by exact amounts around MoneyUtils' session timeout. It counts expiries
 * through the callback given to the handler. The locale test switches the application context to
 * Arabic, then to an empty language, and reads the resulting configuration each time.
 */
package com.evdelia.coresdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;

import com.evdelia.moneyplatformsdk.idlesession.IdleSessionHandler;
import com.evdelia.moneyplatformsdk.utils.MoneyUtils;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * The idle-session timeout that every screen's base activity runs, and the locale helper that the
 * app's start and the language screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAndLocaleTest {

    @Before
    public void setUp() {
        TestSdk.setUp();
    }

    @Test
    public void idleTimeoutEndsTheSessionOnceAndEachActionRestartsIt() {
        AtomicInteger expired = new AtomicInteger();
        // Each expiry increments the counter, so its value is the number of times the session
        // ended.
        IdleSessionHandler handler = new IdleSessionHandler(expired::incrementAndGet);
        long timeout = MoneyUtils.INSTANCE.getSESSION_TIMEOUT();

        handler.resetDisconnectTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout - 1));
        // Worked with a timeout T: after T-1 ms this reset restarts the count. Another T-1 ms
        // makes 2T-2 ms in all with no expiry.
        handler.resetDisconnectTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout - 1));
        assertEquals(0, expired.get());

        // One more millisecond reaches exactly T since the last reset, so the session ends once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, expired.get());

        handler.resetDisconnectTimer();
        // Stopping right after a reset cancels the pending timeout, so even 2T later the count
        // stays at 1.
        handler.stopDisconnectTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout * 2));
        assertEquals(1, expired.get());
    }

    @Test
    public void localeHelperSwitchesTheLanguageAndFallsBackToEnglish() {
        Context arabic = LocaleHelper.updateLanguage(RuntimeEnvironment.getApplication(), "ar");
        // Arabic must set both the locale's language and a right-to-left layout direction.
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL,
                arabic.getResources().getConfiguration().getLayoutDirection());

        // An empty language code falls back to English.
        Context fallback = LocaleHelper.updateLanguage(RuntimeEnvironment.getApplication(), "");
        assertEquals("en", fallback.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // getLocaleContext must return the context produced by the latest update.
        assertEquals(fallback, LocaleHelper.getLocaleContext());
    }
}
