/*
 * Column counts and service limits, declared as mutable vars, so any caller can change them at
 * runtime.
 */
package com.evdelia.formbuildercore.utils

object FormbuilderConstant {
    var SERVICE_COLOUMN = 2
    var SERVICE_COLOUMN_THREE = 3
    var SERVICE_COLOUMN_ONE = 1
    var SERVICE_COUNT_LIMIT = 3
    var SERVICE_COUNT = 6
    var SERVICE_INDICATOR_LIMIT = 6
    var ONE = 1
    var ONE_NEGATIVE = -1
}
