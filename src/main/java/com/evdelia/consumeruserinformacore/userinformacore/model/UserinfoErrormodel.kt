/*
 * Mutable holder for a status code and a message, each starting as an empty string.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model

class UserinfoErrormodel {

    var statusCode: String = ""
    var message: String = ""


}
