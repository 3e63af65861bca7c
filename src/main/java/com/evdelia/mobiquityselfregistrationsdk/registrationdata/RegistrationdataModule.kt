package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK

/**
 * `RegistrationdataModule`
 *
 *
 * Holds SDK's dependencies
 *
 */
public object RegistrationdataModule {

    /**
     * Assign this before any view model is created, because reading a lateinit property that is
     * still unset throws.
     */
    lateinit var selfRegistrationSDK: SelfregistrationSDK
    /**
     * This method will provide the RegistrationdataViewModel instance
     * @return RegistrationdataViewModel
     */
    public fun createRegistrationdataViewModel(): RegistrationdataViewModel {

        // Each call builds a fresh view model, data source and navigator.
        return RegistrationdataViewModel(
            RegistrationdataDataSource(selfRegistrationSDK),
            RegistrationdataNavigator(selfRegistrationSDK), selfRegistrationSDK)

    }
}
