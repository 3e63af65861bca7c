/*
 * A screen for recharging a mobile number other than the user's own. The user types a number or
 * picks a contact, and the operator is matched from that number or chosen from a list activity.
 * The operator's code, name and image are kept in the view model's rechargeUIModel, and Next sends
 * those values with the typed number. When checkFavouriteToBeShown allows it, the screen also
 * builds a FormBuilder strip of favourites and recents. That strip is refreshed through Rx
 * subjects on the view model, whose subscriptions live in the base class's compositeDisposable.
 */
package com.evdelia.rechargeother.rechargeother

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.recentfavview.FavRecentsClickListner
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.searchlist.RechargeotherOperatorModel
import com.evdelia.rechargeother.rechargeotheranimation.RechargeotheranimationFragment
import com.evdelia.rechargeother.util.Utility
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * Registers itself on RechargeotherRouter as the refresh and edit-flow callback, so
 * favourite-management screens can ask it to reload. It is also the click listener handed to the
 * recharge animation.
 */
class RechargeotherFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    RechargeotherRefreshCallback,
    RechargeotherEditFlowCallback,
    RechargeotheranimationFragment.AnimationClickListner {

    /**
     * number_max_length caps the number box twice, through setMaxLength and an explicit
     * LengthFilter. START_SHOWING_DOTS is passed to both favourite adapters.
     */
    companion object {
        const val number_max_length = 10
        const val max_val = 10
        const val START_SHOWING_DOTS = 8

    }

    /**
     * Created together with the fragment and returned by getViewModel, so the base class and this
     * screen share one instance and one rechargeUIModel.
     */
    var billpayelectricityViewModel: RechargeotherViewModel = RechargeotherViewModel()
    /**
     * Stays null until setupFavorite runs, which is why the empty-list checks test it before
     * writing the empty flags.
     */
    var favouritesModel: FavouriteBuilderModel? = null

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayelectricityViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.rechargeother_fragment
    }

    /**
     * Assigned only inside setupFavorite, so reading it on a screen where favourites are not shown
     * throws UninitializedPropertyAccessException.
     */
    lateinit var formBuilderDependency: IFormBuilderDependency

    /**
     * favListModel1 backs favAdapter and recentListModel backs favToggleAdapter. The subscriptions
     * swap the lists inside these models and then notify the matching adapter, so the adapters
     * never get new model objects.
     */
    var favListModel1: FavouriteModel = FavouriteModel()
    var recentListModel: FavouriteModel = FavouriteModel()
    var favAdapter: FavouriteAdapter = FavouriteAdapter()
    var favToggleAdapter: FavouriteAdapter = FavouriteAdapter()

    /**
     * Handles two results. Request code 1 returns a contact URI, and CHOOSE_OPERATOR_REQUESTCODE
     * returns the operator picked in RechargeotherOpeartorActivity. Any other code, or a result
     * that is not RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            // The `!!` calls throw if the result carries no data, no URI, or if the query returns
            // no cursor.
            val contactUri = data!!.data
            val cursor = activity!!.contentResolver.query(contactUri!!, null, null, null, null)!!
            billpayelectricityViewModel.selectedContact =
                Utility.fetchContactFromCursor(cursor, requireContext())
            cursor.close()
            // setMobileNumberText writes the number into the box whether it is valid or not, so
            // the operator lookup below always sees the contact's number.
            setMobileNumberText(
                billpayelectricityViewModel.selectedContact
            )

            // The lookup runs on the box text after setMobileNumberText. A null result means no
            // operator matched, and the operator box is left as it was.
            val autoSelectedOperator =
                billpayelectricityViewModel.autoSelectOperator(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString(),
                    requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                )
            if (autoSelectedOperator != null) {
                setAutoSelectedOperator(autoSelectedOperator)
            }
        } else if (requestCode == Utility.CHOOSE_OPERATOR_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {

            // All three extras are required, and `!!` throws if the operator activity leaves any
            // of them out.
            billpayelectricityViewModel.rechargeUIModel.operatorCode =
                data.getStringExtra("OPERATORCODE")!!
            billpayelectricityViewModel.rechargeUIModel.operatorName =
                data.getStringExtra("OPERATORNAME")!!
            billpayelectricityViewModel.rechargeUIModel.operatorImage =
                data.getStringExtra("OPERATORIMG")!!
            // Writes the chosen operator name into the operator box and re-evaluates whether Next
            // may be enabled.
            onOperatorSelected()
        }
    }

    /**
     * The order matters. Subscriptions are attached before the view-model calls that feed them,
     * and setNextButton must run before anything calls enableButtonCheck or disableButton, since
     * those only change the button's enabled state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The router keeps this fragment as its callback target, so updateFavouritesList and
        // refreshEditFavList are reached through the router.
        RechargeotherRouter.rechargeDependency.rechargeotherEditFlowCallback = this
        RechargeotherRouter.rechargeDependency.rechargeotherRefreshCallback = this

        bindView()
        // The favourites strip, its subscriptions, the favourite and recent fetches and the
        // animation are set up only in this branch. In every other case formBuilderDependency
        // stays unassigned.
        if (billpayelectricityViewModel.checkFavouriteToBeShown()) {
            setupFavorite()
            requireView().findViewById<LinearLayout>(R.id.rechargeFavLayout).visibility =
                View.VISIBLE
            bindrecentFavouritesView()
            billpayelectricityViewModel.callFavourites()
            billpayelectricityViewModel.bindRecentView()
            // The animation is given this fragment as its listener, and onAnimationRecentsClick
            // and onAnimationFavouritesClick below take no action.
            Utility.showAnimation(fragmentManager!!, this)
        }
        setNextButton()
        setupBillerTextUI()
        billpayelectricityViewModel.fetchBrowsePlan()
        setupCustomerIdEdittext()
        setBillPayErrorDialogListener()
        billpayelectricityViewModel.fetchOperators()
        // In the self flow the card showing the user's own number replaces the number field.
        // setRechargeSelfUi fills that card in both flows.
        if (RechargeotherRouter.isRechargeSelfFlow) {
            requireView().findViewById<ConstraintLayout>(R.id.rechargeSelfLayout).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.edittextIdLayout).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.rechargeSelfLayout).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.edittextIdLayout).visibility =
                View.VISIBLE
        }
        // Turning this off means a parent's state save and restore skips these two input views, so
        // restored view state does not put old text back into them.
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).isSaveFromParentEnabled =
            false
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).isSaveFromParentEnabled =
            false

        setRechargeSelfUi()
    }

    /**
     * When the router's clearFieldSubject emits true, both boxes are cleared on the main thread.
     * When it emits false, nothing happens.
     */
    fun bindView() {
        compositeDisposable.add(
            RechargeotherRouter.clearFieldSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shouldShowDialog ->
                    if (shouldShowDialog) {
                        clearInputField()
                    }
                })
    }

    /**
     * Clearing the number box fires its TextWatcher like any other edit. Focus then goes back to
     * the number box, and the operator box is redrawn in its empty, unfocused look.
     */
    private fun clearInputField() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .setText("")
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox()
            .setText("")
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).requestFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).showUiOnNonFocus()
    }

    /**
     * Fills the self-recharge card with the stored mobile number, the view model's user name, and
     * initials built from the first and last name.
     */
    private fun setRechargeSelfUi() {
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.rechargeselfmobileNumberView).text =
            PlatformDataManager.getMoneyUserInfo().userMobileNumber
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.rechargeselfuserNameView).text =
            billpayelectricityViewModel.getUserName()
        requireView().findViewById<RegularTextView>(R.id.rechargeselfcircularNameTextView)
            .setTextColor(
                resources.getColor(
                    R.color.verifymobilenumber_edit_text_background
                )
            )
        requireView().findViewById<RegularTextView>(R.id.rechargeselfcircularNameTextView).text =
            MobiquityUtils.getNameInitials(
                PlatformDataManager.getMoneyUserInfo().userFirstName,
                PlatformDataManager.getMoneyUserInfo().userLastName
            )
    }


    /**
     * Every subscription observes on the main thread because each one touches views. The two list
     * subscriptions replace the backing list, re-run the matching empty check, then notify the
     * adapter.
     */
    fun bindrecentFavouritesView() {
        compositeDisposable.add(
            billpayelectricityViewModel.favoriteListSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { favouriteList ->
                    favListModel1.setManagefavouriteList(favouriteList)
                    favEmptyListCheck()
                    favAdapter.notifyDataSetChanged()
                    (requireActivity() as RechargeotherActivity).showManageFavoriteMenu()

                })

        compositeDisposable.add(
            billpayelectricityViewModel.recentListSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { recentList ->
                    recentListModel.setManagefavouriteList(recentList)
                    recentEmptyListCheck()
                    favToggleAdapter.notifyDataSetChanged()
                })

        // true shows rechargefavouriteLayout and hides the FormBuilder container. false does the
        // reverse, so exactly one of the two is visible after each emission.
        compositeDisposable.add(
            billpayelectricityViewModel.hideFavoriteListSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { shouldHide ->
                    if (shouldHide) {
                        requireView().findViewById<LinearLayout>(R.id.containerLayout).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rechargefavouriteLayout).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.containerLayout).visibility =
                            View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rechargefavouriteLayout).visibility =
                            View.GONE
                    }
                })
        compositeDisposable.add(
            billpayelectricityViewModel.showErrorDialogSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Error dialogs use Utility's shared errorDialogListener, set in
                    // setBillPayErrorDialogListener, so Cancel on them closes the screen.
                    Utility.showErrorDialog(requireContext(), it)
                })
        compositeDisposable.add(
            billpayelectricityViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
    }

    /**
     * Styles the Next button, tints its round drawable with the primary color from ColorUtils, and
     * wires the click. The button ends up disabled until enableButtonCheck allows it.
     */
    fun setNextButton() {
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .text = resources.getString(R.string.recharge_confirm_button_text)
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .setTextColor(resources.getColor(R.color.billpayelectricity_color_button))
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton).background =
            Utils.changeDrawableColor(
                R.drawable.recharge_round_button_drawable, Color.parseColor(
                    ColorUtils.getColorDataModel().primaryColor
                )
            )
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .setOnClickListener(object : View.OnClickListener {
                // The click does not re-validate anything. It sends whatever rechargeUIModel holds
                // and the current box text, and relies on the button's enabled state to block bad
                // input.
                override fun onClick(v: View?) {
                    billpayelectricityViewModel.onNextClicked(
                        billpayelectricityViewModel.rechargeUIModel.operatorName,
                        billpayelectricityViewModel.rechargeUIModel.operatorCode,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString(),
                        billpayelectricityViewModel.rechargeUIModel.operatorImage
                    )
                }
            })
        disableButton()
    }

    private fun enableButton() {
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .enableDefaultButtonWithAlpha()
    }

    fun disableButton() {
        requireView().findViewById<RoundButton>(R.id.rechargeNextButton)
            .disableDefaultButtonWithAlpha()
    }

    /**
     * The operator box is display-only: not focusable, inputType 0 so no keyboard opens; a tap opens
     * the operator list. Its text is written only by code.
     */
    private fun setupBillerTextUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).clearFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)
            .setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).setErrorText("")
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).hideErrorText()
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .isFocusable = false
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .isClickable = true
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .inputType = InputType.TYPE_NULL
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)
            .setHint(resources.getString(R.string.recharge_choose_board_text))
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .contentDescription = resources.getString(R.string.recharge_choose_board_text)
        // Tapping the box is the only way to open the operator list. The chosen operator comes
        // back through onActivityResult.
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .setOnClickListener { launchSearchActivity() }
    }

    /**
     * The request code routes the result to the operator branch of onActivityResult.
     */
    private fun launchSearchActivity() {
        val searchIntent = Intent(requireActivity(), RechargeotherOpeartorActivity::class.java)
        startActivityForResult(searchIntent, Utility.CHOOSE_OPERATOR_REQUESTCODE)
    }


    /**
     * Configures the number box as a numeric field of up to 10 digits with a Done action. Every
     * edit re-runs operator matching.
     */
    private fun setupCustomerIdEdittext() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
            .setMaxLength(RechargeotherFragment.number_max_length)
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
            .setHint(resources.getString(R.string.recharge_custid_text))
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().inputType =
            InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().imeOptions =
            EditorInfo.IME_ACTION_DONE
        // Tags the inner box under the key R.id.edittextId, so code that searches for that tag can
        // find this field.
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox()
            .setTag(R.id.edittextId, "edittextId")
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).showUiOnNonFocus()
        requireView().findViewById<CustomImageview>(R.id.rechargeContactPickerImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Any activity that Utility starts with this fragment reports back to this
                    // fragment's onActivityResult.
                    Utility.contactPermission(this@RechargeotherFragment)
                }
            })
        // Assigning filters replaces the whole filter array on the inner box, leaving only this
        // 10-character length limit.
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
            .getInputBox()
            .filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(RechargeotherFragment.number_max_length))
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
            .getInputBox()
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Runs on every edit, including edits made with setText from code. Example: when a
                // valid number matches an operator, the operator fills in and enableButtonCheck
                // runs. A valid number with no match leaves both operator and button unchanged.
                // Text that fails validateMobileNumber disables Next and empties the operator box.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                        .hideErrorText()
                    if (billpayelectricityViewModel.validateMobileNumber(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString()
                        )
                    ) {
                        with(
                            billpayelectricityViewModel.autoSelectOperator(
                                requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString(),
                                requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                            )
                        ) {
                            // The `with` receiver is the lookup result, so `this` here means the
                            // matched operator model, not the fragment.
                            if (this != null) {
                                setAutoSelectedOperator(
                                    this
                                )
                            }
                        }
                    } else {
                        disableButton()
                        // Only the box text is cleared. The operator fields stored in
                        // rechargeUIModel keep their earlier values.
                        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
                            .setText("")
                        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).showUiOnNonFocus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
            .getInputBox()
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // On Done, the typed text goes through setMobileNumberText again, so an invalid
                // number shows its error message. Returning false leaves the action unconsumed, so
                // the TextView's default Done handling still runs.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        setMobileNumberText(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString()
                        )
                        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                            .showUiOnNonFocus()
                    }
                    return false
                }
            })
    }

    /**
     * Copies the matched operator into rechargeUIModel, mapping operatorIcon to operatorImage,
     * then shares the manual-pick path through onOperatorSelected.
     */
    fun setAutoSelectedOperator(operatorModal: RechargeotherOperatorModel) {
        billpayelectricityViewModel.rechargeUIModel.operatorCode = operatorModal.operatorCode
        billpayelectricityViewModel.rechargeUIModel.operatorName = operatorModal.operatorName
        billpayelectricityViewModel.rechargeUIModel.operatorImage = operatorModal.operatorIcon
        onOperatorSelected()
    }

    /**
     * Both branches write the text, which fires the TextWatcher. A valid number gets the prefilled
     * look and a button check. An invalid one shows the enter-mobile-number error and disables
     * Next.
     */
    fun setMobileNumberText(mobileNumber: String) {
        if (billpayelectricityViewModel.validateMobileNumber(mobileNumber)) {
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                .getInputBox()
                .setText(mobileNumber)
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                .showUiOnPreFilledValue()
            enableButtonCheck()
        } else {
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
                .getInputBox()
                .setText(mobileNumber)
            Utility.showErrorOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId),
                resources.getString(R.string.recharge_verifymobilenumber_enter_mobile_number_error)
            )
            disableButton()
        }
    }


    /**
     * Next is enabled only when three things hold: isValidateMobileNumber accepts the text, the
     * operator box is not empty, and autoSelectOperator finds a match. The `&&` chain stops at the
     * first false, so the lookup runs only when the first two hold. Example: a valid number with
     * an operator picked by hand from the list, but no automatic match, still leaves Next
     * disabled.
     */
    fun enableButtonCheck() {
        val status = (billpayelectricityViewModel.isValidateMobileNumber(
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString()
        ) && requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox().text.isNotEmpty()) && billpayelectricityViewModel.autoSelectOperator(
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId).getInputBox().text.toString(),
            requireView().findViewById<EdittextFloatingLabels>(R.id.edittextId)
        ) != null
        if (status) {
            enableButton()
        } else {
            disableButton()
        }
    }

    /**
     * Replaces Utility's shared listener. OK does nothing. Cancel finishes the host activity if
     * the fragment is still attached.
     */
    fun setBillPayErrorDialogListener() {
        Utility.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {}
            override fun onCancelClick() {
                if (activity != null) {
                    activity!!.finish()
                }
            }
        }
    }

    /**
     * Called after both manual and automatic selection. It writes the stored operator name into
     * the box, then re-runs the button check.
     */
    fun onOperatorSelected() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator).getInputBox()
            .setText(billpayelectricityViewModel.rechargeUIModel.operatorName)
        requireView().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)
            .showUiOnPreFilledValue()
        enableButtonCheck()
    }

    /**
     * Seeds both list models with empty lists before the adapters are bound. The two adapters
     * differ only in their second flag (true for favourites, false for recents) and their service
     * callback.
     */
    private fun setupFavorite() {
        favListModel1.setManagefavouriteList(ArrayList())
        recentListModel.setManagefavouriteList(ArrayList())
        setupClickOfItems()
        favAdapter.setFavouriteData(favListModel1, true, true, true, START_SHOWING_DOTS, false, getFavouritesServiceCallBack())
        favToggleAdapter.setFavouriteData(recentListModel, false, true, true, START_SHOWING_DOTS, false, getRecentServiceCallBack())

        // The local value shadows the property, and both refer to the same new model once the
        // property is assigned.
        val favouritesModel = FavouriteBuilderModel()
        this.favouritesModel = favouritesModel
        if (favouritesModel != null) {
            this.favouritesModel!!.adapter = favAdapter
            this.favouritesModel!!.toggleAdapter = favToggleAdapter
            this.favouritesModel!!.orientation = RecyclerView.HORIZONTAL
            this.favouritesModel!!.setEditTextVisible(false)
            this.favouritesModel!!.adapter?.notifyDataSetChanged()

            favouritesModel.setRecentEmptyMessage(getString(R.string.recharge_recent_discription))
            favouritesModel.setFavEmptyMessage(getString(R.string.recharge_favourite_discription))
            // These run before FormBuilder.build, so the empty flags are on the model before the
            // builder reads it.
            favEmptyListCheck()
            recentEmptyListCheck()
            // favouritesModel is the sixth constructor argument. The dependency's
            // recentFavouriteModel is the only model passed to FormBuilder.build below.
            formBuilderDependency = FormBuilderDependency(
                null, emptyArray(), null, null,5,
                this.favouritesModel, emptyArray(), null, null, emptyArray()
            )
            val formBuilderModel = formBuilderDependency.recentFavouriteModel

            // The built view is added into containerLayout, the same layout that
            // hideFavoriteListSubject shows and hides.
            requireView().findViewById<LinearLayout>(
                R.id.containerLayout
            ).addView(
                FormBuilder.build(
                    listOf(formBuilderModel),
                    activity as Context,
                    object : BuilderResponseListener {
                        // Form responses from the builder are received here and not used.
                        override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                        }
                    },
                    formBuilderDependency, false
                )
            )
            // Called after the built view has been added to the container.
            FormBuilder.setScrollViewWrapLayout()
        }
    }


    /**
     * This check and recentEmptyListCheck drive the same FormBuilder show/hide. The toggle puts
     * one adapter at a time on that list, so each check acts only while its own list is on show.
     */
    private fun favEmptyListCheck() {
        if (favListModel1.getManagefavouriteList().isEmpty()) {
            if (favouritesModel != null) {
                favouritesModel!!.isFavListEmpty = true
            }
            // When the recycler has no adapter yet, the comparison is still true, so the
            // favourites check takes effect.
            if (FormBuilder.recyclerView?.adapter != favToggleAdapter) FormBuilder.hideFavRecentAdapter()
        } else {
            if (favouritesModel != null) {
                favouritesModel!!.isFavListEmpty = false
            }
            if (FormBuilder.recyclerView?.adapter != favToggleAdapter) FormBuilder.showFavRecentAdapter()
        }

    }

    /**
     * Mirror of favEmptyListCheck. It sets isRecentListEmpty and shows or hides the strip only
     * while favToggleAdapter is the adapter on the shared recycler.
     */
    private fun recentEmptyListCheck() {
        if (recentListModel.getManagefavouriteList().isEmpty()) {
            if (favouritesModel != null) {
                favouritesModel!!.isRecentListEmpty = true
            }
            if (FormBuilder.recyclerView?.adapter == favToggleAdapter) FormBuilder.hideFavRecentAdapter()
        } else {
            if (favouritesModel != null) {
                favouritesModel!!.isRecentListEmpty = false
            }
            if (FormBuilder.recyclerView?.adapter == favToggleAdapter) FormBuilder.showFavRecentAdapter()
        }
    }


    private fun getFavouritesServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
            }
        }
    }

    private fun getRecentServiceCallBack(): FavouriteAdapter.ServiceClick {
        return object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(service: String) {
            }
        }
    }


    /**
     * Taps pass only the list position. The view model resolves it against its own recent or
     * favourite list.
     */
    fun setupClickOfItems() {
        favToggleAdapter.setItemClickListner(object : FavRecentsClickListner {
            override fun onItemCLickListner(postion: Int) {
                billpayelectricityViewModel.onRecentSelected(postion)
            }
        })

        favAdapter.setItemClickListner(object : FavRecentsClickListner {
            override fun onItemCLickListner(position: Int) {
                billpayelectricityViewModel.onFavouriteSelected(position)
            }
        })
    }

    /**
     * Clears the form builder first, then asks fetchFavViewModel to fetch favourites again.
     */
    override fun updateFavouritesList() {
        FormBuilder.clearFormBuilder()
        billpayelectricityViewModel.fetchFavViewModel.fetchFromFavourite()
    }

    /**
     * Passes the edited nickname to the view model, which handles the refresh.
     */
    override fun refreshEditFavList(nickName: String) {
        billpayelectricityViewModel.onManageFavoriteRefreshed(nickName)
    }

    /**
     * Shows a bottom sheet with no title, cross button or divider. Tapping either the arrow or the
     * text closes the sheet and opens favourite management with the view model's
     * managefavouriteDependency.
     */
    fun showManageFavBottomSheet(context: Context) {

        // The sheet layout is inflated with no parent, so setView supplies its container.
        val inflater = LayoutInflater.from(context)
        val checkoutSheetView =
            inflater.inflate(R.layout.rechargeother_custom_sheet, null)

        val listBottomSheetDialog =
            BottomSheetDialogBuilder<Any>(context, "")
                .setTitleStyle(R.style.CustomTextStyle)
                .setDialogStyle(R.style.AppBottomSheetDialog)
                .setCrossButtonVisibility(View.GONE)
                .setTitleVisibility(View.GONE)
                .setDividerVisibility(View.GONE)
                .buildCustomViewBottomSheetDialog()
                .setView(checkoutSheetView)
                .build()

        // Displays the ViewBottomSheetDialog
        listBottomSheetDialog.show()

        //set up a click listener for arrow button
        val closeButton =
            checkoutSheetView.findViewById<ImageView>(R.id.arrow_button_right)

        closeButton.setOnClickListener { v: View? ->
            listBottomSheetDialog.dismiss()
            RechargeotherRouter.startManageFav(
                context,
                billpayelectricityViewModel.managefavouriteDependency
            )
        }

        val validate = checkoutSheetView.findViewById<TextView>(R.id.fav_text_view)
        // Does the same as the arrow button, so either tap dismisses the sheet before starting
        // favourite management.
        validate.setOnClickListener { v: View? ->
            listBottomSheetDialog.dismiss()
            RechargeotherRouter.startManageFav(
                context,
                billpayelectricityViewModel.managefavouriteDependency
            )
        }
    }

    override fun onAnimationRecentsClick() {
    }
    override fun onAnimationFavouritesClick() {
    }

}
