/*
 * Validates four pay-merchant request and response models by checking selected getters against
 * nullability rules. The constructor lists each supported class with the RAVE base class and then
 * registers itself. validateAs(Object, Class) checks the runtime type and dispatches to one
 * private overload per model. Each overload checks its getters in a fixed order and names each
 * getter in the validation context before checking it. It gathers all failures instead of stopping
 * at the first, then throws InvalidModelException once at the end if any were found.
 */
package com.evdelia.paymerchantrmacorre.data;

import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesRequest;
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse;
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaRequest;
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class PaymerchantrmaValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so outside this package only the factory can create it. addSupportedClass
   * runs for all four classes before registerSelf, so every class is already listed when the
   * validator registers.
   */
  PaymerchantrmaValidatorFactory_Generated_Validator() {
    addSupportedClass(PaymerchantrmaResponse.class);
    addSupportedClass(PaymerchantrmaRequest.class);
    addSupportedClass(PaymerchantrmaFeesResponse.class);
    addSupportedClass(PaymerchantrmaFeesRequest.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object value, Class<?> asClass) throws InvalidModelException {
    // Guards the casts below: a value of the wrong type fails here with IllegalArgumentException
    // rather than a ClassCastException. A null value also fails this test, and then
    // value.getClass() in the message throws NullPointerException.
    if (!asClass.isInstance(value)) {
        throw new IllegalArgumentException(value.getClass().getCanonicalName() + "is not of type" + asClass.getCanonicalName());
      }
    // Compares exact classes, so an asClass that is a subclass of one of these models falls
    // through to the unsupported branch.
    if(asClass.equals(PaymerchantrmaResponse.class)) {
      validateAs((PaymerchantrmaResponse) value);
    }
    else 
    if(asClass.equals(PaymerchantrmaRequest.class)) {
      validateAs((PaymerchantrmaRequest) value);
    }
    else 
    if(asClass.equals(PaymerchantrmaFeesResponse.class)) {
      validateAs((PaymerchantrmaFeesResponse) value);
    }
    else 
    if(asClass.equals(PaymerchantrmaFeesRequest.class)) {
      validateAs((PaymerchantrmaFeesRequest) value);
    }
    else {
      throw new IllegalArgumentException(value.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  private void validateAs(PaymerchantrmaResponse value) throws InvalidModelException {
    // Stays null until a check reports something, which is why the final test checks for null
    // before checking emptiness.
    List<RaveError> errors = null;
    ValidationContext context;
    context = super.getValidationContext(PaymerchantrmaResponse.class);
    context.setValidatedItemName("getTransactionTimeStamp()");
    // Every check in this class passes true as the nullable flag, so each listed getter is allowed
    // to return null.
    errors = mergeErrors(errors, checkNullable(value.getTransactionTimeStamp(), true, context));
    context.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(value.getErrorCodeDAOList(), true, context));
    context.setValidatedItemName("getResponseAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(value.getResponseAdditionalParams(), true, context));
    // All three results are gathered first, so one exception reports every failing getter
    // together.
    if(errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(PaymerchantrmaRequest value) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext context;
    context = super.getValidationContext(PaymerchantrmaRequest.class);
    context.setValidatedItemName("getSource()");
    errors = mergeErrors(errors, checkNullable(value.getSource(), true, context));
    context.setValidatedItemName("getReceiverModel()");
    errors = mergeErrors(errors, checkNullable(value.getReceiverModel(), true, context));
    context.setValidatedItemName("getSenderModel()");
    errors = mergeErrors(errors, checkNullable(value.getSenderModel(), true, context));
    context.setValidatedItemName("getPartnerData()");
    errors = mergeErrors(errors, checkNullable(value.getPartnerData(), true, context));
    context.setValidatedItemName("getFeesAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(value.getFeesAdditionalParams(), true, context));
    if(errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks the additional params and the error-code list; neither getter is inherited from the
   * other models here.
   */
  private void validateAs(PaymerchantrmaFeesResponse value) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext context;
    context = super.getValidationContext(PaymerchantrmaFeesResponse.class);
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(value.getAdditionalParams(), true, context));
    context.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(value.getErrorCodeDAOList(), true, context));
    if(errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(PaymerchantrmaFeesRequest value) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext context;
    context = super.getValidationContext(PaymerchantrmaFeesRequest.class);
    // Runs the PaymerchantrmaRequest checks on the same object first, because the fees request is
    // validated as that supertype too. Those errors are merged with the fee-specific ones, so one
    // exception covers both levels.
    errors = mergeErrors(errors, reEvaluateAsSuperType(PaymerchantrmaRequest.class, value));
    context.setValidatedItemName("getRequestedServiceCode()");
    errors = mergeErrors(errors, checkNullable(value.getRequestedServiceCode(), true, context));
    context.setValidatedItemName("getServiceCode()");
    errors = mergeErrors(errors, checkNullable(value.getServiceCode(), true, context));
    if(errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
