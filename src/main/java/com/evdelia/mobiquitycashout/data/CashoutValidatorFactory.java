/*
 * Hands RAVE a fresh generated validator for the cashout request and response models each time one
 * is asked for.
 */
package com.evdelia.mobiquitycashout.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class CashoutValidatorFactory implements ValidatorFactory {

  @NonNull
  @Override
  public BaseValidator generateValidator() {
    return new CashoutValidatorFactory_Generated_Validator();
  }
}
