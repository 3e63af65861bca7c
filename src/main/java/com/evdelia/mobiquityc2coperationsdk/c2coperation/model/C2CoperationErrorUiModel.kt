/*
 * Carries an error's message and code for the UI, and both default to empty strings rather than
 * null.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model

class C2CoperationErrorUiModel{
    var message : String = ""
        get() = field
        set(message) {
            field = message
        }

    var code : String = ""
        get() = field
        set(code) {
            field = code
        }

}
