/*
 * Screen that starts the security-initiate call and shows its result. getViewModel creates the
 * view model and stores it in a field. onActivityCreated uses that field to subscribe to the
 * success, error and throwable streams, and only then starts the call. Each result reaches an open
 * method on the main thread; by default that method shows a toast, and subclasses can override it.
 */
package com.evdelia.setnewpincore.securityinitiate

import android.os.Bundle
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal open class SecurityinitiateFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel; reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var securityInitiateViewModel: SecurityinitiateViewModelProtocol

    override fun getLayoutId(): Int {
        return R.layout.securityinitiate_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        // Every call builds a new view model and replaces the stored one, and the cast below
        // throws ClassCastException unless the returned object also extends
        // MobiquityBaseViewModel.
        securityInitiateViewModel = SecurityinitiateModule.createSecurityInitiateViewModel()
        return securityInitiateViewModel as MobiquityBaseViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding comes first so the result streams already have subscribers when the call is
        // started.
        bindSecurityInitiateView()
        securityInitiateViewModel.securityInitiate()
    }

    private fun bindSecurityInitiateView() {
        // Results are moved to the main thread because the handlers create Toasts; each
        // subscription goes into compositeDisposable.
        compositeDisposable.add(securityInitiateViewModel.successSecurityinitiateResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SecurityinitiateSuccessUiModel> {
                    override fun accept(t: SecurityinitiateSuccessUiModel) {
                        updateSuccessUI(t)

                    }
                }))
        compositeDisposable.add(securityInitiateViewModel.errorSecurityinitiateResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SecurityinitiateErrorUiModel> {
                    override fun accept(t: SecurityinitiateErrorUiModel) {
                        updateFailureUI(t)
                    }
                }))
        compositeDisposable.add(securityInitiateViewModel.throwableSecurityinitiateResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        throwableError(t)
                    }
                }))
    }

    /**
     * Open hooks: subclasses override these three methods to replace the default toasts with real
     * screen handling.
     */
    open fun updateSuccessUI(response: SecurityinitiateSuccessUiModel) {
        Toast.makeText(
                context,
                "SuccessUI " + response.serviceRequestId,
                Toast.LENGTH_LONG
        ).show()
    }

    open fun updateFailureUI(response: SecurityinitiateErrorUiModel) {
        Toast.makeText(
                context,
                "FailureUI " + response.statusMessage,
                Toast.LENGTH_LONG
        ).show()
    }

    open fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error " + error, Toast.LENGTH_LONG).show()
    }
}
