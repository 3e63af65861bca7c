package com.evdelia.dbxpplatformssdk.model

import com.evdelia.dbxpplatformssdk.R

class DbxpBaseErrorModel {
    /**
     * ErrorType is used to return the error type to the caller
     */
    enum class ErrorType() {
        INTERNET_ERROR,
        SERVER_ERROR,
        RESPONSE_PARSE_ERROR
    }

    /**
     * LayoutType is used to return the button layout type.
     */

    enum class LayoutType() {
        VIEW
    }


    /**
     * ActionType is used to return the action type.
     */

    enum class ActionType() {
        EXIT,
        DISMISS,
        RETRY
    }

    /**
     * Until set, the icon is the no_internet drawable and the action handler does nothing.
     */
    var icon = R.drawable.no_internet
    var title = ""
    var message = ""
    var description = ""
    var buttonText = ""
    /**
     * These are plain strings, not the enums above, so nothing ties them to the enum names.
     */
    var layoutType = ""
    var actionHandler: () -> Unit = {}
    var actionType = ""
    var errorType = ""
}
