/*
 * Supplies RAVE with the generated validator for the intra-wallet transfer models, building a
 * fresh instance on every generateValidator call.
 */
package com.evdelia.mobiquityintrawallettransfersdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class IntrawalletTransferValidatorFactory implements ValidatorFactory {
    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new IntrawalletTransferValidatorFactory_Generated_Validator();
    }
}
