/*
 * Shows the details of one pending transaction and lets the user approve, reject or cancel it.
 * setupUI reads the transaction that PendingtransactionRouter holds as selected, fills the labels,
 * then setupButton picks the controls: a cancel button if the signed-in user is the transactor,
 * otherwise approve and reject. Actions go to PendingdetailsViewModel, whose result and loading
 * streams are subscribed in bindView before setupUI runs. Each outcome closes the PIN screen if
 * one was used, then finishes the activity or shows a toast.
 */
package com.evdelia.pendingtransactionfma.pendingdetails

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtransactionfma.PendingtransactionRouter
import com.evdelia.pendingtransactionfma.PendingtransactionUtils
import com.evdelia.pendingtransactionfma.R
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

class PendingdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(){

    /**
     * Built once when the fragment is constructed. getViewModel hands back this same instance, so
     * the base fragment and this class share one view model and its streams.
     */
    val transactiondetailsViewModel: PendingdetailsViewModel = PendingdetailsModule.createPendingtransactiondetailsViewModel()

    /**
     * Returns the view model held in the field above, so the base class works with the instance
     * this fragment subscribes to.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return transactiondetailsViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.pendingdetails_fragment
    }

    /**
     * bindView runs before setupUI, so the result and loading subscriptions exist before any
     * button listener can start an approve or reject call.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setupUI()
    }

    /**
     * The PIN screen is closed only when the pin held by detailsPaymerchantrmaSDK is non-empty. A
     * missing confirmation SDK or callback turns the call into a no-op through the safe calls.
     */
    private fun finishPinActivity(){
        if(transactiondetailsViewModel.detailsPaymerchantrmaSDK.pin != ""){
        transactiondetailsViewModel.detailsConfirmationcoreSDK?.verifypinViewCallback?.finishActivity()
        }
    }

