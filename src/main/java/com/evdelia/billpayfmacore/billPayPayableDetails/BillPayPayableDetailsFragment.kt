/*
 * Loads a consumer's pending electricity bills, shows them, and takes the user through a fee
 * lookup to transaction confirmation. The Counter, SC_Number and ConsumerId arguments drive the
 * bill fetch in the view model. The apiResponseStatus LiveData then fills the screen and copies
 * the response into resPendingElectricityBills. Tapping Next fills BillPayRouter.partnerExtraParam
 * and requests fees; the first fee result opens confirmation. Later fee results, triggered by
 * paymentMethodChanged, go back through the stored paymentUpdated callback instead.
 * getFeesCheckbalance, isFirstApiCall and paymentUpdated coordinate these steps, and most results
 * are kept in BillPayRouter's shared fields.
 */
package com.evdelia.billpayfmacore.billPayPayableDetails

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Serves as the confirmation screen's payment-mode listener, the balance-check listener and the
 * bill-payment result listener, so the flow returns here after confirmation opens.
 */
class BillPayPayableDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionConfirmationPaymentModeUpdateCallback,
    MoneycallbackAmount, BillPaymentFlowCallBack {

    companion object {
        private const val alphaEnable = 1.0f
        private const val alphaDisable = 0.3f
    }

    /**
     * The adapter is built around this list in setupUI. updatePendingBillData refills it from each
     * successful response, and the view-all toggle reads it to decide what to show.
     */
    private val allPendingBills: ArrayList<DueBillsItem> = arrayListOf()
    private var billPayPayableDetailsViewModel: BillPayPayableDetailsViewModel = BillPayPayableDetailsViewModel()
    /**
     * Replaced by the view model's response when a fetch succeeds. Its total_due_amount feeds the
     * fee request and BillPayRouter.amount, and its session_id feeds the payment parameters.
     */
    var resPendingElectricityBills: GetPendingElectricityBillsResponse = GetPendingElectricityBillsResponse(true)
    private lateinit var adapter: BillerdetailsAdapter
    /**
     * True while every bill is listed and false while only the first is; the view-all click
     * handler flips it.
     */
    private var clickFlag = false
    private var dialog: MaterialDialog? = null
    /**
     * Set to true by a fee result so that the following startTransactionRequest opens confirmation
     * instead of requesting fees again; cleared once it is consumed and by both dialog callbacks.
     */
    var getFeesCheckbalance: Boolean = false
    /**
     * Holds the callback passed in by paymentMethodChanged. It receives the new service charge and
     * net payable amount after a refetch, or two nulls on errors and after a bill reload.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit?)? =
        null
    lateinit var paymerchantAmountWallet: MobiquityUserWallet
    /**
     * True until the first fee result arrives and set back to true in every onResume. While true,
     * a fee result starts confirmation; once false and paymentUpdated is set, a fee result only
     * updates the open confirmation screen.
     */
    private var isFirstApiCall = true


    /**
     * Clears the flag, so the next Next tap runs a fresh fee request before confirmation.
     */
    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * Hands the insufficient-balance case to the router and closes the hosting activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        BillPayRouter.actionOnInsufficientBalance()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        Log.i(BillPayPayableDetailsFragment::class.simpleName, "onSufficientBalance()")
    }

    /**
     * Works as a two-step handshake. The first call, with the flag false, only requests fees. The
     * fee subscriber then sets the flag and calls this again, and that call clears the flag and
     * opens confirmation with this fragment as both of its callbacks.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            BillPayRouter.startTransactionConfirmation(requireContext(), BillPayRouter.amount, this, this)
        } else
            callGetFeesApi()
    }

    override fun onResume() {
        super.onResume()
        isFirstApiCall = true
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayPayableDetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.bill_pay_payable_details_fragment
    }

    /**
     * setupUI must run before bindView, because the success branch of the bind calls
     * updatePendingBillData, which uses the lateinit adapter created in setupUI. The content stays
     * hidden until a fetch succeeds.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.GONE
        bindView()
        bindViewGetFees()
        getAllPendingBillsAndSetUI()
    }


    /**
     * Subscribes to the fee view model's streams and adds each one to compositeDisposable. Results
     * are observed on the main thread because every handler touches views or dialogs.
     */
    private fun bindViewGetFees() {
        compositeDisposable.add(billPayPayableDetailsViewModel.getFeesViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                if (status) showLoading()
                else hideLoading()
            })

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.serviceChargeAmount.isNotEmpty() && response.serviceChargeAmount.toDouble() != 0.0)
                        response.serviceChargeInclusive = !response.serviceChargeInclusive
                    if (response.serviceTaxAmount.isNotEmpty() && response.serviceTaxAmount.toDouble() != 0.0) response.serviceTaxInclusive =
                        !response.serviceTaxInclusive
                    BillPayRouter.getFeesResponse = response
                    // The amount is written again here so the router matches the total that was
                    // just priced.
                    BillPayRouter.amount = resPendingElectricityBills.total_due_amount.toString()
                    // After a payment-mode change, the new charge and net amount go to the open
                    // confirmation screen. Otherwise this is the first result, and the flag plus
                    // the call below opens confirmation.
                    if (!isFirstApiCall && paymentUpdated != null) {
                        paymentUpdated?.invoke(BillPayRouter.getServiceCharge(), BillPayRouter.getNetPayableAmount())
                    } else {
                        isFirstApiCall = false
                        getFeesCheckbalance = true
                        startTransactionRequest()
                    }
                })

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response == null || response.errorCodeDAOList == null || response.errorCodeDAOList.size != 0) {
                        paymentUpdated?.invoke(null, null)
                        showErrorDialog(response?.errorCodeDAOList?.firstOrNull()?.message ?: "")
                    } else {
                        if (response.serviceChargeAmount.isNotEmpty() && response.serviceChargeAmount.toDouble() != 0.0)
                            response.serviceChargeInclusive = !response.serviceChargeInclusive
                        if (response.serviceTaxAmount.isNotEmpty() && response.serviceTaxAmount.toDouble() != 0.0) response.serviceTaxInclusive =
                            !response.serviceTaxInclusive
                        BillPayRouter.getFeesResponse = response
                        BillPayRouter.getFeesResponse?.let { it ->
                            Log.i(
                                "Devon",
                                "${it.serviceChargeInclusive}-error-${it.serviceTaxInclusive}"
                            )
                        }
                        BillPayRouter.amount = resPendingElectricityBills.total_due_amount.toString()
                        if (!isFirstApiCall && paymentUpdated != null) {
                            paymentUpdated?.invoke(BillPayRouter.getServiceCharge(), BillPayRouter.getNetPayableAmount())
                        } else {
                            isFirstApiCall = false
                            getFeesCheckbalance = true
                            startTransactionRequest()
                        }
                    }
                })

        // Generic errors clear the confirmation screen's values and show the error's message in a
        // dialog.
        compositeDisposable.add(billPayPayableDetailsViewModel.getFeesViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                paymentUpdated?.invoke(null, null)
                showErrorDialog(data.message)
            })
    }

    /**
     * The Counter, SC_Number and ConsumerId arguments must be present, because the cast and the !!
     * throw otherwise. The SC number is stored in the router before the fetch starts, and model.id
     * is passed as the third fetch argument.
     */
    private fun getAllPendingBillsAndSetUI() {
        val model: SearchDataModel = arguments?.get("Counter") as SearchDataModel
        val scNumber = arguments?.getString("SC_Number", "")
        val consumerId = arguments?.getString("ConsumerId", "")
        BillPayRouter.sc_no = scNumber!!
        billPayPayableDetailsViewModel.initPendingBillDetails(scNumber, consumerId!!, model.id)
    }

    /**
     * Reacts to status strings from the view model. Each handled status is reset to an empty
     * value, so a repeated delivery, such as the latest value being replayed to a new observer,
     * does not redo the work.
     */
    private fun bindView() {
        billPayPayableDetailsViewModel.apiResponseStatus.observe(viewLifecycleOwner,
            Observer { apiResponse ->
                if (apiResponse == "Api_Call_Started") {
                    requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
                    billPayPayableDetailsViewModel.apiResponseStatus.postValue("")
                }
                if (apiResponse == "Api_Call_Finished_With_Success") {
                    requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                    resPendingElectricityBills = billPayPayableDetailsViewModel.resPendingElectricityBills
                    billPayPayableDetailsViewModel.apiResponseStatus.postValue("")
                    // A reload resets any open confirmation screen to empty values before the new
                    // bill data is shown.
                    if (paymentUpdated != null)
                        paymentUpdated?.invoke(null, null)
                    updatePendingBillData()
                }
                if (apiResponse == "Api_Call_Finished_With_Failed") {
                    requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                    // A failed fetch uses the attention title and warning icon, because isError is
                    // false; OK on that dialog closes the activity.
                    showErrorDialog(getString(R.string.failed_to_fetch_bill_text), isError = false)
                    billPayPayableDetailsViewModel.apiResponseStatus.postValue("")
                }
            })
    }

    /**
     * Shows the consumer, the total and the first bill only, which matches the collapsed list. It
     * then sends the consumer and biller details to BillPayRouter.updateUserInfo. The consumer id
     * sent there is read back from the text view set just above it.
     */
    private fun updatePendingBillData() {
        requireView().findViewById<TextViewTitleRegularLight>(R.id.consumer_name).text =
            resPendingElectricityBills.consumer_name
        allPendingBills.clear()
        allPendingBills.addAll(resPendingElectricityBills.dueBillsList)
        val filterList = ArrayList<DueBillsItem>()
        if (allPendingBills.isNotEmpty()) filterList.add(allPendingBills[0])
        adapter.filterList(filterList)
        requireView().findViewById<TextViewTitleRegularBold>(R.id.total_amount).text =
            getString(R.string.bill_amount_text, resPendingElectricityBills.total_due_amount.toString())

        val billerData: SearchDataModel = (arguments?.get("Biller") as SearchDataModel)
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text =
            arguments?.getString("ConsumerId", "")
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.biller_name).text = billerData.name
        val image = requireView().findViewById<CustomImageview>(R.id.biller_logo)
        Glide.with(image.context).load(billerData.imageUrl)
            .into(requireView().findViewById<CustomImageview>(R.id.biller_logo))
        BillPayRouter.updateUserInfo(
            resPendingElectricityBills.consumer_name,
            requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text.toString(),
            billerData.name,
            billerData.imageUrl
        )
    }

    /**
     * Runs inside onActivityCreated, so requireView() already returns the inflated layout.
     */
    private fun setupUI() {
        addressNextButtonUI()
        requireView().findViewById<RecyclerView>(R.id.bill_details_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.bill_details_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.bill_details_list).isNestedScrollingEnabled = false
        adapter = BillerdetailsAdapter(allPendingBills, object : BillerdetailsAdapter.ServiceClick {
            override fun onServiceClick(selectedValue: DueBillsItem, tag: String) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.bill_details_list).adapter = adapter

        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_all_or_less_bills)
            .setOnClickListener(object : View.OnClickListener {
                // Switches between the first bill and all bills. For example, with 3 bills the
                // list shows 1, one tap shows 3 with the "view less" text, and a second tap shows
                // 1 again. Nothing happens when there are no bills.
                override fun onClick(v: View?) {
                    val filterList = ArrayList<DueBillsItem>()
                    if (allPendingBills.isNotEmpty()) {
                        if (clickFlag) {
                            requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_all_or_less_bills).text =
                                getString(R.string.view_all_bills)
                            filterList.clear()
                            filterList.add(allPendingBills[0])
                            adapter.filterList(filterList)
                            clickFlag = false
                            requireView().findViewById<RecyclerView>(R.id.bill_details_list).adapter = adapter
                        } else {
                            requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_all_or_less_bills).text =
                                getString(R.string.view_less)
                            filterList.clear()
                            filterList.addAll(allPendingBills)
                            adapter.filterList(filterList)
                            requireView().findViewById<RecyclerView>(R.id.bill_details_list).adapter = adapter
                            clickFlag = true
                        }
                    }

                }
            })
    }

    /**
     * The amount and mobileNumber must be set on the fee view model before initiateGetFees and the
     * request. Results arrive through the subjects bound in bindViewGetFees, not as a return
     * value.
     */
    private fun callGetFeesApi() {
        billPayPayableDetailsViewModel.getFeesViewModel.amount = resPendingElectricityBills.total_due_amount.toString()
        billPayPayableDetailsViewModel.getFeesViewModel.mobileNumber = BillPayConstant.billerCodeNEA
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getFeesViewModel.getFeesForPayMerchant()
    }

    /**
     * Sets the Next button's label and style, then collects the payment parameters when it is
     * tapped.
     */
    private fun addressNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).text =
            resources.getString(R.string.billpayelectricity_next_text)
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each partnerExtraParam entry comes from the dependency, the shown text views,
                // the Counter argument or the fetched response. A later tap overwrites the same
                // keys.
                BillPayRouter.partnerExtraParam["serviceType"] =
                    BillPayRouter.billPayDependency.electricityBillPaymentService
                BillPayRouter.partnerExtraParam["consumerId"] =
                    requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text.toString()
                BillPayRouter.partnerExtraParam["officeCode"] =
                    (arguments?.getSerializable("Counter") as SearchDataModel).id
                BillPayRouter.partnerExtraParam["consumerName"] =
                    requireView().findViewById<TextViewTitleRegularLight>(R.id.consumer_name).text.toString()
                BillPayRouter.partnerExtraParam["billerName"] = BillPayRouter.billPayDependency.partnerName
                BillPayRouter.partnerExtraParam["sessionId"] =
                    resPendingElectricityBills.session_id.toString()
                BillPayRouter.partnerExtraParam["scNo"] = arguments?.getString("SC_Number", "")!!
                BillPayRouter.amount = resPendingElectricityBills.total_due_amount.toString()
                // A total due of 0.0 shows a dialog that also has a cancel button and blocks the
                // transaction. Any other amount goes through the fee handshake in
                // startTransactionRequest.
                if (BillPayRouter.amount.toDouble() == 0.0) {
                    showErrorDialog(getString(R.string.bill_amount_should_be_greater_text), showCancel = true)
                } else startTransactionRequest()
            }
        })
    }

    /**
     * Every dialog from this method closes the activity on OK, and cancel does nothing. isError
     * picks the error or attention title and icon, and the cancel button appears only when
     * showCancel is true.
     */
    private fun showErrorDialog(
        errorMessage: String,
        showCancel: Boolean = false,
        isError: Boolean = true
    ) {
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {

            }
        })
        dialog?.showDialog(requireActivity())
        dialog?.showHideCloseIcon(false)
        dialog?.setMessage(errorMessage)
        if (isError) {
            dialog?.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
            dialog?.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        } else {
            dialog?.setTitle(resources.getString(R.string.billpay_verifymobile_attention_text))
            dialog?.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
        if (showCancel) dialog?.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))
        dialog?.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog?.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog?.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false,
                0
            )
        )
        dialog?.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog?.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

    }

    /**
     * Stores the update callback, records the chosen mode and requests fees again. isFirstApiCall
     * is already false by then, so the result reaches the confirmation screen through
     * paymentUpdated.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit
    ) {
        paymentUpdated = update
        BillPayRouter.billPayDependency?.paymentMode = mode
        BillPayRouter.amount = resPendingElectricityBills.total_due_amount.toString()
        callGetFeesApi()
    }

    /**
     * Hides the PIN loader, closes the PIN screen and opens the transaction result with the
     * failure flag set to true.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("Dev", "Failed")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(true, billpaymentResponse)
    }

    /**
     * Runs the same steps as a failure, but passes false to openTransactionSuccess.
     */
    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("Dev", "Success")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Also closes the confirmation activity, then shows the error text appended to a fixed prefix;
     * OK on that dialog closes this activity too.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("Dev", "${error.stackTrace}")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        showErrorDialog("Some error occurred - BPE01" + error.localizedMessage)
    }

}
