package com.evdelia.paymerchantrmacorre.pendingtransaction

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.paymerchantrmacorre.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class PendingtransactionFragment : MobiquityBaseFragment<MobiquityBaseViewModel> {

    /**
     * Instantiates a new PendingtransactionFragment Fragment object.
     *
     */
    constructor() : super()

    /**
     * Provides a new instance of PendingtransactionViewModel class by accessing the factory method from PendingtransactionModule.
     *
     */
    private var pendingtransactionViewModel = PendingtransactionModule.createPendingtransactionViewModel()


    /**
     * Returns the view model created when this fragment was constructed, so each fragment instance
     * has its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return pendingtransactionViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.pendingtransaction_actions_fragment
    }

    /**
     * Runs after the view exists, so requireView in setupUI succeeds. Buttons are wired before the
     * result streams are subscribed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()

    }


    /**
     * Every subscription goes into compositeDisposable so the base fragment can dispose them
     * together. Results are delivered on the main thread because the handlers show Toasts. Approve
     * and reject share the same success and failure handlers, so the user sees the same feedback
     * for both.
     */
    private fun bindView() {

        //Observe the approve success subject to catch the event of a success approve response
        compositeDisposable.add(pendingtransactionViewModel.approveSuccessSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMoneyWithoutRegistrationResponse -> handleSuccess(sendMoneyWithoutRegistrationResponse) }
        )

        //Observe the approve fail subject to catch the event of a failed approve response
        compositeDisposable.add(pendingtransactionViewModel.approveFailedSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMoneyWithoutRegistrationErrorModel -> handleFailed(sendMoneyWithoutRegistrationErrorModel) }
        )

        //Observe the reject success subject to catch the event of a success reject response
        compositeDisposable.add(pendingtransactionViewModel.rejectSuccessSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMoneyWithoutRegistrationResponse -> handleSuccess(sendMoneyWithoutRegistrationResponse) }
        )

        //Observe the reject fail subject to catch the event of a failed reject response
        compositeDisposable.add(pendingtransactionViewModel.rejectFailedSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMoneyWithoutRegistrationErrorModel -> handleFailed(sendMoneyWithoutRegistrationErrorModel) }
        )

        //Observe the show mobiquity Error subject to catch the event of a Mobiquity Error
        compositeDisposable.add(pendingtransactionViewModel.showMobiquityError.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mobiquityBaseErrorModel -> showMobiquityError(mobiquityBaseErrorModel) }
        )
    }


    fun handleFailed(response: MobiquityApproveRejectErrorModel) {

        // Shows only the first error's message. An empty errors list shows nothing.
        val message = response.errorCodeDAOList.firstOrNull()?.message ?: return
        Toast.makeText(requireContext(), message,
            Toast.LENGTH_SHORT).show()
    }

    fun handleSuccess(
        response: MobiquityBaseApproveRejectpaymentResponse
    ) {

        // The server message is shown as is, for both approve and reject success.
        Toast.makeText(requireContext(), response.message,
            Toast.LENGTH_SHORT).show()

    }

    /**
     * Both button ids must exist in pendingtransaction_actions_fragment. A missing id returns null,
     * and setting its listener then throws.
     */
    private fun setupUI() {

        val reject = requireView().findViewById<Button>(R.id.pendingtransactionReject)
        val approve = requireView().findViewById<Button>(R.id.pendingtransactionApprove)

        reject.setOnClickListener {
            pendingtransactionViewModel.onRejectTransactionClicked()
        }

        approve.setOnClickListener {
            pendingtransactionViewModel.onApproveTransactionClicked()
        }

    }

}
