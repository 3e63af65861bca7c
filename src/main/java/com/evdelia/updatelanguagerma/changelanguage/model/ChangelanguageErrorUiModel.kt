/*
 * Holds the code and message from the first server error entry.
 */
package com.evdelia.updatelanguagerma.changelanguage.model

data class ChangelanguageErrorUiModel(
    var statusCode: String,
    var statusMessage: String

)
