/*
 * Runs a mobile-banking payment inside a WebView and turns the bank's redirect back into a wallet
 * order result. setWebViewUI builds the payment URL from values held by BanktowalletRouter and
 * loads it. When a page matching the configured return URL finishes loading, its query parameters
 * decide the next step: success calls callMobileBankingApi, while failure or cancel goes straight
 * to callMobileBankingResumeApi with false. bindsView subscribes to both view-model streams:
 * mobile banking outcomes feed the resume call, and resume outcomes close the activity and open
 * the transaction result screen.
 */
package com.evdelia.banktowalletcore.mobilebanking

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
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class MobileBankingFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created here rather than obtained elsewhere, and handed to the base class through
     * getViewModel, so the base class and this fragment share one instance.
     */
    private var mobileBankingViewModel: MobileBankingViewModel = MobileBankingViewModel()

    override fun getLayoutId(): Int {
        return R.layout.mobilebanking_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return mobileBankingViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscriptions are made before the page is loaded, so any API result triggered by
        // onPageFinished already has an observer.
        bindsView()
        setWebViewUI()
    }

    private fun bindsView() {
        // Work is subscribed on the computation scheduler but observed on the main thread, because
        // every handler below touches views, toasts or the activity.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingResumeViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show ->
                if (show) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // The resume call succeeded. The activity is finished and the result screen is opened with
        // the router's orderId and message and false; the failure paths below pass true. Both
        // router fields use !!, so banktowalletResponses must be set by this point.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingResumeViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mobileBankingResponse ->
                BanktowalletRouter.otherStatus = 1
                activity?.finish()
                BanktowalletRouter.openTransactionSuccess(
                    requireContext(),
                    BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                    false,
                    BanktowalletRouter.banktowalletResponses!!.message.toString(),
                    null,
                    mobileBankingResponse.transactionTimeStamp
                )

            }))

        // An empty error string falls back to the generic failed-message resource. The result
        // screen gets an empty order id, "0" and the current time formatted with the router's
        // dateTimeFormat.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingResumeViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ error ->
                BanktowalletRouter.otherStatus = 1
                activity?.finish()
                BanktowalletRouter.openTransactionSuccess(
                    requireContext(),
                    "", true,
                    if (TextUtils.isEmpty(error)) getString(R.string.add_money_transaction_failed_message) else error,
                    "0",
                    SimpleDateFormat(
                        BanktowalletRouter.dateTimeFormat,
                        Locale.getDefault()
                    ).format(Date())
                )
            }))

        // The current time is formatted once and reused by every branch below.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingResumeViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ throwable ->
                BanktowalletRouter.otherStatus = 1
                activity?.finish()
                val dateStr = SimpleDateFormat(
                    BanktowalletRouter.dateTimeFormat,
                    Locale.getDefault()
                ).format(Date())
                // The error payload is tried as two different MobiquityErrorCodeDAOList classes in
                // turn, and only the first entry's message is shown. A wrong type
                // (ClassCastException) or an empty list (index out of bounds) drops to the next
                // attempt. If both fail, the generic failed message is used.
                if (throwable is PlatformResponseExceptionHandler.ResponseError) {
                    try {
                        var responseError = throwable.error as MobiquityErrorCodeDAOList
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            responseError.errorCodeDAOList[0].message,
                            "0",
                            dateStr
                        )
                    } catch (e: java.lang.Exception) {
                        try {
                            val responseError =
                                throwable.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                            BanktowalletRouter.openTransactionSuccess(
                                requireContext(),
                                "",
                                true,
                                responseError.errorCodeDAOList[0].message,
                                "0",
                                dateStr
                            )
                        } catch (e: java.lang.Exception) {
                            BanktowalletRouter.openTransactionSuccess(
                                requireContext(),
                                "",
                                true,
                                getString(R.string.add_money_transaction_failed_message),
                                "0",
                                dateStr
                            )
                        }
                    }
                } else {
                    BanktowalletRouter.openTransactionSuccess(
                        requireContext(),
                        "",
                        true,
                        getString(R.string.add_money_transaction_failed_message),
                        "0",
                        dateStr
                    )
                }
            }))
        // Both view models drive the same loading indicator, so whichever stream emits last
        // decides whether it is shown.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show ->
                if (show) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // The mobile banking API succeeded, and its response is copied into field1 to field6 in
        // this order: prn, merchant_code, amount, response_code, banksmart_trace_id, remark. A
        // null property becomes the text "null" through toString. The resume API is then called
        // with true.
        compositeDisposable.add(mobileBankingViewModel.getMobileBankingViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mobileBankingResponse ->
                val extraAddInputRequest = ExtraAddInputRequest()
                extraAddInputRequest.field1 = mobileBankingResponse.prn.toString();
                extraAddInputRequest.field2 = mobileBankingResponse.merchant_code.toString()
                extraAddInputRequest.field3 = mobileBankingResponse.amount.toString()
                extraAddInputRequest.field4 = mobileBankingResponse.response_code.toString()
                extraAddInputRequest.field5 = mobileBankingResponse.banksmart_trace_id.toString()
                extraAddInputRequest.field6 = mobileBankingResponse.remark.toString()
                mobileBankingViewModel.callMobileBankingResumeApi(true, extraAddInputRequest)
            }))

        compositeDisposable.add(mobileBankingViewModel.getMobileBankingViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ error ->
                val extraAddInputRequest = ExtraAddInputRequest()
                // The error body is not used. Resume is called with false and an empty request.
                mobileBankingViewModel.callMobileBankingResumeApi(false, extraAddInputRequest)
            }))

        compositeDisposable.add(mobileBankingViewModel.getMobileBankingViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ throwable ->
                Toast.makeText(context, "Throw$throwable", Toast.LENGTH_LONG).show()
                // A throwable is shown in a long toast, then handled like an error response:
                // resume is called with false and an empty request.
                mobileBankingViewModel.callMobileBankingResumeApi(false, ExtraAddInputRequest())
            }))
    }

    private fun setWebViewUI() {
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.javaScriptEnabled =
            true
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.useWideViewPort =
            true
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.builtInZoomControls =
            false
        // The client keeps all navigation inside this WebView and watches each finished page for
        // the bank's return URL.
        requireView().findViewById<WebView>(R.id.eBanking_webView).webViewClient =
            object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.O)
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.i("him", url)
                    // The progress bar is shown here and hidden again in onPageFinished. Returning
                    // true after loadUrl means the WebView itself loads the link instead of
                    // handing it to another app.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    view.loadUrl(url)
                    return true
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                }

                @RequiresApi(Build.VERSION_CODES.O)
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    val pageUri = Uri.parse(url)
                    // The query is only parsed when the page matches the return URL. The "Remark"
                    // key must be present even for the PAID checks. Branches are tried in order:
                    // success, then failure, then cancel. For example, Remark=Cancel by
                    // customer&PAID=C reaches the third branch, while a URL with Remark=x and no
                    // PAID matches none. A missing PAID gives "null" from toString, so its
                    // comparisons are false.
                    val hashMap = if (isReturnUrl(pageUri)) getQueryKeyValueMap(pageUri) else null
                    if (hashMap != null && hashMap.containsKey("Remark")) {
                        // containsValue looks at every parameter value, not just Remark. So any
                        // parameter equal to "success" selects this branch even if PAID is N.
                        if (hashMap.containsValue("success") || hashMap["PAID"].toString() == "Y") {
                            // The WebView is hidden so the bank's return page is not left on
                            // screen while the API calls run.
                            requireView().findViewById<WebView>(R.id.eBanking_webView).visibility =
                                View.INVISIBLE
                            // RU, PID and ITC come from the dependency's mBanking* fields, and
                            // PRN, MC, AMT and UniqueId come from the return URL. A missing key is
                            // passed as the text "null".
                            mobileBankingViewModel.callMobileBankingApi(
                                BanktowalletRouter.bankToWalletDependency.mBankingRU,
                                BanktowalletRouter.bankToWalletDependency.mBankingPID,
                                hashMap["PRN"].toString(),
                                hashMap["MC"].toString(),
                                hashMap["AMT"].toString(),
                                BanktowalletRouter.bankToWalletDependency.mBankingITC,
                                hashMap["UniqueId"].toString(),
                                "V"
                            )
                        } else if (hashMap.containsValue("failure") || hashMap["PAID"].toString() == "N") {
                            requireView().findViewById<WebView>(R.id.eBanking_webView).visibility =
                                View.INVISIBLE
                            // Failure sends only PRN, MC and AMT as field1 to field3. The cancel
                            // branch below adds PAID and Remark as field4 and field5.
                            val extraAddInputRequest = ExtraAddInputRequest()
                            extraAddInputRequest.field1 = hashMap["PRN"].toString()
                            extraAddInputRequest.field2 = hashMap["MC"].toString()
                            extraAddInputRequest.field3 = hashMap["AMT"].toString()
                            mobileBankingViewModel.callMobileBankingResumeApi(false, extraAddInputRequest)
                        } else if (hashMap["Remark"] == "Cancel by customer" || hashMap["PAID"].toString() == "C") {
                            requireView().findViewById<WebView>(R.id.eBanking_webView).visibility =
                                View.INVISIBLE
                            val extraAddInputRequest = ExtraAddInputRequest()
                            extraAddInputRequest.field1 = hashMap["PRN"].toString()
                            extraAddInputRequest.field2 = hashMap["MC"].toString()
                            extraAddInputRequest.field3 = hashMap["AMT"].toString()
                            extraAddInputRequest.field4 = hashMap["PAID"].toString()
                            extraAddInputRequest.field5 = hashMap["Remark"].toString()
                            mobileBankingViewModel.callMobileBankingResumeApi(false, extraAddInputRequest)
                        }
                    }

                }
            }

        // query parameters for the mobile banking page
        val RU = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mBankingRU, "UTF-8")
        // Each value is URL-encoded as UTF-8. URLEncoder turns spaces into "+", so the remark text
        // is sent as Mobile+Banking. The outgoing PID, PRN, MC and ITC come from the
        // mobileBanking* fields, while the return handling above uses mBankingRU, mBankingPID and
        // mBankingITC.
        val PID =
            URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mobileBankingPID, "UTF-8")
        val PRN =
            URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mobileBankingPRN, "UTF-8")
        val MC =
            URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mobileBankingMC, "UTF-8")
        val ITC =
            URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mobileBankingITC, "UTF-8")
        val amount =
            URLEncoder.encode(BanktowalletRouter.otherAmount, "UTF-8")
        // The order id doubles as UniqueId and uses !!, so banktowalletResponses must be set
        // before this fragment's activity is created.
        val UniqueId =
            URLEncoder.encode(BanktowalletRouter.banktowalletResponses!!.orderId, "UTF-8")
        val MN = URLEncoder.encode(BanktowalletRouter.bankToWalletDependency.mobileBankingMN, "UTF-8")
        val remark1Text = URLEncoder.encode("Mobile Banking", "UTF-8")
        val remark2Text = URLEncoder.encode("Mobile Banking", "UTF-8")
        val MD = URLEncoder.encode("P", "UTF-8")

        var query =
            "RU=$RU&PID=$PID&PRN=$PRN&MC=$MC&ITC=$ITC&AMT=${amount}&UniqueId=${UniqueId}&MN=${MN}&Remark1=${remark1Text}&Remark2=${remark2Text}&MD=${MD}"

        val url =
            BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_MOBILE_BANKING + "?" + query
        Log.i("him", url)
        requireView().findViewById<WebView>(R.id.eBanking_webView).loadUrl(url)
    }

    private fun isReturnUrl(uri: Uri): Boolean {
        // A null configured return URL means no page is ever treated as the return page.
        val returnUrl = BanktowalletRouter.bankToWalletDependency.mBankingRU ?: return false
        val returnUri = Uri.parse(returnUrl)
        return returnUri.host != null &&
                returnUri.scheme.equals(uri.scheme, ignoreCase = true) &&
                returnUri.host.equals(uri.host, ignoreCase = true) &&
                returnUri.port == uri.port
    }

    /**
     * Builds a map from parameter name to its decoded value. For a repeated key, getQueryParameter
     * returns only the first value. A URL with no query gives an empty map.
     */
    fun getQueryKeyValueMap(uri: Uri): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val keySet = uri.queryParameterNames
        for (key in keySet) {
            val value = uri.getQueryParameter(key as String) as String
            hashMap[key] = value
        }
        return hashMap
    }
}
