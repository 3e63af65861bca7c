/*
 * Checks recharge and plan-browsing model objects for nullability using Uber's RAVE BaseValidator.
 * The constructor registers fourteen model classes. At validation time, validateAs(Object, Class)
 * first confirms the object is an instance of the requested class. It then routes the object, by
 * exact class match, to a private overload written for that model. Each overload gets a
 * ValidationContext for its class, names each getter in turn, runs checkNullable on the getter's
 * result and merges the returned errors into one list. Only after every getter has been checked
 * does it throw a single InvalidModelException holding all collected errors.
 */
package com.evdelia.irecharge.data;

import com.evdelia.irecharge.recharge.model.BrowseplanDetails;
import com.evdelia.irecharge.recharge.model.BrowseplanDetailsList;
import com.evdelia.irecharge.recharge.model.BrowseplanDetailsListInfo;
import com.evdelia.irecharge.recharge.model.BrowseplanResponse;
import com.evdelia.irecharge.recharge.model.OperatorResponse;
import com.evdelia.irecharge.recharge.model.RechargeRequest;
import com.evdelia.irecharge.recharge.model.RechargeResponse;
import com.evdelia.irecharge.recharge.model.RechargefeesResponse;
import com.evdelia.irecharge.recharge.model.RechargereceiverReceiver;
import com.evdelia.irecharge.recharge.model.RechargereceiverSender;
import com.evdelia.irecharge.recharge.model.test.BrowsePlanResp;
import com.evdelia.irecharge.recharge.model.test.PlanDetail;
import com.evdelia.irecharge.recharge.model.test.PlanList;
import com.evdelia.irecharge.recharge.model.test.ServiceResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * The class is final and its constructor is package-private, so instances can only be created from
 * inside com.evdelia.irecharge.data. The set of classes it validates is fixed when it is built.
 */
