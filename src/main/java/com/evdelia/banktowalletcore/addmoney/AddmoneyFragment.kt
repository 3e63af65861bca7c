/*
 * Drives the add-money screen of a bank-to-wallet flow. The user types an amount, can pick a
 * wallet currency, and presses Next or the keyboard's done key once the amount validates. That
 * starts an instrument-list request, and its outcome decides which instrument id goes into the
 * fees request. A successful fees response stores the fee data and opens bank selection. Results
 * arrive from three view-model streams subscribed in bindView, while shared state lives on
 * BanktowalletRouter and Utility, which dialogs and other screens also use.
 */
package com.evdelia.banktowalletcore.addmoney

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.addmoney_fragment.view.*

class AddmoneyFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), MulticurrencyFlowCallBack {

    // Chooses the instrument id for the fees request: 0 uses BanktowalletRouter.instrumentId and 1
    // uses the fixed id in callBankToWalletApi. It also gates the retry on a fees throwable, which
    // is only offered while it is 0.
    var status: Int = 0
    // Counts consecutive instrument-list failures; only the first one triggers the fallback fee call
    private var dataFlag: Int = 1
    // Held directly and returned by getViewModel. It groups the fees, instrument-list and
    // bank-list view models whose streams bindView subscribes to.
    private val addmoneyViewModel = AddmoneyViewModel()
    // Position of the last wallet chosen in the currency sheet, starting at 0, and passed back to
    // the sheet each time it is reopened.
    private var multiCurrencySelected = 0

    override fun getViewModel(): MobiquityBaseViewModel {
        return addmoneyViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.addmoney_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stored before any request starts, because showBankListsEmpty later passes the router's
        // activity to the add-bank error dialog.
        BanktowalletRouter.fragmentActivity = requireActivity()
        setupUI()
        bindView()
        // Installs static dialog listeners on Utility, so dialogs shown later through Utility call
        // back into this fragment.
        setBankErrorDialogListner()
        setOnFetchErrorDialogListner()
        Utility.setErrorDialogListner()

    }

    // Each handler does its work on the computation scheduler and delivers on the main thread, and
    // each subscription is held in compositeDisposable. The bank-list request starts only after
    // all of them are attached.
    fun bindView() {
        compositeDisposable.add(
            addmoneyViewModel.getBankToWalletViewModel().successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: BanktowalletfeesResponse ->
                    onGetFeesSuccess(response)
                }
        )

