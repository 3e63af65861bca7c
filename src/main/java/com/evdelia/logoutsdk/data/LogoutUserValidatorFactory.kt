/*
 * Hands RAVE the generated validator whenever it asks this factory for one.
 */
package com.evdelia.logoutsdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class LogoutUserValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator = LogoutUserValidatorFactory_Generated_Validator()
}
