/*
 * Plain bean carrying a product id, a name and a Float amount, each read and written only through
 * its own getter and setter, with no checks.
 */
package com.evdelia.irecharge.recharge.model;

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
