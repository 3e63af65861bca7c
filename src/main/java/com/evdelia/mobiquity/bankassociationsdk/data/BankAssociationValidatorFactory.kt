/*
 * Hands RAVE the validator generated for this factory, which checks annotated models.
 */
package com.evdelia.mobiquity.bankassociationsdk.data

import com.uber.rave.BaseValidator
import com.uber.rave.ValidatorFactory

class BankAssociationValidatorFactory : ValidatorFactory {
    override fun generateValidator(): BaseValidator {
        return BankAssociationValidatorFactory_Generated_Validator();
    }
}
