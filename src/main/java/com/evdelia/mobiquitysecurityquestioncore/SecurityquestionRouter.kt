/*
 * Launches the set-security, update-security and PIN verification screens, and holds state and
 * callbacks those screens share. init() initialises four consumer SDK modules and registers
 * callbacks on them; the open and move methods start activities with activityFlags. The lateinit
 * callback fields must be assigned before moveToGetSecuirty or the PIN callbacks run, or Kotlin
 * throws UninitializedPropertyAccessException. startPinScreen reuses one
 * TransactionconfirmationcoreSDK instance, configuring it and then opening the PIN screen.
 */
package com.evdelia.mobiquitysecurityquestioncore

import android.content.Context
import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysecurityquestioncore.setsecurity.SetsecurityActivity
import com.evdelia.mobiquitysecurityquestioncore.setsecurity.SetsecurityFinishFlowCallBack
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityActivity
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityFinishFlowCallBack
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityFlowCallBack
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityPinFlowCallBack
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecuritySucessFlowCallBack
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerFlowCallBack
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinOnBackPress
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

import java.util.HashMap

object SecurityquestionRouter {

    /**
     * Reading either response before it is assigned throws, since lateinit has no default.
     */
    lateinit var allQuestion : FetchallsecurityquestionsResponse
    lateinit var getQuestionWithAnswer : FetchquestionansResponse

    /**
     * Each of these callbacks must be assigned before use; moveToGetSecuirty calls both finish
     * callbacks, and startPinScreen's handlers call the set-security finish callback and the PIN
     * callback.
     */
    lateinit var setsecurityFinishFlowCallBack: SetsecurityFinishFlowCallBack
    lateinit var updatesecurityFinishFlowCallBack: UpdatesecurityFinishFlowCallBack
    lateinit var updateSecurityFlowCallBack: UpdatesecurityFlowCallBack
    lateinit var updatesecurityPinFlowCallBack : UpdatesecurityPinFlowCallBack
    lateinit var updatesecuritySucessFlowCallBack : UpdatesecuritySucessFlowCallBack

    /**
     * Reset to false by every init() call; isUserQuestionSet is not reset there.
     */
    var isApplyButtonClicked:Boolean = false
    var isUserQuestionSet:Boolean = false
    /**
     * Initialises four modules on the current securityquestionconsumerSDK and registers a callback
     * on each, so init() must run before those modules are used. Every callback body is empty, so
     * success, failure and throwable results from these modules are not acted on here.
     */
    fun init() {

        securityquestionconsumerSDK.initFetchUserSecurityQuestionModule()
        securityquestionconsumerSDK.initSecurityQuestionModule()
        securityquestionconsumerSDK.initAddSecurityQuestionModule()
        securityquestionconsumerSDK.initCheckuserquestionsModule()

        securityquestionconsumerSDK.setFetchUserSecurityQuestionFlowCallBack(object : FetchusersecurityquestionsFlowCallBack{
            override fun onFetchUserSecurityQuestionApiFailed(securityQuestionsResponse: FetchusersecurityquestionsResponse) {
            }

            override fun onFetchUserSecurityQuestionApiSuccess(securityQuestionsResponse: FetchusersecurityquestionsResponse) {
            }

            override fun onFetchUserSecurityQuestionThrowable(error: Throwable) {
            }

        })

        securityquestionconsumerSDK.setSecurityQuestionFlowCallBack(object : SecurityquestionconsumerFlowCallBack{
            override fun onGetSecurityQuestionApiFailed(securityQuestionsResponse: SecurityquestionconsumerResponse) {
            }

            override fun onGetSecurityQuestionApiSuccess(securityQuestionsResponse: SecurityquestionconsumerResponse) {
            }

            override fun onGetSecurityQuestionThrowable(error: Throwable) {
            }

        })

        securityquestionconsumerSDK.setAddSecurityQuestionFlowCallBack(object: AddsecurityquestionsFlowCallBack{
            override fun onSetSecurityQuestionApiFailed(securityQuestionsResponse: AddsecurityquestionsResponse) {
            }

            override fun onSetSecurityQuestionApiSuccess(securityQuestionsResponse: AddsecurityquestionsResponse) {
            }

            override fun onSetSecurityQuestionThrowable(error: Throwable) {
            }

        })


        securityquestionconsumerSDK.setCheckuserquestionsFlowCallBack(object: CheckuserquestionsFlowCallBack{
            override fun onCheckuserquestionsFailure(checkuserquestionsResponse: CheckuserquestionsErrorUiModel) {
            }

            override fun onCheckuserquestionsSuccess(checkuserquestionsResponse: CheckuserquestionsSuccessUiModel) {
            }

            override fun onCheckuserquestionsThrowble(error: Throwable) {
            }

        })

        isApplyButtonClicked = false

    }

