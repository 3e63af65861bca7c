/*
 * Shows the outcome of the fetch-security-question call as a short Toast. When the activity is
 * created it asks its view model to start the fetch. It then subscribes to the view model's
 * success, failure and throwable subjects and delivers each emission on the main thread to the
 * matching handler. The view model reference is set as a side effect of getViewModel, which builds
 * it through FetchsecurityquestionModule.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import android.os.Bundle
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FetchsecurityquestionFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var fetchsecurityquestionViewModel: FetchsecurityquestionViewModel
    /**
     * Each call builds a new view model and overwrites the field; onActivityCreated and bindView
     * read that field, so getViewModel must have run first or the lateinit access throws.
     */
    override fun getViewModel(): MobiquityBaseViewModel =  FetchsecurityquestionModule.createfetchsecurityquestionViewModel().also { fetchsecurityquestionViewModel = it }

    override fun getLayoutId(): Int {
        return R.layout.fetchsecurityquestion_fragment
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fetch starts before bindView subscribes, so whether an emission arriving in between
        // is seen depends on the kind of subject the view model uses.
        fetchsecurityquestionViewModel.fetchSecurityQuestion()
        bindView()
    }

    /**
     * Subscriptions go into the base class's compositeDisposable so they can be disposed together,
     * and observeOn(mainThread) is needed because the handlers create Toasts.
     */
    fun bindView() {
        //to get the fetch SecurityQuestion response
        compositeDisposable.add(
            fetchsecurityquestionViewModel.fetchSecurityQuestionSuccessSubject
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchsecurityquestionResponse: FetchsecurityquestionResponse ->
                    handleFetchSecurityQuestionSuccess(
                        fetchsecurityquestionResponse
                    )
                }
        )

        //to get the failure response for fetch security question
        compositeDisposable.add(
            fetchsecurityquestionViewModel.fetchSecurityQuestionFailureSubject
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchsecurityquestionResponse: FetchsecurityquestionResponse ->
                    handleFetchSecurityQuestionFailure(
                        fetchsecurityquestionResponse
                    )
                }
        )

        //to get the throwable response for fetch security question
        compositeDisposable.add(fetchsecurityquestionViewModel.fetchSecurityQuestionThrowableSubject
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { })

    }

    fun handleFetchSecurityQuestionFailure(fetchsecurityquestionResponse: FetchsecurityquestionResponse) {
        // requireContext() throws if the fragment is not attached; a response with no command
        // shows no message.
        Toast.makeText(
            requireContext(),
            "Security Question Fetched " + fetchsecurityquestionResponse.getFetchsecurityquestionCommand()?.message,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun handleFetchSecurityQuestionSuccess(fetchsecurityquestionResponse: FetchsecurityquestionResponse) {
        // Unlike the failure handler, this one requires the response to carry a command, because a
        // null command throws at the !! operator.
        Toast.makeText(
            requireContext(),
            "Security Question Fetched " + fetchsecurityquestionResponse.getFetchsecurityquestionCommand()!!.message,
            Toast.LENGTH_SHORT
        ).show()
    }

}
