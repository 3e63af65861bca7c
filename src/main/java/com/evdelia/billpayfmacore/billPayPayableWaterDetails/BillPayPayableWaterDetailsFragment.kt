/*
 * Shows a customer's pending water bill and then hands the payment to the shared
 * transaction-confirmation flow. On creation the fragment hides its content behind a progress bar
 * and asks the view model for pending bills, using the consumer id and counter from its arguments;
 * it fills the screen when the LiveData status reports success. Pressing Next writes partner
 * parameters and the bill total into BillPayRouter and calls startTransactionRequest, which uses
 * the getFeesCheckbalance flag to choose between requesting fees and opening confirmation. Fee
 * results arrive on Rx subjects: the first result opens confirmation, and later results are pushed
 * to the open confirmation screen through the stored paymentUpdated callback. Payment outcomes
 * return through the BillPaymentFlowCallBack methods.
 */
package com.evdelia.billpayfmacore.billPayPayableWaterDetails

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment is its own listener for payment-mode changes, balance-check results and the bill
 * payment outcome, which is why it passes itself twice to
 * BillPayRouter.startTransactionConfirmation.
 */
class BillPayPayableWaterDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionConfirmationPaymentModeUpdateCallback, MoneycallbackAmount, BillPaymentFlowCallBack {
    /**
     * Starts with empty fields and is replaced by the view model's response when the status
     * observer sees success. updatePendingBillData reads it, and the Next button reads
     * customer_code from it.
     */
    var resPendingWaterBills: GetPendingWaterBillsResponse = GetPendingWaterBillsResponse("", true, "", "", "", "", "", "", "", "", "", "", "")
    private var billPayPayableWaterDetailsViewModel: BillPayPayableWaterDetailsViewModel = BillPayPayableWaterDetailsViewModel()
    /**
     * True means fees have just been fetched, so the next startTransactionRequest opens
     * confirmation instead of calling the fees API again. Both branches of startTransactionRequest
     * clear it, and so do both balance-dialog callbacks.
     */
    var getFeesCheckbalance: Boolean = false
    /**
     * Parsed from total_dues after a successful fetch and sent as the fee amount and as
     * BillPayRouter.amount. It stays 0.0 until then, and the Next button rejects that value.
     */
    var totalBillAmount = 0.0
    /**
     * Set by paymentMethodChanged. Once it is set and the first fee result has been handled, later
     * fee results go to it instead of reopening confirmation.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit)? = null
    private var dialog: MaterialDialog? = null
    /**
     * Reset on every resume, so the first fee result after coming back to this screen opens
     * confirmation again instead of calling paymentUpdated.
     */
    private var isFirstApiCall:Boolean = true


