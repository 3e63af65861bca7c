/*
 * Screen that collects an answer and asks the view model to save it. The view model is created
 * from AddsecurityquestionsModule as soon as the fragment is built. Once the activity exists, the
 * fragment wires the button and subscribes to the view model's success, error and throwable
 * streams. Each outcome is shown as a toast through open handlers that subclasses may override.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsDetails
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AddsecurityquestionsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /** View model instance for adding security questions */
    var addsecurityquestionsViewModel: AddsecurityquestionsViewModel = AddsecurityquestionsModule.createAddsecurityquestionsViewModel()
    
    override fun getViewModel(): MobiquityBaseViewModel {
        return addsecurityquestionsViewModel
    }
    
     override fun getLayoutId(): Int {
        return R.layout.addsecurityquestions_fragment
    }
    
     override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both steps use requireView, so they run here after the view exists; the button must be
        // wired and the streams subscribed before any result can arrive.
        setUpUi()
        bindView()
    }
    
    /**
     * Used for UI initialization
     */
    private fun setUpUi() {
        requireView().findViewById<Button>(R.id.setAnsButton).setOnClickListener {
            addsecurityquestionsViewModel.setSecurityQuestions(getSecurityAnsList(),"")
        }
    }

    private fun getSecurityAnsList(): ArrayList<AddsecurityquestionsDetails> {
        val details = AddsecurityquestionsDetails()
        details.questionId = "123"
        val answerEditText = requireView().findViewById<EditText>(R.id.answerEditText)
        // The answer is taken as typed, with no trimming, and may be empty.
        details.answer = answerEditText.text.toString()
        return arrayListOf(details)
    }

    /**
     * used for binding with viewModel
     */
    private fun bindView() {

        // Subscriptions go into compositeDisposable. observeOn moves each emission to the main
        // thread because the handlers show toasts.
        compositeDisposable.add(
                addsecurityquestionsViewModel.successAddSecurityQuestionsResponse.subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe{ response -> updateSuccessUI(response) })
        compositeDisposable.add(
                addsecurityquestionsViewModel.errorAddSecurityQuestionsResponse.subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe{ response -> updateFailureUI(response) })

        compositeDisposable.add(
                addsecurityquestionsViewModel.throwableAddSecurityQuestionsResponse.subscribeOn(Schedulers.computation()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe { error -> throwableError(error) })
    }

     open fun updateSuccessUI(response: AddsecurityquestionsResponse) {
        // Shows the response's status text.
        Toast.makeText(context, response.status, Toast.LENGTH_LONG).show()
    }

     open fun updateFailureUI(response: AddsecurityquestionsResponse) {
        // Only the first error's message is shown; an empty error list makes get(0) throw
        // IndexOutOfBoundsException.
        Toast.makeText(context, response.getErrorCodeDAOList()
            .get(0).message, Toast.LENGTH_LONG).show()
    }

     open fun throwableError(error: Throwable) {
        // The throwable is appended to "Error" via its toString.
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }
}
