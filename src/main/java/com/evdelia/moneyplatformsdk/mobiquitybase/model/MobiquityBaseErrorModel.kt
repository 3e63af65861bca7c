/*
 * Mutable error description whose type, layout and action are plain strings, with nested enums
 * naming values; actionHandler defaults to a no-op lambda.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

class MobiquityBaseErrorModel {
    var message: String = ""
    var errorType: String = ""
    var layoutType: String = ""
    var actionType: String = ""
    var actionHandler = {}

    enum class LayoutType {
        VIEW
    }

    enum class ErrorType {
        INTERNET_ERROR,
        SERVER_ERROR,
        RESPONSE_PARSE_ERROR
    }

    enum class ActionType {
        DISMISS,
        RETRY
    }
}
