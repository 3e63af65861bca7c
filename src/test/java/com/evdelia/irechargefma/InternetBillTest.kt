package com.evdelia.irechargefma

import com.evdelia.billpayfmacore.BillPayTestSupport
import com.evdelia.irechargefma.chooseInternetBiller.ChooseBillerActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsActivity
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputActivity
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Paying an internet bill from the bill-pay home: the provider, the account, then the amount from the wallet. */
@RunWith(RobolectricTestRunner::class)
class InternetBillTest {

    @Test
    fun theAmountGoesToTheChosenProvider() {
        val (msisdn, home) = BillPayTestSupport.openHome()
        BillPayTestSupport.chooseProvider(home, com.evdelia.billpayfmacore.R.id.billinternetLayout, ChooseBillerActivity::class.java, "Nepal Telecom FTTH")

        BillPayTestSupport.payAccount(InternetBillPayInputActivity::class.java, InternetBillPayDetailsActivity::class.java, "maya.gurung", "01FT556677", "1200")

        assertEquals(BigDecimal("3800.00"), TestSdk.balance(msisdn))
        val paid = TestSdk.server().state().transactionsOf("9876767622")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("01FT556677", paid.details["consumerId"])
    }
}
