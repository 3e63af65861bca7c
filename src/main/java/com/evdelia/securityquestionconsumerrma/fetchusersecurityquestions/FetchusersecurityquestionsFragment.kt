/*
 * Drives the fetch screen: it gets its view model from the module, starts the fetch for the
 * signed-in user's mobile number once the activity exists, and subscribes to the view model's
 * success, failure and error streams. Each stream is observed on the main thread and shown as a
 * long toast. The subscriptions go into the base fragment's composite disposable.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import android.os.Bundle
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.securityquestionconsumerrma.R
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FetchusersecurityquestionsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created while the fragment is constructed, so
     * FetchusersecurityquestionsModule.securityquestionconsumerSDK must already be assigned, or
     * the lateinit access throws.
     */
    var fetchusersecurityquestionsViewModel: FetchusersecurityquestionsViewModel = FetchusersecurityquestionsModule.createFetchusersecurityquestionsViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return fetchusersecurityquestionsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchusersecurityquestions_fragment
    }

    /**
     * bindView runs on each activity creation, so a re-created activity starts a new fetch and
     * adds new subscriptions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {

        // The fetch starts before the three streams below are subscribed. It asks for the signed-in
        // user's questions, with the PIN that the host set on the SDK (empty: questions only).
        fetchusersecurityquestionsViewModel.fetchUserSecurityQuestions(
                FetchusersecurityquestionsModule.securityquestionconsumerSDK.mpin,
                PlatformDataManager.getMoneyUserInfo().userMobileNumber)

        // Observing on the main thread is needed because every handler creates a toast.
        compositeDisposable.add(fetchusersecurityquestionsViewModel.successUserSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: FetchusersecurityquestionsResponse ->
                    updateSuccessUI(response)
                })

        compositeDisposable.add(fetchusersecurityquestionsViewModel.errorUserdSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: FetchusersecurityquestionsResponse ->
                    updateFailureUI(response)
                })

        compositeDisposable.add(fetchusersecurityquestionsViewModel.throwableUserSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error: Throwable ->
                    throwableError(error)
                })

    }

    /**
     * Shows the first question followed by its answer, separated by one space.
     */
    fun updateSuccessUI(response: FetchusersecurityquestionsResponse) {
        var question = response.questions.get(0).question
        var answer = response.questions.get(0).answer;

        Toast.makeText(context, question + " " + answer, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the message of the first error entry.
     */
    fun updateFailureUI(response: FetchusersecurityquestionsResponse) {
        Toast.makeText(context, response.errorCodeDAOList.get(0).message, Toast.LENGTH_LONG).show()
    }

    /**
     * The Throwable's toString is appended with no separator, for example
     * "Errorjava.io.IOException: timeout".
     */
    fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }
}
