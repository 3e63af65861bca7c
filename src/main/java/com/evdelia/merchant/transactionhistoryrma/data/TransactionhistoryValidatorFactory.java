/*
 * Supplies the validator for the order history models that name this factory: each
 * generateValidator() call returns a new TransactionhistoryValidatorFactory_Generated_Validator.
 */
package com.evdelia.merchant.transactionhistoryrma.data;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class TransactionhistoryValidatorFactory implements ValidatorFactory {

    @Override
    public BaseValidator generateValidator() {
        return new TransactionhistoryValidatorFactory_Generated_Validator();
    }
}
