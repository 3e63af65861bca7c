/*
 * Base for PayPlus fragments that turns errors from the view model into a PayPlusErrorFragment
 * dialog. Each time the view is created, the fragment subscribes to showPayplusError. Each model
 * is sent to the dismiss or retry variant by its actionType, and by default both variants open the
 * same dialog. Plain text messages reach the same path through the showDialog override.
 */
package com.evdelia.payplusplatform.payplusbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.payplusplatform.R
import com.evdelia.payplusplatform.payplusbase.model.PayPlusErrorModel
import com.evdelia.payplusplatform.utils.PayPlusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class PayplusBaseFragment<V : PayPlusBaseViewModel> : BaseFragment<PayPlusBaseViewModel>() {
    abstract override fun getLayoutId(): Int

    abstract override fun getViewModel(): PayPlusBaseViewModel

    open fun showViewWithDismiss(payPlusErrorModel: PayPlusErrorModel) {
            setupErrorViewUI(payPlusErrorModel)
    }

    open fun showViewWithRetry(payPlusErrorModel: PayPlusErrorModel) {
           setupErrorViewUI(payPlusErrorModel)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This subscribes on every view creation and returns the rootView that BaseFragment holds.
        bindView()
        return rootView
    }


    private fun bindView() {
        compositeDisposable.add(viewModel.showPayplusError.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                      showPayPlusError(it)
                }, {
                    // An error on the subject itself goes to showDialog, which the override below
                    // sends back through showPayPlusError as a network error.
                    showDialog(resources.getString(R.string.common_network_error_text))
                }))
    }


    open fun showPayPlusError(payPlusErrorModel: PayPlusErrorModel) {

               // The enum name is compared with the actionType string, so any other value, null
               // included, takes the retry branch.
               if (PayPlusErrorModel.ActionType.DISMISS.name == payPlusErrorModel.actionType) {
                   showViewWithDismiss(payPlusErrorModel)
               } else {
                   showViewWithRetry(payPlusErrorModel)
               }

    }





     open fun setupErrorViewUI(payPlusErrorModel: PayPlusErrorModel) {
         val payPlusErrorFragment = PayPlusErrorFragment(payPlusErrorModel)
        val ft=  childFragmentManager.beginTransaction()
         // The dialog is added under the tag "PayPlusErrorFragment" to the child fragment manager,
         // and show commits the transaction.
         payPlusErrorFragment.show(ft, "PayPlusErrorFragment")

    }

    /**
     * Routes messages raised through the base class into the PayPlus error dialog by first
     * wrapping them in an error model.
     */
    override fun showDialog(msg: String) {
        showPayPlusError(PayPlusUtils.getPayPlusErrorViewModel(msg))

    }


}
