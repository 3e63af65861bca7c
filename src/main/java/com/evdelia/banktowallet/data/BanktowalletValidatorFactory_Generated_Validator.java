/*
 * Generated RAVE validator for six bank-to-wallet model classes: each class is registered in the
 * constructor, and `validateAs(Object, Class)` routes an item to the typed overload for its exact
 * class. Each overload names a getter in the shared `ValidationContext` before checking its value,
 * so any error is tagged with that getter. It gathers every result with `mergeErrors` and throws
 * one `InvalidModelException` at the end, so a caller sees all failing properties at once instead
 * of only the first.
 */
package com.evdelia.banktowallet.data;

import com.evdelia.banktowallet.banktowallet.model.BankReceiverDetails;
import com.evdelia.banktowallet.banktowallet.model.BanktowalletRequest;
import com.evdelia.banktowallet.banktowallet.model.BanktowalletResponse;
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSender;
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesRequest;
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class BanktowalletValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * The supported-class list is what RAVE checks before dispatching here, and `registerSelf()`
   * runs last so the validator is only registered once that list is complete.
   */
  BanktowalletValidatorFactory_Generated_Validator() {
    addSupportedClass(BanktowalletSender.class);
    addSupportedClass(BanktowalletfeesResponse.class);
    addSupportedClass(BanktowalletRequest.class);
    addSupportedClass(BankReceiverDetails.class);
    addSupportedClass(BanktowalletfeesRequest.class);
    addSupportedClass(BanktowalletResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object item, Class<?> itemClass) throws InvalidModelException {
    if (!itemClass.isInstance(item)) {
      throw new IllegalArgumentException(item.getClass().getCanonicalName() + "is not of type" + itemClass.getCanonicalName());
    }
    if (itemClass.equals(BanktowalletSender.class)) {
      validateAs((BanktowalletSender) item);
      return;
    }
    if (itemClass.equals(BanktowalletfeesResponse.class)) {
      validateAs((BanktowalletfeesResponse) item);
      return;
    }
    if (itemClass.equals(BanktowalletRequest.class)) {
      validateAs((BanktowalletRequest) item);
      return;
    }
    if (itemClass.equals(BankReceiverDetails.class)) {
      validateAs((BankReceiverDetails) item);
      return;
    }
    if (itemClass.equals(BanktowalletfeesRequest.class)) {
      validateAs((BanktowalletfeesRequest) item);
      return;
    }
    if (itemClass.equals(BanktowalletResponse.class)) {
      validateAs((BanktowalletResponse) item);
      return;
    }
    throw new IllegalArgumentException(item.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * `errors` starts as null, so the first check's result is assigned directly and later checks are
   * merged onto it; a null or empty list at the end means the item passed.
   */
  private void validateAs(BanktowalletSender item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BanktowalletSender.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getUserRole()");
    // The `true` flag marks the value as allowed to be null, so this check never fails on null.
    errors = checkNullable(item.getUserRole(), true, context);
    context.setValidatedItemName("getPaymentInstruments()");
    errors = mergeErrors(errors, checkNullable(item.getPaymentInstruments(), true, context));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BanktowalletfeesResponse item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BanktowalletfeesResponse.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getAdditionalParams()");
    errors = checkNullable(item.getAdditionalParams(), true, context);
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BanktowalletRequest item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BanktowalletRequest.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getSender()");
    // Sender is the one property checked with `false`, so a request whose `getSender()` returns
    // null is rejected; receiver, source and additional params accept null.
    errors = checkNullable(item.getSender(), false, context);
    context.setValidatedItemName("getReceiver()");
    errors = mergeErrors(errors, checkNullable(item.getReceiver(), true, context));
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(item.getAdditionalParams(), true, context));
    context.setValidatedItemName("getSource()");
    errors = mergeErrors(errors, checkNullable(item.getSource(), true, context));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BankReceiverDetails item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BankReceiverDetails.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getInstrumentId()");
    errors = checkNullable(item.getInstrumentId(), true, context);
    context.setValidatedItemName("getPaymentInstrumentType()");
    errors = mergeErrors(errors, checkNullable(item.getPaymentInstrumentType(), true, context));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BanktowalletfeesRequest item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BanktowalletfeesRequest.class);
    List<RaveError> errors = null;
    // Reruns the `BanktowalletRequest` rules on this item first, so a fees request with a null
    // sender fails the same way a plain request does, and those errors are merged with this
    // class's own checks.
    errors = mergeErrors(errors, reEvaluateAsSuperType(BanktowalletRequest.class, item));
    context.setValidatedItemName("getRequestedServiceCode()");
    errors = mergeErrors(errors, checkNullable(item.getRequestedServiceCode(), true, context));
    context.setValidatedItemName("getServiceCode()");
    errors = mergeErrors(errors, checkNullable(item.getServiceCode(), true, context));
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(item.getAdditionalParams(), true, context));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BanktowalletResponse item) throws InvalidModelException {
    ValidationContext context = getValidationContext(BanktowalletResponse.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getTransactionTimeStamp()");
    errors = checkNullable(item.getTransactionTimeStamp(), true, context);
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(item.getAdditionalParams(), true, context));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }
}
