/*
 * Configures the shared referral-code router, giving it its dependency and the app's
 * terms-and-conditions and privacy URLs, then starts the referral flow on the held activity.
 */
package com.evdelia.mobiquityconsumer.referralcode

import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityreferralcodecore.ReferralcodecoreRouter

class ReferralcodeRouter(private val activity: FragmentActivity) {

    fun initReferralCode(){
        ReferralcodecoreRouter.setDependency()
        ReferralcodecoreRouter.termConditionBaseUrl = MobiquityconsumerConstants.TERM_CONDITION_URL
        ReferralcodecoreRouter.privacyURL = MobiquityconsumerConstants.PRIVACY_URL
        ReferralcodecoreRouter.startReferralCode(activity)
    }
}
