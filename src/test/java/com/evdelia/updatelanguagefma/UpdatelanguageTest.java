package com.evdelia.updatelanguagefma;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.router.AppRouter;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Change the language: on the server, then on screen (the chosen language first, the screen redrawn). */
@RunWith(RobolectricTestRunner.class)
public class UpdatelanguageTest {

    private StubState.User user;
    private Activity screen;

    /**
     * The chosen language stays in the app's preferences, which outlive a test: they are cleared, and
     * the app starts again in its default language, for the tests that follow.
     */
    @After
    public void backToTheDefaultLanguage() {
        AppTestSupport.INSTANCE.newDevice();
        TestSdk.setUp();
    }

    /** The user logs in and opens the language screen, as the app's settings do (the app's router). */
    @Before
    public void setUp() {
        user = AuthTestSupport.newUser("4321", "Kofi");
        AppRouter.INSTANCE.openChangeLanguage(TestSdk.signIn(user.msisdn));
        screen = TestSdk.started(UpdatelanguageActivity.class);
    }

    /** Taps the row of the list and confirms in the sheet that opens. */
    private void choose(int row) {
        RecyclerView list = screen.findViewById(R.id.laguageRecycleview);
        TestSdk.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return list.getChildCount() == 2;
        });
        list.getChildAt(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.updatelanguage_action_button).performClick();
    }

    @Test
    public void theChosenLanguageIsSavedAndListedFirst() {
        choose(1);
        TestSdk.idleUntil(() -> "ar".equals(PlatformDataManager.getMoneyUserInfo().getUserLocale()));
        assertEquals("ar", user.language);
        assertEquals("ar", UpdatelanguageRouter.INSTANCE.getUpdatelanguageDependency().getLanguageList().get(0).getId());
        assertEquals(UpdatelanguageActivity.class, AuthTestSupport.startedNext().getClass());
    }
}
