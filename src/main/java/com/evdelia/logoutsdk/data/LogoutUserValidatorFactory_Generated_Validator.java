/*
 * Checks log-out requests and responses before they are used. validateAs(Object, Class) picks the
 * typed overload by the requested class. Each overload names the accessor it is about to read in
 * the class's validation context, and throwIfAny turns any reported problem into one
 * InvalidModelException.
 */
package com.evdelia.logoutsdk.data;

import com.evdelia.logoutsdk.logoutuser.model.LogoutUserRequest;
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Validator for the log-out models, in the form RAVE's processor gives: the request must name its
 * service and the answer its status.
 */
public final class LogoutUserValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Both model classes are added before registerSelf, so the supported set is complete when the
     * validator registers itself.
     */
    LogoutUserValidatorFactory_Generated_Validator() {
        addSupportedClass(LogoutUserRequest.class);
        addSupportedClass(LogoutUserResponse.class);
        registerSelf();
    }

    /**
     * Rejects an object that is not an instance of the requested class, then dispatches on the
     * exact class. A subclass of LogoutUserRequest asked for as itself passes the instance test,
     * matches neither branch and is refused by the last one.
     */
    @Override
    protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
        if (!clazz.isInstance(object)) {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
        } else if (clazz.equals(LogoutUserRequest.class)) {
            validateAs((LogoutUserRequest) object);
        } else if (clazz.equals(LogoutUserResponse.class)) {
            validateAs((LogoutUserResponse) object);
        } else {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    private void validateAs(LogoutUserRequest request) throws InvalidModelException {
        ValidationContext context = getValidationContext(LogoutUserRequest.class);
        // The error reports the item name set here, so the name must be set before the check.
        context.setValidatedItemName("getType()");
        // false means null is not allowed: a request whose getType() returns null yields one
        // error, and the call throws.
        throwIfAny(checkNullable(request.getType(), false, context));
    }

    private void validateAs(LogoutUserResponse response) throws InvalidModelException {
        ValidationContext context = getValidationContext(LogoutUserResponse.class);
        context.setValidatedItemName("getTxnstatus()");
        throwIfAny(checkNullable(response.getTxnstatus(), false, context));
    }

    /**
     * A null or empty list means the model passed.
     */
    private static void throwIfAny(List<RaveError> errors) throws InvalidModelException {
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
