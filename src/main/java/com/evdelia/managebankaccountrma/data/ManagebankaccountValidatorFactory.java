/*
 * Supplies the validator for models annotated with this factory, returning a new generated
 * validator instance on every call.
 */
package com.evdelia.managebankaccountrma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class ManagebankaccountValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {

        return new ManagebankaccountValidatorFactory_Generated_Validator();
    }
}
