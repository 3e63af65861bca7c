package com.evdelia.transactionconfirmationcore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Test support of part D's screens: a seeded user signed in as the log-in leaves one (a token of
 * the stand-in server, the user's details, wallet and currency), the activities a flow starts, and the texts
 * of the latest dialog.
 */
object PartDTestSupport {

    /** Sets the SDKs up (TestSdk) and signs the seeded user in; returns the server. */
    fun signIn(msisdn: String): StubServer {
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
        PlatformDataManager.getUserInfo().userWallet = balance(server, msisdn).toPlainString()
        val wallet = MobiquityUserWallet()
        wallet.walletTypeId = "12"
        wallet.walletName = "Normal"
        wallet.walletCurrencyCode = "USD"
        wallet.walletCurrencyName = "US Dollar"
        wallet.walletCurrencyShortName = "USD"
        wallet.walletCurrencySymbol = "$"
        wallet.walletBalance = balance(server, msisdn).toPlainString()
        wallet.walletFicAmount = "0"
        wallet.walletFrozenAmount = "0"
        MoneyPlatformDataManager.setMobiquityUserWalletList(listOf(wallet))
        val usd = MoneyUserCurrencyDetails()
        usd.currencyCode = "USD"
        usd.currencyName = "US Dollar"
        usd.currencyNameShort = "USD"
        usd.currencySymbol = "$"
        usd.universalCurrencyCode = "840"
        MoneyPlatformDataManager.setMoneyUserCurrencyDetails(listOf(usd))
        return server
    }

    /** The balance of the user's normal wallet on the server. */
    fun balance(server: StubServer, msisdn: String): BigDecimal = server.state().user(msisdn)!!.normalWallet().balance

    /** Waits for the next activity that the flow starts and returns its class. */
    fun nextStarted(): Class<out Activity> {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        TestSdk.idleUntil {
            started = application.nextStartedActivity
            started != null
        }
        @Suppress("UNCHECKED_CAST")
        return Class.forName(started!!.component!!.className) as Class<out Activity>
    }

    /**
     * Goes on from the confirmation screen that a flow opened: confirms, enters the PIN on the PIN
     * screen and waits for the status screen.
     */
    fun confirmWithPin(pin: String) {
        assertEquals(TransactionconfirmationActivity::class.java, nextStarted())
        val confirmation = Robolectric.buildActivity(TransactionconfirmationActivity::class.java).setup().get()
        confirmation.findViewById<RoundButton>(R.id.transactionconfirmation_next_button)!!.performClick()
        assertEquals(VerifypinActivity::class.java, nextStarted())
        val pinScreen = Robolectric.buildActivity(VerifypinActivity::class.java).setup().get()
        pinScreen.findViewById<EdittextPinBox>(R.id.verifypin_pin_inputbox)!!
            .findViewById<EditText>(com.evdelia.mobiquityuilibrary.R.id.otp_edit_text)!!.setText(pin)
        pinScreen.findViewById<RoundButton>(R.id.verifypin_pin_button)!!.performClick()
        assertEquals(TransactionstatusActivity::class.java, nextStarted())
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
}
