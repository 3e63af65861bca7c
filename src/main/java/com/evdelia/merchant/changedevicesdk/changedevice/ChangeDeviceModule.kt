/*
 * A singleton that holds the registered ChangeDeviceSDK and builds view models from it. Each call
 * to createValidateOTPViewModel returns a new view model with its own data source and navigator.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import com.evdelia.merchant.changedevicesdk.ChangeDeviceSDK

object ChangeDeviceModule{

    lateinit var validateOTPSDK: ChangeDeviceSDK

    fun createValidateOTPViewModel(): ChangeDeviceViewModel {

        val dataSourceFactory = ChangeDeviceDataSource(validateOTPSDK)
        val changeNumberNavigator = ChangeDeviceNavigator(validateOTPSDK)
        return ChangeDeviceViewModel(validateOTPSDK, dataSourceFactory, changeNumberNavigator)
    }
}
