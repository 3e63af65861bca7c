/*
 * Shared constants for the address-details flow: intent extra keys, tags naming each address form
 * field, and the request code for the search activity.
 */
package com.evdelia.mobiquityaddressdetailscore

object AddressdetailsConstant {

    //intent key
    const val intentKeySelectedCountryCode = "SELECTED_COUNTRY_CODE"
    const val intentKeySelectedValue = "SELECTED_VALUE"
    const val intentKeyCode = "CODE"

    //tags of addressDetails forms
    const val postalTag = "postal"
    const val address2Tag = "address2"
    const val address1Tag = "address1"
    const val cityTag = "city"
    const val stateTag = "state"
    const val countryTag = "country"
    const val districtTag = "district"

    //requestCode of activity
    const val searchActivityCode = 11
    const val five = 5
}