public final class RechargeValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Builds the validator's class table: the fourteen addSupportedClass calls here match the
   * fourteen equals branches in validateAs one for one. A class added to one list but not the
   * other is either rejected at the end of validateAs or never offered to this validator.
   */
  RechargeValidatorFactory_Generated_Validator() {
    super();
    // The order of these registrations has no effect on dispatch, because validateAs matches each
    // class by equality rather than by position.
    addSupportedClass(BrowseplanDetails.class);
    addSupportedClass(BrowseplanDetailsList.class);
    addSupportedClass(BrowseplanDetailsListInfo.class);
    addSupportedClass(BrowseplanResponse.class);
    addSupportedClass(OperatorResponse.class);
    addSupportedClass(RechargefeesResponse.class);
    addSupportedClass(RechargereceiverReceiver.class);
    addSupportedClass(RechargereceiverSender.class);
    addSupportedClass(RechargeRequest.class);
    addSupportedClass(RechargeResponse.class);
    addSupportedClass(BrowsePlanResp.class);
    addSupportedClass(PlanDetail.class);
    addSupportedClass(PlanList.class);
    addSupportedClass(ServiceResponse.class);
    // registerSelf runs last, after every addSupportedClass call, so the full list of supported
    // classes is already in place when it runs.
    registerSelf();
  }

  /**
   * Entry point that BaseValidator calls with the object and the class it should be checked as. It
   * either returns normally or throws an InvalidModelException from the matching overload.
   */
  @Override
  protected void validateAs(final Object valueToValidate, Class<?> asClass)
      throws InvalidModelException {
    // This guard makes every cast below succeed. A null value fails isInstance, and building the
    // message then calls getClass on it, so null input ends in a NullPointerException instead of
    // this IllegalArgumentException.
    if (!asClass.isInstance(valueToValidate)) {
      throw new IllegalArgumentException(valueToValidate.getClass().getCanonicalName() + "is not of type" + asClass.getCanonicalName());
    }
    // The match is by exact class equality, not isInstance. A subclass object validated as
    // BrowseplanDetails therefore gets only the BrowseplanDetails checks, and a class must appear
    // here itself to be dispatched.
    if (asClass.equals(BrowseplanDetails.class)) {
      validateAs((BrowseplanDetails) valueToValidate);
      // Each branch returns right after its overload so that control never reaches the
      // unsupported-class throw at the end.
      return;
    }
    if (asClass.equals(BrowseplanDetailsList.class)) {
      validateAs((BrowseplanDetailsList) valueToValidate);
      return;
    }
    if (asClass.equals(BrowseplanDetailsListInfo.class)) {
      validateAs((BrowseplanDetailsListInfo) valueToValidate);
      return;
    }
    if (asClass.equals(BrowseplanResponse.class)) {
      validateAs((BrowseplanResponse) valueToValidate);
      return;
    }
    if (asClass.equals(OperatorResponse.class)) {
      validateAs((OperatorResponse) valueToValidate);
      return;
    }
    if (asClass.equals(RechargefeesResponse.class)) {
      validateAs((RechargefeesResponse) valueToValidate);
      return;
    }
    if (asClass.equals(RechargereceiverReceiver.class)) {
      validateAs((RechargereceiverReceiver) valueToValidate);
      return;
    }
    if (asClass.equals(RechargereceiverSender.class)) {
      validateAs((RechargereceiverSender) valueToValidate);
      return;
    }
    if (asClass.equals(RechargeRequest.class)) {
      validateAs((RechargeRequest) valueToValidate);
      return;
    }
    if (asClass.equals(RechargeResponse.class)) {
      validateAs((RechargeResponse) valueToValidate);
      return;
    }
    // BrowsePlanResp, PlanDetail, PlanList and ServiceResponse come from the model.test package
    // but are dispatched exactly like the main models.
    if (asClass.equals(BrowsePlanResp.class)) {
      validateAs((BrowsePlanResp) valueToValidate);
      return;
    }
    if (asClass.equals(PlanDetail.class)) {
      validateAs((PlanDetail) valueToValidate);
      return;
    }
    if (asClass.equals(PlanList.class)) {
      validateAs((PlanList) valueToValidate);
      return;
    }
    if (asClass.equals(ServiceResponse.class)) {
      validateAs((ServiceResponse) valueToValidate);
      return;
    }
    // This is reached only when asClass passed the instance check but equals none of the fourteen
    // classes above.
    throw new IllegalArgumentException(valueToValidate.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
  }

  /**
   * Checks the four BrowseplanDetails getters. getPlanList() is passed to checkNullable only as a
   * reference; its elements are not sent through validateAs here.
   */
  private void validateAs(final BrowseplanDetails valueToValidate)
      throws InvalidModelException {
    // The context is taken for BrowseplanDetails so that any error it records is tied to this
    // model class.
    ValidationContext validationContext = getValidationContext(BrowseplanDetails.class);
    // The list starts as null, and mergeErrors is relied on to accept a null list. That is why the
    // final test checks for both null and empty.
    List<RaveError> errors = null;
    // The item name must be set before each check, because checkNullable reads the context to
    // label any error. If this step is skipped, an error would carry the previous getter's name.
    validationContext.setValidatedItemName("getPlanList()");
    // The second argument, true, marks the value as nullable, so a null result here is accepted
    // instead of being reported. Errors from each check are merged, not thrown, so one bad field
    // does not hide the rest.
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanList(), true, validationContext));
    validationContext.setValidatedItemName("getCategoryID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCategoryID(), true, validationContext));
    validationContext.setValidatedItemName("getCategoryTitle()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCategoryTitle(), true, validationContext));
    validationContext.setValidatedItemName("getDescription()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getDescription(), true, validationContext));
    // The object is rejected only after all four getters are checked. One exception then carries
    // every error, so a caller sees the full set in one pass.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Covers nine BrowseplanDetailsList getters, including price, currency and operator fields.
   * getPlanDetail() is checked only as a reference, not validated as BrowseplanDetailsListInfo.
   */
  private void validateAs(final BrowseplanDetailsList valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanDetailsList.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getPlanType()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanType(), true, validationContext));
    validationContext.setValidatedItemName("getPlanDescription()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanDescription(), true, validationContext));
    validationContext.setValidatedItemName("getCurrency()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCurrency(), true, validationContext));
    validationContext.setValidatedItemName("getPrice()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPrice(), true, validationContext));
    validationContext.setValidatedItemName("getPlanID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanID(), true, validationContext));
    validationContext.setValidatedItemName("getOperatorName()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOperatorName(), true, validationContext));
    validationContext.setValidatedItemName("getOperatorID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOperatorID(), true, validationContext));
    validationContext.setValidatedItemName("getRegion()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getRegion(), true, validationContext));
    // getPlanDetail() comes last, so its error, if any, is the last one merged into the list.
    validationContext.setValidatedItemName("getPlanDetail()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanDetail(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The smallest of the plan checks: only title and detail, with the same collect-then-throw
   * pattern as the other overloads.
   */
  private void validateAs(final BrowseplanDetailsListInfo valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanDetailsListInfo.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getTitle()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTitle(), true, validationContext));
    validationContext.setValidatedItemName("getDetail()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getDetail(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * BrowseplanResponse has a single checked getter, so its errors list holds at most what one
   * checkNullable call returns.
   */
  private void validateAs(final BrowseplanResponse valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanResponse.class);
    List<RaveError> errors = null;
    // For example, if getPlans() returns null, the nullable flag of true lets it pass. Nothing is
    // merged, and the method returns without throwing.
    validationContext.setValidatedItemName("getPlans()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlans(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks the operator list and the additional-properties getter. Both are passed as whole
   * references, with no per-element checks.
   */
  private void validateAs(final OperatorResponse valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(OperatorResponse.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getOperators()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOperators(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalProperties()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalProperties(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Runs ten checks over the fees response, covering identifiers, tenant, language, flow,
   * timestamp, message and status getters. All errors are collected before the single throw.
   */
  private void validateAs(final RechargefeesResponse valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargefeesResponse.class);
    List<RaveError> errors = null;
    // getErrorCodeDAOList() is checked first, so any error about it comes first in the merged
    // list.
    validationContext.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getErrorCodeDAOList(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalParams(), true, validationContext));
    validationContext.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getServiceRequestId(), true, validationContext));
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getMfsTenantId(), true, validationContext));
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getLanguage(), true, validationContext));
    validationContext.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getServiceFlow(), true, validationContext));
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTransactionTimeStamp(), true, validationContext));
    validationContext.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getMessage(), true, validationContext));
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOriginalServiceRequestId(), true, validationContext));
    validationContext.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getStatus(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks the four receiver getters, bank, image, product and account number, in the order they
   * are called here.
   */
  private void validateAs(final RechargereceiverReceiver valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargereceiverReceiver.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getBankId()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getBankId(), true, validationContext));
    validationContext.setValidatedItemName("getImageUrl()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getImageUrl(), true, validationContext));
    validationContext.setValidatedItemName("getProductId()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getProductId(), true, validationContext));
    validationContext.setValidatedItemName("getBankAccountNumber()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getBankAccountNumber(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks user role, payment instruments and mpin on the sender model.
   */
  private void validateAs(final RechargereceiverSender valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargereceiverSender.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getUserRole()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getUserRole(), true, validationContext));
    validationContext.setValidatedItemName("getPaymentInstruments()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPaymentInstruments(), true, validationContext));
    validationContext.setValidatedItemName("getMpin()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getMpin(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Covers eight RechargeRequest getters. getSender() and getReceiver() are only checked as
   * references here; the RechargereceiverSender and RechargereceiverReceiver overloads run only
   * when BaseValidator asks for those classes directly.
   */
  private void validateAs(final RechargeRequest valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargeRequest.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getPartnerData()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPartnerData(), true, validationContext));
    validationContext.setValidatedItemName("getSender()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getSender(), true, validationContext));
    validationContext.setValidatedItemName("getDeviceInfo()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getDeviceInfo(), true, validationContext));
    validationContext.setValidatedItemName("getReceiver()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getReceiver(), true, validationContext));
    validationContext.setValidatedItemName("getRechargeReceiver()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getRechargeReceiver(), true, validationContext));
    validationContext.setValidatedItemName("getSource()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getSource(), true, validationContext));
    // The transaction amount goes through the same nullable reference check as every other getter;
    // its value is not compared to any range here.
    validationContext.setValidatedItemName("getTransactionAmount()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTransactionAmount(), true, validationContext));
    validationContext.setValidatedItemName("getTransactor()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTransactor(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * RechargeResponse is checked on one getter only, its transaction timestamp.
   */
  private void validateAs(final RechargeResponse valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargeResponse.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTransactionTimeStamp(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * This check mirrors BrowseplanDetails but calls the getters in a different order and adds
   * getAdditionalProperties(). The order of calls sets the order of any merged errors.
   */
  private void validateAs(final BrowsePlanResp valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowsePlanResp.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getCategoryID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCategoryID(), true, validationContext));
    validationContext.setValidatedItemName("getCategoryTitle()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCategoryTitle(), true, validationContext));
    validationContext.setValidatedItemName("getDescription()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getDescription(), true, validationContext));
    validationContext.setValidatedItemName("getPlanList()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanList(), true, validationContext));
    // Of the four test-package models, BrowsePlanResp, PlanDetail, PlanList and ServiceResponse,
    // each one checks getAdditionalProperties(); the main-package plan models do not.
    validationContext.setValidatedItemName("getAdditionalProperties()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalProperties(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks title, detail and additional properties on PlanDetail, the counterpart of
   * BrowseplanDetailsListInfo.
   */
  private void validateAs(final PlanDetail valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(PlanDetail.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getTitle()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getTitle(), true, validationContext));
    validationContext.setValidatedItemName("getDetail()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getDetail(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalProperties()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalProperties(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Has the same nine plan fields as BrowseplanDetailsList, in a different order, plus
   * getAdditionalProperties(), for ten checks in total.
   */
  private void validateAs(final PlanList valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(PlanList.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getPrice()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPrice(), true, validationContext));
    validationContext.setValidatedItemName("getCurrency()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getCurrency(), true, validationContext));
    validationContext.setValidatedItemName("getPlanDescription()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanDescription(), true, validationContext));
    validationContext.setValidatedItemName("getPlanType()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanType(), true, validationContext));
    validationContext.setValidatedItemName("getPlanID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanID(), true, validationContext));
    validationContext.setValidatedItemName("getRegion()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getRegion(), true, validationContext));
    validationContext.setValidatedItemName("getPlanDetail()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getPlanDetail(), true, validationContext));
    validationContext.setValidatedItemName("getOperatorName()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOperatorName(), true, validationContext));
    validationContext.setValidatedItemName("getOperatorID()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getOperatorID(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalProperties()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalProperties(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * ServiceResponse has only its additional-properties getter checked, so validating it cannot
   * report an error about any other field.
   */
  private void validateAs(final ServiceResponse valueToValidate)
      throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ServiceResponse.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getAdditionalProperties()");
    errors = mergeErrors(errors, checkNullable(valueToValidate.getAdditionalProperties(), true, validationContext));
    // As in every overload, an InvalidModelException is thrown only when at least one error was
    // merged; otherwise the method returns normally.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
