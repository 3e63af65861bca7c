/*
 * Jackson bean for the unregistered transfer body. Its receiver and sender objects are nested
 * under the keys "receiver" and "sender", and all scalar values are strings. Any extra key-value
 * pairs are flattened to the top level of the JSON through additionalParams.
 * SendmoneyUnRegisterFeesRequest extends this class, so a fee lookup sends this same body plus its
 * two service codes.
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

/**
 * Transfer to a number that has no wallet: the receiver is only an id type and value, and the
 * transfer carries an external reference and a transaction mode instead of a service code.
 * NON_EMPTY leaves unset fields out of the JSON.
 */
@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyUnRegisterRequest extends MobiquityCommonRootRequest
{
    private SendmoneyUnRegisterReceiver sendmoneyUnRegisterReceiver;
    private SendmoneyUnRegisterSender sendmoneyUnRegisterSender;
    /**
     * The amount is kept as a string, so it is serialized exactly as set, with no number
     * formatting or rounding.
     */
    private String transactionAmount;
    private String currency;
    private String initiator;
    private String bearerCode;
    private String language;
    private String externalReferenceId;
    private String transactionMode;
    private String remarks;
    /**
     * The map is created with the object, so the any-getter never returns null. While it is empty,
     * no extra keys appear in the JSON.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("receiver")
    public SendmoneyUnRegisterReceiver getSendmoneyUnRegisterReceiver()
    {
        return sendmoneyUnRegisterReceiver;
    }

    @JsonProperty("receiver")
    public void setSendmoneyUnRegisterReceiver(SendmoneyUnRegisterReceiver sendmoneyUnRegisterReceiver)
    {
        this.sendmoneyUnRegisterReceiver = sendmoneyUnRegisterReceiver;
    }
    @JsonProperty("sender")
    public SendmoneyUnRegisterSender getSendmoneyUnRegisterSender()
    {
        return sendmoneyUnRegisterSender;
    }

    @JsonProperty("sender")
    public void setSendmoneyUnRegisterSender(SendmoneyUnRegisterSender sendmoneyUnRegisterSender)
    {
        this.sendmoneyUnRegisterSender = sendmoneyUnRegisterSender;
    }
    @JsonProperty("transactionAmount")
    public String getTransactionAmount()
    {
        return transactionAmount;
    }

    @JsonProperty("transactionAmount")
    public void setTransactionAmount(String transactionAmount)
    {
        this.transactionAmount = transactionAmount;
    }

    @JsonProperty("currency")
    public String getCurrency()
    {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    @JsonProperty("initiator")
    public String getInitiator()
    {
        return initiator;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator)
    {
        this.initiator = initiator;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode()
    {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode)
    {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("language")
    public String getLanguage()
    {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language)
    {
        this.language = language;
    }

    @JsonProperty("externalReferenceId")
    public String getExternalReferenceId()
    {
        return externalReferenceId;
    }

    @JsonProperty("externalReferenceId")
    public void setExternalReferenceId(String externalReferenceId)
    {
        this.externalReferenceId = externalReferenceId;
    }

    @JsonProperty("transactionMode")
    public String getTransactionMode()
    {
        return transactionMode;
    }

    @JsonProperty("transactionMode")
    public void setTransactionMode(String transactionMode)
    {
        this.transactionMode = transactionMode;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams()
    {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value)
    {
        // @JsonAnySetter sends JSON keys without a declared property here during deserialization.
        // A repeated name overwrites the earlier value: setting "channel" to "A" and then to "B"
        // leaves only "channel":"B".
        this.additionalParams.put(name, value);
    }
}
