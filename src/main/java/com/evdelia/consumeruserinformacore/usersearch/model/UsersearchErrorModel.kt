/*
 * Carries a user-search error's status code and message, each empty until set.
 */
package com.evdelia.consumeruserinformacore.usersearch.model

class UsersearchErrorModel {

    var statusCode : String=""
    var message : String=""
}
