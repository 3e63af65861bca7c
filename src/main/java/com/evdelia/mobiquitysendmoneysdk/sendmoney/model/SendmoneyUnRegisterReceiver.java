/*
 * Receiver identity for an unregister request, given only as an id type and an id value; unlike
 * the register receiver, it does not extend the common party class.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyUnRegisterReceiver
{
    /**
     * Either field, if left null or empty, is omitted from the JSON by the NON_EMPTY rule.
     */
    private String idType;
    private String idValue;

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
