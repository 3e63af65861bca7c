package com.evdelia.loginfmacore;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.testsupport.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The log-in screen's language button: the screen is redrawn in the language chosen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * The chosen language stays in the app's preferences, which outlive a test: they are cleared, and
     * the app starts again in its default language, for the tests that follow.
     */
    @After
    public void backToTheDefaultLanguage() {
        AppTestSupport.INSTANCE.newDevice();
        TestSdk.setUp();
    }

    @Test
    public void choosingArabicRedrawsTheLogInScreenInArabic() {
        AppTestSupport.INSTANCE.newDevice();
        AppTestSupport.INSTANCE.startApp(null);
        VerifyuserActivity screen = AppTestSupport.INSTANCE.next(VerifyuserActivity.class);
        screen.findViewById(R.id.logingfma_language_button).performClick();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.evdelia.uisdk.R.id.llContainer);
        TestSdk.rows((RecyclerView) sheet.getChildAt(0)).get(1).performClick();
        VerifyuserActivity redrawn = TestSdk.started(VerifyuserActivity.class);
        assertEquals("تسجيل الدخول", ((TextView) redrawn.findViewById(R.id.loginButton)).getText().toString());
    }
}
