/*
 * Fee lookup request: TYPE is required at construction and passed to the transaction base model,
 * and named fields carry the command's upper-case JSON keys. A map collects any JSON property not
 * otherwise mapped and writes it back as top-level output. RAVE checks it through the fee
 * validator factory, which lets MSISDN2, LANGUAGE1 and the extra map be null.
 */
package com.evdelia.mobiquitygetfees.getfees.model;

import com.evdelia.mobiquitygetfees.data.GetfeesValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTransactionModel;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetfeesValidatorFactory.class)
public class GetfeesRequest
    extends MobiquityTransactionModel
{

    private String msisdn2;
    private String language1;
    /** The command's other fields, sent under the platform's upper-case names. */
    @JsonProperty("AMOUNT") public String AMOUNT;
    @JsonProperty("SHULKALANGUAGE") public String shulkaLanguage;
    @JsonProperty("MSISDN") public String msisdn;
    @JsonProperty("BPROVIDER") public String bprovider;
    @JsonProperty("LANGUAGE2") public String language2;
    @JsonProperty("PAYMENT_INSTRUMENT") public String paymentInstrument;
    @JsonProperty("PAYID2") public String payid2;
    @JsonProperty("PAYMENT_TYPE") public String paymentType;
    @JsonProperty("SNDPROVIDER") public String sndProvider;
    @JsonProperty("PROVIDER2") public String provider2;
    @JsonProperty("PROVIDER") public String provider;
    @JsonProperty("RCVPROVIDER") public String rcvProvider;
    @JsonProperty("PAYID") public String payid;
    /**
     * Never null as created, so unknown properties can be put in at once; a repeated key keeps the
     * last value.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    /**
     * Jackson must find TYPE in the input to create the object; a body without it fails to
     * deserialize.
     */
    public GetfeesRequest(@JsonProperty(required = true, value = "TYPE") String type) {
        super(type);
    }

    @JsonProperty("MSISDN2")
    public String getMsisdn2() {
        return msisdn2;
    }

    @JsonProperty("MSISDN2")
    public void setMsisdn2(String msisdn2) {
        this.msisdn2 = msisdn2;
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage1() {

        return language1;

    }

    public void setLanguage1(String language1) {

        this.language1 = language1;

    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

}
