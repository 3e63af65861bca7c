/*
 * Holds isQnASet and transactionTimeStamp, both as mutable strings rather than typed values.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions.model

data class CheckuserquestionsSuccessUiModel(
    var isQnASet: String,
    var transactionTimeStamp: String
)
