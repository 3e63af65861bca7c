/*
 * Supplies RAVE with the validator for every model class whose Validated annotation names this
 * factory. generateValidator builds a new instance on each call.
 */
package com.evdelia.consumeruserinformacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class UserinformacoreValidatorFactory implements ValidatorFactory {

    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new UserinformacoreValidatorFactory_Generated_Validator();
    }
}
