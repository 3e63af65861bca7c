/*
 * Shows a single-column list of security questions and answers fetched through
 * FetchquestionansViewModel. When the activity is created it starts the fetch, then subscribes to
 * the view model's three PublishSubjects for success, error response and throwable, each observed
 * on the main thread. A success response is parsed again here from its DATA map into
 * FetchquestionansDetails and handed to a new FetchquestionansAdapter. An error response is shown
 * as a short toast.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class FetchquestionansFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    
  /**
   * Built once when the fragment is constructed, so
   * FetchquestionansModule.verifysecurityquestionSDK must already be assigned by then;
   * getViewModel hands out this same instance.
   */
  private val fetchquestionansViewModel =  FetchquestionansModule.createFetchquetionansViewModel()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return fetchquestionansViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchquestionans_fragment
    }
   
    private fun bindView() {
        // The fetch starts before the subscriptions below exist, and PublishSubject does not
        // replay. The result is delivered through the main-thread scheduler, though, so it arrives
        // after bindView has returned and the subscriptions are in place.
        fetchquestionansViewModel.fetchQuestionsAnswer()
        compositeDisposable.add(
            fetchquestionansViewModel.successQuestionsAnswerResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).
                subscribe { handleFetchAllSecurityQuestionSuccess(it) })

        compositeDisposable.add(
            fetchquestionansViewModel.errorQuestionsAnswerResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).
                subscribe { handleFetchAllSecurityQuestionFailure(it) })
        compositeDisposable.add(
            fetchquestionansViewModel.throwableQuestionsAnswerResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).
                subscribe { })
    }

    fun handleFetchAllSecurityQuestionFailure(response: FetchquestionansResponse)
    {
        Toast.makeText(requireContext(),"All Security Question Fetched "+response.fetchquestionansCommand?.message,Toast.LENGTH_SHORT).show()
    }

    fun handleFetchAllSecurityQuestionSuccess( response: FetchquestionansResponse)
    {

        // A span count of 1 gives a single column; a new layout manager and adapter replace the
        // previous ones on every success.
        val layoutmanger = GridLayoutManager(context, 1)
        requireView().findViewById<RecyclerView>(R.id.fetchQaAView).layoutManager = layoutmanger
        val QAadapter   =  FetchquestionansAdapter()
        requireView().findViewById<RecyclerView>(R.id.fetchQaAView).adapter = QAadapter

        val questionDetailsList: MutableList<FetchquestionansDetails>

        // DATA holds a QUESTION list whose entries are maps of question fields
        val QSMap=response.fetchquestionansCommand.additionalParams["DATA"] as java.util.LinkedHashMap<Any,Any>
        val QAMpValue = QSMap["QUESTION"]  as   ArrayList<Any>
        questionDetailsList = ArrayList()
        // Each field is read with toString, so a missing key gives the text "null" rather than an
        // exception, while an entry that is not a map fails the cast. Two entries yield a two-item
        // list in server order.
        for (i in QAMpValue.indices) {
            val questionDetails = FetchquestionansDetails()
            questionDetails.langCode = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("LANGCODE").toString()
            questionDetails.answer = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("ANSWER").toString()
            questionDetails.question = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("QUESTION").toString()
            questionDetails.userId = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("USERID").toString()
            questionDetails.qnsCode = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("QNSCODE").toString()
            questionDetailsList.add(questionDetails)
        }

        QAadapter.setServiceList(questionDetailsList)
    }
}
