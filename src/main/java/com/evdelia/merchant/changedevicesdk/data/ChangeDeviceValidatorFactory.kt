/*
 * Supplies the generated RAVE validator for this package, returning a new generated instance on
 * each call.
 */
package com.evdelia.merchant.changedevicesdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class ChangeDeviceValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return ChangeDeviceValidatorFactory_Generated_Validator()
    }
}
