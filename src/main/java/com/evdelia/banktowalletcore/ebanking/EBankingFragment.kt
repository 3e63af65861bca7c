/*
 * Runs an internet-banking payment in a WebView and turns its outcome into a transaction result
 * screen. setWebViewUI loads the bank page with a query built from router dependency values and
 * the current order. onPageFinished then watches for the return URL and reads its PAID query
 * value. "Y" starts a verification call through callEBankingApi, whose success, error and
 * throwable streams each start callEBankingResumeApi with a true or false flag; "N" and "C" call
 * the resume API directly with false. The resume API's streams set BanktowalletRouter.otherStatus
 * to 1, finish the activity and open the result screen.
 */
package com.evdelia.banktowalletcore.ebanking

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Kept for the whole fragment. Only the PAID=Y branch in onPageFinished assigns it, and the
 * success and throwable handlers of the e-banking call read it, so those handlers run safely
 * only after that branch.
 */
class EBankingFragment :MobiquityBaseFragment<MobiquityBaseViewModel>(){

    /**
     * Holds both request flows: getEBankingViewModel() serves the verification call and
     * getEBankingResumeViewModel() serves the resume call.
     */
    private  var eBankingViewModel = EBankingViewModel()
    private lateinit var extensibleFields:ExtraAddInputRequest

