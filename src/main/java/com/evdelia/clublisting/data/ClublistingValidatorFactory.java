/*
 * Gives the RAVE library a validator for this package's models by building a new generated
 * validator on every call.
 */
package com.evdelia.clublisting.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ClublistingValidatorFactory implements ValidatorFactory {
  @Override
  @NonNull
  public BaseValidator generateValidator() {
    return new ClublistingValidatorFactory_Generated_Validator();
  }

}
