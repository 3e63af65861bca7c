/*
 * Robolectric tests of a wallet's statement screen, run against TestSdk's stub server.
 * openStatement gives a new user one cash-in and six outgoing payments, then walks from the
 * landing's Wallets tab into the statement. Each test waits with idleUntil for a list's adapter to
 * fill before it reads rows. The view-all screen's date filter is driven through the filter
 * helper, which hands the date picker's result straight to the filter dialog instead of working
 * the picker.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.transactiondetails.Transactiondetailsactivity
import com.evdelia.transactionhistoryfma.transactionstatements.TransactionstatementsActivity
import com.evdelia.transactionhistoryfma.transactionstatements.TransactionstatementsFragment
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A wallet's statement: its latest entries, the whole list behind "view all", and the date filter. */
@RunWith(RobolectricTestRunner::class)
class WalletStatementTest {

    /** Logs a new user in with a cash-in and six payments, and opens the main wallet's statement from the Wallets tab. */
    private fun openStatement(msisdn: String): FragmentActivity {
        val landing = TestSdk.signIn(msisdn)
        val state = TestSdk.server().state()
        // The cash-in has no sender and credits the user 500, which covers the six payments (10 to
        // 15, 75 in all).
        state.transfer("CASHIN", null, null, msisdn, null, BigDecimal("500"), null)
        // The counter runs from 0 to 5, so the payments to USER_2 are 10, 11, 12, 13, 14 and 15,
        // and the last and newest is 15.
        repeat(6) { state.transfer("P2P", msisdn, null, TestSdk.USER_2, null, BigDecimal(10 + it), BigDecimal.ZERO) }
        return WalletTestSupport.openStatement(landing)
    }

    @Test
    fun theStatementShowsTheLatestEntriesAndViewAllShowsEveryOne() {
        val statement = openStatement("7710000011")
        val list = statement.requireViewById<RecyclerView>(R.id.transactionhistoryRecycleview)
        // Rows are read only after the adapter reports at least one item, so an early, empty
        // adapter is never read.
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = WalletTestSupport.rows(list)
        // Seven entries exist, but the statement is expected to show only five of them.
        assertEquals(5, rows.size)
        // The top row is the newest payment, 15, shown with a minus sign because the money went
        // out.
        assertTrue(rows[0], rows[0].contains("P2P/" + TestSdk.USER_2) && rows[0].contains("- 15.00"))
        // A row opens the payment's details.
        TestSdk.rows(list)[0].requireViewById<View>(R.id.orderHistoryWalletButton).performClick()
        // The details screen is read as the texts of its whole window.
        val details = TestSdk.texts(TestSdk.started(Transactiondetailsactivity::class.java).window.decorView)
        // The details must name the payee and have a text ending in 15.00, so they match the
        // tapped row.
        assertTrue(details.toString(), details.contains(TestSdk.USER_2) && details.any { it.endsWith("15.00") })

        statement.requireViewById<View>(R.id.walletStatementViewAllText).performClick()
        // View all starts a separate activity whose list is expected to hold all seven entries:
        // six payments and the cash-in.
        val all = TestSdk.started(TransactionstatementsActivity::class.java)
        val allList = all.requireViewById<RecyclerView>(R.id.transactionStatementRecycleView)
        TestSdk.idleUntil { (allList.adapter?.itemCount ?: 0) == 7 }
        // The cash-in is the oldest entry, so it is expected last.
        assertTrue(WalletTestSupport.rows(allList).last().contains("CASHIN/"))
    }

    @Test
    fun aLargeAmountWithCentsIsShownToTheCent() {
        val msisdn = "7710000013"
        val landing = TestSdk.signIn(msisdn)
        // The user is new and has only this cash-in, so the statement has exactly one row.
        TestSdk.server().state().transfer("CASHIN", null, null, msisdn, null, BigDecimal("456789.13"), null)
        val list = WalletTestSupport.openStatement(landing).requireViewById<RecyclerView>(R.id.transactionhistoryRecycleview)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = WalletTestSupport.rows(list).single()
        // Both the cents and a thousands separator are kept: 456789.13 is shown as + 456,789.13.
        assertTrue(row, row.contains("+ 456,789.13"))
        // The row's details show the amount and the balance after it.
        TestSdk.rows(list)[0].requireViewById<View>(R.id.orderHistoryWalletButton).performClick()
        val details = TestSdk.started(Transactiondetailsactivity::class.java)
        assertTrue(details.requireViewById<TextView>(R.id.amountValue).text.endsWith("456,789.13"))
        // The balance after the entry equals the amount, so the test expects the new user to start
        // from nothing.
        assertTrue(details.requireViewById<TextView>(R.id.transactiondetailsWalletBalance).text.endsWith("456,789.13"))
    }

    @Test
    fun theDateFilterAsksTheServerForThatRangeOnly() {
        // A number not used by the other tests gives this test a user and entries of its own.
        openStatement("7710000012").requireViewById<View>(R.id.walletStatementViewAllText).performClick()
        val all = TestSdk.started(TransactionstatementsActivity::class.java)
        val allList = all.requireViewById<RecyclerView>(R.id.transactionStatementRecycleView)
        // All seven rows are present first, so the change that follows comes from the filter
        // alone.
        TestSdk.idleUntil { (allList.adapter?.itemCount ?: 0) == 7 }

        // The range ends long before the entries were made, so the error layout takes the list's
        // place.
        filter(all, "01 Jan 2020", "31 Jan 2020")
        TestSdk.idleUntil { all.requireViewById<View>(R.id.transactionfilter_error_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, allList.visibility)
        val shown = TestSdk.texts(all.requireViewById(R.id.transactionfilter_error_layout))
        assertTrue(shown.toString(), shown.contains(all.getString(R.string.transactionhistory_filter_emptytitle)))

        // The entries were made during this test, so a range of today alone is expected to bring
        // back all seven; the pattern matches the one used for the January dates.
        val today = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
        filter(all, today, today)
        TestSdk.idleUntil { allList.visibility == View.VISIBLE && allList.adapter!!.itemCount == 7 }
    }

    /** Opens the filter, takes the date picker's answer and applies it. */
    private fun filter(activity: FragmentActivity, from: String, to: String) {
        // Clicking the filter text adds the filter dialog to the statements fragment's child
        // fragment manager.
        activity.requireViewById<View>(R.id.walletStatementFilterText).performClick()
        val statements = activity.supportFragmentManager.fragments.filterIsInstance<TransactionstatementsFragment>().single()
        // The pending add runs now, so the dialog can be found by its tag on the next line.
        statements.childFragmentManager.executePendingTransactions()
        val dialog = statements.childFragmentManager.findFragmentByTag("TransactionhistoryFilter") as TransactionhistoryFilter
        // The dialog gets the dates the way the date picker returns them, as from_date and to_date
        // extras.
        dialog.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("from_date", from).putExtra("to_date", to))
        // The chosen range is applied only when the dialog's OK button is clicked.
        dialog.requireDialog().requireViewById<View>(R.id.transactionfilter_ok_button).performClick()
    }
}