    /**
     * One shared instance, so each startPinScreen call replaces the back-press handler and flow
     * callback set by the previous call.
     */
    val confirmationcoreSDK: TransactionconfirmationcoreSDK = TransactionconfirmationcoreSDK()

    var isCallFromHome = false

    /**
     * activityFlags defaults to FLAG_ACTIVITY_NEW_TASK, which lets context be a non-activity
     * context such as an application context.
     */
    public fun openSetSecurityFlow(context: Context) {

        val intent = Intent(context, SetsecurityActivity::class.java)
        intent.setFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Re-initialises three of the four modules, leaving out check-user-questions. isUpdate is
     * stored before the activity starts, so it holds the new value by the time
     * UpdatesecurityActivity runs.
     */
    public fun openUpdateSecurity(context: Context, isUpdate : Boolean) {

        securityquestionconsumerSDK.initFetchUserSecurityQuestionModule()
        securityquestionconsumerSDK.initSecurityQuestionModule()
        securityquestionconsumerSDK.initAddSecurityQuestionModule()
        this.isUpdate = isUpdate
        val intent = Intent(context, UpdatesecurityActivity::class.java)
        intent.setFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Closes the set and update screens through their callbacks and then opens a fresh set screen.
     * If either callback is still unassigned, the call throws before startActivity runs.
     */
    public fun moveToGetSecuirty(context: Context) {

        setsecurityFinishFlowCallBack.finishActivity()
        updatesecurityFinishFlowCallBack.finishActivity()
        val intent = Intent(context, SetsecurityActivity::class.java)
        intent.setFlags(activityFlags)
        context.startActivity(intent)

    }

    var isUpdate = false


    /**
     * The order matters: handlers and model are set up first, init(model) passes them to the SDK,
     * and only then does openVerifypin show the screen.
     */
    fun startPinScreen(context: Context) {
        val model: TransactionconfirmationcoreModel =
                TransactionconfirmationcoreModel()
        // Back press closes the PIN screen through verifypinViewCallback and then the set-security
        // screen, so both are dismissed together.
        confirmationcoreSDK.verifypinOnBackPress = (object : VerifypinOnBackPress{
            override fun onBackPressed() {
                confirmationcoreSDK.verifypinViewCallback.finishActivity()
                setsecurityFinishFlowCallBack.finishActivity()
            }
        })
        model.verifyPinToolbarText =
                ""
        // PIN length follows the core SDK's configured maximum.
        model.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                // The entered PIN is passed unchanged to the update-security PIN callback, which
                // decides what happens next.
                updatesecurityPinFlowCallBack.verifyPinClicked(pin)
            }
        })
        confirmationcoreSDK.init(model)
        confirmationcoreSDK.openVerifypin(context)
    }

    var securityquestionExtraParam = HashMap<String, Any>()

    var locale = "en"
    /**
     * These request-type strings are vars, so a caller can replace the login-flavoured defaults
     * before a flow starts.
     */
    var verifySecurityQuestionType = "VALQANSREQ_LOGIN"
    var fetchSecurityQuestionType = "UANSQNSREQ_LOGIN"
    var fetchAllSecurityQuestionType = "VQREQ"
    var fetchQuestionAnswerType = "GETUANSREQ"
    var setQuestionAnswerType = "SETANSREQ"

    var fetchQuestionAnswerProvider = "101"
    var setQuestions = 2

    /**
     * Held in a var, so replacing it after init() leaves the new instance without the module setup
     * and callbacks init() registered.
     */
    var securityquestionconsumerSDK = SecurityquestionconsumerSDK()

    /**
     * Applied by all three activity-launching methods; changing it affects each later launch.
     */
    var activityFlags:Int = Intent.FLAG_ACTIVITY_NEW_TASK
}
