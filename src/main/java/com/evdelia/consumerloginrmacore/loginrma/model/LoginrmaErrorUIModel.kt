/*
 * Holds a status code and message describing a failed service response; both fields are mutable.
 */
package com.evdelia.consumerloginrmacore.loginrma.model

data class LoginrmaErrorUIModel(
    var statusCode : String,
    var statusMessage : String,
)
