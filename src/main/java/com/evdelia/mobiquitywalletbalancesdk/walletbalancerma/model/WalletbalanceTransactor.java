/*
 * Jackson writes the three strings under the keys named on their accessors, as the transactor
 * object nested in WalletbalanceRequest. None is checked here, so whatever a caller sets,
 * including null, reaches the request unchanged.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The user whose balances are asked for. */
public class WalletbalanceTransactor {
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
