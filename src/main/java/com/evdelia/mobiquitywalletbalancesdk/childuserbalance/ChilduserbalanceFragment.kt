/*
 * Child user balance screen: a button sends the user id typed into the text field to the view
 * model, and the view model's three result subjects are shown as toasts. The view model is taken
 * from ChilduserbalanceModule when the fragment is constructed. onActivityCreated then wires the
 * click listener first and the subscriptions second.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.mobiquitywalletbalancesdk.R
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceErrorModel
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChilduserbalanceFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * This runs at construction, so ChilduserbalanceModule.walletBalanceSDK must already be set,
     * which creating WalletbalancermaSDK does; otherwise the lateinit access throws.
     */
    private var childuserbalanceProtocol: ChilduserbalanceProtocol =
        ChilduserbalanceModule.createChilduserbalanceViewModel();

    override fun getLayoutId(): Int = R.layout.childuserbalance_fragment

    /**
     * The cast succeeds only if the object the module creates also extends MobiquityBaseViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
            return childuserbalanceProtocol as MobiquityBaseViewModel
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUi()
        bindView()
    }

    private fun setupUi() {
        requireView().findViewById<Button>(R.id.childuser_balance_button).setOnClickListener {
            childuserbalanceProtocol.getChilduserbalance(requireView().findViewById<EditText>(R.id.childuser_balance_userid).text.toString())
        }

    }

    /**
     * The subjects are PublishSubjects, which drop events sent before anyone subscribes, so these
     * subscriptions must exist before a request can finish. Results are moved to the main thread
     * because toasts touch the UI. Each disposable goes into compositeDisposable so they can be
     * released together.
     */
    private fun bindView() {
        compositeDisposable!!.add(
            childuserbalanceProtocol!!.successChilduserbalanceResponse!!.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response: ChilduserbalanceUIModel ->
                    updateViewOnAPISuccess(
                        response
                    )
                }
        )
        compositeDisposable!!.add(
            childuserbalanceProtocol!!.errorChilduserbalanceResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: ChilduserbalanceErrorModel ->
                    updateViewOnAPIFailure(
                        response
                    )
                }
        )
        compositeDisposable!!.add(
            childuserbalanceProtocol!!.throwableChilduserbalanceResponse!!.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribe { throwable: Throwable ->
                    updateViewOnAPIError(
                        throwable
                    )
                }
        )
    }

    /**
     * Shows a fixed text; the throwable's details are not displayed.
     */
    private fun updateViewOnAPIError(response: Throwable) {
        Toast.makeText(requireContext(), "throwable", Toast.LENGTH_SHORT).show()
    }

    private fun updateViewOnAPIFailure(response: ChilduserbalanceErrorModel) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the first entry's balance is shown; an empty list produces no toast.
     */
    private fun updateViewOnAPISuccess(response: ChilduserbalanceUIModel) {
        if (response.childUserBalanceDetails.size > 0) {
            Toast.makeText(
                requireContext(),
                response.childUserBalanceDetails[0].balance,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
