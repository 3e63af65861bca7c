/*
 * Holds the settings for a forgot-PIN security-question flow and links this instance to each
 * step's module. Each init method assigns this object to a module's verifysecurityquestionSDK, so
 * that step reads the same request-type codes, locale, extra parameters and callbacks kept here.
 * The fetch and verify view models are built on first read, with a data source and navigator that
 * both get this instance, and are then cached. Set each callback before reading it, because its
 * lateinit field throws when unset.
 */
package com.evdelia.verifysecurityquestioncore

import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.FetchallsecurityquestionsFlowCallBack
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.FetchallsecurityquestionsModule
import com.evdelia.verifysecurityquestioncore.fetchquestionans.FetchquestionansFlowCallBack
import com.evdelia.verifysecurityquestioncore.fetchquestionans.FetchquestionansModule
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionDataSource
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionFlowCallBack
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionModule
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionNavigator
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionViewModel
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.setquestionanswer.SetquestionanswerFlowCallBack
import com.evdelia.verifysecurityquestioncore.setquestionanswer.SetquestionanswerModule
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.VerifysecurityquestionDataSource
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.VerifysecurityquestionFlowCallBack
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.VerifysecurityquestionModule
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.VerifysecurityquestionNavigator
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.VerifysecurityquestionViewModel

class ForgotpinverifysecurityquestionSDK {

    /**
     * Starts as null and nothing in this class fills it, so code that reads it must handle null.
     */
    var question: List<FetchsecurityquestionDetails>? = null
    var locale:String = "en"
    /**
     * Verify and fetch each keep two request-type codes, one with a _LOGIN suffix. This class
     * never picks between them.
     */
    var verifySecurityQuestionType: String = "RSTPINREQ"
    var verifySecurityQuestionTypeMaf: String = "RSTPINREQ_LOGIN"

    var fetchSecurityQuestionTypeMaf: String = "FETQNSREQ_LOGIN"
    var fetchSecurityQuestionType:String = "FETQNSREQ"

    var fetchAllSecurityQuestionType:String = "VQREQ"

    var fetchQuestionAnswerType:String = "GETUANSREQ"
    var setQuestionAnswerType:String = "SETANSREQ"
    /**
     * Kept as a String, not a number.
     */
    var fetchQuestionAnswerProvider:String = "101"


    /**
     * Each extra-parameter map starts empty and is mutable, so entries added by any holder of this
     * instance are seen by all others.
     */
    var verifysecurityquestionExtraParam: HashMap<String, Any> = HashMap()

    var verifyallsecurityquestionExtraParam: HashMap<String, Any> = HashMap()

    var setquestionExtraParam: HashMap<String, Any> = HashMap()

    /**
     * Private and lateinit, so it is reachable only through its setter and getter. A get before a
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var fetchsecurityquestionFlowCallBack: FetchsecurityquestionFlowCallBack

    private lateinit var verifysecurityquestionFlowCallBack: VerifysecurityquestionFlowCallBack

    /**
     * Public lateinit with no accessor methods. Callers assign it directly and must do so before
     * any read.
     */
    lateinit var fetchallsecurityquestionsFlowCallBack: FetchallsecurityquestionsFlowCallBack

    lateinit var fetchquestionansFlowCallBack: FetchquestionansFlowCallBack

    lateinit var setquestionanswerFlowCallBack: SetquestionanswerFlowCallBack

    /**
     * Cache behind verifysecurityquestionViewModel. It stays null until the first read or an
     * explicit set.
     */
    private var verifysecurityquestionViewModelInstance: VerifysecurityquestionViewModel? = null

    fun initSetSecurityQuestion(){

        // Replaces whatever instance the module held before, so the last one initialised wins.
        SetquestionanswerModule.verifysecurityquestionSDK = this
    }

    fun initVerifySecurityQuestion() {

        VerifysecurityquestionModule.verifysecurityquestionSDK = this
    }


    // Created lazily on first access unless one was set before
    var verifysecurityquestionViewModel: VerifysecurityquestionViewModel
        get() = verifysecurityquestionViewModelInstance ?: VerifysecurityquestionViewModel(
            this, VerifysecurityquestionDataSource(this),
        VerifysecurityquestionNavigator(this)).also {
            // Caching here makes every later read return the same view model, data source and
            // navigator instead of building new ones.
            verifysecurityquestionViewModelInstance = it
        }
        set(value) {
            // Replaces the cached model. Later reads return this value, and no default is built.
            verifysecurityquestionViewModelInstance = value
        }


    fun setVerifysecurityquestionFlowCallBack(verifysecurityquestionFlowCallBack: VerifysecurityquestionFlowCallBack) {
        this.verifysecurityquestionFlowCallBack = verifysecurityquestionFlowCallBack
    }

    /**
     * Throws if setVerifysecurityquestionFlowCallBack was never called.
     */
    fun getVerifysecurityquestionFlowCallBack(): VerifysecurityquestionFlowCallBack = verifysecurityquestionFlowCallBack


    /**
     * Cache behind fetchsecurityquestionViewModel, filled on the first read or by an explicit set.
     */
    private var fetchsecurityquestionViewModelInstance: FetchsecurityquestionViewModel? = null

    fun initFetchSecuriyQuestion() {

        FetchsecurityquestionModule.verifysecurityquestionSDK = this
    }


    // Created lazily on first access unless one was set before
    var fetchsecurityquestionViewModel: FetchsecurityquestionViewModel
        get() = fetchsecurityquestionViewModelInstance ?: FetchsecurityquestionViewModel(
            this, FetchsecurityquestionDataSource(this),
        FetchsecurityquestionNavigator(this)).also {
            // Cached like the verify model, so the fetch step keeps one data source and navigator
            // per instance.
            fetchsecurityquestionViewModelInstance = it
        }
        set(value) {
            fetchsecurityquestionViewModelInstance = value
        }


    fun setFetchsecurityquestionFlowCallBack(fetchsecurityquestionFlowCallBack: FetchsecurityquestionFlowCallBack) {
        this.fetchsecurityquestionFlowCallBack = fetchsecurityquestionFlowCallBack
    }

    /**
     * Throws if setFetchsecurityquestionFlowCallBack was never called.
     */
    fun getFetchsecurityquestionFlowCallBack(): FetchsecurityquestionFlowCallBack = fetchsecurityquestionFlowCallBack

    fun initFetchAllSecurityQuestions() {

        // Like the other init methods, this overwrites the module's earlier instance.
        FetchallsecurityquestionsModule.verifysecurityquestionSDK = this

    }

    fun initFetchQuestionsAnswer(){
        // Links the fetch-question-answer module, which can then read fetchQuestionAnswerType and
        // fetchQuestionAnswerProvider from here.
        FetchquestionansModule.verifysecurityquestionSDK = this
    }


}
