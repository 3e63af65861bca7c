package com.evdelia.mobiquity.getbillersrma.data;

import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * RAVE validator for the electricity-biller response only.
 */
public final class GetbillersValidatorFactory_Generated_Validator extends BaseValidator {

    /**
     * This constructor just calls super() and register self, not intended to be access out of package
     */
    GetbillersValidatorFactory_Generated_Validator() {
        super();
        addSupportedClass(GetelectricitybillersResponse.class);
        registerSelf();
    }

    /**
     * Entry point of the validation process, checks the passed in instance of type defined in the
     * contract.
     *
     * @param aObject the instance to be checked
     *
     * @throws InvalidModelException if there is an error detected by the validator
     */
    @Override
    protected void validateAs(Object aObject, Class<?> aFallbackParamClass)
            throws InvalidModelException {
        if (!aFallbackParamClass.isInstance(aObject)) {
            throw new IllegalArgumentException(
                    aObject.getClass().getCanonicalName()
                            + "is not of type" + aFallbackParamClass.getCanonicalName());
        }
        // Only the response type is dispatched; its operator entries get no checks of their own
        // here.
        if (aFallbackParamClass.equals(GetelectricitybillersResponse.class)) {
            validateAs((GetelectricitybillersResponse) aObject);
        } else {
            throw new IllegalArgumentException(
                    aObject.getClass().getCanonicalName()
                            + " is not supported by validator "
                            + this.getClass().getCanonicalName());
        }
    }

    /**
     * Validate the aObject as type: com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
     *
     * @param aObject
     *         the instance to be validated
     *
     * @throws InvalidModelException
     *         if any errors exist in the current validation
     */
    private void validateAs(GetelectricitybillersResponse aObject)
            throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetelectricitybillersResponse.class);
        validationContext.setValidatedItemName("getOperators()");
        // Passing false marks operators as required, so a null list is reported as an error. The
        // extra-property map checked below may be null.
        List<RaveError> aErrors = mergeErrors(
                null, checkNullable(aObject.getOperators(), false, validationContext));
        // Errors from both checks are merged, so one InvalidModelException lists every failure.
        validationContext.setValidatedItemName("getAdditionalProperties()");
        aErrors = mergeErrors(aErrors, checkNullable(aObject.getAdditionalProperties(), true, validationContext));
        if (aErrors != null && !aErrors.isEmpty()) {
            throw new InvalidModelException(aErrors);
        }
    }
}
