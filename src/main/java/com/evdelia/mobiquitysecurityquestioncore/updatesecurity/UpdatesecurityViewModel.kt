/*
 * Converts the raw question-and-answer response into a typed list and holds two consumer view
 * models for the screen. getQuestionAnsDetailsList reads its input from
 * SecurityquestionRouter.getQuestionWithAnswer, so that command must be filled before the call.
 * Its casts throw if the response lacks the expected keys or types.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsModule
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsViewModel
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerModule
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerViewModel
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansCommand
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails

open class UpdatesecurityViewModel : MobiquityBaseViewModel() {

    /**
     * Both consumer view models are created once, when this view model is built.
     */
    val fetchallsecurityquestionConViewModel: SecurityquestionconsumerViewModel = SecurityquestionconsumerModule.createSecurityquestionconsumerViewModel()
    val setQuestionAnswerConViewModel: AddsecurityquestionsViewModel = AddsecurityquestionsModule.createAddsecurityquestionsViewModel()

    // Builds the question/answer list from the "DATA" map in the fetch command's additional params
    fun getQuestionAnsDetailsList(): java.util.ArrayList<FetchquestionansDetails> {
        val fetchquestionansCommand: FetchquestionansCommand = SecurityquestionRouter.getQuestionWithAnswer.fetchquestionansCommand
        val questionWithAnswerList: java.util.ArrayList<FetchquestionansDetails> = java.util.ArrayList()
        val responseMap = fetchquestionansCommand.additionalParams
        // Throws if DATA is missing or is not a LinkedHashMap.
        val data: java.util.LinkedHashMap<*, *> =
            responseMap["DATA"] as java.util.LinkedHashMap<*, *>
        // Each item in QUESTION must itself be a LinkedHashMap, or the cast inside the loop
        // throws.
        val question = data["QUESTION"] as java.util.ArrayList<*>
        questionWithAnswerList.clear()
        for (i in question.indices) {
            val questionDetailsList = FetchquestionansDetails()
            val list = question[i] as java.util.LinkedHashMap<*, *>
            // The string template turns a missing key into the text "null" rather than a null
            // field.
            questionDetailsList.langCode = "${list["LANGCODE"]}"
            questionDetailsList.answer = "${list["ANSWER"]}"
            questionDetailsList.question = "${list["QUESTION"]}"
            questionDetailsList.userId = "${list["USERID"]}"
            questionDetailsList.qnsCode = "${list["QNSCODE"]}"
            // Inserting at index i on a list filled in order is the same as appending, so the
            // response order is kept.
            questionWithAnswerList.add(i,questionDetailsList)


        }
        return questionWithAnswerList
    }
}
