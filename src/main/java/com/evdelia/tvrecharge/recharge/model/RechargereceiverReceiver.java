/*
 * Extends the identified party with the receiver's bank id, bank account number, image URL and
 * product id, each a string under the JSON key of the same name. With NON_EMPTY, any of these left
 * null or empty is omitted, along with the inherited idType, idValue and userRole. The class also
 * carries the RAVE validation annotation with the recharge validator factory, as the plan models
 * do.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.tvrecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * <h1>RechargereceiverReceiver</h1>
 * The receiver of a recharge: the operator, with the product that pays it.
 */
@Validated(factory = RechargeValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class RechargereceiverReceiver extends RechargereceiverDetailsDao {

    private String bankId;
    private String imageUrl;
    /**
     * RechargeTransactor declares its own productId under the same JSON key, so the base class
     * itself has no product id.
     */
    private String productId;
    private String bankAccountNumber;

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("imageUrl")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("imageUrl")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("bankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }
}
