/*
 * Pairs a status code with its status message, both kept as mutable strings.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions.model

data class CheckuserquestionsErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
