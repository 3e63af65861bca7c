/*
 * Holds the session and club values that ClubactionDataSource reads into every request, plus the
 * two host callbacks that ClubactionNavigator reports through. init() registers this instance with
 * ClubactionModule. That must happen before a ClubactionActivity or ClubactionFragment is
 * constructed, because the fragment builds its view model from ClubactionModule during
 * construction.
 */
package com.evdelia.clubaction

import com.evdelia.clubaction.clubaction.ClubactionDataSource
import com.evdelia.clubaction.clubaction.ClubactionFlowCallBack
import com.evdelia.clubaction.clubaction.ClubactionModule
import com.evdelia.clubaction.clubaction.ClubactionNavigator
import com.evdelia.clubaction.clubaction.ClubactionViewModel
import com.evdelia.clubaction.clubaction.ClubactionjoinclubCallBack

class ClubactionSDK {

    /**
     * This is lateinit, so it must be assigned before the navigator reports its first create-club
     * outcome, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var clubactionFlowCallBack: ClubactionFlowCallBack
    /**
     * The navigator's fees results go here, and it must be assigned before the first of them is
     * reported.
     */
    lateinit var getBillFeesFlowCallBack: ClubactionjoinclubCallBack

    fun init() {
        ClubactionModule.clubactionSDK = this
    }

    private var clubactionViewModel: ClubactionViewModel? = null
    /**
     * These fields are read each time a request is built, so a change made after init() shows up
     * in the next request.
     */
    var msisdn               : String = ""
    var currency             : String = ""
    var language             : String = ""
    var clubName             : String = ""
    var clubLocation         : String = ""
    var clubType             : String = ""
    var userType             : String = ""
    var userGrade             : String = ""
    var bearerCode           : String = ""
    var mpin                 : String = ""
    var pin                  : String = ""
    var productId            : String = ""
    var clubId               : String = ""
    /**
     * Each entry is added to every create, join and resign request.
     */
    var clubActionExtraParam : HashMap<String, Any> = HashMap<String, Any>()

    // Creates the view model on first use and reuses it afterwards
    fun clubactionViewModel(): ClubactionViewModel {
        // The new view model's data source and navigator share this same SDK instance.
        if (clubactionViewModel == null) clubactionViewModel = ClubactionViewModel(ClubactionDataSource(this@ClubactionSDK),ClubactionNavigator(this@ClubactionSDK),this@ClubactionSDK)
        return clubactionViewModel!!
    }

    /**
     * Replaces the cached instance, so later clubactionViewModel() calls return the one passed
     * here.
     */
    fun setClubactionViewModel( fetchClubactionViewModel: ClubactionViewModel){
        clubactionViewModel = fetchClubactionViewModel
    }
}
