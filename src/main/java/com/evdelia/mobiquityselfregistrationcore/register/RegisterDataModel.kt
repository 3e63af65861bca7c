/*
 * Mutable holder for a registered user's mobile number, first name and last name.
 */
package com.evdelia.mobiquityselfregistrationcore.register

class RegisterDataModel {
    var registeredMobileNumber: String = ""
    var registeredFirstName: String = ""
    var registeredLastName: String = ""
}
