/*
 * Sender party of a C2C fee request. It adds nothing to MobiquityTxnCommonDAO, so its generated
 * validation runs no field checks.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CGetFeesSender extends MobiquityTxnCommonDAO {

}
