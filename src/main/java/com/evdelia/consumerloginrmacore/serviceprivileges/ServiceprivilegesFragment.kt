/*
 * Shows the service-privileges screen and reports the request outcome as short toasts. When it is
 * constructed, it gets its view model from ServiceprivilegesModule. Once the activity exists, it
 * starts the fetch and subscribes to three streams from the view model: success, failure and
 * error. Each stream is moved to the main thread before it touches the UI, and the subscriptions
 * are kept in the base class's compositeDisposable.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import android.os.Bundle
import android.widget.Toast
import com.evdelia.consumerloginrmacore.R
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class ServiceprivilegesFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private val serviceprivilegesViewModel : ServiceprivilegesViewModel

    /**
     * This runs when the fragment is constructed, so ServiceprivilegesModule.loginrmaSDK must
     * already be set or the lateinit read throws.
     */
    init {
        serviceprivilegesViewModel = ServiceprivilegesModule.createServiceprivilegesViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.serviceprivileges_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return serviceprivilegesViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        serviceprivilegesViewModel.fetchServicePrivileges()
        // observeOn moves delivery to the main thread, where the toast must be shown; subscribeOn
        // only sets the thread used when subscribing.
        compositeDisposable.add(
            serviceprivilegesViewModel.successServiceprivilegesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<List<MobiquityServiceCodeDao>> { successServiceprivilegesResponse ->
                        updateViewOnAPISuccess(
                            successServiceprivilegesResponse
                        )
                    })
        )
        compositeDisposable.add(
            serviceprivilegesViewModel.errorServiceprivilegesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<LoginrmaErrorUIModel> { error ->
                    updateViewOnAPIFailure(
                        error
                    )
                })
        )
        compositeDisposable.add(
            serviceprivilegesViewModel.throwableServiceprivilegesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> { throwable ->
                    updateViewOnAPIError(
                        throwable
                    )
                })
        )
    }

    private fun updateViewOnAPIError(response: Throwable) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the failure's statusMessage is shown; statusCode is not displayed.
     */
    private fun updateViewOnAPIFailure(response: LoginrmaErrorUIModel) {
        Toast.makeText(requireContext(), response.statusMessage, Toast.LENGTH_SHORT).show()
    }

    private fun updateViewOnAPISuccess(response: List<MobiquityServiceCodeDao>) {
        // An empty list shows nothing; otherwise only the first entry's name is shown, so a list
        // [A, B] toasts A's name.
        if (response.isEmpty()) return
        Toast.makeText(requireContext(), response[0].name, Toast.LENGTH_SHORT).show()
    }
}
