/*
 * Carries the bank account details of one association, such as holder name, account number,
 * nickname, type, currency, branch code, token and bank id. It can only be read once built. Each
 * value is stored under a JSON property whose name matches the field.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FieldItem {

    @JsonProperty("BA_ACCHLDNAME")
    private String BA_ACCHLDNAME;


    @JsonProperty("BA_ACCNUM")
    private String BA_ACCNUM;


    @JsonProperty("BA_NICKNAME")
    private String BA_NICKNAME;

    @JsonProperty("BA_ACCOUNT_TYPE")
    private String BA_ACCOUNT_TYPE;

    @JsonProperty("CURRENCY")
    private String CURRENCY;

    @JsonProperty("BA_IFSC")
    private String BA_IFSC;

    /**
     * The "" default never survives construction, because the only constructor always assigns this
     * field from its argument, null included.
     */
    @JsonProperty("BA_3RDTOKEN")
    private String BA_3RDTOKEN = "";

    @JsonProperty("BA_BANK_ID")
    private String BA_BANK_ID;


    /**
     * Marked for Jackson to build the object from; the eight arguments are stored in order, with
     * no checks.
     */
    @JsonCreator
    public FieldItem(String BA_ACCHLDNAME, String BA_ACCNUM, String BA_NICKNAME, String BA_ACCOUNT_TYPE, String CURRENCY,
                     String BA_IFSC, String BA_3RDTOKEN, String BA_BANK_ID) {
        this.BA_ACCHLDNAME = BA_ACCHLDNAME;
        this.BA_ACCNUM = BA_ACCNUM;
        this.BA_NICKNAME = BA_NICKNAME;
        this.BA_ACCOUNT_TYPE = BA_ACCOUNT_TYPE;
        this.CURRENCY = CURRENCY;
        this.BA_IFSC = BA_IFSC;
        this.BA_3RDTOKEN = BA_3RDTOKEN;
        this.BA_BANK_ID = BA_BANK_ID;
    }

    public String getBA_ACCHLDNAME() {
        return BA_ACCHLDNAME;
    }

    public String getBA_ACCNUM() {
        return BA_ACCNUM;
    }

    public String getBA_NICKNAME() {
        return BA_NICKNAME;
    }

    public String getBA_ACCOUNT_TYPE() {
        return BA_ACCOUNT_TYPE;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getBA_IFSC() {
        return BA_IFSC;
    }

    public String getBA_3RDTOKEN() {
        return BA_3RDTOKEN;
    }

    public String getBA_BANK_ID() {
        return BA_BANK_ID;
    }
}
