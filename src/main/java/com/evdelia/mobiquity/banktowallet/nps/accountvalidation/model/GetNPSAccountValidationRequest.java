/*
 * Request body for an account validation call: six String fields bound to JSON names by Jackson
 * annotations and set together through the sole constructor. Afterwards, only serviceType and
 * serviceFlowId have getters and setters. The bank code, account number, account name and token
 * can be reached only by serializing their annotated private fields.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetNPSAccountValidationRequest {

    @JsonProperty("serviceType")
    private String serviceType;
    @JsonProperty("serviceFlowId")
    private String serviceFlowId;
    @JsonProperty("bankCode")
    private String bankCode;
    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("accountName")
    private String accountName;
    @JsonProperty("token")
    private String token;

    /**
     * Jackson can build the object through this constructor because every parameter names its JSON
     * property. With required = true, deserialization fails when any of the six keys is absent,
     * though direct Java callers can still pass null.
     */
    public GetNPSAccountValidationRequest(
            @JsonProperty(required = true, value = "serviceType") String serviceType,
            @JsonProperty(required = true, value = "serviceFlowId") String serviceFlowId,
            @JsonProperty(required = true, value = "bankCode") String bankCode,
            @JsonProperty(required = true, value = "accountNumber") String accountNumber,
            @JsonProperty(required = true, value = "accountName") String accountName,
            @JsonProperty(required = true, value = "token") String token) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.bankCode = bankCode;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.token = token;
    }

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }


}
