/*
 * Checks recharge and browse-plan model objects field by field through the RAVE BaseValidator
 * contract. The constructor records fourteen supported model classes and registers the validator;
 * validateAs(Object, Class) then picks one private overload per model by exact class. Each
 * overload reads the model's getters in a fixed order, runs checkNullable on every result under
 * one shared validation context, folds the error lists together with mergeErrors, and throws a
 * single InvalidModelException at the end if anything was collected.
 */
package com.evdelia.tvrecharge.data;

import com.evdelia.tvrecharge.recharge.model.BrowseplanDetails;
import com.evdelia.tvrecharge.recharge.model.BrowseplanDetailsList;
import com.evdelia.tvrecharge.recharge.model.BrowseplanDetailsListInfo;
import com.evdelia.tvrecharge.recharge.model.BrowseplanResponse;
import com.evdelia.tvrecharge.recharge.model.OperatorResponse;
import com.evdelia.tvrecharge.recharge.model.RechargeRequest;
import com.evdelia.tvrecharge.recharge.model.RechargeResponse;
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse;
import com.evdelia.tvrecharge.recharge.model.RechargereceiverReceiver;
import com.evdelia.tvrecharge.recharge.model.RechargereceiverSender;
import com.evdelia.tvrecharge.recharge.model.test.BrowsePlanResp;
import com.evdelia.tvrecharge.recharge.model.test.PlanDetail;
import com.evdelia.tvrecharge.recharge.model.test.PlanList;
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Final, with a package-private constructor, so code outside this package cannot create instances
 * with new.
 */
