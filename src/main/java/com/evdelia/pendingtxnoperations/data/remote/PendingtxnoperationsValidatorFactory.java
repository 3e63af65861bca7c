package com.evdelia.pendingtxnoperations.data.remote;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * The type Pendingtxnoperations validator factory.
 */
public class PendingtxnoperationsValidatorFactory implements ValidatorFactory {

/**
 * Generate validator base validator.
 *
 * @return the base validator
 */
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        // Each call builds a new validator, and its constructor registers the approve and reject
        // request classes with RAVE.
        return new PendingtxnoperationsValidatorFactory_Generated_Validator();
    }
}
