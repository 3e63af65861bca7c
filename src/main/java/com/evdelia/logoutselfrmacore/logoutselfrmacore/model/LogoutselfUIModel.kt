/*
 * Success status code and message for the UI, both default empty.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore.model

class LogoutselfUIModel {
    var statusCode: String="";
    var message: String="";
}
