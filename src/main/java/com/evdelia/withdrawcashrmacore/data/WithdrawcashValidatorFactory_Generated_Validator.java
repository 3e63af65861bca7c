/*
 * Checks cashout request, response, fee and party models field by field through the RAVE validator
 * base class. The constructor lists every model class this validator accepts. The public entry
 * validateAs(Object, Class) then sends each model to the private overload for its exact class.
 * Most overloads first run the checks of a parent model type and then check their own getters, so
 * one call covers a whole chain of types. Errors from all steps are collected into one list and
 * raised together as a single InvalidModelException, rather than stopping at the first failed
 * check.
 */
package com.evdelia.withdrawcashrmacore.data;

import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesRequest;
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse;
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaRequest;
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse;
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentTransactorModel;
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentWithdrawerModel;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesRequest;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmReceiverModel;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmRequest;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse;
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmSenderModel;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutFeesResponse;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutRequest;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutResponse;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutTransactionModel;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Final and built only through the package-private constructor, so instances come from
 * WithdrawcashValidatorFactory in the same package.
 */
public final class WithdrawcashValidatorFactory_Generated_Validator extends BaseValidator {

	/**
	 * Lists sixteen model classes: six for the ATM cashout flow, six for the agent cashout flow
	 * and four shared Common types that the others validate against.
	 */
	WithdrawcashValidatorFactory_Generated_Validator() {
        // Any class missing from these calls has no branch below either, so adding a model type
        // means adding it here and in the dispatch chain.
        addSupportedClass(CashoutatmRequest.class);
        addSupportedClass(CashoutatmResponse.class);
        addSupportedClass(CashoutatmReceiverModel.class);
        addSupportedClass(CashoutatmSenderModel.class);
        addSupportedClass(CashoutatmFeesRequest.class);
        addSupportedClass(CashoutatmFeesResponse.class);
        addSupportedClass(CashoutAgentRmaRequest.class);
        addSupportedClass(CashoutAgentRmaResponse.class);
        addSupportedClass(CashoutAgentWithdrawerModel.class);
        addSupportedClass(CashoutAgentFeesResponse.class);
        addSupportedClass(CashoutAgentFeesRequest.class);
        addSupportedClass(CashoutAgentTransactorModel.class);
        addSupportedClass(CommonCashoutRequest.class);
        addSupportedClass(CommonCashoutResponse.class);
        addSupportedClass(CommonCashoutFeesResponse.class);
        addSupportedClass(CommonCashoutTransactionModel.class);
        // Called only after every addSupportedClass call, so the full set of sixteen classes is in
        // place when the validator registers itself.
        registerSelf();
    }

    /**
     * The isInstance guard rejects a mismatched model before any cast, so the casts in the chain
     * below cannot fail.
     */
    @Override
    protected void validateAs(Object model, Class<?> type) throws InvalidModelException {
        // A subclass instance passes this test, so a CashoutatmFeesRequest may be validated as
        // CashoutatmRequest and then takes that type's branch.
        if (!type.isInstance(model)) {
            throw new IllegalArgumentException(model.getClass().getCanonicalName() + "is not of type" + type.getCanonicalName());
        }

        // The match uses equals on the requested type, not the model's runtime class. Example: a
        // CashoutAgentFeesRequest passed with CommonCashoutRequest.class runs only the two Common
        // request checks. A type listed nowhere in the chain ends in the final else, whose message
        // names the model's class and this validator.
        if (type.equals(CashoutatmRequest.class)) {
            validateAs((CashoutatmRequest) model);
        } else if (type.equals(CashoutatmResponse.class)) {
            validateAs((CashoutatmResponse) model);
        } else if (type.equals(CashoutatmReceiverModel.class)) {
            validateAs((CashoutatmReceiverModel) model);
        } else if (type.equals(CashoutatmSenderModel.class)) {
            validateAs((CashoutatmSenderModel) model);
        } else if (type.equals(CashoutatmFeesRequest.class)) {
            validateAs((CashoutatmFeesRequest) model);
        } else if (type.equals(CashoutatmFeesResponse.class)) {
            validateAs((CashoutatmFeesResponse) model);
        } else if (type.equals(CashoutAgentRmaRequest.class)) {
            validateAs((CashoutAgentRmaRequest) model);
        } else if (type.equals(CashoutAgentRmaResponse.class)) {
            validateAs((CashoutAgentRmaResponse) model);
        } else if (type.equals(CashoutAgentWithdrawerModel.class)) {
            validateAs((CashoutAgentWithdrawerModel) model);
        } else if (type.equals(CashoutAgentFeesResponse.class)) {
            validateAs((CashoutAgentFeesResponse) model);
        } else if (type.equals(CashoutAgentFeesRequest.class)) {
            validateAs((CashoutAgentFeesRequest) model);
        } else if (type.equals(CashoutAgentTransactorModel.class)) {
            validateAs((CashoutAgentTransactorModel) model);
        } else if (type.equals(CommonCashoutRequest.class)) {
            validateAs((CommonCashoutRequest) model);
        } else if (type.equals(CommonCashoutResponse.class)) {
            validateAs((CommonCashoutResponse) model);
        } else if (type.equals(CommonCashoutFeesResponse.class)) {
            validateAs((CommonCashoutFeesResponse) model);
        } else if (type.equals(CommonCashoutTransactionModel.class)) {
            validateAs((CommonCashoutTransactionModel) model);
        } else
            throw new IllegalArgumentException(model.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
    }

    /**
     * ATM cashout request: parent request checks first, then the receiver and sender model
     * getters.
     */
    private void validateAs(CashoutatmRequest instance) throws InvalidModelException {
        // The context is fetched once per call and reused for every field, so each check below
        // must come after its own setValidatedItemName.
        ValidationContext validationContext = getValidationContext(CashoutatmRequest.class);
        // The list starts null; mergeErrors builds on it, and the null test at the end covers the
        // case where no step added anything.
        List<RaveError> errors = null;
        
        // Runs the CommonCashoutRequest checks on this instance and gathers their errors without
        // throwing, so the checks below still run.
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutRequest.class, instance));

