/*
 * Sender identity for an unregister request: an id type and value as on the receiver, plus a
 * product id and an mpin. Fields left null or empty are omitted when serialized, and validation
 * runs through the send-money factory.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyUnRegisterSender
{
    private String idType;
    private String idValue;
    /**
     * Written under "productId" only when it is set to a non-empty value.
     */
    private String productId;
    /**
     * Written to JSON under "mpin" exactly as set, and dropped from the body when null or empty.
     */
    private String mpin;

    @JsonProperty("mpin")
    public String getMpin()
    {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin)
    {
        this.mpin = mpin;
    }

    @JsonProperty("idType")
    public void setIdType(String idType)
    {
        this.idType = idType;
    }

    @JsonProperty("idType")
    public String getIdType()
    {
        return idType;
    }

    @JsonProperty("productId")
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    @JsonProperty("productId")
    public String getProductId()
    {
        return productId;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue)
    {
        this.idValue = idValue;
    }

    @JsonProperty("idValue")
    public String getIdValue()
    {
        return idValue;
    }
}
