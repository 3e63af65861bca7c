/*
 * Supplies the RAVE validator for the electricity-biller response, which names this factory in its
 * validation annotation.
 */
package com.evdelia.mobiquity.getbillersrma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class GetbillersValidatorFactory implements ValidatorFactory {

    /**
     * Construct the new namespaced validator
     *
     * @return new instance
     */
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        // Each call builds a fresh validator.
        return new GetbillersValidatorFactory_Generated_Validator();
    }
}
