/*
 * Request to resume an order, extending MobiquityCommonRootRequest and validated through the
 * factory named in @Validated. Its fields carry Gson names, while Jackson builds it through the
 * annotated constructor. Unknown JSON keys go into a side map, which Jackson writes back out as
 * top-level keys.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetBankToWalletValidatorFactory.class)
public class GetResumeRequest extends MobiquityCommonRootRequest {


    /**
     * Kept as a String; no parsing to a boolean happens here, so callers decide which text values
     * count as true.
     */
    @SerializedName("isEigCallRequired")
    @Expose
    private String isEigCallRequired;
    @SerializedName("resumeServiceRequestId")
    @Expose
    private String resumeServiceRequestId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentDetails")
    @Expose
    private ResumePaymentDetails paymentDetails;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @SerializedName("extensibleFields")
    @Expose
    private ExtraAddInputRequest extensibleFields;

    /**
     * super() runs the parent constructor first. Jackson must find all five keys or
     * deserialization fails; nested paymentDetails and extensibleFields are built from their own
     * JSON objects.
     */
    public GetResumeRequest(
            @JsonProperty(required = true, value = "isEigCallRequired") String isEigCallRequired,
            @JsonProperty(required = true, value = "resumeServiceRequestId") String resumeServiceRequestId,
            @JsonProperty(required = true, value = "paymentStatus") String paymentStatus,
            @JsonProperty(required = true, value = "paymentDetails") ResumePaymentDetails paymentDetails,
            @JsonProperty(required = true, value = "extensibleFields") ExtraAddInputRequest extensibleFields) {
        super();
        this.isEigCallRequired = isEigCallRequired;
        this.resumeServiceRequestId = resumeServiceRequestId;
        this.paymentStatus = paymentStatus;
        this.paymentDetails = paymentDetails;
        this.extensibleFields = extensibleFields;
    }

    public String getIsEigCallRequired() {
        return isEigCallRequired;
    }

    public void setIsEigCallRequired(String isEigCallRequired) {
        this.isEigCallRequired = isEigCallRequired;
    }

    public String getResumeServiceRequestId() {
        return resumeServiceRequestId;
    }

    public void setResumeServiceRequestId(String resumeServiceRequestId) {
        this.resumeServiceRequestId = resumeServiceRequestId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public ResumePaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(ResumePaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes show up in later
     * serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this for each input key that matches no property. For example, "channel":
     * "app" is stored as channel -> app and written back later as a top-level "channel" key.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public ExtraAddInputRequest getExtensibleFields() {
        return extensibleFields;
    }

    public void setExtensibleFields(ExtraAddInputRequest extensibleFields) {
        this.extensibleFields = extensibleFields;
    }

}
