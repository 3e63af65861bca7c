/*
 * Drives the wallet statement's export sheet through Robolectric and checks what reached the
 * server or the disk. open() signs in, seeds two transfers into the server's state, walks from the
 * landing to the statements screen and opens the sheet from its toolbar menu. Each test then picks
 * the last month and a format, and either e-mails, downloads, or enters a bad address. The outcome
 * is read from the latest toast, from the user's statementsSent record on the server, or from the
 * newest CSV file in the activity's external cache directory.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.Manifest
import android.view.View
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.transactionhistoryfma.R as HistoryR
import com.evdelia.transactionhistoryfma.transactionstatements.TransactionstatementsActivity
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The statement export sheet that the wallet statement's menu opens: the chosen months sent by e-mail. */
@RunWith(RobolectricTestRunner::class)
class ExportDialogFragmentTest {

    /**
     * Logs the user in, opens the main wallet's statement from the Wallets tab, goes to the whole
     * statement and opens the export sheet from its menu.
     */
    private fun open(msisdn: String): ExportDialogFragment {
        val landing = TestSdk.signIn(msisdn)
        val state = TestSdk.server().state()
        // A cash-in of 80 followed by a P2P of 30 to USER_2 with zero fee gives the statement two
        // transactions: the e-mail test counts them, and the download test looks for the 30.00
        // debit row.
        state.transfer("CASHIN", null, null, msisdn, null, BigDecimal("80"), null)
        state.transfer("P2P", msisdn, null, TestSdk.USER_2, null, BigDecimal("30"), BigDecimal.ZERO)
        WalletTestSupport.openStatement(landing).requireViewById<View>(HistoryR.id.walletStatementViewAllText).performClick()
        // Tapping "view all" only starts the statements activity; TestSdk.started builds that
        // started activity so its views can be used.
        val statements = TestSdk.started(TransactionstatementsActivity::class.java)
        val toolbar = statements.requireViewById<CustomToolBar>(HistoryR.id.transactionStatementToolbar)
        // The menu item is passed to the toolbar's own click handler rather than tapped on screen.
        toolbar.onMenuItemClick(toolbar.toolbar.menu.findItem(HistoryR.id.menuAccountStatement))
        // Showing the sheet is a pending fragment transaction, so without this the fragment list
        // can still lack it; single() fails on zero or several sheets.
        statements.supportFragmentManager.executePendingTransactions()
        return statements.supportFragmentManager.fragments.filterIsInstance<ExportDialogFragment>().single()
    }

    @Test
    fun theLastMonthsStatementIsEmailedToTheGivenAddress() {
        // Each test signs in with its own number, so the server records read at the end belong to
        // that test's user.
        val msisdn = "7710000031"
        val export = open(msisdn)
        val view = export.requireView()
        view.requireViewById<View>(R.id.last_1_month).performClick()
        view.requireViewById<View>(R.id.select_excel).performClick()
        view.requireViewById<EdittextFloatingLabels>(R.id.email_address).inputBox.setText("dina@example.com")
        view.requireViewById<View>(R.id.send).performClick()

        // Sending completes asynchronously, so the test waits for any toast before comparing its
        // text.
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.statement_emailed), ShadowToast.getTextOfLatestToast())
        val sent = TestSdk.server().state().user(msisdn)!!.details["statementsSent"] as List<*>
        // The "Excel" choice is recorded as csv, and 2 is the cash-in plus the P2P seeded in
        // open().
        assertEquals(mapOf("email" to "dina@example.com", "format" to "csv", "transactions" to 2), sent.single())
    }

    @Test
    fun theDownloadedStatementIsWrittenAsACsvFileWithItsRows() {
        val export = open("7710000033")
        val view = export.requireView()
        // The download path runs with the write permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.requireViewById<View>(R.id.last_1_month).performClick()
        view.requireViewById<View>(R.id.select_excel).performClick()
        view.requireViewById<View>(R.id.download).performClick()
        view.requireViewById<View>(R.id.download_button).performClick()

        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.downloaded_file_toast), ShadowToast.getTextOfLatestToast())
        // Picks the newest .csv by modification time, so files left by earlier downloads are
        // ignored; each !! fails the test if the directory or any CSV is missing.
        val file = export.requireActivity().externalCacheDir!!.listFiles { file -> file.name.endsWith(".csv") }!!.maxByOrNull { it.lastModified() }!!
        val rows = file.readLines()
        // The two seeded transactions are expected to yield three lines; rows.toString() is the
        // failure message, so a mismatch shows the file's content.
        assertEquals(rows.toString(), 3, rows.size)
        assertTrue(rows.toString(), rows.any { it.contains(",P2P,DR,30.00,") })
    }

    @Test
    fun anInvalidAddressIsRefusedBeforeAnythingIsSent() {
        val msisdn = "7710000032"
        val view = open(msisdn).requireView()
        // An address without "@" must be rejected on the sheet.
        view.requireViewById<EdittextFloatingLabels>(R.id.email_address).inputBox.setText("dina.example.com")
        view.requireViewById<View>(R.id.send).performClick()
        assertTrue(TestSdk.texts(view).contains(view.context.getString(R.string.error_email_field_empty)))
        // The user's details hold no statementsSent key at all, which shows no send request was
        // recorded.
        assertEquals(null, TestSdk.server().state().user(msisdn)!!.details["statementsSent"])
    }
}
