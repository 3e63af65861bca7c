package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionApproveFlowCallBack
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionRejectFlowCallBack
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
 * Request money from the amount screen through confirmation and PIN; the payer then approves or
 * rejects the pending request.
 */
@RunWith(RobolectricTestRunner::class)
class RequestmoneyFlowTest {

    /** The requester (user 1) asks user 2 for the amount; returns the pending transaction. */
    private fun request(amount: String): Pair<StubServer, StubState.Transaction> {
        val server = PartDTestSupport.signIn(TestSdk.USER_1)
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

    /** The payer's pending-transaction SDK, as the payer's app sets it up. */
    private fun payer(serviceRequestId: String): PaymerchantrmaSDK {
        PartDTestSupport.signIn(TestSdk.USER_2)
        val sdk = PaymerchantrmaSDK()
        sdk.initPendingTransaction()
        sdk.senderMobileNumber = TestSdk.USER_2
        sdk.pin = TestSdk.USER_2_PIN
        sdk.resumeserviceRequestId = serviceRequestId
        sdk.cancelserviceRequestId = serviceRequestId
        sdk.pendingtransactionApproveFlowCallBack = object : PendingtransactionApproveFlowCallBack {}
        sdk.pendingtransactionRejectFlowCallBack = object : PendingtransactionRejectFlowCallBack {}
        return sdk
    }

    @Test
    fun anApprovedRequestIsPaidByThePayer() {
        val (server, pending) = request("40")
        assertEquals("TI", pending.status)
        assertEquals(TestSdk.USER_2, pending.fromMsisdn)
        val requester = PartDTestSupport.balance(server, TestSdk.USER_1)
        val payer = PartDTestSupport.balance(server, TestSdk.USER_2)
        payer(pending.details["serviceRequestId"].toString()).getPaymerchantPendingTransactionViewModel().onApproveTransactionClicked()
        TestSdk.idleUntil { pending.status != "TI" }
        assertEquals("TS", pending.status)
        assertEquals(requester + BigDecimal("40.00"), PartDTestSupport.balance(server, TestSdk.USER_1))
        assertEquals(payer - BigDecimal("41.00"), PartDTestSupport.balance(server, TestSdk.USER_2))
    }

    @Test
    fun aRejectedRequestMovesNoMoney() {
        val (server, pending) = request("25")
        val payer = PartDTestSupport.balance(server, TestSdk.USER_2)
        payer(pending.details["serviceRequestId"].toString()).getPaymerchantPendingTransactionViewModel().onRejectTransactionClicked()
        TestSdk.idleUntil { pending.status != "TI" }
        assertEquals("TF", pending.status)
        assertEquals(payer, PartDTestSupport.balance(server, TestSdk.USER_2))
    }
}
