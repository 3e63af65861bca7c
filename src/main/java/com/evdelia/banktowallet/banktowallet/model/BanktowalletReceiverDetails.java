/*
 * Jackson bean for the wallet side of a bank-to-wallet transfer: three strings, each written and
 * read under a JSON key equal to its field name. The class-level NON_EMPTY setting drops null and
 * empty strings when writing.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The wallet that receives the money, by id type, id value and product.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BanktowalletReceiverDetails {

    /**
     * A field left null or empty is omitted from the written JSON instead of being sent as null.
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
