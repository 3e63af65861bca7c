/*
 * Fee lookup response: when Jackson builds it, TXNSTATUS is required and MESSAGE is optional, and
 * both are handed to the money root response. The four fee figures are mapped as strings from
 * upper-case keys, and the fee validator factory allows each of them to be null.
 */
package com.evdelia.mobiquitygetfees.getfees.model;

import com.evdelia.mobiquitygetfees.data.GetfeesValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * implementation class of getFees response json and rule check
 */
@Validated(factory = GetfeesValidatorFactory.class)

public class GetfeesResponse
    extends MoneyRootResponse
{

    private String servicerequestid;
    /**
     * Kept as the text received; this class does no numeric parsing.
     */
    private String commission;
    private String tax;
    private String serviceCharge;

    public GetfeesResponse(@JsonProperty(required = true, value = "TXNSTATUS") String txnstatus, @JsonProperty(required = false, value = "MESSAGE") String message) {
        // The parent constructor gets the message first and the status second, the reverse of this
        // constructor's parameter order.
        super(message, txnstatus);
    }

    @JsonProperty("SERVICEREQUESTID")

    public String getServicerequestid() {

        return servicerequestid;

    }

    @JsonProperty("SERVICEREQUESTID")
    public void setServicerequestid(String servicerequestid) {

        this.servicerequestid = servicerequestid;

    }

    @JsonProperty("COMMISSION")

    public String getCommission() {

        return commission;

    }

    @JsonProperty("COMMISSION")

    public void setCommission(String commission) {

        this.commission = commission;

    }

    @JsonProperty("TAX")

    public String getTax() {

        return tax;

    }

    @JsonProperty("TAX")

    public void setTax(String tax) {

        this.tax = tax;

    }

    @JsonProperty("SERVICECHARGE")

    public String getServiceCharge() {

        return serviceCharge;

    }

    @JsonProperty("SERVICECHARGE")

    public void setServiceCharge(String serviceCharge) {

        this.serviceCharge = serviceCharge;

    }

}
