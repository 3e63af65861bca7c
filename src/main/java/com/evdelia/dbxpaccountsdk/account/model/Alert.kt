package com.evdelia.dbxpaccountsdk.account.model

import com.evdelia.dbxpaccountsdk.data.DbxpAccountValidatorFactory
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.uber.rave.annotation.Validated

/**
 * Alert information for account notifications.
 *
 * @property date Alert date
 * @property msg Alert message text
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Validated(factory = DbxpAccountValidatorFactory::class)
class Alert {
    
    /**
     * Both fields stay null when their keys are missing, and NON_NULL leaves them out on output.
     */
    @JsonProperty("date")
    var date: String? = null
    
    @JsonProperty("msg")
    var msg: String? = null
}
