/*
 * Exercises the pending-transactions screen against server state that the tests seed directly.
 * open builds the usual situation: it funds a new payer with a cash-in of 100 and adds one pending
 * 20.00 person-to-person request from that payer to USER_2. It then opens the list through the
 * router and waits for rows. The state and request fields are set by open, or directly in the
 * paging test, and are read afterwards to check statuses and wallet balances on the server side.
 * Outcomes on screen are read from the latest toast.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.pendingtransactionfma.R
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The payer's pending transactions: the list (empty for a user with none), approval with the PIN, and rejection. */
@RunWith(RobolectricTestRunner::class)
class PendingtransactionActivityTest {

    /**
     * Server state captured by open; the tests read balances from it after the screen acts.
     */
    private lateinit var state: StubState
    /**
     * The pending request that open seeds. Its status is read after approval or rejection, so it
     * must be the same object the server updates.
     */
    private lateinit var request: StubState.Transaction

    /** A new user owes the second seeded user 20.00; logs in and opens the pending list as the home menu does (the app's router). */
    private fun open(msisdn: String): RecyclerView {
        val landing = TestSdk.signIn(msisdn)
        state = TestSdk.server().state()
        // A cash-in of 100 gives the payer enough to cover the 20.00 request, so approval can
        // succeed and leave 80.
        state.transfer("CASHIN", null, null, msisdn, null, BigDecimal("100"), null)
        // The payer is msisdn and the payee is USER_2, for 20.00 with a zero fee, so approval
        // moves exactly 20 from one wallet to the other.
        request = state.pending("P2P", msisdn, TestSdk.USER_2, BigDecimal("20.00"), BigDecimal.ZERO)
        AppRouter.openPendingTransctions(landing)
        val activity = TestSdk.started(PendingtransactionActivity::class.java)
        val list = activity.requireViewById<RecyclerView>(R.id.pendingTransactionRecycleview)
        // Waits until the adapter has at least one item, so that row() does not run on a list that
        // has not loaded yet.
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * single throws unless exactly one row carries an approve button, so each list must hold only
     * the seeded request.
     */
    private fun row(list: RecyclerView) = TestSdk.rows(list).single { it.findViewById<View>(R.id.approveButton) != null }

    @Test
    fun aUserWithNonePendingSeesTheEmptyView() {
        // Nothing is seeded for this number, so the list stays empty.
        AppRouter.openPendingTransctions(TestSdk.signIn("7710000044"))
        val activity = TestSdk.started(PendingtransactionActivity::class.java)
        val empty = activity.requireViewById<View>(R.id.pendingtransaction_error_layout)
        // The test passes once the empty layout shows the empty-state title; there is no separate
        // assertion.
        TestSdk.idleUntil { TestSdk.texts(empty).contains(activity.getString(R.string.transactionhistory_pendingresponse_emptytitle)) }
    }

    @Test
    fun anApprovedRequestIsPaidWithThePin() {
        val list = open("7710000041")
        // USER_2's starting balance is not set by this test, so it is read first and the check
        // below compares the change.
        val balanceBefore = state.user(TestSdk.USER_2)!!.normalWallet().balance
        row(list).requireViewById<View>(R.id.approveButton).performClick()
        // 1234 is the PIN that succeeds here; the wrong-PIN test uses 9999 against it.
        TestSdk.enterPin("1234")

        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(list.context.getString(R.string.pendingtransaction_approved_text), ShadowToast.getTextOfLatestToast())
        assertEquals("TS", request.status)
        // compareTo is used because BigDecimal.equals also compares scale, so 80 and 80.00 would
        // differ. Worked: 100 − 20 = 80.
        assertEquals(0, BigDecimal("80").compareTo(state.user("7710000041")!!.normalWallet().balance))
        assertEquals(0, balanceBefore.add(BigDecimal("20")).compareTo(state.user(TestSdk.USER_2)!!.normalWallet().balance))
        assertEquals(0, TestSdk.rows(list).count { it.findViewById<View>(R.id.approveButton) != null })
        // With the list empty, the screen offers nothing to approve or reject.
        assertTrue(TestSdk.texts(list.rootView).none { it == "Approve" || it == "Reject" })
    }

    @Test
    fun aRejectedRequestIsCancelledAfterConfirmation() {
        val list = open("7710000042")
        row(list).requireViewById<View>(R.id.rejectButton).performClick()
        // Reject first asks for confirmation, and only the dialog's OK button sends the rejection.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.custom_dialog_ok_buttonView).performClick()

        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(list.context.getString(R.string.pendingtransaction_rejected_text), ShadowToast.getTextOfLatestToast())
        assertEquals("TF", request.status)
        // Rejecting moves no money: the payer still has the whole 100 from the cash-in.
        assertEquals(0, BigDecimal("100").compareTo(state.user("7710000042")!!.normalWallet().balance))
    }

    @Test
    fun aWrongPinLeavesTheRequestPending() {
        val list = open("7710000043")
        row(list).requireViewById<View>(R.id.approveButton).performClick()
        // 9999 is not the 1234 that approves, so the server refuses it.
        TestSdk.enterPin("9999")

        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Unlike the other toasts, this text is compared as a literal rather than a string
        // resource.
        assertEquals("The PIN is wrong", ShadowToast.getTextOfLatestToast())
        // The status stays TI, so the failed attempt left the request unchanged.
        assertEquals("TI", request.status)
    }

    /** After the last page was reached, a pulled refresh lets scrolling load the next page again. */
    @Test
    fun theNextPageLoadsAgainAfterTheListIsRefreshed() {
        val msisdn = "7710000045"
        val landing = TestSdk.signIn(msisdn)
        state = TestSdk.server().state()
        state.transfer("CASHIN", null, null, msisdn, null, BigDecimal("100"), null)
        // Eleven requests of 1.00 make the list one longer than the first page, which holds 10, as
        // the waits below show.
        repeat(11) { state.pending("P2P", msisdn, TestSdk.USER_2, BigDecimal("1.00"), BigDecimal.ZERO) }
        AppRouter.openPendingTransctions(landing)
        val activity = TestSdk.started(PendingtransactionActivity::class.java)
        val list = activity.requireViewById<RecyclerView>(R.id.pendingTransactionRecycleview)
        // The fragment is taken from its container so the test can read its list and call
        // onRefresh directly.
        val screen = activity.supportFragmentManager
            .findFragmentById(R.id.framelayout_pendingTransaction_fragmentContainer) as PendingtransactionFragment
        // Counts the payment-list requests the server received with a given offset value. The
        // first page goes out with offset 1, and the request past the end goes out with offset 3.
        val pages = { offset: String -> TestSdk.server().received().count { it.path().endsWith("/payments") && it.query()["offset"] == offset } }
        // The user scrolls from the top to the end of a list taller than the screen.
        val scrollDown = {
            list.scrollToPosition(0)
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 600)
            list.scrollBy(0, 100000)
        }
        // The first page holds 10 of the 11 requests.
        TestSdk.idleUntil { screen.transationHistoryList.size == 10 }
        scrollDown()
        // Scrolling to the end asks for the next page, which brings in the eleventh request.
        TestSdk.idleUntil { screen.transationHistoryList.size == 11 }
        // One more page is asked for past the last one; the server has no more.
        scrollDown()
        // Exactly one request for offset 3 is expected; it comes back empty and ends paging.
        TestSdk.idleUntil { pages("3") == 1 }
        // Half a second of real time is idled through so that any late request settles. Only then
        // is the offset-1 count taken, so the refresh's own request can be told apart from earlier
        // ones.
        val quiet = System.nanoTime() + 500_000_000
        TestSdk.idleUntil { System.nanoTime() > quiet }

        val firstPages = pages("1")
        // Calling onRefresh as a pull would must request offset 1 again and reset the list to a
        // first page of 10.
        screen.onRefresh()
        TestSdk.idleUntil { pages("1") > firstPages }
        TestSdk.idleUntil { screen.transationHistoryList.size == 10 }
        // This scroll loads the second page only if the refresh cleared the end-of-list state set
        // by the empty third page.
        scrollDown()
        TestSdk.idleUntil { screen.transationHistoryList.size == 11 }
    }
}
