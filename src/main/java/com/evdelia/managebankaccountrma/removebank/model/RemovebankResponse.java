/*
 * Reuses the add-bank response's fields unchanged for the remove operation, registered with the
 * same validator factory so RAVE can validate it.
 */
package com.evdelia.managebankaccountrma.removebank.model;

import com.evdelia.managebankaccountrma.addbank.model.AddbankResponse;
import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.uber.rave.annotation.Validated;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class RemovebankResponse extends AddbankResponse {
}
