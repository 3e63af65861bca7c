/*
 * Hands RAVE a new FetchbalanceValidatorFactory_Generated_Validator on each generateValidator
 * call, and FetchbalanceRequest and FetchbalanceResponse name this factory in their @Validated
 * annotation.
 */
package com.evdelia.merchant.fetchbalancesdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * This class provides the instance of FetchbalanceValidatorFactory_Generated_Validator.
 */
public class FetchbalanceValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new FetchbalanceValidatorFactory_Generated_Validator();
    }
}
