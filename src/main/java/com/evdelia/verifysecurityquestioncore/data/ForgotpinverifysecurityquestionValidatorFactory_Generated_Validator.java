/*
 * Checks the request, response and payload models of the security-question flows against
 * per-getter nullability rules, with one private validateAs overload per model class. The
 * constructor declares every supported class to the BaseValidator base. The protected
 * validateAs(Object, Class) hook then confirms the item is an instance of the requested class and
 * picks the overload whose class equals it exactly. Each overload gets a ValidationContext, names
 * each getter in turn, runs checkNullable on its value and merges the results into one error list.
 * A non-empty list ends in a single InvalidModelException carrying every failure, rather than
 * stopping at the first.
 */
package com.evdelia.verifysecurityquestioncore.data;

import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest;
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionData;
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails;
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest;
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse;
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansData;
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails;
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest;
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse;
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionData;
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails;
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestCommond;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestData;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionResponseCommond;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest;
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse;
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData;
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails;
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * This class validates com.evdelia.verifysecurityquestioncore.
 *
 */
public final class ForgotpinverifysecurityquestionValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Declares the 21 model classes this validator accepts, and the dispatch below has one branch
   * for each of them. A class added here without a matching branch and overload passes the
   * instance check but ends at the unsupported-class exception at the end of dispatch.
   */
  ForgotpinverifysecurityquestionValidatorFactory_Generated_Validator() {
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionData.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestData.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionResponseCommond.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestCommond.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansData.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionData.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse.class);
    addSupportedClass(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest.class);
    // Runs after the last addSupportedClass, so every class above is already declared when the
    // validator registers itself.
    registerSelf();
  }

  @Override
  protected void validateAs(Object item, Class<?> asClass) throws InvalidModelException {
    // Guards every cast below: an item that is not an instance of asClass is rejected with
    // IllegalArgumentException before any getter is read.
    if (!asClass.isInstance(item)) {
      throw new IllegalArgumentException(item.getClass().getCanonicalName() + "is not of type" + asClass.getCanonicalName());
    }

    // Each branch compares with equals, so it matches on asClass exactly, not on the item's
    // runtime class. A branch casts to that class, calls its overload and returns, so at most one
    // overload runs per call.
    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionData.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionData) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestData.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestData) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionResponseCommond.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionResponseCommond) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestCommond.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestCommond) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData) item);
      return;
    }

    // Example: an item checked as VerifysecurityquestionDetails.class fails every earlier equals
    // test and lands here. Its overload then runs the FetchsecurityquestionDetails rules plus its
    // own getAnswer() check.
    if (asClass.equals(com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansData.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansData) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionData.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionData) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse) item);
      return;
    }

    if (asClass.equals(com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest.class)) {
      validateAs((com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest) item);
      return;
    }

    // Reached only when asClass passed the instance check but equals none of the 21 classes tested
    // above.
    throw new IllegalArgumentException(item.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * Every getter here is checked with null allowed. This overload is also reused by the
   * VerifysecurityquestionDetails overload through reEvaluateAsSuperType, so changing a flag here
   * changes both.
   */
  private void validateAs(FetchsecurityquestionDetails testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchsecurityquestionDetails.class);
    // Starts as null and is only ever reassigned from mergeErrors. That is why the final test has
    // to handle both a null list and an empty one.
    List<RaveError> errors = null;

    // The context is shared by all checks in this method, so the item name must be set right
    // before its check. A checkNullable moved above its setValidatedItemName call would tag its
    // error with the previous getter's name.
    ctx.setValidatedItemName("getLangCode()");
    // The boolean is whether null is accepted. With true, a null value passes; with false, a null
    // value is reported as an error for the getter named just before.
    errors = mergeErrors(errors, checkNullable(testModel.getLangCode(), true, ctx));

    ctx.setValidatedItemName("getQuestion()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestion(), true, ctx));

    ctx.setValidatedItemName("getQnsCode()");
    errors = mergeErrors(errors, checkNullable(testModel.getQnsCode(), true, ctx));

    ctx.setValidatedItemName("getUserId()");
    errors = mergeErrors(errors, checkNullable(testModel.getUserId(), true, ctx));

    // All checks run before this test, so one exception reports every failing getter of the object
    // together.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Only the command getter is checked, with null allowed. The object it returns is not validated
   * further by this overload.
   */
  private void validateAs(FetchsecurityquestionResponse testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchsecurityquestionResponse.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getFetchsecurityquestionCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getFetchsecurityquestionCommand(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * A single getter, null allowed.
   */
  private void validateAs(FetchsecurityquestionData testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchsecurityquestionData.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getQuestion()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestion(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks only that the details getter is present or may be null. The details object itself is
   * validated only when it is passed in with SetquestionRequestDetails.class.
   */
  private void validateAs(SetquestionRequestData testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(SetquestionRequestData.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getSetquestionRequestDetails()");
    errors = mergeErrors(errors, checkNullable(testModel.getSetquestionRequestDetails(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Obtains the context but runs no checks and builds no error list, so every
   * SetquestionResponseCommond instance passes.
   */
  private void validateAs(SetquestionResponseCommond testModel) throws InvalidModelException {
    getValidationContext(SetquestionResponseCommond.class);
  }

  /**
   * The command getter is required here: the false flag turns a null value into an error, and the
   * method throws.
   */
  private void validateAs(SetquestionanswerRequest testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(SetquestionanswerRequest.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getSetquestionRequestCommond()");
    errors = mergeErrors(errors, checkNullable(testModel.getSetquestionRequestCommond(), false, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Answer, language and question code are all checked with null allowed.
   */
  private void validateAs(SetquestionRequestDetails testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(SetquestionRequestDetails.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getAnswer()");
    errors = mergeErrors(errors, checkNullable(testModel.getAnswer(), true, ctx));

    ctx.setValidatedItemName("getLangcode()");
    errors = mergeErrors(errors, checkNullable(testModel.getLangcode(), true, ctx));

    ctx.setValidatedItemName("getQnscode()");
    errors = mergeErrors(errors, checkNullable(testModel.getQnscode(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The response's command getter is checked with null allowed.
   */
  private void validateAs(SetquestionanswerResponse testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(SetquestionanswerResponse.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getSetquestionResponseCommond()");
    errors = mergeErrors(errors, checkNullable(testModel.getSetquestionResponseCommond(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Mixed rules: msisdn, additional params and the request data may be null. Type, provider,
   * usertpe and language1 are required, each adding its own error when null.
   */
  private void validateAs(SetquestionRequestCommond testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(SetquestionRequestCommond.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getMsisdn()");
    errors = mergeErrors(errors, checkNullable(testModel.getMsisdn(), true, ctx));

    ctx.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(testModel.getAdditionalParams(), true, ctx));

    ctx.setValidatedItemName("getType()");
    // The four required getters start here; their false flags are the only checks in this method
    // that can fail.
    errors = mergeErrors(errors, checkNullable(testModel.getType(), false, ctx));

    ctx.setValidatedItemName("getProvider()");
    errors = mergeErrors(errors, checkNullable(testModel.getProvider(), false, ctx));

    ctx.setValidatedItemName("getUsertpe()");
    errors = mergeErrors(errors, checkNullable(testModel.getUsertpe(), false, ctx));

    ctx.setValidatedItemName("getLanguage1()");
    errors = mergeErrors(errors, checkNullable(testModel.getLanguage1(), false, ctx));

    ctx.setValidatedItemName("getSetquestionRequestData()");
    errors = mergeErrors(errors, checkNullable(testModel.getSetquestionRequestData(), true, ctx));

    // Example: with getType() and getLanguage1() both returning null and everything else set, two
    // checks report errors. Both are merged into the list, and one InvalidModelException names
    // both getters.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The command getter is checked with null allowed.
   */
  private void validateAs(VerifysecurityquestionResponse testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(VerifysecurityquestionResponse.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getVerifysecurityquestionCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getVerifysecurityquestionCommand(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * A single getter, null allowed.
   */
  private void validateAs(VerifysecurityquestionData testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(VerifysecurityquestionData.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getQuestion()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestion(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Applies the FetchsecurityquestionDetails rules to this same object before its own getAnswer()
   * check. The four getters covered there are therefore not repeated here.
   */
  private void validateAs(VerifysecurityquestionDetails testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(VerifysecurityquestionDetails.class);
    List<RaveError> errors = null;

    // The result is merged like any checkNullable result instead of being thrown. The getAnswer()
    // check below still runs, and failures from both passes end up in one exception.
    errors = mergeErrors(errors, reEvaluateAsSuperType(FetchsecurityquestionDetails.class, testModel));

    ctx.setValidatedItemName("getAnswer()");
    errors = mergeErrors(errors, checkNullable(testModel.getAnswer(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * getCommand() is required: a request whose command is null fails with one error naming that
   * getter.
   */
  private void validateAs(VerifysecurityquestionRequest testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(VerifysecurityquestionRequest.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getCommand(), false, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Same rule as the other request classes: a null getCommand() makes the item invalid.
   */
  private void validateAs(FetchquestionansRequest testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchquestionansRequest.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getCommand(), false, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Five getters, all checked with null allowed, in the order language code, answer, question,
   * user id, question code.
   */
  private void validateAs(FetchquestionansDetails testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchquestionansDetails.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getLangCode()");
    errors = mergeErrors(errors, checkNullable(testModel.getLangCode(), true, ctx));

    ctx.setValidatedItemName("getAnswer()");
    errors = mergeErrors(errors, checkNullable(testModel.getAnswer(), true, ctx));

    ctx.setValidatedItemName("getQuestion()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestion(), true, ctx));

    ctx.setValidatedItemName("getUserId()");
    errors = mergeErrors(errors, checkNullable(testModel.getUserId(), true, ctx));

    ctx.setValidatedItemName("getQnsCode()");
    errors = mergeErrors(errors, checkNullable(testModel.getQnsCode(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The questions getter may be null; the items it returns are not checked here.
   */
  private void validateAs(FetchquestionansData testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchquestionansData.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getQuestions()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestions(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The command getter is checked with null allowed.
   */
  private void validateAs(FetchquestionansResponse testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchquestionansResponse.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getFetchquestionansCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getFetchquestionansCommand(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The questions getter may be null; the returned entries are not validated by this overload.
   */
  private void validateAs(FetchallsecurityquestionData testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchallsecurityquestionData.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getQuestions()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestions(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Unlike the other details classes, every getter here is required. A null langCode, question,
   * qnsCode or ismaster each adds its own error, so an all-null object yields four errors in one
   * exception.
   */
  private void validateAs(FetchallsecurityquestionsDetails testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchallsecurityquestionsDetails.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getLangCode()");
    errors = mergeErrors(errors, checkNullable(testModel.getLangCode(), false, ctx));

    ctx.setValidatedItemName("getQuestion()");
    errors = mergeErrors(errors, checkNullable(testModel.getQuestion(), false, ctx));

    ctx.setValidatedItemName("getQnsCode()");
    errors = mergeErrors(errors, checkNullable(testModel.getQnsCode(), false, ctx));

    ctx.setValidatedItemName("getIsmaster()");
    errors = mergeErrors(errors, checkNullable(testModel.getIsmaster(), false, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The command getter is checked with null allowed.
   */
  private void validateAs(FetchallsecurityquestionsResponse testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchallsecurityquestionsResponse.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getFetchallsecurityquestionCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getFetchallsecurityquestionCommand(), true, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * getCommand() is required, matching the other request classes; only that one getter is checked.
   */
  private void validateAs(FetchallsecurityquestionsRequest testModel) throws InvalidModelException {
    ValidationContext ctx = getValidationContext(FetchallsecurityquestionsRequest.class);
    List<RaveError> errors = null;

    ctx.setValidatedItemName("getCommand()");
    errors = mergeErrors(errors, checkNullable(testModel.getCommand(), false, ctx));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
