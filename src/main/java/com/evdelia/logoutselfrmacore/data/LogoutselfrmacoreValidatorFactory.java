package com.evdelia.logoutselfrmacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Supplies RAVE with the validator for the log-out models.
 */
public class LogoutselfrmacoreValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new LogoutselfrmacoreValidatorFactory_Generated_Validator();
    }
}
