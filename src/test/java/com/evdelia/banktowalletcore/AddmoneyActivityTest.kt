/*
 * Drives the add-money flow end to end under Robolectric. Each test signs a user in, opens the
 * add-money screen through the app router and types an amount. It then either pays from a linked
 * bank account or picks another method on the bank screen: card, e-Banking, Mobile Banking,
 * Connect IPS or NPS. Gateway pages are paid with BankTestSupport.payOnPage against the
 * StubServer, and the URL they land on is handed to the WebView's client as a finished page, as a
 * browser would report it. Assertions compare the wallet balance that TestSdk reports before and
 * after, and check which status screen opens. The helpers chain in order: openAddMoney, then
 * enterAmount, then payByOtherMethod.
 */
package com.evdelia.banktowalletcore

import android.view.View
import com.evdelia.banktowalletcore.addmoney.AddmoneyActivity
import com.evdelia.banktowalletcore.cardPayment.CardPaymentActivity
import com.evdelia.banktowalletcore.cardPayment.CardPaymentFragment
import com.evdelia.banktowalletcore.selectbank.SelectbankActivity
import com.evdelia.banktowalletcore.selectbank.SelectbankFragment
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.evdelia.banktowalletcore.connectIps.ConnectIPSActivity
import com.evdelia.banktowalletcore.ebanking.EBankingActivity
import com.evdelia.banktowalletcore.mobilebanking.MobileBankingActivity
import com.evdelia.banktowalletcore.npsbankprocessid.NPSPeocessIDActivity
import org.robolectric.Shadows.shadowOf
import com.evdelia.managebankaccountrma.BankTestSupport
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.managebankaccountrma.PostingWebView
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.math.BigDecimal

/** Adding money to the wallet from a linked bank account, and through the payment gateways. */
@RunWith(RobolectricTestRunner::class)
class AddmoneyActivityTest {

    /** Opens the add-money screen through the app's add-money entry, as the home menu does. */
    private fun openAddMoney(landing: LandingActivity): AddmoneyActivity {
        // The router only launches the screen; the live activity is fetched from TestSdk
        // afterwards so the test can reach its views.
        AppRouter.openBankToWallet(landing)
        return TestSdk.started(AddmoneyActivity::class.java)
    }

