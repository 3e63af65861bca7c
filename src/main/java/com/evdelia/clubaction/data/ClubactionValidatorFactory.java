/*
 * Supplies the club-action validator to the RAVE library: each generateValidator call returns a
 * new ClubactionValidatorFactory_Generated_Validator.
 */
package com.evdelia.clubaction.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ClubactionValidatorFactory implements ValidatorFactory {
  @NonNull @Override
  public BaseValidator generateValidator() {
    return new ClubactionValidatorFactory_Generated_Validator();
  }
}
