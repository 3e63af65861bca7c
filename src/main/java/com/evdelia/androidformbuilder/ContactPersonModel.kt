/*
 * Mutable holder for three strings stored as firstName, lastName and mobileNumber but exposed as
 * title, genre and year. The types are nullable, yet the constructor and the setters use !!, so
 * passing null throws NullPointerException.
 */
package com.evdelia.androidformbuilder

class ContactPersonModel(title: String?, genre: String?, year: String?) {

    private var firstName: String? = title!!
    private var lastName: String? = genre!!
    private var mobileNumber: String? = year!!

    var title: String?
        get() = firstName
        set(arguments) {firstName = arguments!!}

    var year: String?
        get() = mobileNumber
        set(arguments) {mobileNumber = arguments!!}

    var genre: String?
        get() = lastName
        set(arguments) {lastName = arguments!!}
}
