/*
 * Mutable bean for an account lookup result: account name, mobile number and a boxed Float
 * name-match percentage, which stays null until set. Values are stored exactly as given, with no
 * checks.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model;

public class GetNPSAccountDataResponse {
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
     * Returns the stored String typed as Object, so callers must cast it to use it as text.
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
