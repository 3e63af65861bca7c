package com.evdelia.logoutselfrmacore.logoutselfrmacore

import com.evdelia.logoutselfrmacore.LogoutselfrmacoreSDK

/**
 * Module class to create [LogoutselfrmacoreViewModel]
 */
object LogoutselfrmacoreModule {

    /**
     * Must be assigned before createLogoutselfrmacoreViewModel is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var LogoutselfrmacoreSDK : LogoutselfrmacoreSDK

    /**
     * Method creates [LogoutselfrmacoreViewModel] by injecting [LogoutselfrmacoreSDK] and object of [LogoutselfrmacoreDataSource].
     * @return Object of [LogoutselfrmacoreViewModel]
     */
    fun createLogoutselfrmacoreViewModel(): LogoutselfrmacoreViewModel {
        // Each call builds a new view model and data source, both sharing this one SDK instance.
        return LogoutselfrmacoreViewModel(
            LogoutselfrmacoreSDK, LogoutselfrmacoreDataSource(
                LogoutselfrmacoreSDK
            )
        )
    }
}
