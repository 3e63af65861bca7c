/*
 * Supplies the RAVE library with this module's generated validator, building a new validator on
 * each call.
 */
package com.evdelia.banktowallet.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class BanktowalletValidatorFactory implements ValidatorFactory {
  @NonNull
  @Override
  public BaseValidator generateValidator() {
    return new BanktowalletValidatorFactory_Generated_Validator();
  }
}
