/*
 * Reply to the user-questions check. On top of the base transaction response, it carries the
 * transaction timestamp, the tenant id, the isQnASet flag and a list of error codes.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class CheckuserquestionsResponse extends MobiquityTxnResponseDAO {
    private String transactionTimeStamp;
    private String mfsTenantId;
    /**
     * isQnASet is kept as the string the server sent, not as a boolean, so any check must compare
     * its text.
     */
    private String isQnASet;

    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("isQnASet")
    @NonNull
    public String getIsQnASet() {
        return isQnASet;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("isQnASet")
    public void setIsQnASet(String isQnASet) {
        this.isQnASet = isQnASet;
    }

    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

}
