package com.evdelia.mobiquitysendmoneycore

import android.view.View
import android.widget.LinearLayout
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountAddmoneyCallback
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.transactionconfirmationcore.PartDTestSupport
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.transactionconfirmationcore.R as ConfirmationR
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Send money from the amount screen through the confirmation and PIN screens to the status screen,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SendmoneyFlowTest {

    private var addMoneyAsked = false

    /** Signs the sender in and opens the amount screen for the receiver, as the input screen leaves the router. */
    private fun amountScreen(sender: String, receiver: String, receiverName: String, promoCodes: Boolean = false): Pair<StubServer, SendmoneyinputamountActivity> {
        val server = PartDTestSupport.signIn(sender)
        val dependency = SendmoneyDependency()
        dependency.sendMoneyRegisterInitiator = "sender"
        dependency.sendMoneyReceiverIdType = "mobileNumber"
        dependency.sendMoneySenderIdType = "mobileNumber"
        dependency.sendMoneyReceiverUserRole = "Customer"
        dependency.sendMoneySenderUserRole = "Customer"
        dependency.requestedServiceCode = "P2P"
        dependency.requestedServiceCodeUnRegistered = "P2PNONREG"
        dependency.serviceCode = "P2P"
        dependency.getfeesServiceCode = "GETFEES"
        dependency.couponCodeStatus = promoCodes
        SendmoneyRouter.sendmoneyinputamountAddmoneyCallback = object : SendmoneyinputamountAddmoneyCallback {
            override fun addMoney() {
                addMoneyAsked = true
            }
        }
        SendmoneyRouter.init(RuntimeEnvironment.getApplication(), dependency)
        assertEquals(SendmoneycoreActivity::class.java, PartDTestSupport.nextStarted())
        SendmoneyRouter.mobileNumber = receiver
        SendmoneyRouter.reciverUserName = receiverName
        SendmoneyRouter.amount = ""
        val activity = Robolectric.buildActivity(SendmoneyinputamountActivity::class.java).setup().get()
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        return server to activity
    }

    private fun enterAmount(activity: SendmoneyinputamountActivity, amount: String) {
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText(amount)
        activity.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
    }

    @Test
    fun sendingToARegisteredUserMovesTheAmountAndTheFee() {
        val (server, activity) = amountScreen(TestSdk.USER_1, TestSdk.USER_2, "Bruno Lima")
        val sender = PartDTestSupport.balance(server, TestSdk.USER_1)
        val receiver = PartDTestSupport.balance(server, TestSdk.USER_2)
        enterAmount(activity, "200")
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // 1% fee, at least 1.00, paid by the sender on top of the amount.
        assertEquals(sender - BigDecimal("202.00"), PartDTestSupport.balance(server, TestSdk.USER_1))
        assertEquals(receiver + BigDecimal("200.00"), PartDTestSupport.balance(server, TestSdk.USER_2))
        assertEquals("TS", server.state().transactionsOf(TestSdk.USER_1)[0].status)
    }

    @Test
    fun sendingToAnUnregisteredNumberLeavesACollectionCode() {
        val (server, activity) = amountScreen(TestSdk.USER_1, "7711111111", "")
        val sender = PartDTestSupport.balance(server, TestSdk.USER_1)
        enterAmount(activity, "50")
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        assertEquals(sender - BigDecimal("51.00"), PartDTestSupport.balance(server, TestSdk.USER_1))
        assertTrue(server.state().otps.containsKey("7711111111"))
    }

    @Test
    fun anAmountAboveTheBalanceAsksNoFeesAndOffersToAddMoney() {
        val (server, activity) = amountScreen(TestSdk.USER_2, TestSdk.USER_1, "Asha Karim")
        val balance = PartDTestSupport.balance(server, TestSdk.USER_2)
        val asked = server.received().size
        enterAmount(activity, (balance.toBigInteger() + java.math.BigInteger.ONE).toString())
        TestSdk.idleUntil { PartDTestSupport.dialogTexts().isNotEmpty() }
        assertTrue(server.received().drop(asked).none { it.path().endsWith("/fees") })
        assertTrue(PartDTestSupport.dialogTexts().any { it.contains("Add money") })
        ShadowDialog.getLatestDialog().findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView)!!.performClick()
        assertTrue(addMoneyAsked)
        assertEquals(balance, PartDTestSupport.balance(server, TestSdk.USER_2))
    }

    @Test
    fun aWrongPinEndsOnAFailedStatusThatOffersARetryAndMovesNoMoney() {
        val (server, activity) = amountScreen(TestSdk.USER_1, TestSdk.USER_2, "Bruno Lima")
        val sender = PartDTestSupport.balance(server, TestSdk.USER_1)
        enterAmount(activity, "20")
        PartDTestSupport.confirmWithPin("0000")
        val status = Robolectric.buildActivity(TransactionstatusActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, status.findViewById<View>(ConfirmationR.id.transactionstatusRetryButton)!!.visibility)
        assertTrue(PartDTestSupport.texts(status.window.decorView).contains("The PIN is not correct"))
        assertEquals(sender, PartDTestSupport.balance(server, TestSdk.USER_1))
    }

    @Test
    fun aPromoCodeAppliedOnTheConfirmationScreenShowsItsCashback() {
        // The promo-code service's base URL setting (couponcode_context_path) names port 8095 of this machine.
        val promoService = StubServer.start(8095)
        try {
            val (_, activity) = amountScreen(TestSdk.USER_1, TestSdk.USER_2, "Bruno Lima", promoCodes = true)
            TransactionconfirmationcoreSDK.couponBenifits = null
            enterAmount(activity, "200")
            assertEquals(TransactionconfirmationActivity::class.java, PartDTestSupport.nextStarted())
            val confirmation = Robolectric.buildActivity(TransactionconfirmationActivity::class.java).setup().get()
            TestSdk.idleUntil { confirmation.findViewById<View>(ConfirmationR.id.transactionconfirmation_coupon_benifit) != null }
            var row = confirmation.findViewById<View>(ConfirmationR.id.transactionconfirmation_coupon_benifit)!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<EdittextFloatingLabels>(ConfirmationR.id.transactionconfirmation_payable_title)!!.inputBox.setText("WELCOME10")
            row.findViewById<View>(ConfirmationR.id.transactionconfirmation_payable_amount)!!.performClick()
            TestSdk.idleUntil { TransactionconfirmationcoreSDK.couponBenifits != null }
            assertEquals("You get 20.00 cashback", TransactionconfirmationcoreSDK.couponBenifits)
        } finally {
            promoService.stop()
        }
    }

    /** The sender's favourites of the send-money service, as the send-money screen fetches them. */
    private fun favourites(): List<FetchfavouriteDetails> {
        SendmoneyRouter.setFavouritesDependency()
        val viewModel = SendmoneyRouter.favouriteDependencySendMoney.getFetchfavouriteViewModel()
        var found: Array<FetchfavouriteDetails>? = null
        viewModel.successFetchfavouriteResponse.subscribe { found = it }
        viewModel.fetchFromFavourite()
        TestSdk.idleUntil { found != null }
        return found!!.toList()
    }

    @Test
    fun theReceiverOfATransferIsSavedAsAFavouriteFromTheStatusScreenAndRemovedAgain() {
        val (_, activity) = amountScreen(TestSdk.USER_1, TestSdk.USER_2, "Bruno Lima")
        enterAmount(activity, "10")
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        val status = Robolectric.buildActivity(TransactionstatusActivity::class.java).setup().get()
        val star = status.findViewById<LinearLayout>(ConfirmationR.id.addFavLayout)!!
        star.performClick()
        TestSdk.idleUntil { SendmoneyRouter.favouriteId.isNotEmpty() }
        val saved = favourites().single { it.favoriteId == SendmoneyRouter.favouriteId }
        assertEquals(TestSdk.USER_2, saved.additionalData.msisdn)
        assertEquals("Bruno Lima", saved.nickName)
        star.performClick()
        TestSdk.idleUntil { favourites().none { it.favoriteId == saved.favoriteId } }
    }
}