    /**
     * Returns the same instance whose streams bindsView subscribes to, so the base fragment and
     * this fragment work on one object.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return eBankingViewModel
    }
    override fun getLayoutId(): Int {
        return R.layout.ebanking_fragment
    }

    /**
     * Subscriptions are made before the WebView starts loading; both steps call requireView(), so
     * the layout view must already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindsView()
        setWebViewUI()
    }

    /**
     * Subscribes all ViewModel's exposed streams to the fragment
     */
    private fun bindsView() {
        // Loading indicator for the resume call; the it!! assertion throws if a null value is ever
        // emitted.
        compositeDisposable.add(
            eBankingViewModel.getEBankingResumeViewModel().showLoading.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<Boolean> {
                override fun accept(it: Boolean?) {
                    if (it!!) {
                        showLoading()
                        return
                    } else {
                        hideLoading()
                        return
                    }
                }

            })
        )
        compositeDisposable.add(
            eBankingViewModel.getEBankingResumeViewModel().successDataResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<BtnResumeResponse> {
                // Resume success: orderId and message come from
                // BanktowalletRouter.banktowalletResponses, which must be non-null here. Unlike
                // the failure handlers, it passes false as the third argument, null where they
                // pass "0", and the server's transactionTimeStamp instead of the local time.
                override fun accept(it: BtnResumeResponse) {
                    BanktowalletRouter.otherStatus = 1
                    // finish() only schedules the activity to close, so requireContext() on the
                    // next line still returns a context.
                    activity?.finish()
                    BanktowalletRouter.openTransactionSuccess(requireContext(),
                        BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                        false,
                        BanktowalletRouter.banktowalletResponses!!.message.toString(), null,it.transactionTimeStamp)
                }

            })
        )

        compositeDisposable.add(
            eBankingViewModel.getEBankingResumeViewModel().errorDataResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                // Resume failure: the server text is shown when it is non-empty; for null or ""
                // the generic failed-transaction string is used instead. The timestamp is the
                // current local time in BanktowalletRouter.dateTimeFormat.
                override fun accept(t: String?) {
                    BanktowalletRouter.otherStatus = 1
                    activity?.finish()
                    BanktowalletRouter.openTransactionSuccess(requireContext(),"",true,
                        if (TextUtils.isEmpty(t).not()) t!! else
                            getString(R.string.add_money_transaction_failed_message),"0",
                        SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                    )
                }

            })
        )

        compositeDisposable.add(
            eBankingViewModel.getEBankingResumeViewModel().throwableResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    BanktowalletRouter.otherStatus = 1
                    activity?.finish()

                    // One timestamp is formatted up front and shared by every branch below.
                    val dateInString =
                        SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                    // For a ResponseError, the error body is first cast to one
                    // MobiquityErrorCodeDAOList type and its first message is shown. If that cast
                    // fails, or the list is empty and [0] throws, a same-named type from another
                    // package is tried. If both fail, the generic message is shown. Any other
                    // throwable goes straight to the generic message.
                    if (t is PlatformResponseExceptionHandler.ResponseError) {
                        try {
                            val mobiquityErrorCodeDAOList = t.error as MobiquityErrorCodeDAOList
                            BanktowalletRouter.openTransactionSuccess(requireContext(),
                                "",true,
                                mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,"0", dateInString )
                        }
                        catch (e: Exception){
                            try {
                                val mobiquityErrorCodeDAOList = t.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                                BanktowalletRouter.openTransactionSuccess(requireContext(),
                                    "",
                                    true,
                                    mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,
                                    "0", dateInString
                                )
                            }catch (e:Exception){
                                BanktowalletRouter.openTransactionSuccess(requireContext(),
                                    "",true,
                                    getString(R.string.add_money_transaction_failed_message),"0", dateInString )
                            }
                        }
                    } else{
                        BanktowalletRouter.openTransactionSuccess(requireContext(),
                            "",true,
                            getString(R.string.add_money_transaction_failed_message),"0", dateInString )
                    }
                }

            })
        )

        // Loading indicator for the verification call, handled the same way as the resume call's
        // indicator.
        compositeDisposable.add(
            eBankingViewModel.getEBankingViewModel().showLoading.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    if (t!!) {
                        showLoading()
                        return
                    } else {
                        hideLoading()
                        return
                    }
                }

            })
        )
        compositeDisposable.add(
            eBankingViewModel.getEBankingViewModel().successDataResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                    // The match is exact, including both newlines. For example, "\nsuccess\n"
                    // resumes with true, while "success" or "Success\n" resumes with false. t!!
                    // throws on null. extensibleFields is the property filled in the PAID=Y branch
                    // of onPageFinished.
                    override fun accept(t: String?) {
                        Log.i("him",t!!)
                        if (t.toString().equals("\nsuccess\n")){
                            eBankingViewModel.callEBankingResumeApi(true,extensibleFields)
                        }else{
                            eBankingViewModel.callEBankingResumeApi(false,extensibleFields)
                        }
                    }
                })
        )

        compositeDisposable.add(
            eBankingViewModel.getEBankingViewModel().errorDataResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                // A fresh, empty ExtraAddInputRequest shadows the property here, so this resume
                // call carries none of the PRN, PAID or BID values from the return URL.
                override fun accept(t: String?) {
                  val extensibleFields = ExtraAddInputRequest()
                    eBankingViewModel.callEBankingResumeApi(false,extensibleFields)
                }

            })
        )

        compositeDisposable.add(
            eBankingViewModel.getEBankingViewModel().throwableResponse.subscribeOn(
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<Throwable> {
                // The throwable's toString() is shown as a toast, and the resume call then
                // proceeds with false and the property filled in the PAID=Y branch.
                override fun accept(t: Throwable?) {
                    Toast.makeText(context,"$t",Toast.LENGTH_LONG).show()
                    eBankingViewModel.callEBankingResumeApi(false,extensibleFields)
                }

            })
        )
    }

    private fun setWebViewUI() {
        // JavaScript is enabled so the bank page's scripts and alert() calls can run.
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.javaScriptEnabled =true
        requireView().findViewById<WebView>(R.id.eBanking_webView).webChromeClient = object : WebChromeClient(){
            // Each JS alert is mirrored in a native dialog that cannot be cancelled. The page
            // stays blocked until OK calls result.confirm().
            override fun onJsAlert(
                view: WebView,
                url: String?,
                message: String?,
                result: JsResult
            ): Boolean {
                Log.i("him","$url----$message")
                AlertDialog.Builder(activity)
                    .setTitle("E-Banking")
                    .setMessage(message)
                    .setPositiveButton(R.string.pop_up_button_ok
                    ) { dialog, which -> result.confirm() }
                    .setCancelable(false)
                    .create()
                    .show()


                return super.onJsAlert(view, url, message, result)

            }
        }
        requireView().findViewById<WebView>(R.id.eBanking_webView).webViewClient = object : WebViewClient() {

            // Every navigation is taken over: the target is loaded again with Accept and
            // Content-Type from Utility, and Referer is set to the target URL itself. Returning
            // true stops the WebView from loading the URL on its own as well.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val map: MutableMap<String, String> = HashMap()
                map["Accept"] = Utility.eBankingAccept
                map["Content-Type"] = Utility.eBankingContentType
                map["Referer"] = url
                view.loadUrl(url, map)
                Log.i("him","$url")

                return true
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {

                // Delegates to the default client, which returns null, so every resource is
                // fetched normally.
                return super.shouldInterceptRequest(view, request)
            }

            // Called when all page resources loaded
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.i("him","---$url")
                // The progress bar is hidden after every finished page, whether or not it is the
                // return URL.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                val uri: Uri =  Uri.parse(url)
                val parameters = getQueryKeyValueMap(uri)
                // Two checks apply: the URL must contain eBankingRU as a substring, and
                // isReturnUrl must match its scheme, host and path. A page that only carries
                // eBankingRU inside its own query string passes the first check but fails the
                // second.
                if(url.contains(BanktowalletRouter.bankToWalletDependency.eBankingRU) &&
                    isReturnUrl(uri, BanktowalletRouter.bankToWalletDependency.eBankingRU)) {
                    // Only PAID values of exactly Y, N or C are acted on. A return URL without
                    // PAID, or with another value, does nothing, and the WebView stays visible.
                    if(parameters!!.containsKey("PAID") && parameters["PAID"].equals("Y")){
                        requireView().findViewById<WebView>(R.id.eBanking_webView).visibility = View.INVISIBLE
                        // Assigned to the property rather than a local, because the verification
                        // stream handlers in bindsView read it later. Missing query keys become
                        // the text "null" through toString(); for example, a URL without BID gives
                        // field3 = "null".
                        extensibleFields = ExtraAddInputRequest()
                        extensibleFields.field1 = parameters["PRN"].toString()
                        extensibleFields.field2 = parameters["PAID"].toString()
                        extensibleFields.field3 = parameters["BID"].toString()
                        extensibleFields.field4 = BanktowalletRouter.banktowalletResponses!!.orderId.toString()
                        extensibleFields.field5 = BanktowalletRouter.bankToWalletDependency.eBankingRU
                        // Verification request arguments, in order: eBankingRU, eBankingPID, PRN,
                        // PAID, AMT from the return URL, eBankingITC, the order id and the fixed
                        // value "V".
                        eBankingViewModel.callEBankingApi(
                            BanktowalletRouter.bankToWalletDependency.eBankingRU,
                            BanktowalletRouter.bankToWalletDependency.eBankingPID,
                            parameters["PRN"].toString()
                            ,parameters["PAID"].toString(),
                            parameters["AMT"].toString(),
                            BanktowalletRouter.bankToWalletDependency.eBankingITC,
                            BanktowalletRouter.banktowalletResponses!!.orderId.toString(),"V")
                    }
                    else if(parameters!!.containsKey("PAID") && parameters["PAID"].equals("N")){
                        requireView().findViewById<WebView>(R.id.eBanking_webView).visibility = View.INVISIBLE
                        // This local shadows the property, so the PAID=N resume call does not
                        // change what the verification handlers would read.
                        val extensibleFields = ExtraAddInputRequest()
                        extensibleFields.field1 = parameters["PRN"].toString()
                        extensibleFields.field2 = parameters["PAID"].toString()
                        extensibleFields.field3 = parameters["BID"].toString()
                        extensibleFields.field4 = BanktowalletRouter.banktowalletResponses!!.orderId.toString()
                        extensibleFields.field5 = BanktowalletRouter.bankToWalletDependency.eBankingRU
                        eBankingViewModel.callEBankingResumeApi(false,extensibleFields)
                    }else if (parameters!!.containsKey("PAID") && parameters["PAID"].equals("C")){
                        // PAID=C is handled exactly as PAID=N: the WebView is hidden and the
                        // resume call is made with false.
                        requireView().findViewById<WebView>(R.id.eBanking_webView).visibility = View.INVISIBLE
                        val extensibleFields = ExtraAddInputRequest()
                        extensibleFields.field1 = parameters["PRN"].toString()
                        extensibleFields.field2 = parameters["PAID"].toString()
                        extensibleFields.field3 = parameters["BID"].toString()
                        extensibleFields.field4 = BanktowalletRouter.banktowalletResponses!!.orderId.toString()
                        extensibleFields.field5 = BanktowalletRouter.bankToWalletDependency.eBankingRU
                        eBankingViewModel.callEBankingResumeApi(false,extensibleFields)
                    }
                }
            }

            // Called when the url page has started loading
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            }
        }

        // Build the query string appended to the internet banking URL
        val PID = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingPID, "UTF-8")
        // Each value is URL-encoded as UTF-8 so that characters such as & or = in a value cannot
        // split the query. For example, "a b&c" becomes "a+b%26c".
        val MD = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingMD, "UTF-8")
        val RU = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingRU, "UTF-8")
        // The order id is sent twice, as PRN and as UniqueId. Both lines throw if
        // BanktowalletRouter.banktowalletResponses is null.
        val PRN = URLEncoder.encode(BanktowalletRouter.banktowalletResponses!!.orderId, "UTF-8")
        val AMT = URLEncoder.encode(BanktowalletRouter.otherAmount, "UTF-8")
        val ITC = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingITC, "UTF-8")
        val uniqueId = URLEncoder.encode(BanktowalletRouter.banktowalletResponses!!.orderId, "UTF-8")
        val postData: String =
            "PID=" + PID + "&MD=" + MD + "&RU=" + RU + "&PRN=" + PRN+ "&AMT=" + AMT+ "&ITC=" + ITC +"&UniqueId=" + uniqueId+ "&PAID=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingPAID, "UTF-8")
        // The BID parameter is encoded but not appended to the request URL
        val bidParameter = "&BID=" + URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.eBankingBID, "UTF-8")
        // Despite the name postData, the parameters travel as the query string of a GET load.
        val url: String = BanktowalletRouter.bankToWalletDependency.getWEB_BASE_URL_INTERNET_BANKING() + "?" + postData

        val map: MutableMap<String, String> = HashMap()
        map["Accept"] = Utility.eBankingAccept
        // The first load uses eBankingUrlReferer as Referer and sends no Content-Type, unlike the
        // later loads in shouldOverrideUrlLoading.
        map["Referer"] = BanktowalletRouter.bankToWalletDependency.eBankingUrlReferer
        requireView().findViewById<WebView>(R.id.eBanking_webView).loadUrl(url,map)

    }

    private fun isReturnUrl(uri: Uri, returnUrl: String): Boolean {
        val expected = Uri.parse(returnUrl)
        return uri.scheme.equals(expected.scheme, ignoreCase = true) &&
            uri.host.equals(expected.host, ignoreCase = true) &&
            (uri.path ?: "").trimEnd('/') == (expected.path ?: "").trimEnd('/')
    }

    /**
     * Opaque URIs such as "mailto:x" yield an empty map. For a key that repeats, getQueryParameter
     * returns its first decoded value, so "?PAID=Y&PAID=N" gives PAID = "Y".
     */
    fun getQueryKeyValueMap( uri: Uri): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (uri.isOpaque) return map
        for (key in uri.getQueryParameterNames()) {
            val value = uri.getQueryParameter(key) as String
            map[key] = value
        }
        return map
    }
}
