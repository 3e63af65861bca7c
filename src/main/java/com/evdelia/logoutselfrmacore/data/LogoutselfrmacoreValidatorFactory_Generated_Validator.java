/*
 * Checks this module's log-out request and response models. validateAs(Object, Class) routes to a
 * typed overload, and each overload tests several accessors against null in turn. All failures are
 * collected before one InvalidModelException is thrown.
 */
package com.evdelia.logoutselfrmacore.data;

import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreRequest;
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Validator for the log-out models: the accessors marked non-null must not return null.
 */
public final class LogoutselfrmacoreValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Both classes are added before registerSelf, so the supported set is complete when the
     * validator registers.
     */
    LogoutselfrmacoreValidatorFactory_Generated_Validator() {
        addSupportedClass(LogoutselfrmacoreRequest.class);
        addSupportedClass(LogoutselfrmacoreResponse.class);
        registerSelf();
    }

    /**
     * A wrong-typed object, or a class other than the two exact model classes, is refused with
     * IllegalArgumentException rather than InvalidModelException.
     */
    @Override
    protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
        if (!clazz.isInstance(object)) {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
        } else if (clazz.equals(LogoutselfrmacoreRequest.class)) {
            validateAs((LogoutselfrmacoreRequest) object);
        } else if (clazz.equals(LogoutselfrmacoreResponse.class)) {
            validateAs((LogoutselfrmacoreResponse) object);
        } else {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    private void validateAs(LogoutselfrmacoreRequest target) throws InvalidModelException {
        ValidationContext context = getValidationContext(LogoutselfrmacoreRequest.class);
        // Starts null, and mergeErrors adds each check's result, so one call reports every null
        // accessor rather than only the first.
        List<RaveError> errors = null;
        // The name is set before each check so that check's error carries the accessor it came
        // from.
        context.setValidatedItemName("getBearerCode()");
        errors = mergeErrors(errors, checkNullable(target.getBearerCode(), false, context));
        context.setValidatedItemName("getLanguageCode()");
        errors = mergeErrors(errors, checkNullable(target.getLanguageCode(), false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Example: a response where getUserId() and getStatus() are both null but a service request id
     * is present gives two errors, thrown together after the third check has run.
     */
    private void validateAs(LogoutselfrmacoreResponse target) throws InvalidModelException {
        ValidationContext context = getValidationContext(LogoutselfrmacoreResponse.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(target.getServiceRequestId(), false, context));
        context.setValidatedItemName("getUserId()");
        errors = mergeErrors(errors, checkNullable(target.getUserId(), false, context));
        context.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(target.getStatus(), false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
