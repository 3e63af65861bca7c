/*
 * Robolectric tests of the request-money screens, started through AppRouter after logging in. The
 * first test walks the contact row, the payer's number, the amount and the PIN confirmation. It
 * then reads the new transaction from the StubServer's state. The second test grants the camera
 * and shows the screen while its swipe hint is up. It recreates the screen and checks that the
 * contact row still leads to the input screen.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.view.View
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinput.RequestmoneyinputActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.TransferTestSupport
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import android.Manifest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Request money, opened as the home menu opens it, from the payer's number through the amount,
 * confirmation and PIN; the payer's approval is PendingtransactionActivityTest's.
 */
@RunWith(RobolectricTestRunner::class)
class RequestmoneyFlowTest {

    @Test
    fun aRequestWaitsForThePayerWithTheAmountAsked() {
        AppRouter.openRequestMoney(TransferTestSupport.logIn(TestSdk.USER_1))
        AppTestSupport.next(RequestmoneycoreActivity::class.java).findViewById<View>(R.id.requestmoneyContactLayout)!!.performClick()
        val input = AppTestSupport.next(RequestmoneyinputActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.requestmoneyMobilenoEdittext)!!.inputBox.setText(TestSdk.USER_2)
        input.findViewById<RoundButton>(R.id.requestmoneyNextButton)!!.performClick()
        val activity = AppTestSupport.next(RequestmoneyinputamountActivity::class.java)
        // Polls until the amount field can be found before typing into it.
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.requestmoneyinputamountAmountEdittext) != null }
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.requestmoneyinputamountAmountEdittext)!!.inputBox.setText("40")
        activity.findViewById<RoundButton>(R.id.requestmoneyinputamountNextButton)!!.performClick()
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)

        // Index 0 of USER_1's transactions is taken as the request just made.
        val pending = TestSdk.server().state().transactionsOf(TestSdk.USER_1)[0]
        assertEquals("TI", pending.status)
        // A request reverses the usual roles: the payer USER_2 is the sender (fromMsisdn) and the
        // requester USER_1 the receiver.
        assertEquals(TestSdk.USER_2, pending.fromMsisdn)
        assertEquals(TestSdk.USER_1, pending.toMsisdn)
        // compareTo, not equals, because BigDecimal.equals also compares scale: "40" and "40.00"
        // are unequal by equals, yet compareTo gives 0.
        assertEquals(0, BigDecimal("40").compareTo(pending.amount))
    }

    @Test
    fun theRequestMoneyScreenTurnsWhileItsSwapHintShows() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openRequestMoney(landing)
        // The activity is built from the intent the router started, so the screen gets the same
        // extras; recreate later runs on this controller.
        val screen = Robolectric.buildActivity(RequestmoneycoreActivity::class.java, AppTestSupport.nextIntent()).setup()
        AppTestSupport.dialogWith("Swipe to see your favourites")

        // Recreating while the hint dialog shows mirrors a rotation under the dialog. The click
        // afterwards goes to the new instance from screen.get(), not the destroyed one.
        screen.recreate()
        screen.get().findViewById<View>(R.id.requestmoneyContactLayout)!!.performClick()
        AppTestSupport.next(RequestmoneyinputActivity::class.java)
    }
}
