/*
 * Drives cash out through an agent, starting from the signed-in landing. The first test reaches
 * the agent screen through the service card and types the agent code and the amount. It then
 * confirms, enters the PIN and waits for the agent's balance to move before checking both
 * balances. The second test shows the swap hint, recreates the agent screen, and checks that its
 * contact entry still opens the code input. The third types an amount of 5, which the form
 * refuses, and reads the error under the amount field.
 */
package com.evdelia.cashoutagentcore

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreActivity
import com.evdelia.cashoutagentcore.cashoutagentinputamount.CashoutagentinputamountActivity
import com.evdelia.cashoutagentcore.cashoutagentinputmobile.CashoutagentinputmobileActivity
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Cash out through an agent: the agent screen from the landing, the agent's code, the amount and its fee, confirmation and PIN. */
@RunWith(RobolectricTestRunner::class)
class CashoutagentinputmobileActivityTest {

    @Test
    fun withdrawsCashThroughAnAgentGivenByItsCode() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val agent = "7700000050"
        val before = TestSdk.balance(TestSdk.USER_1)
        // Both balances are read before the flow, so the checks compare changes and do not depend
        // on the starting amounts.
        val agentBefore = TestSdk.balance(agent)
        // The home menu's "Withdraw cash" entry.
        val services = landing.findViewById<RecyclerView>(com.evdelia.mobiquityconsumer.R.id.homeServiceView)
        (0 until services.childCount).map { services.getChildAt(it) }
            .single { TestSdk.texts(it).contains("Withdraw cash") }.findViewById<View>(com.evdelia.mobiquityconsumer.R.id.todayCardView).performClick()
        // AppTestSupport.next takes the agent screen that the card started, and its contact layout
        // is the entry that leads to the code input.
        AppTestSupport.next(CashoutagentcoreActivity::class.java).findViewById<View>(R.id.cashoutagentContactLayout)!!.performClick()

        val input = TestSdk.started(CashoutagentinputmobileActivity::class.java)
        // AG5050 is an agent code, typed into the field whose id names a mobile number.
        input.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext)!!.inputBox.setText("AG5050")
        input.findViewById<View>(R.id.cashoutagentNextButton)!!.performClick()

        val amount = TestSdk.started(CashoutagentinputamountActivity::class.java)
        amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("200")
        amount.findViewById<View>(R.id.inputamountNextButton)!!.performClick()
        // Confirmation comes before the PIN, and USER_1_PIN is the user's own PIN, so the transfer
        // goes through.
        TestSdk.confirm()
        TestSdk.enterPin(TestSdk.USER_1_PIN)
        // The balances are checked only after the agent's balance has changed, so the assertions
        // do not run before the transfer lands.
        TestSdk.idleUntil { TestSdk.balance(agent) != agentBefore }

        // With 200 typed, the user pays 202.00 and the agent receives 200.00, so the fee is 2.00.
        // From 1000.00, for example, the user would be left with 798.00.
        assertEquals(before - BigDecimal("202.00"), TestSdk.balance(TestSdk.USER_1))
        assertEquals(agentBefore + BigDecimal("200.00"), TestSdk.balance(agent))
        // The flow has to end on the transaction status screen.
        TestSdk.started(TransactionstatusActivity::class.java)
    }

    @Test
    fun theAgentScreenTurnsWhileItsSwapHintShows() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // tapService opens the Withdraw cash card by its text, the same card the first test finds
        // by hand.
        AppTestSupport.tapService(landing, "Withdraw cash")
        // Building the screen with Robolectric from the next intent keeps the controller that
        // recreate needs.
        val screen = Robolectric.buildActivity(CashoutagentcoreActivity::class.java, AppTestSupport.nextIntent()).setup()
        AppTestSupport.dialogWith("Swipe to see Favourites")

        // The recreate happens while the hint dialog is still up. The rebuilt screen is fetched
        // with get() before the click.
        screen.recreate()
        screen.get().findViewById<View>(R.id.cashoutagentContactLayout)!!.performClick()
        TestSdk.started(CashoutagentinputmobileActivity::class.java)
    }

    @Test
    fun anAmountThatIsNotValidShowsItsError() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        AppTestSupport.tapService(landing, "Withdraw cash")
        AppTestSupport.next(CashoutagentcoreActivity::class.java).findViewById<View>(R.id.cashoutagentContactLayout)!!.performClick()
        val input = TestSdk.started(CashoutagentinputmobileActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext)!!.inputBox.setText("AG5050")
        input.findViewById<View>(R.id.cashoutagentNextButton)!!.performClick()

        val amount = TestSdk.started(CashoutagentinputamountActivity::class.java)
        amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("5")
        amount.findViewById<View>(R.id.inputamountNextButton)!!.performClick()
        val error = amount.findViewById<TextView>(com.evdelia.mobiquityuilibrary.R.id.multiCurrencyAmountErrorLabel)!!
        // The label is read only once it is visible, so the text check runs after the form has
        // handled the Next click.
        TestSdk.idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Please enter a valid amount", error.text.toString())
    }
}
