/*
 * Plugs into Uber's RAVE validation library by returning a new generated validator on each call.
 */
package com.evdelia.mobiquity.getcounterssdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class GetCountersValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GetCountersValidatorFactory_Generated_Validator()
    }
}
