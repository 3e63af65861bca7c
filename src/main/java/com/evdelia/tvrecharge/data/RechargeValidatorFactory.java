/*
 * Supplies the RAVE validator for the recharge models: each generateValidator call constructs a
 * new RechargeValidatorFactory_Generated_Validator.
 */
package com.evdelia.tvrecharge.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class RechargeValidatorFactory implements ValidatorFactory {

    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new RechargeValidatorFactory_Generated_Validator();
    }
}
