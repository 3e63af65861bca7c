/*
 * Response to adding security questions: the base transaction response fields plus a list of
 * error-code entries.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class AddsecurityquestionsResponse extends MobiquityTxnResponseDAO {
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
