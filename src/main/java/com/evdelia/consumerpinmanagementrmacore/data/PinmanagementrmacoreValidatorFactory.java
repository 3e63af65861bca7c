package com.evdelia.consumerpinmanagementrmacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Supplies RAVE with the validator for the change-PIN and set-PIN models.
 */
public class PinmanagementrmacoreValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new PinmanagementrmacoreValidatorFactory_Generated_Validator();
    }
}
