/*
 * Checks fee request and response models for RAVE. The entry point dispatches on the requested
 * class to a typed check. Each typed check first re-runs the money root parent type's rules, then
 * tests each listed getter against a nullability flag. Any errors collected are thrown together as
 * one InvalidModelException.
 */
package com.evdelia.mobiquitygetfees.data;

import com.evdelia.mobiquitygetfees.getfees.model.GetfeesRequest;
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class GetfeesValidatorFactory_Generated_Validator
    extends BaseValidator
{

    /**
     * Both model classes are added before registerSelf, so the validator registers with its full
     * supported set.
     */
    GetfeesValidatorFactory_Generated_Validator() {
        super();
        addSupportedClass(GetfeesRequest.class);
        addSupportedClass(GetfeesResponse.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object model, Class<?> clazz)
        throws InvalidModelException
    {
        // After the instance test, matching is by exact class equality, so a subclass of either
        // model asked for under its own class reaches the unsupported branch.
        if (!clazz.isInstance(model)) {
            throw new IllegalArgumentException((model.getClass().getCanonicalName()+ "is not of type")+ clazz.getCanonicalName());
        } else if (clazz.equals(GetfeesRequest.class)) {
            validateAs(((GetfeesRequest) model));
            return ;
        } else if (clazz.equals(GetfeesResponse.class)) {
            validateAs(((GetfeesResponse) model));
            return ;
        } else {
            throw new IllegalArgumentException(model.getClass().getCanonicalName()+" is not supported by validator "+ getClass().getCanonicalName());
        }
    }

    private void validateAs(GetfeesRequest model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(GetfeesRequest.class);
        // The parent's errors start the list; every nullable flag below is true, so in this method
        // only the parent rules can make validation fail.
        List<RaveError> errorList = mergeErrors(null,reEvaluateAsSuperType(MoneyRootRequest.class, model));
        // The shared context is renamed before each check so that an error names the getter it
        // came from.
        context.setValidatedItemName("getMsisdn2()");
        errorList = mergeErrors(errorList,checkNullable(model.getMsisdn2(), true, context));
        context.setValidatedItemName("getLanguage1()");
        errorList = mergeErrors(errorList,checkNullable(model.getLanguage1(), true, context));
        context.setValidatedItemName("getAdditionalParams()");
        errorList = mergeErrors(errorList,checkNullable(model.getAdditionalParams(), true, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    private void validateAs(GetfeesResponse model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(GetfeesResponse.class);
        // As with the request, the four fee fields may be null; a response lacking TAX that is
        // valid as a MoneyRootResponse passes.
        List<RaveError> errorList = mergeErrors(null, reEvaluateAsSuperType(MoneyRootResponse.class, model));
        context.setValidatedItemName("getServicerequestid()");
        errorList = mergeErrors(errorList, checkNullable(model.getServicerequestid(), true, context));
        context.setValidatedItemName("getCommission()");
        errorList = mergeErrors(errorList, checkNullable(model.getCommission(), true, context));
        context.setValidatedItemName("getTax()");
        errorList = mergeErrors(errorList, checkNullable(model.getTax(), true, context));
        context.setValidatedItemName("getServiceCharge()");
        errorList = mergeErrors(errorList, checkNullable(model.getServiceCharge(), true, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

}
