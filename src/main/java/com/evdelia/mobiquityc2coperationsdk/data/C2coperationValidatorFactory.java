/*
 * Supplies RAVE with the validator for the C2C operation models, returning a fresh generated
 * validator on every call.
 */
package com.evdelia.mobiquityc2coperationsdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class C2coperationValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new C2coperationValidatorFactory_Generated_Validator();
    }
}
