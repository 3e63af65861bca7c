/*
 * Checks the four request-money model classes for null fields, following the RAVE validator
 * contract. The constructor lists the supported classes and registers itself. validateAs(Object,
 * Class) confirms the object's type, then dispatches by exact class to a typed overload. Each
 * overload sets the context's item name before each getter check and merges errors across all
 * checks. It throws a single InvalidModelException at the end, so the caller sees every failing
 * field at once. The fees request first re-checks itself as a RequestmoneyRequest, so its result
 * also includes the parent class's errors.
 */
package com.evdelia.mobiquityrequestmoneysdk.data;

import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesRequest;
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse;
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyRequest;
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class RequestmoneyValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Package-private, so outside code gets an instance through RequestmoneyValidatorFactory; the
     * four classes added here are exactly the ones the dispatch below handles.
     */
    RequestmoneyValidatorFactory_Generated_Validator() {
        addSupportedClass(RequestmoneyRequest.class);
        addSupportedClass(RequestmoneyResponse.class);
        addSupportedClass(RequestmoneyFeesResponse.class);
        addSupportedClass(RequestmoneyFeesRequest.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object modelToValidate,  Class<?> asClass) throws InvalidModelException {
        // The instance check runs before any cast, so a mismatched object fails with
        // IllegalArgumentException rather than ClassCastException.
        if (!asClass.isInstance(modelToValidate)) {
            throw new IllegalArgumentException(modelToValidate.getClass().getCanonicalName() + "is not of type" +  asClass.getCanonicalName());
        }
        
        // Matching uses equals, not isInstance, so a RequestmoneyFeesRequest checked as its own
        // class gets the fees rules, while the same object checked as RequestmoneyRequest gets
        // only the parent rules.
        if (asClass.equals(RequestmoneyRequest.class)) {
            validateAs((RequestmoneyRequest) modelToValidate);
            return;
        }
        
        if (asClass.equals(RequestmoneyResponse.class)) {
            validateAs((RequestmoneyResponse) modelToValidate);
            return;
        }
        
        if (asClass.equals(RequestmoneyFeesResponse.class)) {
            validateAs((RequestmoneyFeesResponse) modelToValidate);
            return;
        }
        
        if (asClass.equals(RequestmoneyFeesRequest.class)) {
            validateAs((RequestmoneyFeesRequest) modelToValidate);
            return;
        }
        
        // Reached when the object passes the type check but asClass is none of the four registered
        // classes.
        throw new IllegalArgumentException(modelToValidate.getClass().getCanonicalName() + " is not supported by validator " +  this.getClass().getCanonicalName());
    }

    private void validateAs(final RequestmoneyRequest modelToValidate) throws InvalidModelException {
        // errors starts null and mergeErrors returns the running list, so the null-or-empty test
        // at the end covers the case where no check reported anything.
        List<RaveError> errors = null;
        // One context serves every check in this method; its item name is overwritten before each
        // check so that each error names the getter that failed.
        final BaseValidator.ValidationContext validationContext = getValidationContext(RequestmoneyRequest.class);

        //validateGetReceiver
        validationContext.setValidatedItemName("getReceiver()");
        // false forbids null, so receiver, sender and serviceCode are required, while
        // additionalParams and remarks are passed true and may be null; this matches the @NonNull
        // getters in RequestmoneyRequest.
        errors = mergeErrors(errors, checkNullable(modelToValidate.getReceiver(), false, validationContext));

        //validateGetSender
        validationContext.setValidatedItemName("getSender()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getSender(), false, validationContext));

        //validateGetAdditionalParams
        validationContext.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getAdditionalParams(), true, validationContext));

        //validateGetServiceCode
        validationContext.setValidatedItemName("getServiceCode()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getServiceCode(), false, validationContext));

        //validateGetRemarks
        validationContext.setValidatedItemName("getRemarks()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getRemarks(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(final RequestmoneyResponse modelToValidate) throws InvalidModelException {
        List<RaveError> errors = null;
        final BaseValidator.ValidationContext validationContext = getValidationContext(RequestmoneyResponse.class);

        //validateGetTransactionTimeStamp
        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        // Both checks here pass true, matching the getters that carry no @NonNull.
        errors = mergeErrors(errors, checkNullable(modelToValidate.getTransactionTimeStamp(), true, validationContext));

        //validateGetAdditionalParams
        validationContext.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getAdditionalParams(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(final RequestmoneyFeesResponse modelToValidate) throws InvalidModelException {
        List<RaveError> errors = null;
        final BaseValidator.ValidationContext validationContext = getValidationContext(RequestmoneyFeesResponse.class);

        //validateGetAdditionalParams
        validationContext.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(modelToValidate.getAdditionalParams(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(final RequestmoneyFeesRequest modelToValidate) throws InvalidModelException {
        List<RaveError> errors = null;
        final BaseValidator.ValidationContext validationContext = getValidationContext(RequestmoneyFeesRequest.class);

        //Validate parent class
        errors = mergeErrors(errors, reEvaluateAsSuperType(RequestmoneyRequest.class, modelToValidate));

        //validateGetRequestedServiceCode
        validationContext.setValidatedItemName("getRequestedServiceCode()");
        // The parent-class errors were merged in above, so a fees request missing both receiver
        // and requestedServiceCode reports both in one exception.
        errors = mergeErrors(errors, checkNullable(modelToValidate.getRequestedServiceCode(), false, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

}
