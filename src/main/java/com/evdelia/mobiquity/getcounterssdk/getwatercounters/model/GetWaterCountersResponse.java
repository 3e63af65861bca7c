/*
 * Response model for water counters: a boxed status set through the constructor and a list of
 * CounterWaterListItem bound from the "counters" property, which has no setter.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters.model;

import com.evdelia.mobiquity.getcounterssdk.data.GetCountersValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.Collections;
import java.util.List;

@Validated(factory = GetCountersValidatorFactory.class)
public class GetWaterCountersResponse {
    @JsonProperty("status")
    private Boolean status;

    @JsonProperty("counters")
    private List<CounterWaterListItem> counterList;

    public GetWaterCountersResponse(
            @JsonProperty(required = true, value = "status") final Boolean status)
    {
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Wraps the list in a read-only view instead of copying it. When counters was missing it
     * returns an empty list, so callers and the validator never see null.
     */
    public List<CounterWaterListItem> getCounterList() {
        if (this.counterList != null) {
            return Collections.unmodifiableList(this.counterList);
        }
        return Collections.emptyList();
    }
}
