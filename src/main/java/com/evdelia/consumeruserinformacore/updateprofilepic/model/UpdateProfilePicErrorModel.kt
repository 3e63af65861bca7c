/*
 * Holds a status code and message for a failed profile picture update; both default to empty
 * strings.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic.model

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory
import com.uber.rave.annotation.Validated

@Validated(factory = UserinformacoreValidatorFactory::class)
data class UpdateProfilePicErrorModel(
    var statusCode: String = "",
    var message: String = ""
)
