/*
 * Lists which change-PIN and set-PIN model classes this validator accepts, then registers itself
 * with RAVE. Validation for any of those classes only checks that the object is an instance of the
 * requested class.
 */
package com.evdelia.consumerpinmanagementrmacore.data;

import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaRequest;
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse;
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails;
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaRequest;
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;

/**
 * Validator for the change-PIN and set-PIN models. None of their accessors is marked non-null, so
 * an object of a supported class always passes.
 */
public final class PinmanagementrmacoreValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * The supported classes must all be added before registerSelf. Registration records the
     * classes this validator covers, so a class added after it would not be covered by that
     * registration.
     */
    PinmanagementrmacoreValidatorFactory_Generated_Validator() {
        addSupportedClass(ChangepinrmaRequest.class);
        addSupportedClass(ChangepinrmaResponse.class);
        addSupportedClass(SetnewpinrmaDetails.class);
        addSupportedClass(SetnewpinrmaRequest.class);
        addSupportedClass(SetnewpinrmaResponse.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
        if (!clazz.isInstance(object)) {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
        }
    }
}
