/*
 * Supplies the RAVE validator for the exchange rate response model, creating a fresh instance on
 * each call.
 */
package com.evdelia.exchangeraterma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ExchangeratermaValidatorFactory implements ValidatorFactory {
  @Override
  @NonNull
  public BaseValidator generateValidator() {
    return new ExchangeratermaValidatorFactory_Generated_Validator();
  }
}
