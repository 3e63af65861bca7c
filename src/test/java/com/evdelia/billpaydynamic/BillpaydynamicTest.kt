package com.evdelia.billpaydynamic

import android.widget.TextView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicActivity
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicEdittext
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicsearchActivity
import com.evdelia.billpaydynamic.billpaydynamicdetail.BillpaydynamicdetailActivity
import com.evdelia.billpaydynamic.billpaydynamicdetail.model.BillpayFormEdittextFloatingLabels
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** A bill of the dynamic form: from the bill-pay home's Electricity tile, the biller and the fields it asks for, then the amount with its fee. */
@RunWith(RobolectricTestRunner::class)
class BillpaydynamicTest {

    @Test
    fun theBillAndItsFeeAreTakenFromTheWallet() {
        val msisdn = BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Electricity")

        // The form opens the biller list at once; the chosen biller's fields follow it.
        val controller = Robolectric.buildActivity(BillpaydynamicActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val billers = TestSdk.started(BillpaydynamicsearchActivity::class.java)
        BillTestSupport.row(billers.findViewById(R.id.recyclerView)!!, "Butwal Power Company")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        controller.pause().resume()
        val fields = BillTestSupport.findAll(controller.get().window.decorView, BillpayFormEdittextFloatingLabels::class.java)
        assertEquals(listOf("Butwal Power Company", ""), fields.map { it.inputBox.text.toString() })
        fields[1].inputBox.setText("5550123")
        FormBuilder.getSubmitButtonInstance()!!.performClick()

        val details = TestSdk.started(BillpaydynamicdetailActivity::class.java)
        BillTestSupport.find(details.window.decorView, BillpaydynamicEdittext::class.java)!!.inputBox.setText("800")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // 800.00 and the 1% fee of 8.00, to the account that the form asked for
        assertEquals(BigDecimal("4192.00"), TestSdk.balance(msisdn))
        assertEquals("5550123", TestSdk.server().state().transactionsOf(msisdn)[0].details["biller"])
    }
}