    /**
     * Types the amount into the multi-currency field and taps Next, then returns the bank
     * selection screen that the flow must open next, ready for the payment step.
     */
    private fun enterAmount(screen: AddmoneyActivity, amount: String): SelectbankActivity {
        screen.findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)!!.inputBox.setText(amount)
        screen.findViewById<View>(R.id.addMoneynextButton)!!.performClick()
        return TestSdk.started(SelectbankActivity::class.java)
    }

    @Test
    fun addsMoneyFromALinkedBankAccount() {
        // Links a NICENPKA account for USER_2 before sign-in, so the plain tap on addmoneyButton
        // below, with no other method chosen, has a linked account to pay from.
        BankTestSupport.linkAccount(TestSdk.server(), TestSdk.USER_2, TestSdk.USER_2_PIN, "NICENPKA", "3300221100")
        val landing = TestSdk.signIn(TestSdk.USER_2)
        // The starting balance is read first so the check is relative; for example, 1000.00 before
        // and 150 typed must give 1150.00.
        val before = TestSdk.balance(TestSdk.USER_2)

        val banks = enterAmount(openAddMoney(landing), "150")
        banks.findViewById<View>(R.id.addmoneyButton)!!.performClick()
        TestSdk.enterPin(TestSdk.USER_2_PIN)
        // The credit arrives asynchronously, so the test idles until the balance changes at all
        // and only then asserts the exact sum; a wrong amount then fails the assert instead of
        // timing out.
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_2) != before }

        assertEquals(before + BigDecimal("150.00"), TestSdk.balance(TestSdk.USER_2))
    }

    /** Chooses one of the other payment methods (and the bank it goes through) on the bank screen, and confirms with the PIN. */
    private fun payByOtherMethod(banks: SelectbankActivity, method: String, bankId: String? = null) {
        banks.findViewById<View>(R.id.selectOtherRadiobutton)!!.performClick()
        // single() fails the test if the screen holds zero SelectbankFragments or more than one.
        val fragment = banks.supportFragmentManager.fragments.filterIsInstance<SelectbankFragment>().single()
        // The method's position is looked up in array_other_bank by its display label; a label
        // missing from that array yields index -1, so the strings callers pass must match it
        // exactly.
        fragment.getSelectedOtherInfo(method, banks.resources.getStringArray(R.array.array_other_bank).indexOf(method))
        // Card and Connect IPS pass no bank, so only the e-Banking and Mobile Banking calls
        // deliver a bank choice; the routingKey is EBanking in both cases.
        if (bankId != null) {
            // What the bank list screen answers when the user picks the bank.
            fragment.onActivityResult(103, Activity.RESULT_OK, Intent().putExtra("bankName", bankId)
                .putExtra("bankId", bankId).putExtra("bankUrl", "").putExtra("routingKey", "EBanking"))
        }
        banks.findViewById<View>(R.id.addmoneyButton)!!.performClick()
        // The PIN is USER_1's, which matches every caller of this helper, since all of them sign
        // in as USER_1.
        TestSdk.enterPin(TestSdk.USER_1_PIN)
    }

    @Test
    fun addsMoneyByCard() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        payByOtherMethod(enterAmount(openAddMoney(landing), "80"), "Card")

        val card = TestSdk.started(CardPaymentActivity::class.java)
        // parameters() is the form that the card fragment built; payOnPage submits it with the
        // "pay" action to the card base URL and returns the page it lands on.
        val page = card.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().single()
        val web = card.findViewById<WebView>(R.id.eBanking_webView)!!
        val landed = BankTestSupport.payOnPage(server, BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_CARD, page.parameters(), "pay")
        // The balance is asserted right after this call with no idle wait, so the credit must be
        // done by the time onPageFinished returns.
        shadowOf(web).webViewClient.onPageFinished(web, landed)

        assertEquals(before + BigDecimal("80.00"), TestSdk.balance(TestSdk.USER_1))
        // Called only to require the status screen; its result is unused.
        TestSdk.started(TransactionstatusActivity::class.java)
    }

    /** An amount that a Float cannot hold exactly is charged and added to the unit. */
    @Test
    fun addsALargeAmountByCardExactly() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        // 16777217 is 2^24 + 1, the first integer a Float cannot hold exactly; it rounds to
        // 16777216, so any Float rounding on the way would leave the assert below off by 1.00.
        payByOtherMethod(enterAmount(openAddMoney(landing), "16777217"), "Card")

        val card = TestSdk.started(CardPaymentActivity::class.java)
        val page = card.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().single()
        val web = card.findViewById<WebView>(R.id.eBanking_webView)!!
        val landed = BankTestSupport.payOnPage(server, BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_CARD, page.parameters(), "pay")
        shadowOf(web).webViewClient.onPageFinished(web, landed)

        assertEquals(before + BigDecimal("16777217.00"), TestSdk.balance(TestSdk.USER_1))
    }

    /** A two-digit amount is valid: typing it enables Next. */
    @Test
    fun aTwoDigitAmountEnablesNext() {
        val screen = openAddMoney(TestSdk.signIn(TestSdk.USER_1))
        // Only setText happens here, so Next must become enabled from the amount field's own
        // reaction to typing.
        screen.findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)!!.inputBox.setText("50")

        assertTrue(screen.findViewById<View>(R.id.addMoneynextButton)!!.isEnabled)
    }

    /** Pays on the page that the web screen loaded and lands on the merchant's return page, as a browser would. */
    private fun payInWebView(web: WebView, server: StubServer) {
        // lastLoadedUrl is the page the gateway activity loaded itself; the null form means the
        // page is paid with no extra parameters, unlike the card flow.
        val landed = BankTestSupport.payOnPage(server, shadowOf(web).lastLoadedUrl, null, "pay")
        shadowOf(web).webViewClient.onPageFinished(web, landed)
    }

    @Test
    fun addsMoneyThroughEBankingAndMobileBanking() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        payByOtherMethod(enterAmount(openAddMoney(landing), "60"), "e-Banking", "NICENPKA")
        payInWebView(TestSdk.started(EBankingActivity::class.java).findViewById(R.id.eBanking_webView)!!, server)
        // Waiting for the exact rise of 60.00 rather than any change lets the second payment start
        // from a settled balance.
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_1) == before + BigDecimal("60.00") }

        payByOtherMethod(enterAmount(openAddMoney(landing), "40"), "Mobile Banking", "NICENPKA")
        payInWebView(TestSdk.started(MobileBankingActivity::class.java).findViewById(R.id.eBanking_webView)!!, server)
        // The target is before + 100.00 (60 + 40); a doubled or lost credit never reaches it, and
        // the wait fails.
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_1) == before + BigDecimal("100.00") }
    }

    /** The gateway's page takes the payment only when the form that the app posts is signed with the merchant's key. */
    @Test
    @Config(shadows = [PostingWebView::class])
    fun addsMoneyThroughConnectIps() {
        // With PostingWebView shadowing WebView through the @Config above, the form the app posts
        // is captured, so it can be replayed to the gateway.
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        payByOtherMethod(enterAmount(openAddMoney(landing), "25"), "Connect IPS")

        val gateway = TestSdk.started(ConnectIPSActivity::class.java)
        val web = gateway.findViewById<WebView>(R.id.webView)!!
        val posted = Shadow.extract<PostingWebView>(web)
        // postedUrl!! fails the test if the activity never posted a form.
        val landed = BankTestSupport.payOnPage(server, posted.postedUrl!!, posted.postedForm, "pay")
        shadowOf(web).webViewClient.onPageFinished(web, landed)
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_1) != before }

        assertEquals(before + BigDecimal("25.00"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun addsMoneyThroughNpsForAnotherBanksEBanking() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        // With GLBBNPKA as the bank, e-Banking goes through NPSPeocessIDActivity, while with
        // NICENPKA above it opens EBankingActivity.
        payByOtherMethod(enterAmount(openAddMoney(landing), "35"), "e-Banking", "GLBBNPKA")

        val gateway = TestSdk.started(NPSPeocessIDActivity::class.java)
        val web = gateway.findViewById<WebView>(R.id.eBanking_webView)!!
        // The NPS payment is keyed by the npsProcessIdMerchantTxnId held on the SDK object at this
        // point, sent as a MerchantTxnId form string.
        val landed = BankTestSupport.payOnPage(server, BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_NPS,
            "MerchantTxnId=" + BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantTxnId, "pay")
        shadowOf(web).webViewClient.onPageFinished(web, landed)

        assertEquals(before + BigDecimal("35.00"), TestSdk.balance(TestSdk.USER_1))
        TestSdk.started(TransactionstatusActivity::class.java)
    }

    /** The resume after the connectIPS page names the payment by its own reference. */
    @Test
    @Config(shadows = [PostingWebView::class])
    fun aConnectIpsResumeCarriesThePaymentsOwnReference() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        // Counting the requests seen so far lets drop(asked) look only at the requests this test
        // caused.
        val asked = server.received().size
        payByOtherMethod(enterAmount(openAddMoney(landing), "30"), "Connect IPS")

        val gateway = TestSdk.started(ConnectIPSActivity::class.java)
        val web = gateway.findViewById<WebView>(R.id.webView)!!
        val posted = Shadow.extract<PostingWebView>(web)
        val landed = BankTestSupport.payOnPage(server, posted.postedUrl!!, posted.postedForm, "pay")
        shadowOf(web).webViewClient.onPageFinished(web, landed)
        // The resume request goes out after the landing page, so the test waits for one; single()
        // below then also fails if two were sent.
        TestSdk.idleUntil { server.received().drop(asked).any { it.path().endsWith("order/resume") } }

        val resume = server.received().drop(asked).single { it.path().endsWith("order/resume") }
        // The resume body's referenceNumber must equal the serviceRequestId from the router's
        // stored responses; the !! fails if none was stored.
        assertEquals(BanktowalletRouter.banktowalletResponses!!.serviceRequestId, resume.text("/paymentDetails/referenceNumber"))
    }

    /** Leaving the NPS page without paying ends on the failure screen and adds nothing. */
    @Test
    fun leavingTheNpsPageUnpaidShowsTheFailure() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val before = TestSdk.balance(TestSdk.USER_1)
        payByOtherMethod(enterAmount(openAddMoney(landing), "35"), "e-Banking", "GLBBNPKA")

        // Backing out before any page finishes must still reach the status screen with the failure
        // message.
        TestSdk.started(NPSPeocessIDActivity::class.java).onBackPressed()

        val status = TestSdk.started(TransactionstatusActivity::class.java)
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.add_money_transaction_failed_message)))
        assertEquals(before, TestSdk.balance(TestSdk.USER_1))
    }

    /** When NPS can't be reached for a process id, the failure screen says so instead of an empty page. */
    @Test
    fun aFailedNpsProcessIdShowsTheFailure() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val banks = enterAmount(openAddMoney(landing), "35")
        // The endpoint is changed after the amount screen and before e-Banking is chosen, so only
        // the process-id request goes to the unreachable address.
        GetBankToWalletEndpointConstants.NPS_BANKLIST_PROSSESID_SERVICE_ENDPOINT = "http://127.0.0.1:1/"
        payByOtherMethod(banks, "e-Banking", "GLBBNPKA")
        // No page is paid here; the failed request alone must lead on to the status screen.
        TestSdk.started(NPSPeocessIDActivity::class.java)

        val status = TestSdk.started(TransactionstatusActivity::class.java)
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.add_money_transaction_failed_message)))
    }

    @Test
    fun aCancelledCardPaymentAddsNothing() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val before = TestSdk.balance(TestSdk.USER_1)
        payByOtherMethod(enterAmount(openAddMoney(landing), "45"), "Card")

        val card = TestSdk.started(CardPaymentActivity::class.java)
        val page = card.supportFragmentManager.fragments.filterIsInstance<CardPaymentFragment>().single()
        val web = card.findViewById<WebView>(R.id.eBanking_webView)!!
        // The same card form is submitted with the cancel action, so the balance must stay at its
        // starting value.
        val landed = BankTestSupport.payOnPage(server, BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_CARD, page.parameters(), "cancel")
        shadowOf(web).webViewClient.onPageFinished(web, landed)

        val status = TestSdk.started(TransactionstatusActivity::class.java)
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.add_money_transaction_failed_message)))
        assertEquals(before, TestSdk.balance(TestSdk.USER_1))
    }
}
