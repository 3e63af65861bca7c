/*
 * Holds the user id and the response message reported on success.
 */
package com.evdelia.updatelanguagerma.changelanguage.model

data class ChangelanguageSuccessUiModel(
    var userId: String,
    var initiatedUserId: String

)
