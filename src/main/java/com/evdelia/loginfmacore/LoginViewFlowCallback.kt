/*
 * Lets login logic drive its screen's PIN label, PIN clearing, error dialogs and closing.
 */
package com.evdelia.loginfmacore

interface LoginViewFlowCallback {
    fun setPinLabel(pinLabel: String)

    fun finishActivity()

    fun showErrorDialog(errorMessage: String)

    fun clearPinView()
}
