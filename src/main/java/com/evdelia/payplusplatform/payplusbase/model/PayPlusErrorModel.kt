/*
 * Carries one error for display: a message, an optional handler, and error, layout and action
 * kinds kept as enum names in plain strings, empty until set.
 */
package com.evdelia.payplusplatform.payplusbase.model

class PayPlusErrorModel {

    var message = ""
    var actionHandler: (() -> Unit)? = null
    enum class ErrorType {
        INTERNET_ERROR, SERVER_ERROR, RESPONSE_PARSE_ERROR
    }
    var errorType = ""
    enum class LayoutType {
        VIEW
    }
    var layoutType = ""
    enum class ActionType {
        DISMISS, RETRY
    }
    var actionType = ""
}
