/*
 * Carries biller- and consumer-specific fields for a bill payment as a Jackson bean: each named
 * field is bound to a JSON key through its getter and setter pair, while any key without a
 * matching property lands in additionalParams and is written back out beside the named ones. All
 * fields start null and no accessor checks or converts its value, so whatever the caller or the
 * parser supplies passes through unchanged. billNumber and billAccountNumber repeat the keys of
 * BillDetails; the two copies are separate fields, and setting one does not touch the other.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class BillPaymentPartnerData {

    private String interfaceId;
    private String serviceType;
    private String aggregatorName;
    private String billerName;
    private String scNo;
    private String consumerId;
    private String sessionId;
    private String consumerName;
    private String monthId;
    private String customerCode;
    private String counter;
    private String officeCode;
    private String billNumber;
    private String billAccountNumber;
    /**
     * Created eagerly so the any-setter can put into it on the first unknown key without a null
     * check; because the getter hands out this same instance, entries a caller adds to it are
     * serialized too.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("serviceType")
    @NonNull
    public String getServiceType() {
        return serviceType;
    }

    @JsonProperty("serviceType")
    @NonNull
    public void setServiceType(final String serviceType) {
        this.serviceType = serviceType;
    }

    @JsonProperty("interfaceId")
    @NonNull
    public String getInterfaceId() {
        return interfaceId;
    }

    @JsonProperty("interfaceId")
    @NonNull
    public void setInterfaceId(final String interfaceId) {
        this.interfaceId = interfaceId;
    }

    @JsonProperty("aggregatorName")
    @NonNull
    public String getAggregatorName() {
        return aggregatorName;
    }

    @JsonProperty("aggregatorName")
    @NonNull
    public void setAggregatorName(final String aggregatorName) {
        this.aggregatorName = aggregatorName;
    }

    @JsonProperty("billerName")
    @NonNull
    public String getBillerName() {
        return billerName;
    }

    @JsonProperty("billerName")
    @NonNull
    public void setBillerName(final String billerName) {
        this.billerName = billerName;
    }

    @JsonProperty("scNo")
    @NonNull
    public String getScNo() {
        return scNo;
    }

    @JsonProperty("scNo")
    @NonNull
    public void setScNo(final String scNo) {
        this.scNo = scNo;
    }

    @JsonProperty("consumerId")
    @NonNull
    public String getConsumerId() {
        return consumerId;
    }

    @JsonProperty("consumerId")
    @NonNull
    public void setConsumerId(final String consumerId) {
        this.consumerId = consumerId;
    }

    @JsonProperty("sessionId")
    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    @JsonProperty("sessionId")
    @NonNull
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonProperty("consumerName")
    @NonNull
    public String getConsumerName() {
        return consumerName;
    }

    @JsonProperty("consumerName")
    @NonNull
    public void setConsumerName(final String consumerName) {
        this.consumerName = consumerName;
    }

    /**
     * Kept apart from BillDetails' billNumber, so code building a request must set each copy it
     * wants to appear in the JSON.
     */
    @JsonProperty("billNumber")
    @NonNull
    public String getBillNumber() {
        return billNumber;
    }

    @JsonProperty("billNumber")
    @NonNull
    public void setBillNumber(final String billNumber) {
        this.billNumber = billNumber;
    }

    @JsonProperty("billAccountNumber")
    @NonNull
    public String getBillAccountNumber() {
        return billAccountNumber;
    }

    @JsonProperty("billAccountNumber")
    @NonNull
    public void setBillAccountNumber(final String billAccountNumber) {
        this.billAccountNumber = billAccountNumber;
    }

    @JsonProperty("monthId")
    @NonNull
    public String getMonthId() {
        return monthId;
    }

    @JsonProperty("monthId")
    @NonNull
    public void setMonthId(final String monthId) {
        this.monthId = monthId;
    }

    @JsonProperty("customerCode")
    @NonNull
    public String getCustomerCode() {
        return customerCode;
    }

    @JsonProperty("customerCode")
    @NonNull
    public void setCustomerCode(final String customerCode) {
        this.customerCode = customerCode;
    }

    @JsonProperty("officeCode")
    @NonNull
    public String getOfficeCode() {
        return officeCode;
    }

    @JsonProperty("officeCode")
    @NonNull
    public void setOfficeCode(final String officeCode) {
        this.officeCode = officeCode;
    }

    @JsonProperty("counter")
    @NonNull
    public String getCounter() {
        return counter;
    }

    @JsonProperty("counter")
    @NonNull
    public void setCounter(final String counter) {
        this.counter = counter;
    }

    /**
     * Jackson writes each map entry as a top-level property of this object, e.g. an entry "x" to 1
     * serializes as "x":1 next to serviceType and the rest, not nested under a map key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
