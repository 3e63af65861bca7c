/*
 * Supplies RAVE with the validator for the app-config models, returning a new generated validator
 * on every call.
 */
package com.evdelia.mobiquityappconfigsdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class AppconfigValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new AppconfigValidatorFactory_Generated_Validator();
    }
}
