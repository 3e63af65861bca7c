package com.evdelia.merchant.fetchbalancesdk.fetchbalance.model;

import com.evdelia.merchant.fetchbalancesdk.data.FetchbalanceValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * This Class holds details of request sent for the Fetch Balance Service.
 */
@Validated(factory = FetchbalanceValidatorFactory.class)
public class FetchbalanceRequest extends MoneyRootRequest {


    @JsonProperty("LOCALE")
    private String locale;
    @JsonProperty("BLOCKSMS")
    private String blocksms;
    @JsonProperty("PROVIDER")
    private String provider;
    @JsonProperty("PAYID")
    private String payid;
    @JsonProperty("MSISDN")
    private String msisdn;
    /**
     * The JSON key is LANGUAGE1, not the field name, and the constructor parameter uses the same
     * key.
     */
    @JsonProperty("LANGUAGE1")
    private String language;
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Constructor.
     *
     * @param type     request type.
     * @param msisdn   msisdn number for which balance to be fetched.
     * @param blocksms blocksms parameter.
     * @param provider provider details.
     * @param payid    payid.
     * @param locale   locale of the message.
     * @param language language of the message.
     */
    public FetchbalanceRequest(@JsonProperty(required = true, value = "TYPE") String type,
                               @JsonProperty(required = true, value = "MSISDN") String msisdn,
                               @JsonProperty(required = true, value = "BLOCKSMS") String blocksms,
                               @JsonProperty(required = true, value = "PROVIDER") String provider, @JsonProperty(required = true, value = "PAYID" )
                                       String payid, @JsonProperty(required = true, value = "LOCALE") String locale,
                               @JsonProperty(required = true, value = "LANGUAGE1") String language) {

        // Every creator property is marked required, so JSON missing any of these keys fails to
        // deserialize. type goes to MoneyRootRequest and is not kept here.
        super(type);
        this.locale = locale;
        this.blocksms = blocksms;
        this.provider = provider;
        this.payid = payid;
        this.msisdn = msisdn;
        this.language = language;
    }

    /**
     * Each map entry is written as a top-level JSON property next to the fixed fields. The map
     * itself is returned, not a copy, so changes by the caller show up in the request.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Specifies values of  additional params which are not specific in predefined constants.
     *
     * @param name
     * @param value
     */
    public void setAdditionalParams(String name, Object value) {
        // Putting a name that already exists replaces its earlier value.
        additionalParams.put(name, value);
    }
}
