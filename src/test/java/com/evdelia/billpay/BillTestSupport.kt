package com.evdelia.billpay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaActivity
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityconsumer.billpay.BillpayRouter
import com.evdelia.testsupport.TestSdk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test support of the bill, recharge and savings-club screens: a user of its own for each test (the
 * stand-in server lives as long as the test JVM, and payments change balances), logged in through
 * the app's log-in (TestSdk.signIn), the activities a flow starts, and the views, rows and tiles of
 * its screens.
 */
object BillTestSupport {
    const val PIN = "1234"
    private val next = AtomicInteger(100)

    /** Registers a new user with 5000.00, one who has logged in on this device before; returns its number. */
    fun newUser(msisdn: String = "77009" + String.format("%05d", next.incrementAndGet())): String {
        TestSdk.server().state().addUser(msisdn, PIN, "Maya", "Gurung", BigDecimal("5000.00")).details["deviceBound"] = true
        return msisdn
    }

    /** Sets the SDKs up, registers a new user (newUser) and signs it in; returns its number. */
    fun signInNewUser(msisdn: String = "77009" + String.format("%05d", next.incrementAndGet())): String {
        TestSdk.signIn(newUser(msisdn))
        return msisdn
    }

    /**
     * Logs the user in from the app's start (TestSdk) and taps the landing's savings-club tile;
     * returns the club list that it opens.
     */
    fun openSavingsClub(msisdn: String): ClublistingfmaActivity {
        AppTestSupport.tapService(TestSdk.signIn(msisdn), "Savings club")
        return TestSdk.started(ClublistingfmaActivity::class.java)
    }

    /** Waits for the next activity that the flow starts and returns its intent. */
    fun nextStartedIntent(): Intent {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        TestSdk.idleUntil {
            started = application.nextStartedActivity
            // A permission request (the camera for scanning) is not a screen of the flow.
            if (started?.action == "android.content.pm.action.REQUEST_PERMISSIONS") started = null
            started != null
        }
        return started!!
    }

    /** Confirms on the confirmation screen that a flow opened and enters the PIN on the PIN screen. */
    fun confirmWithPin(pin: String = PIN) {
        TestSdk.confirm()
        TestSdk.enterPin(pin)
    }

    /** The views of the type in the view and its children. */
    fun <T : View> findAll(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The first view of the type in the view and its children. */
    fun <T : View> find(view: View, type: Class<T>): T? = findAll(view, type).firstOrNull()

    /** The row of the list that shows the text, once the list has it (the server's answer may come later). */
    fun row(list: RecyclerView, text: String): View {
        fun found() = TestSdk.rows(list).firstOrNull { TestSdk.texts(it).contains(text) }
        try {
            TestSdk.idleUntil { found() != null }
        } catch (e: AssertionError) {
            throw AssertionError("no $text in " + TestSdk.rows(list).map { TestSdk.texts(it) })
        }
        return found()!!
    }

    /**
     * Opens the bill-pay home of postpaid and dynamic bills through the app's BillpayRouter and
     * waits until its grid of bill categories, which the server's billers fill, is shown.
     */
    fun openBillpayHome(): Activity {
        BillpayRouter().setBillPayDependency(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val intent = nextStartedIntent()
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        TestSdk.idleUntil { requests("bill/billers").isNotEmpty() && findAll(home.window.decorView, RecyclerView::class.java).size > 1 }
        return home
    }

    /** Taps the bill-pay home's tile that shows the text. */
    fun tapTile(home: Activity, text: String) {
        val grid = findAll(home.window.decorView, RecyclerView::class.java).first { list -> TestSdk.rows(list).any { TestSdk.texts(it).contains(text) } }
        row(grid, text).findViewById<View>(com.evdelia.formbuildercore.R.id.todayCardView)!!.performClick()
    }

    /** The requests that reached the server at the path, oldest first. */
    fun requests(path: String) = TestSdk.server().received().filter { it.path().endsWith(path) }
}
