/*
 * Shows a web page whose start url and url-to-intent routing come from WebViewBuilderRouter. Once
 * the activity is created, the fragment finds its WebView, clears cache and history, enables
 * JavaScript, installs WebViewBuilderClient and loads the base url. The client shows the progress
 * bar during loads, hands registered-prefix links to other activities, and replaces the page with
 * an error text on failure.
 */
package com.evdelia.webviewbuildercore.webviewbuilder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.RequiresApi

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.webviewbuildercore.R

open class WebViewBuilderFragment : BaseFragment<BaseViewModel>() {

    /**
     * Null until onActivityCreated finds the view and again after destroyWebView, so each use is a
     * null-safe call.
     */
    var webViewBuilder : WebView?=null

    inner class WebViewBuilderClient : WebViewClient() {

        /**
         * This function is used to handle the urls which needs to be directed to
         * open explicit activity
         * If the url starts with a registered prefix, the mapped intent action is
         * started with that url; otherwise the url is loaded in the webview
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val gotUrl = request?.url.toString()
            var found: MutableMap<String, String> = mutableMapOf()
            // mutableMapOf keeps insertion order, so found.values.first() is the action of the
            // earliest registered matching prefix: with "tel:" then "tel:+" registered, "tel:+1"
            // uses the "tel:" action.
            for ((k,v) in WebViewBuilderRouter.urlAction){
                if (gotUrl.startsWith(k)){
                    found[k] = v
                }
            }
            if (found.isNotEmpty()){
                val intent = Intent(found.values.first(), Uri.parse(gotUrl))
                try {
                    // If no app handles the intent, the exception is swallowed and the current
                    // page stays.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this action and url.
                }
            }else{
                view!!.loadUrl(gotUrl)
            }
            // Returning true stops the WebView's own navigation; unmatched urls were loaded
            // explicitly above.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            requireView().findViewById<ProgressBar>(R.id.progressbar_webview).visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            requireView().findViewById<ProgressBar>(R.id.progressbar_webview).visibility = View.GONE
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only main-frame failures replace the page; a failed image or script inside a loaded
            // page is ignored.
            if (request?.isForMainFrame == true) {
                showError(error?.errorCode!!)
            }
        }

        /**
         * This function is called for lower versions, when the webview
         * fails to load a resource
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This overload has no main-frame check, so every error it reports shows the error
            // text.
            showError(errorCode)
        }


    }

    override fun getViewModel(): BaseViewModel {
        return WebViewBuilderViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.web_view_builder_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment's view exists by now; if the id is missing the field stays null and
        // setupWebClient does nothing.
        view?.findViewById<WebView>(R.id.webViewBuilder)?.let {
            webViewBuilder = it
        }
        setupWebClient()
    }

    private fun setupWebClient(){
        webViewBuilder?.run {
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            setWebViewBuilder()
        }
    }

    open fun showError(errorCode: Int){
        webViewBuilder?.visibility = View.GONE
        requireView().findViewById<RegularTextView>(R.id.webViewErrortext).visibility = View.VISIBLE
        requireView().findViewById<RegularTextView>(R.id.webViewErrortext).setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.webviewBuilder_error_text_color))
        // A host lookup failure, such as having no connection, gets the no-internet message; every
        // other code gets the generic network text.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP){
            requireView().findViewById<RegularTextView>(R.id.webViewErrortext).setText(R.string.common_no_internet_error_text);
        }else{
            requireView().findViewById<RegularTextView>(R.id.webViewErrortext).setText(R.string.common_network_error_text);
        }
    }

    open fun setWebViewBuilder(){
        // Set before loadUrl so the first load already drives the progress bar and error handling.
        webViewBuilder?.webViewClient = WebViewBuilderClient()
        webViewBuilder?.loadUrl(WebViewBuilderRouter.baseURL)
    }

    open fun destroyWebView(){
        webViewBuilder?.run {
            clearCache(true);
            clearHistory();
            destroy();
            webViewBuilder = null
        }
    }

}