        // The three loading streams all drive the same progress indicator: true shows it and false
        // hides it.
        compositeDisposable.add(
            addmoneyViewModel.getInstrumentViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: Boolean? ->
                    if (show!!) showLoading() else hideLoading()
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getInstrumentViewModel().successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: GetInstrumentListResponse ->
                    hideLoading()
                    BanktowalletRouter.setBankList(response)
                    // Status goes back to 0, so a success after an earlier failure uses the
                    // user's instrument id.
                    status = 0
                    callBankToWalletApi(status)
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getInstrumentViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                    BanktowalletRouter.confirmedBankList.clear()
                    // Passes the current count and then raises it. The first failure passes 1 and
                    // the second passes 2, which makes showBankListsEmpty reset the counter.
                    showBankListsEmpty(dataFlag++)
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getInstrumentViewModel().throwableResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                    BanktowalletRouter.confirmedBankList.clear()
                    // Handled like an error response and shares the same counter, so an error
                    // followed by a throwable counts as two failures.
                    showBankListsEmpty(dataFlag++)
                }
        )

        compositeDisposable.add(addmoneyViewModel.getBankToWalletViewModel()
            .errorGetfeesResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A fees error shows its status message in the general error dialog, using the
                // listener set by Utility.setErrorDialogListner.
                Utility.showErrorDialog(
                    requireContext(), requireActivity(),
                    it.statusMessage, Utility.errorDialogListener
                )
            })

        compositeDisposable.add(
            addmoneyViewModel.getBankToWalletViewModel().throwableGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The throwable is only handled in status 0. With status 1 it is dropped
                    // without a dialog or retry.
                    if (status == 0) {
                        MobiquityUtils.handleError(
                            it, addmoneyViewModel, null
                        ) {
                            // The retry re-reads the amount when it runs. It always uses the
                            // router's instrument id, not the status-based choice.
                            val amount =
                                requireView().addMoneyamountedittext.inputBox.text.toString()
                            BanktowalletRouter.callBankToWalletApiGetFees(
                                amount, BanktowalletRouter.instrumentId,
                                BanktowalletRouter.getFeesBankAccountNumber,
                                "",
                                addmoneyViewModel.getBankToWalletViewModel()
                            )
                        }
                    }
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getBankToWalletViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: Boolean? ->
                    if (show!!) showLoading() else hideLoading()
                }
        )

        compositeDisposable.add(BanktowalletRouter.clearFieldSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { flag ->
                if (flag!!)
                    // Whenever the router's clear subject emits true, the amount field is emptied
                    // and refocused.
                    clearInputField()
            })

        compositeDisposable.add(
            addmoneyViewModel.getBankListViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: Boolean? ->
                    if (show!!) showLoading() else hideLoading()
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getBankListViewModel().successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: GetBankListResponse ->
                    BanktowalletRouter.bankToWalletDependency.listOfBanks.clear()
                    // The router's bank list is replaced rather than appended to, so repeated
                    // loads do not duplicate entries.
                    BanktowalletRouter.bankToWalletDependency.listOfBanks.addAll(response.bankList)
                    hideLoading()
                }
        )

        compositeDisposable.add(
            addmoneyViewModel.getBankListViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                }
        )

        // Started after every subscription above is attached, so its loading and result events
        // reach these handlers.
        addmoneyViewModel.initBankListApi()

    }

    // Setting the text to empty fires the amount TextWatcher, so validation reruns and the Next
    // button follows the emptied field.
    private fun clearInputField() {
        requireView()?.addMoneyamountedittext?.let {
            requireView().addMoneyamountedittext.inputBox?.let {
                requireView().addMoneyamountedittext.inputBox.setText("")
            }
        }

        requireView()?.addMoneyamountedittext?.let {
            requireView().addMoneyamountedittext.inputBox?.let {
                requireView().addMoneyamountedittext.inputBox.requestFocus()
            }
        }

    }

    // Fee data is stored through Utility before bank selection opens.
    private fun onGetFeesSuccess(feesResponse: BanktowalletfeesResponse) {
        Utility.updateFeesData(feesResponse)
        BanktowalletRouter.startSelectBankActivity()
    }

    // Called on each instrument-list failure with the count before it was raised. In the
    // internet-banking flow it shows the add-bank dialog and leaves the count raised. Otherwise it
    // sets status 1. A count of 1 requests fees with the fixed instrument id, and any other count
    // only resets the counter to 1. Example: failures one, two and three pass 1, 2 and 1, so fees
    // are requested on the first and third.
    fun showBankListsEmpty(data: Int) {
        if(BanktowalletRouter.isInternetBankFlow) {
            Utility.showAddBankErrorDialog(
                CoreSDK.getInstance().context,
                BanktowalletRouter.fragmentActivity,
                CoreSDK.getInstance().context.resources.getString(R.string.addmoney_internetbanking_errormessage),
                CoreSDK.getInstance().context.resources.getString(R.string.addmoney_internetbanking_errortitle),
                CoreSDK.getInstance().context.resources.getString(R.string.addmoney_internetbanking_errorcancel),
                CoreSDK.getInstance().context.resources.getString(R.string.addmoney_internetbanking_errorok)
            )
        } else {
            status = 1
            if (data == 1) {
                callBankToWalletApi(status)
            } else {
                dataFlag = 1
            }
        }
    }

    // Clears the selected bank so a selection still held on the shared router is not carried into
    // this screen.
    private fun setupUI() {
        setAmountEditText()
        setNextButton()
        BanktowalletRouter.selectedBankName = ""
        BanktowalletRouter.selectedBankRouteKey = ""
        BanktowalletRouter.selectedBankId = ""
    }

    private fun setAmountEditText() {
        // The router's wallet starts at the initial value, and callFetchBankList later reads its
        // currency code.
        BanktowalletRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        requireView().addMoneyamountedittext.setEditTextUi(
            2,
            6,
            CoreSDK.getInstance().getAmountMaxLength(),
            R.id.addMoneyamountedittext, "amount", "amount"
        )

        Utils.setEditTextFont(false, true, requireContext(), requireView().addMoneyamountedittext.inputBox)
        requireView().addMoneyamountedittext.showMultiCurrency()
        requireView().addMoneyamountedittext.hideErrorText()
        requireView().addMoneyamountedittext.setMultiCurrencyAmountLabelColor(
            resources.getColor(R.color.addbank_amount_label_color)
        )
        requireView().addMoneyamountedittext.setEditTextBackground(
            resources.getDrawable(
                R.drawable.amount_background_drawable
            )
        )
        CommonUtils.setAmountInputFilter(
            requireView().addMoneyamountedittext.inputBox, 2,
            CoreSDK.getInstance().getAmountMaxLength()
        )
        // The done key validates the amount and fetches only when it is valid. Returning false
        // leaves the action unconsumed, so the system's default done handling still runs.
        requireView().addMoneyamountedittext.inputBox.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                requireView().addMoneyamountedittext.clearFocus()
                if (validateAmountAndUpdate()) {
                    callFetchBankList()
                }
            }
            return@setOnEditorActionListener false
        }

        requireView().addMoneyamountedittext.inputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Validation reruns after every edit, so Next stays enabled only while the current
                // text passes.
                validateAmountAndUpdate()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        requireView().addmoneydescriptionTextView.setTextColor(
            resources.getColor(R.color.selectbank_label_color)
        )
        requireView().adMoneyTextView.setTextColor(
            resources.getColor(R.color.selectbank_text_color)
        )

        // Opens the currency sheet with this fragment as its callback, and the choice comes back
        // through onSelectCurrency.
        requireView().addMoneyamountedittext.multiCurrencyLayout.setOnClickListener {
            Genericutils.openMultiCurrencyBottomSheet(
                requireContext(),
                this,
                multiCurrencySelected
            )
        }
    }

    // Returns the view model's verdict on the current text and sets the error text and the Next
    // button to match it.
    private fun validateAmountAndUpdate(): Boolean {
        val validateAmount =
            addmoneyViewModel.getBankToWalletViewModel().validateAmount(
                requireView().addMoneyamountedittext.inputBox.text.toString()
            )
        // On failure the error text shows and Next is disabled; only a passing amount enables it.
        if (!validateAmount) {
            requireView().addMoneyamountedittext.multiCurrencyErrortextLayout.visibility = View.VISIBLE
            requireView().addMoneyamountedittext.showErrorText()
            requireView().addMoneyamountedittext.setErrorText(resources.getString(R.string.getfees_amount_invalid_error))
            requireView().addMoneynextButton.disableDefaultButtonWithAlpha()
            return false
        } else {
            requireView().addMoneynextButton.enableDefaultButtonWithAlpha()
            requireView().addMoneyamountedittext.setErrorText("")
            requireView().addMoneyamountedittext.hideErrorText()
            requireView().addMoneyamountedittext.multiCurrencyErrortextLayout.visibility = View.GONE
            return true
        }

    }

    private fun setNextButton() {
        // Next starts disabled and only validateAmountAndUpdate enables it. Its click does not
        // recheck the amount before fetching.
        requireView().addMoneynextButton.disableDefaultButtonWithAlpha()
        requireView().addMoneynextButton.text = resources.getString(R.string.addmoney_next_button_text)
        requireView().addMoneynextButton.setupPrimaryButtonView()
        requireView().addMoneynextButton.setOnClickListener {
            callFetchBankList()
        }
    }

    // Listener for the add-bank dialog shown by showBankListsEmpty. In the internet-banking flow,
    // OK runs the router's empty-list action. Otherwise, OK asks the dependency's callback to add
    // a bank. Both router actions are optional and are skipped when null.
    fun setBankErrorDialogListner() {
        Utility.addBnakErrorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                if(BanktowalletRouter.isInternetBankFlow) {
                    BanktowalletRouter.onBankListEmptyOkAction?.invoke(requireActivity())
                } else {
                    BanktowalletRouter.bankToWalletDependency.addmoneyFlowCallback.addBank()
                }
            }

            override fun onCancelClick() {
                BanktowalletRouter.onBankListEmptyCancleAction?.invoke(requireActivity())
            }

        }
    }

    // OK on the fetch-error dialog returns to the main home, and cancel does nothing here.
    fun setOnFetchErrorDialogListner() {
        Utility.fetchBankErrorListener = object : AlertDialogListener {
            override fun onOkClick() {
                BanktowalletRouter.goToMainHome(requireContext())
            }

            override fun onCancelClick() {
            }

        }
    }

    // Requests fees with the amount as currently typed, the router's bank account number and an
    // empty fourth argument. Only the instrument id depends on status.
    fun callBankToWalletApi(status: Int) {
        BanktowalletRouter.callBankToWalletApiGetFees(
            requireView().addMoneyamountedittext.inputBox.text.toString(),
            // Without a linked instrument a fixed instrument id is used
            if (status == 0) BanktowalletRouter.instrumentId else "IN211203.1342.795052",
            BanktowalletRouter.getFeesBankAccountNumber,
            "",
            addmoneyViewModel.getBankToWalletViewModel()
        )
    }

    // Clears any earlier bank selection and copies the chosen wallet's currency code to the
    // manage-bank SDK. It then requests the instrument list, whose result triggers the fees
    // request.
    private fun callFetchBankList() {
        BanktowalletRouter.selectedBankName = ""
        BanktowalletRouter.selectedBankRouteKey = ""
        BanktowalletRouter.selectedBankId = ""
        BanktowalletRouter.managebankaccountSDK.selectedCurrencyCode = BanktowalletRouter.mobiquityUserWallet.walletCurrencyCode
        addmoneyViewModel.initInstrumentListApi()
    }

    // Stores the position for the next opening of the sheet. It then passes the chosen wallet, the
    // amount field and the router's wallet to Genericutils.setSelectedWallet.
    override fun onSelectCurrency(mobiquityUserWallet: MobiquityUserWallet, selectedPosition: Int) {
        multiCurrencySelected = selectedPosition
        Genericutils.setSelectedWallet(mobiquityUserWallet, requireView().addMoneyamountedittext, BanktowalletRouter.mobiquityUserWallet)
    }
}
