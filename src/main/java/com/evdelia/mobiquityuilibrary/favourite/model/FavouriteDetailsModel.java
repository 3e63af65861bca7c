/*
 * Holds one favourite or recent entry as ten mutable strings with plain getters and setters and no
 * checks, so whatever a caller sets is what the row shows and what is copied on tap. Only name has
 * a starting value; every other field is null until its setter runs, so readers of those fields
 * must allow for null.
 */
package com.evdelia.mobiquityuilibrary.favourite.model;

/**
 * One favourite or recent entry: the name and number shown in its row, and what the screens copy
 * into a new transaction when it is tapped. Recents keep their service id in favoriteid.
 */
public class FavouriteDetailsModel {

    /**
     * Starts as the empty string rather than null, so getName stays non-null until setName is
     * given null.
     */
    private String name = "";
    private String mobilenumber;
    private String favoriteid;
    private String userCode;
    /**
     * Kept as text exactly as set; nothing here parses or formats it, so a caller that needs a
     * number must convert it and handle bad text.
     */
    private String amount;
    private String currencyCode;
    private String operatorName;
    private String operatorId;
    private String operatorImageUrl;
    private String productId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getFavoriteid() {
        return favoriteid;
    }

    public void setFavoriteid(String favoriteid) {
        this.favoriteid = favoriteid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorImageUrl() {
        return operatorImageUrl;
    }

    public void setOperatorImageUrl(String operatorImageUrl) {
        this.operatorImageUrl = operatorImageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
