package com.evdelia.managebankaccountrma

import android.webkit.WebView
import com.evdelia.cashoutatmcore.CashoutatmcoreDependency
import com.evdelia.stubs.server.StubServer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Test support of the bank screens (the sign-in, screens, texts and balances are TestSdk's): a bank
 * account linked earlier, and the stand-in bank and gateway pages.
 */
object BankTestSupport {

    /** A bank account that the user linked to the wallet earlier, as the payment methods screen links one (the server's link call). */
    fun linkAccount(server: StubServer, msisdn: String, pin: String, bankId: String, number: String) {
        val link = java.net.URL(server.baseUrl() + "mobiquitypay/v2/bank/link").openConnection() as java.net.HttpURLConnection
        link.requestMethod = "POST"
        link.doOutput = true
        link.setRequestProperty("Content-Type", "application/json")
        link.outputStream.use {
            it.write(("""{"transactor":{"idValue":"$msisdn","mpin":"$pin"},"instrumentDetails":{"bankId":"$bankId",""" +
                """"fields":[{"fieldKey":"BA_ACCNUM","fieldValue":"$number"},{"fieldKey":"BA_ACCHLDNAME","fieldValue":"Account holder"}]}}""").toByteArray())
        }
        check(link.responseCode == 200) { "the account was not linked: " + link.responseCode }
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
