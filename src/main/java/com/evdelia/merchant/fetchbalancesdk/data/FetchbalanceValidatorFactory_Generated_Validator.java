/*
 * Validates FetchbalanceRequest and FetchbalanceResponse objects for the RAVE library. The
 * constructor declares the two model types and registers itself, and validateAs(Object, Class)
 * dispatches to a typed overload by comparing the target class. Each overload re-evaluates the
 * object as its MoneyRoot supertype, then checks its getters one after another on a single shared
 * validation context. All resulting errors are merged into one list and thrown together at the
 * end.
 */
package com.evdelia.merchant.fetchbalancesdk.data;

import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceRequest;
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class FetchbalanceValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Package-private, so FetchbalanceValidatorFactory.generateValidator is how callers obtain
     * one. Both supported classes are added before registerSelf.
     */
    FetchbalanceValidatorFactory_Generated_Validator() {
        this.addSupportedClass(FetchbalanceResponse.class);
        this.addSupportedClass(FetchbalanceRequest.class);
        this.registerSelf();
    }

    /**
     * For example, a FetchbalanceResponse passed with target FetchbalanceResponse.class passes
     * isInstance, matches the first equals and returns after its overload. An object that passes
     * isInstance for a target that is neither model class reaches the unsupported exception.
     */
    @Override
    protected void validateAs(Object obj, Class<?> target) throws InvalidModelException {
        // If the object validated is not an instance of the super type for this family of models, we can't validate!
        if (!target.isInstance(obj)) {
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + "is not of type" +
                    target.getCanonicalName());
        }
        if (target.equals(FetchbalanceResponse.class)) {
            this.validateAs((FetchbalanceResponse) obj);
            return;
        }
        if (target.equals(FetchbalanceRequest.class)) {
            this.validateAs((FetchbalanceRequest) obj);
            return;
        }
        throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " +
                getClass().getCanonicalName());
    }

    /**
     * After the MoneyRootResponse re-check, ten getters are checked in the order below, each with
     * the true nullable flag, and their errors are appended to the list in that same order.
     */
    private void validateAs(FetchbalanceResponse fetchbalanceResponse) throws InvalidModelException {
        ValidationContext ctx = this.getValidationContext(FetchbalanceResponse.class);
        List<RaveError> multiErrors = null;
        // we might contain errors for super types as well
        List<RaveError> errorsFromadditionalSuperType1 = this.reEvaluateAsSuperType(MoneyRootResponse.class, fetchbalanceResponse);
        multiErrors = this.mergeErrors(multiErrors, errorsFromadditionalSuperType1);
        ctx.setValidatedItemName("getMESSAGE()");
        List<RaveError> errorsFromgetMESSAGE1 = this.checkNullable(fetchbalanceResponse.getMESSAGE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetMESSAGE1);
        ctx.setValidatedItemName("getFICBALANCE()");
        List<RaveError> errorsFromgetFICBALANCE1 = this.checkNullable(fetchbalanceResponse.getFICBALANCE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetFICBALANCE1);
        // OTHERWALLETS is the only non-string value here, a FetchbalanceOtherwallet. This step
        // checks only whether it may be null, not its own fields.
        ctx.setValidatedItemName("getOTHERWALLETS()");
        List<RaveError> errorsFromgetOTHERWALLETS1 = this.checkNullable(fetchbalanceResponse.getOTHERWALLETS(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetOTHERWALLETS1);
        ctx.setValidatedItemName("getFRBALANCE()");
        List<RaveError> errorsFromgetFRBALANCE1 = this.checkNullable(fetchbalanceResponse.getFRBALANCE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetFRBALANCE1);
        ctx.setValidatedItemName("getTYPE()");
        List<RaveError> errorsFromgetTYPE1 = this.checkNullable(fetchbalanceResponse.getTYPE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTYPE1);
        ctx.setValidatedItemName("getTXNID()");
        List<RaveError> errorsFromgetTXNID1 = this.checkNullable(fetchbalanceResponse.getTXNID(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTXNID1);
        ctx.setValidatedItemName("getTXNSTATUS()");
        List<RaveError> errorsFromgetTXNSTATUS1 = this.checkNullable(fetchbalanceResponse.getTXNSTATUS(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTXNSTATUS1);
        ctx.setValidatedItemName("getTRID()");
        List<RaveError> errorsFromgetTRID1 = this.checkNullable(fetchbalanceResponse.getTRID(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetTRID1);
        ctx.setValidatedItemName("getBALANCE()");
        List<RaveError> errorsFromgetBALANCE1 = this.checkNullable(fetchbalanceResponse.getBALANCE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetBALANCE1);
        // The item name is the getter name, while the JSON key for this field is IVR-RESPONSE with
        // a hyphen.
        ctx.setValidatedItemName("getIVRRESPONSE()");
        List<RaveError> errorsFromgetIVRRESPONSE1 = this.checkNullable(fetchbalanceResponse.getIVRRESPONSE(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetIVRRESPONSE1);
        // Throwing only after every check means one call reports all failing fields together. A
        // null or empty list means the response passed.
        if (multiErrors != null && !multiErrors.isEmpty()) {
            throw new InvalidModelException(multiErrors);
        }
    }

    /**
     * The request side checks the MoneyRootRequest supertype and then the additionalParams map,
     * which FetchbalanceRequest initialises to an empty HashMap when constructed.
     */
    private void validateAs(FetchbalanceRequest fetchbalanceRequest) throws InvalidModelException {
        ValidationContext ctx = this.getValidationContext(FetchbalanceRequest.class);
        List<RaveError> multiErrors = null;
        // we might contain errors for super types as well
        List<RaveError> errorsFromadditionalSuperType2 = this.reEvaluateAsSuperType(MoneyRootRequest.class, fetchbalanceRequest);
        multiErrors = this.mergeErrors(multiErrors, errorsFromadditionalSuperType2);
        ctx.setValidatedItemName("getAdditionalParams()");
        List<RaveError> errorsFromgetAdditionalParams2 = this.checkNullable(fetchbalanceRequest.getAdditionalParams(), true, ctx);
        multiErrors = this.mergeErrors(multiErrors, errorsFromgetAdditionalParams2);
        if (multiErrors != null && !multiErrors.isEmpty()) {
            throw new InvalidModelException(multiErrors);
        }
    }
}