    /**
     * Each subscription goes into the base class's compositeDisposable. Handlers are observed on
     * the main thread because they touch views, toasts and the activity.
     */
    private fun bindView(){
        // On approval success the emitted string is the transaction id. The `!!` throws if the
        // stream emits null.
        compositeDisposable.add(transactiondetailsViewModel.detailsUpdateViewOnApprove.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
            override fun accept(str: String?) {
                updateOnSuccessOrReject(str!!, resources.getString(R.string.pendingtransaction_approved_text))
            }
        }))
        // On approval failure the PIN screen is closed first. The toast shows the server message,
        // or a fixed approve-failed text when the message is null or empty.
        compositeDisposable.add(transactiondetailsViewModel.detailsUpdateOnApproveFailure.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
            override fun accept(message: String?) {
                finishPinActivity()
                // Skipping the toast when the fragment has no context keeps requireContext from
                // throwing after the fragment is detached.
                if (context != null) {
                    if (TextUtils.isEmpty(message)) {
                        PendingtransactionUtils.showToast(requireContext(), resources.getString(R.string.pendingtransaction_approveFailed_text));
                    } else {
                        PendingtransactionUtils.showToast(requireContext(), message!!)
                    }
                }
            }
        }))
        // On rejection success the id is passed on with the rejected text. This path also serves
        // the cancel button, which calls the same reject API.
        compositeDisposable.add(transactiondetailsViewModel.detailsUpdateOnReject.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
            override fun accept(str: String?) {
                updateOnSuccessOrReject(str!!, resources.getString(R.string.pendingtransaction_rejected_text))
            }
        }))
        // Mirrors the approve-failure handler, using the reject-failed text as the fallback.
        compositeDisposable.add(transactiondetailsViewModel.detailsUpdateOnRejectFailure.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
            override fun accept(message: String?) {
                finishPinActivity()
                if (context != null) {
                    if (TextUtils.isEmpty(message)) {
                        PendingtransactionUtils.showToast(requireContext(), resources.getString(R.string.pendingtransaction_rejectFailed_text));
                    } else {
                        PendingtransactionUtils.showToast(requireContext(), message!!)
                    }
                }
            }
        }))

        bindViewLoading()
    }

    /**
     * Routes loader show and hide to one of two places. If the pin is empty, the fragment's own
     * loader is used. Otherwise the PIN screen's loader is driven through verifypinViewCallback.
     */
    private fun bindViewLoading(){
        // Loading state of this fragment's view model. A missing confirmation SDK or callback on
        // the PIN path throws NullPointerException through the elvis operator.
        compositeDisposable.add(transactiondetailsViewModel.showLoading.subscribeOn(Schedulers.computation()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Boolean> {
            override fun accept(isShow: Boolean?) {
                if(transactiondetailsViewModel.detailsPaymerchantrmaSDK.pin == "")
                if (isShow!!)
                    showLoading()
                else
                    hideLoading()
                else
                    if (isShow!!){
                        transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                            verifypinViewCallback?.showloader() ?: throw NullPointerException()
                    }else{
                        transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                            verifypinViewCallback?.hideloader() ?: throw NullPointerException()
                    }
            }
        }))

        // Loading state of the pending-transaction view model inside detailsPaymerchantrmaSDK,
        // routed with the same pin test and throwing on a missing callback.
        compositeDisposable.add(transactiondetailsViewModel.detailsPaymerchantrmaSDK.
            getPaymerchantPendingTransactionViewModel().showLoading.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Boolean> {
            override fun accept(isShow: Boolean?) {
                if (transactiondetailsViewModel.detailsPaymerchantrmaSDK.pin == "")
                if (isShow!!)
                    showLoading()
                else
                    hideLoading()
                else
                if (isShow!!)
                    transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                        verifypinViewCallback?.showloader() ?: throw NullPointerException()
                else
                    transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                        verifypinViewCallback?.hideloader() ?: throw NullPointerException()
            }
        }))

        // Subscribes to the same showLoading stream as the block above with the same routing. The
        // difference is that a missing callback here is skipped by the safe calls rather than
        // throwing.
        compositeDisposable.add(transactiondetailsViewModel.detailsPaymerchantrmaSDK.
            getPaymerchantPendingTransactionViewModel().showLoading.
            subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Boolean> {
            override fun accept(isShow: Boolean?) {
                if (transactiondetailsViewModel.detailsPaymerchantrmaSDK.pin == "")
                if (isShow!!)
                    showLoading()
                else
                    hideLoading()
                else
                if (isShow!!){
                    transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                        verifypinViewCallback?.showloader()
                }else{
                    transactiondetailsViewModel.detailsConfirmationcoreSDK?.
                        verifypinViewCallback?.hideloader()
                }
            }
        }))

    }

    /**
     * Throws NullPointerException if the router holds no selected transaction. It also needs the
     * fragment's view to exist, since every lookup uses requireView.
     */
    private fun setupUI(){
        val transactionHistory:PaymenthistoryUiModel = PendingtransactionRouter.transactionhistorySelected ?: throw NullPointerException()
        val transactiondetailsLabel:BoldTextView = requireView().findViewById(R.id.pendingtransactiondetailsLabel)
        // Set to the raw transactionType first. setTitleText below overwrites it only for its four
        // known service codes, so any other code keeps this text.
        transactiondetailsLabel.text = transactionHistory.transactionType
        val transactiondetailsDate:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactiondetailsDate)
        transactiondetailsDate.text = getDate(transactionHistory.transferDate)
        // The string always starts with the currency symbol, so spanText shrinks that part. For
        // example, with a one-character symbol and a formatted amount of 1,250.00, only the symbol
        // is drawn at 60% size.
        val spanString = SpannableString(transactionHistory.currencySymbol + (CommonUtils.formatedAmount(transactionHistory.transferAmount.toString())))
        val transactiondetailsAmount:BoldTextView = requireView().findViewById(R.id.amountValue)
        transactiondetailsAmount.text = spanText(spanString);

        setTitleText(transactionHistory, transactiondetailsLabel)

        val transactiondetailsToID:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionToId)
        // The order id line is the localized label, then " : ", then transferId.
        transactiondetailsToID.text = (requireContext().resources.getString(R.string.pendingtransaction_orderid_text)) + " : " + transactionHistory.transferId
        // For "DR" the To side shows toValue with the mobile icon, and the From side shows
        // walletName with the wallet icon. Every other type swaps both values and icons. The To
        // and From labels are the same in both branches.
        if (transactionHistory.transactionType.equals("DR")){
            val transactiondetailsToLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionToLabel)
            transactiondetailsToLabel.text = requireContext().resources.getString(R.string.pendingtransaction_to_text)
            val transactiondetailsToValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionToValue)
            transactiondetailsToValue.text = transactionHistory.toValue
            val transactiondetailsFromLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionFromLabel)
            transactiondetailsFromLabel.text = requireContext().resources.getString(R.string.pendingtransaction_from_text)
            val transactiondetailsFromValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionFromValue)
            transactiondetailsFromValue.text = transactionHistory.walletName
            val transactiondetailsToImage:AppCompatImageView = requireView().findViewById(R.id.pendingtransactionToImage)
            transactiondetailsToImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_mobile_icon)
            val transactiondetailsFromImage:AppCompatImageView = requireView().findViewById(R.id.pendingtransactionFromImage)
            transactiondetailsFromImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)
        } else {
            val transactiondetailsToImage:AppCompatImageView = requireView().findViewById(R.id.pendingtransactionToImage)
            transactiondetailsToImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_wallet_icon)
            val transactiondetailsFromImage:AppCompatImageView = requireView().findViewById(R.id.pendingtransactionFromImage)
            transactiondetailsFromImage.background = requireContext().resources.getDrawable(R.drawable.transactiondetails_mobile_icon)
            val transactiondetailsToLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionToLabel)
            transactiondetailsToLabel.text = requireContext().resources.getString(R.string.pendingtransaction_to_text)
            val transactiondetailsToValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionToValue)
            transactiondetailsToValue.text = transactionHistory.walletName
            val transactiondetailsFromLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionFromLabel)
            transactiondetailsFromLabel.text = requireContext().resources.getString(R.string.pendingtransaction_from_text)
            val transactiondetailsFromValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionFromValue)
            transactiondetailsFromValue.text = transactionHistory.toValue
        }
        val transactiondetailsServiceLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionServiceLabel)
        transactiondetailsServiceLabel.text = requireContext().resources.getString(R.string.pendingtransaction_servicetype_text)
        // The service value uses a fixed localized text for "P2P", and the server-supplied
        // serviceName for any other code.
        if (transactionHistory.serviceCode.equals("P2P")){
            val transactiondetailsServiceValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionServiceValue)
            transactiondetailsServiceValue.text = requireContext().resources.getString(R.string.pendingtransactiondetails_p2p_text)
        }else{
            val transactiondetailsServiceValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionServiceValue)
            transactiondetailsServiceValue.text = transactionHistory.serviceName
        }

        // When remarks are null or empty the remark views are left untouched, so they keep
        // whatever the layout defines.
        if(!transactionHistory.remarks.isNullOrEmpty()){
            val transactiondetailsRemarkLabel:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactionRemarkLabel)
            transactiondetailsRemarkLabel.text = requireContext().resources.getString(R.string.pendingtransaction_remark_text)
            val transactiondetailsRemarkValue:BoldTextView = requireView().findViewById(R.id.pendingtransactionRemarkValue)
            transactiondetailsRemarkValue.text = transactionHistory.remarks
        }

        setupButton(transactionHistory)
    }

    /**
     * Compares the transactor with the signed-in user's id. The `!!` throws if no user data is
     * loaded. A match makes the user the initiator, who may only cancel. Anyone else gets approve
     * and reject.
     */
    private fun setupButton(transactionHistory:PaymenthistoryUiModel){
        if(transactionHistory.transactor == PlatformDataManager.getUserDataModel()!!.userId){
            val cancleButtonLayout:LinearLayout = requireView().findViewById(R.id.pendingtransactiondetails_cancle_buttonlay)
            cancleButtonLayout.visibility = View.VISIBLE
            val buttonLayout:LinearLayout = requireView().findViewById(R.id.pendingtransactiondetails_buttonlay)
            buttonLayout.visibility = View.GONE
            // In the initiator branch the wallet balance view is reused as a status line, showing
            // the pending text in the pending colour.
            val walletBalance:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactiondetailsWalletBalance)
            walletBalance.text = requireContext().resources.getString(R.string.pendingtransaction_pending_text)
            val walletBalanceView:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactiondetailsWalletBalance)
            walletBalanceView.setTextColor(requireContext().resources.getColor(R.color.pendingtransaction_pending_color))
            val cancleButton:Button = requireView().findViewById(R.id.cancelButton)
            cancleButton.background = requireContext().resources.getDrawable(R.drawable.pendingtransaction_cancelrounded_button)
            cancleButton.isAllCaps = false
            cancleButton.text = requireContext().resources.getString(R.string.pendingtransaction_cancel_text)
            cancleButton.setTextColor(requireContext().resources.getColor(R.color.pendingtransaction_cancel_color))
        }else{
            val cancleButtonLayout:LinearLayout = requireView().findViewById(R.id.pendingtransactiondetails_cancle_buttonlay)
            cancleButtonLayout.visibility = View.GONE
            val buttonLayout:LinearLayout = requireView().findViewById(R.id.pendingtransactiondetails_buttonlay)
            buttonLayout.visibility = View.VISIBLE
            // Falls back to the initiator's msisdn when no initiator name is present. Either value
            // is appended straight after the localized prefix.
            if (transactionHistory.initiatorName.isNullOrEmpty()){
                val walletBalance:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactiondetailsWalletBalance)
                walletBalance.text = requireContext().resources.getString(R.string.pendingtransaction_walletbalance_text) + transactionHistory.initiatorMsisdn
            }else{
                val walletBalance:TextViewSubTitleRegularNormal = requireView().findViewById(R.id.pendingtransactiondetailsWalletBalance)
                walletBalance.text = requireContext().resources.getString(R.string.pendingtransaction_walletbalance_text) + transactionHistory.initiatorName
            }
            val approveButton:RoundButton = requireView().findViewById(R.id.approveButton)
            approveButton.background = requireContext().resources.getDrawable(R.drawable.pendingtransaction_rounded_button)
            approveButton.text = requireContext().resources.getString(R.string.pendingtransaction_approve_text)
            approveButton.setTextColor(requireContext().resources.getColor(R.color.transactionpending_background_color))
            approveButton.isAllCaps = false
            // Approval goes through the PIN screen, with true marking it as an approve. The
            // transaction and position are read from the router at click time, not captured when
            // the screen was built.
            approveButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    transactiondetailsViewModel.startPinScreen(PendingtransactionRouter.transactionhistorySelected
                        ?: throw NullPointerException(), true, PendingtransactionRouter.selectedPostion)
                }
            })
            val rejectButton:RoundButton = requireView().findViewById(R.id.rejectButton)
            rejectButton.background = requireContext().resources.getDrawable(R.drawable.pendingtransaction_rejectrounded_button)
            rejectButton.isAllCaps = false;
            rejectButton.text = requireContext().resources.getString(R.string.pendingtransaction_reject_text)
            // Rejection needs no PIN. After confirmation it calls the API directly with an empty
            // pin string and false. Because the pin stays empty, loading and results stay on this
            // fragment rather than the PIN screen.
            requireView().findViewById<RoundButton>(R.id.rejectButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cancelConfirmationAlert(object : AlertDialogListener {
                        override fun onOkClick() {
                            transactiondetailsViewModel.callApproveOrRejectApi(PendingtransactionRouter.transactionhistorySelected
                                ?: throw NullPointerException(), "", false, PendingtransactionRouter.selectedPostion)
                        }
                        override fun onCancelClick() {
                        }
                    })
                }
            })
            rejectButton.setTextColor(requireContext().resources.getColor(R.color.transactionpending_screentitle_color))
        }
        // This listener is attached in both branches, even where the cancel layout is hidden.
        // Cancel uses the same confirmation dialog and the same reject call as the reject button.
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cancelConfirmationAlert(object : AlertDialogListener {
                    override fun onOkClick() {
                        transactiondetailsViewModel.callApproveOrRejectApi(PendingtransactionRouter.transactionhistorySelected
                            ?: throw NullPointerException(), "", false, PendingtransactionRouter.selectedPostion)
                    }
                    override fun onCancelClick() {
                    }
                })
            }
        })
    }

    /**
     * With no listener, a no-op listener is used, so both dialog buttons only close the dialog.
     * All titles, texts, colours and alignment are applied after showDialog.
     */
    internal fun cancelConfirmationAlert(listener: AlertDialogListener? = null) {
        val materialDialog = MaterialDialog(listener ?: object : AlertDialogListener {
            override fun onOkClick() {
            }
            override fun onCancelClick() {
            }
        })
        materialDialog.showDialog(requireActivity())
        materialDialog.showHideCloseIcon(false)
        materialDialog.setTitle(resources.getString(R.string.pendingtransaction_reject_alert_title_text))
        materialDialog.setMessage(resources.getString(R.string.pendingtransaction_reject_alert_text))
        materialDialog.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        materialDialog.setOkButtonText(resources.getString(R.string.pendingtransaction_yes_text))
        materialDialog.setCancelButtonText(resources.getString(R.string.pendingtransaction_no_text))
        materialDialog.setRoundButtonTextColor(resources.getColor(R.color.white))
        materialDialog.setOkButtonBackgroundColor((Utils.getDrawableWithPrimaryColor(R.drawable.transactionstatus_dialog_reenter_background, false, 0)))
        materialDialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        materialDialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Only the four listed codes replace the title. If none matches, nothing is set and the label
     * keeps the transactionType set earlier.
     */
    private fun setTitleText(transactionHistory:PaymenthistoryUiModel, transactiondetailsLabel:BoldTextView){
        when  {
            transactionHistory.serviceCode.equals("INVC2C") -> transactiondetailsLabel.text = requireContext().resources.getString(R.string.pendingtransactiondetails_c2c_text)
            transactionHistory.serviceCode.equals("P2P") -> transactiondetailsLabel.text = requireContext().resources.getString(R.string.pendingtransactiondetails_p2p_text)
            transactionHistory.serviceCode.equals("MERCHPAY") -> transactiondetailsLabel.text = requireContext().resources.getString(R.string.pendingtransactiondetails_merchpay_text)
            transactionHistory.serviceCode.equals("CASHOUT") -> transactiondetailsLabel.text = requireContext().resources.getString(R.string.pendingtransactiondetails_cashout_text)
        }
    }

    /**
     * The span covers index 0 up to but not including 1, so only the first character shrinks. With
     * a two-letter symbol such as "Rs", only the "R" is drawn at 0.6 size. The same
     * SpannableString is changed and returned.
     */
    private fun spanText(spannable: SpannableString): SpannableString {
        spannable.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun getDate(transferDate:String): String {
        // The input must match the full pattern including milliseconds; otherwise parse throws
        // ParseException. Both formats use the device's default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(transferDate)
        // hh is the 1–12 hour. So 14:07 becomes "02:07PM", and 12:30 becomes "12:30PM" before the
        // marker is lowered.
        val date = SimpleDateFormat("dd MMM, hh:mma").format(dateFormat).toString().toUpperCase()
        // upper-case month, lower-case AM/PM marker
        return date.substring(0,date.lastIndex-1) + date.substring(date.lastIndex-1).toLowerCase()
    }

    /**
     * The PIN screen closes first, then the hosting activity finishes. The router's callback
     * receives the id and message to refresh the list, and it is skipped if the callback is null.
     */
    private fun updateOnSuccessOrReject(transactionId:String, message:String){
        finishPinActivity()
        requireActivity().finish()
        PendingtransactionRouter.getPendingTransactionViewCallback()?.onApproveRejectSuccess(transactionId, message)
    }

}
