/*
 * Shows the transfer amount, the charges and the total, and lets the user pick a destination bank
 * before starting a wallet to bank transfer. Most state is shared through fields on
 * WallettobankRouter and its wallettobankDependency, not kept in the fragment. Picking a different
 * bank writes the router fields and requests new fees through setGetFeeDependency. The fees come
 * back on the transfermoneyViewModel stream, which stores them and redraws the charge rows. The
 * transfer button starts the PIN screen, and the success, error and throwable streams then close
 * the PIN screens and open the result screen with a status code.
 */
package com.evdelia.wallettobankcore.selecttransferbank

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.selecttransferbank.model.SelecttransferbankUIModel
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyViewModel
import com.evdelia.wallettobankcore.util.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.selecttransferbank_fragment.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment that shows the transfer amount and charges
 * and lets the user pick the bank to transfer to.
 *@see SelecttransferbankViewModel
 *@see SelecttransferbankFlowCallBack
 */
class SelecttransferbankFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() , SelecttransferbankFlowCallBack {




    /**
     * The base fragment is given selecttransferbankViewModel only; transfermoneyViewModel is used
     * directly for the loading and fees streams and is never handed to the base class.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return selecttransferbankViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.selecttransferbank_fragment
    }

    private lateinit var selectBankAdapter: SelecttransferbankAdapter
    /**
     * Both view models are built directly when the fragment is constructed, so each fragment
     * instance gets its own pair and they share no state with other screens except through the
     * router.
     */
    val selecttransferbankViewModel: SelecttransferbankViewModel = SelecttransferbankViewModel()
    val transfermoneyViewModel: TransfermoneyViewModel = TransfermoneyViewModel()


    /**
     * Registers this fragment as the bank selection callback
     * and sets up the UI.
     * @param savedInstanceState, Bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is registered before setupUI so the router holds this fragment before the
        // bank list appears. getSelectedBankInfo relies on selectBankAdapter, which is only
        // assigned later in setupRecyclerView.
        WallettobankRouter.wallettobankDependency.selectBankFlowCallback = this
        setupUI()
    }

    /**
     * Method is used to setup the UI.
     */
    private fun setupUI(){
        // setAmountText runs first and already calls updateCharges with whatever fee values the
        // dependency holds. The bank adapter is created last, in setupRecyclerView.
        setAmountText()
        setDoneButton()
        bindViews()
        setupRecyclerView()
    }


