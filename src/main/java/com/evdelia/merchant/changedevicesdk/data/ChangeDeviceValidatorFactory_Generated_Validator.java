/*
 * Checks ChangeDeviceRequest and ChangeDeviceResponse objects for the RAVE validation library. The
 * constructor declares both types and registers the validator, and validateAs(Object, Class)
 * routes each call to a typed overload chosen by the target class. Each overload first re-checks
 * the object as its money supertype, then checks each getter in turn. It merges every error into
 * one list and throws that list as an InvalidModelException only after all checks have run, so the
 * caller sees every problem at once.
 */
package com.evdelia.merchant.changedevicesdk.data;

import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceRequest;
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class ChangeDeviceValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Package-private, so instances come from a factory in this package. registerSelf runs last so
     * that both supported classes are already added when the validator registers.
     */
    ChangeDeviceValidatorFactory_Generated_Validator() {
        this.addSupportedClass(ChangeDeviceResponse.class);
        this.addSupportedClass(ChangeDeviceRequest.class);
        this.registerSelf();
    }

    /**
     * Routing follows the requested target class, not obj's runtime class. A ChangeDeviceResponse
     * checked against ChangeDeviceResponse.class takes the first branch. A target that passes
     * isInstance but equals neither model class falls through to the final unsupported exception.
     */
    @Override
    protected void validateAs(Object obj, Class<?> target) throws InvalidModelException {
        // If the object validated is not an instance of the super type for this family of models, we can't validate!
        if (!target.isInstance(obj)) {
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + "is not of type" +
                    target.getCanonicalName());
        }
        if (target.equals(ChangeDeviceResponse.class)) {
            this.validateAs((ChangeDeviceResponse) obj);
            return;
        }
        if (target.equals(ChangeDeviceRequest.class)) {
            this.validateAs((ChangeDeviceRequest) obj);
            return;
        }
        throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " +
                getClass().getCanonicalName());
    }

    /**
     * Errors are gathered in a fixed order: supertype errors first, then TYPE, TXNSTATUS, MESSAGE,
     * TRID, MoneyUserInfo and MenuResponse. multiErrors starts as null and mergeErrors builds the
     * list, which is why the final test covers both null and empty.
     */
    private void validateAs(ChangeDeviceResponse changeDeviceResponse) throws InvalidModelException {
        ValidationContext ctx = this.getValidationContext(ChangeDeviceResponse.class);
        List<RaveError> multiErrors = null;
        // we might contain errors for super types as well
        List<RaveError> errorsFromadditionalSuperType1 = this.reEvaluateAsSuperType(MoneyRootResponse.class, changeDeviceResponse);
        multiErrors = this.mergeErrors(multiErrors, errorsFromadditionalSuperType1);
        // The item name set on the shared context is what a resulting error refers to, so it must
        // be set before the matching checkNullable call.
        ctx.setValidatedItemName("getTYPE()");
        // The true flag, passed for every getter here, marks the value as allowed to be null.
        List<RaveError> errorsFromgetTYPE1 = this.checkNullable(changeDeviceResponse.getTYPE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTYPE1);
        ctx.setValidatedItemName("getTXNSTATUS()");
        List<RaveError> errorsFromgetTXNSTATUS1 = this.checkNullable(changeDeviceResponse.getTXNSTATUS(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTXNSTATUS1);
        ctx.setValidatedItemName("getMESSAGE()");
        List<RaveError> errorsFromgetMESSAGE1 = this.checkNullable(changeDeviceResponse.getMESSAGE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetMESSAGE1);
        ctx.setValidatedItemName("getTRID()");
        List<RaveError> errorsFromgetTRID1 = this.checkNullable(changeDeviceResponse.getTRID(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTRID1);
        ctx.setValidatedItemName("getMoneyUserInfo()");
        List<RaveError> errorsFromgetMoneyUserInfo1 = this.checkNullable(changeDeviceResponse.getMoneyUserInfo(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetMoneyUserInfo1);
        ctx.setValidatedItemName("getMenuResponse()");
        List<RaveError> errorsFromgetMenuResponse1 = this.checkNullable(changeDeviceResponse.getMenuResponse(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetMenuResponse1);
        if (multiErrors != null && !multiErrors.isEmpty()) {
            throw new InvalidModelException(multiErrors);
        }
    }

    /**
     * The request follows the same pattern: supertype errors from MoneyRootRequest first, then a
     * check on the additional-parameters map.
     */
    private void validateAs(ChangeDeviceRequest changeDeviceRequest) throws InvalidModelException {
        ValidationContext ctx = this.getValidationContext(ChangeDeviceRequest.class);
        List<RaveError> multiErrors = null;
        // we might contain errors for super types as well
        List<RaveError> errorsFromadditionalSuperType2 = this.reEvaluateAsSuperType(MoneyRootRequest.class, changeDeviceRequest);
        multiErrors = this.mergeErrors(multiErrors, errorsFromadditionalSuperType2);
        ctx.setValidatedItemName("getAdditionalParams()");
        List<RaveError> errorsFromgetAdditionalParams2 = this.checkNullable(changeDeviceRequest.getAdditionalParams(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetAdditionalParams2);
        if (multiErrors != null && !multiErrors.isEmpty()) {
            throw new InvalidModelException(multiErrors);
        }
    }
}
