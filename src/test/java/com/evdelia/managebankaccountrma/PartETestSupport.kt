package com.evdelia.managebankaccountrma

import android.webkit.WebView
import com.evdelia.cashoutatmcore.CashoutatmcoreDependency
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Test support of part E's screens (the screens, texts and balances are TestSdk's): a user signed in
 * with the server's currency code, and the stand-in bank and gateway pages.
 */
object PartETestSupport {

    /** Signs the user in (TestSdk), with the wallet and currency under the server's currency code 101. */
    fun signIn(msisdn: String = TestSdk.USER_1): StubServer {
        val server = TestSdk.signIn(msisdn)
        PlatformDataManager.getMoneyUserInfo().userProviderId = "101"
        MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[0].apply { currencyCode = "101"; currencyName = "USD"; universalCurrencyCode = "USD" }
        MoneyPlatformDataManager.getMobiquityUserWalletList()[0].apply { walletCurrencyCode = "101"; walletCurrencyName = "USD" }
        return server
    }

    /** What a host gives the ATM cash-out for the user: the ATM's code and the ATM cash-out's service codes. */
    fun atmDependency(msisdn: String) = CashoutatmcoreDependency().apply {
        this.msisdn = msisdn
        idType = "mobileNumber"
        idTypeReceiver = "atmCode"
        atmCode = "ATM-0042"
        provider = "101"
        payid = "12"
        serviceCode = "ATMCASHOUT"
        requestedServiceCode = "ATMCASHOUT"
        getFeesType = "ATMCASHOUT"
        initiator = "withdrawer"
        language1 = "en"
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

/** Robolectric's web view, keeping also the form that the app posts to a page (a gateway's), as a browser would send it. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    var postedUrl: String? = null
    var postedForm: String? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedForm = String(postData)
    }
}
