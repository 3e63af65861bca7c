/*
 * Validates ExchangeratermaResponse objects for RAVE. The constructor registers the supported
 * class, and validateAs checks the type. It then runs a nullability check on each of seven getters
 * and collects every error before throwing one InvalidModelException.
 */
package com.evdelia.exchangeraterma.data;

import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeratermaResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class ExchangeratermaValidatorFactory_Generated_Validator extends BaseValidator {

  ExchangeratermaValidatorFactory_Generated_Validator() {
    addSupportedClass(ExchangeratermaResponse.class);
    registerSelf();
  }

  /**
   * Rejects objects that are not of the requested class, then dispatches; ExchangeratermaResponse
   * is the only class accepted, and any other throws IllegalArgumentException.
   */
  @Override
  protected void validateAs(Object o, Class<?> cls) throws InvalidModelException {
    if(!cls.isInstance(o)) {
      throw new IllegalArgumentException(o.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
    }
    if(cls.equals(ExchangeratermaResponse.class)) {
      validateAs((ExchangeratermaResponse) o);
    } else {
      throw new IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  private void validateAs(ExchangeratermaResponse obj)
      throws InvalidModelException {
    // Starts null and is combined with each check's result through mergeErrors; the final test
    // treats null and empty alike as no errors.
    List<RaveError> listOfRaveErrors = null;
    ValidationContext context = getValidationContext(ExchangeratermaResponse.class);

    // The item name is set before each check so that a reported error names the getter it came
    // from; every check passes true as the nullable flag.
    context.setValidatedItemName("getSuccess()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getSuccess(), true, context));
    context.setValidatedItemName("getInfo()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getInfo(), true, context));
    context.setValidatedItemName("getQuery()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getQuery(), true, context));
    context.setValidatedItemName("getDate()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getDate(), true, context));
    context.setValidatedItemName("getResult()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getResult(), true, context));
    context.setValidatedItemName("getAdditionalParams()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getAdditionalParams(), true, context));
    context.setValidatedItemName("getErrorCodeDAOList()");
    listOfRaveErrors = mergeErrors(listOfRaveErrors, checkNullable(obj.getErrorCodeDAOList(), true, context));

    // Throws once with all collected errors rather than at the first one found.
    if(listOfRaveErrors != null && !listOfRaveErrors.isEmpty()) {
      throw new InvalidModelException(listOfRaveErrors);
    }
  }
}
