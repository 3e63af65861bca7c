/*
 * Plain Jackson model for the account details of one instrument. Each private field is bound to an
 * upper-case JSON key through @JsonProperty, and only getters are declared, so values reach the
 * fields through Jackson's field binding and cannot be changed through this class afterwards.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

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
    @JsonProperty("BA_BANK_ID")
    private String BA_BANK_ID;
    @JsonProperty("BA_IFSC")
    private String BA_IFSC;
    @JsonProperty("BA_3RDTOKEN")
    private String BA_3RDTOKEN="";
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
