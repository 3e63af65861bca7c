/*
 * Checks bill-pay request and response models with the RAVE library before they are used. The
 * constructor declares four supported model classes and registers the validator. RAVE then calls
 * validateAs(Object, Class), which picks the matching typed overload by exact class. Each overload
 * sets the shared validation context's item name before checking one getter and merges every
 * result into one list. It throws InvalidModelException only after all getters are checked, so a
 * caller sees every violation at once. BillpayResponse also runs the MoneyRootResponse checks
 * first.
 */
package com.evdelia.billpay.data;

import com.evdelia.billpay.billpay.model.BillpayRequest;
import com.evdelia.billpay.billpay.model.BillpayResponse;
import com.evdelia.billpay.billpay.model.BillpayfeesResponse;
import com.evdelia.billpay.billpay.model.parser.BillerResponse;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

@SuppressWarnings("all")
public final class BillpayValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Package-private, so outside this package instances come only from BillpayValidatorFactory;
   * registerSelf is called after all four addSupportedClass calls, so registration happens with
   * the full supported set.
   */
  BillpayValidatorFactory_Generated_Validator() {
    addSupportedClass(BillpayfeesResponse.class);
    addSupportedClass(BillerResponse.class);
    addSupportedClass(BillpayResponse.class);
    addSupportedClass(BillpayRequest.class);
    registerSelf();
  }

  /**
   * Rejects an object that is not an instance of the requested type before any cast, so the casts
   * below cannot fail. Matching uses equals, not isInstance, so only the four listed classes are
   * handled: asking for MoneyRootResponse with a BillpayResponse passes the first check but
   * reaches the final unsupported-type exception.
   */
  @Override
  protected void validateAs(Object object, Class<?> typeToValidateAs)
      throws InvalidModelException {
    if (!typeToValidateAs.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + typeToValidateAs.getCanonicalName());
    }
    if (typeToValidateAs.equals(BillpayfeesResponse.class)){
      validateAs((BillpayfeesResponse) object);
      return;
    }
    if (typeToValidateAs.equals(BillerResponse.class)){
      validateAs((BillerResponse) object);
      return;
    }
    if (typeToValidateAs.equals(BillpayResponse.class)){
      validateAs((BillpayResponse) object);
      return;
    }
    if (typeToValidateAs.equals(BillpayRequest.class)){
      validateAs((BillpayRequest) object);
      return;
    }
    throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * violations starts as null, so the final test treats null and an empty list alike as success.
   */
  private void validateAs(BillpayfeesResponse model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type BillpayfeesResponse
    BaseValidator.ValidationContext cxt0 = getValidationContext(BillpayfeesResponse.class);
    // Validating property additionalParams
    cxt0.setValidatedItemName("getAdditionalParams()");
    // Each checkNullable call in this class passes true as its second argument, so every property
    // is checked with the same flag.
    violations = mergeErrors(violations, checkNullable(model.getAdditionalParams(), true, cxt0));
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * Checks billers and then additionalProperties against one context; both results are merged
   * before the single throw.
   */
  private void validateAs(BillerResponse model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type BillerResponse
    BaseValidator.ValidationContext cxt5 = getValidationContext(BillerResponse.class);
    // Validating property billers
    cxt5.setValidatedItemName("getBillers()");
    violations = mergeErrors(violations, checkNullable(model.getBillers(), true, cxt5));
    // Validating property additionalProperties
    cxt5.setValidatedItemName("getAdditionalProperties()");
    violations = mergeErrors(violations, checkNullable(model.getAdditionalProperties(), true, cxt5));
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * The MoneyRootResponse checks run first through reEvaluateAsSuperType and their errors go into
   * the same list, so one exception reports inherited and BillpayResponse-specific violations
   * together.
   */
  private void validateAs(BillpayResponse model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type MoneyRootResponse
    violations = mergeErrors(violations, reEvaluateAsSuperType(MoneyRootResponse.class, model));
    // Validating type BillpayResponse
    BaseValidator.ValidationContext cxt10 = getValidationContext(BillpayResponse.class);
    // Validating property serviceRequestId
    cxt10.setValidatedItemName("getServiceRequestId()");
    // The item name must be set before each check because the context object is reused; without it
    // a violation would be labelled with the previous getter's name, across the nine getters from
    // getServiceRequestId to getTxnStatus.
    violations = mergeErrors(violations, checkNullable(model.getServiceRequestId(), true, cxt10));
    // Validating property transactionId
    cxt10.setValidatedItemName("getTransactionId()");
    violations = mergeErrors(violations, checkNullable(model.getTransactionId(), true, cxt10));
    // Validating property serviceFlow
    cxt10.setValidatedItemName("getServiceFlow()");
    violations = mergeErrors(violations, checkNullable(model.getServiceFlow(), true, cxt10));
    // Validating property status
    cxt10.setValidatedItemName("getStatus()");
    violations = mergeErrors(violations, checkNullable(model.getStatus(), true, cxt10));
    // Validating property language
    cxt10.setValidatedItemName("getLanguage()");
    violations = mergeErrors(violations, checkNullable(model.getLanguage(), true, cxt10));
    // Validating property code
    cxt10.setValidatedItemName("getCode()");
    violations = mergeErrors(violations, checkNullable(model.getCode(), true, cxt10));
    // Validating property mfsTenantId
    cxt10.setValidatedItemName("getMfsTenantId()");
    violations = mergeErrors(violations, checkNullable(model.getMfsTenantId(), true, cxt10));
    // Validating property message
    cxt10.setValidatedItemName("getMessage()");
    violations = mergeErrors(violations, checkNullable(model.getMessage(), true, cxt10));
    // Validating property txnStatus
    cxt10.setValidatedItemName("getTxnStatus()");
    violations = mergeErrors(violations, checkNullable(model.getTxnStatus(), true, cxt10));
    // Throws only once, after the supertype check and all nine property checks have been merged.
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * Checks additionalParams, transactor, receiver and billDetails in that order; errors from all
   * four accumulate before any exception.
   */
  private void validateAs(BillpayRequest model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type BillpayRequest
    BaseValidator.ValidationContext cxt15 = getValidationContext(BillpayRequest.class);
    // Validating property additionalParams
    cxt15.setValidatedItemName("getAdditionalParams()");
    violations = mergeErrors(violations, checkNullable(model.getAdditionalParams(), true, cxt15));
    // Validating property transactor
    cxt15.setValidatedItemName("getTransactor()");
    violations = mergeErrors(violations, checkNullable(model.getTransactor(), true, cxt15));
    // Validating property receiver
    cxt15.setValidatedItemName("getReceiver()");
    violations = mergeErrors(violations, checkNullable(model.getReceiver(), true, cxt15));
    // Validating property billDetails
    cxt15.setValidatedItemName("getBillDetails()");
    violations = mergeErrors(violations, checkNullable(model.getBillDetails(), true, cxt15));
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }
}
