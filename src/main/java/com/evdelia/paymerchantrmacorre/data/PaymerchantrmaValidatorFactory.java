/*
 * Supplies the RAVE runtime with the generated validator for the pay-merchant models. Each call to
 * generateValidator builds a new instance.
 */
package com.evdelia.paymerchantrmacorre.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class PaymerchantrmaValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new PaymerchantrmaValidatorFactory_Generated_Validator();
    }
}
