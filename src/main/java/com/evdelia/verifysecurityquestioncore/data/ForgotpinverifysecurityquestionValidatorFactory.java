/*
 * Supplies the RAVE library with the generated validator for the security-question models; each
 * generateValidator call builds a fresh instance.
 */
package com.evdelia.verifysecurityquestioncore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ForgotpinverifysecurityquestionValidatorFactory implements ValidatorFactory {
  @Override
  @NonNull
  public BaseValidator generateValidator() {
    return new ForgotpinverifysecurityquestionValidatorFactory_Generated_Validator();
  }
}
