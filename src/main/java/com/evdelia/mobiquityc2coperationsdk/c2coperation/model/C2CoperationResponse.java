/*
 * Binds the reply to a customer-to-customer transfer. It adds language, code, tenant id and
 * timestamp to whatever MobiquityTxnResponseDAO declares. Jackson fills each added field from the
 * JSON key of the same name through the annotated setters. Instances are checked by the validator
 * factory named in @Validated.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** The outcome of a transfer from one customer to another. */
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CoperationResponse extends MobiquityTxnResponseDAO {
    private String language;
    /**
     * Has no default, so it is null when the reply omits the key.
     */
    private String code;
    private String mfsTenantId;
    /**
     * Kept as the server's string; nothing here parses it into a date or time, so any parsing or
     * display formatting is the caller's.
     */
    private String transactionTimeStamp;

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }
}
