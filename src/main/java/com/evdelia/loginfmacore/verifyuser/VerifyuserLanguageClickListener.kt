/*
 * Passes the index of a tapped language row to its owner.
 */
package com.evdelia.loginfmacore.verifyuser

interface VerifyuserLanguageClickListener {
    fun languageClicked(index: Int)
}
