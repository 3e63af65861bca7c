/*
 * Shows registration data fetched through its view model. A button tap asks the view model to
 * fetch, and the fragment listens on three streams the view model exposes for success, error and
 * throwable outcomes. Each subscription goes into the base class's composite disposable and
 * delivers on the main thread. Success writes the auth profile into the text view, and error
 * writes the first error message into the same text view.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * `RegistrationdataFragment`
 *
 *
 * Fragment class for Registrationdata
 *
 *
 */
public open class RegistrationdataFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built when this fragment is constructed, so RegistrationdataModule.selfRegistrationSDK must
     * already be set by then.
     */
    private var registrationdataViewModel: RegistrationdataViewModel =
        RegistrationdataModule.createRegistrationdataViewModel()


    override fun getViewModel(): MobiquityBaseViewModel {
        return registrationdataViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.registrationdata_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the view exists by this point, and setupUI dereferences view with !!.
        setupUI()
        bindView()

    }


    private fun bindView() {
        this.compositeDisposable.add(registrationdataViewModel.successRegistrationDataResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: RegistrationdataResponse ->
                updateSuccessUI(response)
            }))
        this.compositeDisposable.add(registrationdataViewModel.errorRegistrationDataResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                updateFailureUI(response)
            }))
        // Throwables are consumed by an empty handler, so a failed request leaves the screen
        // unchanged.
        this.compositeDisposable.add(registrationdataViewModel.throwableRegistrationData
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { throwable: Throwable? -> })
    }

    /**
     * This method will be used to set the events on the UI views
     */
    private fun setupUI() {
        view!!.findViewById<Button>(R.id.registrationDataButton).setOnClickListener {
            registrationdataViewModel.getRegistrationData()
        }

    }

    open fun updateSuccessUI(response: RegistrationdataResponse) {
        var registrationdataTextView = view!!.findViewById<TextView>(R.id.RegistrationTextView)
        registrationdataTextView.text = response.profileData.authprofile
    }

    open fun updateFailureUI(resFailed: RegistrationdataResponse) {
        var errorTextView= view!!.findViewById<TextView>(R.id.RegistrationTextView)
        // Shows only the first entry of errorCodeDAOList; an empty list makes this index access
        // throw.
        errorTextView.text = resFailed.errorCodeDAOList[0].message
    }

}
