/*
 * Gives RAVE a factory that returns the generated validator for this package's security question
 * request, response and detail models.
 */
package com.evdelia.securityquestionconsumerrma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class SecurityquestionconsumerValidatorFactory implements ValidatorFactory {

    @NonNull
    @Override
    public BaseValidator generateValidator() {
        return new SecurityquestionconsumerValidatorFactory_Generated_Validator();
    }
}
