/*
 * Checks the app-config response models for RAVE. The constructor lists the three model classes it
 * accepts, and validateAs(Object, Class) picks the matching typed overload by exact class. Each
 * overload runs one null check per getter and collects the errors, then throws once. Every check
 * here passes true as the nullable flag, so a null getter value produces no error. The name of
 * each checked getter is recorded in the shared validation context.
 */
package com.evdelia.mobiquityappconfigsdk.data;

import com.evdelia.mobiquityappconfigsdk.appconfig.model.AndroidData;
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppUpdateConfig;
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfgResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class AppconfigValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so it is built through AppconfigValidatorFactory; it declares the accepted
   * classes and then registers itself with RAVE.
   */
  AppconfigValidatorFactory_Generated_Validator() {
    addSupportedClass(AndroidData.class);
    addSupportedClass(AppconfgResponse.class);
    addSupportedClass(AppUpdateConfig.class);
    registerSelf();
  }

  protected void validateAs(Object object, Class<?> modelClass) throws InvalidModelException {
    // The instance check comes first. A mismatched pair, such as an AppUpdateConfig with
    // modelClass AndroidData, fails before any branch. A matching object whose class is not listed
    // in the constructor reaches the last else.
    if (!modelClass.isInstance(object)) {
        throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + modelClass.getCanonicalName());
    } else if (modelClass.equals(AndroidData.class)) {
      validateAs((AndroidData) object);
    } else if (modelClass.equals(AppconfgResponse.class)) {
      validateAs((AppconfgResponse) object);
    } else if (modelClass.equals(AppUpdateConfig.class)) {
      validateAs((AppUpdateConfig) object);
    } else {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(AndroidData object) throws InvalidModelException {
    List<RaveError> errors = null;
    // The context carries the validated class, and each setValidatedItemName call must come before
    // its check so that any error names the right getter.
    ValidationContext validationContext = getValidationContext(AndroidData.class);

    // ----- latestVersion -----
    validationContext.setValidatedItemName("getLatestVersion()");
    // The list starts as null and mergeErrors folds in each check's result, so all four getters
    // are examined before any exception is raised.
    errors = mergeErrors(errors, checkNullable(object.getLatestVersion(), true, validationContext));

    // ----- minVersion -----
    validationContext.setValidatedItemName("getMinVersion()");
    errors = mergeErrors(errors, checkNullable(object.getMinVersion(), true, validationContext));

    // ----- notes -----
    validationContext.setValidatedItemName("getNotes()");
    errors = mergeErrors(errors, checkNullable(object.getNotes(), true, validationContext));

    // ----- storeUrl -----
    validationContext.setValidatedItemName("getStoreUrl()");
    errors = mergeErrors(errors, checkNullable(object.getStoreUrl(), true, validationContext));

    // One InvalidModelException carries every collected error; with no errors the method returns
    // normally.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(AppconfgResponse object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(AppconfgResponse.class);

    // ----- currency -----
    validationContext.setValidatedItemName("getCurrency()");
    errors = mergeErrors(errors, checkNullable(object.getCurrency(), true, validationContext));

    // ----- appUpdateConfig -----
    validationContext.setValidatedItemName("getAppUpdateConfig()");
    errors = mergeErrors(errors, checkNullable(object.getAppUpdateConfig(), true, validationContext));

    // ----- referralProgram -----
    validationContext.setValidatedItemName("getReferralProgram()");
    errors = mergeErrors(errors, checkNullable(object.getReferralProgram(), true, validationContext));

    // ----- idealTimeOut -----
    validationContext.setValidatedItemName("getIdealTimeOut()");
    // The same pattern repeats for all eight getters in declaration order; reordering them only
    // changes the order of the reported errors.
    errors = mergeErrors(errors, checkNullable(object.getIdealTimeOut(), true, validationContext));

    // ----- txnReversalEligibilityDuration -----
    validationContext.setValidatedItemName("getTxnReversalEligibilityDuration()");
    errors = mergeErrors(errors, checkNullable(object.getTxnReversalEligibilityDuration(), true, validationContext));

    // ----- bannerDetails -----
    validationContext.setValidatedItemName("getBannerDetails()");
    errors = mergeErrors(errors, checkNullable(object.getBannerDetails(), true, validationContext));

    // ----- kycExpiryCheck -----
    validationContext.setValidatedItemName("getKycExpiryCheck()");
    errors = mergeErrors(errors, checkNullable(object.getKycExpiryCheck(), true, validationContext));

    // ----- deletionReason -----
    validationContext.setValidatedItemName("getDeletionReason()");
    errors = mergeErrors(errors, checkNullable(object.getDeletionReason(), true, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  @SuppressWarnings("unchecked")
  private void validateAs(AppUpdateConfig object) throws InvalidModelException {
    List<RaveError> errors = null;
    ValidationContext validationContext = getValidationContext(AppUpdateConfig.class);

    // ----- android -----
    validationContext.setValidatedItemName("getAndroid()");
    // AppUpdateConfig has a single checked getter, and because nullable is true a null android
    // value is accepted.
    errors = mergeErrors(errors, checkNullable(object.getAndroid(), true, validationContext));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
