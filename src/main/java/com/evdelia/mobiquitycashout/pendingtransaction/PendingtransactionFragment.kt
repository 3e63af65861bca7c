/*
 * Two-button screen that asks its view model to approve or reject a pending transaction and shows
 * the outcome as a toast. onActivityCreated wires the click listeners first and then subscribes to
 * the view model's subjects, with each emission delivered on the main thread. Approve and reject
 * share the same success and failure handlers, so the toast does not say which action produced it.
 * All subscriptions are added to the compositeDisposable inherited from the base fragment.
 */
package com.evdelia.mobiquitycashout.pendingtransaction

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.mobiquitycashout.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class PendingtransactionFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.pendingtransaction_actions_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return pendingtransactionViewModel
    }

    /**
     * Built when the fragment is constructed, so PendingtransactionModule.cashoutrmaSDK must be
     * set before this fragment is created, or reading the lateinit property throws.
     */
    private var pendingtransactionViewModel: PendingtransactionViewModel = PendingtransactionModule.createPendingtransactionViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the view exists by onActivityCreated, and setupUI dereferences it with
        // !!.
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn moves each emission to the main thread, which the Toast calls in the handlers
        // need.
        compositeDisposable.add(pendingtransactionViewModel.approveSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> handleSuccess(response) })

        compositeDisposable.add(pendingtransactionViewModel.approveFailedSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> handleFailed(response) })

        compositeDisposable.add(pendingtransactionViewModel.rejectSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> handleSuccess(response) })

        compositeDisposable.add(pendingtransactionViewModel.rejectFailedSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> handleFailed(response) })

        // Routed to showMobiquityError, inherited from the base fragment.
        compositeDisposable.add(pendingtransactionViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> showMobiquityError(response) })
    }

    /**
     * Shows the server message for either a successful approve or a successful reject.
     */
    fun handleSuccess(response: MobiquityBaseApproveRejectpaymentResponse) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows only the first entry of errorCodeDAOList, for both approve and reject failures.
     */
    fun handleFailed(response: MobiquityApproveRejectErrorModel) {
        Toast.makeText(requireContext(), response.errorCodeDAOList[0].message, Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        // Each click only forwards to the view model; the result comes back through the subjects
        // bound in bindView.
        view!!.findViewById<Button>(R.id.pendingtransactionApprove)
                .setOnClickListener {
                    pendingtransactionViewModel.onApproveTransactionClicked()
                }

        view!!.findViewById<Button>(R.id.pendingtransactionReject)
                .setOnClickListener {
                    pendingtransactionViewModel.onRejectTransactionClicked()
                }
    }
}
