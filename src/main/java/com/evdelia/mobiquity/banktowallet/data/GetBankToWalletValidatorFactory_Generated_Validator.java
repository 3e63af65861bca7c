/*
 * Validates eight request and response model types for the bank-to-wallet, wallet-to-bank, jigsaw
 * and resume flows through the RAVE library's BaseValidator. The constructor declares the
 * supported classes and registers the instance. The base class then calls validateAs(Object,
 * Class), which checks the object's type and dispatches to one private overload per model. Each
 * overload calls every getter in a fixed order, names that getter in the class's
 * ValidationContext, runs checkNullable on the value and folds the resulting RaveError lists into
 * one. Only after all getters are checked does an overload throw InvalidModelException, so one
 * exception carries every error found.
 */
package com.evdelia.mobiquity.banktowallet.data;

import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletRequest;
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse;
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawRequestPojo;
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse;
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest;
import com.evdelia.mobiquity.banktowallet.resumeorder.model.GetResumeRequest;
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankRequest;
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Declares no fields. The only state used during a call is the ValidationContext fetched inside
 * each overload and that overload's local error list.
 */
public final class GetBankToWalletValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Package-private, so only code in this data package can create an instance. The constructor
     * lists all eight supported classes before registering.
     */
    GetBankToWalletValidatorFactory_Generated_Validator() {
        super();
        // Every class added here needs a matching cls.equals branch in validateAs(Object, Class)
        // and its own private overload. A class listed here without a branch falls through to the
        // final else and throws IllegalArgumentException.
        addSupportedClass(GetJigsawResponse.class);
        addSupportedClass(GetBankToWalletRequest.class);
        addSupportedClass(GetBankToWalletResponse.class);
        addSupportedClass(GetJigsawRequestPojo.class);
        addSupportedClass(ExtraAddInputRequest.class);
        addSupportedClass(GetResumeRequest.class);
        addSupportedClass(GetWalletToBankRequest.class);
        addSupportedClass(GetWalletToBankResponse.class);
        // Runs last, once the supported set is complete, so the registration is made with all
        // eight classes already added.
        registerSelf();
    }

    /**
     * Entry point called with the object and the class it should be checked as. It throws
     * IllegalArgumentException for a type mismatch or an unlisted class, and it lets
     * InvalidModelException from the overloads propagate when any check reports errors.
     */
    @Override
    protected void validateAs(Object obj, Class<?> cls) throws InvalidModelException {
        // The type test comes first, which guarantees that every cast in the branches below
        // succeeds. obj must be non-null: isInstance returns false for null, so a null obj takes
        // this branch, and the message then calls obj.getClass() on it.
        if (!cls.isInstance(obj)) {
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
        } else if (cls.equals(GetJigsawResponse.class)) {
            // The cast makes overload resolution pick the private single-argument method below, so
            // this two-argument method is never re-entered recursively.
            validateAs((GetJigsawResponse) obj);
        } else if (cls.equals(GetBankToWalletRequest.class)) {
            validateAs((GetBankToWalletRequest) obj);
        } else if (cls.equals(GetBankToWalletResponse.class)) {
            validateAs((GetBankToWalletResponse) obj);
        } else if (cls.equals(GetJigsawRequestPojo.class)) {
            validateAs((GetJigsawRequestPojo) obj);
        } else if (cls.equals(ExtraAddInputRequest.class)) {
            validateAs((ExtraAddInputRequest) obj);
        } else if (cls.equals(GetResumeRequest.class)) {
            validateAs((GetResumeRequest) obj);
        } else if (cls.equals(GetWalletToBankRequest.class)) {
            validateAs((GetWalletToBankRequest) obj);
        } else if (cls.equals(GetWalletToBankResponse.class)) {
            validateAs((GetWalletToBankResponse) obj);
        } else {
            // Reached only when obj is an instance of cls but cls is none of the eight listed
            // classes. For example, validating a String as String ends here.
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    /**
     * Checks sixteen getters of a jigsaw response. Each getter is called exactly once, in the
     * order written, and each result goes through the same name-then-check-then-merge steps.
     */
    private void validateAs(GetJigsawResponse getJigsawResponse) throws InvalidModelException {
        // Fetches the context for this model class. Its validated-item name is overwritten before
        // every check, so it always names the getter being examined at that moment.
        ValidationContext validationContext = getValidationContext(GetJigsawResponse.class);
        // The local variable shares its name with the inherited mergeErrors method. Java keeps
        // variable and method names apart, so the calls below still reach the method.
        List<RaveError> mergeErrors;
        // The name is set before the check so that the check which follows runs with this getter's
        // name in the context. If the two lines were swapped, each check would run while the
        // previous getter's name was still set.
        validationContext.setValidatedItemName("getCode()");
        // The first merge starts from null instead of an existing list. Each later line passes the
        // running result back in, so after the last line the variable holds the errors from all
        // sixteen checks. The true argument is the nullable flag given to checkNullable.
        mergeErrors = mergeErrors(null, checkNullable(getJigsawResponse.getCode(), true, validationContext));
        validationContext.setValidatedItemName("getServiceRequestId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getServiceRequestId(), true, validationContext));
        validationContext.setValidatedItemName("getOrderId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getOrderId(), true, validationContext));
        validationContext.setValidatedItemName("getMfsTenantId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getMfsTenantId(), true, validationContext));
        validationContext.setValidatedItemName("getOrderStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getOrderStatus(), true, validationContext));
        validationContext.setValidatedItemName("getLanguage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getLanguage(), true, validationContext));
        validationContext.setValidatedItemName("getServiceFlow()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getServiceFlow(), true, validationContext));
        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getTransactionTimeStamp(), true, validationContext));
        validationContext.setValidatedItemName("getMessage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getMessage(), true, validationContext));
        validationContext.setValidatedItemName("getTransactionId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getTransactionId(), true, validationContext));
        validationContext.setValidatedItemName("getOrderState()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getOrderState(), true, validationContext));
        validationContext.setValidatedItemName("getOriginalServiceRequestId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getOriginalServiceRequestId(), true, validationContext));
        validationContext.setValidatedItemName("getTxnStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getTxnStatus(), true, validationContext));
        validationContext.setValidatedItemName("getWorkFlowId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getWorkFlowId(), true, validationContext));
        validationContext.setValidatedItemName("getRemarks()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getRemarks(), true, validationContext));
        validationContext.setValidatedItemName("getStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawResponse.getStatus(), true, validationContext));
        // Both guards are needed, because the merged result may be null when nothing was reported
        // as well as empty. Throwing only here, after all sixteen checks, means the exception
        // lists every failing getter instead of stopping at the first.
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Applies the same pattern to a bank-to-wallet request across ten getters. Nested values such
     * as getSender() and getPartnerData() are only passed to checkNullable; no other overload is
     * called on them.
     */
    private void validateAs(GetBankToWalletRequest getBankToWalletRequest) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetBankToWalletRequest.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getBearerCode()");
        mergeErrors = mergeErrors(null, checkNullable(getBankToWalletRequest.getBearerCode(), true, validationContext));
        validationContext.setValidatedItemName("getCurrency()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getCurrency(), true, validationContext));
        validationContext.setValidatedItemName("getExternalReferenceId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getExternalReferenceId(), true, validationContext));
        validationContext.setValidatedItemName("getInitiator()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getInitiator(), true, validationContext));
        validationContext.setValidatedItemName("getLanguage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getLanguage(), true, validationContext));
        validationContext.setValidatedItemName("getReceiver()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getReceiver(), true, validationContext));
        validationContext.setValidatedItemName("getRemarks()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getRemarks(), true, validationContext));
        validationContext.setValidatedItemName("getPartnerData()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getPartnerData(), true, validationContext));
        validationContext.setValidatedItemName("getSender()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getSender(), true, validationContext));
        // getAdditionalProperties() is checked last. An error from it therefore joins the list
        // after those of the nine getters above.
        validationContext.setValidatedItemName("getAdditionalProperties()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletRequest.getAdditionalProperties(), true, validationContext));
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Six getters, in the same list and order used for GetWalletToBankResponse further down. A
     * change to one response check usually has to be mirrored in the other.
     */
    private void validateAs(GetBankToWalletResponse getBankToWalletResponse) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetBankToWalletResponse.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getCode()");
        mergeErrors = mergeErrors(null, checkNullable(getBankToWalletResponse.getCode(), true, validationContext));
        validationContext.setValidatedItemName("getMessage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletResponse.getMessage(), true, validationContext));
        validationContext.setValidatedItemName("getStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletResponse.getStatus(), true, validationContext));
        validationContext.setValidatedItemName("getOrderId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletResponse.getOrderId(), true, validationContext));
        validationContext.setValidatedItemName("getOrderStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletResponse.getOrderStatus(), true, validationContext));
        validationContext.setValidatedItemName("getServiceRequestId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getBankToWalletResponse.getServiceRequestId(), true, validationContext));
        // Same end-of-method rule: nothing is thrown unless at least one of the six checks
        // contributed an error.
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Uses the ten getters of the bank-to-wallet request, except that getServiceFlowId() takes the
     * place of getExternalReferenceId(). The order also differs, with the service flow id second.
     */
    private void validateAs(GetJigsawRequestPojo getJigsawRequestPojo) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetJigsawRequestPojo.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getBearerCode()");
        mergeErrors = mergeErrors(null, checkNullable(getJigsawRequestPojo.getBearerCode(), true, validationContext));
        validationContext.setValidatedItemName("getServiceFlowId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getServiceFlowId(), true, validationContext));
        validationContext.setValidatedItemName("getCurrency()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getCurrency(), true, validationContext));
        validationContext.setValidatedItemName("getInitiator()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getInitiator(), true, validationContext));
        validationContext.setValidatedItemName("getLanguage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getLanguage(), true, validationContext));
        validationContext.setValidatedItemName("getReceiver()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getReceiver(), true, validationContext));
        validationContext.setValidatedItemName("getRemarks()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getRemarks(), true, validationContext));
        validationContext.setValidatedItemName("getPartnerData()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getPartnerData(), true, validationContext));
        validationContext.setValidatedItemName("getSender()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getSender(), true, validationContext));
        validationContext.setValidatedItemName("getAdditionalProperties()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getJigsawRequestPojo.getAdditionalProperties(), true, validationContext));
        // Throws once with the merged errors of all ten checks, or returns normally when the list
        // is null or empty.
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Checks the six numbered fields in ascending order, getField1() through getField6(). Any
     * errors therefore appear in that order of calls.
     */
    private void validateAs(ExtraAddInputRequest extraAddInputRequest) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(ExtraAddInputRequest.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getField1()");
        mergeErrors = mergeErrors(null, checkNullable(extraAddInputRequest.getField1(), true, validationContext));
        validationContext.setValidatedItemName("getField2()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(extraAddInputRequest.getField2(), true, validationContext));
        validationContext.setValidatedItemName("getField3()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(extraAddInputRequest.getField3(), true, validationContext));
        validationContext.setValidatedItemName("getField4()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(extraAddInputRequest.getField4(), true, validationContext));
        validationContext.setValidatedItemName("getField5()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(extraAddInputRequest.getField5(), true, validationContext));
        validationContext.setValidatedItemName("getField6()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(extraAddInputRequest.getField6(), true, validationContext));
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Checks six getters of a resume request, among them the payment status, payment details and
     * extensible fields. Each value is only checked for nullability, with no deeper validation.
     */
    private void validateAs(GetResumeRequest getResumeRequest) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetResumeRequest.class);
        List<RaveError> mergeErrors;
        // The getter name is recorded exactly as written, getIsEigCallRequired(), so that is the
        // label this check runs under.
        validationContext.setValidatedItemName("getIsEigCallRequired()");
        mergeErrors = mergeErrors(null, checkNullable(getResumeRequest.getIsEigCallRequired(), true, validationContext));
        validationContext.setValidatedItemName("getResumeServiceRequestId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getResumeRequest.getResumeServiceRequestId(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getResumeRequest.getPaymentStatus(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentDetails()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getResumeRequest.getPaymentDetails(), true, validationContext));
        validationContext.setValidatedItemName("getAdditionalProperties()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getResumeRequest.getAdditionalProperties(), true, validationContext));
        validationContext.setValidatedItemName("getExtensibleFields()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getResumeRequest.getExtensibleFields(), true, validationContext));
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * The largest request check, with thirteen getters. It covers the ten bank-to-wallet request
     * getters in a different order and adds getServiceFlowId(), getInterfaceType() and
     * getInterfaceId() at the end.
     */
    private void validateAs(GetWalletToBankRequest getWalletToBankRequest) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetWalletToBankRequest.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getBearerCode()");
        mergeErrors = mergeErrors(null, checkNullable(getWalletToBankRequest.getBearerCode(), true, validationContext));
        validationContext.setValidatedItemName("getInitiator()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getInitiator(), true, validationContext));
        validationContext.setValidatedItemName("getExternalReferenceId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getExternalReferenceId(), true, validationContext));
        validationContext.setValidatedItemName("getCurrency()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getCurrency(), true, validationContext));
        validationContext.setValidatedItemName("getLanguage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getLanguage(), true, validationContext));
        validationContext.setValidatedItemName("getSender()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getSender(), true, validationContext));
        validationContext.setValidatedItemName("getReceiver()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getReceiver(), true, validationContext));
        validationContext.setValidatedItemName("getRemarks()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getRemarks(), true, validationContext));
        validationContext.setValidatedItemName("getPartnerData()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getPartnerData(), true, validationContext));
        validationContext.setValidatedItemName("getAdditionalProperties()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getAdditionalProperties(), true, validationContext));
        // The three getters from here on exist only in this overload's list. Removing a getter
        // from the model means deleting its name-and-check pair here, or the class no longer
        // compiles.
        validationContext.setValidatedItemName("getServiceFlowId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getServiceFlowId(), true, validationContext));
        validationContext.setValidatedItemName("getInterfaceType()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getInterfaceType(), true, validationContext));
        validationContext.setValidatedItemName("getInterfaceId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankRequest.getInterfaceId(), true, validationContext));
        // Throws after all thirteen checks have run, so callers see one InvalidModelException
        // covering the whole wallet-to-bank request.
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }

    /**
     * Mirrors the bank-to-wallet response check: same six getters, same order, and the same
     * context handling through getValidationContext for its own class.
     */
    private void validateAs(GetWalletToBankResponse getWalletToBankResponse) throws InvalidModelException {
        ValidationContext validationContext = getValidationContext(GetWalletToBankResponse.class);
        List<RaveError> mergeErrors;
        validationContext.setValidatedItemName("getCode()");
        mergeErrors = mergeErrors(null, checkNullable(getWalletToBankResponse.getCode(), true, validationContext));
        validationContext.setValidatedItemName("getMessage()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankResponse.getMessage(), true, validationContext));
        validationContext.setValidatedItemName("getStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankResponse.getStatus(), true, validationContext));
        validationContext.setValidatedItemName("getOrderId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankResponse.getOrderId(), true, validationContext));
        validationContext.setValidatedItemName("getOrderStatus()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankResponse.getOrderStatus(), true, validationContext));
        validationContext.setValidatedItemName("getServiceRequestId()");
        mergeErrors = mergeErrors(mergeErrors, checkNullable(getWalletToBankResponse.getServiceRequestId(), true, validationContext));
        // Last guard in the file. As in every overload, a null or empty list means the response
        // passed and the method returns without throwing.
        if (mergeErrors != null && !mergeErrors.isEmpty()) {
            throw new InvalidModelException(mergeErrors);
        }
    }
}
