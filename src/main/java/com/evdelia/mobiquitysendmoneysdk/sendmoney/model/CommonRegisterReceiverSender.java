/*
 * A Jackson bean of six strings, each read and written under a JSON key equal to its field name.
 * Because of NON_EMPTY, a party object with unset fields serializes without them. For example, an
 * object with no mpin produces no "mpin" key. The class is registered for RAVE validation through
 * the send-money validator factory.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One party of a transfer between registered users: how it is identified (idType and idValue), its
 * wallet (productId) and role, and for the sender the PIN.
 */
@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CommonRegisterReceiverSender
{
    /**
     * identificationNo is its own key, separate from the idType and idValue pair. Every accessor
     * below stores and returns values exactly as given, with no checks.
     */
    private String identificationNo;
    private String idType;
    private String idValue;
    private String productId;
    private String mpin;
    private String userRole;

    @JsonProperty("identificationNo")
    public String getIdentificationNo()
    {
        return identificationNo;
    }

    @JsonProperty("identificationNo")
    public void setIdentificationNo(String identificationNo)
    {
        this.identificationNo = identificationNo;
    }

    @JsonProperty("idType")
    public String getIdType()
    {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType)
    {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue()
    {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue)
    {
        this.idValue = idValue;
    }

    @JsonProperty("productId")
    public String getProductId()
    {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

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

    @JsonProperty("userRole")
    public String getUserRole()
    {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole)
    {
        this.userRole = userRole;
    }
}
