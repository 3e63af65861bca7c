/*
 * Holds the SDK registered by ClublistingSDK.init and builds a new view model from it on every
 * call; reading it before init throws.
 */
package com.evdelia.clublisting.clublisting

import com.evdelia.clublisting.ClublistingSDK

object ClublistingModule {
    lateinit var clublistingSDK: ClublistingSDK

    fun clublistViewModel(): ClublistingViewModel {
        return ClublistingViewModel(
            ClublistingDataSource(clublistingSDK), ClublistingNavigator(clublistingSDK),
            clublistingSDK
        )
    }
}
