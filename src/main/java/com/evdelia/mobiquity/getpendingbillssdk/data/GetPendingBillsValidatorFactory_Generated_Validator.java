/*
 * RAVE validator for the pending-bills models. The constructor registers four request and response
 * classes, and validateAs(Object, Class) receives an object together with the class to check it
 * as. That method confirms the object is an instance of the class, then picks a typed overload by
 * exact class match. Each overload walks a fixed list of getters: it labels the shared validation
 * context with the getter name, runs checkNullable on the value and merges the result. At the end
 * it throws one InvalidModelException carrying every merged error, if there are any.
 */
package com.evdelia.mobiquity.getpendingbillssdk.data;

import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsRequest;
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse;
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsRequest;
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

final public class GetPendingBillsValidatorFactory_Generated_Validator extends BaseValidator {

    /**
     * Package-private, so only code in this package can create it; the four classes are added
     * before registerSelf() so the supported set is complete when the validator registers itself.
     */
    GetPendingBillsValidatorFactory_Generated_Validator() {
        super();
        addSupportedClass(GetPendingElectricityBillsResponse.class);
        addSupportedClass(GetPendingElectricityBillsRequest.class);
        addSupportedClass(GetPendingWaterBillsResponse.class);
        addSupportedClass(GetPendingWaterBillsRequest.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object target, Class<?> modelClass)
            throws InvalidModelException {
        // Checked first so the casts below cannot throw ClassCastException; a mismatched pair
        // fails with IllegalArgumentException instead.
        if (!modelClass.isInstance(target)) {
            throw new IllegalArgumentException(
                    target.getClass().getCanonicalName() +
                            "is not of type" + modelClass.getCanonicalName());
        }

        // Matching uses equals on the class, not instanceof, so a subclass passed as modelClass is
        // not routed here and ends at the unsupported-class error below. Each branch returns, so a
        // handled model never reaches that throw.
        if (modelClass.equals(GetPendingElectricityBillsResponse.class)) {
            validateAs((GetPendingElectricityBillsResponse)target);
            return;
        }
        if (modelClass.equals(GetPendingElectricityBillsRequest.class)) {
            validateAs((GetPendingElectricityBillsRequest)target);
            return;
        }
        if (modelClass.equals(GetPendingWaterBillsResponse.class)) {
            validateAs((GetPendingWaterBillsResponse)target);
            return;
        }
        if (modelClass.equals(GetPendingWaterBillsRequest.class)) {
            validateAs((GetPendingWaterBillsRequest)target);
            return;
        }
        // Reached only for a modelClass other than the four registered ones.
        throw new IllegalArgumentException(target.getClass().getCanonicalName() + " is not supported by validator " +
                getClass().getCanonicalName());
    }

    private void validateAs(GetPendingElectricityBillsResponse target) throws InvalidModelException {
        // Starts as null; each check's result is folded in through mergeErrors, so errors from all
        // six getters are gathered before any exception is thrown rather than stopping at the
        // first.
        List<RaveError> errors = null;
        // The context is fetched once for the model class and reused. Its item name is overwritten
        // before every check, so an error is tagged with the getter that produced it; keep the
        // set-then-check order when adding fields.
        ValidationContext ctx = getValidationContext(GetPendingElectricityBillsResponse.class);

        ctx.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(target.getStatus(), true, ctx));

        ctx.setValidatedItemName("getConsumer_name()");
        errors = mergeErrors(errors, checkNullable(target.getConsumer_name(), true, ctx));

        ctx.setValidatedItemName("getRef_stan()");
        errors = mergeErrors(errors, checkNullable(target.getRef_stan(), true, ctx));

        ctx.setValidatedItemName("getBill_number()");
        errors = mergeErrors(errors, checkNullable(target.getBill_number(), true, ctx));

        ctx.setValidatedItemName("getTotal_due_amount()");
        // Example: if getStatus() and getTotal_due_amount() both produce errors, the merged list
        // holds both and one exception reports them together.
        errors = mergeErrors(errors, checkNullable(target.getTotal_due_amount(), true, ctx));

        ctx.setValidatedItemName("getDueBillsList()");
        errors = mergeErrors(errors, checkNullable(target.getDueBillsList(), true, ctx));

        // The null test is needed because errors starts as null and may stay so when no check
        // reports anything; a null or empty list means the model passed.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Same pattern for the electricity request, with nine getters; getAdditionalParams() is passed
     * as the whole map rather than entry by entry.
     */
    private void validateAs(GetPendingElectricityBillsRequest target) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext ctx = getValidationContext(GetPendingElectricityBillsRequest.class);

        ctx.setValidatedItemName("getServiceType()");
        errors = mergeErrors(errors, checkNullable(target.getServiceType(), true, ctx));

        ctx.setValidatedItemName("getServiceFlowId()");
        errors = mergeErrors(errors, checkNullable(target.getServiceFlowId(), true, ctx));

        ctx.setValidatedItemName("getPartnerName()");
        errors = mergeErrors(errors, checkNullable(target.getPartnerName(), true, ctx));

        ctx.setValidatedItemName("getMsisdn()");
        errors = mergeErrors(errors, checkNullable(target.getMsisdn(), true, ctx));

        ctx.setValidatedItemName("getScNo()");
        errors = mergeErrors(errors, checkNullable(target.getScNo(), true, ctx));

        ctx.setValidatedItemName("getOfficeCode()");
        errors = mergeErrors(errors, checkNullable(target.getOfficeCode(), true, ctx));

        ctx.setValidatedItemName("getConsumerId()");
        errors = mergeErrors(errors, checkNullable(target.getConsumerId(), true, ctx));

        ctx.setValidatedItemName("getUserId()");
        errors = mergeErrors(errors, checkNullable(target.getUserId(), true, ctx));

        ctx.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalParams(), true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Water-bill response: thirteen getters, each checked in declaration order with the same
     * pattern.
     */
    private void validateAs(GetPendingWaterBillsResponse target) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext ctx = getValidationContext(GetPendingWaterBillsResponse.class);

        ctx.setValidatedItemName("getCustomer_code()");
        errors = mergeErrors(errors, checkNullable(target.getCustomer_code(), true, ctx));

        ctx.setValidatedItemName("getCustomer_name()");
        errors = mergeErrors(errors, checkNullable(target.getCustomer_name(), true, ctx));

        ctx.setValidatedItemName("getAddress()");
        errors = mergeErrors(errors, checkNullable(target.getAddress(), true, ctx));

        ctx.setValidatedItemName("getCurrent_month_dues()");
        errors = mergeErrors(errors, checkNullable(target.getCurrent_month_dues(), true, ctx));

        ctx.setValidatedItemName("getMobile_number()");
        errors = mergeErrors(errors, checkNullable(target.getMobile_number(), true, ctx));

        ctx.setValidatedItemName("getCurrent_month_discount()");
        errors = mergeErrors(errors, checkNullable(target.getCurrent_month_discount(), true, ctx));

        ctx.setValidatedItemName("getCurrent_month_fine()");
        errors = mergeErrors(errors, checkNullable(target.getCurrent_month_fine(), true, ctx));

        ctx.setValidatedItemName("getTotal_credit_sales_amount()");
        errors = mergeErrors(errors, checkNullable(target.getTotal_credit_sales_amount(), true, ctx));

        ctx.setValidatedItemName("getTotal_advance_amount()");
        errors = mergeErrors(errors, checkNullable(target.getTotal_advance_amount(), true, ctx));

        ctx.setValidatedItemName("getPrevious_dues()");
        errors = mergeErrors(errors, checkNullable(target.getPrevious_dues(), true, ctx));

        ctx.setValidatedItemName("getTotal_dues()");
        errors = mergeErrors(errors, checkNullable(target.getTotal_dues(), true, ctx));

        ctx.setValidatedItemName("getMinimum_payable_amount()");
        errors = mergeErrors(errors, checkNullable(target.getMinimum_payable_amount(), true, ctx));

        ctx.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(target.getStatus(), true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Water-bill request: eight getters. It shares serviceType, serviceFlowId, partnerName,
     * msisdn, userId and additionalParams with the electricity request, but checks customerCode
     * and counter where that one checks scNo, officeCode and consumerId.
     */
    private void validateAs(GetPendingWaterBillsRequest target) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext ctx = getValidationContext(GetPendingWaterBillsRequest.class);

        ctx.setValidatedItemName("getServiceType()");
        errors = mergeErrors(errors, checkNullable(target.getServiceType(), true, ctx));

        ctx.setValidatedItemName("getServiceFlowId()");
        errors = mergeErrors(errors, checkNullable(target.getServiceFlowId(), true, ctx));

        ctx.setValidatedItemName("getPartnerName()");
        errors = mergeErrors(errors, checkNullable(target.getPartnerName(), true, ctx));

        ctx.setValidatedItemName("getMsisdn()");
        errors = mergeErrors(errors, checkNullable(target.getMsisdn(), true, ctx));

        ctx.setValidatedItemName("getCustomerCode()");
        errors = mergeErrors(errors, checkNullable(target.getCustomerCode(), true, ctx));

        ctx.setValidatedItemName("getCounter()");
        errors = mergeErrors(errors, checkNullable(target.getCounter(), true, ctx));

        ctx.setValidatedItemName("getUserId()");
        errors = mergeErrors(errors, checkNullable(target.getUserId(), true, ctx));

        ctx.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(target.getAdditionalParams(), true, ctx));

        // Unlike the type-mismatch failures above, a failed field check surfaces as the checked
        // InvalidModelException declared on each method.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
