/*
 * Request body naming the new profile photo URI and the user. Jackson writes it under the
 * JsonProperty names, and both fields default to null.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic.model

import androidx.annotation.NonNull

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory
import com.fasterxml.jackson.annotation.JsonProperty
import com.uber.rave.annotation.Validated

@Validated(factory = UserinformacoreValidatorFactory::class)
data class UpdateProfilePicRequest(
    @JsonProperty("profilePhotoURI")
    @NonNull
    var profilePhotoURI: String? = null,
    @JsonProperty("userId")
    @NonNull
    var userId: String? = null
)
