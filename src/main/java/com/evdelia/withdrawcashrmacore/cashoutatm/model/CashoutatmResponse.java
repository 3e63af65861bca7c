package com.evdelia.withdrawcashrmacore.cashoutatm.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutResponse;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a cash-out at an ATM.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutatmResponse extends CommonCashoutResponse {
}
