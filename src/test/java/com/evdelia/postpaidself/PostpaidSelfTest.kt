package com.evdelia.postpaidself

import android.widget.TextView
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.postpaidself.postpaidself.PostpaidselfActivity
import com.evdelia.postpaidself.postpaidself.PostpaidselfEdittext
import com.evdelia.postpaidself.postpaidself.PostpaidselfsearchActivity
import com.evdelia.postpaidself.postpaidselfdetail.PostpaidselfdetailActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * A postpaid bill of the user's own number, from its screen: the operator, then the amount with its
 * fee. No screen of the app starts this one, so the test hands it the billers that the bill-pay
 * home fetched and keeps, as the app hands them to the postpaid screen of another number.
 */
@RunWith(RobolectricTestRunner::class)
class PostpaidSelfTest {

    @Test
    fun theBillAndItsFeeAreTakenFromTheWallet() {
        val msisdn = PartFTestSupport.signInNewUser()
        PartFTestSupport.openBillpayHome()
        TestSdk.idleUntil { AppSharedPreference.getString(AppSharedPreference.Key.BILLPAY_JSON_STRING).isNotEmpty() }
        PostpaidselfRouter.initDependency(PostpaidselfDependency().apply {
            userMobileNumber = msisdn
            showClass = LandingActivity::class.java
            billerCode = "1"
            billerResponse = Gson().fromJson(AppSharedPreference.getString(AppSharedPreference.Key.BILLPAY_JSON_STRING), BillerResponse::class.java)
        })
        PostpaidselfRouter.startBillpaymentActivity()

        val controller = Robolectric.buildActivity(PostpaidselfActivity::class.java, PartFTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = PartFTestSupport.started(PostpaidselfsearchActivity::class.java)
        TestSdk.idleUntil { PostpaidselfRouter.dependency.imageMap.isNotEmpty() }
        PartFTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        controller.pause().resume()
        val confirm = screen.findViewById<RoundButton>(R.id.setConfirmButton)!!
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        val details = PartFTestSupport.started(PostpaidselfdetailActivity::class.java)
        PartFTestSupport.find(details.window.decorView, PostpaidselfEdittext::class.java)!!.inputBox.setText("600")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        PartFTestSupport.confirmWithPin()
        PartFTestSupport.started(TransactionstatusActivity::class.java)

        // 600.00 and the 1% fee of 6.00
        assertEquals(BigDecimal("4394.00"), PartFTestSupport.balance(msisdn))
        assertEquals("ta07", TestSdk.server().state().transactionsOf(msisdn)[0].details["biller"])
    }
}
