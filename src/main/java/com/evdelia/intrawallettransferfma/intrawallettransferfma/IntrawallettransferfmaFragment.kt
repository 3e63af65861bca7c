/*
 * Runs the amount-entry screen for moving money from one wallet to another. It shows the typed
 * amount in the source currency next to its value in the destination currency, and moves on to
 * confirmation once fees are known. On start it subscribes to the exchange-rate and fee streams,
 * sets up the amount field and Next button, and asks for the rate of one unit. Each edit
 * recomputes the converted value and stores a normalised amount in
 * IntrawallettransferfmadataManager's shared UI model, which the balance check, fee request and
 * confirmation all read. Next or Done runs the balance check, and only a sufficient balance leads
 * to getFees, whose success opens confirmation through IntrawallettransferfmaRouter.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import java.math.BigDecimal

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaRouter
import com.evdelia.intrawallettransferfma.R
import com.evdelia.intrawallettransferfma.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.intrawallettransferfma_fragment.*

class IntrawallettransferfmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // getViewModel returns this same instance, and every subscription, retry and fee request below
    // goes through it.
    var intrawallettransferViewModel: IntrawallettransferfmaViewModel =
        IntrawallettransferfmaViewModel()


    override fun getViewModel(): MobiquityBaseViewModel {
        return intrawallettransferViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.intrawallettransferfma_fragment

    }

    // bindView runs before the one-unit exchange-rate request, so its error and failure handlers
    // are subscribed when that request starts. The callback then shows "1.0" against the rate
    // string until an amount is typed.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setupUI()
        Utility.setErrorDialogListner()
        intrawallettransferViewModel.getExchangeRateUnitAmount {
            setExchangeRates(
                "1.0",
                IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult
            )
        }
        // The title names the destination wallet, then its short currency name after " - ".
        titleTextView.text =
            requireContext().resources.getString(R.string.intrawallet_transfer_title_text) + IntrawallettransferfmaRouter.walletDetailsTo.walletName + " - " + IntrawallettransferfmaRouter.walletDetailsTo.walletCurrencyShortName
        amountedittext.inputBox.addTextChangedListener(amountTextWatcher)
    }

    // Runs before the one-unit rate request in onActivityCreated, so the field and button are
    // configured before its callback writes to the exchange row.
    private fun setupUI() {
        setupAmountUIEdittextExchangeCurrency()
        setNextButton()
    }

    private fun setupAmountUIEdittextExchangeCurrency() {
        // MAX_LENGTH is passed here as the length argument. The prefix and label below both show
        // the source wallet's currency.
        amountedittext.setEditTextUi(EditorInfo.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_DONE,
            MAX_LENGTH, R.id.amountedittext, "amount"
        )
        amountedittext.setPrefixTextView(IntrawallettransferfmaRouter.walletDetailsFrom.walletCurrencySymbol)
        amountedittext.setAmountLabelText(
            getString(R.string.intrawallet_transfer_header_text) + " (" + IntrawallettransferfmaRouter.walletDetailsFrom.walletCurrencyName + ")"
        )
        amountedittext.setAmountLabelColor(resources.getColor(R.color.amount_label_color))
        Utils.setEditTextFont(false, true, requireContext(), amountedittext.inputBox)
        amountedittext.hideErrorText()
        CommonUtils.setAmountInputFilter(
            amountedittext.inputBox,
            2,
            CoreSDK.getInstance().getMobileNumberMaxLength()
        )
        amountedittext.setEditTextBold()
        amountedittext.setEditTextMediumFont()
        amountedittext.setEditTextSemiBold()
        // The exchange row reads source currency first and destination second. This matches
        // setAmountText1 for the typed amount and setAmountText2 for the converted value.
        amountedittext.isShowExchangeCurrency()
        amountedittext.setExchangeLabel(getString(R.string.intrawallet_transfer_exchange_rate_text))
        amountedittext.setAmountConversionSymbol(getString(R.string.intrawallet_transfer_conversion_symbol_text))
        amountedittext.setAmountCurrency1(IntrawallettransferfmaRouter.walletDetailsFrom.walletCurrencyName)
        amountedittext.setAmountCurrency2(IntrawallettransferfmaRouter.walletDetailsTo.walletCurrencyName)
        // two decimal places, at most nine digits
        CommonUtils.setAmountInputFilter(
            amountedittext.inputBox,
            2,
            9
        )
        // Done clears focus and runs the same balance check as Next. It uses the amount already
        // stored by the text watcher, not the field's raw text. Returning false leaves the action
        // unconsumed.
        amountedittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    amountedittext.clearFocus()
                    val amount = IntrawallettransferfmadataManager.intrawallettransferUiModel
                        .amount
                    compareAvailableBalance(amount)
                }
                return false
            }
        })
        amountedittext.inputBox.addTextChangedListener(amountTextWatcher)
        descriptionTextView.setTextColor(resources.getColor(R.color.selectbank_label_color))
        titleTextView.setTextColor(resources.getColor(R.color.selectbank_text_color))
    }

    // amount1 fills the source-currency side and amount2 the destination side. Both arrive as
    // finished strings, so no formatting happens here.
    private fun setExchangeRates(amount1: String, amount2: String) {
        amountedittext.setAmountText1(amount1)
        amountedittext.setAmountText2(amount2)
    }

    private fun setNextButton() {
        // The button starts disabled, and only the text watcher enables it, once the field holds
        // any text.
        nextButton.disableDefaultButtonWithAlpha()
        nextButton.text = resources.getString(R.string.transfermoney_next_button_text)
        nextButton.setupPrimaryButtonView()
        nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val amount =
                    IntrawallettransferfmadataManager.intrawallettransferUiModel.amount
                compareAvailableBalance(amount)
            }
        })
    }

    private val amountTextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (charSequence.toString().isNotEmpty()) {
                nextButton.enableDefaultButtonWithAlpha()
                // The text is parsed as a decimal. The rate string is also parsed as a decimal and
                // multiplied by it; the result is shown in the app's amount format. For example,
                // input "200" with rate "1.5" shows "200.0" and "300.00".
                val inputAmount = BigDecimal(charSequence.toString())
                val result =
                    (IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult.toBigDecimal()) * inputAmount
                // Only the converted value goes through formatedAmount; the typed side is shown in
                // plainAmount's form.
                setExchangeRates(plainAmount(inputAmount), CommonUtils.formatedAmount(result.toPlainString()))
                // The amount is stored in plain decimal form, so "200" becomes "200.0". This stored value,
                // not the raw text, is what the balance check, the fees request and the
                // confirmation screen receive.
                IntrawallettransferfmadataManager.intrawallettransferUiModel.amount =
                    plainAmount(inputAmount)
            } else {
                // Emptying the field disables Next, restores the one-unit rate display and clears
                // the stored amount. A later balance check or fee request therefore gets an empty
                // string.
                nextButton.disableDefaultButtonWithAlpha()
                setExchangeRates(
                    "1.0",
                    IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult
                )
                IntrawallettransferfmadataManager.intrawallettransferUiModel.amount = ""
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    // Strips trailing zeros, then forces a scale of at least one. Whole numbers gain one decimal
    // and fractions keep only their significant places. For example, 200 strips to 2E+2 with scale
    // -2 and is set to scale 1, giving "200.0". "12.50" becomes "12.5", and "0.125" stays "0.125".
    private fun plainAmount(value: BigDecimal): String {
        val stripped = value.stripTrailingZeros()
        return stripped.setScale(maxOf(stripped.scale(), 1)).toPlainString()
    }

    /**
     * Checks the entered amount against the available balance
     * @param amount amount to be checked
     */
    private fun compareAvailableBalance(amount: String) {
        // Utility.checkInsufficientBalance reports back only through moneycallbackAmount, and its
        // onSufficientBalance is what starts the fee request.
        Utility.checkInsufficientBalance(
            amount,
            requireContext(),
            requireActivity(),
            moneycallbackAmount
        )
    }

    companion object {
        /**
         * Passed as the length argument of setEditTextUi for the amount field.
         */
        const val MAX_LENGTH = 10
    }

    // A successful fees response hides loading and opens confirmation with the stored amount and
    // the response itself. Each emission opens it again.
    fun bindViewSuccess() {
        compositeDisposable.add(
            intrawallettransferViewModel.intrawallettransferViewModel
                .successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    intrawallettransferViewModel.setShowLoading(false)
                    IntrawallettransferfmaRouter.transactionConfirmation(
                        requireContext(),
                        IntrawallettransferfmadataManager.intrawallettransferUiModel.amount,
                        it
                    )
                })
        )
    }

    // Every subscription goes into compositeDisposable and is switched to the main thread before
    // touching views or showing dialogs. Error emissions go through MobiquityUtils.handleError
    // with a retry block. Failure emissions show their statusMessage in a dialog.
    fun bindView() {
        bindViewSuccess()

        compositeDisposable.add(
            intrawallettransferViewModel.getExchangeRateViewModel()
                .exchangerateErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    MobiquityUtils.handleError(
                        it,
                        intrawallettransferViewModel,
                        null
                    ) {
                        // The retry shows loading and asks again for the rate of one unit, from
                        // the source to the destination currency's short name.
                        intrawallettransferViewModel.setShowLoading(true)
                        intrawallettransferViewModel.exchangeratermaViewModel.getExchangerate(
                            IntrawallettransferfmaRouter.walletDetailsFrom.walletCurrencyShortName,
                            IntrawallettransferfmaRouter.walletDetailsTo.walletCurrencyShortName,
                            "1.0"
                        )
                    }
                })
        )

        compositeDisposable.add(
            intrawallettransferViewModel.getExchangeRateViewModel()
                .exchangerateFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Utility.showErrorDialog(
                        requireContext(),
                        requireActivity(),
                        it.statusMessage,
                        Utility.errorDialogListener
                    )
                })
        )


        compositeDisposable.add(
            intrawallettransferViewModel.intrawallettransferViewModel
                .errorGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Utility.showErrorDialog(
                        requireContext(),
                        requireActivity(),
                        it.statusMessage,
                        Utility.errorDialogListener
                    )
                })
        )

        compositeDisposable.add(
            intrawallettransferViewModel.intrawallettransferViewModel
                .throwableGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    MobiquityUtils.handleError(
                        it,
                        intrawallettransferViewModel,
                        null
                    ) {
                        intrawallettransferViewModel.setShowLoading(true)
                        // The retry sends the amount stored in the shared UI model, so it repeats
                        // the fee request for the amount last entered.
                        intrawallettransferViewModel.getFees(
                            requireContext(),
                            IntrawallettransferfmadataManager.intrawallettransferUiModel.amount
                        )
                    }
                })
        )

        compositeDisposable.add(IntrawallettransferfmaRouter.clearFieldSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { clear ->
                if (clear) {
                    clearFields()
                }
            }))

    }

    // Setting empty text runs amountTextWatcher's empty branch, which disables Next and clears the
    // stored amount. The rate is then fetched again and shown for one unit.
    private fun clearFields() {
        amountedittext.inputBox.setText("")

        intrawallettransferViewModel.getExchangeRateUnitAmount {
            setExchangeRates(
                "1.0",
                IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult
            )
        }
    }

    private val moneycallbackAmount = object : MoneycallbackAmount {
        // Cancel only logs, leaving the entered amount and the screen as they are.
        override fun onCancelClicked() {
            Log.d("IntrawalletFMA", "Cancel clicked")
        }

        override fun onOkClicked() {
            // The router hook is nullable, so nothing happens when it is not set.
            IntrawallettransferfmaRouter.onInsufficientBalance?.invoke(requireActivity())
        }

        // Reads the stored amount at callback time, the same value that bindViewSuccess later
        // passes to confirmation.
        override fun onSufficientBalance() {
            intrawallettransferViewModel.getFees(
                requireContext(),
                IntrawallettransferfmadataManager.intrawallettransferUiModel.amount
            )
        }
    }
}
