package com.evdelia.loginfmacore.loginfmacoredata

import kotlin.jvm.JvmField

/**
 * This class is data Manger class used to set the common variables and functions.
 */
object LoginfmacoredataManager {

    /**
     * JvmField exposes this to Java callers as a plain static field, with no getter or setter.
     */
    @JvmField
    var selectedLanguage = ""

    var isLanguageChanged = false

}
