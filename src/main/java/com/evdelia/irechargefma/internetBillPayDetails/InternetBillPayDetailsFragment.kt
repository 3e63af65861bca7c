/*
 * Shows internet bill or plan details for the operator in InternetBillPayConstant.selectedOperator
 * and takes the payment into the transaction confirmation flow. On start it validates the consumer
 * through the recharge SDK. A response with code "000" is stored in billResponse, and a
 * per-operator setter then fills the table rows and totalBillAmount; when the operator has plans
 * or denominations, it also builds a plan list for a bottom sheet and disables Next until one is
 * picked. Next sends a get-fees request, and the first success opens confirmation through
 * InternetBillPayRouter. Later successes, triggered by paymentMethodChanged, go back to the
 * confirmation screen through paymentUpdated, with isFirstApiCall and getFeesCheckbalance deciding
 * between the two paths.
 */
package com.evdelia.irechargefma.internetBillPayDetails

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.irecharge.IRechargeSDK
import com.evdelia.irecharge.data.RechargeEndpointConstants.ARROWNET_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.BROADLINK_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.CLASSICTECH_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.COSMICNET_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.FIRSTLINK_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.SABISU_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.TECHMIND_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.VIANET_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.WEBSURFE_OPERATOR_ID
import com.evdelia.irecharge.data.RechargeEndpointConstants.WORLDLINK_OPERATOR_ID
import com.evdelia.irecharge.recharge.IRechargeModule
import com.evdelia.irecharge.recharge.IRechargeOperatorsValidatorCallback
import com.evdelia.irecharge.recharge.IRechargeViewModel
import com.evdelia.irecharge.recharge.model.InternetValidaterResponse
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularLight
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Besides the base fragment, it implements the payment-mode listener, an amount callback and the
 * bill payment result listener; startTransactionConfirmationInternet receives this fragment for
 * two of its arguments, so this instance is where those callbacks land.
 */
class InternetBillPayDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    TransactionConfirmationPaymentModeUpdateCallback,
    MoneycallbackAmount,
    BillPaymentFlowCallBack {
    /**
     * Assigned by paymentMethodChanged and invoked after a later get-fees result, either with the
     * router's service charge and net payable or with nulls on failure. It is never reset, so
     * isFirstApiCall is what keeps it from being used on a fresh Next press.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit)? =
        null

    /**
     * Exposes the get-fees view model whose subjects bindViewGetFees subscribes to, and holds the
     * plan list and header title that the bottom sheet reads.
     */
    private var billPayPayableDetailsViewModel = InternetBillPayDetailsViewModel()
    /**
     * Assigned in getAllPendingBillsAndSetUI after rechargeSDK.init(), so reading it before
     * onActivityCreated throws.
     */
    lateinit var rechargeViewModel: IRechargeViewModel
    private val rechargeSDK = IRechargeSDK()

    private var dialog: MaterialDialog? = null
    /**
     * Starts as an empty response and is replaced only when validation returns code "000"; every
     * per-operator setter and plan parser reads from it.
     */
    var billResponse = InternetValidaterResponse()

    /**
     * Holds the most recently built plan sheet; the package-selected handler dismisses it with !!,
     * so a selection is expected only after a sheet has been shown.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Amount sent to get fees and confirmation. It starts at 0.0, is set from the bill by the
     * FirstLink, Sabisu and WorldLink setters, and is overwritten by a chosen package's amount.
     */
    var totalBillAmount: Double = 0.0

    override fun getLayoutId(): Int {
        return R.layout.internet_bill_pay_details_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayPayableDetailsViewModel
    }

    /**
     * True until the first get-fees success after each resume; while true, a success opens
     * confirmation instead of updating an open one.
     */
    private var isFirstApiCall: Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        // Subscriptions are registered before any get-fees request can be sent from Next or
        // paymentMethodChanged.
        bindViewGetFees()
        getAllPendingBillsAndSetUI()
        // The spinner is shown after the validation request is issued; each validation callback
        // hides it again.
        requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
    }

    private fun bindViewGetFees() {
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == true)
                        // Mirrors the view model's loading flag onto the base fragment's loader.
                        showLoading()
                    else
                        hideLoading()
                }
        )

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The inclusive flags are flipped only for a non-empty amount other than the
                    // exact text "0.00"; e.g. "25.00" flips serviceChargeInclusive while "0.00"
                    // leaves it, and a null amount throws at !!.
                    if (it.serviceChargeAmount!!.isNotEmpty() && it.serviceChargeAmount != "0.00") {
                        it.serviceChargeInclusive = !it.serviceChargeInclusive
                    }
                    if (it.serviceTaxAmount!!.isNotEmpty() && it.serviceTaxAmount != "0.00") {
                        it.serviceTaxInclusive = !it.serviceTaxInclusive
                    }
                    // The router keeps the latest fees response and the amount it was requested
                    // for, which confirmation reads from there.
                    InternetBillPayRouter.getFeesResponse = it
                    InternetBillPayRouter.amount = totalBillAmount.toString()
                    // Path choice: after the first success in this resume cycle and with a
                    // callback from paymentMethodChanged, the new charge and net payable go back
                    // to the open confirmation screen; otherwise confirmation is opened.
                    if (!isFirstApiCall && paymentUpdated != null) {
                        paymentUpdated?.invoke(
                            InternetBillPayRouter.serviceCharge,
                            InternetBillPayRouter.netPayableAmount
                        )
                    } else {
                        // Setting the flag before startTransactionRequest makes that call open
                        // confirmation instead of requesting fees again; startTransactionRequest
                        // clears it.
                        isFirstApiCall = false
                        getFeesCheckbalance = true
                        startTransactionRequest()
                    }
                }
        )
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any waiting confirmation screen is told the update failed before the dialog
                    // appears; the dialog's OK then finishes the activity.
                    paymentUpdated?.invoke(null, null)
                    // Only the first error entry is shown, so an empty error list throws.
                    showErrorDialog(
                        it.errorCodeDAOList[0].message
                    )
                }
        )
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Same handling as a fee failure: the confirmation callback, if set, gets
                    // nulls and the message is shown as an error.
                    if (paymentUpdated != null) {
                        paymentUpdated?.invoke(
                            null,
                            null
                        )
                    }

                    showErrorDialog(
                        it.message
                    )
                }
        )

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getOnPackageSelectedSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Fires when a plan in the bottom sheet is chosen; it closes the sheet first.
                    bottomSheetDialog!!.dismiss()
                    // The package amount replaces any bill amount; e.g. a plan listed as "1500.0"
                    // makes totalBillAmount 1500.0, which Next and get fees then use.
                    totalBillAmount = it.packageAmount.toDouble()
                    // The selected item's planId is stored in the router's transaction info for
                    // the payment request.
                    InternetBillPayRouter.userTransactionInfo.extraFields = it.planId
                    // Re-enables Next, which parsePlanListAndShowBottomSheet disabled while no
                    // plan was chosen.
                    requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
                        .enableDefaultButtonWithAlpha()
                    requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).text =
                        it.packageName
                }

        )
    }

    private fun getAllPendingBillsAndSetUI() {
        // Null only when the fragment has no arguments; a missing key gives "".
        val consumerId = arguments?.getString("ConsumerId", "")

        // init runs before the module's view model is fetched, and the callback is assigned before
        // validateInternetOperator so the response has a listener.
        rechargeSDK.init()
        rechargeViewModel = IRechargeModule.rechargeViewModel()

        rechargeSDK.operatorsValidatorCallBack = object : IRechargeOperatorsValidatorCallback {
            override fun onOperatorsValidatorError(throwable: Throwable) {
                // On error the spinner is hidden and the error shown; main_container is made
                // visible solely on code "000", so no details appear.
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                showErrorDialog(throwable.localizedMessage ?: throwable.toString())
            }

            override fun onOperatorsValidatorFailure(operatorResponse: InternetValidaterResponse) {
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                // A failure response is shown as an attention dialog rather than an error; a null
                // message throws at !!.
                showErrorDialog(operatorResponse.message!!, isError = false)

            }

            override fun onOperatorsValidatorSuccess(operatorResponse: InternetValidaterResponse) {
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                // Only code "000" counts as success, which reveals the details and stores the
                // response; any other code shows the response message as an attention dialog and
                // leaves the details hidden. A null code throws.
                if ((operatorResponse.code)!!.equals("000")) {

                    requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility =
                        View.VISIBLE

                    billResponse = operatorResponse
                    updatePendingBillData()
                    return
                }
                showErrorDialog(operatorResponse.message!!, isError = false)
            }
        }

        // BroadLink is validated with the operator's own operatorCode instead of the entered
        // ConsumerId.
        if (InternetBillPayConstant.selectedOperator.id.equals(BROADLINK_OPERATOR_ID)) {
            rechargeViewModel.validateInternetOperator(
                InternetBillPayConstant.selectedOperator.operatorCode,
                InternetBillPayConstant.selectedOperator.id,
                ""
            )
        } else {
            // Without an argument bundle, no validation request is sent.
            if (consumerId != null) {
                rechargeViewModel.validateInternetOperator(
                    consumerId,
                    InternetBillPayConstant.selectedOperator.id,
                    ""
                )
            }
        }

    }

    private fun updatePendingBillData() {

        if (billResponse != null) {

            // Picks the setter by operator id: ClassicTech and ArrowNet reuse the ViaNet setter,
            // and unknown ids only print an empty line.
            when (InternetBillPayConstant.selectedOperator.id) {
                WORLDLINK_OPERATOR_ID -> {
                    setWorldLinkUserDetails()
                }

                VIANET_OPERATOR_ID -> {
                    setViaNetUserDetails()
                }
                SABISU_OPERATOR_ID -> {
                    setSabisuUserDetails()
                }

                CLASSICTECH_OPERATOR_ID -> {
                    setViaNetUserDetails()
                }

                WEBSURFE_OPERATOR_ID -> {
                    setWebSurfeUserDetails()
                }

                TECHMIND_OPERATOR_ID -> {
                    setTechMindUserDetails()
                }

                FIRSTLINK_OPERATOR_ID -> {
                    setFirstLinkUserDetails()
                }

                ARROWNET_OPERATOR_ID -> {
                    setViaNetUserDetails()
                }

                COSMICNET_OPERATOR_ID -> {
                    setCosmicNetUserDetails()
                }

                BROADLINK_OPERATOR_ID -> {
                    setBroadLinkUserDetails()
                }

                else -> {
                    println()
                }
            }
        }
        val item = InternetBillPayConstant.selectedOperator
        // The ConsumerId is written into consumer_id but the view is hidden; its text is still
        // read below to build consumerName.
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text =
            arguments?.getString("ConsumerId", "")

        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).visibility =
            View.INVISIBLE
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_name).text =
            item.name

        // Example: an empty ConsumerId gives the operator name, while "ABC123" gives "ABC123". The
        // !! requires an argument bundle.
        val consumerName = if (arguments?.getString("ConsumerId", "")!!.isEmpty()) {
            item.name
        } else {
            requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text.toString()
        }
        lateinit var userName: String

        // A null customerName throws at !! and is caught, giving ""; BroadLink always gets "".
        if (!(item.id.equals(BROADLINK_OPERATOR_ID))) {
            try {
                userName = billResponse.customerName!!
            } catch (e: Exception) {
                userName = ""
            }
        } else {
            userName = ""
        }


        // Loads the operator logo from its image URL into biller_logo.
        Glide.with(requireView().findViewById<CustomImageview>(R.id.biller_logo).context)
            .load(item.imageUrl)
            .into(requireView().findViewById<CustomImageview>(R.id.biller_logo))

        // Passes the user and operator names, the logo URL and the MobileNo argument to the
        // router; a missing argument bundle throws at !!.
        InternetBillPayRouter.updateUserInfo(
            userName,
            consumerName, item.name, item.imageUrl, arguments?.getString("MobileNo","")!!
        )

    }

    private fun setupUI() {
        // Runs before bindViewGetFees and validation, so the listeners exist before any data
        // arrives.
        setupBillerUI()
        addressNextButtonUI()
    }

    private fun setupBillerUI() {

        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).hint =
            resources.getString(R.string.choose_package_hint)
        // Both the field and the dropdown icon open the plan sheet on ACTION_DOWN and return true
        // for every event, consuming the touch so no click or focus handling follows.
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext)
            .setOnTouchListener { _, event ->
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> showPlanTypeBottomSheet()
                    MotionEvent.ACTION_UP -> {
                    }
                }
                return@setOnTouchListener true
            }

        requireView().findViewById<CustomImageview>(R.id.BillerWDropdown)
            .setOnTouchListener { _, event ->
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> showPlanTypeBottomSheet()
                    MotionEvent.ACTION_UP -> {
                    }
                }
                return@setOnTouchListener true
            }
    }

    /**
     * Set only by the first get-fees success, and cleared by startTransactionRequest, onOkClicked
     * and onCancelClicked.
     */
    var getFeesCheckbalance = false
    /**
     * Trace: Next with the flag false calls callGetFeesApi; the success handler, seeing
     * isFirstApiCall true, sets the flag and calls back here, and confirmation opens.
     */
    private fun startTransactionRequest() {
        if (this.getFeesCheckbalance) {
            this.getFeesCheckbalance = false
            InternetBillPayRouter.startTransactionConfirmationInternet(
                requireContext(),
                InternetBillPayRouter.amount,
                this, this
            )
        } else
            callGetFeesApi()
    }

    private fun callGetFeesApi() {
        // The amount goes as a Double string, e.g. 1500.0 becomes "1500.0", and the operator id is
        // stored in the mobileNumber field.
        billPayPayableDetailsViewModel.getFeesViewModel.amount = totalBillAmount.toString()
        billPayPayableDetailsViewModel.getFeesViewModel.mobileNumber = InternetBillPayConstant.selectedOperator.id
        // initiateGetFees runs before getFeesForPayMerchant, which sends the values set just
        // above.
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getFeesViewModel.getFeesForPayMerchant()
    }

    private fun addressNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).text =
            resources.getString(R.string.billpay_next_button_label)
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .setOnClickListener {
                // Writes the service type, the customer code under two keys, the operator name and
                // monthId "1" into the map returned by the router's partnerExtraParam.
                val mapValue = InternetBillPayRouter.partnerExtraParam
                mapValue["serviceType"] = InternetBillPayRouter.billPayDependency.waterBillPaymentService
                mapValue["customerCode"] = InternetBillPayRouter.billPayDependency.customerCode
                mapValue["customer_code"] = InternetBillPayRouter.billPayDependency.customerCode
                mapValue["billerName"] = InternetBillPayConstant.selectedOperator.name
                mapValue["monthId"] = "1"

                // The amount is refreshed just before the check; e.g. 0.0 becomes "0.0", parses
                // back to 0.0, and shows the error with a Cancel button instead of starting the
                // request.
                InternetBillPayRouter.amount = totalBillAmount.toString()

                if (InternetBillPayRouter.amount.toDouble() == 0.0) {
                    showErrorDialog(getString(R.string.bill_amount_should_be_greater_text), true)
                } else {
                    startTransactionRequest()
                }
            }
    }

    private fun showErrorDialog(errorMessage: String, showCancel: Boolean = false, isError:Boolean = true) {

        // OK in every dialog built here finishes the host activity, including the zero-amount
        // warning; Cancel only closes the dialog's own action with no further effect.
        dialog = MaterialDialog(object : AlertDialogListener {

            override fun onOkClick() {

                activity?.finish()

            }

            override fun onCancelClick() {
            }
        })
        // The dialog is shown first and configured afterwards with message, title, icon and
        // buttons.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setMessage(errorMessage)
        // isError picks the error title and icon; false gives the attention title and warning
        // icon, as the validation failure paths use.
        if (isError) {
            dialog!!.setTitle(
                resources.getString(R.string.billpay_verifymobile_error_title)
            )

            dialog!!.setDialogIcon(
                resources.getDrawable(
                    R.drawable.paymerchant_error_icon
                )
            )
        } else {
            dialog!!.setTitle(
                resources.getString(R.string.billpay_verifymobile_attention_text)
            )
            dialog!!.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
        // The Cancel button text is set only when showCancel is true.
        if (showCancel)
            dialog!!.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))

        dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false,
                0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Called when the user picks another payment mode on confirmation. It stores update, saves the
     * mode on the router's dependency and re-requests fees for the same amount; since
     * isFirstApiCall is false by then, the result goes to update instead of opening confirmation
     * again.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit
    ) {

        paymentUpdated = update
        InternetBillPayRouter.billPayDependency?.paymentMode = mode
        InternetBillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    /**
     * A failed payment still hides the loader, closes the PIN screen and opens the result screen,
     * with true marking failure; onApiSuccess does the same with false.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Failed")
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.openTransactionSuccess(true, billpaymentResponse)
    }

    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Success")
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Unlike the two results above, this also finishes the confirmation activity. It then shows a
     * dialog with "Some error occurred - BPW01" followed by the localized message, or "null" when
     * there is none, and the dialog's OK finishes this activity too.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("bill Pay Api Response", error.stackTrace.toString())
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        showErrorDialog("Some error occurred - BPW01${error.localizedMessage}")
    }

    override fun onCancelClicked() {
        // Clearing the flag makes the next Next press request fees again.
        getFeesCheckbalance = false
    }

    override fun onOkClicked() {
        getFeesCheckbalance = false
        // Runs the router's insufficient-balance action, then closes this activity.
        InternetBillPayRouter.actionOnInsufficientBalance.invoke()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        // Only logs; no state changes when the balance suffices.
        Log.i(InternetBillPayDetailsFragment::class.simpleName, "onSufficientBalance()")
    }

    override fun onResume() {
        super.onResume()

        // On return to this screen, the next fees success opens confirmation again rather than
        // calling a paymentUpdated kept from an earlier confirmation.
        isFirstApiCall = true
    }


    private fun setBroadLinkUserDetails() {

        // BroadLink hides the bills layout and shows only the denomination picker, and only when
        // the list is non-empty; a null dinominations list throws.
        requireView().findViewById<RelativeLayout>(R.id.layout_bills).visibility = View.GONE
        if (billResponse.dinominations!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.BillerWLayout).visibility = View.VISIBLE
            parsePlanListAndShowBottomSheet()
        }
    }

    private fun setCosmicNetUserDetails() {

        // CosmicNet works the same way, driven by the packages list.
        requireView().findViewById<RelativeLayout>(R.id.layout_bills).visibility = View.GONE
        if (billResponse.packages.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.BillerWLayout).visibility = View.VISIBLE
            parsePlanListAndShowBottomSheet()
        }
    }

    /**
     * FirstLink fills seven rows, several of them with fixed English labels, and takes the amount
     * from the bill without a plan picker, so Next stays enabled.
     */
    private fun setFirstLinkUserDetails() {

        //FirstLink username
        requireView().findViewById<TableRow>(R.id.table_row1).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text = "FirstLink username"
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v1).text = arguments?.getString("ConsumerId", "")

        //        Customer Name
        requireView().findViewById<TableRow>(R.id.table_row2).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h2).text = getString(R.string.customer_name)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v2).text = billResponse.customerName

