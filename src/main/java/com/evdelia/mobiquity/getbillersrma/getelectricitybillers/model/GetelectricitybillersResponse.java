/*
 * Holds the list of electricity billers and any extra response keys. The RAVE validator from its
 * factory checks it, requiring a non-null operator list and allowing the extra map to be null.
 * NON_EMPTY serialization leaves out the operator list and the map when they are empty.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquity.getbillersrma.data.GetbillersValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = GetbillersValidatorFactory.class)
public class GetelectricitybillersResponse extends Object {

    private List<GetelectricitybillersRequest> operators = new ArrayList<GetelectricitybillersRequest>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("operators")
    @NonNull
    public List<GetelectricitybillersRequest> getOperators() {
        // Wraps the list on every call, so callers always receive a read-only view.
        return Collections.unmodifiableList(operators);
    }

    @JsonProperty("operators")
    @NonNull
    public void setOperators(List<GetelectricitybillersRequest> operators) {
        // Stores a read-only view of the given list, so later changes to the caller's own list
        // still show through. A null argument makes Collections.unmodifiableList throw
        // NullPointerException.
        this.operators = Collections.unmodifiableList(operators);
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
