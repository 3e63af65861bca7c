/*
 * Validates the request and response models of the register-account, verify-account and resend-OTP
 * flows with a single RAVE validator. The constructor adds all six model classes as supported and
 * then registers itself. validateAs(Object, Class) rejects an object that is not an instance of
 * the requested type. It then compares the type with each class in turn and hands the cast object
 * to the matching private overload. Each overload labels a getter on its ValidationContext, runs a
 * null check and merges the result into a running error list. At the end it throws one
 * InvalidModelException if that list holds anything. Every check in this file passes true, which
 * allows null.
 */
package com.evdelia.mobiquity.registerverifyaccount.data;

import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountRequest;
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse;
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpRequest;
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse;
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountRequest;
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class GetRVAValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Package-private, so code outside this package cannot construct it directly.
   */
  GetRVAValidatorFactory_Generated_Validator() {
      super();
      // Six classes, one for each typed overload below. A class added here also needs its own
      // branch in validateAs(Object, Class), or it falls through to the final
      // IllegalArgumentException.
      addSupportedClass(GetRegisterAccountResponse.class);
      addSupportedClass(GetRegisterAccountRequest.class);
      addSupportedClass(GetVerifyAccountResponse.class);
      addSupportedClass(GetVerifyAccountRequest.class);
      addSupportedClass(GetResendOtpRequest.class);
      addSupportedClass(GetResendOtpResponse.class);

      registerSelf();
  }

  @Override
  protected void validateAs(Object o, Class<?> type) throws InvalidModelException {
      // Guards every cast below: a mismatched object fails here with IllegalArgumentException
      // rather than ClassCastException.
      if (!type.isInstance(o)) {
          throw new IllegalArgumentException(o.getClass().getCanonicalName() + "is not of type" + type.getCanonicalName());
      }

      // Matching uses equals on the exact class. An instance of a subclass, passed with that
      // subclass as its type, passes the isInstance check but matches no branch and ends at the
      // final throw.
      if (type.equals(GetRegisterAccountResponse.class)) {
          validateAs((GetRegisterAccountResponse) o);
          return;
      }
      if (type.equals(GetRegisterAccountRequest.class)) {
          validateAs((GetRegisterAccountRequest) o);
          return;
      }
      if (type.equals(GetVerifyAccountResponse.class)) {
          validateAs((GetVerifyAccountResponse) o);
          return;
      }
      if (type.equals(GetVerifyAccountRequest.class)) {
          validateAs((GetVerifyAccountRequest) o);
          return;
      }
      if (type.equals(GetResendOtpRequest.class)) {
          validateAs((GetResendOtpRequest) o);
          return;
      }
      if (type.equals(GetResendOtpResponse.class)) {
          validateAs((GetResendOtpResponse) o);
          return;
      }

      // Only reached for a type that none of the six branches equals.
      throw new IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
  }

  /**
   * Checks five response fields, each with true, so a response whose fields are all null still
   * passes.
   */
  private void validateAs(GetRegisterAccountResponse getRegisterAccount) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetRegisterAccountResponse.class);
      // Starts as null; each mergeErrors result replaces it, so errors from all checks accumulate
      // here.
      List<RaveError> errors = null;

      // Setting the name on the shared context just before each check ties any resulting error to
      // that getter; moving a check above its name call would mislabel it.
      context.setValidatedItemName("getCode()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccount.getCode(), true, context));

      context.setValidatedItemName("getMessage()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccount.getMessage(), true, context));

      context.setValidatedItemName("getTransactionId()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccount.getTransactionId(), true, context));

      context.setValidatedItemName("getLinkId()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccount.getLinkId(), true, context));

      context.setValidatedItemName("getStatus()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccount.getStatus(), true, context));

      // The null test is needed because errors starts as null. The throw comes once, after every
      // check, so all flagged getters share one exception.
      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }

  /**
   * Eleven request fields, all passed with true, so this validator requires none of them.
   */
  private void validateAs(GetRegisterAccountRequest getRegisterAccountRequest) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetRegisterAccountRequest.class);
      List<RaveError> errors = null;

      context.setValidatedItemName("getServiceFlowId()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getServiceFlowId(), true, context));

      context.setValidatedItemName("getAdditionalParams()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getAdditionalParams(), true, context));

      context.setValidatedItemName("getServiceType()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getServiceType(), true, context));

      context.setValidatedItemName("getAccountNumber()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getAccountNumber(), true, context));

      context.setValidatedItemName("getAccountName()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getAccountName(), true, context));

      context.setValidatedItemName("getMobileNumber()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getMobileNumber(), true, context));

      context.setValidatedItemName("getBankCode()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getBankCode(), true, context));

      context.setValidatedItemName("getDateOfBirth()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getDateOfBirth(), true, context));

      context.setValidatedItemName("getPartnerName()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getPartnerName(), true, context));

      // The OTP length gets only a null check, not a value or range check, and null is allowed.
      context.setValidatedItemName("getOtpLength()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getOtpLength(), true, context));

      context.setValidatedItemName("getMessage()");
      errors = mergeErrors(errors, checkNullable(getRegisterAccountRequest.getMessage(), true, context));

      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }

  /**
   * Four response fields (code, message, status and token), each allowed to be null.
   */
  private void validateAs(GetVerifyAccountResponse getVerifyAccountResponse) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetVerifyAccountResponse.class);
      List<RaveError> errors = null;

      context.setValidatedItemName("getCode()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountResponse.getCode(), true, context));

      context.setValidatedItemName("getMessage()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountResponse.getMessage(), true, context));

      context.setValidatedItemName("getStatus()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountResponse.getStatus(), true, context));

      context.setValidatedItemName("getToken()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountResponse.getToken(), true, context));

      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }

  /**
   * Shares service flow id, additional params, service type, bank code and partner name with the
   * register request, and adds OTP code, transaction id and link id; all eight are nullable.
   */
  private void validateAs(GetVerifyAccountRequest getVerifyAccountRequest) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetVerifyAccountRequest.class);
      List<RaveError> errors = null;

      context.setValidatedItemName("getServiceFlowId()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getServiceFlowId(), true, context));

      context.setValidatedItemName("getAdditionalParams()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getAdditionalParams(), true, context));

      context.setValidatedItemName("getServiceType()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getServiceType(), true, context));

      context.setValidatedItemName("getBankCode()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getBankCode(), true, context));

      context.setValidatedItemName("getPartnerName()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getPartnerName(), true, context));

      context.setValidatedItemName("getOtpCode()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getOtpCode(), true, context));

      context.setValidatedItemName("getTransactionId()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getTransactionId(), true, context));

      context.setValidatedItemName("getLinkId()");
      errors = mergeErrors(errors, checkNullable(getVerifyAccountRequest.getLinkId(), true, context));

      // Throws after all eight checks, so one exception lists every flagged getter.
      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }

  /**
   * Seven request fields, including the transaction id and link id that the verify request also
   * carries; all are nullable.
   */
  private void validateAs(GetResendOtpRequest getResendOtpRequest) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetResendOtpRequest.class);
      List<RaveError> errors = null;

      context.setValidatedItemName("getServiceFlowId()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getServiceFlowId(), true, context));

      context.setValidatedItemName("getAdditionalParams()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getAdditionalParams(), true, context));

      context.setValidatedItemName("getServiceType()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getServiceType(), true, context));

      context.setValidatedItemName("getTransactionId()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getTransactionId(), true, context));

      context.setValidatedItemName("getLinkId()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getLinkId(), true, context));

      context.setValidatedItemName("getMessage()");
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getMessage(), true, context));

      context.setValidatedItemName("getOtpLength()");
      // As with the register request, only a null OTP length would be checked, and here null is
      // accepted.
      errors = mergeErrors(errors, checkNullable(getResendOtpRequest.getOtpLength(), true, context));

      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }

  /**
   * The same first three fields as the verify response, without the token; all are nullable.
   */
  private void validateAs(GetResendOtpResponse getResendOtpResponse) throws InvalidModelException{
      ValidationContext context = getValidationContext(GetResendOtpResponse.class);
      List<RaveError> errors = null;

      context.setValidatedItemName("getCode()");
      errors = mergeErrors(errors, checkNullable(getResendOtpResponse.getCode(), true, context));

      context.setValidatedItemName("getMessage()");
      errors = mergeErrors(errors, checkNullable(getResendOtpResponse.getMessage(), true, context));

      context.setValidatedItemName("getStatus()");
      errors = mergeErrors(errors, checkNullable(getResendOtpResponse.getStatus(), true, context));

      if (errors != null && !errors.isEmpty()) {
          throw new InvalidModelException(errors);
      }
  }
}
