/*
 * Runs a transfer screen where the user either enters an amount to send from a wallet to a bank
 * already linked to them, or picks another bank and account, which must be validated before the
 * flow goes on. onActivityCreated registers this fragment and several dialog listeners on shared
 * singletons, builds the views, and then bindView subscribes to the view-model subjects and starts
 * the first bank-list and token requests. Each result comes back on the main thread and is mostly
 * written into WallettobankRouter, whose shared fields later screens read. In the own-bank path,
 * Next validates the amount, loads instruments, checks the balance and hands the fee inputs to the
 * router, and a fee success then opens bank selection. In the other-bank path, the bank comes back
 * from AllBanksActivity under request code 103, and the add button picks a validation route from
 * the bank's routing key. A passing validation opens OtherInputAmountActivity.
 */
package com.evdelia.wallettobankcore.transfermoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.uisdk.Utils
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WalletToBankConstant
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.allbank.AllBanksActivity
import com.evdelia.wallettobankcore.otheramount.OtherInputAmountActivity
import com.evdelia.wallettobankcore.util.Utility

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.transfermoney_fragment.*

class TransfermoneyFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), MoneycallbackAmount,
    MulticurrencyFlowCallBack {

    // Position chosen in the currency bottom sheet, starting at 0. It is passed back to the sheet
    // each time the sheet opens and is updated in onSelectCurrency.
    private var multiCurrencySelected: Int = 0
    // Set only from the AllBanksActivity result. It is copied into the router when any validation
    // route succeeds.
    private var bankUrl: String = ""
    // An empty string means no bank has been picked yet. The add button checks for "" before it
    // starts any validation. Every route uses bankId!!, so a null taken from the result extras
    // would throw there.
    private var bankId: String? = ""
    // Taken from the "routingKey" extra. "NPS" and "RBB" pick their own routes in addButton, and
    // any other value, null included, takes the general route, which resets this field to "".
    private var bankRoutingKey: String? = ""
    // Filled by the NPS token success handler and passed at once into the NPS account validation
    // request.
    private var npsBankAccesstoken: String? = ""
    // Built together with the fragment and returned from getViewModel. It is the only object
    // through which this fragment reaches the child view models that bindView subscribes to.
    val transfermoneyViewModel = TransfermoneyViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return transfermoneyViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.transfermoney_fragment
    }

    // Nothing is done on cancel. The override is there to satisfy one of the implemented callback
    // interfaces.
    override fun onCancelClicked() {
    }

    // The order matters. The router gets the activity and MoneyUtils gets this fragment as its
    // amount callback before any request can answer. The three dialog listeners are set before
    // bindView starts requests, so a dialog shown from an error handler finds its listener.
    // setupUI runs before bindView because the handlers read the input views.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WallettobankRouter.fragmentActivity = requireActivity()
        MoneyUtils.moneycallbackAmount = this
        setBankErrorDialogListner()
        setFetchErrorDialogListner()
        Utility.setErrorDialogListner()
        setupUI()
        bindView()
    }

    // Subscribes to every subject the screen reacts to, then starts the bank-list and token
    // requests last. All chains use observeOn(mainThread), so the handlers can touch views. The
    // disposables are collected in compositeDisposable from the base fragment.
    fun bindView() {
        // The error text always replaces the field's current error. A non-empty message such as
        // one from a failed validateAmount disables Next and shows the error layout. An empty
        // message enables Next and hides that layout.
        compositeDisposable.add(transfermoneyViewModel.wallettobankViewModel.amountErrorSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { errorText ->
                amountedittext.setErrorText(errorText)
                if (errorText.isNotEmpty()) {
                    nextButton.disableDefaultButtonWithAlpha()
                    amountedittext.showErrorText()
                    amountedittext.multiCurrencyErrortextLayout.visibility = View.VISIBLE
                } else {
                    nextButton.enableDefaultButtonWithAlpha()
                    amountedittext.multiCurrencyErrortextLayout.visibility = View.GONE
                }
            })
        // A fee success is the last step of the own-bank path. onGetFeesSuccess stores the fees
        // and opens bank selection.
        compositeDisposable.add(transfermoneyViewModel.wallettobankViewModel.successGetfeesResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onGetFeesSuccess(it)
            })
        // Stores the amount typed right now in the router and runs the balance check, as the
        // instrument success handler further down also does.
        compositeDisposable.add(transfermoneyViewModel.fetchBankListViewModel.getfetchBankListSuccessSubject().subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                WallettobankRouter.setInputAmount(amountedittext.inputBox.text.toString())
                compairAvailableBalance(amountedittext.inputBox.text.toString())
            })
        compositeDisposable.add(transfermoneyViewModel.fetchBankListViewModel.getNoAvailableBankListSubject().subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            })
        // Fee errors show their statusMessage in a dialog that uses the general listener set by
        // Utility.setErrorDialogListner in onActivityCreated.
        compositeDisposable.add(transfermoneyViewModel.wallettobankViewModel.errorGetfeesResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Utility.showErrorDialog(
                    requireContext(),
                    requireActivity(),
                    it.statusMessage,
                    Utility.errorDialogListener
                )
            })
        // A thrown fee request shows only a short toast with the exception message. No dialog or
        // retry follows.
        compositeDisposable.add(transfermoneyViewModel.wallettobankViewModel.throwableGetfeesResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT).show()
            })
        // Uses fetchBankErrorListener, whose OK returns the user to home. A null message is shown
        // as an empty string.
        compositeDisposable.add(transfermoneyViewModel.fetchBankListViewModel.getfetchBankListErrorSubject().subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                Utility.showErrorDialog(
                    requireContext(),
                    requireActivity(),
                    it.message ?: "",
                    Utility.fetchBankErrorListener
                )
            })
        compositeDisposable.add(transfermoneyViewModel.fetchBankListViewModel.getfetchBankListFailureSubject().subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            })
        // The wallet and fetch-bank-list loading flags both drive the same loader through
        // handleLoader.
        compositeDisposable.add(transfermoneyViewModel.wallettobankViewModel.showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                handleLoader(it)
            })

        compositeDisposable.add(transfermoneyViewModel.fetchBankListViewModel.showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                handleLoader(it)
            })

        // Only true clears the amount. A false emission is ignored.
        compositeDisposable.add(WallettobankRouter.clearFieldSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    clearInputField()
                }
            })

        // Each of the child view models below has its own showLoading subject. All of them show
        // and hide the same shared loader.
        compositeDisposable.add(transfermoneyViewModel.getInstrumentViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()

                }
            })
        // The instrument list becomes the router's bank list. The current amount and the balance
        // check follow, so the own-bank path goes on to onSufficientBalance or the
        // insufficient-balance handling from here.
        compositeDisposable.add(transfermoneyViewModel.getInstrumentViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                WallettobankRouter.setBankList(it)
                WallettobankRouter.setInputAmount(amountedittext.inputBox.text.toString())
                compairAvailableBalance(amountedittext.inputBox.text.toString())
            })
        // An instrument error and a thrown instrument request are handled alike. Both hide the
        // loader and let the router show the empty bank list state.
        compositeDisposable.add(transfermoneyViewModel.getInstrumentViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                WallettobankRouter.showBankListEmpty()
            })

        compositeDisposable.add(transfermoneyViewModel.getInstrumentViewModel().throwableResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                WallettobankRouter.showBankListEmpty()
            })

        //Bank List
        compositeDisposable.add(transfermoneyViewModel.getBankListViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()

                }
            })
        // The result of the first bank-list request, started at the end of bindView, is not used
        // here. Only its error hides the loader.
        compositeDisposable.add(transfermoneyViewModel.getBankListViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            })
        compositeDisposable.add(transfermoneyViewModel.getBankListViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
            })
        //Token
        compositeDisposable.add(transfermoneyViewModel.getTokenViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()

                }
            })

        // Stores the token in two forms. The global constant gets the type and the token joined by
        // one space, so tokenType "Bearer" and accessToken "abc" give "Bearer abc". The dependency
        // gets only "abc". The bank-token request starts only after both are stored.
        compositeDisposable.add(transfermoneyViewModel.getTokenViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                GetBankToWalletEndpointConstants.BTW_LIST_AUTH_TOKEN =
                    "${it.tokenType} ${it.accessToken}"
                WallettobankRouter.wallettobankDependency.BTW_LIST_WITH_BEARAR_AUTH_TOKEN = it.accessToken

                transfermoneyViewModel.initBankTokenApi()
                hideLoading()

            })
        compositeDisposable.add(transfermoneyViewModel.getTokenViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
            })
        //Account validation
        compositeDisposable.add(transfermoneyViewModel.getAccountValidationViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        compositeDisposable.add(transfermoneyViewModel.getAccountValidationViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The pass mark is inclusive: a matchPercentate of 80 passes, while 79 shows
                // responseMessage as a toast. The loader is hidden here only in the passing
                // branch.
                if (it.matchPercentate >= 80) {
                    WallettobankRouter.accountValidationResponse = it
                    // The bank name, holder name and number come from what is on screen, not from
                    // the response. Editing the fields while the request runs changes what is
                    // stored.
                    WallettobankRouter.accountValidationBankName = editTextAddBankSelect.inputBox.text.toString()
                    WallettobankRouter.setAccountValidationAccountHolderName(
                        addBankAccountName.inputBox.text.toString()
                    )
                    WallettobankRouter.setAccountValidationAccountHolderNumber(
                        addBankAccountNumber.inputBox.text.toString()
                    )
                    WallettobankRouter.accountValidationBankUrl = bankUrl
                    hideLoading()
                    val intent = Intent(requireActivity(), OtherInputAmountActivity::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, it.responseMessage, Toast.LENGTH_SHORT).show()
                }
            })

        // Errors go to the base fragment's showDialog before the loader is hidden. The RBB and NPS
        // validation errors below are handled the same way.
        compositeDisposable.add(transfermoneyViewModel.getAccountValidationViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                showDialog(it)
                hideLoading()
            })

        //BankToken and Bank List
        compositeDisposable.add(transfermoneyViewModel.getBankTokenViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // Builds the bank list used by the other-bank path. Each item keeps id, routing key, name,
        // image URL and branch code, with an empty string in the fifth slot.
        compositeDisposable.add(transfermoneyViewModel.getBankTokenViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            var allBankList = ArrayList<BankItem>()
            for (i in it) {
                allBankList.add(
                    BankItem(
                        i.bankId,
                        i.routingKey,
                        i.bankName,
                        i.bankImageURL,
                        "",
                        i.branchCode
                    )
                )
            }
            // The shared list is replaced, not merged, so calling this again leaves no duplicate
            // banks.
            WallettobankRouter.allBankList.clear()
            WallettobankRouter.allBankList.addAll(
                allBankList.sortedByDescending { bankList ->
                    bankList.bankName
                }.reversed()
            )

            hideLoading()
        })

        compositeDisposable.add(transfermoneyViewModel.getBankTokenViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            hideLoading()
        })


        //NPS BankList
        compositeDisposable.add(transfermoneyViewModel.getNPSBankListViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // Maps and sorts the same way as the bank-token list and writes to the same shared list.
        // Whichever of the two successes arrives last decides its contents.
        compositeDisposable.add(transfermoneyViewModel.getNPSBankListViewModel().getSuccessDataResponse().subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            var allBankList = ArrayList<BankItem>()
            for (i in it) {
                allBankList.add(
                    BankItem(
                        i.bankId,
                        i.routingKey,
                        i.bankName,
                        i.bankImageURL,
                        "",
                        i.branchCode
                    )
                )
            }
            WallettobankRouter.allBankList.clear()
            WallettobankRouter.allBankList.addAll(
                allBankList.sortedByDescending { bankList ->
                    bankList.bankName
                }.reversed()
            )

            hideLoading()
        })

        compositeDisposable.add(transfermoneyViewModel.getNPSBankListViewModel().getErrorDataResponse().subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            hideLoading()
        })



        //NPS BankToken
        compositeDisposable.add(transfermoneyViewModel.getNPSBankTokenViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // The NPS route has two steps. addButton asks only for a token, and this handler then
        // starts validation with the token just stored, the field text as it is now, and bankId,
        // which is non-empty because addButton checked it.
        compositeDisposable.add(transfermoneyViewModel.getNPSBankTokenViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            npsBankAccesstoken = it.token
            hideLoading()
            transfermoneyViewModel.initNPSAccountValidationApi(
                addBankAccountName.inputBox.text.toString(), addBankAccountNumber.inputBox.text
                    .toString(), bankId!!, npsBankAccesstoken!!
            )
        })

        compositeDisposable.add(transfermoneyViewModel.getNPSBankTokenViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            hideLoading()
        })

        //RBB Account Validation
        compositeDisposable.add(transfermoneyViewModel.getRBBAccountValidationViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        compositeDisposable.add(transfermoneyViewModel.getRBBAccountValidationViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Only a code of exactly "0" passes. A null code or any other value shows the response
            // message as a toast, and the loader is not hidden by this handler.
            if (it.code != null && it.code == "0") {
                // This route builds the validation result locally. Account id, bank id and account
                // name come from the input fields and bankId, so later screens see the same shape
                // as the general route gives.
                val getAccountValidationResponse = GetAccountValidationResponse()
                getAccountValidationResponse.accountId = addBankAccountNumber.inputBox.text.toString()
                getAccountValidationResponse.bankId = bankId
                getAccountValidationResponse.accountName = addBankAccountName.inputBox.text.toString()
                WallettobankRouter.accountValidationResponse = getAccountValidationResponse
                WallettobankRouter.accountValidationBankName = editTextAddBankSelect.inputBox.text.toString()
                WallettobankRouter.setAccountValidationAccountHolderName(
                    addBankAccountName.inputBox.text.toString()
                )
                WallettobankRouter.setAccountValidationAccountHolderNumber(
                    addBankAccountNumber.inputBox.text.toString()
                )
                WallettobankRouter.accountValidationBankUrl = bankUrl
                hideLoading()
                val intent = Intent(requireActivity(), OtherInputAmountActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        compositeDisposable.add(transfermoneyViewModel.getRBBAccountValidationViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            showDialog(it)
            hideLoading()
        })


        //NPS Account Validation
        compositeDisposable.add(transfermoneyViewModel.getNPSAccountValidationViewModel().showLoading.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        compositeDisposable.add(transfermoneyViewModel.getNPSAccountValidationViewModel().successDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Passes only when data is present and nameMatchPercentage is at least 80. Otherwise
            // the first entry of errors is shown, which needs that list to have at least one item.
            if (it.data != null && it.data?.nameMatchPercentage!! >= 80) {

                val getAccountValidationResponse = GetAccountValidationResponse()
                getAccountValidationResponse.accountId = addBankAccountNumber.inputBox.text.toString()
                getAccountValidationResponse.bankId = bankId
                // Unlike the RBB route, the account name stored in the validation result comes
                // from the response. The holder name set just below still comes from the typed
                // field.
                getAccountValidationResponse.accountName = it.data?.accountName
                WallettobankRouter.accountValidationResponse = getAccountValidationResponse
                WallettobankRouter.accountValidationBankName = editTextAddBankSelect.inputBox.text.toString()
                WallettobankRouter.setAccountValidationAccountHolderName(
                    addBankAccountName.inputBox.text.toString()
                )
                WallettobankRouter.setAccountValidationAccountHolderNumber(
                    addBankAccountNumber.inputBox.text.toString()
                )
                WallettobankRouter.accountValidationBankUrl = bankUrl
                hideLoading()
                val intent = Intent(requireActivity(), OtherInputAmountActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(activity, it.errors[0].message, Toast.LENGTH_SHORT).show()
            }
        })

        compositeDisposable.add(transfermoneyViewModel.getNPSAccountValidationViewModel().errorDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            showDialog(it)
            hideLoading()
        })

        // These start only after every subscription above exists, so their answers reach the
        // handlers. The token request's success then chains into initBankTokenApi.
        transfermoneyViewModel.initBankListApi()
        transfermoneyViewModel.initTokenApi()
    }

    // Clearing the text fires the amount text watcher, which disables Next again.
    private fun clearInputField() {
        amountedittext.inputBox.setText("")
        amountedittext.inputBox.requestFocus()
    }

    // Maps one loading flag onto the shared loader, true to show and false to hide.
    private fun handleLoader(showloader: Boolean) {
        if (showloader) showLoading() else hideLoading()
    }

    // Fee data must be stored before bank selection starts, since the router opens the next screen
    // right after this.
    private fun onGetFeesSuccess(getFeesResponse: BanktowalletfeesResponse) {
        Utility.updateFeesData(getFeesResponse)
        WallettobankRouter.startSelectBankActivity()
    }

    // Builds the input fields and buttons and then wires the two radio buttons. Their checked
    // states are set by hand in each click handler, so exactly one stays checked.
    private fun setupUI() {
        setAmountEditText()
        setupBankNameEdittextUI()
        setAccountNameEditText()
        setAccountNumberEditText()
        addButton()
        setNextButton()

        // Own-bank mode shows the amount section, hides the other-bank form and sets the router
        // flag to false.
        selectBankRadiobutton.setOnClickListener {
            WallettobankRouter.fragmentActivity = requireActivity()
            selectBankRadiobutton.isChecked = true
            selectOtherRadiobutton.isChecked = false
            ltd_other.visibility = View.GONE
            transferBankLayout.visibility = View.VISIBLE
            WallettobankRouter.setOtherOwnFlagcall(false)
        }

        // Other-bank mode shows the other-bank form and sets the router flag to true.
        selectOtherRadiobutton.setOnClickListener {
            WallettobankRouter.fragmentActivity = requireActivity()
            selectBankRadiobutton.isChecked = false
            selectOtherRadiobutton.isChecked = true
            ltd_other.visibility = View.VISIBLE
            transferBankLayout.visibility = View.GONE

            // The bank list is fetched again only if no auth token has been stored yet or the
            // shared list is empty. After the startup token success has already filled it,
            // switching modes does not request it again.
            if (GetBankToWalletEndpointConstants.BTW_LIST_AUTH_TOKEN == "" || WallettobankRouter.allBankList.size == 0
            )
                transfermoneyViewModel.initBankTokenApi()

            WallettobankRouter.setOtherOwnFlagcall(true)
        }


    }

    private fun setAmountEditText() {
        // The router's wallet starts with the default value here. onSelectCurrency later updates
        // it when the user picks another currency.
        WallettobankRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        amountedittext.setEditTextUi(
            2,
            6,
            CoreSDK.getInstance().amountMaxLength,
            R.id.amountedittext,
            "amount",
            "amount"
        )
        Utils.setEditTextFont(false, true, requireContext(), amountedittext.inputBox)
        amountedittext.showMultiCurrency()
        amountedittext.setMultiCurrencyAmountLabelColor(resources.getColor(R.color.addbank_amount_label_color))
        amountedittext.setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
        // Limits what can be typed into the amount box, using the same max length from CoreSDK
        // that the field setup uses.
        CommonUtils.setAmountInputFilter(
            amountedittext.inputBox,
            2,
            CoreSDK.getInstance().amountMaxLength
        )
        // The Done key runs the same amount check and instrument request as Next. Returning false
        // leaves the default IME action handling in place.
        amountedittext.inputBox.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                amountedittext.clearFocus()
                callFetchBankList(amountedittext.inputBox.text.toString())
            }
            false
        }
        // Enables Next whenever the box holds any text. The amount error subscription in bindView
        // can disable it again, so the most recent of the two decides.
        amountedittext.inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (amountedittext.inputBox.text.isNullOrEmpty()) {
                    nextButton.disableDefaultButtonWithAlpha()
                } else {
                    nextButton.enableDefaultButtonWithAlpha()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        descriptionTextView.setTextColor(resources.getColor(R.color.selectbank_label_color))
        transferbakTextView.setTextColor(resources.getColor(R.color.selectbank_text_color))
        // Opens the currency sheet with the last picked position. The choice comes back through
        // onSelectCurrency.
        amountedittext.multiCurrencyLayout.setOnClickListener {
            Genericutils.openMultiCurrencyBottomSheet(requireContext(), this, multiCurrencySelected)
        }

    }

    // Next starts disabled and is enabled only by the amount text watcher or an empty amount
    // error.
    private fun setNextButton() {
        nextButton.disableDefaultButtonWithAlpha()
        nextButton.text = this.resources.getString(R.string.transfermoney_next_button_text)
        nextButton.setupPrimaryButtonView()
        nextButton.setOnClickListener {
            callFetchBankList(amountedittext.inputBox.text.toString())
        }
    }

    // Hands this fragment to the utility as its callback, so the check can come back through this
    // fragment's overrides.
    private fun compairAvailableBalance(amount: String) {
        Utility.checkInsufficientBalance(amount, requireContext(), requireActivity(), this)
    }

    // Reads amount, instrument id and account number back from the router, so setInputAmount and
    // setBankList must already have run. The view model passed here is the one whose fee subjects
    // bindView observes, which is how the fee result gets back to this screen.
    override fun onSufficientBalance() {
        WallettobankRouter.setGetFeeDependency(
            WallettobankRouter.amount,
            WallettobankRouter.instrumentId,
            WallettobankRouter.getFeesBankAccountNumber,
            "",
            transfermoneyViewModel.wallettobankViewModel
        )
    }

    // Keeps the chosen position so the sheet can be reopened with it. It then updates both the
    // amount field and the router's wallet from the chosen wallet.
    override fun onSelectCurrency(mobiquityUserWallet: MobiquityUserWallet, selectedPosition: Int) {
        multiCurrencySelected = selectedPosition
        Genericutils.setSelectedWallet(
            mobiquityUserWallet,
            amountedittext,
            WallettobankRouter.mobiquityUserWallet
        )
    }

    // Listener for the add-bank error dialog. OK either runs the router's empty-list action in the
    // internet bank flow or asks the dependency's flow callback to add a bank. Cancel runs the
    // router's cancel action. Both actions are nullable and do nothing when unset.
    fun setBankErrorDialogListner() {
        Utility.addBnakErrorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                if (WallettobankRouter.isInternetBankFlow()) {
                    WallettobankRouter.onBankListEmptyOkAction?.invoke(requireActivity())
                } else {
                    WallettobankRouter.wallettobankDependency.transfermoneyFlowCallback
                        .addBank()
                }
            }

            override fun onCancelClick() {
                WallettobankRouter.onBankListEmptyCancleAction?.invoke(requireActivity())
            }
        }
    }

    // Runs the router's insufficient-balance action with the current activity, if one is set.
    override fun onOkClicked() {
        WallettobankRouter.onInsufficientBalance?.invoke(requireActivity())
    }

    // The dialog shown for fetch-bank-list errors sends the user home on OK. Cancel does nothing
    // and leaves the user on this screen.
    fun setFetchErrorDialogListner() {
        Utility.fetchBankErrorListener = object :
            AlertDialogListener {
            override fun onOkClick() {
                WallettobankRouter.goToHome(requireContext())
            }

            override fun onCancelClick() {
            }
        }
    }

    // Starts the instrument-list request only when the wallet view model accepts the amount. A
    // rejected amount starts no request from here.
    internal fun callFetchBankList(amount: String) {
        if (transfermoneyViewModel.wallettobankViewModel.validateAmount(amount)) {
            transfermoneyViewModel.initInstrumentListApi()
        }
    }

    // The bank name field is not typed into. Tapping it while it is disabled opens the bank
    // search, and the name is filled in later from onActivityResult.
    private fun setupBankNameEdittextUI() {
        editTextAddBankSelect.setHint(
            this.resources.getString(R.string.addbank_select_bank_label)
        )
        editTextAddBankSelect.setHintColor(
            R.color.addressdetails_hint_color,
            R.color.addressdetails_hint_color
        )
        editTextAddBankSelect.setErrorTextColor(R.color.addressdetails_error_text_color)
        editTextAddBankSelect.setEditTextBackground(this.resources.getDrawable(R.drawable.addbank_accountnumber_edittext_success))
        editTextAddBankSelect.setEditTextDrawableSemiBold()
        editTextAddBankSelect.inputBox.setTag(R.id.editTextAddBankSelect, "BankName")
        editTextAddBankSelect.setActionOnDisableEdittext(View.OnClickListener {
            launchSearch("1")
        })
    }

    // Request code 103 must match the check in onActivityResult, or the chosen bank would be
    // dropped.
    fun launchSearch(code: String) {
        val intent = Intent(requireActivity(), AllBanksActivity::class.java)
        startActivityForResult(intent, 103)
    }

    // Sets up the holder name field with its label, its max length from the wallet-to-bank
    // dependency and its tag constant.
    fun setAccountNameEditText() {
        addBankAccountName.setEditTextUi(
            this.resources.getString(R.string.walletbank_accountname_label), 1, 5,
            WallettobankRouter.wallettobankDependency.accountNameMaxLength, R.id.addBankAccountName,
            WalletToBankConstant.accountNameTag
        )
        addBankAccountName.setEditTextBackground(this.resources.getDrawable(R.drawable.addbank_accountnumber_edittext_success))
    }

    // Sets up the account number field. The add button is enabled only while this field holds
    // text, and focus shows the field's focused look and hides any old error.
    fun setAccountNumberEditText() {
        addBankAccountNumber.setEditTextUi(
            this.resources.getString(R.string.addbank_accountnumber_label), 1, 6,
            WallettobankRouter.wallettobankDependency.accountNumberMaxLength,
            R.id.addBankAccountNumber, WalletToBankConstant.accountNumberTag
        )
        addBankAccountNumber.setEditTextBackground(this.resources.getDrawable(R.drawable.addbank_accountnumber_edittext_success))
        addBankAccountNumber.inputBox.letterSpacing = 0.3f
        addBankAccountNumber.inputBox.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        addBankAccountNumber.showUiOnFocus()
                        addBankAccountNumber.hideErrorText()
                    } else {
                        addBankAccountNumber.showUiOnNonFocus()
                    }
                }
            }
        addBankAccountNumber.inputBox
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    addBankAccountNumber.hideIcon()
                    if (editable.toString().isEmpty()) {
                        addbankButton.disableDefaultButtonWithAlpha()
                    } else {
                        addbankButton.enableDefaultButtonWithAlpha()
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

            })
    }

    fun addButton() {
        addbankButton.text = resources.getString(R.string.transfermoney_next_button_text)
        addbankButton.setupPrimaryButtonView()
        addbankButton.disableDefaultButtonWithAlpha()
        addbankButton.setOnClickListener {
            // Routes by bankRoutingKey. "NPS" first requests a token and validates later from the
            // token handler, "RBB" validates at once, and any other key takes the general route.
            // Each route then writes its label into the same five dependency fields that later
            // screens read.
            if (validationAccountNumber() && bankId != "") {
                if (bankRoutingKey == "NPS") {
                    transfermoneyViewModel.initNPSBankTokenApi()
                    WallettobankRouter.wallettobankDependency.OtherPaymentBankRoute = "NPS"
                    WallettobankRouter.wallettobankDependency.OtherBankId = "NPS"
                    WallettobankRouter.wallettobankDependency.OtherPaymentSourceBank = "NPS"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceId = "NPS"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceType = "NPS_E_BANKING"

                } else if (bankRoutingKey == "RBB") {


                    transfermoneyViewModel.initRBBAccountValidationApi(
                        addBankAccountName.inputBox.text.toString(), addBankAccountNumber.inputBox.text
                            .toString(), bankId!!
                    )


                    WallettobankRouter.wallettobankDependency.OtherPaymentBankRoute = "RBB"
                    WallettobankRouter.wallettobankDependency.OtherBankId = "RBB"
                    WallettobankRouter.wallettobankDependency.OtherPaymentSourceBank = "RBB"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceId = "RBB"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceType = "RBB"
                } else {
                    // The general route clears the stored NPS token and routing key before
                    // validating, then labels the dependency fields "NCHL".
                    npsBankAccesstoken = ""
                    bankRoutingKey = ""
                    transfermoneyViewModel.initAccountValidationApi(
                        addBankAccountName.inputBox.text.toString(), addBankAccountNumber.inputBox.text
                            .toString(), bankId!!
                    )
                    WallettobankRouter.wallettobankDependency.OtherPaymentBankRoute = "NCHL"
                    WallettobankRouter.wallettobankDependency.OtherBankId = "NCHL"
                    WallettobankRouter.wallettobankDependency.OtherPaymentSourceBank = "NCHL"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceId = "NCHL"
                    WallettobankRouter.wallettobankDependency.walletToBankInterfaceType = "NCHL"
                }
            } else {
                // An empty bankId means no bank was picked and shows a toast. Otherwise the
                // account number field shows its error text.
                if (bankId == "") {
                    Toast.makeText(context, "Please select bank", Toast.LENGTH_LONG).show()
                } else {
                    addBankAccountNumber.setErrorText(resources.getString(R.string.register_account_number_already_added_error_text))
                }
            }
        }
    }

    // Only a successful result for request 103 is used. The data intent and its "bankUrl" extra
    // must be present, because both are read with !!. Storing routingKey here decides which route
    // the next tap on the add button takes, so "RBB" sends it to the RBB validation.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val bankName = data!!.getStringExtra("bankName")

            bankId = data.getStringExtra("bankId")
            bankUrl = data.getStringExtra("bankUrl")!!
            bankRoutingKey = data.getStringExtra("routingKey")
            WallettobankRouter.branchCode = data.getStringExtra("branchCode")
            editTextAddBankSelect.inputBox
                .setText(bankName)
        }
    }


    private fun validationAccountNumber(): Boolean {
        return true
    }

    companion object {
        /**
         * Holds 0.3f, the same value that setAccountNumberEditText sets as letter spacing on the
         * account number input.
         */
        const val SPACINGSIZE = 0.3f
    }
}
