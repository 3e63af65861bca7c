package com.evdelia.billpayfmacore

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity
import com.evdelia.billpayfmacore.chooseBillerOrCounter.BillPaymentChooseBillerActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.math.BigDecimal

/** Opening the bill-pay home as the app does, and choosing a biller or counter on the search screen. */
object BillPayTestSupport {

    /** Logs a new user in and opens bill pay as the home menu does (the app's router); returns the user's number and the home screen. */
    fun openHome(): Pair<String, BillPayHomeActivity> {
        val msisdn = BillTestSupport.newUser()
        AppRouter.openNdpcBillpay(TestSdk.signIn(msisdn))
        return msisdn to TestSdk.started(BillPayHomeActivity::class.java)
    }

    /**
     * Taps a choice field, which opens the search screen with its list, picks the row with the
     * name there and hands the choice back to the screen.
     */
    fun choose(screen: Activity, field: EditText, name: String) {
        // The field opens the search screen only once the server's list is in, so tap until it
        // does, passing over what was started before it (as TestSdk.started does).
        var request: ShadowActivity.IntentForResult? = null
        TestSdk.idleUntil {
            val now = SystemClock.uptimeMillis()
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            request = generateSequence { shadowOf(screen).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == BillPaymentChooseBillerActivity::class.java.name }
            request != null
        }
        val chosen = request!!
        // The application's list of started activities has it too.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BillPaymentChooseBillerActivity::class.java.name, chosen.intent.component!!.className)
        val search = Robolectric.buildActivity(BillPaymentChooseBillerActivity::class.java, chosen.intent).setup().get()
        val row = BillTestSupport.row(search.findViewById<RecyclerView>(R.id.recyclerView)!!, name)
        row.findViewById<TextView>(R.id.textViewName)!!.performClick()
        shadowOf(screen).receiveResult(chosen.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /**
     * Taps the home's tile, which opens the chooser screen of its providers, and taps the provider
     * with the name once the server's list is shown.
     */
    fun <T : Activity> chooseProvider(home: Activity, tile: Int, chooser: Class<T>, name: String) {
        home.findViewById<View>(tile)!!.performClick()
        val list = TestSdk.started(chooser).findViewById<RecyclerView>(R.id.recyclerView)!!
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        TestSdk.rows(list).first { TestSdk.texts(it).contains(name) }.findViewById<TextView>(R.id.textViewName)!!.performClick()
    }

    /**
     * Goes on from the chosen provider: the account on the input screen, then the number and the
     * amount on the details screen, confirmed with the PIN, up to the status screen; returns the
     * confirmation's total (pay).
     */
    fun <I : Activity, D : Activity> payAccount(input: Class<I>, details: Class<D>, account: String, number: String, amount: String): BigDecimal {
        val inputScreen = TestSdk.started(input)
        view<EdittextFloatingLabels>(inputScreen, R.id.ConsumerWEdittext).inputBox.setText(account)
        view<RoundButton>(inputScreen, R.id.inputWNextButton).performClick()
        val detailsScreen = TestSdk.started(details)
        view<EdittextFloatingLabels>(detailsScreen, R.id.MobileEdittext).inputBox.setText(number)
        view<EdittextAmountMultiCurrency>(detailsScreen, R.id.addMoneyamountedittext).inputBox.setText(amount)
        view<RoundButton>(detailsScreen, R.id.inputWNextButton).performClick()
        return pay()
    }

    /**
     * Reads the total on the confirmation screen that the flow opened (the amount and the service
     * charge that it shows), pays with the PIN up to the status screen and returns that total.
     */
    fun pay(): BigDecimal {
        val confirmation = TestSdk.started(TransactionconfirmationActivity::class.java)
        val shown = TestSdk.rows(view(confirmation, R.id.transactionconfirmation_layout)).flatMap { TestSdk.texts(it) }
        fun value(label: String) = BigDecimal(shown.zipWithNext().first { it.first == label }.second.filter { it.isDigit() || it == '.' })
        val total = value("Amount") + value("Service charge")
        view<View>(confirmation, R.id.transactionconfirmation_next_button).performClick()
        TestSdk.enterPin(BillTestSupport.PIN)
        TestSdk.started(TransactionstatusActivity::class.java)
        return total
    }

    fun <T : View> view(screen: Activity, id: Int): T = screen.findViewById<T>(id)!!
}
