/*
 * Error status code and message taken from the first API error.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore.model

class LogoutselfrmacoreErrormodel {
    var statusCode: String=""
    var message: String=""
}
