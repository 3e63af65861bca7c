/*
 * Gives RAVE the generated bank-list validator, creating a new instance on each call.
 */
package com.evdelia.mobiquity.getbanklistsdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class GetBankListValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GetBankListValidatorFactory_Generated_Validator()
    }
}