    /**
     * Method subscribes to the loading, fees and wallet to bank result streams.
     */
    private fun bindViews(){
        // Every subscription goes into compositeDisposable, and each is observed on the main
        // thread because its handler touches views or opens screens.
        compositeDisposable.add(
                transfermoneyViewModel.wallettobankViewModel.
                        showLoading.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                showLoading()
                            } else {
                                hideLoading()
                            }
                        }
        )

        compositeDisposable.add(
                transfermoneyViewModel.wallettobankViewModel.
                        successGetfeesResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The fees must be stored before updateCharges runs, because
                            // updateCharges reads serviceCharge, commission, tax and
                            // amountToAddedd back from the dependency rather than from the
                            // response.
                            Utility.updateFeesData(it)
                            updateCharges()
                        }
        )


        compositeDisposable.add(
                selecttransferbankViewModel.getWalletToBankViewModel().successDataResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Closing the PIN and status screens is wrapped so that an exception
                            // there is only printed and the result screen below still opens.
                            try {
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.hideloader()
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.finishActivity()
                                WallettobankRouter.confirmationcoreSDK?.transactionstatusFinishCallback?.finishActivity()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                            // The success screen gets the order id and message, false where the
                            // error paths pass true, no status code, and the current time
                            // formatted with the router's dateTimeFormat in the default locale.
                            WallettobankRouter.openTransactionSuccess(requireContext(),
                                    it.orderId,
                                    false, it.message,
                                    null,
                                    SimpleDateFormat(WallettobankRouter.dateTimeFormat,
                                    Locale.getDefault()).format(Date()))
                        })

        compositeDisposable.add(
                selecttransferbankViewModel.getWalletToBankViewModel().errorDataResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Log.i("Alex", "error" + it)

                            try {
                                //hide loader
                                WallettobankRouter.confirmationcoreSDK
                                    .verifypinViewCallback?.hideloader()
                                WallettobankRouter.confirmationcoreSDK
                                    .verifypinViewCallback?.finishActivity();
                                WallettobankRouter.confirmationcoreSDK
                                    ?.transactionstatusFinishCallback?.finishActivity(); }catch (e:Exception){ e.printStackTrace() }


                            // The status code comes from the message text: a message containing
                            // "Remainig attempt", matched exactly and case-sensitively, gives
                            // "AUTH03", and any other message gives "0".
                            WallettobankRouter.openTransactionSuccess(requireContext(), "", true, it,
                                    when {
                                        it.contains("Remainig attempt") -> "AUTH03"
                                        else -> "0"
                                    },
                                    SimpleDateFormat(WallettobankRouter.dateTimeFormat, Locale.getDefault()).format(Date()));
                        })


        compositeDisposable.add(
                selecttransferbankViewModel.getWalletToBankViewModel().throwableResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Log.i("Alex", "Throw" + it)
                            WallettobankRouter.confirmationcoreSDK
                                .verifypinViewCallback.hideloader()
                            WallettobankRouter.confirmationcoreSDK
                                .verifypinViewCallback?.finishActivity();

                            // The timestamp is taken once so every branch below passes the same
                            // value.
                            val date: String =
                                SimpleDateFormat(WallettobankRouter.dateTimeFormat, Locale.getDefault()).format(
                                    Date()
                                )
                            var statusCode: String = "0"
                            // Only a ResponseError is inspected for an error body. Its error is
                            // first cast to the bank to wallet MobiquityErrorCodeDAOList, giving
                            // "AUTH03" and the first error's message. Any exception in that try,
                            // such as a failed cast or an empty errorCodeDAOList at index 0, moves
                            // on to the platform SDK type with status "0", and a second failure
                            // falls back to the generic failure string.
                            if(it is PlatformResponseExceptionHandler.ResponseError) {

                                try{
                                    val errorResponse = it.error as MobiquityErrorCodeDAOList
                                    statusCode = "AUTH03"
                                    WallettobankRouter.openTransactionSuccess(requireContext(),"",
                                            true,
                                            errorResponse.errorCodeDAOList[0].message,
                                            statusCode,
                                            date)
                                }catch (e: Exception) {
                                    // Fall back to the platform SDK error body
                                    try{
                                        val errorResponse = it.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                                        statusCode = "0"
                                        WallettobankRouter.openTransactionSuccess(requireContext(),"",
                                                true,
                                                errorResponse.errorCodeDAOList[0].message,
                                                statusCode,
                                                date)
                                    }catch (e: Exception) {
                                        WallettobankRouter.openTransactionSuccess(requireContext(),
                                                "",
                                                true,
                                                getString(R.string.transfer_to_bank_failed_message),
                                                "0",
                                                date)
                                    }
                                }
                            }else {
                                // Throwables that are not a ResponseError carry no error body
                                // here, so they always get the generic failure message and status
                                // "0".
                                WallettobankRouter.openTransactionSuccess(requireContext(),
                                        "",
                                        true,
                                        getString(R.string.transfer_to_bank_failed_message),
                                        "0",
                                        date)
                            }
                        })
    }

    /**
     * Method is used to setup the UI for the payment button.
     */
    private fun setDoneButton() {
        transfermoneyButton.setupPrimaryButtonView()
        transfermoneyButton.text = resources.getString(R.string.transfermoney_transfer_now_text)

        // On tap, the bank name is resolved by a linear search of listOfBanks for the first bankID
        // equal to getFeesInstrumentId. If nothing matches, bankName keeps the value set in
        // getSelectedBankInfo. The PIN screen starts either way.
        transfermoneyButton.setOnClickListener {
            for (bank in WallettobankRouter.wallettobankDependency.listOfBanks) {
                if (WallettobankRouter.getFeesInstrumentId == bank.bankID){
                    WallettobankRouter.bankName = bank.bankName
                    break
                }
            }

            selecttransferbankViewModel.startPinScreen(requireContext())
        }
    }




    /**
     * Helper method shows the layout with the amount when the value
     * is neither empty nor zero, and hides it otherwise.
     * @param value String
     * @param amountText TextViewSubTitleRegularMedium
     * @param mainLayout ConstraintLayout
     * @return check, Boolean
     */
    fun checkForEmptyOrZero(value: String,
                            amountText: TextViewSubTitleRegularMedium,
                            mainLayout: ConstraintLayout): Boolean{
        // The value must be empty or parse as a double. For example, "" or "0.00" hides the row
        // and returns false, while "2.5" shows the row with the currency symbol before 2.5 and
        // returns true.
        return if(value.isNotEmpty() && value.toDouble() != 0.0){
            mainLayout.visibility = View.VISIBLE
            amountText.text = (setSpannableAmount(value))
            true
        }else {
            mainLayout.visibility = View.GONE
            false
        }
    }

    /**
     * Method is used to set the service charge amount.
     */
    fun setServiceCharge():Boolean{
        // Reads the service charge last stored in the dependency, which Utility.updateFeesData
        // refreshes when fees arrive.
        val serviceCharge = WallettobankRouter.wallettobankDependency.serviceCharge
        val chargeAmountTextView: TextViewSubTitleRegularMedium = chargeAmountValueText
        val serviceChargeLayout: ConstraintLayout = serviceChanrgesLayout
        return checkForEmptyOrZero(serviceCharge, chargeAmountTextView, serviceChargeLayout)
    }


    /**
     * Method is used to set the commission amount.
     */
    fun setCommission():Boolean{
        val commission = WallettobankRouter.wallettobankDependency.commission
        val commissionAmountTextView: TextViewSubTitleRegularMedium = commissionAmountValueText
        val commissionLayoutView: ConstraintLayout = commissionLayout
        return checkForEmptyOrZero(commission, commissionAmountTextView, commissionLayoutView)
    }

    /**
     * Method is used to set the tax amount.
     */
    fun setTax():Boolean{
        val tax = WallettobankRouter.wallettobankDependency.tax
        val taxAmountValueTextView: TextViewSubTitleRegularMedium = taxAmountValueText
        val taxLayoutView: ConstraintLayout = taxLayout
        return checkForEmptyOrZero(tax, taxAmountValueTextView, taxLayoutView)
    }

    /**
     * Method is used to update the charges.
     */
    fun updateCharges(){
        // All three setters run before the check because each one also shows or hides its own row.
        // Putting the calls straight into the || condition would short-circuit and leave later
        // rows stale once an earlier one returned true.
        val serviceCharge = setServiceCharge()
        val commission = setCommission()
        val tax = setTax()
        if(serviceCharge || commission || tax){
            chargeAmountLayout.visibility = View.VISIBLE
            totalAmountLayout.visibility = View.VISIBLE
        }else{
            chargeAmountLayout.visibility = View.GONE
            totalAmountLayout.visibility = View.GONE
        }
        // The total is amount plus amountToAddedd as exact decimals, e.g. "100" and "2.5" give "102.5".
        // Whole sums keep the scale of the inputs, e.g. "100" and "0" give "100".
        totalAmountValueText.text = setSpannableAmount((WallettobankRouter.amount.toBigDecimal() +
                WallettobankRouter.wallettobankDependency.amountToAddedd.toBigDecimal()).toPlainString())

    }


    /**
     * Method is used to set the amount texts and the charges.
     */
    private fun setAmountText() {
        // The label is the localized amount label from the CoreSDK context followed by the wallet
        // currency name in parentheses, such as "Amount(USD)" when the string is "Amount".
        amountLabel.text = CoreSDK.getInstance().context.getString(R.string.transfermoney_confirmation_amountlabel) +
                "(" + WallettobankRouter.mobiquityUserWallet.walletCurrencyName + ")"

        // The transfer amount is shown exactly as the router holds it, with no parsing or
        // rounding.
        amountValueText.text = setSpannableAmount(WallettobankRouter.amount)

        updateCharges()

        selectBankTextLabel.setTextColor(resources.getColor(R.color.selectbank_label_color))
    }

    /**
     * This value is copied into WallettobankRouter.bankIcon whenever a different bank account is
     * selected.
     */
    private var bankIcon: Drawable? = null

    /**
     * Method is used to setup the spannable amount text .
     */
    private fun setSpannableAmount(amount: String): CharSequence? {
        // The text is the wallet currency symbol followed by the amount, such as "$" and "102.5"
        // giving "$102.5". The same symbol and a factor of 0.6 are passed to getSpannableText,
        // which builds the styled text.
        return ConfirmationutilsUtility.getSpannableText(WallettobankRouter
                .mobiquityUserWallet.walletCurrencySymbol + amount,
                0.6.toFloat(),
                WallettobankRouter.mobiquityUserWallet.walletCurrencySymbol)
    }

    /**
     * Method is used to setup the recycler view.
     */
    fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(requireContext())
        bankListRecyclerView.layoutManager = layoutManager
        // The adapter is built on the router's confirmBankList, the same list whose selection
        // flags getSelectedBankInfo changes before passing it back through setBankList.
        selectBankAdapter =  SelecttransferbankAdapter(WallettobankRouter.confirmBankList)
        bankListRecyclerView.adapter = selectBankAdapter

    }

    /**
     * Method is used to get the selected bank info.
     */
    override fun getSelectedBankInfo(selectbankUIModel: SelecttransferbankUIModel, position: Int) {
        // Router state is rewritten and fees requested again only when the chosen account number
        // differs from the one fees were last fetched for. Tapping the already chosen bank skips
        // the request but still refreshes the selection marks. A null IFSC code or bank id is
        // stored as an empty string.
        if(WallettobankRouter.getFeesBankAccountNumber != selectbankUIModel.bankAccountNumber) {
            WallettobankRouter.bankName = selectbankUIModel.bankName
            WallettobankRouter.bankAccountNumber = selectbankUIModel.bankAccountNumber
            WallettobankRouter.bankIcon = bankIcon
            WallettobankRouter.instrumentId = selectbankUIModel.instrumentId
            WallettobankRouter.ifscCOde = selectbankUIModel.bankIfscCode ?: ""
            WallettobankRouter.getFeesInstrumentId = selectbankUIModel.bankId ?: ""
            WallettobankRouter.getFeesBankAccountNumber = selectbankUIModel.bankAccountNumber
            WallettobankRouter.walletToBankToken = selectbankUIModel.walletToBankToken

            refreshServiceCharges()
        }
        // The first entry marked selected is cleared before the tapped entry is marked. position
        // must be a valid index into confirmBankList, otherwise the lookup throws.
        WallettobankRouter.confirmBankList.firstOrNull { it.hasSelected() }?.setSelected(false)
        val selectBank = WallettobankRouter.confirmBankList[position]
        selectBank.setSelected(true)

        selectBankAdapter.setBankList(WallettobankRouter.confirmBankList)
    }

    /**
     * Method is used to refresh the service charges.
     */
    private fun refreshServiceCharges() {

        // The request uses the router's amount, instrumentId and account number just set, an empty
        // string, and transfermoneyViewModel.wallettobankViewModel. That is the view model whose
        // successGetfeesResponse bindViews subscribes to, so the new fees come back through
        // updateCharges.
        WallettobankRouter.setGetFeeDependency(
            WallettobankRouter.amount,
            WallettobankRouter.instrumentId,
            WallettobankRouter.getFeesBankAccountNumber,
            "", transfermoneyViewModel.wallettobankViewModel
        )
    }

}
