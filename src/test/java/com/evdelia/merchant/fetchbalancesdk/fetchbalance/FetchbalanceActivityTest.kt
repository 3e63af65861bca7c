/*
 * Enters a mobile number on the merchant balance screen and captures the SDK's callback: the
 * success answer for a known customer, the failure answer for an unknown number.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import android.view.View
import android.widget.EditText
import com.evdelia.merchant.fetchbalancesdk.FetchbalanceSDK
import com.evdelia.merchant.fetchbalancesdk.R
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The merchant's balance enquiry for a customer's mobile number. */
@RunWith(RobolectricTestRunner::class)
class FetchbalanceActivityTest {

    private var answer: FetchbalanceResponse? = null
    private var refused: FetchbalanceResponse? = null

    private fun enquire(msisdn: String) {
        // The callback is set before init so that the screen's call reports into answer or
        // refused; the wait ends on whichever arrives first.
        FetchbalanceSDK.setFetchbalanceFlowCallback(object : FetchbalanceFlowCallBack {
            override fun onApiCalled() {}
            override fun onApiSuccess(fetchbalanceResponse: FetchbalanceResponse) { answer = fetchbalanceResponse }
            override fun onApiFailed(fetchbalanceResponse: FetchbalanceResponse) { refused = fetchbalanceResponse }
        })
        FetchbalanceSDK.init(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(FetchbalanceActivity::class.java)
        screen.requireViewById<EditText>(R.id.mobile_number_edittext).setText(msisdn)
        screen.requireViewById<View>(R.id.button_fetchbalance).performClick()
        TestSdk.idleUntil { answer != null || refused != null }
    }

    @Test
    fun theCustomersMainWalletBalanceIsReported() {
        TestSdk.signIn("7710000061")
        // A cash-in of 64.25 puts money in the wallet, and the enquiry is expected to report that
        // figure.
        TestSdk.server().state().transfer("CASHIN", null, null, "7710000061", null, BigDecimal("64.25"), null)
        enquire("7710000061")
        assertEquals("64.25", answer!!.getBALANCE())
    }

    @Test
    fun anUnknownNumberIsRefused() {
        // setUp alone, with no user signed in, and a number the server has no account for; the
        // refusal's status is expected to be 00068.
        TestSdk.setUp()
        enquire("7799999998")
        assertEquals("00068", refused!!.getTXNSTATUS())
    }
}
