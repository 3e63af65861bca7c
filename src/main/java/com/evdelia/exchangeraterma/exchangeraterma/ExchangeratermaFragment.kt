/*
 * Exchange-rate screen: when the button is tapped it reads source currency, target currency and
 * amount from three fields and passes them to the view model. It subscribes to the view model's
 * three streams (success, service failure and thrown error) and shows each on the main thread, in
 * successMessage, in errorMessage or as a toast. getViewModel must run before onActivityCreated,
 * because setupUI and bindView both read the lateinit view model.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evdelia.exchangeraterma.R
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangerateSuccessUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeraterErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExchangeratermaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var exchangeratermaViewModel: ExchangeratermaViewModel

    /**
     * Each call builds a new view model through ExchangeratermaModule and stores it, so the field
     * holds the last one returned.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        exchangeratermaViewModel = ExchangeratermaModule.createExchangeratermaViewModel()
        return exchangeratermaViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.exchangeraterma_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {

        // Subscriptions go into compositeDisposable so they can be disposed together; observeOn
        // moves each emission to the main thread, which the TextView and Toast updates need.
        compositeDisposable.add(
            exchangeratermaViewModel.exchangerateSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    updateSuccessUI(response)
                }
        )

        compositeDisposable.add(
            exchangeratermaViewModel.exchangerateFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    updateFailureUI(response)
                }
        )

        compositeDisposable.add(
            exchangeratermaViewModel.exchangerateErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { throwable ->
                    throwableError(throwable)
                }
        )
    }

    fun updateSuccessUI(response: ExchangerateSuccessUiModel) {
        val textView = requireView().findViewById<TextView>(R.id.successMessage)
        textView.text = response.exchangeRate
    }

    fun updateFailureUI(response: ExchangeraterErrorUiModel) {
        val textView = requireView().findViewById<TextView>(R.id.errorMessage)
        textView.text = response.statusMessage
    }

    fun throwableError(error: Throwable) {
        // String concatenation uses the Throwable's toString, so its class name and message follow
        // "Error" with no separator.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }

    private fun setupUI() {
        val textView = requireView().findViewById<Button>(R.id.exchangerateButton)
        // Field text is read at tap time, so each tap sends the current values; nothing is checked
        // here, so empty fields go out as empty strings.
        textView.setOnClickListener {
            exchangeratermaViewModel.getExchangerate(
                requireView().findViewById<EditText>(R.id.sourceCurrencyEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.targetCurrencyEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.amountEdittext).text.toString()
            )
        }
    }
}