public final class RechargeValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Each addSupportedClass call names one class that the dispatch in validateAs can handle; the
   * fourteen calls here and the fourteen branches there match one to one, and a class added here
   * without a branch would reach the final IllegalArgumentException.
   */
  RechargeValidatorFactory_Generated_Validator() {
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
    // The four models from the test package are registered alongside the main models and
    // dispatched in exactly the same way.
    addSupportedClass(BrowsePlanResp.class);
    addSupportedClass(PlanDetail.class);
    addSupportedClass(PlanList.class);
    addSupportedClass(ServiceResponse.class);
    // Registration runs only after all fourteen classes have been added, and it runs on every
    // construction, so each instance the factory creates calls registerSelf again.
    registerSelf();
  }

  /**
   * Entry point for validating one object as the given class. The clazz argument, not the object's
   * runtime class, chooses the overload: an object of a subclass passes isInstance and is then
   * checked with the overload for the requested class, since each branch compares clazz with
   * equals instead of testing the object.
   */
  @Override
  protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
    // A null object fails isInstance, and building this message then dereferences it, so a null
    // input ends in a NullPointerException rather than the IllegalArgumentException.
    if (!clazz.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
    }
    // Branches are tried in the same order as the constructor's addSupportedClass calls; each
    // returns right after its overload, so at most one overload runs per call and an
    // InvalidModelException from it reaches the caller unchanged.
    if (clazz.equals(BrowseplanDetails.class)) {
      validateAs((BrowseplanDetails) object);
      return;
    }
    if (clazz.equals(BrowseplanDetailsList.class)) {
      validateAs((BrowseplanDetailsList) object);
      return;
    }
    if (clazz.equals(BrowseplanDetailsListInfo.class)) {
      validateAs((BrowseplanDetailsListInfo) object);
      return;
    }
    if (clazz.equals(BrowseplanResponse.class)) {
      validateAs((BrowseplanResponse) object);
      return;
    }
    if (clazz.equals(OperatorResponse.class)) {
      validateAs((OperatorResponse) object);
      return;
    }
    if (clazz.equals(RechargefeesResponse.class)) {
      validateAs((RechargefeesResponse) object);
      return;
    }
    if (clazz.equals(RechargereceiverReceiver.class)) {
      validateAs((RechargereceiverReceiver) object);
      return;
    }
    if (clazz.equals(RechargereceiverSender.class)) {
      validateAs((RechargereceiverSender) object);
      return;
    }
    if (clazz.equals(RechargeRequest.class)) {
      validateAs((RechargeRequest) object);
      return;
    }
    if (clazz.equals(RechargeResponse.class)) {
      validateAs((RechargeResponse) object);
      return;
    }
    if (clazz.equals(BrowsePlanResp.class)) {
      validateAs((BrowsePlanResp) object);
      return;
    }
    if (clazz.equals(PlanDetail.class)) {
      validateAs((PlanDetail) object);
      return;
    }
    if (clazz.equals(PlanList.class)) {
      validateAs((PlanList) object);
      return;
    }
    if (clazz.equals(ServiceResponse.class)) {
      validateAs((ServiceResponse) object);
      return;
    }
    // Reached only when the object is an instance of clazz but clazz is none of the fourteen
    // listed classes, for example Object.class.
    throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * Checks four getters of BrowseplanDetails in order: plan list, category ID, category title,
   * description. Every checkNullable call in this class passes true as its second argument, so all
   * fields of all models are checked with the same flag.
   */
  private void validateAs(BrowseplanDetails object0) throws InvalidModelException {
    // The context is fetched once per call for the model class and reused for every field; only
    // its validated item name changes between checks.
    ValidationContext validationContext = getValidationContext(BrowseplanDetails.class);
    // The item name is set before each getter is read, so whatever checkNullable reports for the
    // next value is labelled with that getter's name, here getPlanList().
    validationContext.setValidatedItemName("getPlanList()");
    List<RaveError> errorList0 = checkNullable(object0.getPlanList(), true, validationContext);
    // The first merge starts from null rather than an empty list; each later merge takes the
    // previous result, so errors from every field accumulate and no field is skipped after an
    // earlier one fails.
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getCategoryID()");
    List<RaveError> errorList2 = checkNullable(object0.getCategoryID(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getCategoryTitle()");
    List<RaveError> errorList4 = checkNullable(object0.getCategoryTitle(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getDescription()");
    List<RaveError> errorList6 = checkNullable(object0.getDescription(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    // The combined list is null or empty when nothing was found, and both mean success; with, say,
    // one error from getCategoryID() and none elsewhere, the list holds that single error and it
    // is thrown in one InvalidModelException.
    if (errorList7 != null && !errorList7.isEmpty()) {
      throw new InvalidModelException(errorList7);
    }
  }

  /**
   * Same pattern over nine getters, from plan type through plan detail; even-numbered lists hold a
   * single field's result and odd-numbered lists the running total, so errorList17 is the total
   * after the ninth merge.
   */
  private void validateAs(BrowseplanDetailsList object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanDetailsList.class);
    validationContext.setValidatedItemName("getPlanType()");
    List<RaveError> errorList0 = checkNullable(object0.getPlanType(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getPlanDescription()");
    List<RaveError> errorList2 = checkNullable(object0.getPlanDescription(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getCurrency()");
    List<RaveError> errorList4 = checkNullable(object0.getCurrency(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getPrice()");
    List<RaveError> errorList6 = checkNullable(object0.getPrice(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    validationContext.setValidatedItemName("getPlanID()");
    List<RaveError> errorList8 = checkNullable(object0.getPlanID(), true, validationContext);
    List<RaveError> errorList9 = mergeErrors(errorList7, errorList8);
    validationContext.setValidatedItemName("getOperatorName()");
    List<RaveError> errorList10 = checkNullable(object0.getOperatorName(), true, validationContext);
    List<RaveError> errorList11 = mergeErrors(errorList9, errorList10);
    validationContext.setValidatedItemName("getOperatorID()");
    List<RaveError> errorList12 = checkNullable(object0.getOperatorID(), true, validationContext);
    List<RaveError> errorList13 = mergeErrors(errorList11, errorList12);
    validationContext.setValidatedItemName("getRegion()");
    List<RaveError> errorList14 = checkNullable(object0.getRegion(), true, validationContext);
    List<RaveError> errorList15 = mergeErrors(errorList13, errorList14);
    validationContext.setValidatedItemName("getPlanDetail()");
    // Only the value returned by getPlanDetail() is passed to checkNullable; this method makes no
    // call that checks the fields inside that value.
    List<RaveError> errorList16 = checkNullable(object0.getPlanDetail(), true, validationContext);
    List<RaveError> errorList17 = mergeErrors(errorList15, errorList16);
    if (errorList17 != null && !errorList17.isEmpty()) {
      throw new InvalidModelException(errorList17);
    }
  }

  /**
   * Two checks, title then detail; errorList3 is the merge of both results.
   */
  private void validateAs(BrowseplanDetailsListInfo object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanDetailsListInfo.class);
    validationContext.setValidatedItemName("getTitle()");
    List<RaveError> errorList0 = checkNullable(object0.getTitle(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getDetail()");
    List<RaveError> errorList2 = checkNullable(object0.getDetail(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    if (errorList3 != null && !errorList3.isEmpty()) {
      throw new InvalidModelException(errorList3);
    }
  }

  /**
   * A single check on getPlans(), so errorList1 is just that one result merged onto null.
   */
  private void validateAs(BrowseplanResponse object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowseplanResponse.class);
    validationContext.setValidatedItemName("getPlans()");
    List<RaveError> errorList0 = checkNullable(object0.getPlans(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    if (errorList1 != null && !errorList1.isEmpty()) {
      throw new InvalidModelException(errorList1);
    }
  }

  /**
   * Checks the operator list first and then the additional-properties value.
   */
  private void validateAs(OperatorResponse object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(OperatorResponse.class);
    validationContext.setValidatedItemName("getOperators()");
    List<RaveError> errorList0 = checkNullable(object0.getOperators(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getAdditionalProperties()");
    List<RaveError> errorList2 = checkNullable(object0.getAdditionalProperties(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    if (errorList3 != null && !errorList3.isEmpty()) {
      throw new InvalidModelException(errorList3);
    }
  }

  /**
   * Ten getters, running from getErrorCodeDAOList() to getStatus(), with errorList19 as the
   * running total after the tenth merge; this and PlanList are the longest chains here.
   */
  private void validateAs(RechargefeesResponse object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargefeesResponse.class);
    validationContext.setValidatedItemName("getErrorCodeDAOList()");
    List<RaveError> errorList0 = checkNullable(object0.getErrorCodeDAOList(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getAdditionalParams()");
    List<RaveError> errorList2 = checkNullable(object0.getAdditionalParams(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getServiceRequestId()");
    List<RaveError> errorList4 = checkNullable(object0.getServiceRequestId(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getMfsTenantId()");
    List<RaveError> errorList6 = checkNullable(object0.getMfsTenantId(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    validationContext.setValidatedItemName("getLanguage()");
    List<RaveError> errorList8 = checkNullable(object0.getLanguage(), true, validationContext);
    List<RaveError> errorList9 = mergeErrors(errorList7, errorList8);
    validationContext.setValidatedItemName("getServiceFlow()");
    List<RaveError> errorList10 = checkNullable(object0.getServiceFlow(), true, validationContext);
    List<RaveError> errorList11 = mergeErrors(errorList9, errorList10);
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    List<RaveError> errorList12 = checkNullable(object0.getTransactionTimeStamp(), true, validationContext);
    List<RaveError> errorList13 = mergeErrors(errorList11, errorList12);
    validationContext.setValidatedItemName("getMessage()");
    List<RaveError> errorList14 = checkNullable(object0.getMessage(), true, validationContext);
    List<RaveError> errorList15 = mergeErrors(errorList13, errorList14);
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    List<RaveError> errorList16 = checkNullable(object0.getOriginalServiceRequestId(), true, validationContext);
    List<RaveError> errorList17 = mergeErrors(errorList15, errorList16);
    validationContext.setValidatedItemName("getStatus()");
    List<RaveError> errorList18 = checkNullable(object0.getStatus(), true, validationContext);
    List<RaveError> errorList19 = mergeErrors(errorList17, errorList18);
    if (errorList19 != null && !errorList19.isEmpty()) {
      throw new InvalidModelException(errorList19);
    }
  }

  /**
   * Checks bank ID, image URL, product ID and bank account number, in that order, before one
   * combined throw.
   */
  private void validateAs(RechargereceiverReceiver object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargereceiverReceiver.class);
    validationContext.setValidatedItemName("getBankId()");
    List<RaveError> errorList0 = checkNullable(object0.getBankId(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getImageUrl()");
    List<RaveError> errorList2 = checkNullable(object0.getImageUrl(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getProductId()");
    List<RaveError> errorList4 = checkNullable(object0.getProductId(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getBankAccountNumber()");
    List<RaveError> errorList6 = checkNullable(object0.getBankAccountNumber(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    if (errorList7 != null && !errorList7.isEmpty()) {
      throw new InvalidModelException(errorList7);
    }
  }

  /**
   * Three checks: user role, payment instruments, then getMpin(); each value is only handed to
   * checkNullable and not kept by this method.
   */
  private void validateAs(RechargereceiverSender object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargereceiverSender.class);
    validationContext.setValidatedItemName("getUserRole()");
    List<RaveError> errorList0 = checkNullable(object0.getUserRole(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getPaymentInstruments()");
    List<RaveError> errorList2 = checkNullable(object0.getPaymentInstruments(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getMpin()");
    List<RaveError> errorList4 = checkNullable(object0.getMpin(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    if (errorList5 != null && !errorList5.isEmpty()) {
      throw new InvalidModelException(errorList5);
    }
  }

  /**
   * Eight checks covering partner data, sender, device info, receiver, recharge receiver, source,
   * amount and transactor. Within this class the RechargereceiverSender and
   * RechargereceiverReceiver overloads run only when validateAs is called with those classes
   * directly, never from here.
   */
  private void validateAs(RechargeRequest object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargeRequest.class);
    validationContext.setValidatedItemName("getPartnerData()");
    List<RaveError> errorList0 = checkNullable(object0.getPartnerData(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getSender()");
    List<RaveError> errorList2 = checkNullable(object0.getSender(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getDeviceInfo()");
    List<RaveError> errorList4 = checkNullable(object0.getDeviceInfo(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getReceiver()");
    List<RaveError> errorList6 = checkNullable(object0.getReceiver(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    validationContext.setValidatedItemName("getRechargeReceiver()");
    List<RaveError> errorList8 = checkNullable(object0.getRechargeReceiver(), true, validationContext);
    List<RaveError> errorList9 = mergeErrors(errorList7, errorList8);
    validationContext.setValidatedItemName("getSource()");
    List<RaveError> errorList10 = checkNullable(object0.getSource(), true, validationContext);
    List<RaveError> errorList11 = mergeErrors(errorList9, errorList10);
    validationContext.setValidatedItemName("getTransactionAmount()");
    List<RaveError> errorList12 = checkNullable(object0.getTransactionAmount(), true, validationContext);
    List<RaveError> errorList13 = mergeErrors(errorList11, errorList12);
    validationContext.setValidatedItemName("getTransactor()");
    List<RaveError> errorList14 = checkNullable(object0.getTransactor(), true, validationContext);
    List<RaveError> errorList15 = mergeErrors(errorList13, errorList14);
    if (errorList15 != null && !errorList15.isEmpty()) {
      throw new InvalidModelException(errorList15);
    }
  }

  /**
   * Only getTransactionTimeStamp() is read from RechargeResponse.
   */
  private void validateAs(RechargeResponse object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(RechargeResponse.class);
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    // Because this is the sole check, a thrown exception can only carry errors labelled
    // getTransactionTimeStamp().
    List<RaveError> errorList0 = checkNullable(object0.getTransactionTimeStamp(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    if (errorList1 != null && !errorList1.isEmpty()) {
      throw new InvalidModelException(errorList1);
    }
  }

  /**
   * Five checks: category ID, title, description and plan list, the same four that
   * BrowseplanDetails checks but in a different order, followed by getAdditionalProperties().
   */
  private void validateAs(BrowsePlanResp object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(BrowsePlanResp.class);
    validationContext.setValidatedItemName("getCategoryID()");
    List<RaveError> errorList0 = checkNullable(object0.getCategoryID(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getCategoryTitle()");
    List<RaveError> errorList2 = checkNullable(object0.getCategoryTitle(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getDescription()");
    List<RaveError> errorList4 = checkNullable(object0.getDescription(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getPlanList()");
    List<RaveError> errorList6 = checkNullable(object0.getPlanList(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    validationContext.setValidatedItemName("getAdditionalProperties()");
    List<RaveError> errorList8 = checkNullable(object0.getAdditionalProperties(), true, validationContext);
    List<RaveError> errorList9 = mergeErrors(errorList7, errorList8);
    if (errorList9 != null && !errorList9.isEmpty()) {
      throw new InvalidModelException(errorList9);
    }
  }

  /**
   * Title and detail as in BrowseplanDetailsListInfo, plus getAdditionalProperties() as a third
   * check.
   */
  private void validateAs(PlanDetail object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(PlanDetail.class);
    validationContext.setValidatedItemName("getTitle()");
    List<RaveError> errorList0 = checkNullable(object0.getTitle(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getDetail()");
    List<RaveError> errorList2 = checkNullable(object0.getDetail(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getAdditionalProperties()");
    List<RaveError> errorList4 = checkNullable(object0.getAdditionalProperties(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    if (errorList5 != null && !errorList5.isEmpty()) {
      throw new InvalidModelException(errorList5);
    }
  }

  /**
   * Ten checks covering the same nine plan fields as BrowseplanDetailsList in a different order,
   * plus getAdditionalProperties(); as everywhere here, the getter name set just before each check
   * labels its errors.
   */
  private void validateAs(PlanList object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(PlanList.class);
    validationContext.setValidatedItemName("getPrice()");
    List<RaveError> errorList0 = checkNullable(object0.getPrice(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    validationContext.setValidatedItemName("getCurrency()");
    List<RaveError> errorList2 = checkNullable(object0.getCurrency(), true, validationContext);
    List<RaveError> errorList3 = mergeErrors(errorList1, errorList2);
    validationContext.setValidatedItemName("getPlanDescription()");
    List<RaveError> errorList4 = checkNullable(object0.getPlanDescription(), true, validationContext);
    List<RaveError> errorList5 = mergeErrors(errorList3, errorList4);
    validationContext.setValidatedItemName("getPlanType()");
    List<RaveError> errorList6 = checkNullable(object0.getPlanType(), true, validationContext);
    List<RaveError> errorList7 = mergeErrors(errorList5, errorList6);
    validationContext.setValidatedItemName("getPlanID()");
    List<RaveError> errorList8 = checkNullable(object0.getPlanID(), true, validationContext);
    List<RaveError> errorList9 = mergeErrors(errorList7, errorList8);
    validationContext.setValidatedItemName("getRegion()");
    List<RaveError> errorList10 = checkNullable(object0.getRegion(), true, validationContext);
    List<RaveError> errorList11 = mergeErrors(errorList9, errorList10);
    validationContext.setValidatedItemName("getPlanDetail()");
    List<RaveError> errorList12 = checkNullable(object0.getPlanDetail(), true, validationContext);
    List<RaveError> errorList13 = mergeErrors(errorList11, errorList12);
    validationContext.setValidatedItemName("getOperatorName()");
    List<RaveError> errorList14 = checkNullable(object0.getOperatorName(), true, validationContext);
    List<RaveError> errorList15 = mergeErrors(errorList13, errorList14);
    validationContext.setValidatedItemName("getOperatorID()");
    List<RaveError> errorList16 = checkNullable(object0.getOperatorID(), true, validationContext);
    List<RaveError> errorList17 = mergeErrors(errorList15, errorList16);
    validationContext.setValidatedItemName("getAdditionalProperties()");
    List<RaveError> errorList18 = checkNullable(object0.getAdditionalProperties(), true, validationContext);
    List<RaveError> errorList19 = mergeErrors(errorList17, errorList18);
    if (errorList19 != null && !errorList19.isEmpty()) {
      throw new InvalidModelException(errorList19);
    }
  }

  /**
   * A single check on getAdditionalProperties(); when nothing is reported the merged list is null
   * or empty and the method returns normally.
   */
  private void validateAs(ServiceResponse object0) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ServiceResponse.class);
    validationContext.setValidatedItemName("getAdditionalProperties()");
    List<RaveError> errorList0 = checkNullable(object0.getAdditionalProperties(), true, validationContext);
    List<RaveError> errorList1 = mergeErrors(null, errorList0);
    if (errorList1 != null && !errorList1.isEmpty()) {
      throw new InvalidModelException(errorList1);
    }
  }
}
