/*
 * Shows a full-screen error screen: init stores the icon and texts in this singleton, then starts
 * ShowErrorActivity, whose fragment reads them back and reports the user's choice through
 * showErrorFlowCallBack.
 */
package com.evdelia.dbxperrorstatesdk

import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxperrorstatesdk.showerror.ShowErrorActivity
import com.evdelia.dbxperrorstatesdk.showerror.ShowErrorFlowCallBack

object ErrorStateSDK {
    var errorIcon: Any? = null
        private set
    var errorTitle: String? = null
        private set
    var errorMainTitle: String? = null
        private set
    var errorDescription: String? = null
        private set
    var actionButtonText: String? = null
        private set

    /**
     * Read inside init, so change it before calling init; the default NEW_TASK flag lets
     * startActivity work from a context that is not an Activity.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Must be assigned before the user taps the action button or presses back, or the navigator
     * throws UninitializedPropertyAccessException.
     */
    lateinit var showErrorFlowCallBack: ShowErrorFlowCallBack
    fun init(
        icon: Any?,
        title: String,
        mainTitle: String,
        description: String,
        buttonText: String,
    ) {
        this.errorIcon = icon
        this.errorTitle = title
        this.errorMainTitle = mainTitle
        this.errorDescription = description
        this.actionButtonText = buttonText
        val intent = Intent(CoreSDK.getInstance().context, ShowErrorActivity::class.java)
        intent.flags = activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

}
