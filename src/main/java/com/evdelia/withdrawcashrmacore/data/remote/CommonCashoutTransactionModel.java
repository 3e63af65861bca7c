/*
 * Holds one party of a cash-out as three strings (id type, id value and product id), which Jackson
 * reads and writes through the annotated getters and setters under the same JSON names. Because of
 * NON_EMPTY, a field left null or set to an empty string is left out of the written JSON. The
 * @Validated annotation ties the class to its validator factory.
 */
package com.evdelia.withdrawcashrmacore.data.remote;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One party of a cash-out (who withdraws, the agent, the ATM), by id type, id value and product.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CommonCashoutTransactionModel {

    /**
     * No field is checked when set, so any string is stored as given, including null or empty.
     */
    private String idType;
    private String idValue;
    private String productId;

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
