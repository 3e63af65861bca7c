/*
 * Hands the RAVE library the generated validator that checks the account response and alert
 * models.
 */
package com.evdelia.dbxpaccountsdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class DbxpAccountValidatorFactory implements ValidatorFactory {

    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new DbxpAccountValidatorFactory_Generated_Validator();
    }
}
