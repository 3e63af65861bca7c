/*
 * Gives RAVE the generated validator for the fee models annotated with this factory, building a
 * new one on each call.
 */
package com.evdelia.mobiquitygetfees.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class GetfeesValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new GetfeesValidatorFactory_Generated_Validator();
    }
}
