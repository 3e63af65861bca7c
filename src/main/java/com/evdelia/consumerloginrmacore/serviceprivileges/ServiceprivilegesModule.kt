/*
 * Builds the service-privileges view model and gives its navigator, its data source and the view
 * model itself the same SDK instance. loginrmaSDK must be assigned before the first call.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK

object ServiceprivilegesModule {
    lateinit var loginrmaSDK: ConsumerloginrmacoreSDK

    fun createServiceprivilegesViewModel() : ServiceprivilegesViewModel {
        /* Navigator Instance */
        val navigator = ServiceprivilegesNavigator(loginrmaSDK)

        /* Source Instance */
        val source = ServiceprivilegesDataSource(loginrmaSDK)

        return ServiceprivilegesViewModel(navigator, source, loginrmaSDK)
    }

}
