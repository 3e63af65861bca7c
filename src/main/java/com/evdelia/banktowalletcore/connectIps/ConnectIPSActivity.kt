/*
 * Runs a ConnectIPS payment inside a WebView and then settles the order with two backend calls.
 * onCreate reads orderId, serviceRequestId and message from the intent extras, sets up the
 * WebView, and OpenWebViewPage posts a signed form to the gateway base URL. When a finished page's
 * path ends in successru or failedru, the activity hides the page and requests transaction details
 * once, guarded by the status field. The details result then decides the boolean passed to the
 * resume call. ApiCallResponse subscribes to both view models during onCreate, and each resume
 * outcome closes the activity and opens the transaction result screen.
 */
package com.evdelia.banktowalletcore.connectIps

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsModule
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URI
import java.net.URLEncoder
import java.nio.file.Paths
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale

class ConnectIPSActivity : FragmentActivity() {
    private var flag = false
    private var message = ""
    /**
     * Starts true and is set false once the first successru or failedru page has been handled, so
     * a later finish of either page does not start a second details request.
     */
    var status: Boolean = true
    private var orderId = ""
    private var serviceRequestId = ""
    /**
     * Holds the amount in the smallest currency unit as a whole-number string. OpenWebViewPage
     * sets it, and the details request signs the same value, so both signed strings carry the same
     * TXNAMT.
     */
    var amount: String = "0.0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.connectips_activity)
        setupToolbar()
        // The !! on intent and extras throws if the activity starts without extras. A missing key
        // does not fail here: Kotlin's toString on a null String? gives the text "null".
        orderId = intent!!.extras!!.getString("orderId").toString()
        serviceRequestId = intent!!.extras!!.getString("serviceRequestId").toString()
        message = intent!!.extras!!.getString("message").toString()
        val myWebView = findViewById<View>(R.id.webView) as WebView
        val ltdThanks = findViewById<View>(R.id.ltd_thanks) as LinearLayout
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.useWideViewPort = true
        myWebView.settings.builtInZoomControls = false
        // Exposes a PayloadRecorder instance to page JavaScript under the name recorder, which
        // only works because javaScriptEnabled is set above.
        myWebView.addJavascriptInterface(PayloadRecorder(), "recorder")
        myWebView.webViewClient = object : WebViewClient() {
            // Loads every navigated URL in this same WebView and returns true, so links never open
            // in an outside browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("him", "UrlLoad -- $url")
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.i("him", "UrlLoad -- $url")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse
            ) {
                Log.v(
                    "APP",
                    "Http Error " + request?.url + "   " + errorResponse.responseHeaders + " " + errorResponse.reasonPhrase
                )
                // Only main-frame responses with status 401, 403 or 500 swap the page for the
                // spinner. Errors on subresources such as images or scripts are only logged.
                if (request?.isForMainFrame == true && (errorResponse.statusCode == 403 || errorResponse.statusCode == 500 || errorResponse.statusCode == 401)) {
                    myWebView.visibility = View.INVISIBLE
                    ltdThanks.visibility = View.INVISIBLE
                    val progress = findViewById<View>(R.id.progressBar) as ProgressBar
                    progress.visibility = View.VISIBLE
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // java.nio.file.Paths, used below, needs API 26, hence the annotation.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.i("him", "Finish -- $url")
                val progress = findViewById<View>(R.id.progressBar) as ProgressBar
                progress.visibility = View.GONE
                // Matching is on the last path segment. For a path /ConnectIPS/api/successru with
                // any query string, Paths.get gives the fileName successru. fileName is null for a
                // root path "/", and the null checks below keep toString from being called in that
                // case.
                val resultUri: URI = URI.create(url)
                val path = Paths.get(resultUri.path)
                var request: Uri = Uri.parse(url)
                getQueryKeyValueMap(request)
                if (status && path.fileName != null && (path.fileName.toString() == "successru" || url.contains(
                        "https://app.wallet.example:9911/ConnectIPS/api/successru"
                    ))
                ) {
                    Log.i("Him", "successru")
                    myWebView.visibility = View.INVISIBLE
                    ltdThanks.visibility = View.INVISIBLE
                    progress.visibility = View.VISIBLE
                    // Clearing status here stops a reload or repeated finish of the result page
                    // from requesting details again.
                    status = false
                    // The final outcome is not decided by which result page was reached. The
                    // details response status chooses it in ApiCallResponse.
                    callConnectIpsTxnDeailsApi(true)

                } else if (status && path.fileName != null && (path.fileName.toString() == "failedru" || url.contains(
                        "https://app.wallet.example:9911/ConnectIPS/api/failedru"
                    ))
                ) {
                    Log.i("Him", "failedru")
                    myWebView.visibility = View.INVISIBLE
                    ltdThanks.visibility = View.INVISIBLE
                    progress.visibility = View.VISIBLE
                    callConnectIpsTxnDeailsApi(false)
                    status = false

                }

            }
        }
        // The details call can only start after a result page loads. By then ApiCallResponse has
        // already subscribed, so no response is emitted before a subscriber exists.
        OpenWebViewPage(myWebView)
        ApiCallResponse()
    }

    private fun OpenWebViewPage(myWebView: WebView) {
        // Converts the entered amount to the smallest unit. For example, otherAmount 12.5 with
        // connectIpsPaisa 100 gives 1250.0, which Math.round turns into the Long 1250 and the
        // string "1250".
        val txn_amount1 =
            BanktowalletRouter.otherAmount.toDouble() * BanktowalletRouter.bankToWalletDependency.connectIpsPaisa.toDouble()
        val txn_amount = Math.round(txn_amount1).toString()
        Log.i("Him", "h" + txn_amount.toInt())
        amount = txn_amount
        Log.i("Him", txn_amount)
        val date = Date()
        // TXNDATE is today's date as dd-MM-yyyy in the device's default locale.
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val TXNDATE = simpleDateFormat.format(date)
        val TXNID = orderId
        // Comma-separated string that is signed to produce the TOKEN field
        val strToken =
            "MERCHANTID=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSMERCHANTID +
                    ",APPID=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPID +
                    ",APPNAME=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPNAME +
                    ",TXNID=" + TXNID +
                    ",TXNDATE=" + TXNDATE +
                    ",TXNCRNCY=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSTXNCRNCY +
                    ",TXNAMT=" + amount +
                    ",REFERENCEID=" + TXNID +
                    ",REMARKS=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSREMARKS +
                    ",PARTICULARS=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSPARTICULARS +
                    ",TOKEN=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSTOKEN
        // Signs strToken with the base64 key keyConnect. strToken repeats the posted field values
        // in the same order, and its TOKEN entry is the configured CONNECTIPSTOKEN, while the
        // posted TOKEN field is this signature.
        val token = signSHA256RSA(strToken, BanktowalletRouter.bankToWalletDependency.keyConnect)
        // Each value is URL-encoded as UTF-8, so spaces or commas in remarks and the '+', '/' and
        // '=' of the base64 signature reach the server unchanged.
        val postData =
            "MERCHANTID=" + URLEncoder.encode(
                BanktowalletRouter.bankToWalletDependency.CONNECTIPSMERCHANTID,
                "UTF-8"
            ) +
            "&APPID=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPID, "UTF-8") +
            "&APPNAME=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPNAME, "UTF-8") +
            "&TXNID=" + URLEncoder.encode(TXNID, "UTF-8") +
            "&TXNDATE="+ URLEncoder.encode(TXNDATE, "UTF-8") +
            "&TXNCRNCY=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.CONNECTIPSTXNCRNCY, "UTF-8") +
            "&TXNAMT=" + URLEncoder.encode(amount, "UTF-8") +
            "&REFERENCEID=" + URLEncoder.encode(TXNID, "UTF-8") +
            "&REMARKS=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.CONNECTIPSREMARKS, "UTF-8") +
            "&PARTICULARS=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.CONNECTIPSPARTICULARS, "UTF-8") +
            "&TOKEN=" + URLEncoder.encode(token, "UTF-8")
        // postUrl sends the body as a POST to WEB_BASE_URL_CONNECT_IPS. Kotlin's toByteArray
        // encodes the string as UTF-8.
        myWebView.postUrl(
            BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_CONNECT_IPS,
            postData.toByteArray()
        )
    }

    /**
     * Wires six subscriptions. The three details streams feed callConnectIpsResumeApi, and the
     * three resume streams set otherStatus to 1 and open the result screen.
     */
    private fun ApiCallResponse() {
        getConnectIpsResumeViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // finish only schedules the activity to close, so this can still serve as the
                // context for the result screen opened below.
                finish()
                val progress = findViewById<View>(R.id.progressBar) as ProgressBar
                progress.visibility = View.GONE
                BanktowalletRouter.otherStatus = 1
                BanktowalletRouter.openTransactionSuccess(
                    this, orderId, false, message, null, it.transactionTimeStamp
                )
                finish()
            }
        getConnectIpsResumeViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
                BanktowalletRouter.otherStatus = 1
                // On an error response, an empty message falls back to the generic failed string.
                // No order id is passed, and the timestamp is the current time in dateTimeFormat.
                BanktowalletRouter.openTransactionSuccess(
                    this, "", true,
                    if (TextUtils.isEmpty(it)) getString(R.string.add_money_transaction_failed_message) else it,
                    "0", SimpleDateFormat(
                        BanktowalletRouter.dateTimeFormat,
                        Locale.getDefault()
                    ).format(Date())
                )
            }

        getConnectIpsResumeViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
                BanktowalletRouter.otherStatus = 1
                val current = SimpleDateFormat(
                    BanktowalletRouter.dateTimeFormat,
                    Locale.getDefault()
                ).format(
                    Date()
                )

                // Tries the error body as each of the two error-list classes in turn. A failed
                // cast or an empty list throws and falls through to the next attempt, ending in
                // the generic failed message.
                if (it is PlatformResponseExceptionHandler.ResponseError) {
                    try {
                        val errorMessage = (it.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].message
                        BanktowalletRouter.openTransactionSuccess(
                            this, "", true,
                            errorMessage, "0", current
                        )
                    } catch (e: Exception) {
                        try {
                            val errorMessage =
                                (it.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList).errorCodeDAOList[0].message
                            BanktowalletRouter.openTransactionSuccess(
                                this, "", true,
                                errorMessage, "0", current
                            )
                        } catch (e: Exception) {
                            BanktowalletRouter.openTransactionSuccess(
                                this, "", true,
                                getString(R.string.add_money_transaction_failed_message),
                                "0", current
                            )
                        }

                    }
                } else {
                    BanktowalletRouter.openTransactionSuccess(
                        this, "", true,
                        getString(R.string.add_money_transaction_failed_message),
                        "0", current
                    )
                }
            }
        getConnectIpsTxnDetailsViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only an exact, case-sensitive "SUCCESS" resumes as successful. Any other status,
                // an error body or a throwable resumes with false.
                if (it.status == "SUCCESS") {
                    callConnectIpsResumeApi(true)

                } else {
                    callConnectIpsResumeApi(false)
                }
            }
        getConnectIpsTxnDetailsViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callConnectIpsResumeApi(false)
            }
        getConnectIpsTxnDetailsViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callConnectIpsResumeApi(false)
            }

    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTitleText(resources.getString(R.string.connect_ips_tile))
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTitleTextColor(
            resources.getColor(R.color.selectbank_toolbar_color)
        )
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTextSize(
            Utils.getDimensionSize(
                R.dimen.addmoney_toolbar_size
            ).toFloat()
        )
        findViewById<CustomToolBar>(R.id.selectBankToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(
                    R.drawable.addbank_toolbar_backarrow
                )
            )
        )
        // The toolbar back icon closes the screen directly, without the resume call that the
        // result flow makes.
        findViewById<CustomToolBar>(R.id.selectBankToolbar).getToolbarImageView()
            .setOnClickListener {
                finish()
            }
    }

    /**
     * java.util.Base64 needs API 26, hence the suppression.
     */
    @SuppressLint("NewApi")
    fun signSHA256RSA(input: String, strPk: String): String? {
        val decoder = Base64.getDecoder()
        val keyBytes = strPk
            .toByteArray(Charsets.UTF_8)
        val recoveredKey = decoder.decode(keyBytes)
        val spec = PKCS8EncodedKeySpec(recoveredKey)
        val kf: KeyFactory = KeyFactory.getInstance("RSA")
        val signer = Signature.getInstance(
            BanktowalletRouter.bankToWalletDependency.connectIpsPrivateSignatureKey
        )
        signer.initSign(kf.generatePrivate(spec))
        signer.update(input.toByteArray(Charsets.UTF_8))
        val signature = signer.sign()
        return Base64.getEncoder().encodeToString(signature)
    }

    /**
     * Caches the resume view model, so the instance subscribed in ApiCallResponse is the same one
     * whose request callConnectIpsResumeApi starts.
     */
    var getConnectIpsResumeViewModel: GetResumeBtnViewModel? = null
    /**
     * The module's SDK reference is reassigned on every call, but the view model is created only
     * on the first call and reused afterwards.
     */
    fun getConnectIpsResumeViewModel(): GetResumeBtnViewModel {
        GetResumeBtnModule.getBankToWalletToBankSDK =
            BanktowalletRouter.getBtWtbSDK
        if (this.getConnectIpsResumeViewModel == null) {
            this.getConnectIpsResumeViewModel =
                GetResumeBtnModule.createGetResumeViewModel()
        }
        return this.getConnectIpsResumeViewModel!!
    }

    /**
     * Stores the order data and outcome in the router before the SDK resume is set up, then fires
     * the request. Results arrive only through the subscriptions made in ApiCallResponse.
     */
    fun callConnectIpsResumeApi(status: Boolean) {
        BanktowalletRouter.setConnectIpsResume(orderId, serviceRequestId, message, status)
        BanktowalletRouter.getBtWtbSDK.initResumeWithoutLaunching()
        var btnAPI = getConnectIpsResumeViewModel()
        if (btnAPI != null) {
            btnAPI.getBtWResume()
        }
    }

    /**
     * Cached for the same reason as the resume view model, so the details streams subscribed in
     * ApiCallResponse are the ones that emit.
     */
    var getConnectIpsTxnDetailsViewModel: GetConnectIpsTxnDetailsViewModel? = null
    private fun getConnectIpsTxnDetailsViewModel(): GetConnectIpsTxnDetailsViewModel {
        GetConnectIpsTxnDetailsModule.getBankToWalletToBankSDK =
            BanktowalletRouter.getBtWtbSDK
        if (this.getConnectIpsTxnDetailsViewModel == null) {
            this.getConnectIpsTxnDetailsViewModel =
                GetConnectIpsTxnDetailsModule.createGetConnectIpsTxnDetailsViewModel()
        }
        return this.getConnectIpsTxnDetailsViewModel!!
    }

    /**
     * Signs a shorter string, for example "MERCHANTID=m,APPID=a,REFERENCEID=order,TXNAMT=1250".
     * amount must already be set by OpenWebViewPage so that it matches the TXNAMT that was posted.
     */
    fun callConnectIpsTxnDeailsApi(status: Boolean) {
        val strToken =
            "MERCHANTID=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSMERCHANTID +
                    ",APPID=" + BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPID +
                    ",REFERENCEID=" + orderId +
                    ",TXNAMT=" + amount
        val token = signSHA256RSA(strToken, BanktowalletRouter.bankToWalletDependency.keyConnect)
        BanktowalletRouter.setConnectIpsTxnDetails(
            BanktowalletRouter.bankToWalletDependency.CONNECTIPSMERCHANTID,
            BanktowalletRouter.bankToWalletDependency.CONNECTIPSAPPID,
            orderId,
            amount,
            token!!
        )
        BanktowalletRouter.getBtWtbSDK.initConnectIpsTxnDetailsWithoutLaunching()
        var btnAPI = getConnectIpsTxnDetailsViewModel()
        if (btnAPI != null) {
            btnAPI.getConnectIpsTxnDetails()
        }
    }

    /**
     * Collects the decoded query parameters into a map. getQueryParameter returns only the first
     * value of a repeated key, so ?a=1&a=2 maps a to 1.
     */
    fun getQueryKeyValueMap(uri: Uri): HashMap<String, String> {
        val keyValueMap = HashMap<String, String>()

        // get all query string key value
        for (key in uri.queryParameterNames) {
            // The !! holds because every name comes from queryParameterNames, so each has at least
            // one value, possibly an empty string.
            keyValueMap[key] = uri.getQueryParameter(key)!!
        }

        return keyValueMap
    }

    /**
     * Back steps through the WebView history first. On the first page it closes the activity
     * without any details or resume call.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else
            super.onBackPressed()
    }
}
