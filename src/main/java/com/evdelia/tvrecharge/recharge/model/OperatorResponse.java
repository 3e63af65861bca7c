/*
 * Maps an operator-list reply: an "operators" array, the inherited "errors" list, and a map that
 * catches any other top-level keys. Like Operator, it turns a null list into an empty one and
 * hands out read-only views. Extra keys are kept through the any-setter and written back flat by
 * the any-getter.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.tvrecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = RechargeValidatorFactory.class)
public class OperatorResponse extends RechargeCommonErrorDao{

    @JsonProperty("operators")
    private List<Operator> operators = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("operators")
    public List<Operator> getOperators() {
        return Collections.unmodifiableList(operators);
    }

    @JsonProperty("operators")
    public void setOperators(List<Operator> operators) {
        // Null becomes an empty list, so getOperators never returns null. A non-null list is
        // wrapped, not copied.
        if (operators != null) {
            this.operators = Collections.unmodifiableList(operators);
        }else{
            this.operators = Collections.emptyList();
        }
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
