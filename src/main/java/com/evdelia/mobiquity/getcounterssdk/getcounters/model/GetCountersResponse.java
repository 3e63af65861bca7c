/*
 * Response model for the counters call: a boxed status set through the constructor and a counter
 * list bound from the JSON "counters" property, which has no setter.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters.model;

import com.evdelia.mobiquity.getcounterssdk.data.GetCountersValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.Collections;
import java.util.List;

@Validated(factory = GetCountersValidatorFactory.class)
public class GetCountersResponse {
    @JsonProperty("status")
    private Boolean status;

    @JsonProperty("counters")
    private List<CounterListItem> counterList;

    public GetCountersResponse(
            @JsonProperty(required = true, value = "status") final Boolean status)
    {
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Returns a read-only view rather than a copy, and an empty list when counters was absent, so
     * callers never receive null.
     */
    public List<CounterListItem> getCounterList() {
        if (this.counterList != null) {
            return Collections.unmodifiableList(this.counterList);
        }
        return Collections.emptyList();
    }
}
