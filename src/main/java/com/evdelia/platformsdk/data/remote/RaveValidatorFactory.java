/*
 * Gives RAVE the validator generated from annotations for this factory; RAVE uses it to check
 * model objects against their validation annotations.
 */
package com.evdelia.platformsdk.data.remote;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public final class RaveValidatorFactory implements ValidatorFactory {
    @Override
    public @NonNull
    BaseValidator generateValidator() {
        return new RaveValidatorFactory_Generated_Validator();
    }
}
