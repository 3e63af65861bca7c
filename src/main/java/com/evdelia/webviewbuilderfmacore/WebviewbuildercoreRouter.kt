/*
 * Keeps the current dependency, pushes its url settings into WebViewBuilderRouter, and starts the
 * activity with the dependency's flags.
 */
package com.evdelia.webviewbuilderfmacore

import android.content.Context
import android.content.Intent

import com.evdelia.webviewbuildercore.webviewbuilder.WebViewBuilderRouter
import com.evdelia.webviewbuilderfmacore.webviewbuildercore.WebviewbuildercoreActivity

object WebviewbuildercoreRouter {

    var webviewbuildercoreDependency: WebviewbuildercoreDependency = WebviewbuildercoreDependency()

    fun setWebviewbuilderDependency(webviewbuildercoreDependency: WebviewbuildercoreDependency) {
        this.webviewbuildercoreDependency = webviewbuildercoreDependency
        WebViewBuilderRouter.baseURL = webviewbuildercoreDependency.baseURL
        // Entries are merged, not swapped: prefixes from an earlier dependency stay registered,
        // while a repeated prefix takes the new action.
        for ((i,v) in webviewbuildercoreDependency.urlAction){
            WebViewBuilderRouter.addUrlAction(i,v)
        }
    }

    fun showWebViewActivity(context: Context) {
        context.startActivity(Intent(context, WebviewbuildercoreActivity::class.java).apply {
            // The default FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
            flags = webviewbuildercoreDependency.activityFlags
        })
    }

}
