/*
 * Receives the result of a pending water bill lookup from JSON. Unlike the electricity response,
 * the @JsonCreator constructor requires all thirteen properties. A body missing any of them,
 * including a reply carrying only status, therefore fails deserialization instead of producing a
 * partly filled object. All values are stored once in the constructor and only read back through
 * getters. Amounts are kept as text, and no sum or balance between them is computed or checked
 * here.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model;

import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsValidatorFactory;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Model to store the response to fetch pending water due bills
 */
@Validated(factory = GetPendingBillsValidatorFactory.class)
public class GetPendingWaterBillsResponse {

    /**
     * status is the only value that is not a String. It is held as a Boolean wrapper, so unboxing
     * the result of getStatus to a boolean throws if it was null.
     */
    @JsonProperty(value = "status")
    private Boolean status;

    // Details of pending bills successful response(Start).
    // All parameters are received as strings.
    @JsonProperty(value = "customer_code")
    private String customer_code;

    /**
     * customer_name, address and mobile_number are required like every other property. This class
     * checks only that the key is present, not its content, so an empty string is accepted.
     */
    @JsonProperty(value = "customer_name")
    private String customer_name;

    @JsonProperty(value = "address")
    private String address;

    /**
     * Held as a String, so leading zeros or a leading plus sign are kept as received.
     */
    @JsonProperty(value = "mobile_number")
    private String mobile_number;

    // Present month discount amount on due bill.
    @JsonProperty(value = "current_month_discount")
    private String current_month_discount;

    //Total advance amount on pending dues for a customer
    @JsonProperty(value = "total_advance_amount")
    private String total_advance_amount;

    //If a customer has bought some items on credit
    @JsonProperty(value = "total_credit_sales_amount")
    private String total_credit_sales_amount;

    @JsonProperty(value = "total_dues")
    private String total_dues;

    // Pending dues of previous months(i.e. Except current month)
    @JsonProperty(value = "previous_dues")
    private String previous_dues;

    // Due/Bill amount payable for current month
    @JsonProperty(value = "current_month_dues")
    private String current_month_dues;

    //Fines for current month only
    @JsonProperty(value = "current_month_fine")
    private String current_month_fine;

    //Minimum amount Customer should pay
    @JsonProperty(value = "minimum_payable_amount")
    private String minimum_payable_amount;
    // Details of pending bills successful response(End)


    @JsonCreator
    public GetPendingWaterBillsResponse(@JsonProperty(required = true, value = "customer_code") String customer_code,
                                        @JsonProperty(required = true, value = "status") Boolean status,
                                        @JsonProperty(required = true, value = "customer_name") String customer_name,
                                        @JsonProperty(required = true, value = "address") String address,
                                        @JsonProperty(required = true, value = "mobile_number") String mobile_number,
                                        @JsonProperty(required = true, value = "current_month_discount") String current_month_discount,
                                        @JsonProperty(required = true, value = "total_advance_amount") String total_advance_amount,
                                        @JsonProperty(required = true, value = "total_credit_sales_amount") String total_credit_sales_amount,
                                        @JsonProperty(required = true, value = "current_month_fine") String current_month_fine,
                                        @JsonProperty(required = true, value = "previous_dues") String previous_dues,
                                        @JsonProperty(required = true, value = "total_dues") String total_dues,
                                        @JsonProperty(required = true, value = "minimum_payable_amount") String minimum_payable_amount,
                                        @JsonProperty(required = true, value = "current_month_dues") String current_month_dues) {
        // Jackson matches these parameters by property name, so their order matters only to direct
        // Java callers. Those callers must follow the declared order: customer_code first, status
        // second, current_month_fine ninth and current_month_dues last, which differs from the
        // field order.
        this.customer_code = customer_code;
        this.status = status;
        this.customer_name = customer_name;
        this.address = address;
        this.mobile_number = mobile_number;
        this.current_month_discount = current_month_discount;
        this.total_advance_amount = total_advance_amount;
        this.total_credit_sales_amount = total_credit_sales_amount;
        // The assignments run in a different order from the parameters, but each field takes the
        // parameter with its own name, so nothing depends on this order.
        this.total_dues = total_dues;
        this.previous_dues = previous_dues;
        this.current_month_dues = current_month_dues;
        this.current_month_fine = current_month_fine;
        this.minimum_payable_amount = minimum_payable_amount;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCurrent_month_dues() {
        return current_month_dues;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getCurrent_month_discount() {
        return current_month_discount;
    }

    public String getCurrent_month_fine() {
        return current_month_fine;
    }

    public String getTotal_credit_sales_amount() {
        return total_credit_sales_amount;
    }

    public String getTotal_advance_amount() {
        return total_advance_amount;
    }

    public String getPrevious_dues() {
        return previous_dues;
    }

    public String getTotal_dues() {
        return total_dues;
    }

    public String getMinimum_payable_amount() {
        return minimum_payable_amount;
    }

    public Boolean getStatus() {
        return status;
    }
}
