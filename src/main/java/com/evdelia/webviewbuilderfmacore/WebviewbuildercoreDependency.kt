/*
 * Bundles start flags, url and prefix routing that WebviewbuildercoreRouter copies and applies,
 * plus toolbar and back-press options.
 */
package com.evdelia.webviewbuilderfmacore

import android.content.Intent

import androidx.fragment.app.FragmentActivity

class WebviewbuildercoreDependency {
    var activityFlags : Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var toolbarText: String= ""
    var onBackPressAction : ((FragmentActivity) -> Unit)? = null
    var baseURL: String = ""
    var urlAction: MutableMap<String, String> = mutableMapOf()
}