//        Customer's Address
        requireView().findViewById<TableRow>(R.id.table_row3).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h3).text = "Customer Address"
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v3).text =
            billResponse.customerAddress

//        Customer's Phone
        requireView().findViewById<TableRow>(R.id.table_row4).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h4).text =
            getString(R.string.billpay_success_agentmobileno_text)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v4).text =
            billResponse.customerPhone

//        Customer's Package
        requireView().findViewById<TableRow>(R.id.table_row5).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h5).text =
            getString(R.string.bill_current_pkg)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v5).text =
            billResponse.getPackage()

//        Customer's Package Duration
        requireView().findViewById<TableRow>(R.id.table_row6).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h6).text =
            getString(R.string.internet_billpay_package_duration)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v6).text =
            billResponse.packageDuration.toString()

//        Customer's Amount
        requireView().findViewById<TableRow>(R.id.table_row7).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h7).text =
            getString(R.string.internet_billpay_amount_transfered_labels)
        // The bill amount goes through toInt before display, so only a whole-number value is
        // shown; a null amount throws at !!.
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v7).text =
            billResponse.billAmount!!.toInt().toString()

        // Goes through toInt, then a string, then Double, so totalBillAmount is a whole number;
        // e.g. an Int result of 1200 becomes "1200" and then 1200.0.
        totalBillAmount = billResponse.billAmount.toInt().toString().toDouble()

    }

    /**
     * Sabisu shows the username, customer data and the Amount argument, without a plan picker, so
     * Next stays enabled.
     */
    private fun setSabisuUserDetails() {

        //sabisu username
        requireView().findViewById<TableRow>(R.id.table_row1).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text = "Subisu Username"
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v1).text = arguments?.getString("ConsumerId", "")

        //        Customer Name
        requireView().findViewById<TableRow>(R.id.table_row2).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h2).text = getString(R.string.customer_name)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v2).text = billResponse.customerName

