/*
 * Supplies the RAVE validator for the request-money models. Each generateValidator call builds a
 * new RequestmoneyValidatorFactory_Generated_Validator instance.
 */
package com.evdelia.mobiquityrequestmoneysdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class RequestmoneyValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new RequestmoneyValidatorFactory_Generated_Validator();
    }
}
