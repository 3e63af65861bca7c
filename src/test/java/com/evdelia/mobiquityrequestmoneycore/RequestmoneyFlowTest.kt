package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionActivity
import com.evdelia.pendingtransactionfma.R as PendingR
import com.evdelia.stubs.server.StubServer
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.PartDTestSupport
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * Request money from the amount screen through confirmation and PIN; the payer then approves the
 * pending request on the pending transactions screen (where a rejection goes too: PendingtransactionActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class RequestmoneyFlowTest {

    /** The requester (user 1) asks user 2 for the amount; returns the pending transaction. */
    private fun request(amount: String): Pair<StubServer, StubState.Transaction> {
        val server = TestSdk.signIn(TestSdk.USER_1)
        RequestmoneycoreRouter.init(RuntimeEnvironment.getApplication(), RequestmoneycoreDependency())
        assertEquals(RequestmoneycoreActivity::class.java, PartDTestSupport.nextStarted())
        RequestmoneycoreRouter.mobileNumber = TestSdk.USER_2
        RequestmoneycoreRouter.reciverUserName = "Bruno Lima"
        RequestmoneycoreRouter.reciverUserFName = "Bruno"
        RequestmoneycoreRouter.reciverUserLName = "Lima"
        RequestmoneycoreRouter.amount = ""
        val activity = Robolectric.buildActivity(RequestmoneyinputamountActivity::class.java).setup().get()
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.requestmoneyinputamountAmountEdittext) != null }
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.requestmoneyinputamountAmountEdittext)!!.inputBox.setText(amount)
        activity.findViewById<RoundButton>(R.id.requestmoneyinputamountNextButton)!!.performClick()
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        return server to server.state().transactionsOf(TestSdk.USER_1)[0]
    }

    /** The payer (user 2) opens the pending transactions as the home menu does, and approves the request with the PIN. */
    private fun approveOnThePendingScreen(requestId: String) {
        TestSdk.signIn(TestSdk.USER_2)
        AppRouter.openPendingTransctions(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val pending = TestSdk.started(PendingtransactionActivity::class.java)
        val list = pending.requireViewById<RecyclerView>(PendingR.id.pendingTransactionRecycleview)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = TestSdk.rows(list).single { TestSdk.texts(it).any { text -> text.contains(requestId) } }
        row.requireViewById<View>(PendingR.id.approveButton).performClick()
        TestSdk.enterPin(TestSdk.USER_2_PIN)
    }

    @Test
    fun aRequestIsPaidOnceThePayerApprovesItOnThePendingTransactionsScreen() {
        val (server, pending) = request("40")
        assertEquals("TI", pending.status)
        assertEquals(TestSdk.USER_2, pending.fromMsisdn)
        val requester = TestSdk.balance(TestSdk.USER_1)
        val payer = TestSdk.balance(TestSdk.USER_2)
        approveOnThePendingScreen(pending.transactionId)
        TestSdk.idleUntil { pending.status != "TI" }
        assertEquals("TS", pending.status)
        assertEquals(requester + BigDecimal("40.00"), TestSdk.balance(TestSdk.USER_1))
        assertEquals(payer - BigDecimal("41.00"), TestSdk.balance(TestSdk.USER_2))
    }
}
