/*
 * Supplies RAVE with the validator for every model class that names this factory in its @Validated
 * annotation.
 */
package com.evdelia.mobiquityselfregistrationsdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class SelfregistrationValidatorFactory implements ValidatorFactory {
  @NonNull
  @Override
  public BaseValidator generateValidator() {
    return new SelfregistrationValidatorFactory_Generated_Validator();
  }
}
