/*
 * Validates the instrument list request and response models for the RAVE library. The constructor
 * records the two handled classes and registers itself. validateAs(Object, Class) checks that the
 * object is an instance of the requested class and then routes by that class to one of two private
 * overloads. Each overload runs a nullability check on its model's getters in a fixed order
 * through one shared validation context and collects every error. It throws one
 * InvalidModelException when that collection is non-empty.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.data;

import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListRequest;
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class GetInstrumentListValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private; both classes are added before registerSelf, so the supported set is complete
   * at registration.
   */
  GetInstrumentListValidatorFactory_Generated_Validator() {
    addSupportedClass(GetInstrumentListRequest.class);
    addSupportedClass(GetInstrumentListResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object obj, Class<?> klass) throws InvalidModelException {
    // A mismatch between obj and klass raises IllegalArgumentException, not InvalidModelException.
    if (!klass.isInstance(obj)) {
      throw new IllegalArgumentException((new StringBuilder())
      .append(obj.getClass().getCanonicalName())
      .append("is not of type")
      .append(klass.getCanonicalName())
      .toString());
    }
    // Routing compares klass for equality. For example, klass Object.class with a
    // GetInstrumentListRequest passes the instance check, matches neither branch and reaches the
    // final throw.
    if(klass.equals(GetInstrumentListRequest.class)) {
      validateAs((GetInstrumentListRequest) obj);
      return;
    }
    if(klass.equals(GetInstrumentListResponse.class)) {
      validateAs((GetInstrumentListResponse) obj);
      return;
    }
    throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  private void validateAs(GetInstrumentListRequest targetObject) throws InvalidModelException {
    // Null until mergeErrors adds results; collecting across all four getters lets one exception
    // list every failure.
    List<RaveError> errors = null;
    BaseValidator.ValidationContext validationContext= getValidationContext(GetInstrumentListRequest.class);
    // The item name is set before each check because the context object is reused, and an error
    // takes whatever name is current.
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(targetObject.getAdditionalParams(), true, validationContext));
    validationContext.setValidatedItemName("getUserId()");
    // Each check passes true as the nullable flag, leaving the outcome for a null value to
    // BaseValidator.
    errors = mergeErrors(errors, checkNullable(targetObject.getUserId(), true, validationContext));
    validationContext.setValidatedItemName("getFilters()");
    errors = mergeErrors(errors, checkNullable(targetObject.getFilters(), true, validationContext));
    validationContext.setValidatedItemName("getAuth()");
    errors = mergeErrors(errors, checkNullable(targetObject.getAuth(), true, validationContext));
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GetInstrumentListResponse targetObject) throws InvalidModelException {
    List<RaveError> errors = null;
    // Seven getters are checked here, in this order, through a context keyed to
    // GetInstrumentListResponse.
    BaseValidator.ValidationContext validationContext= getValidationContext(GetInstrumentListResponse.class);
    validationContext.setValidatedItemName("getInstrumentList()");
    errors = mergeErrors(errors, checkNullable(targetObject.getInstrumentList(), true, validationContext));
    validationContext.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceRequestId(), true, validationContext));
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(targetObject.getMfsTenantId(), true, validationContext));
    validationContext.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(targetObject.getServiceFlow(), true, validationContext));
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(targetObject.getTransactionTimeStamp(), true, validationContext));
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(targetObject.getOriginalServiceRequestId(), true, validationContext));
    validationContext.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(targetObject.getStatus(), true, validationContext));
    // A list that was never created and an empty one both mean the response passed.
    if ((errors!= null)&&(!errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }
}
