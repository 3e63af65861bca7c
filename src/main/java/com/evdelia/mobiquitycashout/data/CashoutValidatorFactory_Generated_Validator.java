package com.evdelia.mobiquitycashout.data;

import com.evdelia.mobiquitycashout.cashout.model.CashoutRequest;
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Handles only CashoutRequest and CashoutResponse. Every field check passes true for nullable, so
 * errors can only come from the supertype checks.
 */
public final class CashoutValidatorFactory_Generated_Validator extends BaseValidator {

  CashoutValidatorFactory_Generated_Validator() {
    addSupportedClass(CashoutRequest.class);
    addSupportedClass(CashoutResponse.class);
    // The supported classes are added before registration, so the validator is registered with its
    // full list.
    registerSelf();
  }

  @Override
  protected void validateAs(Object object, Class<?> cls) throws InvalidModelException {
    // The type check comes first so the casts below cannot throw ClassCastException. A mismatch is
    // an IllegalArgumentException, not an InvalidModelException.
    if (!cls.isInstance(object)) {
      throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
    }
  
  	// This is an exact class match. A subclass of CashoutRequest, passed with its own class, falls
  	// through to the unsupported error below.
  	if (cls.equals(CashoutRequest.class)) {
      validateAs((CashoutRequest) object);
      return;
    }
  	if (cls.equals(CashoutResponse.class)) {
      validateAs((CashoutResponse) object);
      return;
    }
    throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + " is not supported by validator "
              + getClass().getCanonicalName());
  }

  private void validateAs(CashoutRequest object) throws InvalidModelException {

    final ValidationContext context = getValidationContext(CashoutRequest.class);
    // Stays null until some check returns errors. Every result is merged, so all failures are
    // collected and reported together instead of stopping at the first.
    List<RaveError> returnErrors = null;
    
    // super-type validation
    returnErrors = mergeErrors(returnErrors, reEvaluateAsSuperType(MoneyRootRequest.class, object));
  
  	// Field Level Validation for field: "msisdn2"
context.setValidatedItemName("getMsisdn2()");
// true marks the value as nullable, so null adds no error here. The item name set just before
// labels any error with this getter. That name has to be set before each check, because the
// context is shared.
returnErrors = mergeErrors(returnErrors, checkNullable(object.getMsisdn2(), true, context));
  	// Field Level Validation for field: "language1"
context.setValidatedItemName("getLanguage1()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getLanguage1(), true, context));
  	// Field Level Validation for field: "rcvinstrument"
context.setValidatedItemName("getRcvinstrument()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getRcvinstrument(), true, context));
  	// Field Level Validation for field: "sndinstrument"
context.setValidatedItemName("getSndinstrument()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getSndinstrument(), true, context));
  	// Field Level Validation for field: "additionalParams"
context.setValidatedItemName("getAdditionalParams()");
// The map is never null, so this check always passes.
returnErrors = mergeErrors(returnErrors, checkNullable(object.getAdditionalParams(), true, context));
  	// Field Level Validation for field: "language2"
context.setValidatedItemName("getLanguage2()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getLanguage2(), true, context));
  	// Field Level Validation for field: "paymentInstrument"
context.setValidatedItemName("getPaymentInstrument()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getPaymentInstrument(), true, context));
  	// Field Level Validation for field: "payid2"
context.setValidatedItemName("getPayid2()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getPayid2(), true, context));
  	// Field Level Validation for field: "paymentType"
context.setValidatedItemName("getPaymentType()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getPaymentType(), true, context));
  	// Field Level Validation for field: "shulkaLanguage"
context.setValidatedItemName("getShulkaLanguage()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getShulkaLanguage(), true, context));
  	// Field Level Validation for field: "msisdn"
context.setValidatedItemName("getMsisdn()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getMsisdn(), true, context));
  	// Field Level Validation for field: "bprovider"
context.setValidatedItemName("getBprovider()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getBprovider(), true, context));
  	// Field Level Validation for field: "rcvProvider"
context.setValidatedItemName("getRcvProvider()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getRcvProvider(), true, context));
  	// Field Level Validation for field: "payid"
context.setValidatedItemName("getPayid()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getPayid(), true, context));
  	// Field Level Validation for field: "sndProvider"
context.setValidatedItemName("getSndProvider()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getSndProvider(), true, context));
  	// Field Level Validation for field: "provider2"
context.setValidatedItemName("getProvider2()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getProvider2(), true, context));
  	// Field Level Validation for field: "provider"
context.setValidatedItemName("getProvider()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getProvider(), true, context));
  
    // Thrown only after every check has run, carrying all the collected errors, including those
    // from MoneyRootRequest.
    if (returnErrors != null && !returnErrors.isEmpty()) {
      throw new InvalidModelException(returnErrors);
    }
  }

  private void validateAs(CashoutResponse object) throws InvalidModelException {

    final ValidationContext context = getValidationContext(CashoutResponse.class);
    // Same accumulate-then-throw pattern as the request branch, starting with the
    // MoneyRootResponse checks.
    List<RaveError> returnErrors = null;
    
    // super-type validation
    returnErrors = mergeErrors(returnErrors, reEvaluateAsSuperType(MoneyRootResponse.class, object));
  
  	// Field Level Validation for field: "transactionstatus"
context.setValidatedItemName("getTransactionstatus()");
// Nullable like the request fields, so a missing TRANSACTIONSTATUS or any other optional key adds
// no error.
returnErrors = mergeErrors(returnErrors, checkNullable(object.getTransactionstatus(), true, context));
  	// Field Level Validation for field: "status"
context.setValidatedItemName("getStatus()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getStatus(), true, context));
  	// Field Level Validation for field: "servicerequestid"
context.setValidatedItemName("getServicerequestid()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getServicerequestid(), true, context));
  	// Field Level Validation for field: "txnid"
context.setValidatedItemName("getTxnid()");
returnErrors = mergeErrors(returnErrors, checkNullable(object.getTxnid(), true, context));
  
    if (returnErrors != null && !returnErrors.isEmpty()) {
      throw new InvalidModelException(returnErrors);
    }
  }
}
