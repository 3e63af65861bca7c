/*
 * Gives RAVE a fresh instance of the generated validator for classes that name this factory in
 * @Validated.
 */
package com.evdelia.mobiquityreferralcode.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ReferralcodeValidatorFactory implements ValidatorFactory {

    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new ReferralcodeValidatorFactory_Generated_Validator();
    }
}
