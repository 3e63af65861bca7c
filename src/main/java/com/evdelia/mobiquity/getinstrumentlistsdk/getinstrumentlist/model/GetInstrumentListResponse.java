/*
 * Response model that Jackson fills from the instrument-list reply: the list of instruments plus
 * request identifiers, tenant, flow, timestamp and status strings. Every field is read through
 * getters only, and RAVE validation is attached through the same factory as the request.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

import com.evdelia.mobiquity.getinstrumentlistsdk.data.GetInstrumentListValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.Collections;
import java.util.List;

@Validated(factory = GetInstrumentListValidatorFactory.class)
public class GetInstrumentListResponse {

    @JsonProperty("instrumentList")
    private List<InstrumentItem> instrumentList ;

    @JsonProperty("serviceRequestId")
    private String serviceRequestId;

    @JsonProperty("mfsTenantId")
    private String mfsTenantId;

    @JsonProperty("serviceFlow")
    private String serviceFlow;

    @JsonProperty("transactionTimeStamp")
    private String transactionTimeStamp;

    @JsonProperty ("originalServiceRequestId")
    private String originalServiceRequestId;

    @JsonProperty ("status")
    private String status;

    /**
     *
     * @return the instrument list, unmodifiable; empty if absent
     */
    public List<InstrumentItem> getInstrumentList(){
        // A missing or null instrumentList becomes an empty list, so callers can iterate without a
        // null check.
        if (instrumentList!=null){
            // Wraps rather than copies: callers cannot add or remove items, but the view still
            // reflects the backing list.
            return Collections.unmodifiableList(instrumentList);
        }
        return Collections.emptyList();
    }


    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public String getMfsTenantId() {
        return mfsTenantId;
    }

    public String getServiceFlow() {
        return serviceFlow;
    }

    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    public String getStatus() {
        return status;
    }
}
