/*
 * Opens the web-view module for one URL, with a toolbar title and a map of URL actions. The
 * dependency is filled in, registered and then used to show the web-view activity, all in one
 * call.
 */
package com.evdelia.mobiquityconsumer.webviewbuilder

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreDependency
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreRouter

class WebviewbuilderRouter {
    fun openWebviewBuilder(
        requireActivity: FragmentActivity,
        url: String,
        headerTitle: String,
        transactionFlag: Boolean,
        urlActions: Map<String, String>
    ) {
        WebviewbuildercoreDependency().let {
            it.baseURL = url
            it.toolbarText = headerTitle
            // toMutableMap makes a new map, so the dependency does not share the caller's map
            // instance.
            it.urlAction = urlActions.toMutableMap()
            // When transactionFlag is false, no back-press action is set here, and the dependency
            // keeps its default.
            if (transactionFlag) {
                it.onBackPressAction = {
                    AppRouter.openLandingActivity(requireActivity, 0)
                }
            }

            WebviewbuildercoreRouter.setWebviewbuilderDependency(it)
            WebviewbuildercoreRouter.showWebViewActivity(requireActivity)
        }
    }
}
