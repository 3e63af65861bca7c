/*
 * Mutable request settings: the id type defaults to MSISDN and the token flag to Y.
 */
package com.evdelia.loginfmacore

class LoginfmacoreDependency {
    var idType = "MSISDN"
    var isTokenRequired = "Y"
}
