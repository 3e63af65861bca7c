/*
 * Shows a referral code screen whose code, title and details come from the shared details object
 * returned by MoneyPlatformDataManager. The cached values are drawn first, then the fragment
 * subscribes to the nested view model's success, error, error-model and loading streams, all
 * observed on the main thread. A network fetch is requested only when the cached code is null or
 * empty. Success writes the code back into that shared object and the view, while both error paths
 * reset it to "" so a later bind fetches again. onActivityCreated must call setupUI, bindView and
 * setAlertListner in that order.
 */
package com.evdelia.mobiquityreferralcodecore.referralcodecore

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel
import com.evdelia.mobiquityreferralcodecore.R
import com.evdelia.mobiquityreferralcodecore.ReferralcodecoreRouter
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class ReferralcodecoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created with the fragment and returned from getViewModel, so the base class and the
     * subscriptions below use the same instance; the referral streams live on its nested
     * referralcodeViewModel.
     */
    private val referralcodecoreViewModel = ReferralcodecoreViewModel()
    /**
     * Only the most recent dialog is kept; each showErrorDialog call replaces it with a new one.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Set by setAlertListner; showErrorDialog passes whatever this holds at the moment it is
     * called.
     */
    var errorDialogListener: AlertDialogListener? = null

    override fun getViewModel(): MobiquityBaseViewModel {
       return  referralcodecoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.referralcodecore_fragment
    }

    /**
     * setupUI runs before bindView so a cached code is already on screen before bindView decides
     * whether to fetch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        setAlertListner()
    }

    /**
     * Every subscription is added to compositeDisposable so they can be disposed together with the
     * fragment's other ones.
     */
    private fun bindView() {
        compositeDisposable.add(
            referralcodecoreViewModel.referralcodeViewModel.successReferralcodeResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { model -> onReferralCodeSuccess(model) })
        )

        // Clearing the cached code to "" makes the null-or-empty check at the end of bindView
        // request a new code the next time the screen is bound.
        compositeDisposable.add(
            referralcodecoreViewModel.referralcodeViewModel.errorReferralcodeResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { currentModel ->
                    val mobiquityReferralCodeDetails =
                        MoneyPlatformDataManager.getMobiquityReferralCodeDetails()
                    mobiquityReferralCodeDetails.referralCode = ""
                    showErrorDialog(currentModel.statusMessage)
                })
        )


        // actionType is compared with the DISMISS enum's name as a string; for that case the
        // handler is replaced so acting on the error finishes the host activity.
        compositeDisposable.add(
            referralcodecoreViewModel.referralcodeViewModel.showMobiquityError.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { currentModel ->
                    if(MobiquityBaseErrorModel.ActionType.DISMISS.name.equals(currentModel.actionType)) {
                        currentModel.actionHandler = { requireActivity().finish() }
                    }
                    val mobiquityReferralCodeDetails =
                        MoneyPlatformDataManager.getMobiquityReferralCodeDetails()
                    mobiquityReferralCodeDetails.referralCode = ""
                    showMobiquityError(currentModel)
                })
        )

        compositeDisposable.add(
            referralcodecoreViewModel.referralcodeViewModel.showLoading.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { isShowLoading ->
                    if (isShowLoading!!) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
        )
        // For example, a cached "" has length 0 and triggers getReferralCode, while a cached "ABC"
        // skips the request because setupUI already displayed it.
        val mobiquityReferralCodeDetails =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails()
        if( mobiquityReferralCodeDetails.referralCode == null || mobiquityReferralCodeDetails.referralCode?.length==0) {
            referralcodecoreViewModel.referralcodeViewModel.getReferralCode()
        }
    }

    /**
     * The shared details object is updated before the view, so a later setupUI on a new fragment
     * shows this code without fetching.
     */
    fun onReferralCodeSuccess(response: ReferralcodeSuccessUiModel)
    {
        val mobiquityReferralCodeDetails =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails()
        mobiquityReferralCodeDetails.referralCode = response.referralCode
        setReferralValue(response.referralCode)

    }

     /**
      * requireView throws IllegalStateException if this runs before the view exists, which is why
      * it is only called from onActivityCreated.
      */
     private fun setupUI() {
        val mobiquityReferralCodeDetails =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails()
        setReferralValue(mobiquityReferralCodeDetails.referralCode)
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.inviteAndEarnTitle).text =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails().title
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.inviteAndEarnDetails).text =
            MoneyPlatformDataManager.getMobiquityReferralCodeDetails().details
        // Tapping the terms text opens the router's web view, using requireContext so it fails
        // fast if the fragment is detached.
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.termAndConditionText)
            .setOnClickListener {
              ReferralcodecoreRouter.openWebViewBuilder(requireContext())
            }
        setShareInviteButton();
    }

    /**
     * Takes a nullable value because the cached code may not have been set yet.
     */
    private fun setReferralValue(value: String?) {
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.referralCodeValue).text =
            value
    }

    fun setShareInviteButton() {
        requireView().findViewById<RoundButton>(R.id.referralCodeShareButton).text =
            resources.getString(R.string.referralcode_button_text)
        requireView().findViewById<RoundButton>(R.id.referralCodeShareButton).setTextColor(
            resources.getColor(R.color.white)
        )
        // Color.parseColor throws IllegalArgumentException if primaryColor is not a parsable color
        // string.
        requireView().findViewById<RoundButton>(R.id.referralCodeShareButton)
            .setBackground(
                Utils.changeDrawableColor(
                    R.drawable.referralcode_button_background,
                    Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
                )
            )
        requireView().findViewById<RoundButton>(R.id.referralCodeShareButton).typeface =
            FontCache.get(
                LocaleHelper.getMediumFont(),
                getContext()
            )

        // The share button's click opens the router's privacy web view builder.
        requireView().findViewById<RoundButton>(R.id.referralCodeShareButton)
            .setOnClickListener {
                  ReferralcodecoreRouter.openPrivacyWebViewBuilder(requireContext())
            }
    }

    /**
     * The OK button finishes the host activity; cancel does nothing.
     */
    fun setAlertListner() {
        this.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
               requireActivity().finish()
            }
            override fun onCancelClick() {
            }
        }
    }

     /**
      * The context is cast to Activity, so this throws if the fragment is detached or hosted by a
      * non-activity context.
      */
     fun showErrorDialog(errorMessage:String) {
        this.errorDialog = MaterialDialog(this.errorDialogListener);
        // The dialog is shown before the setters below run, so its title, message, icon and
        // styling are applied to an already visible dialog.
        this.errorDialog!!.showDialog(getContext() as Activity);
        this.errorDialog!!.showHideCloseIcon(false);
        this.errorDialog!!.setTitle(resources.getString(R.string.referralcode_errorDialog_title_text));
        this.errorDialog!!.setOkButtonBackgroundColor(
            com.evdelia.uisdk.Utils.getDrawableWithPrimaryColor(
                R.drawable.referralcode_dialog_ok_background,
                false,
                0
            )
        );
        this.errorDialog!!.setMessage(errorMessage);
        this.errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.referralcode_error_icon))
        this.errorDialog!!.setOkButtonText(resources.getString(R.string.referralcode_errorDialog_button_text));
        this.errorDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white));
        this.errorDialog!!.setRoundButtonBorderColor(resources.getColor(R.color.white));
        this.errorDialog!!.setTitleTextAlignment(Utils.CENTER);
        this.errorDialog!!.setMessageTextAlignment(Utils.CENTER);
        this.errorDialog!!.setButtonAlignment(Utils.CENTER);
        this.errorDialog!!.setTitleImageAlignment(Utils.CENTER);
        // Arguments are left, top, right, bottom, so the same pair of dimensions pads both sides
        // symmetrically.
        this.errorDialog!!.setButtonPadding(
            resources.getDimensionPixelSize(R.dimen.referralcode_cancel_button_padding_left_right),
            resources.getDimensionPixelSize(R.dimen.referralcode_cancel_button_padding_top_bottom),
            resources.getDimensionPixelSize(R.dimen.referralcode_cancel_button_padding_left_right),
            resources.getDimensionPixelSize(R.dimen.referralcode_cancel_button_padding_top_bottom)
        )
    }
}
