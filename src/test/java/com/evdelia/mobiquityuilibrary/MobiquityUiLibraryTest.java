/*
 * Checks three parts of the UI library under Robolectric: search and row taps on the operator list
 * screen, which of a signed-in user's wallets reach the currency list, and the titles and names
 * given to transaction services. Every test runs TestSdk.setUp and then builds a plain
 * AppCompatActivity, which is used only to resolve string resources. The operator test drives its
 * screen through Intent extras and the SDK's shared callback. The other two tests call
 * Genericutils directly, one after signing in USER_1 and one with no sign-in.
 */
package com.evdelia.mobiquityuilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.mobiquityuilibrary.genericutils.Genericutils;
import com.evdelia.mobiquityuilibrary.operatorslist.OperatorslistActivity;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** mobiquityuilibrary's operator list, and the wallet and service rules that its screens show. */
@RunWith(RobolectricTestRunner.class)
public class MobiquityUiLibraryTest {

    /**
     * Used only to look up expected strings; the operator test builds its own screen.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestSdk.setUp();
        // setup() takes the activity through create, start and resume before getString is called
        // on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void operatorListReportsTheOperatorOfTheTappedFilteredRow() {
        List<String> selected = new ArrayList<>();
        // The callback is set on the shared INSTANCE before the screen starts. The lambda records
        // service, image and code in that order, so one list comparison checks all three.
        MobiquityUILibrarySDK.INSTANCE.setOperatorslistFlowCallBack(
                (service, image, opCode) -> selected.addAll(Arrays.asList(service, image, opCode)));
        // The three lists are parallel by index: index 1 ties "Beta Water" to "beta.png" and
        // "OP2", and the tap must report those three values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorslistActivity.class)
                .putStringArrayListExtra("billersNameArr", new ArrayList<>(Arrays.asList("Alpha Power", "Beta Water", "Gamma Net")))
                .putStringArrayListExtra("billersImagesArr", new ArrayList<>(Arrays.asList("alpha.png", "beta.png", "gamma.png")))
                .putStringArrayListExtra("billersCodeArr", new ArrayList<>(Arrays.asList("OP1", "OP2", "OP3")))
                .putExtra("billersListHeading", "Choose biller");
        // The query is upper case and the row is not, so the test expects the search to ignore
        // case when it keeps only "Beta Water".
        OperatorslistActivity screen = Robolectric.buildActivity(OperatorslistActivity.class, intent).setup().get();
        ((SearchView) screen.findViewById(R.id.editTextSearch)).setQuery("WATER", false);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The RecyclerView creates no child views until it is measured and laid out, so without
        // this pass getChildAt(0) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // The count is taken after filtering: one row remains of the three.
        assertEquals(1, list.getAdapter().getItemCount());
        // The filtered row sits at position 0 but came from index 1 of the extras.
        list.getChildAt(0).findViewById(R.id.textViewName).performClick();
        // Getting "OP2" rather than "OP1" shows the tap reports the filtered item, not the item at
        // the same position in the unfiltered lists.
        assertEquals(Arrays.asList("Beta Water", "beta.png", "OP2"), selected);
        // The screen is expected to close itself once it has reported the choice.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void currencyListHoldsTheNormalWalletsThatTheLogInLeaves() {
        TestSdk.signIn(TestSdk.USER_1);
        // Reads the wallets from USER_1's log-in; the test expects only the normal ones, in the
        // order "Main wallet" then "Euro wallet".
        List<MobiquityUserWallet> currencies = Genericutils.INSTANCE.getNormalMultiCurrency();
        assertEquals(Arrays.asList("Main wallet", "Euro wallet"),
                currencies.stream().map(MobiquityUserWallet::getWalletName).collect(Collectors.toList()));
    }

    @Test
    public void peerToPeerTitlesFollowTheDirectionAndUnknownServicesKeepTheirCode() {
        // P2P titles depend on the direction: "DR" gives the money-sent string and "CR" the
        // money-received string. Both are compared with the resources rather than with literal
        // text.
        assertEquals(activity.getString(R.string.transactionhistory_money_sent_text),
                Genericutils.INSTANCE.getServiceNameTitle("P2P", "DR"));
        assertEquals(activity.getString(R.string.transactionhistory_money_received_text),
                Genericutils.INSTANCE.getServiceNameTitle("P2P", "CR"));
        // A service code with no known name comes back unchanged as the name.
        assertEquals("LOYALTY", Genericutils.INSTANCE.getServiceName("LOYALTY", "DR"));
    }
}
