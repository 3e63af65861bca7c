/*
 * Robolectric tests of paying a TV bill. The first test goes end to end through
 * BillPayTestSupport: the bill-pay home, the TV provider list, the input screen and the details
 * screen. It then checks the wallet balance and the stub server's record of the payment. The
 * second test calls the SDK's view model directly with a server error and checks what reaches the
 * validator callback.
 */
package com.evdelia.tvrechargefma

import com.evdelia.billpayfmacore.BillPayTestSupport
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.recharge.TvRechargeOperatorsValidatorCallback
import com.evdelia.tvrecharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrechargefma.chooseTVBiller.ChooseBillerActivity
import com.evdelia.tvrechargefma.tvBillPayDetails.TVBillPayDetailsActivity
import com.evdelia.tvrechargefma.tvBillPayInput.TVBillPayInputActivity
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Paying a TV bill from the bill-pay home: the provider, the subscriber id, then the amount from the wallet. */
@RunWith(RobolectricTestRunner::class)
class TvBillTest {

    @Test
    fun theAmountGoesToTheChosenProvider() {
        // openHome returns the signed-in user's number together with the bill-pay home screen.
        val (msisdn, home) = BillPayTestSupport.openHome()
        BillPayTestSupport.chooseProvider(home, com.evdelia.billpayfmacore.R.id.billtvLayout, ChooseBillerActivity::class.java, "Nepal Telecom IPTV")

        // This pays 450 to subscriber IPTV-4410; the balance check uses the returned total, not
        // the 450 typed in.
        val total = BillPayTestSupport.payAccount(TVBillPayInputActivity::class.java, TVBillPayDetailsActivity::class.java, "maya.tv", "IPTV-4410", "450")

        // In this check the user's balance before paying is 5000.00.
        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // The first transaction listed for that account must come from the user and carry the
        // subscriber id under consumerId.
        val paid = TestSdk.server().state().transactionsOf("9876767623")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("IPTV-4410", paid.details["consumerId"])
    }

    @Test
    fun aRefusedAccountCheckHandsItsMessageToTheFailureCallback() {
        val sdk = TvRechargeSDK()
        // Only the failure callback sets this, so it stays null if success or error is called
        // instead.
        var failure: TVValidaterResponse? = null
        sdk.operatorsValidatorCallBack = object : TvRechargeOperatorsValidatorCallback {
            override fun onOperatorsValidatorSuccess(operatorResponse: TVValidaterResponse) {}
            override fun onOperatorsValidatorError(throwable: Throwable) {}
            override fun onOperatorsValidatorFailure(operatorResponse: TVValidaterResponse) { failure = operatorResponse }
        }
        val refused = MobiquityErrorCodeDAO().apply { code = "ACCOUNT_NOT_FOUND"; message = "No account has this user name" }

        // The error holds a single refused check, wrapped in a ResponseError the same way a server
        // reply would be.
        sdk.getFetchBankListViewModel().handleTVOperatorsFailure(
            PlatformResponseExceptionHandler.ResponseError(MobiquityErrorCodeDAOList(listOf(refused))))

        // The failure callback gets that one error's code and message; failure!! fails the test if
        // the callback never ran.
        assertEquals("ACCOUNT_NOT_FOUND", failure!!.code)
        assertEquals("No account has this user name", failure!!.message)
    }
}
