/*
 * Lets the user approve or reject a pending transaction and shows each outcome as a short toast.
 * The view model comes from PendingtxnoperationsModule and is kept in a lateinit field when the
 * base class asks for it. onActivityCreated then attaches the two button listeners and subscribes
 * to six view model subjects. Clicks go to the view model, and whatever its success, failed and
 * error subjects emit comes back here as text on the main thread.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtxnoperations.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The UI controller for approving or rejecting a pending transaction.
 */
class PendingtxnoperationsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Set only inside getViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pendingtxnoperationsViewModel: PendingtxnoperationsViewModel

    /**
     * Gives the base class its view model type, while the apply block keeps the concrete reference
     * that the listeners and subscriptions need.
     */
    override fun getViewModel(): MobiquityBaseViewModel =
        PendingtxnoperationsModule.createPendingtxnoperationsViewModel().apply {
            pendingtxnoperationsViewModel = this
        }

    override fun getLayoutId(): Int = R.layout.pendingtxnoperations_fragment

    /**
     * Listeners go on before subscriptions, and both use the view model field, so getViewModel
     * must already have run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each subscription is kept in the base class's compositeDisposable, and observeOn moves
        // delivery to the main thread, where the Toast is shown.
        compositeDisposable.add(
            pendingtxnoperationsViewModel.approveSuccessSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    showResponseMessage(it.statusMessage)
                }
        )

        compositeDisposable.add(
            pendingtxnoperationsViewModel.approveFailedSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    // Failed results carry a statusMessage too, so the user sees the same kind of
                    // toast as on success.
                    showResponseMessage(it.statusMessage)
                }
        )

        compositeDisposable.add(
            pendingtxnoperationsViewModel.rejectSuccessSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    showResponseMessage(it.statusMessage)
                }
        )

        compositeDisposable.add(
            pendingtxnoperationsViewModel.rejectFailedSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    showResponseMessage(it.statusMessage)

                }
        )

        // Error subjects emit throwables rather than response models, so the text comes from the
        // exception.
        compositeDisposable.add(
            pendingtxnoperationsViewModel.approveErrorSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    // An error whose message is null is shown by its description instead.
                    showResponseMessage(it.message ?: it.toString())
                }
        )

        compositeDisposable.add(
            pendingtxnoperationsViewModel.rejectErrorSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    showResponseMessage(it.message ?: it.toString())
                }
        )

    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when a
     * result arrives.
     */
    private fun showResponseMessage(response: String) {
        Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        // view!! throws NullPointerException if the layout has not been created.
        view!!.findViewById<Button>(R.id.pendingTxnApprove).setOnClickListener {
            pendingtxnoperationsViewModel.onApproveTransactionClicked()
        }
        view!!.findViewById<Button>(R.id.pendingTxnReject).setOnClickListener {
            pendingtxnoperationsViewModel.onRejectTransactionClicked()
        }
    }


}
