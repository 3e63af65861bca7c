/*
 * Holds one package entry: code, name, description, validity, amount, category and subscriber
 * type. Validity is free text, not a number of days.
 */
package com.evdelia.tvrecharge.recharge.model;

public class Package {

    private String Code;
    private String Name;
    private String Description;
    private String Validity;
    /**
     * Boxed Integer, null until set, so check it before arithmetic.
     */
    private Integer Amount;
    private String Category;
    /**
     * Typed as Object, so it holds whatever value the deserialiser produced and callers must check
     * its type before casting.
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
