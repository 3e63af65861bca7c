/*
 * Jackson bean with three string properties, each read and written under a JSON key equal to its
 * field name. It has no @JsonInclude, so whether null fields are written follows the
 * ObjectMapper's setting; Jackson's default writes them as null.
 */
package com.evdelia.billpay.billpay.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The receiver of a bill payment: the biller, and the product that the payment goes to.
 */
public class BillpayReceiver {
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
