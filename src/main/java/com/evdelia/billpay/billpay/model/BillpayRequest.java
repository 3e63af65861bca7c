/*
 * Request body for a bill payment, built on the shared transaction request type. It adds the
 * paying party, the receiver, the bill's identifiers, a source and a TypeMAF value. Checking runs
 * through the validator factory named in @Validated. JSON keys without a matching property are
 * kept in a map and written back out.
 */
package com.evdelia.billpay.billpay.model;

import com.evdelia.billpay.data.BillpayValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnRequestDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = BillpayValidatorFactory.class)
public class BillpayRequest extends MobiquityTxnRequestDAO {

    private BillpayPartyDetails transactor;

    private BillpayReceiver receiver;

    private BillpaybillDetails billDetails;

    private String source;

    private String typeMAF;

    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The JSON key is "TypeMAF" with a capital T, unlike the Java property name.
     */
    @JsonProperty("TypeMAF")
    public String getTypeMAF() {
        return typeMAF;
    }

    @JsonProperty("TypeMAF")
    public void setTypeMAF(String typeMAF) {
        this.typeMAF = typeMAF;
    }

    /**
     * The any-getter writes each map entry as a top-level key beside the named fields, not nested
     * under an additionalParams key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    public BillpayPartyDetails getTransactor() {
        return transactor;
    }

    public void setTransactor(BillpayPartyDetails transactor) {
        this.transactor = transactor;
    }

    public BillpayReceiver getReceiver() {
        return receiver;
    }

    public void setReceiver(BillpayReceiver receiver) {
        this.receiver = receiver;
    }

    public BillpaybillDetails getBillDetails() {
        return billDetails;
    }

    public void setBillDetails(BillpaybillDetails billDetails) {
        this.billDetails = billDetails;
    }
}
