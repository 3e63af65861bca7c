/*
 * Singleton entry point that holds the feature's shared state and launches its screens. A host
 * calls init with the dependency before anything reads accountdetailsDependency, and it may
 * register finish, flow and email callbacks. The start methods build intents that use
 * activityFlags, while startKycUpdate instead adds an upload fragment to the running
 * AccountdetailsActivity. shareBitmap writes bitmaps into the external cache as JPEGs and offers
 * them to other apps through FileProvider URIs.
 */
package com.evdelia.accountdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evdelia.accountdetails.accountdetails.AccountdetailsActivity
import com.evdelia.accountdetails.accountdetails.AccountdetailsFinishCallback
import com.evdelia.accountdetails.accountdetails.AccountdetailsFlowCallback
import com.evdelia.accountdetails.accountdetails.EditEmailCallback
import com.evdelia.accountdetails.accountkycdetails.AccountkycdetailsActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFragment
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import java.io.File
import java.io.FileOutputStream

/**
 * Accountdetails feature can be launched using this router object(Singleton).  You need to set the dependency
 * & callbacks
 */
object AccountdetailsRouter {
    /**
     * Both activity launches use these flags, and NEW_TASK lets them start from a context that is
     * not an Activity.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Because this is lateinit, reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountdetailsDependency: AccountdetailsDependency
    private var accountdetailsFinishcallback: AccountdetailsFinishCallback? = null
    var accountdetailsFlowcallback : AccountdetailsFlowCallback?= null
    var editEmailIdCallBack : EditEmailCallback? = null

    var KYCStatus = ""
    /**
     * This is mutable global state, and its documentType becomes the prefix of every shared image
     * file name.
     */
    var detailsModel=KYCDetailsModel()

    fun startAccountDetails(context: Context) {
        // The intent's component comes from the CoreSDK context, but it is started from the
        // context the caller passes in.
        val intent = Intent(CoreSDK.getInstance().context, AccountdetailsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)

    }

    fun init(accountdetailsDependency: AccountdetailsDependency) {
        this.accountdetailsDependency = accountdetailsDependency
        Utility.getDocumentListFromJson()
    }

    fun setAccountdetailsfinishCallback(accountdetailsFlowCallback: AccountdetailsFinishCallback) {
        accountdetailsFinishcallback = accountdetailsFlowCallback
    }

    fun finishAccountDetails() {
        // If no finish callback was registered, the safe call makes this do nothing.
        accountdetailsFinishcallback?.finishAccountDetailsActivity()
    }

    fun startKycAccountDetails(context: Context){
        val intent = Intent(CoreSDK.getInstance().context, AccountkycdetailsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun startKycUpdate(context: Context) {
        // The cast throws ClassCastException when the context is not an AccountdetailsActivity.
        val fragment = UploaddocumentFragment()
        (context as AccountdetailsActivity).addFragment(fragment)
    }

    fun shareBitmap(activity: Activity, bitmapList: List<Bitmap?>) {
        val imagesUri: ArrayList<Uri> = ArrayList()

        // Null entries are skipped but still use up an index, so [a, null, b] writes files with
        // suffixes 0 and 2.
        for ((index,bitmap) in bitmapList.withIndex()) {
            if(bitmap!=null){
                // With documentType "ID" and index 1 the name is ID1.jpeg, and sharing again with
                // the same inputs overwrites that file.
                val cachePath = File(activity.externalCacheDir ,"${detailsModel.documentType}$index${AccountdetailsContants.SHARE_IMAGE_EXT}")
                val stream = FileOutputStream(cachePath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, AccountdetailsContants.IMAGE_COMPRESS_QUALITY, stream)
                // The authority must match a FileProvider declared in the manifest as the package
                // name plus ".provider".
                imagesUri.add(FileProvider.getUriForFile(activity,activity.applicationContext.packageName.toString() + ".provider",cachePath))
                stream.flush()
                stream.close()
            }
        }
        if (imagesUri.isNotEmpty()) {
            // This action string is the value of Intent.ACTION_SEND_MULTIPLE.
            val textOption =Intent("android.intent.action.SEND_MULTIPLE")
            textOption.flags= Intent.FLAG_ACTIVITY_NEW_TASK
            textOption.type = AccountdetailsContants.INTENT_IMAGE_SHARE_TYPE
            // The read grant lets the receiving app open the content URIs.
            textOption.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            textOption.putParcelableArrayListExtra(Intent.EXTRA_STREAM,imagesUri)
            activity.startActivity(textOption)
        }
        else{
            // This toast shows only when every bitmap was null or the list was empty.
            Toast.makeText(activity,activity.resources.getString(R.string.accountdetails_profile_pic_download_failed),Toast.LENGTH_SHORT).show()
        }
    }


}
