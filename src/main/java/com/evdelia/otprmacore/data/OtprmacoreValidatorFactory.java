/*
 * Hands the RAVE validation library a new instance of the generated validator each time
 * generateValidator is called.
 */
package com.evdelia.otprmacore.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class OtprmacoreValidatorFactory implements ValidatorFactory {

    @Override
    public @NonNull BaseValidator generateValidator() {
        return new OtprmacoreValidatorFactory_Generated_Validator();
    }
}
