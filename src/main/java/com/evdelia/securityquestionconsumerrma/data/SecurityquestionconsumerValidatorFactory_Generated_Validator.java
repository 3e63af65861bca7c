/*
 * Checks the security question request, response and detail models for forbidden nulls, using the
 * RAVE BaseValidator helpers. The constructor lists the twelve model classes it handles and then
 * registers the validator. RAVE calls validateAs(Object, Class), which confirms the object's type
 * and passes it to the private overload for that exact class. Each overload walks its getters in a
 * fixed order: it names each getter in the shared ValidationContext, runs checkNullable and merges
 * any errors. At the end it throws one InvalidModelException carrying every collected error.
 */
package com.evdelia.securityquestionconsumerrma.data;

import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsDetails;
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsRequest;
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse;
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsRequest;
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsResponse;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsDetails;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsRequest;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse;
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerDetails;
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerQuestions;
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerRequest;
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Final, and it can only be built from inside this package because the constructor has no access
 * modifier; SecurityquestionconsumerValidatorFactory.generateValidator is the shown place that
 * creates it.
 */
public final class SecurityquestionconsumerValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Each class registered here must also have a branch in validateAs(Object, Class). A class
     * that is listed here but has no branch reaches the IllegalArgumentException at the end of
     * that method.
     */
    SecurityquestionconsumerValidatorFactory_Generated_Validator() {
        addSupportedClass(CheckuserquestionsRequest.class);
        addSupportedClass(CheckuserquestionsResponse.class);
        addSupportedClass(AddsecurityquestionsDetails.class);
        addSupportedClass(AddsecurityquestionsResponse.class);
        addSupportedClass(AddsecurityquestionsRequest.class);
        addSupportedClass(FetchusersecurityquestionsRequest.class);
        addSupportedClass(FetchusersecurityquestionsResponse.class);
        addSupportedClass(FetchusersecurityquestionsDetails.class);
        addSupportedClass(SecurityquestionconsumerRequest.class);
        addSupportedClass(SecurityquestionconsumerQuestions.class);
        addSupportedClass(SecurityquestionconsumerResponse.class);
        addSupportedClass(SecurityquestionconsumerDetails.class);
        // Runs after all twelve addSupportedClass calls, so the validator registers with its full
        // set of supported classes.
        registerSelf();
    }

    @Override
    protected void validateAs(Object object, Class<?> destinationClass) throws InvalidModelException {
        // Done first so every cast in the branches below is certain to succeed. A null object
        // fails isInstance and lands in this branch.
        if (!destinationClass.isInstance(object)) {
            throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + destinationClass.getCanonicalName());
        }
        // Dispatch compares classes by exact equality, not by subtype. An
        // AddsecurityquestionsRequest validated as SecurityquestionconsumerRequest.class therefore
        // takes the SecurityquestionconsumerRequest branch and only gets that type's checks. Each
        // branch returns at once, so only one overload runs per call.
        if (destinationClass.equals(CheckuserquestionsRequest.class)) {
            validateAs((CheckuserquestionsRequest) object);
            return;
        }
        if (destinationClass.equals(CheckuserquestionsResponse.class)) {
            validateAs((CheckuserquestionsResponse) object);
            return;
        }
        if (destinationClass.equals(AddsecurityquestionsDetails.class)) {
            validateAs((AddsecurityquestionsDetails) object);
            return;
        }
        if (destinationClass.equals(AddsecurityquestionsResponse.class)) {
            validateAs((AddsecurityquestionsResponse) object);
            return;
        }
        if (destinationClass.equals(AddsecurityquestionsRequest.class)) {
            validateAs((AddsecurityquestionsRequest) object);
            return;
        }
        if (destinationClass.equals(FetchusersecurityquestionsRequest.class)) {
            validateAs((FetchusersecurityquestionsRequest) object);
            return;
        }
        if (destinationClass.equals(FetchusersecurityquestionsResponse.class)) {
            validateAs((FetchusersecurityquestionsResponse) object);
            return;
        }
        if (destinationClass.equals(FetchusersecurityquestionsDetails.class)) {
            validateAs((FetchusersecurityquestionsDetails) object);
            return;
        }
        if (destinationClass.equals(SecurityquestionconsumerRequest.class)) {
            validateAs((SecurityquestionconsumerRequest) object);
            return;
        }
        if (destinationClass.equals(SecurityquestionconsumerQuestions.class)) {
            validateAs((SecurityquestionconsumerQuestions) object);
            return;
        }
        if (destinationClass.equals(SecurityquestionconsumerResponse.class)) {
            validateAs((SecurityquestionconsumerResponse) object);
            return;
        }
        if (destinationClass.equals(SecurityquestionconsumerDetails.class)) {
            validateAs((SecurityquestionconsumerDetails) object);
            return;
        }
        // Reached only when destinationClass is none of the twelve classes above, even though the
        // object passed the isInstance check.
        throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator "
                + getClass().getCanonicalName());
    }

    /**
     * workspace id, identifier value and identifier type must be non-null; additional params may
     * be null.
     */
    private void validateAs(CheckuserquestionsRequest originalInput) throws InvalidModelException {
        // Starts as null rather than an empty list; mergeErrors builds the list only when a check
        // actually reports something.
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(CheckuserquestionsRequest.class);

        // The context is shared by every check in this method, so the item name must be set before
        // each checkNullable call. Otherwise an error would be reported under the previous
        // getter's name.
        validationContext.setValidatedItemName("getWorkspaceId()");
        // The false argument tells checkNullable that null is not allowed here, so a null
        // workspace id yields a RaveError naming getWorkspaceId().
        List<RaveError> getWorkspaceIdErrors = checkNullable(
                originalInput.getWorkspaceId(),
                false,
                validationContext);
        errors = mergeErrors(errors, getWorkspaceIdErrors);

        validationContext.setValidatedItemName("getIdentifierValue()");
        List<RaveError> getIdentifierValueErrors = checkNullable(
                originalInput.getIdentifierValue(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdentifierValueErrors);

        validationContext.setValidatedItemName("getAdditionalParams()");
        // The true argument allows null, so this check never reports an error for additional
        // params.
        List<RaveError> getAdditionalParamsErrors = checkNullable(
                originalInput.getAdditionalParams(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAdditionalParamsErrors);

        validationContext.setValidatedItemName("getIdentifierType()");
        List<RaveError> getIdentifierTypeErrors = checkNullable(
                originalInput.getIdentifierType(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdentifierTypeErrors);

        // Errors are collected rather than failing on the first one. For example, an object with a
        // null workspace id and a null identifier type reaches this point with two RaveErrors and
        // throws one InvalidModelException holding both.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Only getIsQnASet must be non-null; the timestamp, tenant id and error code list may all be
     * null.
     */
    private void validateAs(CheckuserquestionsResponse originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(CheckuserquestionsResponse.class);

        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        List<RaveError> getTransactionTimeStampErrors = checkNullable(
                originalInput.getTransactionTimeStamp(),
                true,
                validationContext);
        errors = mergeErrors(errors, getTransactionTimeStampErrors);

        validationContext.setValidatedItemName("getMfsTenantId()");
        List<RaveError> getMfsTenantIdErrors = checkNullable(
                originalInput.getMfsTenantId(),
                true,
                validationContext);
        errors = mergeErrors(errors, getMfsTenantIdErrors);

        validationContext.setValidatedItemName("getIsQnASet()");
        List<RaveError> getIsQnASetErrors = checkNullable(
                originalInput.getIsQnASet(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIsQnASetErrors);

        // Only the list reference is checked for null; this method does not validate the entries
        // inside the list.
        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        List<RaveError> getErrorCodeDAOListErrors = checkNullable(
                originalInput.getErrorCodeDAOList(),
                true,
                validationContext);
        errors = mergeErrors(errors, getErrorCodeDAOListErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Both checks accept null, so this method never throws for these fields.
     */
    private void validateAs(AddsecurityquestionsDetails originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(AddsecurityquestionsDetails.class);

        validationContext.setValidatedItemName("getAnswer()");
        List<RaveError> getAnswerErrors = checkNullable(
                originalInput.getAnswer(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAnswerErrors);

        validationContext.setValidatedItemName("getQuestionId()");
        List<RaveError> getQuestionIdErrors = checkNullable(
                originalInput.getQuestionId(),
                true,
                validationContext);
        errors = mergeErrors(errors, getQuestionIdErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * The only field checked accepts null, so checkNullable reports nothing and no exception
     * follows.
     */
    private void validateAs(AddsecurityquestionsResponse originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(AddsecurityquestionsResponse.class);

        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        List<RaveError> getErrorCodeDAOListErrors = checkNullable(
                originalInput.getErrorCodeDAOList(),
                true,
                validationContext);
        errors = mergeErrors(errors, getErrorCodeDAOListErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Validates the object twice over: first with the SecurityquestionconsumerRequest rules, then
     * with its own fields. Errors from both stages end up in one exception.
     */
    private void validateAs(AddsecurityquestionsRequest originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(AddsecurityquestionsRequest.class);
        List<RaveError> extendedErrors_;

        // Sends the object back through the dispatcher as SecurityquestionconsumerRequest. This
        // works only while AddsecurityquestionsRequest is an instance of that type; otherwise the
        // isInstance check throws IllegalArgumentException. Any null identifier type, identifier
        // value or workspace id comes back here as errors instead of being thrown.
        extendedErrors_ = reEvaluateAsSuperType(SecurityquestionconsumerRequest.class, originalInput);
        // Merging before the own-field checks puts the supertype errors first in the list handed
        // to InvalidModelException.
        errors = mergeErrors(errors, extendedErrors_);

        validationContext.setValidatedItemName("getAuthenticationValue()");
        // Here the authentication value is required, unlike in FetchusersecurityquestionsRequest,
        // where the same getter may be null.
        List<RaveError> getAuthenticationValueErrors = checkNullable(
                originalInput.getAuthenticationValue(),
                false,
                validationContext);
        errors = mergeErrors(errors, getAuthenticationValueErrors);

        validationContext.setValidatedItemName("getUserQuestions()");
        // A null list is allowed, and the question objects inside it are not validated by this
        // method.
        List<RaveError> getUserQuestionsErrors = checkNullable(
                originalInput.getUserQuestions(),
                true,
                validationContext);
        errors = mergeErrors(errors, getUserQuestionsErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Requires id value, id type, workspace id and bearer code. Authentication value, language and
     * additional params may be null.
     */
    private void validateAs(FetchusersecurityquestionsRequest originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(FetchusersecurityquestionsRequest.class);

        // The seven checks run in a fixed order, so the errors in the exception follow that order
        // too. For example, a null id value and a null bearer code give getIdValue() first and
        // getBearerCode() second.
        validationContext.setValidatedItemName("getIdValue()");
        List<RaveError> getIdValueErrors = checkNullable(
                originalInput.getIdValue(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdValueErrors);

        validationContext.setValidatedItemName("getAuthenticationValue()");
        List<RaveError> getAuthenticationValueErrors = checkNullable(
                originalInput.getAuthenticationValue(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAuthenticationValueErrors);

        validationContext.setValidatedItemName("getIdType()");
        List<RaveError> getIdTypeErrors = checkNullable(
                originalInput.getIdType(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdTypeErrors);

        validationContext.setValidatedItemName("getLanguage()");
        List<RaveError> getLanguageErrors = checkNullable(
                originalInput.getLanguage(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguageErrors);

        validationContext.setValidatedItemName("getWorkspaceId()");
        List<RaveError> getWorkspaceIdErrors = checkNullable(
                originalInput.getWorkspaceId(),
                false,
                validationContext);
        errors = mergeErrors(errors, getWorkspaceIdErrors);

        validationContext.setValidatedItemName("getBearerCode()");
        List<RaveError> getBearerCodeErrors = checkNullable(
                originalInput.getBearerCode(),
                false,
                validationContext);
        errors = mergeErrors(errors, getBearerCodeErrors);

        validationContext.setValidatedItemName("getAdditionalParams()");
        List<RaveError> getAdditionalParamsErrors = checkNullable(
                originalInput.getAdditionalParams(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAdditionalParamsErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * All four checks accept null, so this method never throws for these fields. An empty or null
     * questions list passes.
     */
    private void validateAs(FetchusersecurityquestionsResponse originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(FetchusersecurityquestionsResponse.class);

        // Only the reference is checked; the question entries inside are not validated here.
        validationContext.setValidatedItemName("getQuestions()");
        List<RaveError> getQuestionsErrors = checkNullable(
                originalInput.getQuestions(),
                true,
                validationContext);
        errors = mergeErrors(errors, getQuestionsErrors);

        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        List<RaveError> getTransactionTimeStampErrors = checkNullable(
                originalInput.getTransactionTimeStamp(),
                true,
                validationContext);
        errors = mergeErrors(errors, getTransactionTimeStampErrors);

        validationContext.setValidatedItemName("getMfsTenantId()");
        List<RaveError> getMfsTenantIdErrors = checkNullable(
                originalInput.getMfsTenantId(),
                true,
                validationContext);
        errors = mergeErrors(errors, getMfsTenantIdErrors);

        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        List<RaveError> getErrorCodeDAOListErrors = checkNullable(
                originalInput.getErrorCodeDAOList(),
                true,
                validationContext);
        errors = mergeErrors(errors, getErrorCodeDAOListErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * The question id and the question text must be non-null; language and answer may be null.
     */
    private void validateAs(FetchusersecurityquestionsDetails originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(FetchusersecurityquestionsDetails.class);

        validationContext.setValidatedItemName("getLanguage()");
        List<RaveError> getLanguageErrors = checkNullable(
                originalInput.getLanguage(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguageErrors);

        validationContext.setValidatedItemName("getQuestionId()");
        List<RaveError> getQuestionIdErrors = checkNullable(
                originalInput.getQuestionId(),
                false,
                validationContext);
        errors = mergeErrors(errors, getQuestionIdErrors);

        validationContext.setValidatedItemName("getQuestion()");
        List<RaveError> getQuestionErrors = checkNullable(
                originalInput.getQuestion(),
                false,
                validationContext);
        errors = mergeErrors(errors, getQuestionErrors);

        validationContext.setValidatedItemName("getAnswer()");
        List<RaveError> getAnswerErrors = checkNullable(
                originalInput.getAnswer(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAnswerErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Requires identifier type, identifier value and workspace id; language and additional params
     * may be null. These same rules also run for AddsecurityquestionsRequest, through
     * reEvaluateAsSuperType.
     */
    private void validateAs(SecurityquestionconsumerRequest originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(SecurityquestionconsumerRequest.class);

        validationContext.setValidatedItemName("getIdentifierType()");
        List<RaveError> getIdentifierTypeErrors = checkNullable(
                originalInput.getIdentifierType(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdentifierTypeErrors);

        validationContext.setValidatedItemName("getIdentifierValue()");
        List<RaveError> getIdentifierValueErrors = checkNullable(
                originalInput.getIdentifierValue(),
                false,
                validationContext);
        errors = mergeErrors(errors, getIdentifierValueErrors);

        validationContext.setValidatedItemName("getWorkspaceId()");
        List<RaveError> getWorkspaceIdErrors = checkNullable(
                originalInput.getWorkspaceId(),
                false,
                validationContext);
        errors = mergeErrors(errors, getWorkspaceIdErrors);

        validationContext.setValidatedItemName("getLanguage()");
        List<RaveError> getLanguageErrors = checkNullable(
                originalInput.getLanguage(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguageErrors);

        validationContext.setValidatedItemName("getAdditionalParams()");
        List<RaveError> getAdditionalParamsErrors = checkNullable(
                originalInput.getAdditionalParams(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAdditionalParamsErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Only the question text is required; the language name and the language may be null.
     */
    private void validateAs(SecurityquestionconsumerQuestions originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(SecurityquestionconsumerQuestions.class);

        validationContext.setValidatedItemName("getLanguageName()");
        List<RaveError> getLanguageNameErrors = checkNullable(
                originalInput.getLanguageName(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguageNameErrors);

        validationContext.setValidatedItemName("getLanguage()");
        List<RaveError> getLanguageErrors = checkNullable(
                originalInput.getLanguage(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguageErrors);

        validationContext.setValidatedItemName("getQuestion()");
        List<RaveError> getQuestionErrors = checkNullable(
                originalInput.getQuestion(),
                false,
                validationContext);
        errors = mergeErrors(errors, getQuestionErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Requires the questions list and the transaction timestamp, which is stricter than
     * FetchusersecurityquestionsResponse, where both may be null.
     */
    private void validateAs(SecurityquestionconsumerResponse originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(SecurityquestionconsumerResponse.class);

        // Null fails this check, but an empty list passes because only the reference is tested,
        // not the number or content of its entries.
        validationContext.setValidatedItemName("getQuestions()");
        List<RaveError> getQuestionsErrors = checkNullable(
                originalInput.getQuestions(),
                false,
                validationContext);
        errors = mergeErrors(errors, getQuestionsErrors);

        validationContext.setValidatedItemName("getTransactionTimeStamp()");
        List<RaveError> getTransactionTimeStampErrors = checkNullable(
                originalInput.getTransactionTimeStamp(),
                false,
                validationContext);
        errors = mergeErrors(errors, getTransactionTimeStampErrors);

        validationContext.setValidatedItemName("getAdditionalParams()");
        List<RaveError> getAdditionalParamsErrors = checkNullable(
                originalInput.getAdditionalParams(),
                true,
                validationContext);
        errors = mergeErrors(errors, getAdditionalParamsErrors);

        validationContext.setValidatedItemName("getErrorCodeDAOList()");
        List<RaveError> getErrorCodeDAOListErrors = checkNullable(
                originalInput.getErrorCodeDAOList(),
                true,
                validationContext);
        errors = mergeErrors(errors, getErrorCodeDAOListErrors);

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Only the question id must be non-null; languages, creator and creation time may be null.
     */
    private void validateAs(SecurityquestionconsumerDetails originalInput) throws InvalidModelException {
        List<RaveError> errors = null;
        ValidationContext validationContext = getValidationContext(SecurityquestionconsumerDetails.class);

        validationContext.setValidatedItemName("getLanguages()");
        List<RaveError> getLanguagesErrors = checkNullable(
                originalInput.getLanguages(),
                true,
                validationContext);
        errors = mergeErrors(errors, getLanguagesErrors);

        validationContext.setValidatedItemName("getCreatedBy()");
        List<RaveError> getCreatedByErrors = checkNullable(
                originalInput.getCreatedBy(),
                true,
                validationContext);
        errors = mergeErrors(errors, getCreatedByErrors);

        validationContext.setValidatedItemName("getCreatedOn()");
        List<RaveError> getCreatedOnErrors = checkNullable(
                originalInput.getCreatedOn(),
                true,
                validationContext);
        errors = mergeErrors(errors, getCreatedOnErrors);

        validationContext.setValidatedItemName("getQuestionId()");
        List<RaveError> getQuestionIdErrors = checkNullable(
                originalInput.getQuestionId(),
                false,
                validationContext);
        errors = mergeErrors(errors, getQuestionIdErrors);

        // Reached with at most one error here, since the question id is the only check that can
        // fail. For example, a null question id gives one RaveError naming getQuestionId().
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
