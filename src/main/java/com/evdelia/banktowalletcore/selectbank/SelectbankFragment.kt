/*
 * Runs the add-money bank selection screen. It shows the amount, the fee rows and the total, and
 * lets the user pick either one of the confirmed bank accounts or an entry from a list of other
 * payment options, then starts the PIN screen from the done button. The fragment registers itself
 * with the router's dependency as the callback for bank, other-option and NPS bank choices, so
 * list clicks come back into getSelectedBankInfo, getSelectedOtherInfo and
 * getSelectedOtherNPSBankInfo. Choices are written into static fields on BanktowalletRouter, which
 * the fee call, the done button and later screens read. Results from the fee, bank-to-wallet,
 * Connect IPS and bank-list view models arrive as Rx streams subscribed in bindView, and each one
 * opens the result screen, the matching payment activity or the all-banks picker, whose answer
 * returns through onActivityResult.
 */
package com.evdelia.banktowalletcore.selectbank

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.banktowalletcore.addmoney.AddmoneyViewModel
import com.evdelia.banktowalletcore.cardPayment.CardPaymentActivity
import com.evdelia.banktowalletcore.connectIps.ConnectIPSActivity
import com.evdelia.banktowalletcore.ebanking.EBankingActivity
import com.evdelia.banktowalletcore.mobilebanking.MobileBankingActivity
import com.evdelia.banktowalletcore.npsallbank.AllBanksActivity
import com.evdelia.banktowalletcore.npsbankprocessid.NPSPeocessIDActivity
import com.evdelia.banktowalletcore.selectbank.model.SelectbankUIModel
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectbankFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), SelectbankFlowCallback, SelectOtherFlowCallback,
    SelectOtherNPSBankFlowCallback {
    /**
     * Adapter for the confirmed bank accounts. It is lateinit and assigned only in
     * setupRecyclerView, so getSelectedBankInfo needs that list to have been shown first.
     */
    private lateinit var selectBankAdapter: SelectbankAdapter
    /**
     * Adapter for the other payment options. It is assigned only in setupOtherRecyclerView, and
     * onActivityResult calls notifyDataSetChanged on it, so the other list must be set up before
     * the all-banks picker returns.
     */
    private lateinit var selectOtherBankAdapter: SelectOtherBankAdapter
    /**
     * Screen view model, also returned by getViewModel. It stores the chosen other option and its
     * position, and its child view models feed the bank-to-wallet, Connect IPS and bank-list
     * subscriptions in bindView.
     */
    private var selectbankViewModel = SelectbankViewModel()
    /**
     * Used here only for fees. refreshServiceCharges sends the get-fees call through its
     * bank-to-wallet view model, and bindView listens to that same view model for loading flags
     * and fee responses.
     */
    private val addmoneyViewModel = AddmoneyViewModel()
    private var bankIcon: Drawable? = null
    /**
     * Last Connect IPS success response. It is kept here and also copied into
     * BanktowalletRouter.banktowalletResponses.
     */
    private var banktowalletResponses: GetJigsawResponse? = null

    /**
     * Filled from the "bankUrl" extra when the all-banks picker returns RESULT_OK.
     */
    private var bankUrl = ""
    private var bankId = ""
    private var routingKey = ""
    /**
     * Routing-key filter for the bank-list response. getSelectedOtherNPSBankInfo sets it to
     * "MBanking" or "EBanking", and only entries whose routingKey equals it are offered in the
     * all-banks picker.
     */
    private var selectedBankList = ""

    override fun getViewModel(): MobiquityBaseViewModel {
        return selectbankViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.selectbank_fragment
    }

    /**
     * Registers the three flow callbacks before setupUI creates the adapters, so every list click
     * reaches this fragment. setupUI relies on requireView, which is available here because
     * onActivityCreated runs after the fragment's view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BanktowalletRouter.bankToWalletDependency.setSelectBankFlowCallback(this)
        BanktowalletRouter.bankToWalletDependency.setSelectOtherFlowCallback(this)
        BanktowalletRouter.bankToWalletDependency.setSelectOtherNPSBankFlowCallback(this)
        setupUI()
    }

    /**
     * Amount and charges are drawn first, then the done button, the stream subscriptions and the
     * radio handlers are wired. Only after that is a list chosen, so every listener is in place
     * before the user can interact.
     */
    private fun setupUI() {
        setAmountText()
        setDoneButton()
        bindView()
        setRadioButton()
        // If there are confirmed bank accounts, their list is shown. Otherwise the bank radio
        // button is hidden and the other option is checked and shown, so the user can only pay
        // through one of the other options.
        if (BanktowalletRouter.confirmedBankList != null && BanktowalletRouter.confirmedBankList.size > 0) {
            setupRecyclerView()
        } else {
            requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).visibility =
                View.GONE
            requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).isChecked =
                false
            requireView().findViewById<AppCompatRadioButton>(R.id.selectOtherRadiobutton).isChecked =
                true
            setupOtherRecyclerView()
        }
    }

    /**
     * Tints the bank radio button with the primary colour from ColorUtils for the enabled state
     * only. The two click handlers act as a manual radio group: each checks itself, unchecks the
     * other, clears the shared RecyclerView's adapter and installs its own list.
     */
    private fun setRadioButton() {
        // Tint states and colours are matched by index, so the single state here pairs with the
        // single colour below.
        val states: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_enabled) // enabled
        )
        val colors = intArrayOf(
            Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
        )
        val myList = ColorStateList(states, colors)

        requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).supportButtonTintList =
            myList


        requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton)
            .setOnClickListener {
                requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.selectOtherRadiobutton).isChecked =
                    false
                // Both lists use one RecyclerView, so the old adapter is dropped before
                // setupRecyclerView attaches a newly built SelectbankAdapter.
                requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).adapter = null
                setupRecyclerView()
            }
        requireView().findViewById<AppCompatRadioButton>(R.id.selectOtherRadiobutton)
            .setOnClickListener {
                requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.selectOtherRadiobutton).isChecked =
                    true
                requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).adapter = null
                setupOtherRecyclerView()
            }
    }


    /**
     * Subscribes to every result stream the screen reacts to. Each subscription is added to
     * compositeDisposable and subscribed on the computation scheduler, while handlers run on the
     * main thread because they touch views and start activities. The three loading streams all
     * drive the same showLoading and hideLoading pair.
     */
    private fun bindView() {
        // Loading flag from the fee request started in refreshServiceCharges.
        compositeDisposable.add(addmoneyViewModel.getBankToWalletViewModel().getShowLoading()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isShowLoading ->
                if (isShowLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // On a fee response, the values are handed to Utility.updateFeesData, and then
        // updateCharges redraws the fee rows and the total from the router's dependency values.
        compositeDisposable.add(
            addmoneyViewModel.getBankToWalletViewModel().successGetfeesResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BanktowalletfeesResponse ->
                    Utility.updateFeesData(response)
                    updateCharges()
                })
        )

        compositeDisposable.add(selectbankViewModel.getBankToWalletViewModel().getShowLoading()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isShowLoading ->
                if (isShowLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // Bank-to-wallet success: closes the transaction-status and PIN screens when their
        // callbacks are set, then opens the result screen as a success. It passes the response's
        // order id and message, no error code, and the current time formatted with the router's
        // date-time pattern. The response is asserted non-null.
        compositeDisposable.add(
            selectbankViewModel.getBankToWalletViewModel().successDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: GetBankToWalletResponse? ->
                    Log.i("Tracer", "SUCCESS" + it)
                    // Any exception while closing the earlier screens is swallowed, so the result
                    // screen still opens.
                    try {
                        if (BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback != null
                        ) {
                            BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback!!.finishActivity()
                        }
                        if (BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback != null) {
                            BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback!!.finishActivity()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    BanktowalletRouter.openTransactionSuccess(
                        requireContext(),
                        it!!.orderId, false, it.message, null,
                        SimpleDateFormat(
                            BanktowalletRouter.dateTimeFormat,
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    )
                })
        )

        // Bank-to-wallet error text opens the result screen as failed. An empty message is
        // replaced by the default failure string. The code is "AUTH03" when the text contains
        // "Remainig attempt" (exact spelling), otherwise "0". For example, "Wrong PIN. Remainig
        // attempt 2" gives code AUTH03 and is shown unchanged.
        compositeDisposable.add(
            selectbankViewModel.getBankToWalletViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: String ->
                    Log.i("Tracer", "Error" + it)

                    BanktowalletRouter.openTransactionSuccess(
                        requireContext(),
                        "", true,
                        if (TextUtils.isEmpty(it)) getString(R.string.add_money_transaction_failed_message) else it,
                        if (it.contains("Remainig attempt")) {
                            "AUTH03"
                        } else "0",
                        SimpleDateFormat(
                            BanktowalletRouter.dateTimeFormat,
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    )
                })
        )
        // Bank-to-wallet throwable. The PIN screen's loader is hidden first, and both
        // confirmationcoreSDK and its PIN callback are asserted non-null, so this handler expects
        // the PIN flow to be active. The timestamp is computed once and shared by every branch
        // below.
        compositeDisposable.add(
            selectbankViewModel.getBankToWalletViewModel().throwableResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Throwable? ->
                    Log.i("Tracer", "Throw" + it)
                    BanktowalletRouter.confirmationcoreSDK!!.verifypinViewCallback!!.hideloader()

                    val currentdatetime: String =
                        SimpleDateFormat(
                            BanktowalletRouter.dateTimeFormat,
                            Locale.getDefault()
                        )
                            .format(
                                Date()
                            )
                    // A ResponseError is resolved in three tries. First its error is cast to the
                    // banktowallet data MobiquityErrorCodeDAOList, and the first entry's message
                    // and code are used. If that cast fails, or the list is empty and indexing
                    // throws, the next try runs. Any other throwable goes straight to the default
                    // failure message with code "0".
                    if (it is PlatformResponseExceptionHandler.ResponseError) {
                        try {
                            val mobiquityErrorCodeDAOList = it.error as MobiquityErrorCodeDAOList
                            BanktowalletRouter.openTransactionSuccess(
                                requireContext(),
                                "",
                                true, mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,
                                mobiquityErrorCodeDAOList.errorCodeDAOList[0].code,
                                currentdatetime
                            )

                        } catch (e: Exception) {
                            // Second try: the moneyplatformsdk MobiquityErrorCodeDAOList type. Its
                            // first message is used, but the code sent is always "0". If this also
                            // throws, the default failure message is shown.
                            try {
                                val mobiquityErrorCodeDAOList =
                                    it.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                                BanktowalletRouter.openTransactionSuccess(
                                    requireContext(),
                                    "",
                                    true, mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,
                                    "0",
                                    currentdatetime
                                )
                            } catch (e1: Exception) {
                                BanktowalletRouter.openTransactionSuccess(
                                    requireContext(),
                                    "",
                                    true,
                                    getString(R.string.add_money_transaction_failed_message),
                                    "0",
                                    currentdatetime
                                )
                            }
                        }
                    } else {
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            getString(R.string.add_money_transaction_failed_message),
                            "0",
                            currentdatetime
                        )
                    }
                })
        )


        // Loading flag from the Connect IPS view model, which drives the same loader as the other
        // streams.
        compositeDisposable.add(selectbankViewModel.getConnectIpsViewModel().getShowLoading()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isShowLoading ->
                if (isShowLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // Connect IPS success: closes the status and PIN screens, hides the PIN loader, and stores
        // the response on the fragment and on the router. It then routes to a payment activity
        // based on the option the user chose in the other list earlier.
        compositeDisposable.add(
            selectbankViewModel.getConnectIpsViewModel().successDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: GetJigsawResponse? ->

                    try {
                        if (BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback != null
                        ) {
                            BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback!!.finishActivity()
                        }
                        if (BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback != null) {
                            BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback!!.finishActivity()
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    // confirmationcoreSDK and its PIN callback are asserted non-null here, outside
                    // the try block above.
                    BanktowalletRouter.confirmationcoreSDK!!.verifypinViewCallback!!.hideloader()

                    banktowalletResponses = it
                    BanktowalletRouter.banktowalletResponses = banktowalletResponses
                    callClassInOther(it!!, selectbankViewModel.selectOtherOption)
                })
        )


        // Connect IPS error text follows the same message and "AUTH03"/"0" code rule as the
        // bank-to-wallet error stream. It first closes the status and PIN screens and hides the
        // PIN loader.
        compositeDisposable.add(
            selectbankViewModel.getConnectIpsViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: String ->
                    try {
                        if (BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback != null
                        ) {
                            BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback!!.finishActivity()
                        }
                        if (BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback != null) {
                            BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback!!.finishActivity()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    BanktowalletRouter.confirmationcoreSDK!!.verifypinViewCallback!!.hideloader()

                    Log.i("Tracer", "Error" + it)

                    BanktowalletRouter.openTransactionSuccess(
                        requireContext(),
                        "", true,
                        if (TextUtils.isEmpty(it)) getString(R.string.add_money_transaction_failed_message) else it,
                        if (it.contains("Remainig attempt")) {
                            "AUTH03"
                        } else "0",
                        SimpleDateFormat(
                            BanktowalletRouter.dateTimeFormat,
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    )
                })
        )


        // Connect IPS throwable follows the same three-step ResponseError resolution as the
        // bank-to-wallet throwable handler. It first closes the status and PIN screens and hides
        // the PIN loader.
        compositeDisposable.add(
            selectbankViewModel.getConnectIpsViewModel().throwableResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Throwable? ->

                    try {
                        if (BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback != null
                        ) {
                            BanktowalletRouter.confirmationcoreSDK
                                ?.transactionstatusFinishCallback!!.finishActivity()
                        }
                        if (BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback != null) {
                            BanktowalletRouter.confirmationcoreSDK?.verifypinViewCallback!!.finishActivity()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    BanktowalletRouter.confirmationcoreSDK!!.verifypinViewCallback!!.hideloader()

                    val currentdatetime: String =
                        SimpleDateFormat(
                            BanktowalletRouter.dateTimeFormat,
                            Locale.getDefault()
                        )
                            .format(
                                Date()
                            )
                    if (it is PlatformResponseExceptionHandler.ResponseError) {
                        try {
                            val mobiquityErrorCodeDAOList = it.error as MobiquityErrorCodeDAOList
                            BanktowalletRouter.openTransactionSuccess(
                                requireContext(),
                                "",
                                true, mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,
                                mobiquityErrorCodeDAOList.errorCodeDAOList[0].code,
                                currentdatetime
                            )
                        } catch (e: Exception) {
                            try {
                                val mobiquityErrorCodeDAOList =
                                    it.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                                BanktowalletRouter.openTransactionSuccess(
                                    requireContext(),
                                    "",
                                    true, mobiquityErrorCodeDAOList.errorCodeDAOList[0].message,
                                    "0",
                                    currentdatetime
                                )
                            } catch (e1: Exception) {
                                BanktowalletRouter.openTransactionSuccess(
                                    requireContext(),
                                    "",
                                    true,
                                    getString(R.string.add_money_transaction_failed_message),
                                    "0",

                                    currentdatetime
                                )
                            }

                        }
                    } else {
                        BanktowalletRouter.openTransactionSuccess(
                            requireContext(),
                            "",
                            true,
                            getString(R.string.add_money_transaction_failed_message),
                            "0",

                            currentdatetime
                        )
                    }
                })
        )



        // The bank-list loading flag is nullable and is asserted non-null before it is tested.
        compositeDisposable.add(selectbankViewModel.getBankListViewModel().getShowLoading()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isShowLoading: Boolean? ->
                if (isShowLoading!!) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))

        // Bank-list success: keeps only the responses whose routingKey equals selectedBankList and
        // maps each to a BankItem with an empty fifth field. The result replaces the router's
        // allBankList, and AllBanksActivity is started for a result with request code 103, which
        // onActivityResult checks.
        compositeDisposable.add(
            selectbankViewModel.getBankListViewModel().getSuccessDataResponse()
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: ArrayList<GetBankListResponse> ->
                    val bankList = ArrayList<BankItem>()
                    // String equals works on a nullable routingKey, so a null key simply fails the
                    // match instead of throwing.
                    for (i: Int in it.indices) {
                        if (it[i].routingKey.equals(selectedBankList)) {
                            bankList.add(
                                BankItem(
                                    it[i].bankId,
                                    it[i].routingKey,
                                    it[i].bankName,
                                    it[i].bankImageURL,
                                    "",
                                    it[i].priority
                                )
                            )
                        }
                    }
                    // The list is cleared and refilled in place, not reassigned. Sorting by
                    // bankName descending and then reversing gives ascending order: "Zeta",
                    // "Alpha", "Mid" become "Alpha", "Mid", "Zeta".
                    BanktowalletRouter.allBankList.clear()
                    BanktowalletRouter.allBankList
                        .addAll(bankList.sortedByDescending { it.bankName }.reversed())

                    val intent = Intent(requireActivity(), AllBanksActivity::class.java)
                    startActivityForResult(intent, 103)
                    hideLoading()
                })
        )

        // Bank-list errors are only logged. No dialog or result screen opens, and the loader is
        // left to the loading stream.
        compositeDisposable.add(
            selectbankViewModel.getBankListViewModel().getErrorDataResponse()
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: String ->
                    Log.i("Tracer", it.toString())
                })
        )

    }


    /**
     * Styles and labels the primary button, then wires the check that decides between the PIN
     * screen and a "Please Select Bank" dialog.
     */
    private fun setDoneButton() {
        requireView().findViewById<RoundButton>(R.id.addmoneyButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.addmoneyButton).setText(
            resources.getString(R.string.addmoney_confirmation_buttontext)
        )

        requireView().findViewById<RoundButton>(R.id.addmoneyButton).setOnClickListener {
            // Proceeds when the bank radio is checked, or the other option is neither "Mobile
            // Banking" nor "e-Banking", or a bank name has already been picked from the all-banks
            // list. For example, other radio checked, "e-Banking" and selectedBankName "" shows
            // the dialog, while "Card" proceeds straight away.
            if (!requireView().findViewById<AppCompatRadioButton>(R.id.selectOtherRadiobutton).isChecked || (
                        !selectbankViewModel.selectOtherOption.equals("Mobile Banking") &&
                                !selectbankViewModel.selectOtherOption.equals("e-Banking")) || !BanktowalletRouter.selectedBankName.equals(
                    ""
                )
            ) {

                // Finds the display name by matching getFeesInstrumentId against each bankID in
                // listOfBanks. The first match wins, and with no match the router's bankName keeps
                // its previous value.
                for (i in BanktowalletRouter.bankToWalletDependency.listOfBanks) {

                    if (BanktowalletRouter.getFeesInstrumentId.equals(i.bankID)) {

                        BanktowalletRouter.bankName = i.bankName
                        break
                    }
                }

                // The checked state of the bank radio tells startPinScreen whether the payment
                // uses a confirmed bank account or another option.
                selectbankViewModel.startPinScreen(
                    requireContext(),
                    requireView().findViewById<AppCompatRadioButton>(R.id.selectBankRadiobutton).isChecked
                )
            } else {

                Utility.showDialog(
                    requireContext(),
                    requireActivity(),
                    "Please Select Bank",
                    Utility.errorDialogListener
                )


            }
        }
    }

    /**
     * Puts the wallet currency symbol in front of the amount and passes the text, the factor 0.6f
     * and the symbol to ConfirmationutilsUtility.getSpannableText, whose result is shown.
     */
    private fun setSpannableAmount(amount: String): CharSequence {
        return ConfirmationutilsUtility.getSpannableText(
            BanktowalletRouter.mobiquityUserWallet.walletCurrencySymbol + amount,
            0.6f,
            BanktowalletRouter.mobiquityUserWallet.walletCurrencySymbol
        )
    }


    /**
     * Builds a new SelectbankAdapter over the router's confirmedBankList, asserted non-null, on
     * each call. The selected flags live on the router's list items, so they survive when the
     * adapter is rebuilt.
     */
    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        selectBankAdapter = SelectbankAdapter(BanktowalletRouter.confirmedBankList!!)
        requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).adapter =
            selectBankAdapter
    }

    /**
     * Other options come from the array_other_bank string resource. The string a click sends back
     * through getSelectedOtherInfo is what the done button and callClassInOther compare against.
     */
    fun setupOtherRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        val otherList = resources.getStringArray(R.array.array_other_bank)
        selectOtherBankAdapter = SelectOtherBankAdapter(otherList)
        requireView().findViewById<RecyclerView>(R.id.bankListRecyclerView).adapter =
            selectOtherBankAdapter
    }


    /**
     * Bank account click. The router fields are rewritten and fees are fetched again only when the
     * account number differs from the one last used for fees, so tapping the same account again
     * makes no network call. The highlight moves in every case.
     */
    override fun getSelectedBankInfo(selectbankUIModel: SelectbankUIModel, position: Int) {
        if (BanktowalletRouter.getFeesBankAccountNumber != selectbankUIModel.bankAccountNumber) {
            BanktowalletRouter.bankName = selectbankUIModel.bankName
            BanktowalletRouter.bankAccountNumber = selectbankUIModel.bankAccountNumber
            BanktowalletRouter.bankIcon = bankIcon
            BanktowalletRouter.instrumentId = selectbankUIModel.instrumentId
            BanktowalletRouter.ifscCOde = selectbankUIModel.bankIfscCode ?: ""
            BanktowalletRouter.getFeesInstrumentId = selectbankUIModel.bankId ?: ""
            BanktowalletRouter.getFeesBankAccountNumber = selectbankUIModel.bankAccountNumber
            BanktowalletRouter.bankToWalletToken = selectbankUIModel.bankToWalletToken
            refreshServiceCharges()
            selectbankViewModel.selectbankUIModel = selectbankUIModel
        }

        // Clears the one item currently marked selected before marking the clicked position, so at
        // most one item carries the flag. position must be a valid index into confirmedBankList.
        var selectedItem =
            BanktowalletRouter.confirmedBankList.find { it -> it.hasSelected() == true }
        selectedItem?.apply {
            selectedItem!!.setSelected(false)
        }

        (BanktowalletRouter.confirmedBankList[position]).setSelected(true)
        selectBankAdapter.setBankList(BanktowalletRouter.confirmedBankList)
    }


    /**
     * Requests fees for the asserted-non-null amount, the instrument id and the account number
     * just stored. The answer arrives on addmoneyViewModel's successGetfeesResponse stream in
     * bindView, which then calls updateCharges.
     */
    private fun refreshServiceCharges() {
        BanktowalletRouter.callBankToWalletApiGetFees(
            BanktowalletRouter.amount!!,
            BanktowalletRouter.instrumentId,
            BanktowalletRouter.getFeesBankAccountNumber,
            "",
            addmoneyViewModel.getBankToWalletViewModel()
        )
    }

    fun checkForEmptyOrZero(
        value: String,
        amountText: TextViewSubTitleRegularMedium,
        mainLayout: ConstraintLayout
    ): Boolean {
        return if (value.isNotEmpty() && value.toDouble() != 0.0) {
            mainLayout.visibility = View.VISIBLE
            amountText.text = setSpannableAmount(value)
            true
        } else {
            mainLayout.visibility = View.GONE
            false
        }
    }

    /**
     * Each of the service-charge, commission and tax setters reads one string from
     * bankToWalletDependency and toggles only its own row and value text.
     */
    fun setServiceCharge(): Boolean {
        val serviceCharge: String =
            BanktowalletRouter.bankToWalletDependency.serviceCharge
        val serviceChargeTextView =
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.addmoneyChargeAmountValueText)
        val mainLayoutView =
            requireView().findViewById<ConstraintLayout>(R.id.addmoneyServiceChanrgesLayout)
        return checkForEmptyOrZero(serviceCharge, serviceChargeTextView, mainLayoutView)
    }

    fun setCommission(): Boolean {
        val commission: String =
            BanktowalletRouter.bankToWalletDependency.commission
        val commissionTextView =
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.addmoneyCommissionAmountValueText)
        val mainLayoutView =
            requireView().findViewById<ConstraintLayout>(R.id.addmoneyCommissionLayout)
        return checkForEmptyOrZero(commission, commissionTextView, mainLayoutView)
    }

    fun setTax(): Boolean {
        val tax: String =
            BanktowalletRouter.bankToWalletDependency.tax
        val taxTextView =
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.addmoneyTaxAmountValueText)
        val mainLayoutView =
            requireView().findViewById<ConstraintLayout>(R.id.addmoneyTaxLayout)
        return checkForEmptyOrZero(tax, taxTextView, mainLayoutView)
    }


    /**
     * All three setters run into variables before the OR. A direct || would short-circuit and
     * leave later rows stale once an earlier row turned visible. The charge and total summary
     * layouts are shown when at least one fee row is visible.
     */
    fun updateCharges() {
        val isServiceCharge = setServiceCharge()
        val isCommision = setCommission()
        val isTax = setTax()
        if (isServiceCharge || isCommision || isTax) {
            requireView().findViewById<ConstraintLayout>(R.id.addmoneyChargeAmountLayout).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.totalAmountLayout1).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.addmoneyChargeAmountLayout).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.totalAmountLayout1).visibility =
                View.GONE
        }
        // Total = amount + amountToAdd as BigDecimal. For example, "100" and 2.5 give 102.5, and
        // "100" and 0.0 display as "100.0". The amount must be numeric.
        val totalAmount: BigDecimal =
            BanktowalletRouter.amount!!.toBigDecimal() + BanktowalletRouter.bankToWalletDependency.amountToAdd.toBigDecimal()

        requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.totalAmountValueText).text =
            setSpannableAmount((totalAmount).toString())

    }

    /**
     * The label is the amount string followed by the wallet currency name in brackets. The amount
     * is asserted non-null. updateCharges runs here so rows reflect the router's current fee
     * values before any new fee response arrives.
     */
    private fun setAmountText() {


        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.amountLabel).text =
            CoreSDK.getInstance().context.getString(
                R.string.addmoney_confirmation_amountlabel
            ) + "(" + BanktowalletRouter.mobiquityUserWallet.walletCurrencyName + ")"

        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.amountValueText).text =
            setSpannableAmount(BanktowalletRouter.amount!!)

        updateCharges()

        requireView().findViewById<RegularTextView>(R.id.selectBankTextLabel)
            .setTextColor(resources.getColor(R.color.selectbank_label_color))

    }

    /**
     * Starts the payment activity for the chosen other option after a Connect IPS success. A null
     * option, or a string matching none of the four cases, starts nothing. e-Banking and Mobile
     * Banking go to their own activity only when selectedBankId equals "NICENPKA". Otherwise they
     * go to NPSPeocessIDActivity with "status" set to "2" or "1" respectively.
     */
    private fun callClassInOther(
        it: GetJigsawResponse,
        selectOtherOption: String?
    ) {


        if (selectOtherOption != null) {
            when (selectOtherOption) {
                "e-Banking" -> {
                    if (BanktowalletRouter.selectedBankId == "NICENPKA") {
                        val intent = Intent(context, EBankingActivity::class.java)
                        // NEW_TASK together with CLEAR_TOP: if the target activity is already in
                        // the task, the activities above it are finished instead of a second copy
                        // being stacked.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, NPSPeocessIDActivity::class.java)
                        intent.putExtra("status", "2")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }

                "Card" -> {
                    val intent = Intent(context, CardPaymentActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }

                "Mobile Banking" -> {
                    if (BanktowalletRouter.selectedBankId == "NICENPKA") {
                        val intent = Intent(context, MobileBankingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, NPSPeocessIDActivity::class.java)
                        intent.putExtra("status", "1")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }

                "Connect IPS" -> {
                    // Connect IPS alone receives extras from the response: the order id, the
                    // service request id and the message.
                    val intent = Intent(context, ConnectIPSActivity::class.java)
                    intent.putExtra("orderId", it.orderId)
                    intent.putExtra("serviceRequestId", it.serviceRequestId)
                    intent.putExtra("message", it.message)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }

        }

    }

    /**
     * Only records the option and its position. Nothing is called here, and the values are read
     * later by the done button and callClassInOther.
     */
    override fun getSelectedOtherInfo(selectbankUIModel: String, position: Int) {
        selectbankViewModel.selectOtherOption = selectbankUIModel
        selectbankViewModel.selectOtherPostion = position
    }

    /**
     * Starts the bank-list request and then sets the filter. The success handler is delivered
     * through observeOn(AndroidSchedulers.mainThread()), which posts to the main looper, so it
     * runs after this method has finished. Position 0 gives "MBanking", position 1 gives
     * "EBanking", and any other position keeps the previous filter.
     */
    override fun getSelectedOtherNPSBankInfo(position: Int) {
        selectbankViewModel.initBankListApi()
        if (position == 0) {
            selectedBankList = "MBanking"
        } else if (position == 1) {
            selectedBankList = "EBanking"
        }
    }

    /**
     * Handles the AllBanksActivity answer for request code 103. data and the bankUrl extra are
     * asserted non-null. The id, routing key and name go to the router, and a non-empty name lets
     * the done button proceed for Mobile Banking or e-Banking. A cancelled picker leaves any
     * earlier choice in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val bankName = data!!.getStringExtra("bankName")
            BanktowalletRouter.selectedBankId = data.getStringExtra("bankId")
            bankUrl = data.getStringExtra("bankUrl")!!
            BanktowalletRouter.selectedBankRouteKey = data.getStringExtra("routingKey")
            BanktowalletRouter.selectedBankName = bankName
            // Redraws the other-options list so it can reflect the bank just picked.
            selectOtherBankAdapter.notifyDataSetChanged()
        }

    }

}
