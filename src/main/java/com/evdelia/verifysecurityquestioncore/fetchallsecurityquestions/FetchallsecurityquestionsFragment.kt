/*
 * Asks its view model to fetch all security questions and shows a toast for each success or error
 * emission. getViewModel builds the view model through FetchallsecurityquestionsModule and keeps
 * it in a lateinit field. bindView reads that field in onActivityCreated, so getViewModel must
 * have run first. All subscriptions go into compositeDisposable, which the base fragment supplies.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import android.os.Bundle
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionCommand
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class FetchallsecurityquestionsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

  private lateinit var fetchallsecurityquestionsViewModel: FetchallsecurityquestionsViewModel

  /**
   * Every call builds a new view model and overwrites the field, so repeated calls do not share a
   * view model.
   */
  override fun getViewModel(): MobiquityBaseViewModel {
    fetchallsecurityquestionsViewModel =
        FetchallsecurityquestionsModule.createFetchallsecurityquestionsViewModel()
    return fetchallsecurityquestionsViewModel
  }

  override fun getLayoutId(): Int {
    return R.layout.fetchallsecurityquestions_fragment
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    bindView()
  }

  private fun bindView() {
    // The fetch starts before the three streams below are subscribed.
    fetchallsecurityquestionsViewModel.fetchAllSecurityQuestions()
    // Results are observed on the main thread because the handler shows a Toast. subscribeOn only
    // moves the subscription work to the computation scheduler.
    compositeDisposable.add(
        fetchallsecurityquestionsViewModel.successAllSecurityQuestionsResponse
            .subscribeOn(
                Schedulers.computation()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                Consumer { response ->
                  handleFetchAllSecurityQuestionSuccess(response)
                })
    )

    // Error responses follow the same threading as successes and go to
    // handleFetchAllSecurityQuestionFailure.
    compositeDisposable.add(
        fetchallsecurityquestionsViewModel.errorAllSecurityQuestionsResponse
            .subscribeOn(
                Schedulers.computation()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                Consumer { response ->
                  handleFetchAllSecurityQuestionFailure(response)
                })
    )

    // Throwables are ignored here.
    compositeDisposable.add(
        fetchallsecurityquestionsViewModel.throwableAllSecurityQuestionsResponse
            .subscribeOn(
                Schedulers.computation()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                Consumer<Throwable> {
                })
    )
  }

  /**
   * The toast joins a fixed prefix with the command's getData() value. requireContext throws if
   * the fragment is not attached when the emission arrives.
   */
  fun handleFetchAllSecurityQuestionFailure(response: FetchallsecurityquestionsResponse) {
    val responseCommand: FetchallsecurityquestionCommand = response.getFetchallsecurityquestionCommand()
    Toast.makeText(requireContext(), "All Security Question Fetched " + responseCommand.getData(), Toast.LENGTH_SHORT).show()
  }

  /**
   * The toast uses the same prefix as the failure handler but shows the command's getMessage()
   * value.
   */
  fun handleFetchAllSecurityQuestionSuccess(response: FetchallsecurityquestionsResponse) {
    val responseCommand: FetchallsecurityquestionCommand = response.getFetchallsecurityquestionCommand()
    Toast.makeText(requireContext(), "All Security Question Fetched " + responseCommand.getMessage(), Toast.LENGTH_SHORT).show()
  }

}
