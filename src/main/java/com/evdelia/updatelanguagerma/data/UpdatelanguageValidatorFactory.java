/*
 * A RAVE validator factory named by @Validated models. Each call to generateValidator returns a
 * new instance of the generated validator.
 */
package com.evdelia.updatelanguagerma.data;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class UpdatelanguageValidatorFactory implements ValidatorFactory {
    public UpdatelanguageValidatorFactory() {
    }

    @Override
    public BaseValidator generateValidator() {
        return new UpdatelanguageValidatorFactory_Generated_Validator();
    }
}
