/*
 * Supplies the RAVE validator for recharge models, returning a new
 * RechargeValidatorFactory_Generated_Validator on each call.
 */
package com.evdelia.irecharge.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class RechargeValidatorFactory  implements ValidatorFactory {
  @Override
  @NonNull
  public BaseValidator generateValidator()  {
    return new RechargeValidatorFactory_Generated_Validator();
  }
}
