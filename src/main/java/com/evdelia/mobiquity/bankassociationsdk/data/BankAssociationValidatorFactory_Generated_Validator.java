/*
 * Runs RAVE validation for BankAssociationRequest and BankAssociationResponse. The constructor
 * registers both classes and then the validator itself with BaseValidator. validateAs(Object,
 * Class) checks the type and sends the value to the private overload for that exact class. Each
 * overload runs one checkNullable per getter and names the getter in the shared ValidationContext
 * before each check. It merges the results and throws once at the end, so one
 * InvalidModelException reports every failing getter together.
 */
package com.evdelia.mobiquity.bankassociationsdk.data;

import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationRequest;
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class BankAssociationValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so instances are created from within the data package; the two classes must
   * be added before registerSelf so the registration covers them.
   */
  BankAssociationValidatorFactory_Generated_Validator() {
    addSupportedClass(BankAssociationRequest.class);
    addSupportedClass(BankAssociationResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object value, Class<?> clazz) throws InvalidModelException {
    // Rejects a value whose runtime type is not the requested class before any cast is made, so
    // the casts below cannot fail.
    if (!clazz.isInstance(value)) {
      throw new IllegalArgumentException(
          value.getClass().getCanonicalName()
          + "is not of type"
          + clazz.getCanonicalName());
    }
    // Chooses by exact class equality, not by type: validateAs(request,
    // BankAssociationRequest.class) takes this branch, but validateAs(request, Object.class)
    // passes the isInstance test and then falls to the "not supported" exception.
    if (clazz.equals(BankAssociationRequest.class)) {
      this.validateAs((BankAssociationRequest) value);
    }else if (clazz.equals(BankAssociationResponse.class)) {
      this.validateAs((BankAssociationResponse) value);
    }else {
      throw new IllegalArgumentException(
          value.getClass().getCanonicalName()
          + " is not supported by validator "
          + this.getClass().getCanonicalName());
    }
  }

  /**
   * Checks the nine request getters in a fixed order, passing true to checkNullable for each one,
   * and collects every result before deciding whether to throw.
   */
  private void validateAs(BankAssociationRequest model) throws InvalidModelException {
    final ValidationContext context = getValidationContext(BankAssociationRequest.class);
    // The context is shared by all the checks, so its item name must be set before each call to
    // label the check that follows; leaving one out would report the error under the previous
    // getter's name.
    context.setValidatedItemName("getAdditionalParams()");
    // Starts as null rather than a list; mergeErrors receives it on each step and returns the
    // running list.
    List<RaveError> validationErrors = null;
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getAdditionalParams(), true, context));
    context.setValidatedItemName("getServiceCode()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getServiceCode(), true, context));
    context.setValidatedItemName("getUSSDPUSHREQ()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getUSSDPUSHREQ(), true, context));
    context.setValidatedItemName("getInitiator()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getInitiator(), true, context));
    context.setValidatedItemName("getCurrency()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getCurrency(), true, context));
    context.setValidatedItemName("getLanguage()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getLanguage(), true, context));
    context.setValidatedItemName("getBearerCode()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getBearerCode(), true, context));
    context.setValidatedItemName("getTransactor()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getTransactor(), true, context));
    context.setValidatedItemName("getInstrumentDetails()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getInstrumentDetails(), true, context));
    // Treats null and empty alike, so a model with no errors returns normally, and any errors at
    // all are thrown together in one exception.
    if(validationErrors != null && !validationErrors.isEmpty()){
      throw new InvalidModelException(validationErrors);
    }
  }

  /**
   * Checks the ten response getters in the same way, one name and one checkNullable per getter
   * with true as the flag, and throws once at the end if any errors were merged.
   */
  private void validateAs(BankAssociationResponse model) throws InvalidModelException {
    final ValidationContext context = getValidationContext(BankAssociationResponse.class);
    context.setValidatedItemName("getServiceRequestId()");
    List<RaveError> validationErrors = null;
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getServiceRequestId(), true, context));
    context.setValidatedItemName("getMfsTenantId()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getMfsTenantId(), true, context));
    context.setValidatedItemName("getServiceFlow()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getServiceFlow(), true, context));
    context.setValidatedItemName("getTransactionTimeStamp()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getTransactionTimeStamp(), true, context));
    context.setValidatedItemName("getOriginalServiceRequestId()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getOriginalServiceRequestId(), true, context));
    context.setValidatedItemName("getStatus()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getStatus(), true, context));
    context.setValidatedItemName("getErrors()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getErrors(), true, context));
    context.setValidatedItemName("getErrorCode()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getErrorCode(), true, context));
    context.setValidatedItemName("getTraceId()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getTraceId(), true, context));
    context.setValidatedItemName("getErrorUserMsg()");
    validationErrors = mergeErrors(validationErrors, checkNullable(model.getErrorUserMsg(), true, context));
    if(validationErrors != null && !validationErrors.isEmpty()){
      throw new InvalidModelException(validationErrors);
    }
  }

}
