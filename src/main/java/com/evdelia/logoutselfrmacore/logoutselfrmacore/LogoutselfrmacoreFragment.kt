/*
 * Shows the logout button and the result messages. The view model comes from
 * LogoutselfrmacoreModule when the fragment is constructed. setupUI wires the button to
 * onLogoutClicked, and bindView subscribes to the view model's subjects and moves each one to the
 * main thread before views are touched. Success and failure text go to separate TextViews. The
 * throwable and mobile number subjects are subscribed with no visible action. The update methods
 * are open so subclasses can change how results are shown.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.evdelia.logoutselfrmacore.R
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfUIModel
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreErrormodel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class LogoutselfrmacoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created with the fragment, before any view exists, so it must not touch views.
     */
    private val logoutselfrmacoreViewModel: LogoutselfrmacoreViewModel = LogoutselfrmacoreModule.createLogoutselfrmacoreViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return logoutselfrmacoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.logoutselfrmacore_fragment
    }

    /**
     * Both steps use view!!, which would throw before the view exists. They run here, after it has
     * been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }


    private fun bindView() {
        // On a subject, subscribeOn does not change the thread values arrive on. observeOn is what
        // moves updates to the main thread.
        compositeDisposable.add(logoutselfrmacoreViewModel.successlogoutResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> updateSuccessUI(t) })

        compositeDisposable.add(logoutselfrmacoreViewModel.errorlogoutResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorModel -> updateFailureUI(errorModel) })

        // Subscribed with no consumer, so thrown errors are not shown in this fragment.
        compositeDisposable.add(logoutselfrmacoreViewModel.throwablelogoutResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe())

        compositeDisposable.add(logoutselfrmacoreViewModel.mobilenumberValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t: Boolean? -> })
    }

    private fun setupUI()
    {
        // Every click calls onLogoutClicked again. The button is not disabled while a call is
        // running.
        view!!.findViewById<Button>(R.id.logoutselfrmaButton).setOnClickListener {
            logoutselfrmacoreViewModel.onLogoutClicked()
        }
    }
    open fun updateSuccessUI(response:LogoutselfUIModel)
    {
        // Shows the success model's message. The view must still be attached when this runs.
        view!!.findViewById<TextView>(R.id.logoutselfrmaSuccessMessage).text = response.message

    }

    open fun updateFailureUI(response:LogoutselfrmacoreErrormodel){
        view!!.findViewById<TextView>(R.id.logoutselfrmaErrorMessage).text = response.message

    }

}
