package com.evdelia.updatelanguagefma;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData;
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Change the language: on the server, then on screen (the chosen language first, the screen redrawn). */
@RunWith(RobolectricTestRunner.class)
public class UpdatelanguageTest {

    private StubState.User user;
    private final String[] changedTo = {null};
    private Activity screen;

    /** The signed-in user opens the language screen, as the app's settings do (part H's ChangelanguageRouter). */
    @Before
    public void setUp() {
        AuthTestSupport.startApp();
        user = AuthTestSupport.newUser("4321", "Kofi");
        TestSdk.session(user.msisdn);
        UpdatelanguageDependency dependency = new UpdatelanguageDependency();
        dependency.setLanguageList(new ArrayList<>(Arrays.asList(new SubTitleListData("English", "English", "en"),
                new SubTitleListData("Arabic", "العربية", "ar"), new SubTitleListData("French", "Français", "fr"))));
        UpdatelanguageRouter.INSTANCE.setUpdatelanguageCallback((response, code) -> changedTo[0] = code);
        UpdatelanguageRouter.INSTANCE.init(dependency);
        UpdatelanguageRouter.INSTANCE.startUpdatelaguageActivity(RuntimeEnvironment.getApplication());
        screen = AuthTestSupport.startedNext();
    }

    /** Taps the row of the list and confirms in the sheet that opens. */
    private void choose(int row) {
        RecyclerView list = screen.findViewById(R.id.laguageRecycleview);
        TestSdk.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return list.getChildCount() == 3;
        });
        list.getChildAt(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.updatelanguage_action_button).performClick();
    }

    @Test
    public void theChosenLanguageIsSavedAndListedFirst() {
        choose(1);
        TestSdk.idleUntil(() -> changedTo[0] != null);
        assertEquals("ar", changedTo[0]);
        assertEquals("ar", user.language);
        assertEquals("ar", UpdatelanguageRouter.INSTANCE.getUpdatelanguageDependency().getLanguageList().get(0).getId());
        assertEquals(UpdatelanguageActivity.class, AuthTestSupport.startedNext().getClass());
    }

    @Test
    public void aLanguageTheServerDoesNotOfferIsRefused() {
        choose(2);
        assertEquals("The language fr is not offered", AuthTestSupport.dialogMessage());
        assertEquals("en", user.language);
        assertEquals("en", UpdatelanguageRouter.INSTANCE.getUpdatelanguageDependency().getLanguageList().get(0).getId());
    }
}
