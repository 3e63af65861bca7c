/*
 * Checks this module's OTP request and response models for null getter results, using the RAVE
 * validation library. The constructor registers eleven model classes and then the validator itself
 * with the library. Validation enters through validateAs(Object, Class), which picks a typed
 * private overload by the requested class. Each overload labels the getter it is checking on a
 * per-class validation context, collects every error into one list, and throws a single
 * InvalidModelException at the end. Four overloads first re-run the rules of a parent model,
 * either CommonOtpCommandResponse or ResendotprmaRequest, and then add their own checks.
 */
package com.evdelia.otprmacore.data;

import com.evdelia.otprmacore.data.model.CommonOtpCommandResponse;
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewRequest;
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse;
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaAdditonalPayload;
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaRequest;
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse;
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaTransactorDetails;
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaRequest;
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse;
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaRequest;
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Is declared final, so the set of supported models and their rules can change only by editing the
 * constructor list and the dispatch chain together.
 */
public final class OtprmacoreValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Is package-private, so only code in this package can create the validator. registerSelf runs
   * after all eleven addSupportedClass calls, so the full list is in place when the validator
   * registers itself.
   */
  OtprmacoreValidatorFactory_Generated_Validator() {
    addSupportedClass(GenerateotpnewResponse.class);
    addSupportedClass(GenerateotpnewRequest.class);
    addSupportedClass(GenerateotprmaAdditonalPayload.class);
    addSupportedClass(GenerateotprmaTransactorDetails.class);
    addSupportedClass(GenerateotprmaRequest.class);
    addSupportedClass(GenerateotprmaResponse.class);
    addSupportedClass(VerifyotprmaRequest.class);
    addSupportedClass(VerifyotprmaResponse.class);
    addSupportedClass(ResendotprmaRequest.class);
    addSupportedClass(ResendotprmaResponse.class);
    addSupportedClass(CommonOtpCommandResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object instance, Class<?> validatorClass)
      throws InvalidModelException {
    // Rejects an instance that is not assignable to the requested class before any cast below, so
    // the casts in the branches cannot throw ClassCastException.
    if (!validatorClass.isInstance(instance)) {
      throw new IllegalArgumentException(instance.getClass().getCanonicalName() 
          + "is not of type" + validatorClass.getCanonicalName());
    } if (validatorClass.equals(GenerateotpnewResponse.class)) {
      // Compares classes by exact equality, so the requested validatorClass, not the instance's
      // runtime type, picks the rules. For example, a GenerateotprmaResponse requested as
      // CommonOtpCommandResponse.class runs only the CommonOtpCommandResponse overload.
      validateAs((GenerateotpnewResponse) instance);
    } else if (validatorClass.equals(GenerateotpnewRequest.class)) {
      validateAs((GenerateotpnewRequest) instance);
    } else if (validatorClass.equals(GenerateotprmaAdditonalPayload.class)) {
      validateAs((GenerateotprmaAdditonalPayload) instance);
    } else if (validatorClass.equals(GenerateotprmaTransactorDetails.class)) {
      validateAs((GenerateotprmaTransactorDetails) instance);
    } else if (validatorClass.equals(GenerateotprmaRequest.class)) {
      validateAs((GenerateotprmaRequest) instance);
    } else if (validatorClass.equals(GenerateotprmaResponse.class)) {
      validateAs((GenerateotprmaResponse) instance);
    } else if (validatorClass.equals(VerifyotprmaRequest.class)) {
      validateAs((VerifyotprmaRequest) instance);
    } else if (validatorClass.equals(VerifyotprmaResponse.class)) {
      validateAs((VerifyotprmaResponse) instance);
    } else if (validatorClass.equals(ResendotprmaRequest.class)) {
      validateAs((ResendotprmaRequest) instance);
    } else if (validatorClass.equals(ResendotprmaResponse.class)) {
      validateAs((ResendotprmaResponse) instance);
    } else if (validatorClass.equals(CommonOtpCommandResponse.class)) {
      validateAs((CommonOtpCommandResponse) instance);
    } else {
      throw new IllegalArgumentException(instance.getClass().getCanonicalName() 
          + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  /**
   * Passes true for all nine getters. In RAVE's checkNullable that flag marks the value as
   * nullable, so a null here adds no error.
   */
  private void validateAs(GenerateotpnewResponse toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(GenerateotpnewResponse.class);
    // Sets the item name before each check so any error produced by the next checkNullable is
    // attributed to that getter. Moving a check away from its name would mislabel the errors.
    validationContext.setValidatedItemName("getServiceRequestId()");
    // Starts as null rather than an empty list. mergeErrors builds it up as errors arrive, and the
    // final test accepts both a null list and an empty one as success.
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getServiceRequestId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(toValidate.getMfsTenantId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, checkNullable(toValidate.getLanguage(), true, validationContext));
    validationContext.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(toValidate.getServiceFlow(), true, 
        validationContext));
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(toValidate.getTransactionTimeStamp(), true,
        validationContext));
    validationContext.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(toValidate.getMessage(), true, validationContext));
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(toValidate.getOriginalServiceRequestId(), true,
        validationContext));
    validationContext.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(toValidate.getStatus(), true, validationContext));
    validationContext.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(toValidate.getErrorCodeDAOList(), true,
        validationContext));
    // Throws only after every getter has been checked, so one exception reports all failures at
    // once instead of stopping at the first.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Treats all five request getters as nullable, so only the type guard and the getters themselves
   * can make validation of this model fail.
   */
  private void validateAs(GenerateotpnewRequest toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(GenerateotpnewRequest.class);
    validationContext.setValidatedItemName("getWorkspaceId()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getWorkspaceId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getIdentifierType()");
    errors = mergeErrors(errors, checkNullable(toValidate.getIdentifierType(), true, 
        validationContext));
    validationContext.setValidatedItemName("getIdentifierValue()");
    errors = mergeErrors(errors, checkNullable(toValidate.getIdentifierValue(), true, 
        validationContext));
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, checkNullable(toValidate.getLanguage(), true, validationContext));
    validationContext.setValidatedItemName("getOtpServiceCode()");
    errors = mergeErrors(errors, checkNullable(toValidate.getOtpServiceCode(), true,
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Passes false for all four getters, so each null one is reported. An instance with null email
   * and null amount yields two errors in one exception.
   */
  private void validateAs(GenerateotprmaAdditonalPayload toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(GenerateotprmaAdditonalPayload.class);
    validationContext.setValidatedItemName("getEmail()");
    List<RaveError> errors = null;
    // Passing false means a null return from getEmail is recorded as an error rather than allowed.
    errors = mergeErrors(errors, checkNullable(toValidate.getEmail(), false, validationContext));
    validationContext.setValidatedItemName("getAmount()");
    errors = mergeErrors(errors, checkNullable(toValidate.getAmount(), false, validationContext));
    validationContext.setValidatedItemName("getReceiverMsisdn()");
    errors = mergeErrors(errors, checkNullable(toValidate.getReceiverMsisdn(), false, 
        validationContext));
    validationContext.setValidatedItemName("getIdentificationNo()");
    errors = mergeErrors(errors, checkNullable(toValidate.getIdentificationNo(), false, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GenerateotprmaTransactorDetails toValidate) 
      throws InvalidModelException {
    // Checks a single getter, which is marked nullable, so this overload collects at most what
    // checkNullable returns for getMobileNumber.
    ValidationContext validationContext = getValidationContext(GenerateotprmaTransactorDetails.class);
    validationContext.setValidatedItemName("getMobileNumber()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getMobileNumber(), true, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Treats four getters as required and two as nullable. A request with null getOtpServiceCode and
   * null getTransactor, and everything else set, ends with two errors thrown together.
   */
  private void validateAs(GenerateotprmaRequest toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(GenerateotprmaRequest.class);
    validationContext.setValidatedItemName("getOtpServiceCode()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getOtpServiceCode(), false, 
        validationContext));
    validationContext.setValidatedItemName("getInitiator()");
    errors = mergeErrors(errors, checkNullable(toValidate.getInitiator(), false, 
        validationContext));
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, checkNullable(toValidate.getLanguage(), false, 
        validationContext));
    validationContext.setValidatedItemName("getAdditionalPayload()");
    // Checks only whether the payload object itself is null. This call does not apply the
    // GenerateotprmaAdditonalPayload rules to the nested object.
    errors = mergeErrors(errors, checkNullable(toValidate.getAdditionalPayload(), true, 
        validationContext));
    validationContext.setValidatedItemName("getTransactor()");
    errors = mergeErrors(errors, checkNullable(toValidate.getTransactor(), false, 
        validationContext));
    validationContext.setValidatedItemName("getAdditionalParam()");
    errors = mergeErrors(errors, checkNullable(toValidate.getAdditionalParam(), true, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(GenerateotprmaResponse toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(GenerateotprmaResponse.class);
    List<RaveError> errors = null;
    // Applies the CommonOtpCommandResponse rules to this instance first, so its null getStatus is
    // reported here alongside a null getLanguage. Both nulls produce two errors.
    errors = mergeErrors(errors, reEvaluateAsSuperType(CommonOtpCommandResponse.class, 
        toValidate));
    validationContext.setValidatedItemName("getLanguage()");
    // Extends the inherited rules with a required language, the only check specific to this
    // response type.
    errors = mergeErrors(errors, checkNullable(toValidate.getLanguage(), false, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(VerifyotprmaRequest toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(VerifyotprmaRequest.class);
    List<RaveError> errors = null;
    // Reuses the ResendotprmaRequest rules, where both getters are nullable, before adding the otp
    // check.
    errors = mergeErrors(errors, reEvaluateAsSuperType(ResendotprmaRequest.class, toValidate));
    validationContext.setValidatedItemName("getOtp()");
    errors = mergeErrors(errors, checkNullable(toValidate.getOtp(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(VerifyotprmaResponse toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(VerifyotprmaResponse.class);
    List<RaveError> errors = null;
    // Runs the parent response rules first. A null getStatus therefore fails this model even
    // though its own getCode check allows null.
    errors = mergeErrors(errors, reEvaluateAsSuperType(CommonOtpCommandResponse.class, 
        toValidate));
    validationContext.setValidatedItemName("getCode()");
    errors = mergeErrors(errors, checkNullable(toValidate.getCode(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Holds the rules that VerifyotprmaRequest inherits through reEvaluateAsSuperType. Changing a
   * flag here also changes validation of verify requests.
   */
  private void validateAs(ResendotprmaRequest toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ResendotprmaRequest.class);
    validationContext.setValidatedItemName("getResumeServiceRequestId()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getResumeServiceRequestId(), true,
        validationContext));
    validationContext.setValidatedItemName("getAdditionalParam()");
    errors = mergeErrors(errors, checkNullable(toValidate.getAdditionalParam(), true, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(ResendotprmaResponse toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ResendotprmaResponse.class);
    List<RaveError> errors = null;
    // Merges the parent's errors first, so a resend response is held to the same required status
    // as the other CommonOtpCommandResponse subtypes.
    errors = mergeErrors(errors, reEvaluateAsSuperType(CommonOtpCommandResponse.class, 
        toValidate));
    validationContext.setValidatedItemName("getCode()");
    errors = mergeErrors(errors, checkNullable(toValidate.getCode(), true, validationContext));
    validationContext.setValidatedItemName("getResendCount()");
    // Allows a null resend count. Any range check on its value would need a separate call, because
    // checkNullable tests only for null.
    errors = mergeErrors(errors, checkNullable(toValidate.getResendCount(), true, 
        validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Is called directly for CommonOtpCommandResponse and indirectly through reEvaluateAsSuperType
   * for three response types. Its one required getter, getStatus, applies to all of them.
   */
  private void validateAs(CommonOtpCommandResponse toValidate) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(CommonOtpCommandResponse.class);
    validationContext.setValidatedItemName("getMessage()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(toValidate.getMessage(), true, validationContext));
    validationContext.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(toValidate.getServiceRequestId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(toValidate.getMfsTenantId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(toValidate.getServiceFlow(), true, 
        validationContext));
    validationContext.setValidatedItemName("getTransactionDate()");
    errors = mergeErrors(errors, checkNullable(toValidate.getTransactionDate(), true, 
        validationContext));
    validationContext.setValidatedItemName("getTransactionTime()");
    errors = mergeErrors(errors, checkNullable(toValidate.getTransactionTime(), true, 
        validationContext));
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(toValidate.getOriginalServiceRequestId(), true, 
        validationContext));
    validationContext.setValidatedItemName("getStatus()");
    // Is the only false flag among the eleven checks here, so a response with every field null
    // except status passes.
    errors = mergeErrors(errors, checkNullable(toValidate.getStatus(), false, validationContext));
    validationContext.setValidatedItemName("getErrorCode()");
    errors = mergeErrors(errors, checkNullable(toValidate.getErrorCode(), true, validationContext));
    validationContext.setValidatedItemName("getError()");
    errors = mergeErrors(errors, checkNullable(toValidate.getError(), true, validationContext));
    validationContext.setValidatedItemName("getCommonAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(toValidate.getCommonAdditionalParams(), true, 
        validationContext));
    // Reports errors from the getters above in the order they were checked, because each
    // mergeErrors call adds its result after the earlier ones.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
