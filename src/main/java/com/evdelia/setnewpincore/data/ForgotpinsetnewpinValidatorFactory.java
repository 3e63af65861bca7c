package com.evdelia.setnewpincore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Supplies RAVE with the validator for the forgot-PIN and set-new-PIN models.
 */
public class ForgotpinsetnewpinValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new ForgotpinsetnewpinValidatorFactory_Generated_Validator();
    }
}
