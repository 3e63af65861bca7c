/*
 * Gives RAVE the validator it uses for this package's models.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class GetInstrumentListValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GetInstrumentListValidatorFactory_Generated_Validator();
    }
}