//        Customer's Address
        requireView().findViewById<TableRow>(R.id.table_row3).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h3).text = "Customer Address"
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v3).text =
            billResponse.customerAddress

//        Customer's Phone
        requireView().findViewById<TableRow>(R.id.table_row4).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h4).text =
            getString(R.string.billpay_success_agentmobileno_text)
        // The phone row shows the MobileNo argument, not a value from the response.
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v4).text =
            arguments?.getString("MobileNo", "")

//        Customer's Amount
        requireView().findViewById<TableRow>(R.id.table_row5).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h5).text =
            getString(R.string.internet_billpay_amount_transfered_labels)
        // Builds the shown amount as the wallet currency symbol, a space and the formatted Amount
        // argument, passing 1.2F and the symbol to getSpannableText.
        val amount = ConfirmationutilsUtility.getSpannableText(
            InternetBillPayRouter.mobiquityUserWallet.walletCurrencySymbol + " " + CommonUtils.formatedAmount(
                arguments?.getString("Amount", "0")
            ),
            1.2F, InternetBillPayRouter.mobiquityUserWallet.walletCurrencySymbol
        )
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v5).text =
            amount
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v5).setTextColor(
            resources.getColor(R.color.primaryTextColor)
        )
        totalBillAmount = arguments?.getString("Amount","0")!!.toDouble()
    }

    /**
     * Used for ViaNet, ClassicTech and ArrowNet.
     */
    private fun setViaNetUserDetails() {

        //Customer username
        requireView().findViewById<TableRow>(R.id.table_row1).visibility = View.VISIBLE
        // The first row's label is "Customer ID" for the ViaNet or WebSurfe id, and the username
        // string for every other operator that reaches here.
        if (InternetBillPayConstant.selectedOperator.id.equals(VIANET_OPERATOR_ID) || InternetBillPayConstant.selectedOperator.id.equals(
                WEBSURFE_OPERATOR_ID
            )
        ) {
            requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text =
                "Customer ID"
        } else {
            requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text =
                getString(R.string.bill_username)
        }
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v1).text =
            arguments?.getString("ConsumerId", "")
        requireView().findViewById<TableRow>(R.id.table_row2).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h2).text =
            getString(R.string.customer_name)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v2).text =
            billResponse.customerName

        // renewalPlans must be non-null; an empty list leaves the picker hidden and Next enabled
        // with totalBillAmount unchanged.
        if (billResponse.renewalPlans!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.BillerWLayout).visibility =
                View.VISIBLE
            parsePlanListAndShowBottomSheet()
        }
    }

    /**
     * TechMind adds an expiry row and builds its plan list with the ViaNet parser.
     */
    private fun setTechMindUserDetails() {

        //techmind username
        requireView().findViewById<TableRow>(R.id.table_row1).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text =
            getString(R.string.bill_username)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v1).text =
            arguments?.getString("ConsumerId", "")

        //        Customer Name
        requireView().findViewById<TableRow>(R.id.table_row2).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h2).text =
            getString(R.string.customer_name)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v2).text =
            billResponse.customerName

