/*
 * JSON body for registering a send-money transaction, built on the common root request with a
 * receiver, a sender, an amount, a currency and other string fields. NON_EMPTY drops null or empty
 * fields, and an empty extras map, when the body is written; validation goes through the
 * send-money RAVE factory. Properties read from JSON that have no field here land in
 * additionalParams and are written back as top-level properties, so a round trip keeps them. The
 * fees request extends this class, so any change here also changes that body.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyRegisterRequest extends MobiquityCommonRootRequest
{
    /**
     * Receiver and sender parties are each serialized as a nested object and left out entirely
     * when null.
     */
    private SendmoneyRegisterReceiver receiver;
    private SendmoneyRegisterSender sender;
    /**
     * The amount is kept as a string, so it goes out exactly as set: "150.00" stays "150.00", with
     * no numeric parsing or rounding.
     */
    private String transactionAmount;
    private String currency;
    private String initiator;
    private String bearerCode;
    private String language;
    private String serviceCode;
    private String remarks;
    /**
     * Catch-all for properties this class does not name; it is initialized here so put never meets
     * a null map.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("receiver")
    public SendmoneyRegisterReceiver getReceiver()
    {
        return receiver;
    }

    @JsonProperty("receiver")
    public void setReceiver(SendmoneyRegisterReceiver receiver)
    {
        this.receiver = receiver;
    }

    @JsonProperty("sender")
    public SendmoneyRegisterSender getSender()
    {
        return sender;
    }

    @JsonProperty("sender")
    public void setSender(SendmoneyRegisterSender sender)
    {
        this.sender = sender;
    }

    /**
     * Each call stores one entry; if the same name arrives twice, the later value replaces the
     * earlier one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value)
    {
        this.additionalParams.put(name, value);
    }

    /**
     * Returns the live map, so entries a caller adds to it are serialized alongside the declared
     * fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams()
    {
        return this.additionalParams;
    }

    @JsonProperty("transactionAmount")
    public void setTransactionAmount(String transactionAmount)
    {
        this.transactionAmount = transactionAmount;
    }

    @JsonProperty("transactionAmount")
    public String getTransactionAmount()
    {
        return transactionAmount;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator)
    {
        this.initiator = initiator;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode)
    {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("language")
    public void setLanguage(String language)
    {
        this.language = language;
    }

    @JsonProperty("initiator")
    public String getInitiator()
    {
        return initiator;
    }

    @JsonProperty("currency")
    public String getCurrency()
    {
        return currency;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode()
    {
        return bearerCode;
    }

    @JsonProperty("language")
    public String getLanguage()
    {
        return language;
    }

    @JsonProperty("serviceCode")
    public String getServiceCode()
    {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode)
    {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("remarks")
    public String getRemarks()
    {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }
}
