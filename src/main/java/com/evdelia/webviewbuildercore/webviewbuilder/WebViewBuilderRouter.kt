/*
 * Holds the shared base url and prefix-to-intent-action map that WebViewBuilderFragment reads, and
 * starts WebViewBuilderActivity.
 */
package com.evdelia.webviewbuildercore.webviewbuilder

import android.content.Context
import android.content.Intent

object WebViewBuilderRouter{

    var baseURL: String = ""
    var urlAction: MutableMap<String, String> = mutableMapOf()

    fun addUrlAction(urlPrefix: String , intentAction: String){
        // Registering an existing prefix again replaces its action.
        urlAction[urlPrefix] = intentAction
    }

    fun startWebViewBuilder(context: Context) {
        val intent = Intent(context, WebViewBuilderActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }
}
