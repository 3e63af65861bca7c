/*
 * Builds the self-recharge screen, which shows the user's mobile number, name and initials and
 * offers an operator picker and a confirm button. On creation it disables confirm, requests browse
 * plans and subscribes to the plan results and loader state held in
 * rechargeselfViewModel.rechargeViewModel. A successful plan response is stored in
 * RechargeselfRouter.rechargeselfDependency. The operator field only opens a separate activity.
 * onResume reads RechargeselfRouter.selectedOperator to fill the field and enable confirm, and
 * onDestroy clears that value.
 */
package com.evdelia.rechargeselfcore.rechargeself

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.rechargeselfcore.R
import com.evdelia.rechargeselfcore.RechargeselfRouter
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfModel
import com.evdelia.rechargeselfcore.util.Utility

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.rechargeself_fragment.view.*

open class RechargeselfFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // Created here and returned by getViewModel, so the base fragment and this class work on the
    // same instance.
    var rechargeselfViewModel: RechargeselfViewModel = RechargeselfViewModel()

    companion object {
        // Confirm button opacity while disabled; ENABLEALPHA restores full opacity.
        const val DISABLEALPHA = 0.3F
        const val ENABLEALPHA = 1.0F
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return rechargeselfViewModel
    }

    override fun getLayoutId(): Int {

        return R.layout.rechargeself_fragment
    }

    // The view is ready here, so every helper can use requireView(). setNextButton leaves confirm
    // disabled until onResume finds a selected operator.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setInformaton()
        setNextButton()
        setupBillerTextUI()
        callBrowsePlanApi()
        browsePlanBindView()
        setBillPayErrorDialogListener()

        // Operators are fetched only while the router's list is empty, so a cached list is reused
        // on later visits.
        if (RechargeselfRouter.rechargeselfDependency.operators.isEmpty()) {
            RechargeselfRouter.callFetchOperatorsApi(requireContext(), "")
        }
    }

    /* Observes browse plan results and the loader state */
    private fun browsePlanBindView() {
        // The response goes into the router's dependency, not into fragment state, so it outlives
        // this fragment.
        compositeDisposable.add(
                rechargeselfViewModel.rechargeViewModel.getBrowsePlanSuccessSubject()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { serviceResponse ->
                            hideLoading()
                            RechargeselfRouter.rechargeselfDependency.plansData = serviceResponse
                        }
        )

        compositeDisposable.add(
                rechargeselfViewModel.rechargeViewModel.getBrowsePlanFailureSubject()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { serviceResponse ->
                            hideLoading()
                            // Shows the message of the first error in the failure response.
                            Utility.showErrorDialog(requireContext(), serviceResponse.errorCodeDAOList[0].message)
                        }
        )

        compositeDisposable.add(
                rechargeselfViewModel.rechargeViewModel.getBrowsePlanErrorSubject()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { throwable ->
                            hideLoading()
                            // The retry lambda calls getBrowseplans again, the same request that
                            // callBrowsePlanApi sends.
                            MobiquityUtils.handleError(throwable, rechargeselfViewModel,
                                    null) { rechargeselfViewModel.rechargeViewModel.getBrowseplans() }
                        }
        )

        // Shows or hides the loader whenever the recharge view model pushes a flag.
        compositeDisposable.add(
                rechargeselfViewModel.rechargeViewModel.showLoading.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )
    }

    private fun callBrowsePlanApi() {
        // The browse-plan dependency is set before the request is sent.
        RechargeselfRouter.setBrowsePlanDependency()
        showLoading()
        rechargeselfViewModel.rechargeViewModel.getBrowseplans()
    }

    private fun bindView() {

    }

    /* This function used to set user information */
    private fun setInformaton() {


        // Mobile number and name come straight from the stored money-user info, not from any
        // input.
        requireView().rechargeselfmobileNumberView.text = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        requireView().rechargeselfuserNameView.text = PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName

        // Initials are built from the text just set, so a name like "Ab Cd" gives "AC".
        val name = requireView().rechargeselfuserNameView.text.toString()
        // Initials: first letter of every space-separated part of the name
        val fName = name
                .split(' ')
                .mapNotNull { it.firstOrNull()?.toString() }
                .reduce { first, second -> first + second }
        requireView().rechargeselfcircularNameTextView.text = fName
    }

    /* This function used to setNextButton Button drawable */

    fun setNextButton() {
        // The button starts disabled at 0.3 alpha and is enabled only through enableButtonCheck.
        requireView().rechargeselfConfirmButton.text = resources.getString(R.string.recharge_confirm_button_text)
        requireView().rechargeselfConfirmButton.isEnabled = false
        requireView().rechargeselfConfirmButton.alpha = DISABLEALPHA
        requireView().rechargeselfConfirmButton.setTextColor(resources.getColor(R.color.rechargeSelf_color_button))
        // The rounded background is tinted with the primary colour string parsed from the colour
        // data model.
        requireView().rechargeselfConfirmButton.background = Utility.getDrawable(R.drawable.recharge_round_button_drawable,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        requireView().rechargeselfConfirmButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        requireView().rechargeselfConfirmButton.setOnClickListener {
            // Customer id and operator image, code and name come from the user info and router
            // state, while the bill fields are set to fixed literals.
            val model  = RechargeselfModel()
            model.billAmount = ""
            model.setBillDate("29/09/2020")
            model.setBillDueDate("15/10/2020")
            model.setBillNumber("33334444000")
            model.setBillPeriod("1 month")
            model.setFirstName("John")
            model.setLastName("Doe")
            model.setCustomerId(PlatformDataManager.getMoneyUserInfo().userMobileNumber)
            model.setOperatorImage(RechargeselfRouter.oprImage)
            model.setOperatorCode(RechargeselfRouter.oprCode)
            model.setOperatorName(RechargeselfRouter.selectedOperator)
            // The model is handed over through RechargeselfRouter.rechargeModel rather than an
            // intent extra, so it must be set before the details activity starts.
            RechargeselfRouter.rechargeModel = model
            RechargeselfRouter.startRechargedetailsActivity()


        }
        disableButton()

    }

    /* This function used to enableButton Button in different
    scenerio by which user adn button will highlight
    */
    private fun enableButton() {
        requireView().rechargeselfConfirmButton.isEnabled = true
        requireView().rechargeselfConfirmButton.alpha = ENABLEALPHA
    }

    /* This function used to disableButton Button in different
     scenerio by which user adn button will highlight */
    fun disableButton() {
        requireView().rechargeselfConfirmButton.isEnabled = false
        requireView().rechargeselfConfirmButton.alpha = DISABLEALPHA
    }


    /* This function used to set up Edit text box UI and
  listner
   */
    private fun setupBillerTextUI() {
        // The field acts as a button: it takes no focus, TYPE_NULL keeps the keyboard closed, and
        // a click opens operator search.
        requireView().rechargeselfedittextIdOperator.showUiOnNonFocus()
        requireView().rechargeselfedittextIdOperator.inputBox.isFocusable = false
        requireView().rechargeselfedittextIdOperator.inputBox.isClickable = true
        requireView().rechargeselfedittextIdOperator.inputBox.inputType = InputType.TYPE_NULL
        requireView().rechargeselfedittextIdOperator.setHint(resources.getString(R.string.recharge_choose_board_text))
        requireView().rechargeselfedittextIdOperator.inputBox.setOnClickListener {
            launchSearchActivity()
            requireView().rechargeselfedittextIdOperator.showUiOnNonFocus()
        }
    }

    /* This function used to launch bill board activity */
    private fun launchSearchActivity() {
        // The activity is started from the CoreSDK context, not the fragment. A non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK among the dependency's activityFlags.
        val intent = Intent(CoreSDK.getInstance().context, RechargeselfOpeartorActivity::class.java)
        intent.flags = RechargeselfRouter.rechargeselfDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    /* This function used to enable/disable rechargeselfConfirmButton */
    fun enableButtonCheck() {
        // Confirm is enabled only when a non-empty operator name is held in the router.
        if (RechargeselfRouter.selectedOperator.isNotEmpty()) {
            enableButton()
        } else {
            disableButton()
        }
    }

    fun setBillPayErrorDialogListener() {
        // Replaces any listener already on Utility. OK only closes the dialog, and cancel finishes
        // the host activity if one is attached.
        Utility.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on return from the operator search activity and shows the chosen operator name in
        // focused style.
        if (RechargeselfRouter.selectedOperator.isNotEmpty()) {
            requireView().rechargeselfedittextIdOperator.requestFocus()
            requireView().rechargeselfedittextIdOperator.showUiOnFocus()
            requireView().rechargeselfedittextIdOperator.setHintColor(R.color.verifymobilenumber_enter_mobile_number_hint_color, R.color.verifymobilenumber_enter_mobile_number_hint_color)

            requireView().rechargeselfedittextIdOperator.inputBox.setText(RechargeselfRouter.selectedOperator)

            requireView().rechargeselfedittextIdOperator.setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
            requireView().rechargeselfedittextIdOperator.inputBox.setTextColor(Color.BLACK)
            enableButtonCheck()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the next instance of this screen starts with no operator and a disabled
        // confirm button.
        RechargeselfRouter.selectedOperator = ""
    }

}
