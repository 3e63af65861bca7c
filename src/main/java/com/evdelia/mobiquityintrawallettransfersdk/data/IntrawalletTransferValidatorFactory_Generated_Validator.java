/*
 * Validates the four intra-wallet transfer models for RAVE. The entry point dispatches on the
 * requested class to a typed check. Each check names a getter in a shared context, tests its value
 * against a fixed nullability flag and merges the result, then throws one InvalidModelException
 * holding every failure. The fees request reuses the plain request's checks through a supertype
 * re-evaluation before adding its own, so its rules are a superset of the request's.
 */
package com.evdelia.mobiquityintrawallettransfersdk.data;

import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesRequest;
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesResponse;
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferRequest;
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class IntrawalletTransferValidatorFactory_Generated_Validator
    extends BaseValidator
{

    /**
     * All four classes are added before registerSelf, so the validator registers with its full
     * set; a new model class needs both an addSupportedClass line here and a dispatch branch
     * below.
     */
    IntrawalletTransferValidatorFactory_Generated_Validator() {
        super();
        addSupportedClass(IntrawallettransferResponse.class);
        addSupportedClass(IntrawallettransferFeesRequest.class);
        addSupportedClass(IntrawallettransferRequest.class);
        addSupportedClass(IntrawallettransferFeesResponse.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object model, Class<?> clazz)
        throws InvalidModelException
    {
        // A model of the wrong type is rejected with IllegalArgumentException before dispatch; the
        // branches after it compare classes exactly, so their order does not change the result.
        if (!clazz.isInstance(model)) {
            throw new IllegalArgumentException((model.getClass().getCanonicalName()+ "is not of type")+ clazz.getCanonicalName());
        } else if (clazz.equals(IntrawallettransferResponse.class)) {
            validateAs(((IntrawallettransferResponse) model));
            return ;
        } else if (clazz.equals(IntrawallettransferFeesRequest.class)) {
            validateAs(((IntrawallettransferFeesRequest) model));
            return ;
        } else if (clazz.equals(IntrawallettransferRequest.class)) {
            validateAs(((IntrawallettransferRequest) model));
            return ;
        } else if (clazz.equals(IntrawallettransferFeesResponse.class)) {
            validateAs(((IntrawallettransferFeesResponse) model));
            return ;
        } else {
            throw new IllegalArgumentException(model.getClass().getCanonicalName()+" is not supported by validator "+ getClass().getCanonicalName());
        }
    }

    private void validateAs(IntrawallettransferResponse model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(IntrawallettransferResponse.class);
        // With no parent rules the list starts null; the final test treats null and empty alike as
        // success.
        List<RaveError> errorList = null;
        context.setValidatedItemName("getLanguage()");
        // Passing false makes a null language an error; the response also rejects a null
        // timestamp, tenant id or extra-field map.
        errorList = mergeErrors(errorList,checkNullable(model.getLanguage(), false, context));
        context.setValidatedItemName("getTransactionTimeStamp()");
        errorList = mergeErrors(errorList,checkNullable(model.getTransactionTimeStamp(), false, context));
        context.setValidatedItemName("getMfsTenantId()");
        errorList = mergeErrors(errorList,checkNullable(model.getMfsTenantId(), false, context));
        context.setValidatedItemName("getAdditionalParams()");
        errorList = mergeErrors(errorList,checkNullable(model.getAdditionalParams(), false, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    private void validateAs(IntrawallettransferFeesRequest model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(IntrawallettransferFeesRequest.class);
        // Worked case: a fees request with a null sender and a null requestedServiceCode gets one
        // error from the parent pass and one from the check below, and both arrive in the same
        // exception.
        List<RaveError> errorList = mergeErrors(null, reEvaluateAsSuperType(IntrawallettransferRequest.class, model));
        context.setValidatedItemName("getRequestedServiceCode()");
        errorList = mergeErrors(errorList,checkNullable(model.getRequestedServiceCode(), false, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    private void validateAs(IntrawallettransferRequest model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(IntrawallettransferRequest.class);
        List<RaveError> errorList = null;
        context.setValidatedItemName("getSender()");
        // A request whose getters all return null collects eight errors, one for each non-nullable
        // getter; serviceCode alone may be null.
        errorList = mergeErrors(errorList,checkNullable(model.getSender(), false, context));
        context.setValidatedItemName("getAdditionalParams()");
        errorList = mergeErrors(errorList,checkNullable(model.getAdditionalParams(), false, context));
        context.setValidatedItemName("getTargetCurrency()");
        errorList = mergeErrors(errorList,checkNullable(model.getTargetCurrency(), false, context));
        context.setValidatedItemName("getInitiator()");
        errorList = mergeErrors(errorList,checkNullable(model.getInitiator(), false, context));
        context.setValidatedItemName("getCurrency()");
        errorList = mergeErrors(errorList,checkNullable(model.getCurrency(), false, context));
        context.setValidatedItemName("getBearerCode()");
        errorList = mergeErrors(errorList,checkNullable(model.getBearerCode(), false, context));
        context.setValidatedItemName("getLanguage()");
        errorList = mergeErrors(errorList,checkNullable(model.getLanguage(), false, context));
        context.setValidatedItemName("getServiceCode()");
        errorList = mergeErrors(errorList,checkNullable(model.getServiceCode(), true, context));
        context.setValidatedItemName("getRemarks()");
        errorList = mergeErrors(errorList,checkNullable(model.getRemarks(), false, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    private void validateAs(IntrawallettransferFeesResponse model)
        throws InvalidModelException
    {
        ValidationContext context = getValidationContext(IntrawallettransferFeesResponse.class);
        List<RaveError> errorList = null;
        context.setValidatedItemName("getAdditionalParams()");
        // The fees response has no required fields: the extra-field map is the only one checked,
        // and it may be null.
        errorList = mergeErrors(errorList,checkNullable(model.getAdditionalParams(), true, context));
        if (errorList!= null&&!errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

}
