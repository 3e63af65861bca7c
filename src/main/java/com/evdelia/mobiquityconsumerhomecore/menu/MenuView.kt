/*
 * A navigation drawer view whose profile header is filled from PlatformDataManager during
 * construction. init inflates menu_profile_view into the view itself, then sets the user's full
 * name, the text colours, the version label and, when one is present, the last login time.
 * Construction does not set the profile picture. A caller must invoke displayProfilePic with
 * initials, which shows either an initials badge or an image loaded through the upload KYC SDK's
 * download document view model. After that call, exactly one of the two profile views is visible.
 */
package com.evdelia.mobiquityconsumerhomecore.menu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumerhomecore.HomeSDK
import com.evdelia.mobiquityconsumerhomecore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.coresdk.utils.ColorUtils
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.menu_profile_view.view.*

class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : NavigationView(context, attrs) {

    private var mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var mContext: Context = context

    // initLayout runs here, so the child views exist from construction onward. The synthetic view
    // accessors used in displayProfilePic and setLastLoginTime depend on this inflation.
    init {
        initLayout()
    }


    /**
     * this method initilize the layout
     */
    fun initLayout() {
        // Inflating with this view as root attaches the layout's children, which the synthetic
        // accessors below look up.
        mInflater.inflate(R.layout.menu_profile_view, this)
        menuUserNameText.text =
            PlatformDataManager.getUserDataModel().firstName + " " + PlatformDataManager.getUserDataModel().lastName
        menuAccountDetailsText.setTextColor(resources.getColor(R.color.menu_profile_accountdetails_text_color))

        menuProfileVersionText.setTextColor(resources.getColor(R.color.menu_profile_version_text_color))
        menuProfileVersionText.text = resources.getString(R.string.home_version_label) + " " + HomeSDK.appVersion
        menuProfileVersionText.setTypeface(menuProfileVersionText.getTypeface(), Typeface.ITALIC)

        setLastLoginTime()
    }


    /**
     * this method sets the user initials or his profile pic
     *
     * @param initials initials shown when there is no profile picture
     */
    fun displayProfilePic(initials: String) {
        // A null or empty profile picture URI falls back to a text badge built from the given
        // initials, coloured with the configured primary colour and white.
        if (PlatformDataManager.getMoneyUserInfo().profilePicURI.isNullOrEmpty()) {
            Utils.setInitials(
                profileUserImageText,
                initials,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
                resources.getColor(R.color.white)
            )
            profileUserImageText.visibility = View.VISIBLE
            profileUserImageView.visibility = View.GONE

        } else {
            // The download document module is initialised here on every call that has a picture
            // URI, before its view model is created.
            UploadkycSDK().initDownloadDocWithoutLaunching()
            val mDownloaddocumentViewModel =
                DownloaddocumentModule.createDownloaddocumentViewModel()
            mDownloaddocumentViewModel.performLoadImage(mContext, profileUserImageView,
                PlatformDataManager.getMoneyUserInfo().profilePicURI,
                resources.getDrawable(R.drawable.profile_avatar_icon), true)
            profileUserImageText.visibility = View.GONE
            profileUserImageView.visibility = View.VISIBLE

        }
    }


    private fun setLastLoginTime() {
        // A null or empty last login time leaves the text view exactly as the layout defines it.
        if (!TextUtils.isEmpty(PlatformDataManager.getUserDataModel().userLastLoginTime)) {
            menuLastLoginTimeTV.setTextColor(resources.getColor(R.color.menu_profile_lastlogintime_color))
            // The label is read through the core SDK context rather than this view's resources.
            // MoneyUtils formats the stored time as a slash-separated date.
            menuLastLoginTimeTV.text =
                CoreSDK.getInstance().context.getString(R.string.menu_lastlogin_label)+" "+MoneyUtils.getDisplayFormattedDateWithSlash(
                    PlatformDataManager.getUserDataModel().userLastLoginTime)
        }
    }

}
