/*
 * Holds one payment handle of a user: its type, its value, the owning account number and a primary
 * marker kept as text. Jackson binds each key, and RAVE validates through the named factory
 * without any NonNull checks.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class PaymentHandlesModel {

    private String paymentHandleType;
    private String paymentHandleValue;
    /**
     * Held as text, so deciding which handle is primary means comparing strings. Nothing here
     * stops several handles in a list from carrying the same marker.
     */
    private String isPrimaryHandle;
    private String accountNumber;

    @JsonProperty("paymentHandleType")
    public String getPaymentHandleType() {
        return paymentHandleType;
    }

    @JsonProperty("paymentHandleType")
    public void setPaymentHandleType(String paymentHandleType) {
        this.paymentHandleType = paymentHandleType;
    }

    @JsonProperty("paymentHandleValue")
    public String getPaymentHandleValue() {
        return paymentHandleValue;
    }

    @JsonProperty("paymentHandleValue")
    public void setPaymentHandleValue(String paymentHandleValue) {
        this.paymentHandleValue = paymentHandleValue;
    }

    @JsonProperty("isPrimaryHandle")
    public String getIsPrimaryHandle() {
        return isPrimaryHandle;
    }

    @JsonProperty("isPrimaryHandle")
    public void setIsPrimaryHandle(String isPrimaryHandle) {
        this.isPrimaryHandle = isPrimaryHandle;
    }

    @JsonProperty("accountNumber")
    public String getAccountNumber() {
        return accountNumber;
    }

    @JsonProperty("accountNumber")
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
