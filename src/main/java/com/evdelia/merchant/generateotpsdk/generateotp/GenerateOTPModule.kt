/*
 * Builds a GenerateOTPViewModel whose data source and navigator all share the generateOTPSDK held
 * here.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK

object GenerateOTPModule {

    /**
     * Must be assigned before createGenerateOTPViewModel runs, or reading this lateinit throws.
     */
    lateinit var generateOTPSDK: GenerateOTPSDK
    fun createGenerateOTPViewModel(): GenerateOTPViewModel {
        val generateOTPdataSource = GenerateOTPDataSource(generateOTPSDK)
        val generateOTPNavigator = GenerateOTPNavigator(generateOTPSDK)
        return GenerateOTPViewModel(
            generateOTPSDK,
            generateOTPdataSource,
            generateOTPNavigator
        )
    }
}
