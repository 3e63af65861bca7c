/*
 * Gives the RAVE library a validator for the login and service-privilege models by building a new
 * generated validator on every call.
 */
package com.evdelia.consumerloginrmacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ConsumerloginrmacoreValidatorFactory implements ValidatorFactory {

  @Override
  @NonNull
  public BaseValidator generateValidator() {
    return new ConsumerloginrmacoreValidatorFactory_Generated_Validator();
  }
}
