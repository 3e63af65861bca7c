package com.evdelia.withdrawcashrmacore.cashoutatm.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutFeesResponse;
import com.uber.rave.annotation.Validated;

/**
 * The fees of a cash-out at an ATM.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutatmFeesResponse extends CommonCashoutFeesResponse {
}
