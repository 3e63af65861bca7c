/*
 * Holds the SDK registered by ClubactionSDK.init() and builds a new view model, data source and
 * navigator on every call; calling it before init throws.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.ClubactionSDK

 object ClubactionModule {
    lateinit var clubactionSDK: ClubactionSDK
    fun clubactionViewModel(): ClubactionViewModel {
        return ClubactionViewModel(
            ClubactionDataSource(clubactionSDK),
            ClubactionNavigator(clubactionSDK),clubactionSDK
        )
    }
}
