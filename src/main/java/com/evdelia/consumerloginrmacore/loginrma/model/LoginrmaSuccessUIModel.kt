/*
 * Mutable holder for the fields of a successful login response, including tokens, language,
 * service details and last login time; every field starts as null.
 */
package com.evdelia.consumerloginrmacore.loginrma.model

class LoginrmaSuccessUIModel {
    var message: String? = null
    var status: String? = null
    var serviceFlow: String? = null
    var serviceRequestId: String? = null
    var language: String? = null
    var refreshToken: String? = null
    var accessToken: String? = null
    var lastLoginTime: String? = null
}
