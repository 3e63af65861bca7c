/*
 * Builds the JSON body for a transaction-history query. The caller supplies every declared field
 * through the single constructor and may add more top-level keys with setAdditionalParams; Jackson
 * then writes both sets into one object. The nested Transactor supplies the block under
 * "transactor", and inherited fields come from MobiquityCommonRootRequest. Nothing in this class
 * modifies the declared fields after construction.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Null values and empty strings are left out of the output, so optional filters such as fromDate
 * or remarks can be passed as null and simply do not appear in the request.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class TransactionhistoryRequest extends MobiquityCommonRootRequest {

    // Extra request fields, serialized alongside the declared ones
    private Map<String, Object> additionalParams = new HashMap<>();
    @JsonProperty("TYPE_MAF")
    private String typemaf;
    @JsonProperty("bearerCode")
    private String bearerCode;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("externalReferenceId")
    private String externalReferenceId;
    @JsonProperty("fromDate")
    private String fromDate;
    @JsonProperty("initiator")
    private String initiator;
    @JsonProperty("language")
    private String language;
    /**
     * pageNo and size are primitive ints, so unlike the String fields they can never be null; the
     * constructor requires a number for each.
     */
    @JsonProperty("pageNo")
    private int pageNo;
    @JsonProperty("paymentInstrumentType")
    private String paymentInstrumentType;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("secondPartyMSISDN")
    private String secondPartyMsisdn;
    @JsonProperty("requestedServiceType")
    private String requestedServiceType;
    @JsonProperty("size")
    private int size;
    @JsonProperty("toDate")
    private String toDate;
    @JsonProperty("transactionType")
    private String transactionType;
    @JsonProperty("transactor")
    private Transactor transactor;
    @JsonProperty("operationType")
    private String operationType;

    /**
     * TYPE_MAF and transactor are flagged required=true only for Jackson deserialization. A direct
     * Java call accepts null for them like any other argument.
     */
    public TransactionhistoryRequest(@JsonProperty(required = true, value = "TYPE_MAF") String typemaf, @JsonProperty("bearerCode") String bearerCode, @JsonProperty("currency") String currency, @JsonProperty("externalReferenceId") String externalReferenceId, @JsonProperty("fromDate") String fromDate, @JsonProperty("initiator") String initiator, @JsonProperty("language") String language, @JsonProperty("pageNo") int pageNo, @JsonProperty("paymentInstrumentType") String paymentInstrumentType, @JsonProperty("remarks") String remarks, @JsonProperty("secondPartyMsisdn") String secondPartyMsisdn, @JsonProperty("requestedServiceType") String requestedServiceType, @JsonProperty("size") int size, @JsonProperty("toDate") String toDate, @JsonProperty("transactionType") String transactionType, @JsonProperty(required = true, value = "transactor") Transactor transactor, @JsonProperty("operationType") String operationType) {
        super();
        this.typemaf = typemaf;
        this.bearerCode = bearerCode;
        this.currency = currency;
        this.externalReferenceId = externalReferenceId;
        this.fromDate = fromDate;
        this.initiator = initiator;
        this.language = language;
        this.pageNo = pageNo;
        this.paymentInstrumentType = paymentInstrumentType;
        this.remarks = remarks;
        this.secondPartyMsisdn = secondPartyMsisdn;
        this.requestedServiceType = requestedServiceType;
        this.size = size;
        this.toDate = toDate;
        this.transactionType = transactionType;
        this.transactor = transactor;
        this.operationType = operationType;
    }

    /**
     * Jackson writes each map entry as its own top-level key beside the declared properties: after
     * setAdditionalParams("channel", "APP") the body gains "channel":"APP". The live map is
     * returned, so changes a caller makes through it also reach the output.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Despite the name, this adds or replaces a single entry rather than replacing the map;
     * calling it twice with the same key keeps only the second value.
     */
    public void setAdditionalParams(String s, Object o) {
        additionalParams.put(s, o);
    }

}
