/*
 * Shows the result of the check-user-questions call. bindView starts the request through a
 * CheckuserquestionsViewModel, which CheckuserquestionsModule creates for each fragment instance.
 * It then subscribes to the view model's success, error and throwable streams. Each stream is
 * observed on the main thread and rendered on the checkUserQuestion TextView, on a toast, or on
 * both. All three subscriptions are held in compositeDisposable.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CheckuserquestionsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private val checkuserquestionsViewModel: CheckuserquestionsViewModel =
            CheckuserquestionsModule.createCheckuserquestionsViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = checkuserquestionsViewModel
    override fun getLayoutId(): Int {
        return R.layout.checkuserquestions_fragment
    }


    /**
     * Binding here means every onActivityCreated callback starts a new request and adds three new
     * subscriptions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        checkuserquestionsViewModel.checkuserquestions()

        compositeDisposable.add(
                checkuserquestionsViewModel.successCheckuserquestionsResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response -> updateSuccessUI(response!!) }
        )
        compositeDisposable.add(
                checkuserquestionsViewModel.errorCheckuserquestionsResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response -> updateFailureUI(response!!) }
        )
        compositeDisposable.add(
                checkuserquestionsViewModel.throwableCheckuserquestionsResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error -> throwableError(error) }
        )
    }

    /**
     * The empty string adds no separator, so isQnASet true followed by a timestamp T is shown as
     * "trueT".
     */
    open fun updateSuccessUI(response: CheckuserquestionsSuccessUiModel) {
        // requireView throws IllegalStateException if the fragment has no view when the result
        // arrives.
        requireView().findViewById<TextView>(R.id.checkUserQuestion).text =
                response.isQnASet.toString() + "" + response.transactionTimeStamp
        Toast.makeText(
                context,
                response.isQnASet.toString() + "" + response.transactionTimeStamp, Toast.LENGTH_LONG
        ).show()

    }


    /**
     * The status code and message are joined with no separator in the TextView, while the toast
     * shows only the message.
     */
    open fun updateFailureUI(response: CheckuserquestionsErrorUiModel) {
        requireView().findViewById<TextView>(R.id.checkUserQuestion).text =
                response.statusCode.toString() + "" + response.statusMessage
        Toast.makeText(context, response.statusMessage, Toast.LENGTH_LONG).show()
    }


    /**
     * Only a toast is shown and the TextView is left unchanged; the text is "Error" directly
     * followed by the Throwable's toString.
     */
    open fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }


}
