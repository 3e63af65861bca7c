/*
 * Shows the security question screen, starts the fetch once the activity exists, and reports the
 * outcome as toasts. The base class obtains the view model through getViewModel, which gets it
 * from SecurityqnaModule. The fragment then subscribes to three result streams for success,
 * failure and thrown error. All three are bound before fetchSecurityQuestions is called, so the
 * subscriptions exist before any result can arrive.
 */
package com.evdelia.setnewpincore.securityqna

import android.os.Bundle
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SecurityqnaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Set only in getViewModel. That method must run before onActivityCreated, or reading this
     * field throws UninitializedPropertyAccessException.
     */
    private lateinit var securityqnaViewModel: SecurityqnaViewModelProtocol

    override fun getLayoutId(): Int {
        return R.layout.securityinitiate_fragment
    }

    /**
     * Each call builds a new view model and replaces the held one. The cast throws
     * ClassCastException if the module returns an implementation that is not a
     * MobiquityBaseViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        securityqnaViewModel = SecurityqnaModule.createSecurityQnaViewModel()
        return securityqnaViewModel as MobiquityBaseViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindSecurityQnaView()
        securityqnaViewModel.fetchSecurityQuestions()
    }

    private fun bindSecurityQnaView() {
        // observeOn moves each result to the main thread before a toast is shown. All three
        // subscriptions go into compositeDisposable, so disposing it ends them together.
        compositeDisposable.add(
                securityqnaViewModel.successSecurityQnaResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                        { securityqnaResponse ->
                            updateSuccessUI(securityqnaResponse)
                        })

        compositeDisposable.add(
                securityqnaViewModel.errorSecurityQnaResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                        { securityqnaResponse ->
                            updateFailureUI(securityqnaResponse)
                        })

        compositeDisposable.add(
                securityqnaViewModel.throwableSecurityQnaResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                        { ex ->
                            throwableError(ex)
                        })
    }

    fun updateSuccessUI(response: SecurityqnaSuccessUiModel) {
        Toast.makeText(context, "SuccessUI " + response.serviceRequestId, Toast.LENGTH_LONG).show()
    }

    fun updateFailureUI(response: SecurityqnaErrorUiModel) {
        Toast.makeText(context, "FailureUI " + response.statusMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * The text appends the throwable's toString, not only its message.
     */
    fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }
}
