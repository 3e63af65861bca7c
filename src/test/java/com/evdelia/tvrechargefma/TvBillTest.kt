package com.evdelia.tvrechargefma

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.billpayfmacore.BillPayTestSupport
import com.evdelia.tvrechargefma.chooseTVBiller.ChooseBillerActivity
import com.evdelia.tvrechargefma.tvBillPayDetails.TVBillPayDetailsActivity
import com.evdelia.tvrechargefma.tvBillPayInput.TVBillPayInputActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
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
        val (msisdn, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(com.evdelia.billpayfmacore.R.id.billtvLayout)!!.performClick()
        val providers = PartFTestSupport.started(ChooseBillerActivity::class.java)
        val list = providers.findViewById<RecyclerView>(R.id.recyclerView)!!
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { PartFTestSupport.texts(it).contains("Nepal Telecom IPTV") }
            .findViewById<TextView>(R.id.textViewName)!!.performClick()

        val input = PartFTestSupport.started(TVBillPayInputActivity::class.java)
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerWEdittext).inputBox.setText("maya.tv")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputWNextButton).performClick()

        val details = PartFTestSupport.started(TVBillPayDetailsActivity::class.java)
        BillPayTestSupport.view<EdittextFloatingLabels>(details, R.id.MobileEdittext).inputBox.setText("IPTV-4410")
        BillPayTestSupport.view<EdittextAmountMultiCurrency>(details, R.id.addMoneyamountedittext).inputBox.setText("450")
        BillPayTestSupport.view<RoundButton>(details, R.id.inputWNextButton).performClick()
        PartFTestSupport.confirmWithPin()
        PartFTestSupport.started(TransactionstatusActivity::class.java)

        assertEquals(BigDecimal("4550.00"), PartFTestSupport.balance(msisdn))
        val paid = TestSdk.server().state().transactionsOf("9876767623")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("IPTV-4410", paid.details["consumerId"])
    }
}
