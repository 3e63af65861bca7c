/*
 * Shows the result of setting security questions. The fragment builds its own view model at
 * construction. Once the activity is created, it sends a request with one default
 * SetquestionRequestDetails and then subscribes to the view model's success, failure and error
 * streams. Success and failure replies appear in the messageSetQuestion TextView and in a toast,
 * while errors are dropped.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SetquestionanswerFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    private val setquestionanswerViewModel:SetquestionanswerViewModel
    init {
        // Created in init, so each fragment instance gets its own view model, and getViewModel
        // returns that same object.
        this.setquestionanswerViewModel = SetquestionanswerModule.createSetquestionanswerViewModel()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return setquestionanswerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.setquestionanswer_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated comes after onCreateView, so the view the handlers look up with view!!
        // has already been created.
        bindView()
    }

    private fun bindView(){
        // The request is started before the three subscriptions below are added. Results reach
        // this fragment only through those subscriptions.
        setquestionanswerViewModel.setQuestionAnswer(arrayListOf(SetquestionRequestDetails()))
        compositeDisposable.add(
                setquestionanswerViewModel.successSetQuestionsResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { setquestionanswerResponse ->
                            handleQuestionSuccess(setquestionanswerResponse)
                        })


                compositeDisposable.add(
                        setquestionanswerViewModel.errorSetQuestionsResponse
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { setquestionAnswerResponse ->

                                  handleQuestionFailure(setquestionAnswerResponse)

                                })


                compositeDisposable.add(
                        setquestionanswerViewModel.throwableSetQuestionsResponse
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { throwable ->
                                // errors are ignored here
                            }


                )
            }

    @SuppressLint("SetTextI18n")
    fun handleQuestionFailure(setquestionanswerResponse: SetquestionanswerResponse) {
        // The safe call means a null command puts null in the TextView and the text "null" after
        // the toast prefix.
        view!!.findViewById<TextView>(R.id.messageSetQuestion).text  = setquestionanswerResponse.setquestionResponseCommond?.message
        // Duration 0 is Toast.LENGTH_SHORT. The failure toast uses the same "Security Question
        // Set" prefix as the success toast.
        Toast.makeText(requireContext(), "Security Question Set "+setquestionanswerResponse.setquestionResponseCommond?.message, 0).show()
    }

    @SuppressLint("SetTextI18n")
    fun handleQuestionSuccess(setquestionanswerResponse: SetquestionanswerResponse) {
        // Unlike the failure path, the command is read without a safe call, so it must be non-null
        // here.
        Toast.makeText(requireContext(), "Security Question Set "+setquestionanswerResponse.setquestionResponseCommond.message, 0).show()
        view!!.findViewById<TextView>(R.id.messageSetQuestion).text  = setquestionanswerResponse.setquestionResponseCommond.message
    }

}
