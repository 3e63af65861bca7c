/*
 * Holds one Gson-bound benefit entry of a promo-code response: a description plus a nested params
 * object.
 */
package com.evdelia.transactionconfirmationcore.promocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitDetail {

    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("params")
    @Expose
    private ParamsRes params;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ParamsRes getParams() {
        return params;
    }

    public void setParams(ParamsRes params) {
        this.params = params;
    }

}
