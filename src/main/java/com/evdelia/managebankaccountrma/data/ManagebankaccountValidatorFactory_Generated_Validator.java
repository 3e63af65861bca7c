/*
 * Validates the bank-account request and response models named in the constructor by checking,
 * getter by getter, whether a null return is allowed, using the RAVE BaseValidator base class. The
 * factory creates an instance, whose constructor declares the supported classes and then registers
 * itself. validateAs(Object, Class) confirms the object is an instance of the requested class,
 * then dispatches on exact class equality to one typed overload. Each overload labels the
 * validation context with a getter name before checking that getter, gathers every failure into
 * one list, and throws a single InvalidModelException if any were found. Several overloads first
 * re-run the checks of another model class on the same object.
 */
package com.evdelia.managebankaccountrma.data;

import com.evdelia.managebankaccountrma.addbank.model.AddbankFieldsDetails;
import com.evdelia.managebankaccountrma.addbank.model.AddbankInstrumentDetails;
import com.evdelia.managebankaccountrma.addbank.model.AddbankRequest;
import com.evdelia.managebankaccountrma.addbank.model.AddbankResponse;
import com.evdelia.managebankaccountrma.addbank.model.AddbankTransactorDetails;
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistBranchDetails;
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse;
import com.evdelia.managebankaccountrma.balanceenquire.model.BalanceenquireResponse;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankActionRequest;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankActionResponse;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonRequest;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonResponse;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonRootRequest;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonTypeMAF;
import com.evdelia.managebankaccountrma.fetchbanklist.model.FetchbanklistResponse;
import com.evdelia.managebankaccountrma.removebank.model.RemovebankInstrumentDetails;
import com.evdelia.managebankaccountrma.removebank.model.RemovebankRequest;
import com.evdelia.managebankaccountrma.removebank.model.RemovebankResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class ManagebankaccountValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Package-private, so instances are created by code in this package such as
   * ManagebankaccountValidatorFactory; the classes added below are the only ones the dispatch
   * method can route.
   */
  ManagebankaccountValidatorFactory_Generated_Validator() {
    // Each class added here needs a matching equality branch in validateAs(Object, Class); a class
    // added without one passes the instance check there but ends at the final
    // IllegalArgumentException.
    addSupportedClass(AllbanklistResponse.class);
    addSupportedClass(AllbanklistBranchDetails.class);
    addSupportedClass(AddbankRequest.class);
    addSupportedClass(AddbankTransactorDetails.class);
    addSupportedClass(AddbankResponse.class);
    addSupportedClass(AddbankInstrumentDetails.class);
    addSupportedClass(AddbankFieldsDetails.class);
    addSupportedClass(BalanceenquireResponse.class);
    addSupportedClass(FetchbanklistResponse.class);
    addSupportedClass(RemovebankResponse.class);
    addSupportedClass(RemovebankInstrumentDetails.class);
    addSupportedClass(RemovebankRequest.class);
    addSupportedClass(ManagebankCommonTypeMAF.class);
    addSupportedClass(ManagebankCommonRequest.class);
    addSupportedClass(ManagebankCommonRootRequest.class);
    addSupportedClass(ManagebankActionResponse.class);
    addSupportedClass(ManagebankActionRequest.class);
    addSupportedClass(ManagebankCommonResponse.class);
    // Called after all addSupportedClass calls, so the supported-class set is complete when the
    // validator registers itself.
    registerSelf();
  }

  /**
   * Entry point for one object and the class it should be checked as; at most one typed overload
   * runs, because every matching branch returns straight after its call.
   */
  @Override
  protected void validateAs(Object obj, Class<?> clazz) throws InvalidModelException {
    // Rejecting a mismatched pair here guarantees that the cast in whichever branch matches cannot
    // fail; the message joins the two canonical names.
    if (!clazz.isInstance(obj)) {
      throw new IllegalArgumentException(obj.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
    }

    // Matching uses equals on the requested class, not instanceof, so an object asked to be
    // checked as a supertype runs only that supertype's overload, not the one for its own runtime
    // class.
    if (clazz.equals(AllbanklistResponse.class)) {
      validateAs((AllbanklistResponse) obj);
      return;
    }

    if (clazz.equals(AllbanklistBranchDetails.class)) {
      validateAs((AllbanklistBranchDetails) obj);
      return;
    }

    if (clazz.equals(AddbankRequest.class)) {
      validateAs((AddbankRequest) obj);
      return;
    }

    if (clazz.equals(AddbankTransactorDetails.class)) {
      validateAs((AddbankTransactorDetails) obj);
      return;
    }

    if (clazz.equals(AddbankResponse.class)) {
      validateAs((AddbankResponse) obj);
      return;
    }

    if (clazz.equals(AddbankInstrumentDetails.class)) {
      validateAs((AddbankInstrumentDetails) obj);
      return;
    }

    if (clazz.equals(AddbankFieldsDetails.class)) {
      validateAs((AddbankFieldsDetails) obj);
      return;
    }

    if (clazz.equals(BalanceenquireResponse.class)) {
      validateAs((BalanceenquireResponse) obj);
      return;
    }

    if (clazz.equals(FetchbanklistResponse.class)) {
      validateAs((FetchbanklistResponse) obj);
      return;
    }

    if (clazz.equals(RemovebankResponse.class)) {
      validateAs((RemovebankResponse) obj);
      return;
    }

    if (clazz.equals(RemovebankInstrumentDetails.class)) {
      validateAs((RemovebankInstrumentDetails) obj);
      return;
    }

    if (clazz.equals(RemovebankRequest.class)) {
      validateAs((RemovebankRequest) obj);
      return;
    }

    if (clazz.equals(ManagebankCommonTypeMAF.class)) {
      validateAs((ManagebankCommonTypeMAF) obj);
      return;
    }

    if (clazz.equals(ManagebankCommonRequest.class)) {
      validateAs((ManagebankCommonRequest) obj);
      return;
    }

    if (clazz.equals(ManagebankCommonRootRequest.class)) {
      validateAs((ManagebankCommonRootRequest) obj);
      return;
    }

    if (clazz.equals(ManagebankActionResponse.class)) {
      validateAs((ManagebankActionResponse) obj);
      return;
    }

    if (clazz.equals(ManagebankActionRequest.class)) {
      validateAs((ManagebankActionRequest) obj);
      return;
    }

    if (clazz.equals(ManagebankCommonResponse.class)) {
      validateAs((ManagebankCommonResponse) obj);
      return;
    }

    // Reached only when the object is an instance of clazz but clazz equals none of the supported
    // classes above.
    throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * All three getters are checked with the flag set to true, so a null status, bank details or
   * additional-params map is accepted.
   */
  private void validateAs(AllbanklistResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AllbanklistResponse.class);
    // The item name is set immediately before each check so any error that check records is
    // labelled with the right getter; checking before renaming would attribute the error to the
    // previous getter.
    vc.setValidatedItemName("getStatus()");
    // errors starts as null and stays null until mergeErrors receives something to keep, which is
    // why the final test checks for null before calling isEmpty.
    List<RaveError> errors = null;
    // The second argument of checkNullable says whether null is acceptable: true tolerates a null
    // return, false records an error when the getter returns null.
    errors = mergeErrors(errors, checkNullable(obj.getStatus(), true, vc));
    vc.setValidatedItemName("getBankDetails()");
    errors = mergeErrors(errors, checkNullable(obj.getBankDetails(), true, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));

    // Failures are collected across every getter before throwing, so one exception reports all of
    // them rather than only the first.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Branch name, id and code are all passed true, so any of them may be null.
   */
  private void validateAs(AllbanklistBranchDetails obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AllbanklistBranchDetails.class);
    vc.setValidatedItemName("getBranchName()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getBranchName(), true, vc));
    vc.setValidatedItemName("getBranchId()");
    errors = mergeErrors(errors, checkNullable(obj.getBranchId(), true, vc));
    vc.setValidatedItemName("getBranchCode()");
    errors = mergeErrors(errors, checkNullable(obj.getBranchCode(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Applies the ManagebankCommonRootRequest rules to this object first, then requires non-null
   * instrument details.
   */
  private void validateAs(AddbankRequest obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AddbankRequest.class);
    List<RaveError> errors = null;
    // The other class's errors come back as a list and are merged ahead of this class's own, so
    // both sets end up in the same InvalidModelException.
    errors = mergeErrors(errors, reEvaluateAsSuperType(ManagebankCommonRootRequest.class, obj));
    vc.setValidatedItemName("getInstrumentDetails()");
    errors = mergeErrors(errors, checkNullable(obj.getInstrumentDetails(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The single user-role getter is checked with true, so a null role is accepted.
   */
  private void validateAs(AddbankTransactorDetails obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AddbankTransactorDetails.class);
    vc.setValidatedItemName("getUserRole()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getUserRole(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Fourteen getters, every one passed true, so none of them may cause a null error; these same
   * rules are re-applied to RemovebankResponse objects.
   */
  private void validateAs(AddbankResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AddbankResponse.class);
    vc.setValidatedItemName("getStatus()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getStatus(), true, vc));
    vc.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(obj.getOriginalServiceRequestId(), true, vc));
    vc.setValidatedItemName("getWorkFlowId()");
    errors = mergeErrors(errors, checkNullable(obj.getWorkFlowId(), true, vc));
    vc.setValidatedItemName("getTxnStatus()");
    errors = mergeErrors(errors, checkNullable(obj.getTxnStatus(), true, vc));
    vc.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, checkNullable(obj.getLanguage(), true, vc));
    vc.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(obj.getServiceFlow(), true, vc));
    vc.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(obj.getMessage(), true, vc));
    vc.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(obj.getTransactionTimeStamp(), true, vc));
    vc.setValidatedItemName("getCode()");
    errors = mergeErrors(errors, checkNullable(obj.getCode(), true, vc));
    vc.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(obj.getMfsTenantId(), true, vc));
    vc.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(obj.getServiceRequestId(), true, vc));
    vc.setValidatedItemName("getTransactionId()");
    errors = mergeErrors(errors, checkNullable(obj.getTransactionId(), true, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));
    vc.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(obj.getErrorCodeDAOList(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both fields and bank id are required; if both are null, two errors are gathered and thrown
   * together.
   */
  private void validateAs(AddbankInstrumentDetails obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AddbankInstrumentDetails.class);
    vc.setValidatedItemName("getFields()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getFields(), false, vc));
    vc.setValidatedItemName("getBankId()");
    errors = mergeErrors(errors, checkNullable(obj.getBankId(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Field key and field value are each required to be non-null.
   */
  private void validateAs(AddbankFieldsDetails obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(AddbankFieldsDetails.class);
    vc.setValidatedItemName("getFieldKey()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getFieldKey(), false, vc));
    vc.setValidatedItemName("getFieldValue()");
    errors = mergeErrors(errors, checkNullable(obj.getFieldValue(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(BalanceenquireResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(BalanceenquireResponse.class);
    vc.setValidatedItemName("getBalance()");
    List<RaveError> errors = null;
    // Example: a response with balance "10" and a null currency records no error here and one
    // error labelled getCurrency() on the next check, so a single exception carrying that one
    // error is thrown.
    errors = mergeErrors(errors, checkNullable(obj.getBalance(), false, vc));
    vc.setValidatedItemName("getCurrency()");
    errors = mergeErrors(errors, checkNullable(obj.getCurrency(), false, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Instrument list and additional params are both passed true, so null is accepted for either.
   */
  private void validateAs(FetchbanklistResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(FetchbanklistResponse.class);
    vc.setValidatedItemName("getInstrumentList()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getInstrumentList(), true, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Has no checks of its own: its outcome comes entirely from re-running the AddbankResponse rules
   * on the same object.
   */
  private void validateAs(RemovebankResponse obj) throws InvalidModelException {
    getValidationContext(RemovebankResponse.class);
    List<RaveError> errors = null;
    errors = mergeErrors(errors, reEvaluateAsSuperType(AddbankResponse.class, obj));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The instrument id is the only getter checked here, and it must not be null.
   */
  private void validateAs(RemovebankInstrumentDetails obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(RemovebankInstrumentDetails.class);
    vc.setValidatedItemName("getInstrumentId()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getInstrumentId(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Follows the same order as the AddbankRequest overload: the ManagebankCommonRootRequest rules
   * first, then non-null instrument details.
   */
  private void validateAs(RemovebankRequest obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(RemovebankRequest.class);
    List<RaveError> errors = null;
    errors = mergeErrors(errors, reEvaluateAsSuperType(ManagebankCommonRootRequest.class, obj));
    vc.setValidatedItemName("getInstrumentDetails()");
    errors = mergeErrors(errors, checkNullable(obj.getInstrumentDetails(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The getTypeMAF() value must be non-null; it is the only check for this class.
   */
  private void validateAs(ManagebankCommonTypeMAF obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankCommonTypeMAF.class);
    vc.setValidatedItemName("getTypeMAF()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getTypeMAF(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Type, product id, bank id, additional params and msisdn are all passed true;
   * ManagebankActionRequest re-runs these same checks before its own.
   */
  private void validateAs(ManagebankCommonRequest obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankCommonRequest.class);
    vc.setValidatedItemName("getType()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getType(), true, vc));
    vc.setValidatedItemName("getProductId()");
    errors = mergeErrors(errors, checkNullable(obj.getProductId(), true, vc));
    vc.setValidatedItemName("getBankId()");
    errors = mergeErrors(errors, checkNullable(obj.getBankId(), true, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));
    vc.setValidatedItemName("getMsisdn()");
    errors = mergeErrors(errors, checkNullable(obj.getMsisdn(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Service code, the getUssdPushReq() value and transactor are required, while additional params
   * may be null. AddbankRequest and RemovebankRequest both re-run these checks, so their objects
   * fail whenever any of these three values is null.
   */
  private void validateAs(ManagebankCommonRootRequest obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankCommonRootRequest.class);
    vc.setValidatedItemName("getServiceCode()");
    List<RaveError> errors = null;
    // Being first in the list, a null service code is the first error recorded, ahead of any later
    // failures for the same object.
    errors = mergeErrors(errors, checkNullable(obj.getServiceCode(), false, vc));
    vc.setValidatedItemName("getUssdPushReq()");
    errors = mergeErrors(errors, checkNullable(obj.getUssdPushReq(), false, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));
    vc.setValidatedItemName("getTransactor()");
    errors = mergeErrors(errors, checkNullable(obj.getTransactor(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Applies the ManagebankCommonResponse rules first, then requires non-null date and time, so one
   * object can report transaction-id, date and time errors together.
   */
  private void validateAs(ManagebankActionResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankActionResponse.class);
    List<RaveError> errors = null;
    errors = mergeErrors(errors, reEvaluateAsSuperType(ManagebankCommonResponse.class, obj));
    vc.setValidatedItemName("getDate()");
    errors = mergeErrors(errors, checkNullable(obj.getDate(), false, vc));
    vc.setValidatedItemName("getTime()");
    errors = mergeErrors(errors, checkNullable(obj.getTime(), false, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Re-runs the ManagebankCommonRequest checks, then checks nine getters of its own, each passed
   * true, so none of them can add a null error.
   */
  private void validateAs(ManagebankActionRequest obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankActionRequest.class);
    List<RaveError> errors = null;
    errors = mergeErrors(errors, reEvaluateAsSuperType(ManagebankCommonRequest.class, obj));
    vc.setValidatedItemName("getTpin()");
    errors = mergeErrors(errors, checkNullable(obj.getTpin(), true, vc));
    vc.setValidatedItemName("getIsPrimary()");
    errors = mergeErrors(errors, checkNullable(obj.getIsPrimary(), true, vc));
    vc.setValidatedItemName("getUserRole()");
    errors = mergeErrors(errors, checkNullable(obj.getUserRole(), true, vc));
    vc.setValidatedItemName("getNickName()");
    errors = mergeErrors(errors, checkNullable(obj.getNickName(), true, vc));
    vc.setValidatedItemName("getIdType()");
    errors = mergeErrors(errors, checkNullable(obj.getIdType(), true, vc));
    vc.setValidatedItemName("getPin()");
    errors = mergeErrors(errors, checkNullable(obj.getPin(), true, vc));
    vc.setValidatedItemName("getIdValue()");
    errors = mergeErrors(errors, checkNullable(obj.getIdValue(), true, vc));
    vc.setValidatedItemName("getBankAccountNumber()");
    errors = mergeErrors(errors, checkNullable(obj.getBankAccountNumber(), true, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Only getTxnid() and getTrid() are passed false, so those two are the required fields of every
   * common response, including action responses that re-run these checks.
   */
  private void validateAs(ManagebankCommonResponse obj) throws InvalidModelException {
    ValidationContext vc = getValidationContext(ManagebankCommonResponse.class);
    vc.setValidatedItemName("getMsisdn()");
    List<RaveError> errors = null;
    errors = mergeErrors(errors, checkNullable(obj.getMsisdn(), true, vc));
    vc.setValidatedItemName("getTxnStatus()");
    errors = mergeErrors(errors, checkNullable(obj.getTxnStatus(), true, vc));
    vc.setValidatedItemName("getTxnMessage()");
    errors = mergeErrors(errors, checkNullable(obj.getTxnMessage(), true, vc));
    vc.setValidatedItemName("getTxnStatusEIG()");
    errors = mergeErrors(errors, checkNullable(obj.getTxnStatusEIG(), true, vc));
    vc.setValidatedItemName("getType()");
    errors = mergeErrors(errors, checkNullable(obj.getType(), true, vc));
    vc.setValidatedItemName("getTxnid()");
    // A null transaction id records an error but does not stop the remaining getters from being
    // checked.
    errors = mergeErrors(errors, checkNullable(obj.getTxnid(), false, vc));
    vc.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, vc));
    vc.setValidatedItemName("getTrid()");
    errors = mergeErrors(errors, checkNullable(obj.getTrid(), false, vc));

    // Example: a response with both getTxnid() and getTrid() null yields two errors, labelled
    // getTxnid() and getTrid(), in one exception.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
