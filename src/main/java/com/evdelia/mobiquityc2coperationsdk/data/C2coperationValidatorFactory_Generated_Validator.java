/*
 * Validates the C2C operation models for RAVE. The constructor declares six accepted classes, and
 * validateAs(Object, Class) dispatches by exact class to a typed overload. Each overload
 * null-checks its getters, merges the errors and throws once at the end. Getters marked @NonNull
 * are checked with nullable false, so a null there is an error, while the rest pass true and
 * accept null. The fee request also re-runs the base request checks.
 */
package com.evdelia.mobiquityc2coperationsdk.data;

import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesReceiver;
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesRequest;
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesSender;
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse;
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationRequest;
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class C2coperationValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so it is built through C2coperationValidatorFactory; registration comes after
   * the full list of supported classes.
   */
  C2coperationValidatorFactory_Generated_Validator() {
    addSupportedClass(C2CGetFeesRequest.class);
    addSupportedClass(C2CoperationFeesResponse.class);
    addSupportedClass(C2CGetFeesReceiver.class);
    addSupportedClass(C2CoperationResponse.class);
    addSupportedClass(C2CGetFeesSender.class);
    addSupportedClass(C2CoperationRequest.class);
    registerSelf();
  }

  /**
   * Dispatch uses equals, not assignability. A C2CGetFeesRequest validated with modelClass
   * C2CoperationRequest therefore gets only the receiver, sender and additionalParams checks, not
   * the service codes.
   */
  protected void validateAs(Object object, Class<?> modelClass) throws InvalidModelException {
    if (!modelClass.isInstance(object)) {
        throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + modelClass.getCanonicalName());
    } else if (modelClass.equals(C2CGetFeesRequest.class)) {
      validateAs((C2CGetFeesRequest) object);
    } else if (modelClass.equals(C2CoperationFeesResponse.class)) {
      validateAs((C2CoperationFeesResponse) object);
    } else if (modelClass.equals(C2CGetFeesReceiver.class)) {
      validateAs((C2CGetFeesReceiver) object);
    } else if (modelClass.equals(C2CoperationResponse.class)) {
      validateAs((C2CoperationResponse) object);
    } else if (modelClass.equals(C2CGetFeesSender.class)) {
      validateAs((C2CGetFeesSender) object);
    } else if (modelClass.equals(C2CoperationRequest.class)) {
      validateAs((C2CoperationRequest) object);
    } else {
      // Reached when the object matches modelClass but that class is none of the six listed in the
      // constructor.
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CGetFeesRequest object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(C2CGetFeesRequest.class);

    // Runs the C2CoperationRequest checks on this object first and merges their errors. A fee
    // request with a null receiver and a null serviceCode reports both in one exception.
    errors = mergeErrors(errors, reEvaluateAsSuperType(C2CoperationRequest.class, object));

    // ----- requestedServiceCode -----
    validationContext.setValidatedItemName("getRequestedServiceCode()");
    // False makes null an error here, matching the @NonNull getter; the item name set just before
    // labels the error.
    errors = mergeErrors(errors, checkNullable(object.getRequestedServiceCode(), false, validationContext));

    // ----- serviceCode -----
    validationContext.setValidatedItemName("getServiceCode()");
    errors = mergeErrors(errors, checkNullable(object.getServiceCode(), false, validationContext));

    // Errors from the superclass pass and from both code checks arrive together in one exception.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CoperationFeesResponse object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(C2CoperationFeesResponse.class);

    // ----- additionalParams -----
    validationContext.setValidatedItemName("getAdditionalParams()");
    // Passing true means a null map would not be reported; the model creates the map at
    // construction anyway.
    errors = mergeErrors(errors, checkNullable(object.getAdditionalParams(), true, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CGetFeesReceiver object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(C2CGetFeesReceiver.class);

    // ----- identificationNo -----
    validationContext.setValidatedItemName("getIdentificationNo()");
    // A receiver whose identificationNo is null fails validation with one error naming
    // getIdentificationNo().
    errors = mergeErrors(errors, checkNullable(object.getIdentificationNo(), false, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CoperationResponse object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(C2CoperationResponse.class);

    // ----- language -----
    validationContext.setValidatedItemName("getLanguage()");
    // All four response fields pass true, so a response with every field null still validates.
    errors = mergeErrors(errors, checkNullable(object.getLanguage(), true, validationContext));

    // ----- code -----
    validationContext.setValidatedItemName("getCode()");
    errors = mergeErrors(errors, checkNullable(object.getCode(), true, validationContext));

    // ----- mfsTenantId -----
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(object.getMfsTenantId(), true, validationContext));

    // ----- transactionTimeStamp -----
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(object.getTransactionTimeStamp(), true, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CGetFeesSender object) throws InvalidModelException {
    // The sender declares no getters of its own, so no field checks run and no errors are
    // collected.
    getValidationContext(C2CGetFeesSender.class);
  }

  @SuppressWarnings("unchecked")
  private void validateAs(C2CoperationRequest object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(C2CoperationRequest.class);

    // ----- receiver -----
    validationContext.setValidatedItemName("getReceiver()");
    // For example, a request with a null sender and a set receiver yields one error for
    // getSender(), thrown after the additionalParams check.
    errors = mergeErrors(errors, checkNullable(object.getReceiver(), false, validationContext));

    // ----- sender -----
    validationContext.setValidatedItemName("getSender()");
    errors = mergeErrors(errors, checkNullable(object.getSender(), false, validationContext));

    // ----- additionalParams -----
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(object.getAdditionalParams(), true, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
