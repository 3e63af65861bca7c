package com.evdelia.managebankaccountrma

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.stubs.server.StubServer
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Test support of part E's screens: a user signed in as the log-in leaves one (a token of the
 * stand-in server, the user's details and wallet), the wallet's balance on the server, the texts a
 * screen shows and the screens the app starts.
 */
object PartETestSupport {

    fun signIn(msisdn: String = TestSdk.USER_1): StubServer {
        val server = TestSdk.setUp()
        val user = server.state().user(msisdn)!!
        PlatformDataManager.getUserDataModel().apply {
            setAPIToken(server.state().issueToken(msisdn))
            setUserId(user.userId)
            setMobileNo(msisdn)
        }
        PlatformDataManager.getMoneyUserInfo().apply {
            userID = user.userId
            userMobileNumber = msisdn
            userFirstName = user.firstName
            userLastName = user.lastName
            userLanguage = "en"
            userProviderId = "101"
            userPayId = "12"
        }
        PlatformDataManager.getUserInfo().userWallet = user.normalWallet().balance.toPlainString()
        MoneyPlatformDataManager.setMoneyUserCurrencyDetails(listOf(MoneyUserCurrencyDetails().apply {
            currencyCode = "101"; currencyName = "USD"; currencyNameShort = "USD"; currencySymbol = "$"
            universalCurrencyCode = "USD"
        }))
        MoneyPlatformDataManager.setMobiquityUserWalletList(listOf(MobiquityUserWallet().apply {
            walletTypeId = "12"; walletName = "Normal"; walletCurrencyCode = "101"; walletCurrencyName = "USD"
            walletCurrencyShortName = "USD"; walletCurrencySymbol = "$"; walletFicAmount = "0"; walletFrozenAmount = "0"
            walletBalance = user.normalWallet().balance.toPlainString()
        }))
        return server
    }

    fun balance(server: StubServer, msisdn: String): BigDecimal = server.state().user(msisdn)!!.normalWallet().balance

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity of the given type that the app starts next (waiting for it), created from its intent. */
    fun <T : Activity> started(type: Class<T>): T {
        var intent: Intent? = null
        TestSdk.idleUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Confirms the transaction on the confirmation screen that the flow opened. */
    fun confirm() {
        val confirmation = started(TransactionconfirmationActivity::class.java)
        confirmation.findViewById<View>(R.id.transactionconfirmation_next_button)!!.performClick()
    }

    /** Enters the PIN on the PIN screen that the flow opened, and submits it. */
    fun enterPin(pin: String): VerifypinActivity {
        val pinScreen = started(VerifypinActivity::class.java)
        pinScreen.findViewById<EdittextPinBox>(R.id.verifypin_pin_inputbox)!!.otpView.setText(pin)
        pinScreen.findViewById<View>(R.id.verifypin_pin_button)!!.performClick()
        return pinScreen
    }

    /**
     * What a browser does with a stand-in bank or gateway page: sends the request, takes the link of
     * the given id ("pay" or "cancel") from the page, follows it and returns the address where the
     * page's answer lands.
     */
    fun payOnPage(server: StubServer, url: String, form: String?, link: String): String {
        val page = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        if (form != null) {
            page.requestMethod = "POST"
            page.doOutput = true
            page.outputStream.use { it.write(form.toByteArray()) }
        }
        val html = page.inputStream.bufferedReader().readText()
        val href = Regex("id=\"$link\" href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
        val answer = java.net.URL(java.net.URL(server.baseUrl()), href).openConnection() as java.net.HttpURLConnection
        answer.instanceFollowRedirects = false
        answer.responseCode
        return java.net.URL(java.net.URL(server.baseUrl()), answer.getHeaderField("Location")).toString()
    }
}