        // Sets the getter name that any error from the following check is attached to. Each later
        // setValidatedItemName call does the same for the check after it.
        validationContext.setValidatedItemName("getReceiverModel()");
        // Each getter in this class is checked with the nullable flag set to true.
        errors = mergeErrors(errors, checkNullable(instance.getReceiverModel(), true, validationContext));

        validationContext.setValidatedItemName("getSenderModel()");
        errors = mergeErrors(errors, checkNullable(instance.getSenderModel(), true, validationContext));

        // Throws once, after every step, so a single exception carries the errors of all fields,
        // parent checks included.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Response types in both flows add no fields of their own. Their whole check is the
     * nine-getter CommonCashoutResponse pass.
     */
    private void validateAs(CashoutatmResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutatmResponse.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutResponse.class, instance));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * ATM receiver: the shared transaction-model fields (id type, id value, product id) plus the
     * identification number.
     */
    private void validateAs(CashoutatmReceiverModel instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutatmReceiverModel.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutTransactionModel.class, instance));

        validationContext.setValidatedItemName("getIdentificationNo()");
        errors = mergeErrors(errors, checkNullable(instance.getIdentificationNo(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * The ATM sender, the agent withdrawer and the agent transactor all follow the same pattern:
     * the shared transaction-model checks plus getMpin.
     */
    private void validateAs(CashoutatmSenderModel instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutatmSenderModel.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutTransactionModel.class, instance));

        validationContext.setValidatedItemName("getMpin()");
        errors = mergeErrors(errors, checkNullable(instance.getMpin(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Fee request for the ATM flow, checked through two parent levels.
     */
    private void validateAs(CashoutatmFeesRequest instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutatmFeesRequest.class);
        List<RaveError> errors = null;
        
        // Re-evaluating as CashoutatmRequest in turn re-evaluates as CommonCashoutRequest.
        // Example: one call runs 2 Common checks, 2 ATM request checks and 2 own checks, six field
        // checks in all.
        errors = mergeErrors(errors, reEvaluateAsSuperType(CashoutatmRequest.class, instance));

        // Both service-code getters are checked after the inherited ones, so their errors come
        // last in the merged list.
        validationContext.setValidatedItemName("getRequestedServiceCode()");
        errors = mergeErrors(errors, checkNullable(instance.getRequestedServiceCode(), true, validationContext));

        validationContext.setValidatedItemName("getServiceCode()");
        errors = mergeErrors(errors, checkNullable(instance.getServiceCode(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Same shape as the ATM response, but rooted in CommonCashoutFeesResponse, so only the
     * additional params and error code list are checked.
     */
    private void validateAs(CashoutatmFeesResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutatmFeesResponse.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutFeesResponse.class, instance));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Agent cashout request: the Common request checks plus the service code and the transactor
     * and withdrawer models.
     */
    private void validateAs(CashoutAgentRmaRequest instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentRmaRequest.class);
        List<RaveError> errors = null;
        
        // Parent errors are merged first, so in the final exception they come before the
        // agent-specific fields.
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutRequest.class, instance));

        validationContext.setValidatedItemName("getServiceCode()");
        errors = mergeErrors(errors, checkNullable(instance.getServiceCode(), true, validationContext));

        validationContext.setValidatedItemName("getTransactorModel()");
        errors = mergeErrors(errors, checkNullable(instance.getTransactorModel(), true, validationContext));

        validationContext.setValidatedItemName("getWithdrawerModel()");
        errors = mergeErrors(errors, checkNullable(instance.getWithdrawerModel(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Like CashoutatmResponse, this adds no checks beyond CommonCashoutResponse.
     */
    private void validateAs(CashoutAgentRmaResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentRmaResponse.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutResponse.class, instance));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * The getMpin check matches the ATM sender and the agent transactor.
     */
    private void validateAs(CashoutAgentWithdrawerModel instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentWithdrawerModel.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutTransactionModel.class, instance));

        validationContext.setValidatedItemName("getMpin()");
        errors = mergeErrors(errors, checkNullable(instance.getMpin(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Delegates entirely to the CommonCashoutFeesResponse checks.
     */
    private void validateAs(CashoutAgentFeesResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentFeesResponse.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutFeesResponse.class, instance));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Agent fee request: parent is CashoutAgentRmaRequest rather than a Common type.
     */
    private void validateAs(CashoutAgentFeesRequest instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentFeesRequest.class);
        List<RaveError> errors = null;
        
        // The parent chain runs Common request (2 checks) and agent request (3 checks), then this
        // class adds 1, six checks per call.
        errors = mergeErrors(errors, reEvaluateAsSuperType(CashoutAgentRmaRequest.class, instance));

        validationContext.setValidatedItemName("getRequestedServiceCode()");
        errors = mergeErrors(errors, checkNullable(instance.getRequestedServiceCode(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Agent transactor: shared transaction-model checks plus getMpin.
     */
    private void validateAs(CashoutAgentTransactorModel instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CashoutAgentTransactorModel.class);
        List<RaveError> errors = null;
        
        errors = mergeErrors(errors, reEvaluateAsSuperType(CommonCashoutTransactionModel.class, instance));

        validationContext.setValidatedItemName("getMpin()");
        errors = mergeErrors(errors, checkNullable(instance.getMpin(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Root of both request chains; it calls no parent, so the recursion through
     * reEvaluateAsSuperType stops here.
     */
    private void validateAs(CommonCashoutRequest instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CommonCashoutRequest.class);
        List<RaveError> errors = null;
        
        // Shared by every request type, so changes to these two checks affect ATM, agent and fee
        // requests alike.
        validationContext.setValidatedItemName("getTransactionAmount()");
        errors = mergeErrors(errors, checkNullable(instance.getTransactionAmount(), true, validationContext));

        validationContext.setValidatedItemName("getFeesAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(instance.getFeesAdditionalParams(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Root check for the ATM and agent cashout responses: nine getters, each checked in turn.
     */
    private void validateAs(CommonCashoutResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CommonCashoutResponse.class);
        List<RaveError> errors = null;
        
        // Each of the nine getters gets its own item name before its check, so errors stay tied to
        // the right getter.
        validationContext.setValidatedItemName("getServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(instance.getServiceRequestId(), true, validationContext));

        validationContext.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(instance.getMessage(), true, validationContext));

        validationContext.setValidatedItemName("getTransactionId()");
        errors = mergeErrors(errors, checkNullable(instance.getTransactionId(), true, validationContext));

        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        errors = mergeErrors(errors, checkNullable(instance.getTransactionTimeStamp(), true, validationContext));

        validationContext.setValidatedItemName("getTxnStatus()");
        errors = mergeErrors(errors, checkNullable(instance.getTxnStatus(), true, validationContext));

        validationContext.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(instance.getStatus(), true, validationContext));

        validationContext.setValidatedItemName("getServiceFlow()");
        errors = mergeErrors(errors, checkNullable(instance.getServiceFlow(), true, validationContext));

        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        errors = mergeErrors(errors, checkNullable(instance.getErrorCodeDAOList(), true, validationContext));

        validationContext.setValidatedItemName("getResponseAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(instance.getResponseAdditionalParams(), true, validationContext));

        // All nine checks have run before this point, so one exception reports every flagged
        // response field.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Root for both fee responses; no parent call, two getters checked.
     */
    private void validateAs(CommonCashoutFeesResponse instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CommonCashoutFeesResponse.class);
        List<RaveError> errors = null;
        
        validationContext.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(instance.getAdditionalParams(), true, validationContext));

        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        errors = mergeErrors(errors, checkNullable(instance.getErrorCodeDAOList(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Root for the receiver, sender, withdrawer and transactor models, which all re-evaluate into
     * these three checks.
     */
    private void validateAs(CommonCashoutTransactionModel instance) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(CommonCashoutTransactionModel.class);
        List<RaveError> errors = null;
        
        validationContext.setValidatedItemName("getIdType()");
        errors = mergeErrors(errors, checkNullable(instance.getIdType(), true, validationContext));

        validationContext.setValidatedItemName("getIdValue()");
        errors = mergeErrors(errors, checkNullable(instance.getIdValue(), true, validationContext));

        validationContext.setValidatedItemName("getProductId()");
        errors = mergeErrors(errors, checkNullable(instance.getProductId(), true, validationContext));

        // When reached through reEvaluateAsSuperType, the errors raised here are merged into the
        // calling subtype's list rather than ending that subtype's checks.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

}
