/*
 * Opens the savings-club listing and, from its floating action, the create or join screens. Each
 * of the three screens gets a freshly built dependency holding the landing activity, the user's
 * mobile number and language from platform data, the SDK currency and the payment bearer code, set
 * on its router before that router's start call. The listing's floating callback is the only link
 * between the screens, and its list-size callback is left empty.
 */
package com.evdelia.mobiquityconsumer.savingsclub

import androidx.fragment.app.FragmentActivity

import com.evdelia.clubcreate.ClubcreateDependency
import com.evdelia.clubcreate.ClubcreateRouter
import com.evdelia.clubjoin.ClubjoinDependency
import com.evdelia.clubjoin.ClubjoinRouter
import com.evdelia.clubjoin.clubjoin.ClubjoinFlowCallback
import com.evdelia.clublistingfma.ClublistingDependency
import com.evdelia.clublistingfma.ClublistingRouter
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFloatingCallback
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFlowCallback
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager

class SavingsclubRouter {

    /**
     * Opens the list of the signed-in user's savings clubs; its create and join buttons open the
     * create and join screens for the same user.
     */
    fun launchSavingsClub(activity: FragmentActivity) {
        ClublistingRouter.initDependency(ClublistingDependency().apply {
            showClass = LandingActivity::class.java
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            currency = CoreSDK.getInstance().currency
            language = PlatformDataManager.getMoneyUserInfo().userLanguage
            bearerCode = MobiquityconsumerConstants.PAYMENT_METHODS_BEARER_CODE
            clublistingfmaFlowCallback = object : ClublistingfmaFlowCallback {
                // The listing's result size is ignored.
                override fun apiCallback(listSize: Int) {
                }
            }
            clublistingfmaFloatingCallback = object : ClublistingfmaFloatingCallback {
                override fun floatingAction(actionValue: String) {
                    // Only the exact value "create" opens the create form; any other value,
                    // including an empty or unknown one, opens the join screen.
                    if (actionValue == "create") startCreateClub() else startJoinClub()
                }
            }
        })
        // Called after initDependency, matching the init-then-start order that each screen here
        // uses.
        ClublistingRouter.startClubListActivity()
    }

    /** The create screen's form (not its create-or-join choice), with the app's club settings. */
    private fun startCreateClub() {
        ClubcreateRouter.initDependency(ClubcreateDependency().apply {
            mFragment = "createclub"
            showClass = LandingActivity::class.java
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            currency = CoreSDK.getInstance().currency
            language = PlatformDataManager.getMoneyUserInfo().userLanguage
            bearerCode = MobiquityconsumerConstants.PAYMENT_METHODS_BEARER_CODE
            userType = MobiquityconsumerConstants.USER_TYPE
            // Club type and location come from the app's string resources, read through the SDK's
            // context, so they follow the app's locale.
            clubType = CoreSDK.getInstance().context.getString(R.string.mobiquityconsumer_savingsclub_type)
            clubLocation = CoreSDK.getInstance().context.getString(R.string.mobiquityconsumer_savingsclub_location)
        })
        ClubcreateRouter.startCreateClubActivity()
    }

    /**
     * Opens the join screen for the signed-in user; unlike the create screen it sets no club type,
     * location or fragment name, and its API callback ignores the value it receives.
     */
    private fun startJoinClub() {
        ClubjoinRouter.initDependency(ClubjoinDependency().apply {
            showClass = LandingActivity::class.java
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            currency = CoreSDK.getInstance().currency
            language = PlatformDataManager.getMoneyUserInfo().userLanguage
            bearerCode = MobiquityconsumerConstants.PAYMENT_METHODS_BEARER_CODE
            userType = MobiquityconsumerConstants.USER_TYPE
            clubjoinFlowCallback = object : ClubjoinFlowCallback {
                override fun apiCallback(value: String) {
                }
            }
        })
        ClubjoinRouter.startJoinClubActivity()
    }
}
