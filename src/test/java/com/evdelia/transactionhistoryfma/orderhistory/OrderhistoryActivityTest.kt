/*
 * Checks the landing's Transactions tab against transfers the test writes straight into the server
 * state after sign-in. The open helper selects the tab in the bottom navigation, waits for its
 * views, and optionally switches to the orders tab. It returns the list that both tabs share. Each
 * case waits for the list to fill, picks a row by its texts, opens it, and reads the details
 * screen that gets started. The empty case checks the error layout text of each tab in turn.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.orderdetails.OrderdetailsActivity
import com.evdelia.transactionhistoryfma.wallethistorydetail.WallethistorydetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The landing's Transactions tab and its two tabs: the wallet's payments with a payment's details, the orders with an order's details, and each one's empty view. */
@RunWith(RobolectricTestRunner::class)
class OrderhistoryActivityTest {

    /** Opens the landing's Transactions tab, on its wallet tab or its orders tab; returns the tab's list. */
    private fun open(landing: LandingActivity, orders: Boolean): RecyclerView {
        // Selecting the menu item's id switches the landing to its Transactions page.
        landing.requireViewById<HomeFabBottomNavigationView>(com.evdelia.mobiquityconsumer.R.id.navigationView).selectedItemId =
            com.evdelia.mobiquityconsumer.R.id.homeNavigationTransaction
        // The page's views are attached later than the selection, so the looper runs until the
        // orders tab view exists.
        TestSdk.idleUntil { landing.findViewById<View>(R.id.transaction_tab_myorders) != null }
        if (orders) landing.requireViewById<View>(R.id.transaction_tab_myorders).performClick()
        // The same list id serves both tabs, so the caller gets the list for whichever tab is now
        // selected.
        return landing.requireViewById(R.id.orderhistoryRecycleview)
    }

    @Test
    fun aPaymentOfTheWalletTabOpensItsDetails() {
        val msisdn = "7710000021"
        val landing = TestSdk.signIn(msisdn)
        val state = TestSdk.server().state()
        // A cash-in of 300 gives the user money before the 42.50 payment to the second seeded
        // user, whose fee is 0.50.
        state.transfer("CASHIN", null, null, msisdn, null, BigDecimal("300"), null)
        // The server's record of this payment supplies the transaction id that the row and the
        // details must show.
        val paid = state.transfer("P2P", msisdn, null, TestSdk.USER_2, null, BigDecimal("42.50"), BigDecimal("0.50"))
        val list = open(landing, false)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = TestSdk.rows(list).first { TestSdk.texts(it).contains(paid.transactionId) }
        // An outgoing payment shows its amount with a leading minus, such as -42.50. On failure
        // the row's texts are printed.
        assertTrue(TestSdk.texts(row).toString(), TestSdk.texts(row).any { it.contains("42.50") && it.startsWith("-") })

        // A tap in the middle of the row.
        val now = SystemClock.uptimeMillis()
        // A real touch down and up at the row's centre, 50 ms apart, is sent instead of
        // performClick.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.width / 2f, row.height / 2f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.width / 2f, row.height / 2f, 0))
        // The tap stores the selected payment in the router before the details screen starts, so
        // the test waits until the stored id matches.
        TestSdk.idleUntil { TransactionhistoryRouter.wallethistoryDetailSelected?.transactionId == paid.transactionId }
        val details = TestSdk.started(WallethistorydetailActivity::class.java)
        val shown = TestSdk.texts(details.window.decorView)
        // The details show the transaction id at the end of a text.
        assertTrue(shown.toString(), shown.any { it.endsWith(paid.transactionId) })
        // Spaces are removed before matching, so an amount shown with a space inside still matches
        // 42.50.
        assertTrue(shown.toString(), shown.any { it.replace(" ", "").contains("42.50") })
    }

    @Test
    fun aUserWithNoneSeesTheEmptyViewOfEachTab() {
        val landing = TestSdk.signIn("7710000023")
        // The wallet tab's empty view, then the orders tab's, whose title differs from it.
        for ((orders, text) in listOf(false to R.string.transactionhistory_response_emptydescription, true to R.string.transactionhistory_response_emptytitle)) {
            open(landing, orders)
            // The text is read from the landing's error layout, and the string is resolved through
            // the landing's resources.
            TestSdk.idleUntil { TestSdk.texts(landing.requireViewById(R.id.orderfilter_error_layout)).contains(landing.getString(text)) }
        }
    }

    @Test
    fun anOrderOfTheOrdersTabOpensItsDetails() {
        val msisdn = "7710000022"
        val landing = TestSdk.signIn(msisdn)
        val state = TestSdk.server().state()
        // Only the recharge of 50 is chosen below; the incoming 75 and the outgoing 5 are added as
        // other history.
        state.transfer("BANKTOWALLET", null, null, msisdn, null, BigDecimal("75"), BigDecimal.ZERO)
        state.transfer("P2P", msisdn, null, TestSdk.USER_2, null, BigDecimal("5"), BigDecimal.ZERO)
        // A recharge of another number, kept as the server's recharge keeps it.
        val order = state.transfer("RC", msisdn, null, null, null, BigDecimal("50"), BigDecimal.ZERO)
        // The recharged number is put into the details map after the transfer, where the details
        // screen reads it from.
        order.details["rechargedNumber"] = "9841234567"
        val list = open(landing, true)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Only rows with a completed-order title count as orders, and exactly two of them are
        // expected.
        val rows = TestSdk.rows(list).filter { it.findViewById<View>(R.id.ordercompletedTitle) != null }
        assertEquals(2, rows.size)

        // Only the recharge shows 50.00: neither 75.00 nor 5.00 contains that text.
        rows.single { TestSdk.texts(it).any { text -> text.contains("50.00") } }.performClick()
        val details = TestSdk.started(OrderdetailsActivity::class.java)
        val shown = TestSdk.texts(details.window.decorView)
        // The details show the order number as "OR" followed by the transaction id minus its first
        // two characters.
        assertTrue(shown.toString(), shown.any { it.contains("OR" + order.transactionId.substring(2)) })
        // The recipient shown on the details is the number stored on the recharge above.
        assertEquals("9841234567", details.requireViewById<TextView>(R.id.orderdetailsToValue).text.toString())
    }
}
