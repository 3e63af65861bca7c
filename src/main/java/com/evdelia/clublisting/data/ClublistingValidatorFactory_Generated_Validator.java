/*
 * RAVE validator for ServiceResponse and ClubListingRequest. validateAs(Object, Class) checks that
 * the target fits the requested class, then dispatches by exact class to one private overload per
 * model. Each overload reads every getter of the model through checkNullable and marks each one as
 * nullable. It collects all reported errors before throwing one InvalidModelException, rather than
 * stopping at the first. The constructor must run before use so that both classes are declared and
 * the validator is registered.
 */
package com.evdelia.clublisting.data;

import com.evdelia.clublisting.clublisting.model.ClubListingRequest;
import com.evdelia.clublisting.clublisting.models.ServiceResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class ClublistingValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * The constructor is package-private, so instances come from ClublistingValidatorFactory; it
     * declares the two handled model classes and then calls registerSelf.
     */
    ClublistingValidatorFactory_Generated_Validator() {
        addSupportedClass(ServiceResponse.class);
        addSupportedClass(ClubListingRequest.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object target, Class<?> targetClass) throws InvalidModelException {
        // The instance check runs first, and dispatch then compares classes with equals, so a
        // subclass of ServiceResponse passed with its own class as targetClass fails both branches
        // and lands in the final "not supported" throw.
        if (!targetClass.isInstance(target)) {
            throw new IllegalArgumentException(target.getClass().getCanonicalName() + "is not of type" + targetClass.getCanonicalName());
        } else if (targetClass.equals(ServiceResponse.class)) {
            validateAs((ServiceResponse)target);
        } else if (targetClass.equals(ClubListingRequest.class)) {
            validateAs((ClubListingRequest)target);
        } else {
            throw new IllegalArgumentException(target.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    /**
     * All thirteen getters, including getAdditionalProperties, are passed with the nullable flag
     * true; the errors list starts as null and mergeErrors folds in each result in turn.
     */
    private void validateAs(ServiceResponse target) throws InvalidModelException {
        ValidationContext context = getValidationContext(ServiceResponse.class);
        List<RaveError> errors = null;
        // The one shared context is renamed before each check, so any error it records names the
        // getter just read; moving a check without its name line would tag errors with the wrong
        // item.
        context.setValidatedItemName("getTxnStatus()");
        errors = mergeErrors(errors, checkNullable(target.getTxnStatus(), true, context));
        context.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(target.getMessage(), true, context));
        context.setValidatedItemName("getTrid()");
        errors = mergeErrors(errors, checkNullable(target.getTrid(), true, context));
        context.setValidatedItemName("getTransactionTimeStamp()");
        errors = mergeErrors(errors, checkNullable(target.getTransactionTimeStamp(), true, context));
        context.setValidatedItemName("getBalance()");
        errors = mergeErrors(errors, checkNullable(target.getBalance(), true, context));
        context.setValidatedItemName("getFrbalance()");
        errors = mergeErrors(errors, checkNullable(target.getFrbalance(), true, context));
        context.setValidatedItemName("getClub()");
        errors = mergeErrors(errors, checkNullable(target.getClub(), true, context));
        context.setValidatedItemName("getTotalpages()");
        errors = mergeErrors(errors, checkNullable(target.getTotalpages(), true, context));
        context.setValidatedItemName("getTotalrecordscount()");
        errors = mergeErrors(errors, checkNullable(target.getTotalrecordscount(), true, context));
        context.setValidatedItemName("getCurrentpagecount()");
        errors = mergeErrors(errors, checkNullable(target.getCurrentpagecount(), true, context));
        context.setValidatedItemName("getPendingtxns()");
        errors = mergeErrors(errors, checkNullable(target.getPendingtxns(), true, context));
        context.setValidatedItemName("getSuccessfultxn()");
        errors = mergeErrors(errors, checkNullable(target.getSuccessfultxn(), true, context));
        context.setValidatedItemName("getAdditionalProperties()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalProperties(), true, context));
        // The null test covers the case where no check reported anything and the list was never
        // created; the method throws only when at least one error was merged.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Same pattern for the request: all six getters are checked as nullable, and any errors found
     * are collected and thrown together at the end.
     */
    private void validateAs(ClubListingRequest target) throws InvalidModelException {
        ValidationContext context = getValidationContext(ClubListingRequest.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getMsisdn()");
        errors = mergeErrors(errors, checkNullable(target.getMsisdn(), true, context));
        context.setValidatedItemName("getCurrency()");
        errors = mergeErrors(errors, checkNullable(target.getCurrency(), true, context));
        context.setValidatedItemName("getClubId()");
        errors = mergeErrors(errors, checkNullable(target.getClubId(), true, context));
        context.setValidatedItemName("getBearerCode()");
        errors = mergeErrors(errors, checkNullable(target.getBearerCode(), true, context));
        context.setValidatedItemName("getLanguage()");
        errors = mergeErrors(errors, checkNullable(target.getLanguage(), true, context));
        context.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalParams(), true, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
