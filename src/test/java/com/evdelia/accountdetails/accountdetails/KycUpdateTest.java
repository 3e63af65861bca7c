/*
 * Walks the KYC update journey end to end under Robolectric. A new user is seeded with one
 * registered national ID and no page, signs in, accepts the landing's KYC offer and reaches
 * Account details, then the upload screen and the document screen. The first test photographs a
 * page, views it, saves, sends the update and follows the document back to the account details
 * list. The second test stops at the document screen to pick an expiry date from the calendar.
 * Both tests repeat the same seeding and navigation; the helper row finds a list row by a view id,
 * and field reads a floating-label field's text.
 */
package com.evdelia.accountdetails.accountdetails;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.accountdetails.accountkycdetails.AccountkycdetailsActivity;
import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuploadkyccore.KycTestSupport;
import com.evdelia.mobiquityuploadkyccore.R;
import com.evdelia.mobiquityuploadkyccore.document.DocumentActivity;
import com.evdelia.mobiquityuploadkyccore.document.DocumentViewActivity;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A KYC update from Account details, opened from the landing's KYC offer after the log-in: the
 * registered document's page photographed (uploaded and viewed on the document screen), the update
 * sent for approval, and the document then listed in process and opened from Account details.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUpdateTest {
    /**
     * One id from the UI library's custom dialog serves to click OK on both the KYC offer and the
     * sent-for-approval message.
     */
    private static final int OK_BUTTON = com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView;

    @Test
    public void aPageIsAttachedSentForApprovalAndTheDocumentOpensFromAccountDetails() {
        // A customer who registered with a national ID card and no photo of it.
        StubState.User user = AuthTestSupport.newUser("4321", "Nia");
        Map<String, Object> nationalId = new HashMap<>();
        nationalId.put("kycIdType", "NATIONAL_ID");
        nationalId.put("kycIdValue", "ID7788990");
        nationalId.put("isPrimaryKYCId", "Yes");
        // Wrapping the single entry in an ArrayList keeps the stored kycs list mutable, which
        // Collections.singletonList alone would not be.
        user.details.put("kycs", new ArrayList<>(Collections.singletonList(nationalId)));
        TestSdk.signIn(user.msisdn);

        // The landing offers the KYC upload; Upgrade opens Account details, whose Update KYC opens the upload screen.
        Dialog offer = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && TestSdk.texts(dialog.getWindow().getDecorView()).contains("Complete your KYC"))
                .findFirst().get();
        // Clicking OK on the offer starts Account details, which the next line picks up as the
        // started activity.
        offer.findViewById(OK_BUTTON).performClick();
        AccountdetailsActivity account = TestSdk.started(AccountdetailsActivity.class);
        // The KYC button row appears once the account data has loaded, so the test waits for row
        // to stop returning null.
        TestSdk.idleUntil(() -> row(account, R.id.accountdetails_kyc_button) != null);
        // row returns the whole list item, so the button inside it is looked up again by the same
        // id to be clicked.
        row(account, R.id.accountdetails_kyc_button).findViewById(R.id.accountdetails_kyc_button).performClick();

        // The upload screen lists the registered document, which opens with its details.
        TestSdk.idleUntil(() -> !TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).isEmpty());
        // The upload list is found in the account activity's own view tree, and its first row's
        // document entry opens the document screen.
        TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).get(0)
                .findViewById(R.id.uploadDocumentOne).performClick();
        DocumentActivity document = TestSdk.started(DocumentActivity.class);
        // The id number field reaching the seeded value shows that the document screen has loaded
        // its details.
        TestSdk.idleUntil(() -> field(document, R.id.documentIdNumberEdittext).equals("ID7788990"));

        // Upload: a photo of the first page.
        RecyclerView pages = document.findViewById(R.id.documentUploadRecyclerView);
        TestSdk.rows(pages).get(0).findViewById(R.id.documentUploadLayout).performClick();
        KycTestSupport.takePhoto();
        // The first page row reads Uploaded only after the photo has gone through, so this wait
        // also covers the upload.
        TestSdk.idleUntil(() -> TestSdk.texts(TestSdk.rows(pages).get(0)).contains("Uploaded"));

        // View: the uploaded page opens in the document viewer.
        TestSdk.rows(pages).get(0).findViewById(R.id.documentUploadProgressIcon).performClick();
        DocumentViewActivity viewer = TestSdk.started(DocumentViewActivity.class);
        // A non-null drawable shows the uploaded image was set in the viewer; finishing the viewer
        // returns to the document screen.
        TestSdk.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.ducumentViewImage)).getDrawable() != null);
        viewer.finish();

        document.findViewById(R.id.uploadDocumentSaveButton).performClick();
        // Saving is expected to close the document screen at once, before any further idling.
        assertTrue(document.isFinishing());

        View next = account.findViewById(R.id.uploadDocumentButton);
        // The next button is polled until enabled rather than clicked at once after the save.
        TestSdk.idleUntil(next::isEnabled);
        next.performClick();
        // The wait matches any dialog text containing the phrase, while the assertion after it
        // needs an exact text entry.
        TestSdk.idleUntil(() -> TestSdk.dialogTexts().stream().anyMatch(t -> t.contains("waiting for approval")));
        assertTrue(TestSdk.dialogTexts().contains("KYC update sent"));
        ShadowDialog.getLatestDialog().findViewById(OK_BUTTON).performClick();

        // Account details list the document in process, with its page; it opens.
        TestSdk.idleUntil(() -> row(account, R.id.kyc_options_view) != null);
        // Verification in process is expected among the texts of the whole account details list
        // once OK is pressed.
        assertTrue(TestSdk.texts(account.findViewById(R.id.accountdetailsList)).contains("Verification in process"));
        row(account, R.id.kyc_options_view).findViewById(R.id.kyc_options_view).performClick();
        AccountkycdetailsActivity documents = TestSdk.started(AccountkycdetailsActivity.class);
        // One photographed page is expected to give the header 1 Documents.
        assertTrue(TestSdk.texts(documents.getWindow().getDecorView()).contains("1 Documents"));
        // The second row of the documents list is expected to show the seeded id number as its
        // second text.
        assertEquals("ID7788990", TestSdk.texts(TestSdk.rows(documents.findViewById(R.id.accountkycdetailsList)).get(1)).get(1));
    }

    @Test
    public void theExpiryDateIsPickedFromTheCalendar() {
        StubState.User user = AuthTestSupport.newUser("4321", "Nia");
        Map<String, Object> nationalId = new HashMap<>();
        nationalId.put("kycIdType", "NATIONAL_ID");
        nationalId.put("kycIdValue", "ID7788990");
        nationalId.put("isPrimaryKYCId", "Yes");
        user.details.put("kycs", new ArrayList<>(Collections.singletonList(nationalId)));
        TestSdk.signIn(user.msisdn);
        ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && TestSdk.texts(dialog.getWindow().getDecorView()).contains("Complete your KYC"))
                .findFirst().get().findViewById(OK_BUTTON).performClick();
        AccountdetailsActivity account = TestSdk.started(AccountdetailsActivity.class);
        TestSdk.idleUntil(() -> row(account, R.id.accountdetails_kyc_button) != null);
        row(account, R.id.accountdetails_kyc_button).findViewById(R.id.accountdetails_kyc_button).performClick();
        TestSdk.idleUntil(() -> !TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).isEmpty());
        TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).get(0)
                .findViewById(R.id.uploadDocumentOne).performClick();
        DocumentActivity document = TestSdk.started(DocumentActivity.class);
        TestSdk.idleUntil(() -> field(document, R.id.documentIdNumberEdittext).equals("ID7788990"));

        // The calendar icon opens the calendar; the day picked there is shown in the expiry field.
        document.findViewById(R.id.documentExpireView).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        MaterialCalendarView days = calendar.findViewById(com.evdelia.mobiquityuilibrary.R.id.calendarView);
        CalendarDay shown = days.getCurrentDate();
        // Day 15 exists in every month, so the pick is valid whatever month the calendar opened
        // on; year and month come from the shown date.
        days.setSelectedDate(CalendarDay.from(shown.getYear(), shown.getMonth(), 15));
        calendar.findViewById(com.evdelia.mobiquityuilibrary.R.id.calendarOkTextView).performClick();
        TestSdk.idleUntil(() -> !field(document, R.id.documentExpireEditText).isEmpty());
        // The expected text adds one to the calendar's month and zero-pads it to two digits, so a
        // month index of 2 is expected as 15/03 followed by the four-digit year.
        assertEquals(String.format("15/%02d/%04d", shown.getMonth() + 1, shown.getYear()), field(document, R.id.documentExpireEditText));
    }

    /** The first row of the account details list that holds a view with this id, or null. */
    private static View row(AccountdetailsActivity account, int id) {
        // Only rows present in the list at this moment are scanned, which is why callers poll with
        // idleUntil until a row turns up.
        for (View row : TestSdk.rows(account.findViewById(R.id.accountdetailsList))) {
            if (row.findViewById(id) != null) return row;
        }
        return null;
    }

    private static String field(DocumentActivity activity, int id) {
        // Reads the inner input box's text, so an unfilled field gives an empty string rather than
        // null.
        return ((EdittextFloatingLabels) activity.findViewById(id)).getInputBox().getText().toString();
    }
}
