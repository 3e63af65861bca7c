/*
 * Holds a Gson-bound promo-code lookup result: a benefit description, a code status and a list of
 * BenefitDetail entries, each carrying its own params.
 */
package com.evdelia.transactionconfirmationcore.promocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPromocodeResponse {

    @SerializedName("benefitDesc")
    @Expose
    private String benefitDesc;
    @SerializedName("codeStatus")
    @Expose
    private String codeStatus;
    /**
     * When benefitDetailList is absent from the JSON, the field keeps its null initializer, so
     * callers must check for null before iterating.
     */
    @SerializedName("benefitDetailList")
    @Expose
    private List<BenefitDetail> benefitDetailList = null;

    public String getBenefitDesc() {
        return benefitDesc;
    }

    public void setBenefitDesc(String benefitDesc) {
        this.benefitDesc = benefitDesc;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    public List<BenefitDetail> getBenefitDetailList() {
        return benefitDetailList;
    }

    public void setBenefitDetailList(List<BenefitDetail> benefitDetailList) {
        this.benefitDetailList = benefitDetailList;
    }

}