    /**
     * Clearing the flag means a later Next press starts with a fresh fee request.
     */
    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * Runs the router's insufficient-balance handler and then closes the host activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        BillPayRouter.actionOnInsufficientBalance.invoke()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        Log.i(BillPayPayableWaterDetailsFragment::class.simpleName, "onSufficientBalance()")
    }

    /**
     * Worked path: Next is pressed while the flag is false, so callGetFeesApi runs. The fee
     * success subscriber then sets the flag to true and calls this method again. The flag goes
     * back to false and confirmation opens with BillPayRouter.amount.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            BillPayRouter.startTransactionConfirmation(requireContext(), BillPayRouter.amount, this@BillPayPayableWaterDetailsFragment, this@BillPayPayableWaterDetailsFragment)
        } else {
            callGetFeesApi()
        }
    }

    override fun onResume() {
        super.onResume()
        isFirstApiCall = true
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayPayableWaterDetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.bill_pay_payable_water_details_fragment
    }

    /**
     * The order matters. The view must exist for setupUI, and both bindings are subscribed before
     * the pending-bill request is made so that its status updates are observed. The content stays
     * hidden with the progress bar shown until the status observer reports an outcome.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        bindViewGetFees()
        getAllPendingBillsAndSetUI()
        requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
    }

    private fun bindViewGetFees() {
        // Toggles the base fragment's loader while the fee request runs.
        compositeDisposable.add(billPayPayableWaterDetailsViewModel.getGetFeesViewModel().getShowLoading().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }))

        compositeDisposable.add(
                billPayPayableWaterDetailsViewModel.getGetFeesViewModel().payMerchantGetFeesSuccessSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Each inclusive flag is inverted only when its amount is non-empty
                            // and not the text "0.00". For example, serviceChargeAmount "5.00"
                            // with serviceChargeInclusive false becomes true, while "0.00" leaves
                            // the flag as received. The comparison is on text, so "0" or "0.0"
                            // counts as non-zero here.
                            if (it.serviceChargeAmount.isNotEmpty() && it.serviceChargeAmount != "0.00") {
                                it.serviceChargeInclusive = !it.serviceChargeInclusive
                            }
                            if (it.serviceTaxAmount.isNotEmpty() && it.serviceTaxAmount != "0.00") {
                                it.serviceTaxInclusive = !it.serviceTaxInclusive
                            }
                            // The response and amount are stored in the router because
                            // getServiceCharge and getNetPayableAmount read them from there.
                            BillPayRouter.getFeesResponse = it
                            BillPayRouter.amount = totalBillAmount.toString()
                            // The first result after a resume, or any result before confirmation
                            // has registered a callback, opens confirmation through
                            // startTransactionRequest with the flag set. Otherwise the open
                            // confirmation screen receives the new service charge and net payable
                            // amount.
                            if (isFirstApiCall || paymentUpdated == null) {
                                isFirstApiCall = false
                                getFeesCheckbalance = true
                                startTransactionRequest()
                            }else{
                                paymentUpdated!!.invoke(BillPayRouter.getServiceCharge(), BillPayRouter.getNetPayableAmount())
                            }
                        }
        )

        compositeDisposable.add(
                billPayPayableWaterDetailsViewModel.getGetFeesViewModel().payMerchantGetFeesFailureSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // A failure response with an empty error list is handled exactly like
                            // a success: the same flag inversion, the same router updates and the
                            // same routing. A null response, a null list or any error entry goes
                            // to the else branch.
                            if (it != null && it.errorCodeDAOList != null && it.errorCodeDAOList.size == 0) {
                                if (it.serviceChargeAmount.isNotEmpty() && it.serviceChargeAmount != "0.00") {
                                    it.serviceChargeInclusive = !it.serviceChargeInclusive
                                }
                                if (it.serviceTaxAmount.isNotEmpty() && it.serviceTaxAmount != "0.00") {
                                    it.serviceTaxInclusive = !it.serviceTaxInclusive
                                }

                                BillPayRouter.getFeesResponse = it
                                if(BillPayRouter.getFeesResponse != null){
                                    Log.i("Devlin", "${BillPayRouter.getFeesResponse!!.serviceChargeInclusive}-error-${BillPayRouter.getFeesResponse!!.serviceTaxInclusive}")
                                }
                                BillPayRouter.amount = totalBillAmount.toString()
                                if (isFirstApiCall || paymentUpdated == null) {
                                    isFirstApiCall = false
                                    getFeesCheckbalance = true
                                    startTransactionRequest()
                                }else{
                                    paymentUpdated!!.invoke(BillPayRouter.getServiceCharge(), BillPayRouter.getNetPayableAmount())
                                }
                            } else {
                                // Clears the figures on the confirmation screen if a callback is
                                // registered. It then shows the first error message, or an empty
                                // message when no entry is present. The dialog's OK button
                                // finishes the activity.
                                paymentUpdated?.invoke(null, null)
                                showErrorDialog(it?.errorCodeDAOList?.getOrNull(0)?.message ?: "")
                            }
                        }
        )

        // Generic errors from the fee view model get the same treatment as the failure branch: the
        // confirmation figures are cleared and an error dialog is shown.
        compositeDisposable.add(billPayPayableWaterDetailsViewModel.getGetFeesViewModel().showMobiquityError
                .subscribeOn(
                        Schedulers.computation())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe {
                    paymentUpdated?.invoke(null, null)
                    showErrorDialog(it.message)
                }
        )
    }

    private fun getAllPendingBillsAndSetUI() {
        // The "Counter" argument must be a SearchDataModel, or the cast throws. The !! on the
        // consumer id throws only when the arguments bundle itself is null.
        val selectedCounter = arguments?.get("Counter") as SearchDataModel
        val consumerId = arguments?.getString("ConsumerId", "")!!
        billPayPayableWaterDetailsViewModel.initPendingBillDetails(consumerId, selectedCounter.id)

    }

    private fun bindView() {
        // Every branch posts "" back after handling its status. "" matches none of the three
        // branches, so the same status is not acted on twice when the LiveData re-delivers its
        // value.
        billPayPayableWaterDetailsViewModel.apiResponseStatus.observe(viewLifecycleOwner, Observer {
            /*****status for API call started********/
            if (it == "Api_Call_Started") {
                requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE

                billPayPayableWaterDetailsViewModel.apiResponseStatus.postValue("")
            }
            /*****status for API Call success********/
            if (it == "Api_Call_Finished_With_Success") {
                requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE

                // The response is copied before updatePendingBillData runs, because that method
                // reads this field rather than the view model.
                resPendingWaterBills = billPayPayableWaterDetailsViewModel.resPendingWaterBills
                billPayPayableWaterDetailsViewModel.apiResponseStatus.postValue("")
                updatePendingBillData()
            }
            /*****status for API Call fail********/
            if (it == "Api_Call_Finished_With_Failed") {
                // Only the progress bar is hidden here and the content stays hidden. The
                // attention-styled dialog's OK button closes the activity.
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                val text = getString(R.string.failed_to_fetch_bill_text)
                showErrorDialog(text, isError = false)
                billPayPayableWaterDetailsViewModel.apiResponseStatus.postValue("")
            }

        })
    }

    private fun updatePendingBillData() {

        requireView().findViewById<TextViewTitleRegularLight>(R.id.consumer_name).text = resPendingWaterBills.customer_name
        totalBillAmount = resPendingWaterBills.total_dues.toDouble()
        requireView().findViewById<TextViewTitleRegularBold>(R.id.total_amount).text = getString(R.string.bill_amount_text, resPendingWaterBills.total_dues)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_customer_address).text = resPendingWaterBills.address
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_bill_amount).text = getString(R.string.bill_amount_text, resPendingWaterBills.current_month_dues)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_discount).text = getString(R.string.bill_amount_text, resPendingWaterBills.current_month_discount)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_fine).text = getString(R.string.bill_amount_text, resPendingWaterBills.current_month_fine)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_total_credit).text = getString(R.string.bill_amount_text, resPendingWaterBills.total_credit_sales_amount)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_advance_amount).text = getString(R.string.bill_amount_text, resPendingWaterBills.total_advance_amount)
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.value_previous_due).text = getString(R.string.bill_amount_text, resPendingWaterBills.previous_dues)

        // Columns 0 and 2 may shrink, so long labels or values wrap instead of widening the table.
        requireView().findViewById<TableLayout>(R.id.table_layout).setColumnShrinkable(0, true)
        requireView().findViewById<TableLayout>(R.id.table_layout).setColumnShrinkable(2, true)

        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_bill_details).setOnClickListener {
            // The expanded state is read from the label's current text. If the text equals
            // view_bill_details, the four detail rows are shown and the label switches; otherwise
            // the rows are hidden and the label is restored.
            if (requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_bill_details).text.toString() == getString(R.string.view_bill_details)) {
                requireView().findViewById<TableRow>(R.id.row_fine).visibility = View.VISIBLE
                requireView().findViewById<TableRow>(R.id.row_credit).visibility = View.VISIBLE
                requireView().findViewById<TableRow>(R.id.row_advance).visibility = View.VISIBLE
                requireView().findViewById<TableRow>(R.id.row_previous).visibility = View.VISIBLE
                requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_bill_details).text = getString(R.string.view_less_details)
            } else {
                requireView().findViewById<TableRow>(R.id.row_fine).visibility = View.GONE
                requireView().findViewById<TableRow>(R.id.row_credit).visibility = View.GONE
                requireView().findViewById<TableRow>(R.id.row_advance).visibility = View.GONE
                requireView().findViewById<TableRow>(R.id.row_previous).visibility = View.GONE
                requireView().findViewById<TextViewTitleRegularSemibold>(R.id.view_bill_details).text = getString(R.string.view_bill_details)
            }
        }

        // The "Biller" argument is required; the cast throws if it is missing or of another type.
        val selectedBiller = arguments?.get("Biller") as SearchDataModel
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text = arguments?.getString("ConsumerId", "")
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.biller_name).text = selectedBiller.name

        val imageView = requireView().findViewById<CustomImageview>(R.id.biller_logo)
        Glide.with(imageView.context)
                .load(selectedBiller.imageUrl)
                .into(requireView().findViewById<CustomImageview>(R.id.biller_logo))

        // Sends the displayed customer name, consumer id, biller name and logo URL to the router
        // for the screens that follow.
        BillPayRouter.updateUserInfo(resPendingWaterBills.customer_name,requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text.toString(),selectedBiller.name,selectedBiller.imageUrl)
    }

    private fun setupUI() {
        /**********setup next button ui **********/
        addressNextButtonUI()
    }

    /**
     * Sets the amount and the mobileNumber field, which receives the biller code constant, before
     * starting the request. Results come back on the subjects bound in bindViewGetFees.
     */
    private fun callGetFeesApi() {
        billPayPayableWaterDetailsViewModel.getGetFeesViewModel().amount = totalBillAmount.toString()
        billPayPayableWaterDetailsViewModel.getGetFeesViewModel().mobileNumber = BillPayConstant.billerCodeKhanepani
        billPayPayableWaterDetailsViewModel.initiateGetFees()
        billPayPayableWaterDetailsViewModel.getGetFeesViewModel().getFeesForPayMerchant()

    }

    private fun addressNextButtonUI() {

        /*****setting name of the next button ******/
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).text = this.resources.getString(R.string.billpayelectricity_next_text)

        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).setupPrimaryButtonView()

        /*****action on next button ******/
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).setOnClickListener {
            // Every press writes these keys into the router's shared map, replacing earlier
            // values. The counter id is read again from the arguments.
            BillPayRouter.partnerExtraParam["serviceType"] = BillPayRouter.billPayDependency.waterBillPaymentService
            BillPayRouter.partnerExtraParam["customerCode"] = BillPayRouter.billPayDependency.customerCode
            BillPayRouter.partnerExtraParam["customer_code"] = resPendingWaterBills.customer_code
            BillPayRouter.partnerExtraParam["counter"] = (arguments?.getSerializable("Counter") as SearchDataModel).id
            BillPayRouter.partnerExtraParam["billerName"] = BillPayRouter.billPayDependency.waterPartnerName
            BillPayRouter.partnerExtraParam["monthId"] = "1"
            BillPayRouter.amount = totalBillAmount.toString()
            // The check runs on the round-tripped string. For example, total_dues "0.00" gives
            // "0.0" and then 0.0, so an error dialog with a Cancel button is shown instead of
            // requesting fees.
            if (BillPayRouter.amount.toDouble() == 0.0) {
                val text = getString(R.string.bill_amount_should_be_greater_text)
                showErrorDialog(text, true)
            } else
                startTransactionRequest()
        }

    }


    /**
     * Each call builds a new dialog and replaces the stored reference. OK always finishes the host
     * activity and Cancel does nothing. isError chooses between the error and attention title and
     * icon, and the Cancel text is set only when showCancel is true.
     */
    private fun showErrorDialog(errorStr: String, showCancel: Boolean = false, isError: Boolean = true) {
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {
            }
        })
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setMessage(errorStr)
        if (isError) {
            dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
            dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        } else {
            dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_attention_text))
            dialog!!.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
        if (showCancel) {
            dialog!!.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))
        }
        dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    companion object {
        private const val alphaDisable = 0.3f
        private const val alphaEnable = 1.0f
    }

    /**
     * Called by the confirmation screen when another instrument is chosen. It stores the callback,
     * records the mode and fetches fees again. Because isFirstApiCall is false after the first
     * result, unless the fragment resumed in between, the new result goes to update.
     */
    override fun paymentMethodChanged(mode: OMSPaymentInstrument, update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit) {
        paymentUpdated = update
        BillPayRouter.billPayDependency?.paymentMode = mode
        BillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    /**
     * Both outcomes hide the loader, close the PIN screen and open the result screen. This method
     * passes true and onApiSuccess passes false.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("Dev", "Failed")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(true, billpaymentResponse)
    }

    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("Dev", "Success")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Also closes the confirmation screen, then shows an error dialog with the exception message
     * appended; its OK button finishes this activity.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("Dev", error.stackTrace.toString())
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        showErrorDialog("Some error occurred - BPW01" + error.localizedMessage)
    }

}
