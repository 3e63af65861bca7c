/*
 * Holds the values the caller supplies for a club listing request, plus the flow callback, and
 * lazily builds one view model from them. init registers this instance in ClublistingModule, and
 * that has to happen before a ClublistingFragment is built, because the fragment reads the SDK
 * from there.
 */
package com.evdelia.clublisting

import com.evdelia.clublisting.clublisting.ClublistingDataSource
import com.evdelia.clublisting.clublisting.ClublistingFlowCallBack
import com.evdelia.clublisting.clublisting.ClublistingModule
import com.evdelia.clublisting.clublisting.ClublistingNavigator
import com.evdelia.clublisting.clublisting.ClublistingViewModel

import java.util.HashMap

class ClublistingSDK {
    var msisdn: String = ""
    var currency: String = ""
    var clubId: String = ""
    var bearerCode: String = ""
    var language: String = ""
    /**
     * Each entry is copied into the request as an additional parameter.
     */
    var extraParam: HashMap<String, Any> = HashMap()

    private var clublistingViewModel: ClublistingViewModel? = null
    /**
     * The navigator calls this on every outcome, so it must be set before a result arrives or
     * lateinit throws.
     */
    lateinit var clublistingFlowCallBack: ClublistingFlowCallBack

    fun init() {
        ClublistingModule.clublistingSDK = this
    }

    /**
     * The view model is created on the first call and reused after that unless
     * setClubListingViewModel replaces it; ClublistingFragment does not use this instance and
     * builds its own through ClublistingModule.
     */
    fun clublistingViewModel(): ClublistingViewModel {
        if (clublistingViewModel == null) {
            clublistingViewModel = ClublistingViewModel(
                ClublistingDataSource(this), ClublistingNavigator(this), this
            )
        }
        return clublistingViewModel as ClublistingViewModel
    }

    fun setClubListingViewModel(viewModel: ClublistingViewModel) {
        this.clublistingViewModel = viewModel
    }


}
