/*
 * Runs the water bill flow and a recreate check on the bill-pay home. The first test picks a
 * biller and a counter from their pickers and types the customer code. It then checks the details
 * screen's name, dues and labels before paying, and compares the charged total with the wallet and
 * the server's record. The second test opens the home through the app's router, shows the swap
 * hint dialog, recreates the activity, and checks that the water tile still starts the input
 * screen.
 */
package com.evdelia.billpayfmacore

import android.view.View
import android.widget.TextView
import com.evdelia.billpayfmacore.billPayPayableWaterDetails.BillPayPayableWaterDetailsActivity
import com.evdelia.billpayfmacore.billPayWaterInput.BillPayWaterInputActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import android.Manifest
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityconsumer.router.AppRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity

/** Paying a water bill: biller, counter and customer code, the dues, then the payment from the wallet. */
@RunWith(RobolectricTestRunner::class)
class WaterBillTest {

    @Test
    fun payingTheDuesDebitsTheWallet() {
        val (msisdn, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(R.id.billwaterLayout)!!.performClick()
        val input = TestSdk.started(BillPayWaterInputActivity::class.java)
        TestSdk.idleUntil { input.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.BillerWEdittext).inputBox, "Kathmandu Upatyaka Khanepani")
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.counterWEdittext).inputBox, "Maharajgunj")
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerWEdittext).inputBox.setText("W2201")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputWNextButton).performClick()

        val details = TestSdk.started(BillPayPayableWaterDetailsActivity::class.java)
        // Waiting for the container first keeps the name and dues reads from running before the
        // details screen has filled in.
        TestSdk.idleUntil { details.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        assertEquals("Sita Shrestha", BillPayTestSupport.view<TextView>(details, R.id.consumer_name).text.toString())
        // The dues must appear as 510.00 somewhere inside the total's text; any wording around the
        // number is not checked.
        assertTrue(BillPayTestSupport.view<TextView>(details, R.id.total_amount).text.contains("510.00"))
        // Every label reads as text, with no format left unfilled.
        val shown = TestSdk.texts(details.window.decorView)
        // Passing shown.toString() as the assertion message puts every text found on the screen
        // into the failure report.
        assertTrue(shown.toString(), shown.contains("Bill amount") && shown.none { "%" in it })
        BillPayTestSupport.view<RoundButton>(details, R.id.inputPayableNextButton).performClick()
        val total = BillPayTestSupport.pay()

        // The wallet gives what the confirmation showed: the dues with their service charge.
        assertEquals(BigDecimal("515.10"), total)
        // 515.10 is the 510.00 of dues plus 5.10, so a wallet that held 5000.00 ends at 4484.90.
        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // The first transaction recorded for 250389 must have this user as its payer.
        assertEquals(msisdn, TestSdk.server().state().transactionsOf("250389")[0].fromMsisdn)
    }

    @Test
    fun theBillPayHomeTurnsWhileItsSwapHintShows() {
        // A new user is signed in here to get the landing screen that the router starts from.
        val landing = TestSdk.signIn(BillTestSupport.newUser())
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openNdpcBillpay(landing)
        // Building the home with Robolectric, rather than letting it start on its own, keeps the
        // ActivityController that recreate needs.
        val home = Robolectric.buildActivity(BillPayHomeActivity::class.java, AppTestSupport.nextIntent()).setup()
        // The hint dialog has to be showing when the activity is recreated, because that is the
        // case this test covers.
        AppTestSupport.dialogWith("Swipe to see your favourites")

        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // click below goes to the rebuilt instance obtained through get().
        home.recreate()
        home.get().findViewById<View>(R.id.billwaterLayout)!!.performClick()
        // The test passes when the water input screen is the next activity started.
        TestSdk.started(BillPayWaterInputActivity::class.java)
    }
}
