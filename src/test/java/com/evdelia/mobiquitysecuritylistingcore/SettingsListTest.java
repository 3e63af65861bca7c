package com.evdelia.mobiquitysecuritylistingcore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings list (security, language) and the security list (PIN, questions, fingerprint), each tap handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {

    private final List<String> tapped = new ArrayList<>();

    @Before
    public void setUp() {
        AuthTestSupport.startApp();
    }

    @Test
    public void theSettingsListOffersSecurityAndLanguage() {
        SecurityRouter.INSTANCE.setSettingslistingFlowCallBack((menuCode, activity) -> tapped.add(menuCode));
        SecurityRouter.INSTANCE.initSettingsListing(RuntimeEnvironment.getApplication());
        Activity settings = AuthTestSupport.startedNext();
        ExpandableListView menu = settings.findViewById(com.evdelia.menu.R.id.menu_list_view);
        TestSdk.idleUntil(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 2000);
            return menu.getChildCount() == 2;
        });
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("Language", "Security"), tapped);
    }

    @Test
    public void theSecurityListHandsTheTappedRowToTheApp() {
        SecurityRouter.INSTANCE.setSecurityFlowCallBack(tapped::add);
        SecurityRouter.INSTANCE.setSecurityBiometricFlowCallback(enabled -> { });
        SecurityRouter.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity security = AuthTestSupport.startedNext();
        security.findViewById(R.id.securityQuestionsLayout).performClick();
        security.findViewById(R.id.securityPinLayout).performClick();
        assertEquals(Arrays.asList(security.getString(R.string.security_securityquetions_text), security.getString(R.string.security_pin_text)), tapped);
    }
}
