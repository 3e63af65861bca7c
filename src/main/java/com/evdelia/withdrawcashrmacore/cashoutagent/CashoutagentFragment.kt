/*
 * Shows the cash-out form: a mobile number field, an amount field and a withdraw button. A click
 * copies the inputs into CashoutagentViewModel and starts the withdrawal. The result comes back
 * through three view-model subjects for success, failure and error, which this fragment subscribes
 * to once the view exists. Each outcome is rendered on the main thread, either as text in
 * textViewResponse or as a dialog. The render methods are open so subclasses can replace them.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.withdrawcashrmacore.R
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.cashoutagent_fragment.view.*

open class CashoutagentFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // Built during fragment construction, so CashoutagentModule.withdrawCashRmaSDK must already be
    // assigned; otherwise the lateinit read throws.
    private val cashoutAgentRmaViewModel: CashoutagentViewModel = CashoutagentModule.createCashoutAgentRmaViewModel()
    override fun getLayoutId(): Int = R.layout.cashoutagent_fragment

    override fun getViewModel(): MobiquityBaseViewModel = cashoutAgentRmaViewModel

    // Both helpers dereference view!!, so they run here, after the view exists. The input setup
    // comes before the subscriptions.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        bindView()
    }

    // Each subscription is kept in compositeDisposable. The results are moved to the main thread
    // because the handlers write to views.
    private fun bindView() {
        compositeDisposable.add(cashoutAgentRmaViewModel.cashoutAgentSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateSuccessUI(it)
                })

        compositeDisposable.add(cashoutAgentRmaViewModel.cashoutAgentFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateFailureUI(it)
                })

        compositeDisposable.add(cashoutAgentRmaViewModel.cashoutAgentThrowableSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    throwableError(it)
                })
    }

    open fun updateSuccessUI(response: CashoutAgentRmaResponse) {
        val textViewResponse = view!!.findViewById<TextView>(R.id.textViewResponse)
        textViewResponse.text = response.message
    }

    // Shows only the message of the first entry in the response's error list.
    open fun updateFailureUI(response: CashoutAgentRmaResponse) {
        val textViewResponse = view!!.findViewById<TextView>(R.id.textViewResponse)
        textViewResponse.text = response.errorCodeDAOList!![0]!!.message
    }

    // The dialog text is the throwable's toString, so it includes the exception class name as well
    // as its message.
    open fun throwableError(error: Throwable) {
        showDialog(error.toString())
    }

    // The number field is limited to CoreSDK's mobileNumberMaxLength and uses a numeric keyboard.
    // The amount field also allows a decimal point, and the IME actions move from number to amount
    // and then finish.
    private fun setupUI() {
        view!!.codeEditText.filters = arrayOf<InputFilter>(

                InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        view!!.codeEditText.inputType = InputType.TYPE_CLASS_NUMBER
        view!!.withdrawAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        view!!.codeEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        view!!.withdrawAmount.imeOptions = EditorInfo.IME_ACTION_DONE
        view!!.codeEditText.setTag(R.id.codeEditText, "MSISDN1")
        // The amount and number are read at click time and stored before onCashWithdrawRmaClicked
        // runs, so they are already in place when the view model is triggered.
        view!!.withdrawcashbutton.setOnClickListener {
            cashoutAgentRmaViewModel.amount = view!!.withdrawAmount.text.toString()
            cashoutAgentRmaViewModel.mobileNumber = view!!.codeEditText.text.toString()
            // Fixed PIN sent with every withdrawal request
            cashoutAgentRmaViewModel.pin = "1357"
            cashoutAgentRmaViewModel.onCashWithdrawRmaClicked()
        }
    }
}
