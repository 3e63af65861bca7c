/*
 * Receives the result of a pending electricity bill lookup from JSON. Only status is required and
 * set through the constructor. Jackson writes the other properties straight into their annotated
 * fields when they are present. On a body that carries only status, those fields stay null and
 * session_id stays 0.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model;

import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.Collections;
import java.util.List;

/**
 * Model to store response to fetch pending electricity bills
 */
@Validated(factory = GetPendingBillsValidatorFactory.class)
public class GetPendingElectricityBillsResponse {
    @JsonProperty(value = "status")
    private Boolean status;

    @JsonProperty(value = "session_id")
    private int session_id;

    //Details fetched in pending bills successful response(Start)
    @JsonProperty(value = "consumer_name")
    private String consumer_name;

    @JsonProperty(value = "ref_stan")
    private String ref_stan;

    @JsonProperty(value = "bill_number")
    private String bill_number;

    @JsonProperty(value = "total_due_amount")
    private String total_due_amount;

    @JsonProperty(value = "due_bills")
    private List<DueBillsItem> dueBillsList;
    //Details fetched in pending bills successful response(End)

    public GetPendingElectricityBillsResponse(@JsonProperty(required = true, value = "status") Boolean status) {
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public String getRef_stan() {
        return ref_stan;
    }

    public String getBill_number() {
        return bill_number;
    }

    public String getTotal_due_amount() {
        return total_due_amount;
    }

    /**
     * Never returns null. A missing due_bills list yields an empty list, and a present one is
     * wrapped read-only, so add or remove calls on the result throw UnsupportedOperationException.
     */
    public List<DueBillsItem> getDueBillsList() {
        return dueBillsList != null ? Collections.unmodifiableList(dueBillsList) : Collections.emptyList();
    }
}
