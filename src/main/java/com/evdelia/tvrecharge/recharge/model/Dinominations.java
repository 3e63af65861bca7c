/*
 * Holds one denomination: a product id, a name and an amount. Amount is a boxed Float that starts
 * null, so unboxing it before it is set throws NullPointerException.
 */
package com.evdelia.tvrecharge.recharge.model;

public class Dinominations {

    private String ProductId;
    private String Name;
    private Float Amount;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        this.ProductId = productId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public Float getAmount() {
        return Amount;
    }

    public void setAmount(Float amount) {
        this.Amount = amount;
    }

}
