/*
 * Decides on launch whether to prompt for an app update, and builds the bottom sheet for that
 * prompt. initAppUpdate shows the sheet only when the update details report that an update is
 * required and the platform launch flag is set, then clears that flag. showAppUpdateBottomSheet
 * inflates the sheet and fills in the message from the update details. A forced update hides the
 * Later button and makes the sheet non-cancelable. The update button opens the store URL. The
 * update details are fetched again from MoneyPlatformDataManager at each use.
 */
package com.evdelia.appupdatefmacore

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.google.android.material.bottomsheet.BottomSheetDialog

object AppupdatefmaRouter {
    fun initAppUpdate(context: FragmentActivity) {
        val mobiquityAppUpdateDetails = MoneyPlatformDataManager.getMobiquityAppUpdateDetails()
        val isUpdateRequired: Boolean = mobiquityAppUpdateDetails.isUpdateRequired
        val launchCondition: Boolean = PlatformDataManager.getApplicationLaunch()
        // The infix and evaluates both operands; both have already been read into locals anyway.
        if (isUpdateRequired and launchCondition) {
            showAppUpdateBottomSheet(context)
            // Show the prompt only once per application launch
            PlatformDataManager.setApplicationLaunch(false)
        }
    }
    fun showAppUpdateBottomSheet(context: FragmentActivity) {
        val sheetView = LayoutInflater.from(context).inflate(R.layout.appupdate_bottomsheet_view, null)
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        // The inflated view is looked up for its buttons only after it is set as the dialog
        // content; the lookups use sheetView directly.
        mBottomSheetDialog.setContentView(sheetView)
        val laterButton: RoundButton = sheetView.findViewById(R.id.appupdate_later_button)
        val descriptionTextView: TextViewHeadingTitleRegularNormal = sheetView.findViewById(R.id.appupdate_description_text)
        val updateButton: RoundButton = sheetView.findViewById(R.id.appupdate_force_button)
        val mobiquityAppUpdateDetails = MoneyPlatformDataManager.getMobiquityAppUpdateDetails()
        descriptionTextView.text = mobiquityAppUpdateDetails.appUpdateDisplayMessage
        val isForceUpdateRequired: Boolean = MoneyPlatformDataManager.getMobiquityAppUpdateDetails().isForceUpdateRequired

        // On a forced update, Later is hidden and back or outside taps cannot dismiss the sheet,
        // so only the update button remains; otherwise both ways of dismissing work.
        if (isForceUpdateRequired) {
            laterButton.visibility = View.GONE
            mBottomSheetDialog.setCancelable(false)
        } else {
            mBottomSheetDialog.setCancelable(true)
            laterButton.visibility = View.VISIBLE
        }

        laterButton.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        // The store URL is read at click time, and the sheet is not dismissed, so it is still
        // showing when the user returns from the store.
        updateButton.setOnClickListener {
            val storeUrl: String = MoneyPlatformDataManager.getMobiquityAppUpdateDetails().getStoreUrl()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(storeUrl)
            context.startActivity(intent)
        }
        // Colours, drawables and fonts are resolved through the CoreSDK context rather than the
        // activity passed in.
        laterButton.setRoundButtonBackgroundColor(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.appupdate_later_background))
        laterButton.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.appupadate_msg_textcolor))
        laterButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), CoreSDK.getInstance().context)
        updateButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), CoreSDK.getInstance().context)
        // The update button background comes from Utils.getDrawableWithPrimaryColor applied to the
        // force-update drawable.
        updateButton.setRoundButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.appupdate_force_background,
                false, 0))
        updateButton.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.white))
        // The sheet is shown only after its content, listeners, cancelability and styling are all
        // set.
        mBottomSheetDialog.show()
    }
}
