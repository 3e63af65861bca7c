/*
 * Builds the referral code view model from a ReferralcodeSDK that must be assigned here first.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK

/**
 * @ReferralcodeModule
 * Provides initiate viewModal
 * */

object ReferralcodeModule {

    lateinit var referralCodeSDK: ReferralcodeSDK


    /**
     * Each call makes a new data source, navigator and view model sharing that SDK.
     */
    fun createReferralcodeViewModel(): ReferralcodeViewModel {
        return ReferralcodeViewModel(
            ReferralcodeDataSource(referralCodeSDK), ReferralcodeNavigator(
                referralCodeSDK
            ), referralCodeSDK
        )
    }

}
