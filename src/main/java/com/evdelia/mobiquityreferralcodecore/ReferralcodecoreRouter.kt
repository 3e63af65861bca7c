/*
 * Singleton that owns one ReferralcodeSDK instance plus mutable launch settings shared by every
 * caller in the process. setDependency delegates to setReferralCodeDependency, which registers a
 * flow callback on the SDK and then initialises the module. startReferralCode opens
 * ReferralcodecoreActivity using activityFlags. The two web view methods each build a
 * WebviewbuildercoreDependency from a URL field and a string resource title, hand it to
 * WebviewbuildercoreRouter, and then ask that router to show its activity.
 */
package com.evdelia.mobiquityreferralcodecore

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeFlowCallBack
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel
import com.evdelia.mobiquityreferralcodecore.referralcodecore.ReferralcodecoreActivity
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreDependency
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreRouter

object ReferralcodecoreRouter {


    val referralcodeSDK: ReferralcodeSDK = ReferralcodeSDK()
    /**
     * NEW_TASK is needed when starting an activity from a non-Activity context such as an
     * application context; callers may overwrite it before calling startReferralCode.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var termConditionBaseUrl = "https://www.provider.example/legal/privacy-policy/"
    var privacyURL = "https://www.provider.example/legal/privacy-policy/"



    /**
     * Setting main dependency of the Referral Code
     */
    fun setDependency() {
        setReferralCodeDependency()
    }

    fun startReferralCode(context: Context) {
        val intent = Intent(context, ReferralcodecoreActivity::class.java)
        // Assignment replaces any flags already on the intent rather than adding to them.
        intent.flags = activityFlags
        context.startActivity(intent)
    }





    fun setReferralCodeDependency() {
        // The callback is registered before initGetReferralCodeModule runs, so it is in place from
        // the moment the module starts.
        referralcodeSDK.setReferralCodeFlowCallBack(object : ReferralcodeFlowCallBack {

            override fun onReferralcodeApiSuccess(referralcodeResponse: ReferralcodeSuccessUiModel) {
            }

            override fun onReferralcodeApiFailed(referralcodeResponse: ReferralcodeErrorUiModel) {
            }

            override fun onReferralcodeThrowable(error: Throwable) {
            }

        })
        referralcodeSDK.initGetReferralCodeModule()
    }

    fun openPrivacyWebViewBuilder(context: Context) {

        // A fresh dependency is built on each call, so the values from an earlier call are not
        // carried over.
        val webviewbuilderDependency = WebviewbuildercoreDependency()
        webviewbuilderDependency.baseURL = privacyURL
        val titleText=context.resources.getString(R.string.referralcode_button_text)
        webviewbuilderDependency.toolbarText = titleText

        // Dependency is handed over first, then the activity is shown, so this call's URL and
        // title are the ones registered at launch.
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(context)




    }
    fun openWebViewBuilder(context: Context){
        val webviewbuilderDependency = WebviewbuildercoreDependency()
        webviewbuilderDependency.baseURL = termConditionBaseUrl
        val titleText=context.resources.getString(R.string.referralcode_terms_text)
        webviewbuilderDependency.toolbarText = titleText
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(context)
    }
}
