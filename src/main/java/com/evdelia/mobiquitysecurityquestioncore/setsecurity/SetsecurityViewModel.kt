/*
 * Groups three consumer view models, each obtained from its module factory when this view model is
 * constructed. Callers holding the same SetsecurityViewModel therefore share the same three
 * instances for its whole lifetime.
 */
package com.evdelia.mobiquitysecurityquestioncore.setsecurity

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsModule
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsViewModel
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsModule
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsViewModel
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerModule
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerViewModel

open class SetsecurityViewModel : MobiquityBaseViewModel() {
    /**
     * Kept private and exposed read-only through questionAnswerConsumerViewModel, which returns
     * this same instance on every access.
     */
    private val questionAnswerConsumer = FetchusersecurityquestionsModule.createFetchusersecurityquestionsViewModel()
    val fetchallquestionConsumerViewModel : SecurityquestionconsumerViewModel = SecurityquestionconsumerModule.createSecurityquestionconsumerViewModel()
    val checkUserQuestionsViewModel : CheckuserquestionsViewModel = CheckuserquestionsModule.createCheckuserquestionsViewModel()

    val questionAnswerConsumerViewModel : FetchusersecurityquestionsViewModel
        get() = questionAnswerConsumer
}
