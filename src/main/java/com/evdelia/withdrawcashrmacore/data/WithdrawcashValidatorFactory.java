/*
 * Hands out the validator for the cashout request, response and party models, creating a new
 * instance on each generateValidator call.
 */
package com.evdelia.withdrawcashrmacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class WithdrawcashValidatorFactory implements ValidatorFactory {


    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new WithdrawcashValidatorFactory_Generated_Validator();
    }
}
