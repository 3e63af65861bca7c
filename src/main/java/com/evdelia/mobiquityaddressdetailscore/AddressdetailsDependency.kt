/*
 * Holds mutable configuration and prefilled address values for the address-details flow.
 * addressdetailsFlowCallBack is lateinit and throws if it is read before being assigned.
 */
package com.evdelia.mobiquityaddressdetailscore

import android.content.Intent
import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails
import java.util.ArrayList

class AddressdetailsDependency {
    lateinit var addressdetailsFlowCallBack: AddressdetailsFlowCallBack

    /**
     * The default NEW_TASK flag lets the router start the activity from a Context that is not an
     * activity.
     */
    var addressDetailsActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * The default pattern is a non-zero digit, two digits, an optional single whitespace, then
     * three digits, for example "560 001" or "560001".
     */
    var postalCodeRegex: String = "^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}\$"
    var postalCodeMaxLength: Int = 5

    var countryDetails = ArrayList<CountryDetails>()
    var addressLine1 = ""
    var addressLine2 = ""
    var country = ""
    var district = ""
    var postalCode = ""
    var state = ""
    var city =""
    var stateCode =""
    var cityCode =""
}
