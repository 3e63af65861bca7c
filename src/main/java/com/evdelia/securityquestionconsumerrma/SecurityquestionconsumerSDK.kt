/*
 * Bundles one set of user and request settings with four screen flows: the general security
 * question flow, adding questions, fetching a user's questions and checking a user's questions.
 * Each flow has the same parts: an init method that starts its Activity with activityFlags, and a
 * module init that stores this instance in the flow's Module object. It also has a getter that
 * builds one view model on first call and then caches it, and a lateinit callback with a setter
 * and getter. Every view model, data source and navigator receives this instance, so any field
 * they read gives its value at the time of reading. Each callback setter must run before its
 * getter, and each module init presumably before the flow's screen needs the Module.
 */
package com.evdelia.securityquestionconsumerrma

import android.content.Context
import android.content.Intent

import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsActivity
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsDataSource
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsModule
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsNavigator
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.AddsecurityquestionsViewModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsActivity
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsDataSource
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsModule
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsNavigator
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsViewModel
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsActivity
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsDataSource
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsModule
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsNavigator
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsViewModel
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerActivity
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerDataSource
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerFlowCallBack
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerModule
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerNavigator
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.SecurityquestionconsumerViewModel

class SecurityquestionconsumerSDK {
    /**
     * These stay null until the matching getter first runs. They are never reset, so later runs of
     * a flow on this instance reuse the same view model.
     */
    private var securityquestionconsumerViewModel: SecurityquestionconsumerViewModel? = null
    private var addsecurityquestionsViewModel: AddsecurityquestionsViewModel? = null
    private var fetchusersecurityquestionsViewModel: FetchusersecurityquestionsViewModel? = null
    private var checkuserquestionsViewModel: CheckuserquestionsViewModel? =null

    /**
     * The credentials and user settings default to empty strings, except idType, which starts as
     * "mobileNumber". Callers are expected to set them before launching a flow.
     */
    var bearerCode: String = ""
    var idType: String = "mobileNumber"
    var mpin: String = ""
    var userRole = ""
    var initiator = ""
    var identifierType = ""
    var language = ""
    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context, such as the
     * application context. Each init method assigns this value with "=", so it replaces any flags
     * on the Intent rather than adding to them.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Because this is lateinit, calling getSecurityQuestionFlowCallBack before
     * setSecurityQuestionFlowCallBack throws UninitializedPropertyAccessException. The same holds
     * for the other three callbacks.
     */
    private lateinit var securityquestionconsumerFlowCallBack: SecurityquestionconsumerFlowCallBack
    /**
     * This map is mutable and public, so callers can add entries at any time. It starts empty on
     * each new SDK instance.
     */
    var getQuestionsAdditionalParams: HashMap<String, Any> = HashMap()

    private lateinit var addsecurityquestionsFlowCallBack: AddsecurityquestionsFlowCallBack
    var addQuestionsAdditionalParams: HashMap<String, Any> = HashMap()

    private lateinit var fetchusersecurityquestionsFlowCallBack: FetchusersecurityquestionsFlowCallBack
    var fetchUserQuestionParams: HashMap<String, Any> = HashMap()

    private lateinit var checkuserquestionsFlowCallBack: CheckuserquestionsFlowCallBack
    var checkUserQuestionsAdditionalParams: HashMap<String, Any> = HashMap()

