/*
 * Shows the result of fetching all security questions as Toast messages. The view model is created
 * together with the fragment. Once the activity is created, bindView starts the fetch and
 * subscribes to the view model's success, error and throwable streams. Each stream is delivered on
 * the main thread, where the three update methods build the Toasts. The subscriptions are held in
 * compositeDisposable.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import android.os.Bundle
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.securityquestionconsumerrma.R
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerQuestions
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

 open class SecurityquestionconsumerFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    var securityquestionconsumerViewModel: SecurityquestionconsumerViewModel =SecurityquestionconsumerModule.createSecurityquestionconsumerViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return securityquestionconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.securityquestionconsumer_fragment
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {

        securityquestionconsumerViewModel.fetchQuestionConsumer()

        // observeOn moves delivery to the main thread, which the Toast calls below need.
        compositeDisposable.add(securityquestionconsumerViewModel.successFetchQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { securityQuestionsResponse -> updateSuccessUI(securityQuestionsResponse) })

        compositeDisposable.add(securityquestionconsumerViewModel.errorFetchQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { securityQuestionsResponse -> updateFailureUI(securityQuestionsResponse) })

        compositeDisposable.add(securityquestionconsumerViewModel.throwableFetchQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { throwable -> throwableError(throwable) })
    }

    /**
     * Shows only the first language entry of the first question. An empty questions list or
     * languages list throws IndexOutOfBoundsException.
     */
    open fun updateSuccessUI(response: SecurityquestionconsumerResponse) {

        val securityquestionconsumerDetails = response.questions[0]
        val securityquestionconsumerQuestion : SecurityquestionconsumerQuestions =securityquestionconsumerDetails.languages[0]

        Toast.makeText(context, securityquestionconsumerQuestion.question, Toast.LENGTH_LONG).show()
    }

    open fun updateFailureUI(response: SecurityquestionconsumerResponse) {
        // Only the first error code's message is shown. The list must hold at least one entry, or
        // indexing throws.
        val mobiquityErrorCodeDAO : MobiquityErrorCodeDAO = response.errorCodeDAOList[0]
        Toast.makeText(context, mobiquityErrorCodeDAO.message, Toast.LENGTH_LONG).show()
    }

    open fun throwableError(error: Throwable) {
        // The text is "Error" followed directly by the throwable's toString, for example
        // "Errorjava.io.IOException: timeout".
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }
}
