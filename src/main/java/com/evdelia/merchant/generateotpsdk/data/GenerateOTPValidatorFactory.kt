package com.evdelia.merchant.generateotpsdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

/**
 * Gives RAVE the validator generated for this factory, creating a new instance on each call.
 */
class GenerateOTPValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GenerateOTPValidatorFactory_Generated_Validator()
    }
}
