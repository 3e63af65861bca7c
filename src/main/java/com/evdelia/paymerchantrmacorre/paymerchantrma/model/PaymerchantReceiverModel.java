/*
 * Describes the receiving merchant as four strings that Jackson writes under their field names.
 * NON_EMPTY on the class makes Jackson leave out any key whose value is null or an empty string,
 * so a receiver with only idType and idValue set is sent as an object of just those two keys.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The merchant that a payment goes to: its code (idValue of idType), its wallet and its type.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymerchantReceiverModel {
    private String idType;
    private String idValue;
    private String productId;
    /**
     * An empty merchantType, like an unset one, is dropped from the JSON rather than sent as "".
     */
    private String merchantType;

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
    @JsonProperty("merchantType")
    public String getMerchantType() {
        return merchantType;
    }

    @JsonProperty("merchantType")
    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}
