/*
 * Supplies the RAVE validator used for classes in this package.
 */
package com.evdelia.recharge.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class RechargeValidatorFactory implements ValidatorFactory {

    @NonNull
    @Override
    public BaseValidator generateValidator() {

        // Builds a new generated validator on every call.
        return new RechargeValidatorFactory_Generated_Validator();
    }
}
