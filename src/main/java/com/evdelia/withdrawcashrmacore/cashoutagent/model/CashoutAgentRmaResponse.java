package com.evdelia.withdrawcashrmacore.cashoutagent.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutResponse;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a cash-out at an agent.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutAgentRmaResponse extends CommonCashoutResponse {
}
