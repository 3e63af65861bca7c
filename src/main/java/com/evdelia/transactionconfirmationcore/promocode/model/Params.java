/*
 * Gson part of the promo-code body describing the checked transaction: service code, amount,
 * mobile number, merchant and payment mode. There are only setters, so callers fill it and Gson
 * reads the fields.
 */
package com.evdelia.transactionconfirmationcore.promocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the transaction a promo code is checked against; the keys follow the benefit
 * parameters of the answer (ParamsRes).
 */
public class Params {

    /**
     * Every value, the amount included, is sent as a JSON string under an upper-case key; a field
     * left null is dropped unless the Gson instance is set to serialize nulls.
     */
    @SerializedName("SERVICE_CODE")
    @Expose
    private String serviceCode;
    @SerializedName("TRANSACTION_AMOUNT")
    @Expose
    private String transactionAmount;
    @SerializedName("MOBILE")
    @Expose
    private String mobile;
    @SerializedName("MERCHANT")
    @Expose
    private String merchant;
    @SerializedName("PAYMENT_MODE")
    @Expose
    private String paymentMode;

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
