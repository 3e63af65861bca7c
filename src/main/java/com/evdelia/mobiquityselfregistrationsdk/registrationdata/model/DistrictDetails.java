/*
 * Marks a district, the leaf of the location tree, for RAVE validation; it adds no members beyond
 * Common.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.uber.rave.annotation.Validated;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class DistrictDetails extends Common {

}
