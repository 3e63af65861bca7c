package com.evdelia.withdrawcashrmacore.cashoutagent.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutFeesResponse;
import com.uber.rave.annotation.Validated;

/**
 * The fees of a cash-out at an agent.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutAgentFeesResponse extends CommonCashoutFeesResponse {
}
