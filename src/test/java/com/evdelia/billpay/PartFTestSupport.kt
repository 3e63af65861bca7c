package com.evdelia.billpay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityconsumer.billpay.BillpayRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test support of part F's screens: a user of its own for each test (the stand-in server lives as
 * long as the test JVM, and payments change balances), signed in as the log-in leaves one, the
 * activities a flow starts, and the texts a screen or dialog shows.
 */
object PartFTestSupport {
    const val PIN = "1234"
    private val next = AtomicInteger(100)

    /** Sets the SDKs up, registers a new user with 5000.00 and signs it in; returns its number. */
    fun signInNewUser(msisdn: String = "77009" + String.format("%05d", next.incrementAndGet())): String {
        TestSdk.server().state().addUser(msisdn, PIN, "Maya", "Gurung", BigDecimal("5000.00"))
        signIn(msisdn)
        return msisdn
    }

    /** Sets the SDKs up as the app's start does (TestSdk) and signs the user in as the log-in leaves one. */
    fun signIn(msisdn: String) {
        val server = TestSdk.setUp()
        val user = server.state().user(msisdn)!!
        PlatformDataManager.getUserDataModel().apply {
            setAPIToken(server.state().issueToken(msisdn))
            userId = user.userId
            mobileNo = msisdn
            firstName = user.firstName
            lastName = user.lastName
        }
        PlatformDataManager.getMoneyUserInfo().apply {
            userID = user.userId
            userMobileNumber = msisdn
            userFirstName = user.firstName
            userLastName = user.lastName
            userLanguage = "en"
            userProviderId = "USD"
            userPayId = "12"
        }
        PlatformDataManager.getUserInfo().userWallet = user.normalWallet().balance.toPlainString()
        val wallet = MobiquityUserWallet()
        wallet.walletTypeId = "12"
        wallet.walletName = "Normal"
        wallet.walletCurrencyCode = "USD"
        wallet.walletCurrencyName = "US Dollar"
        wallet.walletCurrencyShortName = "USD"
        wallet.walletCurrencySymbol = "$"
        wallet.walletBalance = user.normalWallet().balance.toPlainString()
        wallet.walletFicAmount = "0"
        wallet.walletFrozenAmount = "0"
        MoneyPlatformDataManager.setMobiquityUserWalletList(listOf(wallet))
        MoneyPlatformDataManager.setMoneyUserCurrencyDetails(listOf(MoneyUserCurrencyDetails().apply {
            currencyCode = "USD"
            currencyName = "US Dollar"
            currencyNameShort = "USD"
            currencySymbol = "$"
            universalCurrencyCode = "USD"
        }))
    }

    fun server(): StubServer = TestSdk.server()

    /** The balance of the user's normal wallet on the server. */
    fun balance(msisdn: String): BigDecimal = server().state().user(msisdn)!!.normalWallet().balance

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

    /** Waits for the next activity that the flow starts, checks its class and creates it. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = nextStartedIntent()
        assertEquals(type.name, intent.component?.className ?: intent.toString())
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Confirms on the confirmation screen that a flow opened and enters the PIN on the PIN screen. */
    fun confirmWithPin(pin: String = PIN) {
        val confirmation = started(TransactionconfirmationActivity::class.java)
        confirmation.findViewById<RoundButton>(R.id.transactionconfirmation_next_button)!!.performClick()
        val pinScreen = started(VerifypinActivity::class.java)
        pinScreen.findViewById<EdittextPinBox>(R.id.verifypin_pin_inputbox)!!
            .findViewById<EditText>(com.evdelia.mobiquityuilibrary.R.id.otp_edit_text)!!.setText(pin)
        pinScreen.findViewById<RoundButton>(R.id.verifypin_pin_button)!!.performClick()
    }

    /** Every text shown in the view and its children. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialog shown last, or none when no dialog is showing. */
    fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    /** The views of the type in the view and its children. */
    fun <T : View> findAll(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The first view of the type in the view and its children. */
    fun <T : View> find(view: View, type: Class<T>): T? = findAll(view, type).firstOrNull()

    /** Lays the list out at a phone's size and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of the list that shows the text. */
    fun row(list: RecyclerView, text: String): View = rows(list).firstOrNull { texts(it).contains(text) }
        ?: throw AssertionError("no $text in " + rows(list).map { texts(it) })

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
        val grid = findAll(home.window.decorView, RecyclerView::class.java).first { list -> rows(list).any { texts(it).contains(text) } }
        row(grid, text).findViewById<View>(com.evdelia.formbuildercore.R.id.todayCardView)!!.performClick()
    }

    /** The requests that reached the server at the path, oldest first. */
    fun requests(path: String) = server().received().filter { it.path().endsWith(path) }
}
