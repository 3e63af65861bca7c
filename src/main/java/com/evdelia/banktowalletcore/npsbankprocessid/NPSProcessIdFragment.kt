/*
 * Runs an NPS bank payment inside a web view. When the activity is created, it starts the
 * process-id request through the view model and subscribes to its loading, success, error and
 * throwable streams, then sets up the web view client. When a process id arrives, it builds a
 * signed, URL-encoded form and posts it to the NPS web base URL. As each page finishes loading,
 * onPageFinished matches the URL against the pay path, the cancel path and the PAID query
 * parameter to choose a success or failure result. Every outcome finishes the activity and opens
 * the transaction result screen through BanktowalletRouter, which also holds the shared payment
 * fields.
 */
package com.evdelia.banktowalletcore.npsbankprocessid

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class NPSProcessIdFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created as a field and handed to the base fragment by getViewModel, so the base class and
     * bindsView work with the same instance.
     */
    private var npsProcessIdViewModel = NPSProcessIdViewModel()
    /**
     * Starts true and is set false by whichever onPageFinished branch acts first, so later page
     * loads in the same web view cannot open the result screen a second time.
     */
    var flagCheck = true

    override fun getViewModel(): MobiquityBaseViewModel {
        return npsProcessIdViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.npsprocessid_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindsView()
        setWebViewUI()
    }

    private fun bindsView() {
        // The request is started before any subscriptions are added below.
        npsProcessIdViewModel.initNPSProcessIdApi()

        // A true value shows the loader and a false value hides it, on the main thread.
        compositeDisposable.add(npsProcessIdViewModel.getNPSProcessIdViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it)
                    showLoading()
                else
                    hideLoading()
            })

        // The form is posted only when both the response and its data are non-null, but the loader
        // is hidden in every case.
        compositeDisposable.add(npsProcessIdViewModel.getNPSProcessIdViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->

                if(it!=null && it.data!=null){
                    // The `!!` throws if data is present but processId is null. The id is stored
                    // on the router because the form below reads it back from there.
                    BanktowalletRouter.npsProcessId = it.data?.processId!!
                    // The signature input joins amount, merchant id, merchant name and merchant
                    // txn id with no separators, in a different order from the form fields. For
                    // example, 100, "M1", "Shop" and "T9" give "100M1ShopT9".
                    var toBeEncrptotedValue = BanktowalletRouter.getBtWtbSDK.npsAmount.toString()+BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantId+BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantName+BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantTxnId

                    // Each value is URL-encoded as UTF-8, so spaces or '&' in a value cannot split
                    // the form body. The Signature field is the HMAC of the value above, keyed
                    // with the NPS API key.
                    var strPostData = "" + "MerchantId=" + URLEncoder.encode(BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantId, "UTF-8") +
                            "&MerchantName=" + URLEncoder.encode(BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantName, "UTF-8") +
                            "&Amount=" + URLEncoder.encode(BanktowalletRouter.getBtWtbSDK.npsAmount.toString(), "UTF-8") +
                            "&MerchantTxnId=" + URLEncoder.encode(BanktowalletRouter.getBtWtbSDK.npsProcessIdMerchantTxnId, "UTF-8") +
                            "&TransactionRemarks=" + URLEncoder.encode("", "UTF-8") +
                            "&InstrumentCode=" + URLEncoder.encode(BanktowalletRouter.selectedBankId, "UTF-8") +
                            "&ProcessId=" + URLEncoder.encode(BanktowalletRouter.npsProcessId, "UTF-8") +
                            "&Signature=" + URLEncoder.encode(HMACSHAGenerator.calculateHMAC(toBeEncrptotedValue, BanktowalletRouter.bankToWalletDependency.npsProcessIdAPIKey),"UTF-8")


                    // postUrl sends these bytes as a POST body. Kotlin's toByteArray uses UTF-8 by
                    // default.
                    requireView().findViewById<WebView>(R.id.eBanking_webView).postUrl(BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_NPS, strPostData.toByteArray())
                }

                hideLoading()
            })

        // An error answer and a failed request both end on the failure screen.
        val showFailure = Consumer<Any> {
            // The activity is finished before the result screen opens. The failure result passes
            // an empty first id, true, the failed-transaction message, "0" and the current time in
            // the router's dateTimeFormat.
            activity?.finish()
            BanktowalletRouter.openTransactionSuccess(
                requireContext(),
                "",
                true,
                getString(R.string.add_money_transaction_failed_message),
                "0",
                SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
            )
        }

        // The error stream and the throwable stream share one consumer, so both lead to the same
        // failure screen.
        compositeDisposable.add(npsProcessIdViewModel.getNPSProcessIdViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(showFailure))

        compositeDisposable.add(npsProcessIdViewModel.getNPSProcessIdViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(showFailure))
    }

    private fun setWebViewUI() {
        // JavaScript is turned on for the bank pages, the wide viewport is used, and the built-in
        // zoom controls are turned off.
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.eBanking_webView).settings.builtInZoomControls =
            false
        requireView().findViewById<WebView>(R.id.eBanking_webView).webViewClient =
            object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.O)
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.i("him : redirected", url)
                    view.loadUrl(url)
                    return true
                }

                @Nullable
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    Log.i("him  Request", request.toString())
                    // The request is only logged; returning the default result lets every resource
                    // load normally.
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                }

                @RequiresApi(Build.VERSION_CODES.O)
                override fun onPageFinished(view: WebView, url: String) {
                    Log.i("him", "Finish---$url");
                    // The null check covers a layout without the progress bar. It is hidden after
                    // every finished page, whichever branch follows.
                    if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }

                    val uri = Uri.parse(url)
                    // The query map is built for every finished page, even when the URL matches
                    // the pay or cancel path.
                    val queryKeyValueMap: HashMap<String, String> = getQueryKeyValueMap(uri)
                    // Branches are checked in order: exact pay path (success), exact cancel path
                    // (failure), then PAID=Y (success), PAID=N and PAID=C (failure); any other URL
                    // does nothing. For example, "…?PAID=Y&ref=7" yields {PAID=Y, ref=7} and takes
                    // the success branch.
                    if (flagCheck && url == BanktowalletRouter.bankToWalletDependency.npsPayPath) {

                        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                            // The web view is swapped for the progress bar while the activity
                            // closes.
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                            view.visibility=View.GONE
                        }
                        flagCheck = false
                        // otherStatus is set to 1 only on the two success branches.
                        BanktowalletRouter.otherStatus = 1
                        activity?.finish()
                        // The success result takes orderId and message from banktowalletResponses.
                        // The `!!` throws if that response is null.
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                            false,
                            BanktowalletRouter.banktowalletResponses!!.message.toString(),
                            null,
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )

                    } else if (flagCheck && url == BanktowalletRouter.bankToWalletDependency.npsCancelPath) {

                        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                            view.visibility=View.GONE
                        }

                        flagCheck = false
                        activity?.finish()
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            getString(R.string.add_money_transaction_failed_message),
                            "0",
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )

                    } else if (flagCheck && queryKeyValueMap.containsKey("PAID") && queryKeyValueMap["PAID"] == "Y") {

                        // A PAID value of Y is handled exactly like the pay path.
                        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                            view.visibility=View.GONE
                        }

                        flagCheck = false
                        BanktowalletRouter.otherStatus = 1
                        activity?.finish()
                        BanktowalletRouter.openTransactionSuccess(requireContext(),
                            BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                            false,
                            BanktowalletRouter.banktowalletResponses!!.message.toString(),
                            null,
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat,
                                Locale.getDefault()).format(Date()))

                    } else if (flagCheck && queryKeyValueMap.containsKey("PAID") && queryKeyValueMap["PAID"] == "N") {

                        // A PAID value of N is handled exactly like the cancel path.
                        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                            view.visibility=View.GONE
                        }

                        flagCheck = false
                        activity?.finish()
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            getString(R.string.add_money_transaction_failed_message),
                            "0",
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )

                    } else if (flagCheck && queryKeyValueMap.containsKey("PAID") && queryKeyValueMap["PAID"] == "C") {

                        // A PAID value of C also leads to the failure screen, the same as N.
                        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!=null){
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                            view.visibility=View.GONE
                        }

                        flagCheck = false
                        activity?.finish()
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            getString(R.string.add_money_transaction_failed_message),
                            "0",
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )

                    }
                    // The default handler runs after any branch, including ones that have already
                    // finished the activity.
                    super.onPageFinished(view, url)
                }
            }
    }

    fun getQueryKeyValueMap(@NotNull uri: Uri): java.util.HashMap<String, String> {
        val keyValueMap: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        // Android's queryParameterNames throws on opaque URIs such as "mailto:x", so an empty map
        // is returned for them.
        if (uri.isOpaque) return keyValueMap
        val keySet = uri.queryParameterNames

        for (key in keySet) {
            // If a key appears more than once, getQueryParameter gives its first value, so only
            // that value is kept.
            keyValueMap[key] = uri.getQueryParameter(key)!!
        }

        return keyValueMap
    }
}
