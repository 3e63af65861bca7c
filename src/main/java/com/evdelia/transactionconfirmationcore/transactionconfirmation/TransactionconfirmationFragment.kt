/*
 * Runs a transaction confirmation screen: a RecyclerView of rows taken from the SDK dependency's
 * model, a primary button and an optional footer. On activity creation it registers itself as
 * finish and error callback on the shared SDK object, starts observing promo-code responses, then
 * builds the list and the button. A payment instrument change in the adapter shows a loader and
 * asks the view model for charges, and the view model answers through updateComissionUI, which
 * inserts, replaces or removes the commission and net-payable rows before handing the list back to
 * the adapter. Promo-code benefits are stored on the TransactionconfirmationcoreSDK type itself,
 * and the adapter is then redrawn so it can read them. The button checks the balance against the
 * amount, both held on that same type, before it calls the view model.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsConstants
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.UiHelper
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularLight

class TransactionconfirmationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionconfirmationFinishCallback, TransactionconfirmationErrorCallback {

    /**
     * Created once per fragment instance by the module factory; getViewModel returns this same
     * object, so the base class and this fragment work with one view model.
     */
    private var transactionconfirmationViewModel = TransactionconfirmationModule.createTransactionconfirmationViewModel()
    /**
     * Only assigned in setupPayableAmount; the promo-code observer and updateComissionUI both use
     * it, so they must not run before that assignment.
     */
    lateinit var transactionconfirmationPayAdapter : TransactionconfirmationPayAdapter
    /**
     * Holds the model given to setupPayableAmount; the commission handlers below edit its list in
     * place.
     */
    private lateinit var transactionConfirmationData: TransactionconfirmationModel

    override fun getViewModel(): MobiquityBaseViewModel {
        return transactionconfirmationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.transactionconfirmation_fragment
    }

    /**
     * Assigning the finish callback replaces any fragment registered earlier, so finishActivity,
     * handleAPIError and enableButton calls from the SDK reach this instance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        TransactionconfirmationModule.transactionconfirmationcoreSDK
            .transactionconfirmationFinishCallBack = this
        TransactionconfirmationModule.transactionconfirmationcoreSDK
            .setTransactionconfirmationErrorCallBack(this)
        bindView()
        setupUI()
    }
    fun bindView() {
        // The observer is bound to the fragment's own lifecycle; null responses are ignored.
        // notifyDataSetChanged redraws every row because the benefit data is not passed to the
        // adapter directly.
        transactionconfirmationViewModel.mutableLiveData.observe(this, object : Observer<GetPromocodeResponse>{
            override fun onChanged(response: GetPromocodeResponse?) {
                if (response != null) {
                    TransactionconfirmationcoreSDK.couponBenifits = response.getBenefitDesc()
                    TransactionconfirmationcoreSDK.benefitDetailList =  response.getBenefitDetailList()
                    transactionconfirmationPayAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The same model object feeds both the list and the button setup.
     */
    private fun setupUI() {
        val transactionconfirmationModel: TransactionconfirmationModel =  TransactionconfirmationModule.transactionconfirmationcoreSDK
            .confirmationcoreDependency.transactionconfirmationModel
        setupPayableAmount(transactionconfirmationModel)
        setupButton(transactionconfirmationModel)
    }

    fun setupPayableAmount(data: TransactionconfirmationModel) {
        this.transactionConfirmationData = data
        val context: Context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.transactionconfirmation_layout)
        recyclerView.layoutManager = layoutManager
        // The adapter gets the model's list here, and updateComissionUI hands the list back to it
        // after each edit.
        this.transactionconfirmationPayAdapter = TransactionconfirmationPayAdapter(transactionConfirmationData.transactionconfirmationList, requireContext())


        transactionconfirmationPayAdapter.addElementActionListener(object : TransactionConfirmationListActionListner {
            override fun onPaymentModeUpdated(mode: OMSPaymentInstrument) {
                // Only updateComissionUI hides this loader, so the view model must invoke that
                // callback on every outcome.
                showLoading()
                transactionconfirmationViewModel.onPaymentMethodUpdated(mode, this@TransactionconfirmationFragment::updateComissionUI)
            }

            // With no instruments the button is disabled and updateComissionUI(null, null) takes
            // the commission rows out of the list.
            override fun onInstrumentList(size: Int) {
                if (size > 0) {
                    requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button)
                        .enableDefaultButtonWithAlpha()
                } else {
                    requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button)
                        .disableDefaultButtonWithAlpha()
                    updateComissionUI(null, null)
                }
            }
        })

        transactionconfirmationPayAdapter.applyPromoCodeActionListener(object : TransactionConfirmationCouponCodeApplyListner{
            override fun onCouponCodeValidated(couponcode: String) {
                transactionconfirmationViewModel.onTransactionConfirmationCouponButtonClicked(couponcode)
            }

        })

        requireView().findViewById<RecyclerView>(R.id.transactionconfirmation_layout).adapter = transactionconfirmationPayAdapter
    }


    /**
     * Picks a strategy by whether a commission row already exists: if none exists, the new rows go
     * after the amount details row; otherwise the existing row is replaced or removed.
     */
    fun updateComissionUI(comission: TransactionconfirmationPayableDetails?, netPayable: TransactionconfirmationPayableDetails?) {

        hideLoading()

        // Both indices are read before any edit, and the handlers rely on these positions.
        val commissionDatIndex = getCommissionDatIndex()
        val netPayableDataIndex = getNetPayableDataIndex()

        if (commissionDatIndex == -1) {
            noCommisionDataObjectHandle(comission, netPayable)
        } else {
           commisionDataObjectHandle(comission, netPayable, commissionDatIndex, netPayableDataIndex)
        }

        transactionconfirmationPayAdapter.updateComission(transactionConfirmationData.transactionconfirmationList)
    }

    /**
     * Example: list [amount, commission, net] gives indices 1 and 2; with comission null, the
     * first removeAt(1) drops the commission row and the second removeAt(1) drops net. netPayable
     * is not consulted on that path.
     */
    private fun commisionDataObjectHandle(
        comission: TransactionconfirmationPayableDetails?,
        netPayable: TransactionconfirmationPayableDetails?,
        comissionDataIndex: Int,
        netPayableDataIndex: Int
    ) {
    if (comission == null) {
        transactionConfirmationData.transactionconfirmationList.removeAt(comissionDataIndex)

        // The net payable row sits right after the commission row, so it has shifted into the same index
        if (netPayableDataIndex > 0) {
            transactionConfirmationData.transactionconfirmationList.removeAt(comissionDataIndex)
        }
    } else{
        // The commission row is replaced in place, so the indices found before this call stay valid.
        transactionConfirmationData.transactionconfirmationList[comissionDataIndex] = comission

        // When netPayable is null an existing net row is left as it was; a new net row is only
        // added when none exists.
        if (netPayable != null && netPayableDataIndex > 0) {
            transactionConfirmationData.transactionconfirmationList[netPayableDataIndex] = netPayable
        } else if (netPayable != null && netPayableDataIndex == -1) {
            // Example: commission at 1 and no net row, so the net row is inserted at 2, directly
            // after it.
            transactionConfirmationData.transactionconfirmationList.add(comissionDataIndex + 1, netPayable)
        }
    }
    }

    /**
     * Used when no commission row exists. If no amount details row exists either, indexOfFirst
     * gives -1 and the rows are inserted at 0 and 1. With amount details at 0, the commission
     * lands at 1 and net at 2. Nothing is added when comission is null, even if netPayable is
     * given.
     */
    private fun noCommisionDataObjectHandle(
        comission: TransactionconfirmationPayableDetails?,
        netPayable: TransactionconfirmationPayableDetails?
    ) {
        val amountDetailsDataIndex =
            transactionConfirmationData.transactionconfirmationList.indexOfFirst { it is TransactionconfirmationAmoutDetails }
        if (comission != null) {
            transactionConfirmationData.transactionconfirmationList.add(
                amountDetailsDataIndex + 1,
                comission
            )
            if ( netPayable != null ) {
                transactionConfirmationData.transactionconfirmationList.add(
                    amountDetailsDataIndex + 2,
                    netPayable
                )
            }
        }
    }

    /**
     * Both lookups return the first matching row, or -1 when there is none.
     */
    private fun getNetPayableDataIndex() =
        transactionConfirmationData.transactionconfirmationList.indexOfFirst { it is TransactionconfirmationPayableDetails && it.isNetPayable}

    private fun getCommissionDatIndex() =
        transactionConfirmationData.transactionconfirmationList.indexOfFirst { it is TransactionconfirmationPayableDetails && it.isCommision }


    /**
     * With empty button text the button is hidden and no click listener is set. Each step looks
     * the button up again by id.
     */
    open fun setupButton(transactionconfirmationModel: TransactionconfirmationModel) {
        if (transactionconfirmationModel.transactionConfirmationButtonText.isEmpty()) {
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).visibility = View.GONE
        } else {
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).setupPrimaryButtonView()
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).typeface = FontCache.get(UiHelper.getUiHelperInstance().defaultButtonTextTypeFace, context)
            // The drawable is tinted with the primary colour string; Color.parseColor throws
            // IllegalArgumentException if that string is not a parseable colour.
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).background =
                ConfirmationutilsUtility.getDrawable(R.drawable.transactionconfirmation_button_background,
                    Color.parseColor(ColorUtils.getColorDataModel().primaryColor))

            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).visibility = View.VISIBLE
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).text =
                transactionconfirmationModel.transactionConfirmationButtonText
            // The balance check runs on each click, so balance or amount changes on the SDK type
            // after setup are taken into account.
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (isSufficientBalance()) {
                        transactionconfirmationViewModel.onTransactionConfirmationButtonClicked()
                    } else {
                        showError()
                    }
                }
            })
        }

        // The footer is shown or hidden independently of the button text.
        if (transactionconfirmationModel.tranasctionConfirmationFooter.isEmpty()) {
            requireView().findViewById<TextViewHeadingTitleRegularLight>(R.id.transactionconfirmation_footer).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularLight>(R.id.transactionconfirmation_footer).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewHeadingTitleRegularLight>(R.id.transactionconfirmation_footer)
                .setTextColor(resources.getColor(R.color.transactionconfirmation_footer_color))
            requireView().findViewById<TextViewHeadingTitleRegularLight>(R.id.transactionconfirmation_footer).text =
                transactionconfirmationModel.tranasctionConfirmationFooter
        }
    }

    /**
     * Both listener methods are empty, so pressing OK or cancel runs no code from this fragment.
     */
    private fun showError() {
        val materialDialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })

        materialDialog.apply {
            showDialog(requireActivity())
            showHideCloseIcon(false)
            setTitle(resources.getString(R.string.transaction_no_balance_error_title))
            setMessage(resources.getString(R.string.transaction_no_balance_error_text))
            setDialogIcon(resources.getDrawable(R.drawable.transaction_error_icon))
            setOkButtonText(resources.getString(R.string.transaction_ok_button_text))
            setTitleTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
            setMessageTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
            setTitleImageAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
        }
    }

    private fun isSufficientBalance(): Boolean {
        val balance = TransactionconfirmationcoreSDK.instrumentBalance
        val payableAmount = TransactionconfirmationcoreSDK.amount
        if (balance != null && balance.isNotEmpty() && payableAmount != null && payableAmount.isNotEmpty()) {
            if (balance.toDouble() < payableAmount.toDouble()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called through the finish callback registered in onActivityCreated.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * API failures reported through the error callback are shown with the server message as dialog
     * text.
     */
    override fun handleAPIError(message: String) {
        showErrorDialog(message)
    }

    /**
     * Delegates to the shared error handler with this fragment's view model, passing the action
     * through unchanged.
     */
    override fun handleThrowable(throwable: Throwable, action: () -> Unit) {
        MobiquityUtils.handleError(throwable, transactionconfirmationViewModel, null, action)
    }

    /**
     * Lets the SDK toggle the same button that onInstrumentList enables and disables.
     */
    override fun enableButton(enable: Boolean) {
        if (enable) {
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.transactionconfirmation_next_button).disableDefaultButtonWithAlpha()
        }
    }

    /**
     * Unlike showError, the OK button here gets white text and a background drawable from
     * Utils.getDrawableWithPrimaryColor.
     */
    private fun showErrorDialog(message: String) {
        val materialDialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })
        materialDialog.apply {
            showDialog(requireActivity())
            showHideCloseIcon(false)
            setTitle(resources.getString(R.string.transactionstatus_warning_label))
            setMessage(message)
            setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_failed_icon))
            setOkButtonText(resources.getString(R.string.transaction_ok_button_text))
            setRoundButtonTextColor(resources.getColor(R.color.white))
            setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.transactionstatus_dialog_reenter_background, false, 0))
            setTitleTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
            setMessageTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
            setTitleImageAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
        }
    }
}
