/*
 * Robolectric tests of self-registration, started from the registration link on the app's first
 * screen on a new device and checked against the StubServer's state. start builds that entry and
 * waits for the country list that the address step needs. input, verifyNumber and pick wrap the
 * field and dropdown steps, and started peeks at the next queued activity without taking it. The
 * main test runs the login-details, personal-details, address and document steps, then reads the
 * stored user. It goes on through the temporary-PIN log-in, the PIN change and the device OTP to
 * the landing screen. The other two tests check a refused number and the terms link.
 */
package com.evdelia.mobiquityselfregistrationcore.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity;
import com.evdelia.loginfmacore.login.LoginActivity;
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsSearch;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.landing.LandingActivity;
import com.evdelia.mobiquityselfregistrationcore.R;
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabelsWithPrefix;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.mobiquityuploadkyccore.document.DocumentActivity;
import com.evdelia.otpfmacore.verifyotpfma.VerifyotpfmaActivity;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.webviewbuildercore.webviewbuilder.WebViewBuilderRouter;
import com.evdelia.webviewbuilderfmacore.webviewbuildercore.WebviewbuildercoreActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-registration from its screens, as the Register link of the app's first screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Set by start and read by the tests for OTPs and the stored user, so start must run first in
     * each test.
     */
    private StubServer server;

    /** Starts the registration as the Register link of the app's first screen does, on a new device. */
    private RegisterActivity start() {
        // The device is reset before startApp, so the app opens on VerifyuserActivity, whose
        // registration link is pressed next.
        AppTestSupport.INSTANCE.newDevice();
        AppTestSupport.INSTANCE.startApp(null);
        AppTestSupport.INSTANCE.next(VerifyuserActivity.class)
                .findViewById(com.evdelia.loginfmacore.R.id.loginfma_registration_layout).performClick();
        server = TestSdk.server();
        RegisterActivity activity = TestSdk.started(RegisterActivity.class);
        // Waits until the address-details dependency holds country details, the data the address
        // pickers work from later.
        TestSdk.idleUntil(() -> !SelfregistrationRouter.INSTANCE.getAddressdetailsDependency().getCountryDetails().isEmpty());
        return activity;
    }

    private static EditText input(Activity activity, int id) {
        // Each form field is a labelled wrapper; the text goes into its inner input box.
        return ((EdittextFloatingLabels) activity.findViewById(id)).getInputBox();
    }

    /** Enters the number and asks to verify it: the server checks it is free and sends an OTP. */
    private static void verifyNumber(RegisterActivity activity, String msisdn) {
        ((EdittextFloatingLabelsWithPrefix) activity.findViewById(R.id.loginDetailMobilenoEdittext)).getInputBox().setText(msisdn);
        // The verify click asks the server, and the OTP screen or an error dialog follows later,
        // which the callers wait for.
        activity.findViewById(R.id.loginDetailVerify).performClick();
    }

    /** Picks an entry of the address search that the dropdown opens. */
    private static void pick(RegisterActivity activity, int dropdown, String name) {
        activity.findViewById(dropdown).performClick();
        // The dropdown starts the search for a result. The request is kept so that its intent
        // builds the search screen and later matches the returned result to the right request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        AddressdetailsSearch search = Robolectric.buildActivity(AddressdetailsSearch.class, request.intent).setup().get();
        // Every row whose text contains the name is clicked, so a name matching more than one row
        // clicks each of them.
        for (View row : TestSdk.rows(search.findViewById(R.id.recyclerView))) {
            if (TestSdk.texts(row).contains(name)) row.findViewById(R.id.textViewName).performClick();
        }
        // Hands the search's result intent back as RESULT_OK, as the system would once the search
        // finishes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity. The
        // empty string for an empty queue lets the wait's equals return false instead of failing
        // on null.
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    @Test
    public void aNewCustomerRegistersThroughEveryStep() {
        RegisterActivity activity = start();
        String msisdn = "7720000001";

        // Login details: the number, verified by OTP, the e-mail and the terms accepted.
        verifyNumber(activity, msisdn);
        // Waits for the OTP screen before taking it, since the server answers the verify request
        // later.
        TestSdk.idleUntil(() -> started().equals(VerifyotpfmaActivity.class.getName()));
        // The OTP the server sent is read from its otps map, keyed by the msisdn.
        VerifyotpfmaActivity otp = TestSdk.started(VerifyotpfmaActivity.class);
        ((EdittextPinBox) otp.findViewById(R.id.verifyotpfma_pin_inputbox)).getOTPView().setText(server.state().otps.get(msisdn));
        otp.findViewById(R.id.verifyotp_button).performClick();
        // The OTP screen finishing means the number is verified and control is back on the
        // registration screen.
        TestSdk.idleUntil(otp::isFinishing);
        input(activity, R.id.loginDetailEmailidEdittext).setText("nia@mail.example");
        activity.findViewById(R.id.loginDetailCheckbox).performClick();
        View loginNext = activity.findViewById(R.id.loginDetailNextButton);
        // Waits for Next to enable after the number, e-mail and terms are entered, rather than
        // clicking a disabled button.
        TestSdk.idleUntil(loginNext::isEnabled);
        loginNext.performClick();

        // Personal details: names (an empty first name is caught on screen), gender and date of birth.
        TestSdk.idleUntil(() -> activity.findViewById(R.id.personalDetailFirstNameEdittext) != null);
        input(activity, R.id.personalDetailLastNameEdittext).setText("Mwangi");
        // The IME next action on the still-empty first name sets off the on-screen check that the
        // test then waits for.
        input(activity, R.id.personalDetailFirstNameEdittext).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        View firstName = activity.findViewById(R.id.personalDetailFirstNameEdittext);
        TestSdk.idleUntil(() -> TestSdk.texts(firstName).contains("Enter your first name"));
        assertFalse(activity.findViewById(R.id.personalDetailNextButton).isEnabled());
        input(activity, R.id.personalDetailFirstNameEdittext).setText("Nia");
        activity.findViewById(R.id.personalDetailFemaleRadioButton).performClick();
        // The date-of-birth view opens a calendar dialog; the date set on it reaches the form only
        // when the dialog's OK is pressed.
        activity.findViewById(R.id.personalDetailDobView).performClick();
        ((MaterialCalendarView) ShadowDialog.getLatestDialog().findViewById(R.id.calendarView))
                .setSelectedDate(CalendarDay.from(1995, 3, 20));
        ShadowDialog.getLatestDialog().findViewById(R.id.calendarOkTextView).performClick();
        View personalNext = activity.findViewById(R.id.personalDetailNextButton);
        TestSdk.idleUntil(personalNext::isEnabled);
        personalNext.performClick();

        // Address: typed lines, and the country, state, city and district picked from the lists.
        TestSdk.idleUntil(() -> activity.findViewById(R.id.addressDetailAddressOneEdittext) != null);
        input(activity, R.id.addressDetailAddressOneEdittext).setText("12 Lake Road");
        input(activity, R.id.addressDetailPostalCodeEdittext).setText("56001");
        // Each picker opens its own search screen, taken in order from country down to district.
        pick(activity, R.id.addressDetailDropdownCountry, "India");
        pick(activity, R.id.addressDetailDropdownState, "Karnataka");
        pick(activity, R.id.addressDetailDropdownCity, "Bengaluru");
        pick(activity, R.id.addressDetailDropdownDistrict, "Bengaluru Urban");
        View addressNext = activity.findViewById(R.id.addressDetailNextButton);
        TestSdk.idleUntil(addressNext::isEnabled);
        addressNext.performClick();

        // Unique information: the identity document.
        TestSdk.idleUntil(() -> !TestSdk.rows(activity.findViewById(R.id.uploadDocumentRecyclerView)).isEmpty());
        // Row 0 of the document list holds the slot that opens the document screen.
        TestSdk.rows(activity.findViewById(R.id.uploadDocumentRecyclerView)).get(0)
                .findViewById(R.id.uploadDocumentOne).performClick();
        DocumentActivity document = TestSdk.started(DocumentActivity.class);
        document.findViewById(R.id.documentTypeViewImageView).performClick();
        // The second entry of the document-type dialog is chosen.
        TestSdk.rows(ShadowDialog.getLatestDialog().findViewById(R.id.choosedocumentRecyclerView)).get(1)
                .findViewById(R.id.documentTypeParentLayout).performClick();
        input(document, R.id.documentIdNumberEdittext).setText("ID7788990");
        input(document, R.id.documentHolderNameEdittext).setText("Nia Mwangi");
        // Waits until the chosen type shows in the type field before saving the document.
        TestSdk.idleUntil(() -> input(document, R.id.documentTypeView).length() > 0);
        document.findViewById(R.id.uploadDocumentSaveButton).performClick();
        View register = activity.findViewById(R.id.uploadDocumentButton);
        TestSdk.idleUntil(register::isEnabled);
        // Register is pressed once the document is saved and the button enables.
        register.performClick();

        TestSdk.idleUntil(() -> TestSdk.dialogTexts().contains("Welcome!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_buttonView).performClick();
        // The stored user is looked up by the number entered in the first step.
        StubState.User user = server.state().user(msisdn);
        assertEquals("Nia", user.firstName);
        assertEquals("Mwangi", user.lastName);
        assertEquals("nia@mail.example", user.email);
        // Each address field holds its own level: the country's name, the codes below it.
        assertEquals(Arrays.asList("India", "KA", "BLR", "BLR-U"), Arrays.asList(user.details.get("country"),
                user.details.get("state"), user.details.get("city"), user.details.get("district")));

        // Registration sends no PIN: the server sends a temporary one, which logs in once and asks for a new PIN.
        LoginActivity login = TestSdk.started(LoginActivity.class);
        // The temporary PIN is read from the same otps entry for this number that held the sign-up
        // OTP.
        logIn(login, server.state().otps.get(msisdn));
        ChangepinActivity changePin = TestSdk.started(ChangepinActivity.class);
        input(changePin, R.id.changepin_new_pin).setText("2580");
        input(changePin, R.id.changepin_confirm_pin).setText("2580");
        changePin.findViewById(R.id.changepin_button).performClick();
        TestSdk.idleUntil(() -> TestSdk.dialogTexts().contains("Your PIN has been changed."));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_buttonView).performClick();
        // Back on the log-in screen, the new PIN logs in, and the OTP sent to the number confirms this device.
        logIn(login, "2580");
        // The device OTP is again the latest value in otps for this number.
        VerifyotpfmaActivity deviceOtp = TestSdk.started(VerifyotpfmaActivity.class);
        ((EdittextPinBox) deviceOtp.findViewById(R.id.verifyotpfma_pin_inputbox)).getOTPView().setText(server.state().otps.get(msisdn));
        deviceOtp.findViewById(R.id.verifyotp_button).performClick();
        TestSdk.started(LandingActivity.class);
    }

    /** Enters the PIN on the log-in screen and logs in. */
    private static void logIn(LoginActivity login, String pin) {
        ((EdittextPinBox) login.findViewById(R.id.login_pin_inputbox)).setOtpValue(pin);
        login.findViewById(R.id.verifypin_pin_button).performClick();
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefused() {
        // USER_1 is already registered on the server, so the verify request is refused with a
        // dialog.
        verifyNumber(start(), TestSdk.USER_1);
        TestSdk.idleUntil(() -> TestSdk.dialogTexts().contains("This is already registered. Log in instead."));
    }

    @Test
    public void theTermsAndConditionsOpenInTheWebView() {
        RegisterActivity activity = start();
        TextView text = activity.findViewById(R.id.loginDetailTextView);
        Spanned spanned = (Spanned) text.getText();
        // Scans the clickable spans of the terms text and clicks only the one covering "Terms and
        // Conditions"; any other span is left alone.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            String linked = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            if (linked.equals("Terms and Conditions")) span.onClick(text);
        }
        WebviewbuildercoreActivity page = TestSdk.started(WebviewbuildercoreActivity.class);
        assertEquals("https://www.walletapp.example/pages/Terms-and-Conditions", WebViewBuilderRouter.INSTANCE.getBaseURL());
        // The opened page's views must include the "Terms and Conditions" title.
        assertTrue(TestSdk.texts(page.getWindow().getDecorView()).contains("Terms and Conditions"));
    }
}
