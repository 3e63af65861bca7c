package com.evdelia.pendingtxnoperations.data.remote;

import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsApproveRequest;
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsRejectRequest;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;

/**
 * The type Pendingtxnoperations validator factory generated validator.
 */
public final class PendingtxnoperationsValidatorFactory_Generated_Validator extends BaseValidator {

    /**
     * Instantiates a new Pendingtxnoperations validator factory generated validator.
     */
    PendingtxnoperationsValidatorFactory_Generated_Validator() {
        // Only the classes added here are handled by validateAs; any other class reaches the final
        // else branch and throws.
        addSupportedClass(PendingtxnoperationsApproveRequest.class);
        addSupportedClass(PendingtxnoperationsRejectRequest.class);
        // Called after both classes are added, so the validator registers with its full set of
        // supported classes.
        registerSelf();
    }

    /**
     * Validate as.
     *
     * @param object the object
     * @param clazz  the clazz
     * @throws InvalidModelException the invalid model exception
     */
    @Override
    protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
        // A wrong type raises IllegalArgumentException, not InvalidModelException. A null object
        // also fails here, with NullPointerException from object.getClass().
        if (!clazz.isInstance(object)) {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
        }
        if (clazz.equals(PendingtxnoperationsApproveRequest.class)) {
            validateAs((PendingtxnoperationsApproveRequest) object);
        } else if (clazz.equals(PendingtxnoperationsRejectRequest.class)) {
            validateAs((PendingtxnoperationsRejectRequest) object);
        } else {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
        }
    }

    /**
     * Validate as.
     *
     * @param object the object
     * @throws InvalidModelException the invalid model exception
     */
    private void validateAs(PendingtxnoperationsApproveRequest object) throws InvalidModelException {
        // Only the validation context is fetched and no field rule is checked, so every approve
        // request passes.
        getValidationContext(PendingtxnoperationsApproveRequest.class);

    }

    /**
     * Validate as.
     *
     * @param object the object
     * @throws InvalidModelException the invalid model exception
     */
    private void validateAs(PendingtxnoperationsRejectRequest object) throws InvalidModelException {
        // Same as the approve case: no field rule is checked, so every reject request passes.
        getValidationContext(PendingtxnoperationsRejectRequest.class);

    }
}
