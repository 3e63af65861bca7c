/*
 * Holds shared home settings: column counts, service count and indicator limits, and service code
 * strings, all declared var, so any code can reassign them at runtime.
 */
package com.evdelia.mobiquityconsumerhomecore.home

object HomeConstant {
    var SERVICE_COLOUMN = 2
    var SERVICE_COLOUMN_THREE = 3
    var SERVICE_COLOUMN_ONE = 1
    var SERVICE_COUNT_LIMIT = 3
    var SERVICE_COUNT = 6
    var SERVICE_INDICATOR_LIMIT = 6
    var ONE = 1
    var ONE_NEGATIVE = -1
    var SENDMONEY_SERVICE_CODE = "P2P"
    var TRANSFERTOBANk_SERVICE_CODE = "CWBREQ"
    var ADDMONEY_SERVICE_CODE = "CBWREQ"
    var ISSECURITYQUESTIONSET = "N"
}
