/*
 * Screen that starts the confirm-PIN call and shows its outcome. getViewModel gets a view model
 * from ConfirmnewpinModule. Once the activity is created, the fragment subscribes to the view
 * model's success, error and throwable streams and then asks it to set the new PIN. Each result
 * arrives on the main thread and is shown as a Toast by an open method that subclasses may
 * override.
 */
package com.evdelia.setnewpincore.confirmnewpin

import android.os.Bundle
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class ConfirmnewpinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private  lateinit var confirmPinViewModel: ConfirmnewpinViewModelProtocol

    /**
     * Each call builds a new view model and replaces confirmPinViewModel. The cast throws
     * ClassCastException if the implementation is not a MobiquityBaseViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        confirmPinViewModel = ConfirmnewpinModule.createConfirmPinViewModel()
        return confirmPinViewModel as MobiquityBaseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.confirmnewpin_fragment
    }

    /**
     * This reads confirmPinViewModel, so getViewModel must already have run, or the lateinit
     * access throws. Binding comes before the request so that the subscriptions exist when a
     * result is emitted.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindConfirmPinView()
        confirmPinViewModel.setNewPin("1234", "1234")
    }

    private  fun bindConfirmPinView() {
        // Observing on the main thread lets the handlers touch the UI. Adding each subscription to
        // compositeDisposable lets all three be disposed together.
        compositeDisposable.add(confirmPinViewModel.successConfirmPinResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response -> updateSuccessUI(response) })
        )

        compositeDisposable.add(
            confirmPinViewModel.errorConfirmPinResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response -> updateFailureUI(response) })
        )


        compositeDisposable.add(
            confirmPinViewModel.throwableConfirmPinResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { error -> throwableError(error) })
        )
    }

    open fun updateSuccessUI(response : ConfirmpinSuccessUiModel)
    {
        Toast.makeText(context, "SuccessUI "+ response.serviceRequestId,
            Toast.LENGTH_LONG).show()
    }

    open fun updateFailureUI(response : ConfirmpinErrorUiModel)
    {
        Toast.makeText(context, "FailureUI "+ response.statusMessage,
            Toast.LENGTH_LONG).show()
    }

    open fun throwableError(error : Throwable)
    {
        Toast.makeText(context, "Error "+ error,
            Toast.LENGTH_LONG).show()
    }

}
