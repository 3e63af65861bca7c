/*
 * Response model for a club action; it extends MoneyRootResponse and is checked by the RAVE
 * validator from ClubactionValidatorFactory.
 */
package com.evdelia.clubaction.clubaction.model;

import com.evdelia.clubaction.data.ClubactionValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * class to store the Clubaction response
 */
@Validated(factory = ClubactionValidatorFactory.class)
public class ClubactionResponse extends MoneyRootResponse {

    private String trId;

    /**
     * Jackson maps the required txnStatus key and the optional message key here; super takes them
     * in the order message, txnStatus. trId is set later through its setter.
     */
    public ClubactionResponse(@JsonProperty(required = true, value = "txnStatus") String txnStatus, @JsonProperty("message")
            String message) {
        super(message, txnStatus);
    }

    public String getTrId() {
        return trId;
    }

    public void setTrId(String trId) {
        this.trId = trId;
    }

}
