package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK

/**
 * This class provides the required constructor parameters for instantiating required classes.
 * Also providing a method [createSetnewpinrmaViewModel] to instantiate [SetnewpinrmaViewModel] from outside the module.
 */
object SetnewpinrmaModule {

    /* Initiating moduleSDK object */
     lateinit var pinmanagementSDK : PinmanagementrmacoreSDK

    /**
     * Helps is providing [SetnewpinrmaViewModel] other module classes so that it can be instantiated from other classes.
     * This is an entry point for this module shall be called from fragment of SetnewpinrmaModule,
     * creates and returns [SetnewpinrmaViewModel] object.
     * @return [SetnewpinrmaViewModel] object for instantiating purpose.
     * @see SetnewpinrmaViewModel with the parameters of [SetnewpinrmaDataSource] , [SetnewpinrmaNavigator].
     */
    fun createSetnewpinrmaViewModel(): SetnewpinrmaViewModel {
        // pinmanagementSDK is lateinit, so it must be assigned before this runs, or Kotlin throws
        // UninitializedPropertyAccessException. The fragment calls this while it is being
        // constructed.
        val setnewpinrmaDataSource= SetnewpinrmaDataSource(pinmanagementSDK)
        val setnewpinrmaNavigator= SetnewpinrmaNavigator(pinmanagementSDK)
        // Every call builds a new data source and navigator, and all three objects share the same
        // SDK instance.
        return SetnewpinrmaViewModel(setnewpinrmaDataSource, setnewpinrmaNavigator, pinmanagementSDK)
    }
}
