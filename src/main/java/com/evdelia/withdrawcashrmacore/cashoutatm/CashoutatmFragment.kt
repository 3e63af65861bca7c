/*
 * Shows the ATM cash-out form and its result. getViewModel builds the view model through
 * CashoutatmModule, so the module's SDK must already be set. onActivityCreated wires the button,
 * then subscribes to the view model's three result subjects. A success or failure message is
 * written into atmTvResponse, and an error is shown in a dialog.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.withdrawcashrmacore.R
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CashoutatmFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel, which must have run before onActivityCreated, or bindView's
     * access to this lateinit field throws.
     */
    private lateinit var cashoutatmViewModel : CashoutatmViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        cashoutatmViewModel = CashoutatmModule.createCashoutatmViewModel()
        return cashoutatmViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutatm_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each subscription goes into compositeDisposable, which owns its disposal. Results are
        // moved to the main thread because the handlers touch views.
        compositeDisposable.add(
            cashoutatmViewModel.cashoutAtmSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateSuccessUI(response!!) })

        compositeDisposable.add(
            cashoutatmViewModel.cashoutAtmFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateFailureUI(response!!) })

        compositeDisposable.add(
            cashoutatmViewModel.cashoutAtmThrowableSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> throwableError(error!!) })

    }


    /**
     * Shows the response's top-level message.
     */
    fun updateSuccessUI(response: CashoutatmResponse) {
        val atmTvResponse = requireView().findViewById<TextView>(R.id.atmTvResponse)
        atmTvResponse.text = response.message
    }

    /**
     * Shows the message of the first entry in errorCodeDAOList, not the response's top-level
     * message.
     */
    fun updateFailureUI(response: CashoutatmResponse) {
        val atmTvResponse = requireView().findViewById<TextView>(R.id.atmTvResponse)
        atmTvResponse.text = response.errorCodeDAOList[0].message
    }

    /**
     * Shows the Throwable's toString text, which is its class name plus any message, rather than a
     * message chosen for the user.
     */
    fun throwableError(error: Throwable) {
        showDialog(error.toString())
    }

    /**
     * The amount field accepts digits with a decimal point, and its keyboard action is Done.
     */
    private fun setupUI() {

        val tvWithdrawAmount = requireView().findViewById<EditText>(R.id.atmWithdrawAmount)
        tvWithdrawAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        tvWithdrawAmount.imeOptions = EditorInfo.IME_ACTION_DONE

        val btnAtmCash = requireView().findViewById<Button>(R.id.atmcashbutton)
        // The amount is read fresh from the field at click time, as raw text, and is passed on
        // without parsing.
        btnAtmCash.setOnClickListener {
            cashoutatmViewModel.setAmount(requireView().findViewById<EditText>(R.id.atmWithdrawAmount).text.toString())
            cashoutatmViewModel.setPin("1357")
            cashoutatmViewModel.onCashAtmRmaClicked()
        }
    }

}
