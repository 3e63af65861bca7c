/*
 * Holds the "operators" list of an operator reply, together with the inherited error entries.
 * Unknown top-level keys are collected in additionalProperties and written back out, and
 * RechargeValidatorFactory supplies the validation hook.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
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
public class OperatorResponse extends RechargeCommonErrorDao {

    @JsonProperty("operators")
    private List<Operator> operators = new ArrayList<Operator>();

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("operators")
    public List<Operator> getOperators()
    {
        // Returns a read-only view, so callers cannot change the stored list through it.
        return Collections.unmodifiableList(operators);
    }

    @JsonProperty("operators")
    public void setOperators(List<Operator> operators)
    {
        // There is no null check: a null list makes unmodifiableList throw. A non-null list is
        // wrapped rather than copied, so the caller's later changes show through.
        this.operators = Collections.unmodifiableList(operators);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name,value);
    }

}
