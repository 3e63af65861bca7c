/*
 * Top of the parsed biller tree: a list of Biller categories under the "billers" key, checked by
 * the validator factory named in @Validated. Unknown keys are kept in a map.
 */
package com.evdelia.billpay.billpay.model.parser;

import com.evdelia.billpay.data.BillpayValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "billers"
})
@Validated(factory = BillpayValidatorFactory.class)
public class BillerResponse {

    @JsonProperty("billers")
    private List<Biller> billers = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("billers")
    public List<Biller> getBillers() {
        return billers;
    }

    @JsonProperty("billers")
    public void setBillers(List<Biller> billers) {
        this.billers = billers;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