//        Expiry
        requireView().findViewById<TableRow>(R.id.table_row3).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h3).text =
            getString(R.string.billpay_expiry_text)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v3).text =
            billResponse.expiration


        // A non-empty plan list shows the picker, and Next stays disabled until a plan is chosen.
        if (billResponse.renewalPlans!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.BillerWLayout).visibility =
                View.VISIBLE
            parsePlanListAndShowBottomSheet()
        }
    }

    private fun setWebSurfeUserDetails() {

    }

    /**
     * WorldLink fills six rows plus a payment message and takes the bill amount, which a chosen
     * renewal plan later overwrites.
     */
    private fun setWorldLinkUserDetails() {

        //Customer username
        requireView().findViewById<TableRow>(R.id.table_row1).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h1).text =
            getString(R.string.bill_username)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v1).text =
            arguments?.getString("ConsumerId", "")

        //        Customer Name
        requireView().findViewById<TableRow>(R.id.table_row2).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h2).text =
            getString(R.string.customer_name)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v2).text =
            billResponse.customerName

//        Current package
        requireView().findViewById<TableRow>(R.id.table_row3).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h3).text =
            getString(R.string.bill_current_pkg)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v3).text =
            billResponse.currentPackageName

//        Package type
        requireView().findViewById<TableRow>(R.id.table_row4).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h4).text =
            getString(R.string.bill_pkg_type)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v4).text =
            billResponse.currentPackageType

