/*
 * Creates login view models wired to one shared SDK. loginrmacoreSDK must be assigned first, or
 * createLoginrmaViewModel throws UninitializedPropertyAccessException.
 */
package com.evdelia.consumerloginrmacore.loginrma

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK

public object LoginrmaModule {
    lateinit var loginrmacoreSDK: ConsumerloginrmacoreSDK

    fun createLoginrmaViewModel(): LoginrmaViewModel {
        return LoginrmaViewModel(
            loginrmacoreSDK,
            LoginrmaDataSource(loginrmacoreSDK)
        )
    }
}
