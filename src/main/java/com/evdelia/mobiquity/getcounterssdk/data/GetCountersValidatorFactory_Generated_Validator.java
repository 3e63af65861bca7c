/*
 * Validates the four counters request and response models for the RAVE library. The constructor
 * records which model classes it handles and registers itself. validateAs(Object, Class) checks
 * that the object is an instance of the requested class and then picks the matching private
 * overload by comparing that class, not the object's runtime class. Each overload reads its
 * model's getters in a fixed order, runs a nullability check on each through one shared validation
 * context and gathers every error. It throws a single InvalidModelException at the end if any
 * errors were found.
 */
package com.evdelia.mobiquity.getcounterssdk.data;

import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersRequest;
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse;
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersRequest;
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class GetCountersValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so only code in this package can create it. All four classes are added before
   * registerSelf runs, so the supported set is complete when the validator registers itself.
   */
  GetCountersValidatorFactory_Generated_Validator() {
    addSupportedClass(GetWaterCountersRequest.class);
    addSupportedClass(GetWaterCountersResponse.class);
    addSupportedClass(GetCountersRequest.class);
    addSupportedClass(GetCountersResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object obj, Class<?> klass) throws InvalidModelException {
    // A type mismatch is reported as IllegalArgumentException rather than InvalidModelException,
    // so a caller that catches only the latter will not see it.
    if (!klass.isInstance(obj)) {
      throw new IllegalArgumentException((new StringBuilder())
      .append(obj.getClass().getCanonicalName())
      .append("is not of type")
      .append(klass.getCanonicalName())
      .toString());
    }
    // Dispatch tests klass for equality. A subclass instance asked to be validated as
    // GetWaterCountersRequest still reaches that overload. A klass such as Object.class passes the
    // instance check above, matches none of the four branches and falls through to the final
    // throw.
    if(klass.equals(GetWaterCountersRequest.class)) {
      validateAs((GetWaterCountersRequest) obj);
      return;
    }
    if(klass.equals(GetWaterCountersResponse.class)) {
      validateAs((GetWaterCountersResponse) obj);
      return;
    }
    if(klass.equals(GetCountersRequest.class)) {
      validateAs((GetCountersRequest) obj);
      return;
    }
    if(klass.equals(GetCountersResponse.class)) {
      validateAs((GetCountersResponse) obj);
      return;
    }
    throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  private void validateAs(GetWaterCountersRequest targetObject) throws InvalidModelException {
    // Starts as null, and mergeErrors builds it up across all checks, so every failing getter is
    // reported together instead of stopping at the first.
    List<RaveError> errors = null;
    BaseValidator.ValidationContext validationContext= getValidationContext(GetWaterCountersRequest.class);
    // The same context is reused for every check in this method, so the item name must be set
    // before each call or an error would carry the previous getter's name.
    validationContext.setValidatedItemName("getServiceType()");
    // Every check passes true as the nullable flag; whether that flag admits or rejects a null is
    // decided inside BaseValidator.
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceType(), true, validationContext));
    validationContext.setValidatedItemName("getServiceFlowId()");
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceFlowId(), true, validationContext));
    validationContext.setValidatedItemName("getPartnerName()");
    errors = mergeErrors(errors, checkNullable(targetObject.getPartnerName(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(targetObject.getAdditionalParams(), true, validationContext));
    // A list that was never created and an empty one both mean the model passed; only a non-empty
    // list leads to the exception.
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GetWaterCountersResponse targetObject) throws InvalidModelException {
    List<RaveError> errors = null;
    BaseValidator.ValidationContext validationContext= getValidationContext(GetWaterCountersResponse.class);
    validationContext.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(targetObject.getStatus(), true, validationContext));
    validationContext.setValidatedItemName("getCounterList()");
    // The response's getCounterList substitutes an empty list for a missing one, so this check
    // never receives null.
    errors = mergeErrors(errors, checkNullable(targetObject.getCounterList(), true, validationContext));
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GetCountersRequest targetObject) throws InvalidModelException {
    List<RaveError> errors = null;
    BaseValidator.ValidationContext validationContext= getValidationContext(GetCountersRequest.class);
    validationContext.setValidatedItemName("getServiceType()");
    // Same four getters, order and flag as the water counters request, keyed to
    // GetCountersRequest.
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceType(), true, validationContext));
    validationContext.setValidatedItemName("getServiceFlowId()");
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceFlowId(), true, validationContext));
    validationContext.setValidatedItemName("getPartnerName()");
    errors = mergeErrors(errors, checkNullable(targetObject.getPartnerName(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(targetObject.getAdditionalParams(), true, validationContext));
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GetCountersResponse targetObject) throws InvalidModelException {
    List<RaveError> errors = null;
    BaseValidator.ValidationContext validationContext= getValidationContext(GetCountersResponse.class);
    validationContext.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(targetObject.getStatus(), true, validationContext));
    validationContext.setValidatedItemName("getCounterList()");
    // As with the water response, getCounterList never returns null, so this check always sees a
    // list.
    errors = mergeErrors(errors, checkNullable(targetObject.getCounterList(), true, validationContext));
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }
}
