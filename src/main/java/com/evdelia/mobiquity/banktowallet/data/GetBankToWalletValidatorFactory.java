/*
 * Gives RAVE the validator for every model marked @Validated with this factory, such as the
 * wallet-to-bank request and response.
 */
package com.evdelia.mobiquity.banktowallet.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class GetBankToWalletValidatorFactory implements ValidatorFactory {
    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new GetBankToWalletValidatorFactory_Generated_Validator();
    }
}
