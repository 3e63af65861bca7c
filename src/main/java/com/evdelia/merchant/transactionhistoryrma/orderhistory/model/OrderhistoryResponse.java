/*
 * Reads the "orders" array into a list of Order objects.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/** A page of the user's orders. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class OrderhistoryResponse {
    /**
     * Starts empty, so a body without "orders" gives an empty list; the setter stores whatever it
     * is given, null included.
     */
    private List<Order> orders = new ArrayList<>();

    @JsonProperty("orders")
    public List<Order> getOrders() {
        return orders;
    }

    @JsonProperty("orders")
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
