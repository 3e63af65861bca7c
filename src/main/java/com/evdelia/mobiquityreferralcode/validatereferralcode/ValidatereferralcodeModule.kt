/*
 * Builds the validate-referral-code view model by wiring a new data source and navigator around
 * the one ReferralcodeSDK held here.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK

object ValidatereferralcodeModule {
    
   
    /**
     * Must be assigned before createValidatereferralcodeViewModel runs, because reading an unset
     * lateinit throws.
     */
    lateinit var referralCodeSDK: ReferralcodeSDK

    fun createValidatereferralcodeViewModel(): ValidatereferralcodeViewModel {
       
        val validatereferralcodeDataSource =
            ValidatereferralcodeDataSource(referralCodeSDK)
        val validatereferralcodeNavigator = ValidatereferralcodeNavigator(referralCodeSDK)

        return ValidatereferralcodeViewModel(
            validatereferralcodeDataSource,
            validatereferralcodeNavigator, referralCodeSDK
        )
    }
}
