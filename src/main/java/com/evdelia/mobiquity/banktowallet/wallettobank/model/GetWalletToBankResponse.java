/*
 * The answer to a wallet-to-bank order: a code, message and status, plus the id and status of the
 * order and the service request id. Each property has a Jackson getter and setter named by
 * @JsonProperty, and the class has no @JsonInclude, so every property is written even when null.
 * RAVE checks it through GetBankToWalletValidatorFactory.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a wallet-to-bank transfer: a code and the order it created.
 */
@Validated(factory = GetBankToWalletValidatorFactory.class)
public class GetWalletToBankResponse {

    /**
     * Defaults to an empty string, so a response with no code key still leaves getCode non-null.
     * Calls such as getCode().equals("0") then just return false instead of failing. An explicit
     * JSON null or setCode(null) still makes it null.
     */
    private String code = "";
    private String message;
    private String status;
    private String orderId;
    private String orderStatus;
    /**
     * These three ids are null when the reply leaves them out, as it may when the code reports a
     * failure.
     */
    private String serviceRequestId;

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("orderId")
    public String getOrderId() {
        return orderId;
    }

    @JsonProperty("orderId")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JsonProperty("orderStatus")
    public String getOrderStatus() {
        return orderStatus;
    }

    @JsonProperty("orderStatus")
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }
}
