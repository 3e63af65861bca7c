package com.evdelia.mobiquity.getbanklistsdk.data;

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListRequest;
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class GetBankListValidatorFactory_Generated_Validator extends BaseValidator {

    /**
     * This constructor just calls super() and register self, not intended to be access out of package
     */
    GetBankListValidatorFactory_Generated_Validator() {
        super();
        // validateAs dispatches only the classes added here. A model that is not listed here and
        // has no branch below is rejected with IllegalArgumentException.
        addSupportedClass(GetBankListResponse.class);
        addSupportedClass(GetBankListRequest.class);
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
        // A type mismatch means the caller passed the wrong class. It throws
        // IllegalArgumentException rather than InvalidModelException, so it is not reported as a
        // model error.
        if (!aFallbackParamClass.isInstance(aObject)) {
            throw new IllegalArgumentException(
                    aObject.getClass().getCanonicalName()
                            + "is not of type" + aFallbackParamClass.getCanonicalName());
        }
        // Dispatch compares the exact class with equals. A subclass passed with its own class as
        // the fallback falls through to the unsupported branch.
        if (aFallbackParamClass.equals(GetBankListResponse.class)) {
            validateAs((GetBankListResponse) aObject);
        } else if (aFallbackParamClass.equals(GetBankListRequest.class)) {
            validateAs((GetBankListRequest) aObject);
        } else {
            throw new IllegalArgumentException(
                    aObject.getClass().getCanonicalName()
                            + " is not supported by validator "
                            + this.getClass().getCanonicalName());
        }
    }

    /**
     * Validate the aObject as type: com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
     *
     * @param aObject
     *         the instance to be validated
     *
     * @throws InvalidModelException
     *         if any errors exist in the current validation
     */
    private void validateAs(GetBankListResponse aObject) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetBankListResponse.class);
        validationContext.setValidatedItemName("getBankList()");
        // The true flag marks the list as nullable, so null raises no error here. getBankList
        // never returns null in any case, because it falls back to an empty list.
        List<RaveError> aErrors = mergeErrors(
                null, checkNullable(aObject.getBankList(), true, validationContext));
        if (aErrors != null && !aErrors.isEmpty()) {
            throw new InvalidModelException(aErrors);
        }
    }

    /**
     * Validate the aObject as type: com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListRequest
     *
     * @param aObject
     *         the instance to be validated
     *
     * @throws InvalidModelException
     *         if any errors exist in the current validation
     */
    private void validateAs(GetBankListRequest aObject) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetBankListRequest.class);
        validationContext.setValidatedItemName("getAdditionalParams()");
        // The request's extra-parameter map is also nullable, so a null or empty map passes.
        List<RaveError> aErrors = mergeErrors(
                null, checkNullable(aObject.getAdditionalParams(), true, validationContext));
        if (aErrors != null && !aErrors.isEmpty()) {
            throw new InvalidModelException(aErrors);
        }
    }
}
