/*
 * Supplies the RAVE validator for the bill payment models, building a new generated validator on
 * each generateValidator call.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class BillPaymentValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new BillPaymentValidatorFactory_Generated_Validator();
    }
}
