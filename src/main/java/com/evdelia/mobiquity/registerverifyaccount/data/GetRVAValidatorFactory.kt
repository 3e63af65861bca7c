/*
 * Gives RAVE the generated validator for this package's models, returning a new instance on each
 * request.
 */
package com.evdelia.mobiquity.registerverifyaccount.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

/**
 * Generates Validator instances for RAVE.
 */
class GetRVAValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GetRVAValidatorFactory_Generated_Validator()
    }
}
