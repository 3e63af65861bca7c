/*
 * Fills in the contact support screen and turns a tap on its button into a phone dial request.
 * Once the activity is created, setupUI reads a flag from the router's dependency to choose which
 * texts are visible and which toolbar title is used. It then calls four setters that style the
 * label, description, toolbar and button in that order. Every setter reaches its views through
 * getView()!!, so they throw if called before the view exists or after it is destroyed. The button
 * dials the number from the router's dependency, and the toolbar's back arrow goes through the
 * hosting activity's back handling.
 */
package com.evdelia.forgotpincore.contactsupport

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * Fragment showing the contact support screen.
 *
 */
class ContactsupportFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getLayoutId() = R.layout.contactsupport_fragment

    override fun getViewModel(): MobiquityBaseViewModel {
        return contactsupportViewModel
    }

    /**
     * Built when the fragment is constructed, so getViewModel can return it before any lifecycle
     * callback runs.
     */
    private var contactsupportViewModel: ContactsupportViewModel = ContactsupportViewModel()

    @SuppressLint("ResourceAsColor")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    /**
     * setting the UI
     */
    private fun setupUI() {
        // When the flag is true, the welcome label and description are visible and the toolbar
        // uses forgotpin_label_text. When it is false, both texts are set to GONE so they take no
        // space, the toolbar shows the button's own label, and the button layout gets equal left
        // and right padding.
        if (ForgotpincoreRouter.forgotpincoreDependency.showContactSupportTitle){
            getView()!!.findViewById<TextViewHeadingTitleRegularMedium>(R.id.welcomeLabel).visibility =
                View.VISIBLE
            getView()!!.findViewById<TextViewSubTitleRegularNormal>(R.id.contactSupportText).visibility =
                View.VISIBLE

            getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar).setTitleText(resources.getString(
                R.string.forgotpin_label_text))

        }else{
            getView()!!.findViewById<TextViewHeadingTitleRegularMedium>(R.id.welcomeLabel).visibility =
                View.GONE
            getView()!!.findViewById<TextViewSubTitleRegularNormal>(R.id.contactSupportText).visibility =
                View.GONE

            getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar).setTitleText(resources.getString(
                R.string.contactsupport_button_text))
            getView()!!.findViewById<ConstraintLayout>(R.id.contactSupportButtonLayout)
                .setPadding(Utils.getDimensionSize(R.dimen.contactSupport_button_padding),
                    0,Utils.getDimensionSize(R.dimen.contactSupport_button_padding), 0)

        }


        // These run in both branches, so the hidden labels still receive text and colours, and
        // only visibility decides whether they show.
        setContactSupportLabel()
        setContactSupportDescriptionText()
        setContactSupportToolbar()
        setContactSupportButton()
    }

    /**
     * setting the label welcome text
     */
    @SuppressLint("CheckResult")
    fun setContactSupportLabel() {
        // The greeting joins the welcome string, one space and the user's first name from
        // PlatformDataManager, so a welcome string W and a first name N produce "W N".
        getView()!!.findViewById<TextViewHeadingTitleRegularMedium>(R.id.welcomeLabel).setText(
            resources.getString(
                R.string.contactsupport_welcome_label_text
            ) + " " + PlatformDataManager.getMoneyUserInfo().getUserFirstName()
        )
        getView()!!.findViewById<TextViewHeadingTitleRegularMedium>(R.id.welcomeLabel).setTextColor(
            resources.getColor(
                R.color.contactSupport_welcome_label_color
            )
        )
    }

    /**
     * setting the descriptive label text
     */
    @SuppressLint("CheckResult")
    fun setContactSupportDescriptionText() {
        getView()!!.findViewById<TextViewSubTitleRegularNormal>(R.id.contactSupportText).setText(
            resources.getString(
                R.string.contactsupport_label_text
            )
        )
        getView()!!.findViewById<TextViewSubTitleRegularNormal>(R.id.contactSupportText).setTypeface(
            FontCache.get(
                LocaleHelper.getRegularTextFont(), context
            )
        )
        getView()!!.findViewById<TextViewSubTitleRegularNormal>(R.id.contactSupportText).setTextColor(
            resources.getColor(
            R.color.contactSupport_text_color
        ))
    }

    /**
     * setting the Contact Support Toolbar
     */
    @SuppressLint("CheckResult")
    fun setContactSupportToolbar() {
        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar).setToobarColor(
            resources.getColor(
                R.color.white
            )
        )
        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar)
            .setTitleTextColor(resources.getColor(R.color.verifysecurityquestion_toolbar_color))

        // The dimension size is converted to a float because setTextSize takes a float value.
        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar).setTextSize(
            Utils.getDimensionSize(
                R.dimen.forgotpin_toolbar_size
            ).toFloat()
        )
        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar).isTextAlignmentCenter(
            true
        )

        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar)
            .setToolbarIcon(resources.getDrawable(R.drawable.forgotpin_toolbar_backarrow))

        // getToolbarImageView() is asserted non-null. A tap calls the activity's onBackPressed, so
        // it passes through ContactsupportActivity's override and also fires the router callback;
        // if the fragment is detached, activity is null and nothing happens.
        getView()!!.findViewById<CustomToolBar>(R.id.contactSupportToolbar)
            .getToolbarImageView()!!.setOnClickListener{
             activity?.onBackPressed()
            }
        ImageUtils.loadImageDrawable(requireContext(), resources.getDrawable(R.drawable.contactsupport_main_icon)
            , getView()!!.findViewById<CustomImageview>(R.id.contactSupportImage)
        )
    }

    /**
     * setting the Contact Support button
     */
    fun setContactSupportButton() {
        // The label gets two leading spaces and one trailing space, so a label L becomes "  L ".
        getView()!!.findViewById<RoundButton>(R.id.contactSupportButton)
            .setText(" " + " " + resources.getString(R.string.contactsupport_button_text) + " ")
        getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).setTextColor(
            resources.getColor(
                R.color.contactSupport_button_color
            )
        )

        getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).setTypeface(
            FontCache.get(
                LocaleHelper.getMediumFont(), context
            )
        )
        // The shared button background is tinted with the primary colour string from ColorUtils,
        // and Color.parseColor throws IllegalArgumentException if that string is not a valid
        // colour.
        getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).background = Utility.getDrawable(
                    R.drawable.forgotpin_button_background, Color.parseColor(
                        ColorUtils.getColorDataModel().getPrimaryColor())
                )

        // For a right-to-left language, the call icon sits on the right with _85sdp of right
        // padding; otherwise it sits at the start with _75sdp of left padding. Each setPadding
        // call sets top and bottom padding to zero.
        if (Utils.isRTLLanguage()) {
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).layoutDirection =
                View.LAYOUT_DIRECTION_RTL
            // The absolute, non-relative setter pins the icon to the physical right edge, which
            // matches the reading start in RTL.
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, resources.getDrawable(R.drawable.contactsupport_call_icon), null
                )
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).setPadding(
                0, 0, resources.getDimensionPixelSize(R.dimen._85sdp), 0
            )
        } else {
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).layoutDirection =
                View.LAYOUT_DIRECTION_LTR

            // The relative setter puts the icon at the start edge, which is the left side under
            // the LTR direction set above.
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.contactsupport_call_icon), null, null, null
                )
            getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).setPadding(
                resources.getDimensionPixelSize(R.dimen._75sdp), 0, 0, 0
            )
        }
        getView()!!.findViewById<RoundButton>(R.id.contactSupportButton).setOnClickListener{
            // The URI is the tel: scheme plus the router's contact number, so a number 123 gives
            // "tel:123". ACTION_DIAL only opens the dialer with the number filled in and does not
            // place the call.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(ContactsupportConstant.TELEPHONE_TEXT
                    + ForgotpincoreRouter.forgotpincoreDependency.contactNumber))
            try {
                startActivity(dialIntent)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "An error occurred", Toast.LENGTH_LONG).show()
            }
        }
    }

}