    /**
     * Only starts the screen. The flags come from activityFlags as it is at call time, so change
     * activityFlags before calling.
     */
    fun initSecurityQuestion(context: Context) {
        val intent = Intent(context, SecurityquestionconsumerActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    /**
     * The Module holds a single reference. If several SDK instances call this, the last call wins
     * for every user of that Module.
     */
    fun initSecurityQuestionModule() {
        SecurityquestionconsumerModule.securityquestionconsumerSDK = this
    }

    /**
     * The check and the assignment are not synchronized. Two threads calling at once could each
     * build a view model, and the last assignment is the one kept.
     */
    fun getSecurityQuestionViewModel(): SecurityquestionconsumerViewModel {
        if (securityquestionconsumerViewModel == null) {
            securityquestionconsumerViewModel =
                SecurityquestionconsumerViewModel(
                    SecurityquestionconsumerDataSource(this),
                    SecurityquestionconsumerNavigator(this),
                    this
                )
        }
        // The value is non-null here, since the branch above assigns it when it was null and no
        // code sets it back to null.
        return securityquestionconsumerViewModel!!
    }

    fun getSecurityQuestionFlowCallBack(): SecurityquestionconsumerFlowCallBack {
        return securityquestionconsumerFlowCallBack
    }

    fun setSecurityQuestionFlowCallBack(securityQuestionFlowCallBack: SecurityquestionconsumerFlowCallBack) {
        securityquestionconsumerFlowCallBack = securityQuestionFlowCallBack
    }

    /**
     * Uses the same launch pattern as initSecurityQuestion, but targets the add-questions screen.
     */
    fun initAddSecurityQuestion(context: Context) {
        val intent = Intent(context, AddsecurityquestionsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initAddSecurityQuestionModule() {
        AddsecurityquestionsModule.securityquestionconsumerSDK = this
    }

    /**
     * Caches the view model the same way as getSecurityQuestionViewModel. The data source and
     * navigator are created once, together with it.
     */
    fun getAddSecurityQuestionViewModel(): AddsecurityquestionsViewModel {
        if (addsecurityquestionsViewModel == null) {
            addsecurityquestionsViewModel =
                AddsecurityquestionsViewModel(
                    AddsecurityquestionsDataSource(this),
                    AddsecurityquestionsNavigator(this),
                    this
                )
        }
        return addsecurityquestionsViewModel!!
    }

    fun getAddSecurityQuestionFlowCallBack(): AddsecurityquestionsFlowCallBack {
        return addsecurityquestionsFlowCallBack
    }

    fun setAddSecurityQuestionFlowCallBack(securityQuestionFlowCallBack: AddsecurityquestionsFlowCallBack) {
        addsecurityquestionsFlowCallBack = securityQuestionFlowCallBack
    }

    /**
     * Launches the screen that fetches a user's questions, using the current activityFlags.
     */
    fun initFetchUserSecurityQuestion(context: Context) {
        val intent = Intent(context, FetchusersecurityquestionsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initFetchUserSecurityQuestionModule() {
        FetchusersecurityquestionsModule.securityquestionconsumerSDK = this
    }

    /**
     * Arguments are passed in the order data source, navigator, SDK, which matches the first two
     * view models.
     */
    fun getFetchUserSecurityQuestionViewModel(): FetchusersecurityquestionsViewModel {
        if (fetchusersecurityquestionsViewModel == null) {
            fetchusersecurityquestionsViewModel =
                FetchusersecurityquestionsViewModel(
                    FetchusersecurityquestionsDataSource(this),
                    FetchusersecurityquestionsNavigator(this),
                    this
                )
        }
        return fetchusersecurityquestionsViewModel!!
    }

    fun getFetchUserSecurityQuestionFlowCallBack(): FetchusersecurityquestionsFlowCallBack {
        return fetchusersecurityquestionsFlowCallBack
    }

    fun setFetchUserSecurityQuestionFlowCallBack(fetchSecurityQuestionFlowCallBack: FetchusersecurityquestionsFlowCallBack) {
        fetchusersecurityquestionsFlowCallBack = fetchSecurityQuestionFlowCallBack
    }

    /**
     * Launches the check-questions screen, using the current activityFlags.
     */
    fun initCheckuserquestions(context: Context) {
        val intent = Intent(context, CheckuserquestionsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initCheckuserquestionsModule() {
        CheckuserquestionsModule.securityquestionconsumerSDK = this
    }

    /**
     * Unlike the other three view models, this constructor takes the SDK first, then the data
     * source and navigator.
     */
    fun getCheckuserquestionsViewModel(): CheckuserquestionsViewModel {
        if (checkuserquestionsViewModel == null) {
            checkuserquestionsViewModel =
                CheckuserquestionsViewModel(
                    this,
                    CheckuserquestionsDataSource(this),
                    CheckuserquestionsNavigator(this)
                )
        }
        return checkuserquestionsViewModel!!
    }

    fun getCheckuserquestionsFlowCallBack(): CheckuserquestionsFlowCallBack {
        return checkuserquestionsFlowCallBack
    }

    /**
     * "this." is required here because the parameter has the same name as the property. Without
     * it, the assignment would target the read-only parameter and fail to compile.
     */
    fun setCheckuserquestionsFlowCallBack(checkuserquestionsFlowCallBack: CheckuserquestionsFlowCallBack) {
        this.checkuserquestionsFlowCallBack = checkuserquestionsFlowCallBack
    }

}
