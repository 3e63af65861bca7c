/*
 * Builds the screen where the user enters an amount to recharge another mobile number. It shows
 * the recipient's number and operator, an amount field with an optional browse-plans link, and
 * checks the wallet balance when the form is submitted. Fee results arrive on the view model's Rx
 * streams, which bindGetFeesResponse subscribes to. The first successful result opens transaction
 * confirmation. Later results, requested through paymentMethodChanged when the confirmation screen
 * switches payment mode, go back through the stored update callback. isFirstTimeCall, reset in
 * onResume, picks between those two paths, and wallet, fee and dependency state is shared through
 * RechargeotherRouter.
 */
package com.evdelia.rechargeother.rechargeotherdetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.graphics.drawable.toBitmap

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.FormBoldTextView
import com.evdelia.browseplancore.BrowseplancoreRouter
import com.evdelia.browseplancore.browseplancore.BrowseplancoreFlowCallBack
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextImageBitmapViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.RechargeotherTextView
import com.evdelia.rechargeother.rechargeother.RechargeotherViewModel
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.rechargeother.util.Utility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class RechargeotherdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionConfirmationPaymentModeUpdateCallback {
    /**
     * The confirmation core calls this once onActivityCreated has registered the fragment. The
     * update callback is stored before callAPI runs, so the success subscriber can hand it the
     * recalculated service charge and net payable. The new mode is put on the router's recharge
     * dependency before the request starts.
     */
    override fun paymentMethodChanged(mode: OMSPaymentInstrument, update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit) {
        paymentUpdated = update
        RechargeotherRouter.rechargeDependency.paymentInstrument = mode
        callAPI()
    }


    /**
     * Stays null until the payment mode first changes. Both error subscribers invoke it with
     * (null, null). The success subscriber invokes it only after the first fee result of this
     * resume.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit)? = null

    /**
     * Must be created in onActivityCreated before amountFormModel() runs, because the form model
     * wraps this view as its mView.
     */
    lateinit var rechargeAmountLabel: EdittextAmountMultiCurrency
    /**
     * Assigned only when amountFormModel finds a favorited wallet. Reading it in any other case
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rechargeAmountWallet: MobiquityUserWallet
    /**
     * Turns the form's next button on while the amount box holds any text and off when it is
     * cleared. It does not look at the value itself.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().length > 0)
                FormBuilder.enableButton(requireContext())
            else
                FormBuilder.disableButton(requireContext())
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    /**
     * Holds the amount and rechargeUIModel that the fee request, retry and confirmation read.
     * getViewModel returns this same instance to the base fragment.
     */
    var billpayconsumerViewModel: RechargeotherViewModel = RechargeotherViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.rechargeotherdetails_fragment
    }


    /**
     * Subscribes to four streams, doing the work on the computation scheduler and delivering
     * results on the main thread so that views and dialogs can be touched. onActivityCreated calls
     * it once. Each extra call adds another set of subscribers, so every event would be handled
     * again.
     */
    fun bindGetFeesResponse() {
        compositeDisposable.add(billpayconsumerViewModel.rechargeViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) showLoading() else hideLoading()

                })
        compositeDisposable.add(billpayconsumerViewModel.rechargeViewModel.successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the first service charge and its first tax are copied into the summary;
                    // any others are ignored. Each inclusive flag is stored negated: for example,
                    // a charge with isInclusive true is stored with
                    // setServiceChargeInclusive(false).
                    val getFeesResponse: MobiquityCommonFeesResponse = MobiquityCommonFeesResponse()

                    if (it.message.serviceCharges.isNotEmpty() && it.message.serviceCharges.size > 0) {
                        getFeesResponse.setServiceChargeInclusive(!it.message.serviceCharges[0].isInclusive)
                        getFeesResponse.setServiceChargeAmount(it.message.serviceCharges[0].amount)
                    }
                    // The tax is read only when the first charge has a non-empty taxes list. With
                    // no service charges, neither block runs and the summary keeps its default
                    // values.
                    if (it.message.serviceCharges != null && it.message.serviceCharges.isNotEmpty() && it.message.serviceCharges.size > 0 && it.message.serviceCharges[0].taxes.isNotEmpty()) {
                        getFeesResponse.setServiceTaxInclusive(!it.message.serviceCharges[0].taxes[0].isInclusive)
                        getFeesResponse.setServiceTaxAmount(it.message.serviceCharges[0].taxes[0].amount)
                    }

                    RechargeotherRouter.getFeesResponse = getFeesResponse
                    RechargeotherRouter.getFeesCommisitionResponse = it.message.commissions
                    // Example: on entering the screen isFirstTimeCall is true, so the flag is
                    // cleared and confirmation opens with the amount and number. After a mode
                    // change, paymentUpdated is set and the flag is false, so the router's service
                    // charge and net payable go back to the confirmation screen instead. If the
                    // flag is false but no callback is stored, confirmation opens again.
                    if (!isFirstTimeCall && paymentUpdated != null){
                        paymentUpdated?.invoke(RechargeotherRouter.getServiceCharge(), RechargeotherRouter.getNetPayableAmount())
                    }else {
                        isFirstTimeCall = false
                        RechargeotherRouter.transactionConfirmation(requireContext(), billpayconsumerViewModel.amount, billpayconsumerViewModel.rechargeUIModel.mobileNumber)
                    }
                })
        compositeDisposable.add(billpayconsumerViewModel.rechargeViewModel.errorGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Tells the confirmation screen the refresh failed; this does nothing until a
                    // mode change has stored a callback. The server's status message is then shown
                    // in a dialog.
                    paymentUpdated?.invoke(null, null)
                    Utility.showErrorDialog(requireContext(), it.statusMessage)
                })
        compositeDisposable.add(billpayconsumerViewModel.rechargeViewModel.throwableGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    paymentUpdated?.invoke(null, null)
                    // Gives handleError a lambda that repeats getfees with the current amount, an
                    // empty second argument, the remarks, the number and the operator code.
                    MobiquityUtils.handleError(it, billpayconsumerViewModel, null) {
                        billpayconsumerViewModel.rechargeViewModel.getfees(billpayconsumerViewModel.amount, "", billpayconsumerViewModel.rechargeUIModel.remarksText, billpayconsumerViewModel.rechargeUIModel.mobileNumber, billpayconsumerViewModel.rechargeUIModel.operatorCode)
                    }
                })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses requireView, so it must run only once the fragment's view exists.
        setNewpinToolbar()

        Utility.setErrorDialogListner()
        // Registers this fragment so that payment-mode changes on the confirmation screen reach
        // paymentMethodChanged.
        RechargeotherRouter.confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(this)

        // Header row: the number on top, the operator name below, and the operator image URL. The
        // common icon is passed both as a bitmap and as a resource id.
        val textImageCompositeViewModel = TextImageBitmapViewBuilderModel(resources.getDrawable(R.drawable.rechargeother_common_icon).toBitmap(), mView = FormBoldTextView(requireContext()), type = FormViewsEnum.TEXT_IMAGE_COMPOSITE_VIEW,
                headerText = billpayconsumerViewModel.rechargeUIModel.mobileNumber, middleText = "", bottomText = billpayconsumerViewModel.rechargeUIModel.operatorName,
                listner = true, imageUrl = billpayconsumerViewModel.rechargeUIModel.operatorImage, image = R.drawable.rechargeother_common_icon)


        // Resets the router wallet first. amountFormModel() may then swap in a favorited wallet,
        // so this line must come before the dependency is built.
        RechargeotherRouter.walletDetails = Genericutils.setInitialWalletValue()
        rechargeAmountLabel = EdittextAmountMultiCurrency(requireContext(), null)
        val tv = RechargeotherTextView(requireContext())
        val dw = resources.getDrawable(R.drawable.amount_layout_background)
        tv.setBackgroundDrawable(dw)
        rechargeAmountLabel.inputBox.addTextChangedListener(textWatcher)

        // The browse-plans label is set up only when the feature is enabled. It is shown only when
        // the view model reports it as visible.
        if(RechargeotherRouter.enableBrowsePlan) {

            rechargeAmountLabel.getAmountBottomLabelField().contentDescription = resources.getString(R.string.recharge_browse_plans_text)
            rechargeAmountLabel.setAmountBottomLabelText(resources.getString(R.string.recharge_browse_plans_text))
            rechargeAmountLabel.setAmountBottomLabelColor(resources.getColor(R.color.addmoney_amount_background__color))
            rechargeAmountLabel.getAmountBottomLabelField().setTypeface(FontCache.get(LocaleHelper.getMediumFont(), context))
            if (billpayconsumerViewModel.isBrowsePlanVisible())
                rechargeAmountLabel.showBottomLabel()
            rechargeAmountLabel.getAmountBottomLabelField().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The browse-plan activity is started from CoreSDK's context rather than from
                    // this fragment's activity. Android requires FLAG_ACTIVITY_NEW_TASK when that
                    // context is not an activity.
                    RechargeotherRouter.browseplancoreDependency.activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
                    RechargeotherRouter.browseplancoreDependency.browseplancoreFlowCallBack = object : BrowseplancoreFlowCallBack {
                        // Closes the plan list and copies the chosen amount into the box, which
                        // also fires textWatcher. The button is enabled explicitly only when the
                        // amount is non-empty.
                        override fun onBrowsePlanClicked(amount: String) {
                            RechargeotherRouter.browseplancoreDependency.browseplancoreFinishCallBack.finishActivity()
                            rechargeAmountLabel.inputBox.setText(amount)
                            rechargeAmountLabel.inputBox.requestFocus()
                            if (amount.isNotEmpty())
                                FormBuilder.enableButton(requireContext())
                        }
                    }
                    BrowseplancoreRouter.initDependency(RechargeotherRouter.browseplancoreDependency)
                    BrowseplancoreRouter.setBrowsePlanDependency()
                    BrowseplancoreRouter.startBrowsePlanActivity(CoreSDK.getInstance().getContext())

                }
            })
        }

        // Calls amountFormModel() at this point, after rechargeAmountLabel exists and
        // walletDetails has been reset.
        val viewModels = FormBuilderDependency(textImageViewCompositeModel = textImageCompositeViewModel, amountModel = amountFormModel())

        val amountFormModel = viewModels.amountFormModel
        val textImageCompositeViewModel1 = viewModels.textImageCompositeViewModel
        val parentLayopyt: LinearLayout = requireActivity().findViewById(R.id.parentLayoutMain)
        FormBuilder.setButtonNextText(resources.getString(R.string.recharge_confirm_button_text))

        // Builds the header and amount field and appends them to the activity's parentLayoutMain.
        // On submit, the amount is read from the map entry keyed "1".
        parentLayopyt.addView(FormBuilder.build(listOf(textImageCompositeViewModel1, amountFormModel), requireActivity(), object : BuilderResponseListener {
            override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                mMap["1"]?.let {
                    if (it.textValue != null) {
                        // Stored in the view model because the fee success handler and the retry
                        // lambda both read billpayconsumerViewModel.amount. The balance check then
                        // uses the currency code and type id of the router wallet, which may be
                        // the favorited one.
                        billpayconsumerViewModel.amount = it.textValue
                        RechargeotherRouter.walletDetails
                        MoneyUtils.checkInsufficientBalanceForWallet(it.textValue,
                                this@RechargeotherdetailsFragment.requireContext(), requireActivity(), requireContext().getString(R.string.recharge_transfermoney_addmoney_text), (requireContext().getString(R.string.recharge_transfermoney_dilaog_cancel_text)),
                                RechargeotherRouter.walletDetails.walletCurrencyCode, RechargeotherRouter.walletDetails.walletTypeId)
                    }
                }
            }
        }, dependency = viewModels, addDoneButton = true))
        // Runs after the form is built so that it acts on the view the builder laid out.
        rechargeAmountLabel.hideMultiCurrencyArrow()
        val adjustmentEditText: EditText = rechargeAmountLabel.inputBox
        adjustmentEditText.contentDescription = "AmountWithCurrency"

        bindGetFeesResponse()

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun amountFormModel(): EditTextBuilderModel {
        if (RechargeotherdataManager.rechargeUiModel.favoritedCurrencyCode.length > 0) {
            val walletModel: MobiquityUserWallet? = Genericutils.getUserWalletModel(RechargeotherdataManager.rechargeUiModel.favoritedCurrencyCode,
                    RechargeotherdataManager.rechargeUiModel.favoritedProductId)
            if (walletModel != null) {
                rechargeAmountWallet = walletModel
                RechargeotherRouter.walletDetails = rechargeAmountWallet
                RechargeotherdataManager.rechargeUiModel.favoritedCurrencyCode = ""
            }
        }
        return EditTextBuilderModel(mView = rechargeAmountLabel, type = FormViewsEnum.EDIT_TEXT_MULTI_CURRENCY,
                headerTitle = "${resources.getString(R.string.recharge_amount_header_text)} (${RechargeotherRouter.walletDetails.walletCurrencyName})",
                keyboardType = 6, text = billpayconsumerViewModel.rechargeUIModel.amount,
                maxLegth = CoreSDK.getInstance().getAmountMaxLength(), selectedWalletBalanceModel = RechargeotherRouter.walletDetails,
                regex = RechargeotherRouter.rechargeDependency.amountRegex,
                emptyErrorText = requireContext().getString(R.string.getfees_amount_empty_error),
                isFieldOptional = false, isMultiCurrencySupport = false)
    }


    /**
     * Resetting the flag makes the next fee success after returning open confirmation again,
     * instead of calling a callback left over from an earlier mode change. Any spinner still
     * showing is also hidden.
     */
    override fun onResume() {
        super.onResume()
        isFirstTimeCall = true
        hideLoading()

    }


    private var isFirstTimeCall = true;
    /**
     * Looks the toolbar up by id for each setting. Its back icon finishes the whole activity.
     */
    fun setNewpinToolbar() {
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).setTitleText(resources.getString(R.string.recharge_label_text));
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar));
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat());
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).isTextAlignmentCenter(true)
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbarSimple).getToolbarImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
            }
        })

    }

    /**
     * The router's fee details are initialised before the view model request. The result arrives
     * on the streams bound in bindGetFeesResponse, so those subscriptions must already be in
     * place.
     */
    private fun callAPI() {
        RechargeotherRouter.initiateGetFeesDetails()
        billpayconsumerViewModel.callGetFees()
    }

}
