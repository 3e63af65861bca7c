/*
 * Wraps the response's top-level accounts object; accounts stays null when that key is missing,
 * and is then left out on output.
 */
package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AccountsInfo {
    @JsonProperty("accounts")
    var accounts: Accounts? = null
}
