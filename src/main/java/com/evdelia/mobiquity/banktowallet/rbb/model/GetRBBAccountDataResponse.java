/*
 * Plain mutable bean for an account lookup result: account name, mobile number and a boxed Float
 * match percentage that is null until set.
 */
package com.evdelia.mobiquity.banktowallet.rbb.model;

public class GetRBBAccountDataResponse {
    private String AccountName;
    private String MobileNumber;
    private Float NameMatchPercentage;

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    /**
     * Gives back the stored String typed as Object, so callers must cast it before using it as
     * text.
     */
    public Object getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public Float getNameMatchPercentage() {
        return NameMatchPercentage;
    }

    public void setNameMatchPercentage(Float nameMatchPercentage) {
        NameMatchPercentage = nameMatchPercentage;
    }
}
