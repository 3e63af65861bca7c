/*
 * Drives the screen where security questions are picked and answered. It fetches the question
 * catalogue and turns each entry into a FetchallsecurityquestionsDetails row for
 * UpdatesecurityAdapter, and a bottom sheet lets the user swap the question in a slot. The apply
 * button starts disabled and is switched by handleButtonView; a tap opens the PIN screen, and
 * verifyPinClicked then sends the adapter's answers with that PIN. Every server outcome comes back
 * on the streams subscribed in bindViews. Flags and callbacks are shared through
 * SecurityquestionRouter's properties, which this fragment both sets and reads.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.mobiquitysecurityquestioncore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsDetails
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lets the user choose security questions and answer them. The questions come from the server;
 * in the update flow the saved answers are filled in. Applying asks for the PIN, then saves the
 * answers and goes back to the security-question screen.
 */
class UpdatesecurityFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), UpdatesecurityFlowCallBack,
    UpdatesecurityPinFlowCallBack, UpdatesecurityAdapter.QuestionClick, UpdatesecurityQuestionAdapter.ChooseQuestionCallBack {

    /**
     * Built with the fragment and handed to the base class by getViewModel; its two nested view
     * models carry the question fetch and the answer save.
     */
    private val updatesecurityViewModel = UpdatesecurityViewModel()
    /**
     * Assigned in onActivityCreated before bindViews runs, because the fetch subscriber writes
     * into it.
     */
    private lateinit var adapter: UpdatesecurityAdapter
    /**
     * Kept so onChooseQuestion can close the sheet opened by onQuestionClick; it is null until the
     * first tap on a question.
     */
    private var questionSheet: BottomSheetDialog? = null

    override fun getLayoutId(): Int = R.layout.updatesecurity_fragment

    override fun getViewModel(): MobiquityBaseViewModel = updatesecurityViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the router call back into this fragment while the screen is shown.
        SecurityquestionRouter.updateSecurityFlowCallBack = this
        adapter = UpdatesecurityAdapter(requireActivity(), this)
        val list = requireView().findViewById<RecyclerView>(R.id.questionAnswerRecyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val button = requireView().findViewById<RoundButton>(R.id.setSecurityButton)
        button.setupPrimaryButtonView()
        // The button starts disabled; only a later handleButtonView(true) call enables it.
        handleButtonView(false)
        button.setOnClickListener {
            // The PIN callback is registered at tap time, just before the PIN screen opens, so
            // verifyPinClicked reaches this fragment.
            SecurityquestionRouter.updatesecurityPinFlowCallBack = this
            SecurityquestionRouter.startPinScreen(requireActivity())
        }
        // bindViews comes before the fetch, so the reply streams already have subscribers when the
        // server answers.
        bindViews()
        // Each subscriber in bindViews hides this loader again, whether the request succeeds or
        // fails.
        showLoading()
        updatesecurityViewModel.fetchallsecurityquestionConViewModel.fetchQuestionConsumer()
    }

    private fun bindViews() {
        val questions = updatesecurityViewModel.fetchallsecurityquestionConViewModel
        compositeDisposable.add(questions.successFetchQuestionsResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                hideLoading()
                // Only the first language entry of each question is read, so every question needs
                // at least one; a question whose first entry has language "en" and text "Pet
                // name?" becomes a row with langCode "en" and that question text.
                val all = ArrayList<FetchallsecurityquestionsDetails>()
                for (question in response.questions) {
                    all.add(FetchallsecurityquestionsDetails().apply {
                        ismaster = "N"
                        langCode = question.languages[0].language
                        qnsCode = question.questionId
                        this.question = question.languages[0].question
                    })
                }
                // Saved answers are known only when the set-security screen loaded them first.
                if (SecurityquestionRouter.isUpdate && SecurityquestionRouter.isUserQuestionSet) {
                    // Saved answers are taken from getQuestionAnsDetailsList and filled in next to
                    // their questions.
                    adapter.setQuestionListWithAnswer(all, updatesecurityViewModel.getQuestionAnsDetailsList(), true)
                } else {
                    adapter.setQuestionList(all)
                }
            })
        compositeDisposable.add(questions.errorFetchQuestionsResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                hideLoading()
                // Only the first error message is shown, so the error list must not be empty.
                showErrorDialog(response.errorCodeDAOList[0].message)
            })
        compositeDisposable.add(questions.showMobiquityError
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideLoading(); showMobiquityError(it) })

        val answers = updatesecurityViewModel.setQuestionAnswerConViewModel
        compositeDisposable.add(answers.successAddSecurityQuestionsResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideLoading()
                // The router flag is set before either exit below is taken.
                SecurityquestionRouter.isApplyButtonClicked = true
                // When started from home, the success callback runs and the activity closes;
                // otherwise navigation goes on to the moveToGetSecuirty screen.
                if (SecurityquestionRouter.isCallFromHome) {
                    SecurityquestionRouter.updatesecuritySucessFlowCallBack.onSetSecuritySuccess()
                    requireActivity().finish()
                } else {
                    SecurityquestionRouter.moveToGetSecuirty(requireActivity())
                }
            })
        compositeDisposable.add(answers.errorAddSecurityQuestionsResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                hideLoading()
                showErrorDialog(response.errorCodeDAOList[0].message)
            })
        compositeDisposable.add(answers.showMobiquityError
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideLoading(); showMobiquityError(it) })
    }

    /**
     * The answers in the slots go to the server with the PIN just entered.
     */
    override fun verifyPinClicked(pin: String) {
        // The PIN screen is closed before the request starts.
        SecurityquestionRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        // One AddsecurityquestionsDetails is made per map entry, in the map's iteration order; an
        // entry "Q1" to "Rex" becomes questionId "Q1" with answer "Rex".
        val details = adapter.editTextAnswerMap.map { (code, answer) ->
            AddsecurityquestionsDetails().apply {
                questionId = code
                this.answer = answer
            }
        }
        showLoading()
        // The reply arrives on the answers streams subscribed in bindViews.
        updatesecurityViewModel.setQuestionAnswerConViewModel.setSecurityQuestions(details, pin)
    }

    override fun handleButtonView(isEnable: Boolean) {
        // The button is looked up on each call instead of being kept in a field.
        val button = requireView().findViewById<RoundButton>(R.id.setSecurityButton)
        if (isEnable) button.enableDefaultButtonWithAlpha() else button.disableDefaultButtonWithAlpha()
    }

    /**
     * A tap on a slot's question lists the other questions to swap it for.
     */
    override fun onQuestionClick(dropDownList: ArrayList<FetchallsecurityquestionsDetails>, questionCode: String) {
        // A new adapter and list are built on each tap; the ArrayList copy gives the chooser its
        // own list object.
        val choices = UpdatesecurityQuestionAdapter(requireContext(), this)
        choices.setQuestionList(ArrayList(dropDownList), questionCode)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = choices
        // The sheet is kept in questionSheet so that onChooseQuestion can dismiss it.
        questionSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(list)
            show()
        }
    }

    override fun onChooseQuestion(selectedQuestion: ArrayList<FetchallsecurityquestionsDetails>, questionCode: String) {
        // The safe call does nothing when no sheet has been opened.
        questionSheet?.dismiss()
        // The main adapter gets the chosen list together with the code of the slot that was
        // tapped.
        adapter.updateQuestionList(selectedQuestion, questionCode)
    }

    private fun showErrorDialog(message: String) {
        Utility.showErrorDialog(MaterialDialog(null), requireContext(), message)
    }
}
