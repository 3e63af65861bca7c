package com.evdelia.walletbalancecore

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.stubs.server.StubServer
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Test support of part G's screens: a user signed in as the log-in leaves one (a token of the
 * stand-in server, the user's details, the currencies and wallets the app learnt), and the texts
 * that a screen shows.
 */
object PartGTestSupport {

    /** Sets the SDKs up as the app's start does (TestSdk). */
    fun setUp(): StubServer = TestSdk.setUp()

    /** Sets the SDKs up and signs the user in, registering it first (PIN 1234, no money) when new. */
    fun signIn(msisdn: String = TestSdk.USER_1): StubServer {
        val server = setUp()
        val user: StubState.User = server.state().user(msisdn)
            ?: server.state().addUser(msisdn, "1234", "Dina", "Otieno", BigDecimal.ZERO)
        PlatformDataManager.getUserDataModel().setAPIToken(server.state().issueToken(msisdn))
        PlatformDataManager.getUserDataModel().setUserId(user.userId)
        PlatformDataManager.getUserDataModel().setMobileNo(msisdn)
        PlatformDataManager.getMoneyUserInfo().apply {
            userID = user.userId
            userMobileNumber = msisdn
            userFirstName = user.firstName
            userLastName = user.lastName
            userLanguage = user.language
        }
        MoneyPlatformDataManager.setMoneyUserCurrencyDetails(listOf(currency("101", "USD", "$"), currency("102", "EUR", "€")))
        MoneyPlatformDataManager.setMobiquityUserWalletList(user.wallets.values.filter { it.walletId.startsWith("12") }.map { wallet ->
            MobiquityUserWallet().apply {
                walletTypeId = "12"
                walletName = wallet.walletName
                walletCurrencyCode = if (wallet.currency == "EUR") "102" else "101"
                walletCurrencyName = wallet.currency
                walletCurrencyShortName = wallet.currency
                walletCurrencySymbol = if (wallet.currency == "EUR") "€" else "$"
                walletBalance = wallet.balance.toPlainString()
            }
        })
        return server
    }

    private fun currency(code: String, iso: String, symbol: String) = MoneyUserCurrencyDetails().apply {
        currencyCode = code
        currencyName = iso
        currencyNameShort = iso
        currencySymbol = symbol
        universalCurrencyCode = iso
    }

    /** An activity of the app's, from which an SDK starts its screen as the app does. */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Every text shown in the view and its children. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's rows, laid out on a tall screen. */
    fun cards(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of each of the list's rows, joined with "|". */
    fun rows(list: RecyclerView): List<String> = cards(list).map { texts(it).joinToString("|") }

    /** Enters the PIN on the PIN screen that the flow opened. */
    fun enterPin(pin: String) {
        val pinScreen = started(VerifypinActivity::class.java)
        pinScreen.requireViewById<EdittextPinBox>(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_inputbox)
            .requireViewById<EditText>(com.evdelia.mobiquityuilibrary.R.id.otp_edit_text).setText(pin)
        pinScreen.requireViewById<View>(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_button).performClick()
    }

    /** The next activity that the app starts (waiting for it), created from its intent. */
    fun <T : Activity> started(type: Class<T>): T {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestSdk.idleUntil {
            next = application.nextStartedActivity
            next != null
        }
        val intent = next!!
        check(intent.component?.className == type.name) { "started ${intent.component} instead of $type" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
