/*
 * Hands RAVE a new SendmoneyValidatorFactory_Generated_Validator on each call, which RAVE uses to
 * check classes annotated with this factory.
 */
package com.evdelia.mobiquitysendmoneysdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class SendmoneyValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new SendmoneyValidatorFactory_Generated_Validator();
    }
}
