package com.evdelia.irecharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>RechargeTransactor</h1>
 * The payer named in a fee request, with the product that the fee is taken from.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class RechargeTransactor extends RechargereceiverDetailsDao {

    private String productId;

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
