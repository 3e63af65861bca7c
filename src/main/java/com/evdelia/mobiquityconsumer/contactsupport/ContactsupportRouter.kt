/*
 * Provides the entry points for contact support. Both setContactSupportDependency and
 * openContactSupportFromTransaction delegate to openContactNativeScreen, which starts
 * ContactActivity with a plain intent. openWebViewBuilder instead hands a URL and a title to the
 * web-view module before asking it to show its activity.
 */
package com.evdelia.mobiquityconsumer.contactsupport

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreDependency
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreRouter

class ContactsupportRouter {
     fun setContactSupportDependency(activity: FragmentActivity) {
        openContactNativeScreen(activity)
     }
    fun openContactSupportFromTransaction(activity: FragmentActivity) {
        openContactNativeScreen(activity)
    }
     fun openContactNativeScreen(activity: FragmentActivity) {
        val intent = Intent(activity, ContactActivity::class.java)
        activity.startActivity(intent)
    }

    fun openWebViewBuilder(
        context: FragmentActivity,
        url: String,
        titleText: String
    ) {

        val webviewbuilderDependency = WebviewbuildercoreDependency()
        webviewbuilderDependency.baseURL = url
        webviewbuilderDependency.toolbarText = titleText
        // The dependency is registered first because showWebViewActivity is given only the
        // context.
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(context)
    }
}
