/*
 * Mutable holder for the settings and callbacks that the host app gives the club listing flow. The
 * router keeps one instance and reads it when it launches screens and calls the API.
 */
package com.evdelia.clublistingfma

import android.content.Intent
import com.evdelia.clublisting.clublisting.models.Club
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFloatingCallback
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFlowCallback
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmadataCallback

open class ClublistingDependency {
     /**
      * startClubListActivity applies these flags to its intent.
      */
     var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
     /**
      * showLaunchScreen uses this as the activity it opens.
      */
     var showClass: Class<*>? = null
     /**
      * Reading any lateinit field before it is assigned throws
      * UninitializedPropertyAccessException.
      */
     lateinit var  clublistingfmaFloatingCallback: ClublistingfmaFloatingCallback
     lateinit var  clublistingfmaFlowCallback : ClublistingfmaFlowCallback
     lateinit var billerResponse: ServiceResponse
     lateinit var clublistingfmadataCallback: ClublistingfmadataCallback
     /**
      * The router assigns this from a successful club listing response before it calls the data
      * callback.
      */
     lateinit var clubResponseList : ArrayList<Club>
     /**
      * All map fields start as empty maps, and all string fields start as empty strings.
      */
     var billPayParam:HashMap<String,Any> = HashMap()
     var currencySymbol = ""
     var userMobileNumber = ""
     var extraParam :HashMap<String,Any> = HashMap()
     var msisdn = ""
     var currency = ""
     var clubId = ""
     var bearerCode : String = ""
     var language : String = ""
     var apiTagMap:HashMap<String,Any> = HashMap()
}
