/*
 * Adds the two parties of an agent cash-out to the common cash-out request, under the JSON keys
 * transactor and withdrawer. Both are null until set, and the NON_EMPTY rule then drops them from
 * the serialised body.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A cash-out at an agent: the agent (transactor) pays the withdrawer, whose wallet is debited.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutAgentRmaRequest extends CommonCashoutRequest {

    private CashoutAgentTransactorModel transactorModel;
    private CashoutAgentWithdrawerModel withdrawerModel;

    /**
     * Field and JSON names differ, so getter and setter must carry the same key; a change to one
     * annotation must be made to the other.
     */
    @JsonProperty("transactor")
    public CashoutAgentTransactorModel getTransactorModel() {
        return transactorModel;
    }

    @JsonProperty("transactor")
    public void setTransactorModel(CashoutAgentTransactorModel transactorModel) {
        this.transactorModel = transactorModel;
    }

    @JsonProperty("withdrawer")
    public CashoutAgentWithdrawerModel getWithdrawerModel() {
        return withdrawerModel;
    }

    @JsonProperty("withdrawer")
    public void setWithdrawerModel(CashoutAgentWithdrawerModel withdrawerModel) {
        this.withdrawerModel = withdrawerModel;
    }
}
