/*
 * Plain bean for one package entry: code, name, description, validity and category as text, an
 * Integer amount and an untyped SubscriberType. Each sits behind a getter and setter with no
 * checks.
 */
package com.evdelia.irecharge.recharge.model;

public class Package {

    private String Code;
    private String Name;
    private String Description;
    private String Validity;
    /**
     * Amount is a whole-number Integer, so fractional prices cannot be held, and it is null until
     * set.
     */
    private Integer Amount;
    private String Category;
    /**
     * SubscriberType is declared as Object, so whatever shape the deserialiser produces is kept.
     * Callers must check its runtime type before casting it.
     */
    private Object SubscriberType;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String validity) {
        this.Validity = validity;
    }

    public Integer getAmount() {
        return Amount;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        this.Category = category;
    }

    public Object getSubscriberType() {
        return SubscriberType;
    }

    public void setSubscriberType(Object subscriberType) {
        this.SubscriberType = subscriberType;
    }

}
