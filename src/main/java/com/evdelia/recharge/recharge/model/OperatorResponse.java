/*
 * Wraps the list of operators returned by the service, together with the errors list inherited
 * from RechargeCommonErrorDao, and gathers any other top-level JSON properties into a map. The
 * class is marked for validation through RechargeValidatorFactory.
 */
package com.evdelia.recharge.recharge.model;

import com.evdelia.recharge.data.RechargeValidatorFactory;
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

/**
 * <h1>OperatorResponse</h1>
 * This class represents for the POJO of OperatorResponse.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class OperatorResponse extends RechargeCommonErrorDao {

    @JsonProperty("operators")
    private List<Operator> operators = new ArrayList<Operator>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("operators")
    public List<Operator> getOperators() {
        return Collections.unmodifiableList(operators);
    }

    @JsonProperty("operators")
    public void setOperators(List<Operator> operators) {
        // Stores a read-only view over the caller's list, not a copy; passing null throws
        // NullPointerException.
        this.operators = Collections.unmodifiableList(operators);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives every unmatched JSON property; getAdditionalProperties returns this same
        // writable map.
        this.additionalProperties.put(name, value);
    }

}
