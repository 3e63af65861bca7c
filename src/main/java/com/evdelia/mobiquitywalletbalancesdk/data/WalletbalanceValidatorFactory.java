/*
 * Hands the RAVE library the generated validator for the wallet-balance models; each call to
 * generateValidator builds a new instance.
 */
package com.evdelia.mobiquitywalletbalancesdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class WalletbalanceValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new WalletbalanceValidatorFactory_Generated_Validator();
    }
}
