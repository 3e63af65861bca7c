/*
 * Mutable holder for one user-search result: response status plus the user's identifiers, name and
 * status, all empty strings until assigned.
 */
package com.evdelia.consumeruserinformacore.usersearch.model

class UsersearchUIModel {

    var statusCode : String = ""
    var statusMessage : String = ""
    var userId : String = ""
    var msisdn : String = ""
    var workspaceId : String = ""
    var firstName: String = ""
    var lastName : String = ""
    var userStatus : String = ""
    }
