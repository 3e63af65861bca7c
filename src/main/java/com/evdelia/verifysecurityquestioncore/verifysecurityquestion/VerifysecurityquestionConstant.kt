/*
 * Holds a shared string constant for the verify-security-question package.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

object VerifysecurityquestionConstant {
    const val EDITTEXT="EditText"
}
