/*
 * Opens the security-question module either to set questions for the first time or to update them.
 * Both paths give the shared router the same locale, question count, bearer code and identifier
 * types before init. They differ in the home-call flag, the update path's success toast and its
 * reset of the questions-set flag.
 */
package com.evdelia.mobiquityconsumer.securityquestion

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecuritySucessFlowCallBack

open class SecurityquestionCoreRouter(private val activity: FragmentActivity) {

    fun startSecurityQuestion() {
        SecurityquestionRouter.locale = MobiquityconsumerConstants.LOCALE
        SecurityquestionRouter.setQuestions = 2
        SecurityquestionRouter.securityquestionconsumerSDK.bearerCode =
                CoreSDK.getInstance().source
        SecurityquestionRouter.securityquestionconsumerSDK.idType = MobiquityconsumerConstants.MSISDNTEXT
        SecurityquestionRouter.securityquestionconsumerSDK.identifierType = MobiquityconsumerConstants.MSISDNTEXT

        SecurityquestionRouter.init()
        // Set after init; the set flow marks the call as not from home, whereas the update flow
        // below marks it as from home.
        SecurityquestionRouter.isCallFromHome = false
        SecurityquestionRouter.openSetSecurityFlow(activity)

    }

    fun startUpdateSecurity() {
        SecurityquestionRouter.locale = MobiquityconsumerConstants.LOCALE
        SecurityquestionRouter.setQuestions = 2
        SecurityquestionRouter.securityquestionconsumerSDK.bearerCode =
                CoreSDK.getInstance().source
        SecurityquestionRouter.securityquestionconsumerSDK.idType = MobiquityconsumerConstants.MSISDNTEXT
        SecurityquestionRouter.securityquestionconsumerSDK.identifierType = MobiquityconsumerConstants.MSISDNTEXT
        // Assigned before init; on success it shows the update message as a long toast on this
        // activity.
        SecurityquestionRouter.updatesecuritySucessFlowCallBack = (object : UpdatesecuritySucessFlowCallBack{
            override fun onSetSecuritySuccess() {
                Toast.makeText(activity, activity.resources.getText(R.string.security_update_success_message), Toast.LENGTH_LONG).show()
            }
        })
        SecurityquestionRouter.init()
        SecurityquestionRouter.isCallFromHome = true
        SecurityquestionRouter.isUserQuestionSet = false
        SecurityquestionRouter.openUpdateSecurity(activity, true)
    }

}
