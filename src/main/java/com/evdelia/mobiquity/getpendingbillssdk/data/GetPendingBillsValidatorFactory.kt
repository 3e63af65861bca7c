/*
 * Supplies the RAVE library with the generated validator used to check this module's model
 * objects.
 */
package com.evdelia.mobiquity.getpendingbillssdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class GetPendingBillsValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return GetPendingBillsValidatorFactory_Generated_Validator()
    }

}
