package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK

/**
 * Holds the SDK instance and creates the instances required for the self registration flow
 */
object SelfregistrationModule {

    /**
     * Must be assigned before any fragment or view model is created.
     */
    lateinit var selfRegistrationSDK: SelfregistrationSDK

    /**
     * Each call builds a new data source and navigator, all sharing this one SDK instance.
     */
    fun createSelfregistrationViewModel(): SelfregistrationViewModel {
        val selfregistrationDataSource = SelfregistrationDataSource(selfRegistrationSDK)
        val navigator = SelfregistrationNavigator(selfRegistrationSDK)
        return SelfregistrationViewModel(selfregistrationDataSource, navigator, selfRegistrationSDK)
    }
}
