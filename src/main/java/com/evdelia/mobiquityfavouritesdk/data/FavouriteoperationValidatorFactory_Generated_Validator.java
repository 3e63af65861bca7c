/*
 * Validates the favourite-operation models for RAVE. The constructor registers eight model
 * classes, and validateAs(Object, Class) checks the runtime type before passing control to a typed
 * overload. Each overload collects RaveErrors from nullability checks on getters and throws one
 * InvalidModelException only after every check has run, so a caller sees all failures together.
 * Overloads for subclasses first re-run their parent type's rules through reEvaluateAsSuperType.
 * FetchrecentsRequest.getUserId and FetchrecentsResponse.getAdditionalData are the only getters
 * checked as non-nullable.
 */
package com.evdelia.mobiquityfavouritesdk.data;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteAdditionalDetails;
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteRequest;
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse;
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse;
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteRequest;
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse;
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsRequest;
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class FavouriteoperationValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * The constructor is package-private, so only code in this package, such as the factory, can
     * create it. Each class added here needs a matching branch in validateAs, or validating that
     * class ends in the final IllegalArgumentException.
     */
    FavouriteoperationValidatorFactory_Generated_Validator() {
        addSupportedClass(AddfavouriteRequest.class);
        addSupportedClass(AddfavouriteResponse.class);
        addSupportedClass(AddfavouriteAdditionalDetails.class);
        addSupportedClass(FetchrecentsRequest.class);
        addSupportedClass(FetchrecentsResponse.class);
        addSupportedClass(DeletefavouriteResponse.class);
        addSupportedClass(EditfavouriteRequest.class);
        addSupportedClass(EditfavouriteResponse.class);
        // Called last, so the validator registers itself only after its set of supported classes
        // is complete.
        registerSelf();
    }

    @Override
    protected void validateAs(Object instanceToValidate, Class<?> typeToValidateAs) throws InvalidModelException {
        // Guards the casts below: passing a FetchrecentsRequest with AddfavouriteRequest.class
        // fails here with an IllegalArgumentException, not with a ClassCastException.
        if (!typeToValidateAs.isInstance(instanceToValidate)) {
            throw new IllegalArgumentException(instanceToValidate.getClass().getCanonicalName() + "is not of type" + typeToValidateAs.getCanonicalName());
        }
        // Matching uses exact class equality, not instanceof. An AddfavouriteResponse asked to
        // validate as AddfavouriteResponse.class goes to its own branch, and the cast then picks
        // the matching private overload.
        if (typeToValidateAs.equals(AddfavouriteRequest.class)) {
            validateAs((AddfavouriteRequest) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(AddfavouriteResponse.class)) {
            validateAs((AddfavouriteResponse) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(AddfavouriteAdditionalDetails.class)) {
            validateAs((AddfavouriteAdditionalDetails) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(FetchrecentsRequest.class)) {
            validateAs((FetchrecentsRequest) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(FetchrecentsResponse.class)) {
            validateAs((FetchrecentsResponse) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(DeletefavouriteResponse.class)) {
            validateAs((DeletefavouriteResponse) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(EditfavouriteRequest.class)) {
            validateAs((EditfavouriteRequest) instanceToValidate);
            return;
        }
        if (typeToValidateAs.equals(EditfavouriteResponse.class)) {
            validateAs((EditfavouriteResponse) instanceToValidate);
            return;
        }
        // Reached when the instance does have the requested type, but that type is none of the
        // eight listed above.
        throw new IllegalArgumentException(instanceToValidate.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
    }

    private void validateAs(AddfavouriteRequest contextValue) throws InvalidModelException {
        // Stays null when every check passes, which is why the null test comes before isEmpty
        // below.
        List<RaveError> errors = null;

        // One context is reused for every getter. Renaming it before each check labels any
        // RaveError with the getter that produced it.
        ValidationContext context = getValidationContext(AddfavouriteRequest.class);

        context.setValidatedItemName("getAdditionalData()");
        // The true argument marks the value as nullable, so a request with no additionalData
        // passes this check.
        errors = mergeErrors(errors, checkNullable(contextValue.getAdditionalData(), true, context));

        context.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(contextValue.getAdditionalParams(), true, context));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(AddfavouriteResponse contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        ValidationContext context = getValidationContext(AddfavouriteResponse.class);

        // Re-evaluate inherited rules of AddfavouriteRequest in AddfavouriteResponse
        errors = mergeErrors(errors, reEvaluateAsSuperType(AddfavouriteRequest.class, contextValue));

        // Errors from the inherited AddfavouriteRequest checks are already in the list, and this
        // class's own results are appended after them.
        context.setValidatedItemName("getFavoriteId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getFavoriteId(), true, context));

        context.setValidatedItemName("getErrorCodeDAOList()");
        errors = mergeErrors(errors, checkNullable(contextValue.getErrorCodeDAOList(), true, context));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(AddfavouriteAdditionalDetails contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        ValidationContext context = getValidationContext(AddfavouriteAdditionalDetails.class);

        // All 22 getters in this overload are checked as nullable, so a details object with every
        // field null passes.
        context.setValidatedItemName("getConsumerScNumber()");
        errors = mergeErrors(errors, checkNullable(contextValue.getConsumerScNumber(), true, context));

        context.setValidatedItemName("getBiller()");
        errors = mergeErrors(errors, checkNullable(contextValue.getBiller(), true, context));

        context.setValidatedItemName("getCounter()");
        errors = mergeErrors(errors, checkNullable(contextValue.getCounter(), true, context));

        context.setValidatedItemName("getConsumerId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getConsumerId(), true, context));

        context.setValidatedItemName("getMsisdn()");
        errors = mergeErrors(errors, checkNullable(contextValue.getMsisdn(), true, context));

        context.setValidatedItemName("getAmount()");
        errors = mergeErrors(errors, checkNullable(contextValue.getAmount(), true, context));

        context.setValidatedItemName("getUserCode()");
        errors = mergeErrors(errors, checkNullable(contextValue.getUserCode(), true, context));

        context.setValidatedItemName("getOperatorName()");
        errors = mergeErrors(errors, checkNullable(contextValue.getOperatorName(), true, context));

        context.setValidatedItemName("getOperatorId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getOperatorId(), true, context));

        context.setValidatedItemName("getOperatorImageUrl()");
        errors = mergeErrors(errors, checkNullable(contextValue.getOperatorImageUrl(), true, context));

        context.setValidatedItemName("getCurrencyCode()");
        errors = mergeErrors(errors, checkNullable(contextValue.getCurrencyCode(), true, context));

        context.setValidatedItemName("getProductId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getProductId(), true, context));

        context.setValidatedItemName("getInstrumentId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getInstrumentId(), true, context));

        context.setValidatedItemName("getBillerId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getBillerId(), true, context));

        context.setValidatedItemName("getBillerImageUrl()");
        errors = mergeErrors(errors, checkNullable(contextValue.getBillerImageUrl(), true, context));

        context.setValidatedItemName("getCategoryId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getCategoryId(), true, context));

        context.setValidatedItemName("getBillerCode()");
        errors = mergeErrors(errors, checkNullable(contextValue.getBillerCode(), true, context));

        context.setValidatedItemName("getCurrency()");
        errors = mergeErrors(errors, checkNullable(contextValue.getCurrency(), true, context));

        context.setValidatedItemName("getBillerName()");
        errors = mergeErrors(errors, checkNullable(contextValue.getBillerName(), true, context));

        context.setValidatedItemName("getFirstName()");
        errors = mergeErrors(errors, checkNullable(contextValue.getFirstName(), true, context));

        context.setValidatedItemName("getLastName()");
        errors = mergeErrors(errors, checkNullable(contextValue.getLastName(), true, context));

        context.setValidatedItemName("getAddFavAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(contextValue.getAddFavAdditionalParams(), true, context));

        // Failures from all 22 checks arrive together in one exception rather than stopping at the
        // first.
        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(FetchrecentsRequest contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        ValidationContext context = getValidationContext(FetchrecentsRequest.class);

        context.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(contextValue.getAdditionalParams(), true, context));

        // Unlike every other getter here, userId is passed false, so a FetchrecentsRequest with a
        // null userId adds a RaveError labelled getUserId().
        context.setValidatedItemName("getUserId()");
        errors = mergeErrors(errors, checkNullable(contextValue.getUserId(), false, context));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(FetchrecentsResponse contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        ValidationContext context = getValidationContext(FetchrecentsResponse.class);

        context.setValidatedItemName("getAdditionalData()");
        // additionalData is required on FetchrecentsResponse, while AddfavouriteRequest allows it
        // to be null.
        errors = mergeErrors(errors, checkNullable(contextValue.getAdditionalData(), false, context));

        context.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(contextValue.getAdditionalParams(), true, context));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(DeletefavouriteResponse contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        // DeletefavouriteResponse has no getters checked here, so only inherited rules apply. They
        // are re-run as AddfavouriteResponse, whose overload re-runs the AddfavouriteRequest rules
        // in turn. That covers favoriteId, errorCodeDAOList, additionalData and additionalParams.
        getValidationContext(DeletefavouriteResponse.class);

        // Re-evaluate inherited rules of AddfavouriteResponse in DeletefavouriteResponse
        errors = mergeErrors(errors, reEvaluateAsSuperType(AddfavouriteResponse.class, contextValue));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(EditfavouriteRequest contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        // EditfavouriteRequest adds no checks of its own. Its result is exactly the
        // AddfavouriteRequest rules applied to this instance.
        getValidationContext(EditfavouriteRequest.class);

        // Re-evaluate inherited rules of AddfavouriteRequest in EditfavouriteRequest
        errors = mergeErrors(errors, reEvaluateAsSuperType(AddfavouriteRequest.class, contextValue));

        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs(EditfavouriteResponse contextValue) throws InvalidModelException {
        List<RaveError> errors = null;

        // EditfavouriteResponse has the same shape as DeletefavouriteResponse: the
        // AddfavouriteResponse rules and, through them, the AddfavouriteRequest rules.
        getValidationContext(EditfavouriteResponse.class);

        // Re-evaluate inherited rules of AddfavouriteResponse in EditfavouriteResponse
        errors = mergeErrors(errors, reEvaluateAsSuperType(AddfavouriteResponse.class, contextValue));

        // Throws only when an inherited check failed, since this type contributes no errors of its
        // own.
        if (errors!=null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
