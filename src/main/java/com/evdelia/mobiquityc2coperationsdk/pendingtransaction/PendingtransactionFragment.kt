/*
 * Shows approve and reject buttons for a pending transaction and reports each outcome as a short
 * toast. Button clicks go straight to the view model, which runs the request. The fragment listens
 * to the view model's four result subjects and its error stream, so approve and reject results
 * both end in the same two toast handlers. The view model is built through
 * PendingtransactionModule as soon as this fragment object is constructed, so the module's SDK
 * must already be set by then.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.mobiquityc2coperationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class PendingtransactionFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created once per fragment instance; getViewModel hands this same instance to the base class.
     */
    private var pendingtransactionViewModel =
        PendingtransactionModule.createPendingtransactionViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
            return pendingtransactionViewModel
        }

    override fun getLayoutId(): Int {
            return R.layout.pendingtransaction_actions_fragment
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI runs here because the view already exists at this point; it reads view!! and
        // would throw if the view were still null.
        setupUI()
        bindView()
    }

    /**
     * Every subscription goes into the base class's compositeDisposable. observeOn moves each
     * emission to the main thread, which the toasts need, whatever thread called onNext on the
     * subject.
     */
    private fun bindView() {
        compositeDisposable.add(
            pendingtransactionViewModel.getApproveSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { handleSuccess(it) }
        )
        compositeDisposable.add(
            pendingtransactionViewModel.getApproveFailedSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    handleFailed(it)
                }
        )
        compositeDisposable.add(
            pendingtransactionViewModel.getRejectSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { handleSuccess(it) }
        )
        compositeDisposable.add(
            pendingtransactionViewModel.getRejectFailedSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { handleFailed(it) }
        )
        compositeDisposable.add(
            pendingtransactionViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { showMobiquityError(it) }
        )
    }

    /**
     * Shows only the message of the first entry in errorCodeDAOList, so the error model is
     * expected to carry at least one entry.
     */
    fun handleFailed(response: MobiquityApproveRejectErrorModel) {
        var error = response
        Toast.makeText(
            requireContext(),
            error.errorCodeDAOList[0].message,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun handleSuccess(response: MobiquityBaseApproveRejectpaymentResponse) {
        Toast.makeText(
            requireContext(),
            response.message, Toast.LENGTH_SHORT
        ).show()
    }

    private fun setupUI() {

        (view!!.findViewById(R.id.pendingtransactionApprove) as Button)
            .setOnClickListener {
                this@PendingtransactionFragment
                    .pendingtransactionViewModel.onApproveTransactionClicked()
            }
        (view!!.findViewById(R.id.pendingtransactionReject) as Button)
            .setOnClickListener {
                this@PendingtransactionFragment
                    .pendingtransactionViewModel.onRejectTransactionClicked()
            }
    }
}
