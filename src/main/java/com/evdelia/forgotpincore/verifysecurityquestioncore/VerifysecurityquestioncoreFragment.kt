/*
 * Shows the "verify security question" step of the forgot-PIN flow and decides when the user may
 * continue. On activity creation the fragment registers itself with ForgotpincoreRouter as the
 * flow callback, then styles the heading, description, verify button and toolbar. Next it builds
 * the question list from the router's verifysecurityquestionSDK and empties the router's
 * questionDetails. The verify button starts disabled and only changes state through viewCallback.
 * A tap on it hands off to the set-new-PIN screen through the router.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails

open class VerifysecurityquestioncoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    VerifysecurityquestioncoreFlowCallback {

    /**
     * Created directly when the fragment is built; getViewModel returns this same instance to the
     * base fragment.
     */
    private var verifysecurityquestionViewModel = VerifysecurityquestioncoreViewModel()
    /**
     * Assigned in setupRecyclerView; reading it before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fetchsecurityquestionDetails: List<FetchsecurityquestionDetails>
    var verifysecurityquestioncoreAdapter: VerifysecurityquestioncoreAdapter? = null

    override fun getViewModel(): MobiquityBaseViewModel {
        return verifysecurityquestionViewModel
    }

    override fun getLayoutId(): Int {
        return com.evdelia.forgotpincore.R.layout.verifysecurityquestioncore_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here lets other code reach viewCallback. It happens before the UI exists
        // only in call order, and the view is already available at this point.
        ForgotpincoreRouter.forgotpincoreDependency.verifysecurityquestionFlowCallback = this
        setupUI()
        setupRecyclerView()
        // Runs after the adapter is built. Each creation of the screen starts with an empty router
        // questionDetails, so entries from an earlier visit do not carry over.
        ForgotpincoreRouter.questionDetails.clear()
    }

    private fun setupRecyclerView() {
        // The !! throws NullPointerException if the SDK has no question list, so the questions
        // must be loaded before this screen opens.
        fetchsecurityquestionDetails = ForgotpincoreRouter.verifysecurityquestionSDK.question!!
        val recyclerview = requireView().findViewById<RecyclerView>(R.id.securityQuestionRecyclerView)
        recyclerview.layoutManager = LinearLayoutManager(context)
        // If context is null, let yields null and also stores null. The recycler view is then left
        // without an adapter and no questions appear.
        context?.let { VerifysecurityquestioncoreAdapter(it, fetchsecurityquestionDetails) }.also {
            verifysecurityquestioncoreAdapter = it
        }
        requireView().findViewById<RecyclerView>(R.id.securityQuestionRecyclerView).adapter =
            verifysecurityquestioncoreAdapter
    }

    fun setupUI() {
        setVerifySecurityQuestionLabel()
        setVerifySecurityQuestionDescriptionText()
        setVerifySecurityQuestionButton()
        setVerifySecurityQuestionToolbar()
        Utility.setErrorDialogListner()
    }

    private fun setVerifySecurityQuestionToolbar() {
        // Each call looks the toolbar up again by id. All the calls style the same view.
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar).setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .setTitleText(resources.getString(R.string.forgotpin_label_text))
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .setTitleTextColor(resources.getColor(R.color.verifysecurityquestion_toolbar_color))
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .isTextAlignmentCenter(true)
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .setToolbarIcon(resources.getDrawable(R.drawable.forgotpin_toolbar_backarrow))
        // The back arrow finishes the host activity instead of popping a fragment, which leaves
        // this part of the flow entirely.
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar).getToolbarImageView()
            .setOnClickListener { activity?.finish() }
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar).setMenus(R.menu.verifysecurityquestion_tollbar_menu)
        requireView().findViewById<CustomToolBar>(R.id.securityQuestionToolbar)
            .setEventListener(object : ToolbarEventListener {
                override fun onMenuClicked(menuId: Int) {
                    when (menuId) {
                        // Only the contact icon is handled; any other menu id is ignored.
                        R.id.verifysecurityquestion_contact_icon -> {
                            openContactSupportScreen()
                        }
                    }
                }

            })
    }

    private fun setVerifySecurityQuestionButton() {
        requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton).setText(resources.getString(R.string.verifysecurityquestion_verify_button_text))
        // The button starts disabled. Only viewCallback(true) enables it.
        requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton)
            .disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton)
            .setOnClickListener {
                // The new-PIN dependency is set before the activity starts, so the next screen
                // finds it ready.
                ForgotpincoreRouter.setNewPinDependency()
                ForgotpincoreRouter.startSetNewPinActivity()
            }
    }

    private fun setVerifySecurityQuestionDescriptionText() {
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.securityQuestionDescriptionText).setText(resources.getString(R.string.verifysecurityquestion_description_text))
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.securityQuestionDescriptionText)
            .setTypeface(
                FontCache.get(LocaleHelper.getRegularTextFont(), context)
            )
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.securityQuestionDescriptionText)
            .setTextColor(resources.getColor(R.color.verifysecurityquestion_description_color))

    }

    private fun setVerifySecurityQuestionLabel() {
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.securityQuestionWelcomeLabel).setText(resources.getString(R.string.verifysecurityquestion_verification_title_text))
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.securityQuestionWelcomeLabel)
            .setTextColor(resources.getColor(R.color.verifysecurityquestion_label_color))
    }
    private fun openContactSupportScreen() {
        // The flag is set before the web view opens, so that screen reads it as false. It stays
        // false in the shared dependency afterwards.
        ForgotpincoreRouter.forgotpincoreDependency.showContactSupportTitle = false
        // If the router has no contact-support callback, the safe call does nothing and no screen
        // opens.
        ForgotpincoreRouter.getContactsupportFlowCallback()?.openContactSupportWebview(requireActivity())
    }

    /**
     * Uses requireView, so it must only be called while the fragment's view exists. Otherwise it
     * throws IllegalStateException.
     */
    override fun viewCallback(isEnable: Boolean) {
        if (isEnable) {
            requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton)
                .enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.securityQuestionVerifyButton)
                .disableDefaultButtonWithAlpha()
        }
    }
}
