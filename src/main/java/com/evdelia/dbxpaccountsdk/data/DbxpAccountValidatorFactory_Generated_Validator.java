/*
 * Checks AccountDetailsResponse and Alert objects with the RAVE library. The constructor declares
 * both classes as supported and registers itself; validateAs then routes each object to a
 * per-model method that checks each getter and throws one exception holding all failures.
 */
package com.evdelia.dbxpaccountsdk.data;

import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse;
import com.evdelia.dbxpaccountsdk.account.model.Alert;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class DbxpAccountValidatorFactory_Generated_Validator extends BaseValidator {
  DbxpAccountValidatorFactory_Generated_Validator() {
    addSupportedClass(AccountDetailsResponse.class);
    addSupportedClass(Alert.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object object, Class<?> classType) throws InvalidModelException {
    if (!classType.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + classType.getCanonicalName());
    }
    // Matching uses equals on the requested type, so asking for a subclass of
    // AccountDetailsResponse falls through to the unsupported-type exception even though the
    // object passes the isInstance test.
    if (classType.equals(AccountDetailsResponse.class)) {
      validateAs((AccountDetailsResponse) object);
      return;
    }
    if (classType.equals(Alert.class)) {
      validateAs((Alert) object);
      return;
    }
    throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  private void validateAs(AccountDetailsResponse source) throws InvalidModelException {
    // The item name is set before each check so any error names the getter it came from; every
    // getter is checked even after a failure, and the errors are merged and thrown together.
    ValidationContext context = getValidationContext(AccountDetailsResponse.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getAccountType()");
    errors = mergeErrors(errors, checkNullable(source.getAccountType(), true, context));
    context.setValidatedItemName("getAlerts()");
    errors = mergeErrors(errors, checkNullable(source.getAlerts(), true, context));
    context.setValidatedItemName("getNetBalance()");
    errors = mergeErrors(errors, checkNullable(source.getNetBalance(), true, context));
    context.setValidatedItemName("getCurrency()");
    errors = mergeErrors(errors, checkNullable(source.getCurrency(), true, context));
    context.setValidatedItemName("getTransactions()");
    errors = mergeErrors(errors, checkNullable(source.getTransactions(), true, context));
    // errors starts as null, so both the null and the empty test are needed before throwing.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Same pattern as the account check, covering the alert date and message.
   */
  private void validateAs(Alert source) throws InvalidModelException {
    ValidationContext context = getValidationContext(Alert.class);
    List<RaveError> errors = null;
    context.setValidatedItemName("getDate()");
    errors = mergeErrors(errors, checkNullable(source.getDate(), true, context));
    context.setValidatedItemName("getMsg()");
    errors = mergeErrors(errors, checkNullable(source.getMsg(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
