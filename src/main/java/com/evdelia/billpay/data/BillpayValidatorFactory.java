/*
 * Supplies the bill-pay validator to the RAVE library: each generateValidator call returns a new
 * BillpayValidatorFactory_Generated_Validator.
 */
package com.evdelia.billpay.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class BillpayValidatorFactory implements ValidatorFactory {
  @NonNull @Override
  public BaseValidator generateValidator() {
    return new BillpayValidatorFactory_Generated_Validator();
  }
}
