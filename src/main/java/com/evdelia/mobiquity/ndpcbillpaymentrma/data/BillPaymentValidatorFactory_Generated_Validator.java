/*
 * Checks bill payment request and response models for fields that must not be null, using RAVE.
 * The constructor lists both model classes as supported and then registers itself.
 * validateAs(Object, Class) checks the object against the requested type and routes it to the
 * matching typed overload. Each overload labels one getter at a time on a shared
 * ValidationContext, runs a null check and folds the result into one running list, so several bad
 * fields are reported together in a single InvalidModelException.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data;

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentRequest;
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class BillPaymentValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Package-private, so outside this package it is obtained through BillPaymentValidatorFactory.
   */
  BillPaymentValidatorFactory_Generated_Validator() {
      super();
      addSupportedClass(BillPaymentRequest.class);
      addSupportedClass(BillPaymentResponse.class);

      registerSelf();
  }

  @Override
  protected void validateAs(Object o, Class<?> type) throws InvalidModelException {
      // A mismatched object is refused here, before any cast below, so the casts cannot fail.
      if (!type.isInstance(o)) {
          throw new IllegalArgumentException(o.getClass().getCanonicalName() + "is not of type" + type.getCanonicalName());
      }

      if (type.equals(BillPaymentRequest.class)) {
          validateAs((BillPaymentRequest) o);
          return;
      }
      if (type.equals(BillPaymentResponse.class)) {
          validateAs((BillPaymentResponse) o);
          return;
      }

      // Reached when the object passes the instance check but the type equals neither model class.
      throw new IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
  }

  private void validateAs(BillPaymentRequest billPaymentRequest) throws InvalidModelException{
      ValidationContext context = getValidationContext(BillPaymentRequest.class);
      // Starts as null; each mergeErrors result replaces it, so the list builds up across all
      // checks.
      List<RaveError> errors = null;

      // The name is set on the shared context right before each check so that any error the check
      // raises names this getter.
      context.setValidatedItemName("getCurrency()");
      // Passing false marks the currency as required, so a null currency is reported as an error.
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getCurrency(), false, context));

      context.setValidatedItemName("getExternalReferenceId()");
      // Passing true lets the external reference id be null without an error.
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getExternalReferenceId(), true, context));

      context.setValidatedItemName("getBearerCode()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getBearerCode(), false, context));

      context.setValidatedItemName("getLanguage()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getLanguage(), false, context));
      context.setValidatedItemName("getInitiator()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getInitiator(), false, context));
      context.setValidatedItemName("getReceiver()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getReceiver(), false, context));
      context.setValidatedItemName("getPartnerData()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getPartnerData(), false, context));
      context.setValidatedItemName("getSender()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getSender(), false, context));
      context.setValidatedItemName("getServiceFlowId()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getServiceFlowId(), false, context));
      context.setValidatedItemName("getBillDetails()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getBillDetails(), false, context));
      context.setValidatedItemName("getAdditionalParams()");
      errors = mergeErrors(errors, checkNullable(billPaymentRequest.getAdditionalParams(), true, context));
      // Throwing only after all eleven checks lets one exception carry every problem; for example,
      // a request with a null currency and a null sender reports both, not just the first.
      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }
    private void validateAs(BillPaymentResponse billPaymentResponse) throws InvalidModelException{
        ValidationContext context = getValidationContext(BillPaymentResponse.class);
        List<RaveError> errors = null;

        context.setValidatedItemName("getErrorCodeDAOList()");
        // Both response fields are passed with true, so a response with no error list and no extra
        // parameters is still accepted.
        errors = mergeErrors(errors, checkNullable(billPaymentResponse.getErrorCodeDAOList(), true, context));
        context.setValidatedItemName("getRespAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(billPaymentResponse.getRespAdditionalParams(), true, context));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
