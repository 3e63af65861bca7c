/*
 * Maps a payee record with snake_case keys such as account_no and ifsc_code. Unlike the other
 * models, it sets neither ignoreUnknown nor NON_NULL, so unknown keys and nulls are handled as the
 * mapper is configured.
 */
package com.evdelia.dbxpplatformssdk.model.legacy

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class Payee : Serializable {

    /**
     * Naming the getter, setter and property alike ties every accessor Jackson may use to
     * account_no rather than the Kotlin name accountNo.
     */
    @get:JsonProperty("account_no")
    @set:JsonProperty("account_no")
    @JsonProperty("account_no")
    var accountNo: String? = null

    @get:JsonProperty("favourite")
    @set:JsonProperty("favourite")
    @JsonProperty("favourite")
    var favourite: Boolean = false

    @get:JsonProperty("ifsc_code")
    @set:JsonProperty("ifsc_code")
    @JsonProperty("ifsc_code")
    var ifscCode: String? = null

    @get:JsonProperty("name")
    @set:JsonProperty("name")
    @JsonProperty("name")
    var name: String? = null

    @get:JsonProperty("nickName")
    @set:JsonProperty("nickName")
    @JsonProperty("nickName")
    var nickName: String? = null

    @get:JsonProperty("photo")
    @set:JsonProperty("photo")
    @JsonProperty("photo")
    var photo: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