//        Branch
        requireView().findViewById<TableRow>(R.id.table_row5).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h5).text =
            getString(R.string.bill_branch)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v5).text =
            billResponse.branch

//        Days remaining
        requireView().findViewById<TableRow>(R.id.table_row6).visibility = View.VISIBLE
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.table_row_h6).text =
            getString(R.string.bill_days_remaining)
        // A null daysRemaining throws at !!; the row shows its whole-number form.
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.table_row_v6).text =
            billResponse.daysRemaining!!.toInt().toString()

//        Payment message
        requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.BillerPaymentMessageText).visibility =
            View.VISIBLE
        // Example: 0 or fewer days shows the first message; 5 days shows "You have 5 days
        // remaining." followed by the second message.
        if (billResponse.daysRemaining!!.toInt() <= 0) {
            requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.BillerPaymentMessageText).text =
                getString(R.string.billpay_payment_message1)
        } else {
            requireView().findViewById<TextViewSmallTitleRegularLight>(R.id.BillerPaymentMessageText).text =
                "You have ${billResponse.daysRemaining} days remaining. ${getString(R.string.billpay_payment_message2)}"
        }

        // Set before the plan list is built, so the bill amount stays in use unless a plan is
        // picked.
        totalBillAmount = billResponse.billAmount!!.toInt().toDouble()

        if (billResponse.renewalPlans!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.BillerWLayout).visibility =
                View.VISIBLE
            parsePlanListAndShowBottomSheet()
        }

    }

    /**
     * Despite its name, it only prepares the list and title; the sheet opens when the field or
     * dropdown is touched. Next is disabled first and re-enabled by a selection.
     */
    private fun parsePlanListAndShowBottomSheet() {
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .disableDefaultButtonWithAlpha()

        when (InternetBillPayConstant.selectedOperator.id) {
            WORLDLINK_OPERATOR_ID -> {
                parseWorldLinkOperatorPlanList()
            }

            VIANET_OPERATOR_ID -> {
                parseViaNetOperatorPlanList()
            }

            // ClassicTech, TechMind and ArrowNet share the ViaNet parser, which reads
            // renewalPlans.
            CLASSICTECH_OPERATOR_ID -> {
                parseViaNetOperatorPlanList()
            }

            TECHMIND_OPERATOR_ID -> {
                parseViaNetOperatorPlanList()
            }

            ARROWNET_OPERATOR_ID -> {
                parseViaNetOperatorPlanList()
            }

            COSMICNET_OPERATOR_ID -> {

                // CosmicNet amounts go through toInt before becoming text, e.g. an Int of 1000
                // gives "1000", while the other parsers give Float text such as "1000.0". A null
                // name or code throws at !!.
                val availablePlanList: MutableList<ChoosePlanDataModel> =
                    mutableListOf()
                for (packageList in billResponse.packages)
                {
                    availablePlanList.add(
                        ChoosePlanDataModel(
                            packageList.name!!,
                            packageList.amount.toInt().toString(),
                            false,
                            packageList.code!!
                        )
                    )
                }

                billPayPayableDetailsViewModel.availablePlanList = availablePlanList
                billPayPayableDetailsViewModel.bottomSheetHeaderTitle =
                    getString(R.string.choose_package_title)
                requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).hint =
                    resources.getString(R.string.choose_package_hint)
            }
            BROADLINK_OPERATOR_ID -> {
                var availablePlanList: MutableList<ChoosePlanDataModel> =
                    mutableListOf()

                // BroadLink uses denominations; a null product id becomes "", and a null name or
                // amount throws at !!.
                for (denominationsList in billResponse.dinominations!!) {
                    availablePlanList.add(
                        ChoosePlanDataModel(
                            denominationsList.name!!,
                            denominationsList.amount!!.toFloat().toString(),
                            false,
                            if(denominationsList.productId == null){
                                ""
                            } else {
                                denominationsList.productId!!
                            }
                        )
                    )
                }
                billPayPayableDetailsViewModel.availablePlanList = availablePlanList
                billPayPayableDetailsViewModel.bottomSheetHeaderTitle =
                    getString(R.string.choose_denominations_title)
                requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).hint =
                    resources.getString(R.string.choose_denomination_hint)
            }

            else -> {
                // Other operators get no plan list.
                println()
            }
        }
    }

    /**
     * Each renewal plan's name, amount as Float text (e.g. 500 gives "500.0"), an initial false,
     * and planId become one ChoosePlanDataModel; any null field throws at !!.
     */
    fun parseViaNetOperatorPlanList() {
        var availablePlanList: MutableList<ChoosePlanDataModel> =
            mutableListOf()
        for (planList in billResponse.renewalPlans!!) {
            availablePlanList.add(
                ChoosePlanDataModel(
                    planList.planName!!,
                    planList.planAmount!!.toFloat().toString(),
                    false,
                    planList.planId!!
                )
            )
        }
        billPayPayableDetailsViewModel.availablePlanList = availablePlanList
        billPayPayableDetailsViewModel.bottomSheetHeaderTitle = getString(R.string.choose_plan_title)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).hint =
            resources.getString(R.string.choose_plan_hint)
    }

    /**
     * Same mapping as the ViaNet parser, except that planId is passed through toString.
     */
    fun parseWorldLinkOperatorPlanList() {
        var availablePlanList: MutableList<ChoosePlanDataModel> =
            mutableListOf()
        for (planList in billResponse.renewalPlans!!) {
            availablePlanList.add(
                ChoosePlanDataModel(
                    planList.planName!!,
                    planList.planAmount!!.toFloat().toString(),
                    false,
                    planList.planId!!.toString()
                )
            )
        }
        billPayPayableDetailsViewModel.availablePlanList = availablePlanList
        billPayPayableDetailsViewModel.bottomSheetHeaderTitle = getString(R.string.choose_plan_title)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.BillerWEdittext).hint =
            resources.getString(R.string.choose_plan_hint)
    }

    /**
     * Builds a new sheet on every touch, expanded at once, listing the view model's current plans;
     * the adapter also receives the view model, and the handler in bindViewGetFees closes the
     * sheet after a selection.
     */
    private fun showPlanTypeBottomSheet() {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.chooseplan_bottomsheet_view, null)
        // Replacing the field on each open means the selection handler dismisses the latest sheet.
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog?.setCancelable(true)
        bottomSheetDialog?.setContentView(view)
        // The cast assumes the dialog's behavior is a BottomSheetBehavior of FrameLayout; a
        // mismatch throws.
        val behavior: BottomSheetBehavior<FrameLayout> =
            bottomSheetDialog?.behavior as BottomSheetBehavior<FrameLayout>
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val planListData: MutableList<ChoosePlanDataModel> =
            billPayPayableDetailsViewModel.availablePlanList
        val bottomsheetAdapter =
            RenewalPlanAdapter(
                requireContext(),
                billPayPayableDetailsViewModel,
                planListData
            )
        val headerTitleTextView =
            view.findViewById<TextViewTitleRegularMedium>(R.id.choosedocument_title_text)
        val recyclerView: RecyclerView = view.findViewById(R.id.choosedocumentRecyclerView)
        val backButtonImage: CustomImageview =
            view.findViewById(R.id.choosedocument_title_image)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = bottomsheetAdapter

        headerTitleTextView.text =
            billPayPayableDetailsViewModel.bottomSheetHeaderTitle
        // The same list is handed to the adapter a second time through setDocumentList after it
        // was passed to the constructor.
        bottomsheetAdapter.setDocumentList(
            billPayPayableDetailsViewModel.availablePlanList
        )

        // The back image only closes the sheet; no selection is made.
        backButtonImage.setOnClickListener { bottomSheetDialog!!.dismiss() }
        bottomSheetDialog?.show()
    }

}
