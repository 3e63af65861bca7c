/*
 * Holds one entry of a pending electricity bill list as read from JSON. Every value is fixed when
 * the object is built and can only be read back through getters. Jackson builds it through the
 * annotated constructor, which marks all six properties as required, so a list entry that leaves
 * out any of them makes deserialization fail instead of leaving a field empty.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model to store the due bill items for fetching electricity billers
 */
public class DueBillsItem {
    @JsonProperty(value = "due_bill_of")
    private String due_bill_of;
    @JsonProperty(value = "status")
    private String status;
    /**
     * The amounts and the bill date are kept exactly as the received text. Nothing here parses
     * them or checks their format, so callers must convert them themselves.
     */
    @JsonProperty(value = "bill_amount")
    private String bill_amount;
    @JsonProperty(value = "bill_date")
    private String bill_date;
    /**
     * Unlike the other properties, days is a primitive int, so its getter can never return null.
     */
    @JsonProperty(value = "days")
    private int days;
    @JsonProperty(value = "payable_amount")
    private String payable_amount;

    @JsonCreator
    public DueBillsItem(@JsonProperty(required = true, value = "due_bill_of") final String due_bill_of,
                        @JsonProperty(required = true, value = "status") final String status,
                        @JsonProperty(required = true, value = "bill_amount") final String bill_amount,
                        @JsonProperty(required = true, value = "bill_date") final String bill_date,
                        @JsonProperty(required = true, value = "days") final int days,
                        @JsonProperty(required = true, value = "payable_amount") final String payable_amount) {
        this.due_bill_of = due_bill_of;
        this.status = status;
        this.bill_amount = bill_amount;
        this.bill_date = bill_date;
        this.days = days;
        this.payable_amount = payable_amount;
    }

    public String getDue_bill_of() {
        return due_bill_of;
    }

    public String getStatus() {
        return status;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public String getBill_date() {
        return bill_date;
    }

    public int getDays() {
        return days;
    }

    public String getPayable_amount() {
        return payable_amount;
    }
}
