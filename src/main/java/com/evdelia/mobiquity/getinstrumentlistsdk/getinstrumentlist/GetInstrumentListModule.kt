package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import com.evdelia.mobiquity.getinstrumentlistsdk.GetInstrumentListSdk

/**
 * Holds the active SDK instance and builds the objects of the instrument list flow
 */
object GetInstrumentListModule {
    /**
     * Must be set through initInstrumentList or initInstrumentListWithoutLaunching before any
     * factory call; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getInstrumentListSdk: GetInstrumentListSdk

    /**
     * Factory method to create a [GetInstrumentListViewModel] for the current SDK instance
     */
    fun createInstrumentListViewModel(): GetInstrumentListViewModel {
        // Returns a new view model on every call, all built on the same SDK instance.
        return GetInstrumentListViewModel(getInstrumentListSdk,
            GetInstrumentListDataSource(getInstrumentListSdk),
            GetInstrumentListNavigator(getInstrumentListSdk))
    }
}
