package com.evdelia.cashoutatmcore

import android.view.View
import android.widget.EditText
import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountActivity
import com.evdelia.managebankaccountrma.PartETestSupport
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Cash out at an ATM: amount, fee, confirmation and PIN; the wallet pays the amount and the ATM's fee. */
@RunWith(RobolectricTestRunner::class)
class CashoutatmamountActivityTest {

    @Test
    fun withdrawsCashAtAnAtm() {
        val server = PartETestSupport.signIn(TestSdk.USER_2)
        val before = PartETestSupport.balance(server, TestSdk.USER_2)
        CashoutatmcoreRouter.init(CashoutatmcoreDependency().apply {
            msisdn = TestSdk.USER_2
            idType = "mobileNumber"
            idTypeReceiver = "atmCode"
            atmCode = "ATM-0042"
            provider = "101"
            payid = "12"
            serviceCode = "ATMCASHOUT"
            requestedServiceCode = "ATMCASHOUT"
            getFeesType = "ATMCASHOUT"
            initiator = "withdrawer"
            language1 = "en"
        })
        CashoutatmcoreRouter.startActivity(RuntimeEnvironment.getApplication())
        val screen = PartETestSupport.started(CashoutatmamountActivity::class.java)
        screen.findViewById<EditText>(R.id.atmCashAmountEdittext)!!.setText("100")
        screen.findViewById<View>(R.id.atmCashNextButton)!!.performClick()
        TestSdk.idleUntil { CashoutatmcoreRouter.coutatmcoreDependency.serviceCharge > 0.0 }

        PartETestSupport.confirm()
        PartETestSupport.enterPin(TestSdk.USER_2_PIN)
        TestSdk.idleUntil { PartETestSupport.balance(server, TestSdk.USER_2) != before }

        assertEquals(before - BigDecimal("102.00"), PartETestSupport.balance(server, TestSdk.USER_2))
        PartETestSupport.started(TransactionstatusActivity::class.java)
    }
}
