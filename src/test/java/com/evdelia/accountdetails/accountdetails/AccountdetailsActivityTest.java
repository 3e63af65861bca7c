/*
 * Drives the account details screen under Robolectric against a stub server. Each test signs a
 * user in, opens the screen through its router and waits until the list has rows, then reads or
 * edits rows. Results are checked both on screen and in the server's stored user state. The server
 * field is set by open and read by the tests' wait conditions, so open must run first in each
 * test. The e-mail tests go through the edit/save icon of the row labelled Email id: one click to
 * edit, one to save.
 */
package com.evdelia.accountdetails.accountdetails;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.accountdetails.R;
import com.evdelia.mobiquityconsumer.accountdetails.AccountdetailsRouter;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuploadkyccore.KycTestSupport;
import com.evdelia.stubs.server.StubRequest;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account details screen of a signed-in user: the user's information, e-mail and picture. */
@RunWith(RobolectricTestRunner.class)
public class AccountdetailsActivityTest {

    /**
     * Assigned in open after sign-in, and stays null until open has run.
     */
    private StubServer server;

    /** Logs the user in and opens the screen as the drawer's profile opens it (the app's router). */
    private AccountdetailsActivity open(String user) {
        TestSdk.signIn(user);
        server = TestSdk.server();
        new AccountdetailsRouter().openAccountDetails(false);
        AccountdetailsActivity activity = TestSdk.started(AccountdetailsActivity.class);
        // The list fills only after the screen loads its data, so this polls until at least one
        // row exists; reading earlier would see an empty list.
        TestSdk.idleUntil(() -> !rows(activity).isEmpty());
        return activity;
    }

    private static List<View> rows(AccountdetailsActivity activity) {
        return TestSdk.rows(activity.<RecyclerView>findViewById(R.id.accountdetailsList));
    }

    private static List<String> shown(AccountdetailsActivity activity) {
        List<String> texts = new ArrayList<>();
        // Flattens the texts of every row in order, so a label and its value from one row sit side
        // by side in the result.
        for (View row : rows(activity)) texts.addAll(TestSdk.texts(row));
        return texts;
    }

    @Test
    public void showsTheUsersInformationAndKycStatus() {
        List<String> shown = shown(open(TestSdk.USER_1));
        // The message argument prints the whole shown list when a label or value is missing; the
        // signed-in number itself is expected as the mobile number's value.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Full name", "Asha Karim", "Mobile number", TestSdk.USER_1)));
        // The seeded user has no KYC documents yet.
        assertTrue(shown.toString(), shown.contains("KYC pending"));
    }

    @Test
    public void anEditedEmailIsSavedForTheUser() {
        AccountdetailsActivity activity = open("7710000011");
        View emailRow = null;
        // Picks the row whose texts include the Email id label; the same row is used for both the
        // edit icon and the input.
        for (View row : rows(activity)) if (TestSdk.texts(row).contains("Email id")) emailRow = row;
        ImageView button = emailRow.findViewById(R.id.img_edit_save);
        button.performClick();
        ((EdittextFloatingLabels) emailRow.findViewById(R.id.accountdetails_edit_value)).getInputBox().setText("dina@mail.example");
        button.performClick();
        // Waiting on the e-mail stored by the stub server, rather than on the screen, makes sure
        // the save request has reached the server before the row is checked.
        TestSdk.idleUntil(() -> "dina@mail.example".equals(server.state().user("7710000011").email));
        assertTrue(TestSdk.texts(emailRow).contains("dina@mail.example"));
    }

    /** A second save names the e-mail saved first as the one it replaces. */
    @Test
    public void aSecondEmailSaveReplacesTheFirstSavedEmail() {
        AccountdetailsActivity activity = open("7710000014");
        View emailRow = null;
        for (View row : rows(activity)) if (TestSdk.texts(row).contains("Email id")) emailRow = row;
        ImageView button = emailRow.findViewById(R.id.img_edit_save);
        EdittextFloatingLabels input = emailRow.findViewById(R.id.accountdetails_edit_value);
        button.performClick();
        input.getInputBox().setText("first@mail.example");
        button.performClick();
        TestSdk.idleUntil(() -> "first@mail.example".equals(server.state().user("7710000014").email));
        button.performClick();
        input.getInputBox().setText("second@mail.example");
        button.performClick();
        TestSdk.idleUntil(() -> "second@mail.example".equals(server.state().user("7710000014").email));
        StubRequest last = null;
        // Keeps the last PUT to a path ending in user/email, which is the second save; its JSON
        // body at the /oldEmailId pointer must hold the first address.
        for (StubRequest r : server.received()) if (r.path().endsWith("user/email") && "PUT".equals(r.method())) last = r;
        assertEquals("first@mail.example", last.text("/oldEmailId"));
    }

    @Test
    public void aNewProfilePictureIsUploadedAndSetForTheUser() {
        AccountdetailsActivity activity = open("7710000012");
        activity.findViewById(R.id.profilePicLayout).performClick();
        KycTestSupport.takePhoto();
        StubState.User user = server.state().user("7710000012");
        // Polls the profilePic field of the user record fetched above until the upload has set it;
        // the stored value is expected to begin with DOC.
        TestSdk.idleUntil(() -> user.profilePic != null);
        assertTrue(user.profilePic, user.profilePic.startsWith("DOC"));
        // Waits for the avatar view to become visible instead of checking it at once, since the
        // screen updates it after the upload.
        TestSdk.idleUntil(() -> activity.findViewById(R.id.avatar).getVisibility() == View.VISIBLE);
    }
}
