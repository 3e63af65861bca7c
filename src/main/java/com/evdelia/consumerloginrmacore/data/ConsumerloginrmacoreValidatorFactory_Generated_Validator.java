/*
 * RAVE validator for four models: the login request, the login response, the service-privileges
 * response and its module details. validateAs(Object, Class) checks the target's type and then
 * routes it by exact class to one private overload per model. Each overload passes every getter to
 * checkNullable with a per-field flag, where false marks a value that must not be null. Every
 * field is checked, and the errors are merged and raised as a single InvalidModelException at the
 * end.
 */
package com.evdelia.consumerloginrmacore.data;

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaRequest;
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaResponse;
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesModuleDetails;
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class ConsumerloginrmacoreValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * The constructor is package-private, so instances come from
     * ConsumerloginrmacoreValidatorFactory; it declares the four handled classes and then calls
     * registerSelf.
     */
    ConsumerloginrmacoreValidatorFactory_Generated_Validator() {
        addSupportedClass(LoginrmaResponse.class);
        addSupportedClass(LoginrmaRequest.class);
        addSupportedClass(ServiceprivilegesResponse.class);
        addSupportedClass(ServiceprivilegesModuleDetails.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object target, Class<?> targetClass) throws InvalidModelException {
        // Routing uses class equals, not instanceof, so only these four exact classes reach a
        // typed overload; any other class that passes the instance check falls to the final throw.
        if (!targetClass.isInstance(target)) {
            throw new IllegalArgumentException(target.getClass().getCanonicalName() + "is not of type" + targetClass.getCanonicalName());
        } else if (targetClass.equals(LoginrmaResponse.class)) {
            validateAs((LoginrmaResponse)target);
        } else if (targetClass.equals(LoginrmaRequest.class)) {
            validateAs((LoginrmaRequest)target);
        } else if (targetClass.equals(ServiceprivilegesResponse.class)) {
            validateAs((ServiceprivilegesResponse)target);
        } else if (targetClass.equals(ServiceprivilegesModuleDetails.class)) {
            validateAs((ServiceprivilegesModuleDetails)target);
        } else {
            throw new IllegalArgumentException(target.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    /**
     * Only getServiceRequestId and getStatus are flagged non-nullable here; for example, a
     * response missing both yields two merged errors and one exception naming both getters.
     */
    private void validateAs(LoginrmaResponse target) throws InvalidModelException {
        ValidationContext context = getValidationContext(LoginrmaResponse.class);
        List<RaveError> errors = null;
        // The shared context is renamed before each check so that every recorded error carries the
        // name of the getter being checked.
        context.setValidatedItemName("getServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(target.getServiceRequestId(), false, context));
        context.setValidatedItemName("getTransactionId()");
        errors = mergeErrors(errors, checkNullable(target.getTransactionId(), true, context));
        context.setValidatedItemName("getTxnStatus()");
        errors = mergeErrors(errors, checkNullable(target.getTxnStatus(), true, context));
        context.setValidatedItemName("getServiceFlow()");
        errors = mergeErrors(errors, checkNullable(target.getServiceFlow(), true, context));
        context.setValidatedItemName("getLanguage()");
        errors = mergeErrors(errors, checkNullable(target.getLanguage(), true, context));
        context.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(target.getMessage(), true, context));
        context.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(target.getStatus(), false, context));
        context.setValidatedItemName("getLoginAdditionalResonponse()");
        errors = mergeErrors(errors, checkNullable(target.getLoginAdditionalResonponse(), true, context));
        context.setValidatedItemName("getToken()");
        errors = mergeErrors(errors, checkNullable(target.getToken(), true, context));
        context.setValidatedItemName("getLastLoginTime()");
        errors = mergeErrors(errors, checkNullable(target.getLastLoginTime(), true, context));
        // The throw happens only after all ten checks have run, so the exception lists every
        // failing field at once.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Six of the eight request getters are flagged non-nullable; only getAdditionalParam and
     * getLanguage may be null.
     */
    private void validateAs(LoginrmaRequest target) throws InvalidModelException {
        ValidationContext context = getValidationContext(LoginrmaRequest.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getBearerCode()");
        errors = mergeErrors(errors, checkNullable(target.getBearerCode(), false, context));
        context.setValidatedItemName("getAdditionalParam()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalParam(), true, context));
        context.setValidatedItemName("getLanguage()");
        errors = mergeErrors(errors, checkNullable(target.getLanguage(), true, context));
        context.setValidatedItemName("getIdentifierType()");
        errors = mergeErrors(errors, checkNullable(target.getIdentifierType(), false, context));
        context.setValidatedItemName("getIdentifierValue()");
        errors = mergeErrors(errors, checkNullable(target.getIdentifierValue(), false, context));
        context.setValidatedItemName("getWorkspace()");
        errors = mergeErrors(errors, checkNullable(target.getWorkspace(), false, context));
        context.setValidatedItemName("getAuthenticationValue()");
        errors = mergeErrors(errors, checkNullable(target.getAuthenticationValue(), false, context));
        context.setValidatedItemName("getIsTokenRequired()");
        errors = mergeErrors(errors, checkNullable(target.getIsTokenRequired(), false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * getModules is allowed to be null, while getServiceRequestId and getStatus are not; each
     * result is merged the same way as in the other overloads.
     */
    private void validateAs(ServiceprivilegesResponse target) throws InvalidModelException {
        ValidationContext context = getValidationContext(ServiceprivilegesResponse.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getModules()");
        errors = mergeErrors(errors, checkNullable(target.getModules(), true, context));
        context.setValidatedItemName("getServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(target.getServiceRequestId(), false, context));
        context.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(target.getStatus(), false, context));
        context.setValidatedItemName("getServiceFlow()");
        errors = mergeErrors(errors, checkNullable(target.getServiceFlow(), true, context));
        context.setValidatedItemName("getAdditionalResponse()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalResponse(), true, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Both fields of a module entry, getPrivileges and getName, are flagged non-nullable, so a
     * null in either one produces an error.
     */
    private void validateAs(ServiceprivilegesModuleDetails target) throws InvalidModelException {
        ValidationContext context = getValidationContext(ServiceprivilegesModuleDetails.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getPrivileges()");
        errors = mergeErrors(errors, checkNullable(target.getPrivileges(), false, context));
        context.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(target.getName(), false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
