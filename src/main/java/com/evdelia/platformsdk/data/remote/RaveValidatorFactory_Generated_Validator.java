package com.evdelia.platformsdk.data.remote;

import com.evdelia.platformsdk.model.CommonRootRequest;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.RequestObject;
import com.evdelia.platformsdk.model.ServiceRequest;
import com.evdelia.platformsdk.model.UserInfo;
import com.evdelia.platformsdk.model.dbxp.DbxpRootRequest;
import com.evdelia.platformsdk.model.dbxp.DbxpRootResponse;
import com.evdelia.platformsdk.model.money.MoneyRequestObject;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.evdelia.platformsdk.model.money.MoneyServiceRequest;
import com.evdelia.platformsdk.model.payplus.PayPlusRootRequest;
import com.evdelia.platformsdk.model.payplus.PayPlusRootResponse;
import com.evdelia.platformsdk.model.pretups.PretupsCommonRootRequest;
import com.evdelia.platformsdk.model.pretups.PretupsCommonRootResponse;
import com.evdelia.platformsdk.model.wallet.WalletDeviceDetails;
import com.evdelia.platformsdk.model.wallet.WalletRequestObject;
import com.evdelia.platformsdk.model.wallet.WalletRootRequest;
import com.evdelia.platformsdk.model.wallet.WalletRootResponse;
import com.evdelia.platformsdk.model.wallet.WalletServiceRequest;
import com.evdelia.platformsdk.model.wallet.WalletUserInfo;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * RaveValidatorFactory_Generated_Validator is the implementation of BaseValidator for the
 * supported model classes.
 */
public final class RaveValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Every class added here needs a matching branch in validateAs(Object, Class) and its own
   * overload below, or validating it ends in the IllegalArgumentException at the end of that
   * method.
   */
  RaveValidatorFactory_Generated_Validator() {
    addSupportedClass(PayPlusRootResponse.class);
    addSupportedClass(PayPlusRootRequest.class);
    addSupportedClass(MoneyUserInfo.class);
    addSupportedClass(CommonRootRequest.class);
    addSupportedClass(DbxpRootRequest.class);
    addSupportedClass(DbxpRootResponse.class);
    addSupportedClass(UserInfo.class);
    addSupportedClass(MoneyRequestObject.class);
    addSupportedClass(MoneyServiceRequest.class);
    addSupportedClass(MoneyRootResponse.class);
    addSupportedClass(MoneyRootRequest.class);
    addSupportedClass(WalletUserInfo.class);
    addSupportedClass(WalletRootResponse.class);
    addSupportedClass(WalletRootRequest.class);
    addSupportedClass(WalletDeviceDetails.class);
    addSupportedClass(WalletServiceRequest.class);
    addSupportedClass(WalletRequestObject.class);
    addSupportedClass(RequestObject.class);
    addSupportedClass(PretupsCommonRootResponse.class);
    addSupportedClass(PretupsCommonRootRequest.class);
    addSupportedClass(ServiceRequest.class);
    // Kept after all addSupportedClass calls so every class above is already added when the
    // validator registers itself.
    registerSelf();
  }

  @Override
  protected void validateAs(Object instance, Class<?> clazz) throws InvalidModelException {
    // The cast in each branch below relies on this check. For a null instance, isInstance is false
    // and building the message calls getClass() on null, so a NullPointerException comes out
    // rather than this IllegalArgumentException.
    if (!clazz.isInstance(instance)) {
      throw new IllegalArgumentException(instance.getClass().getCanonicalName()
          + " is not of type " + clazz.getCanonicalName());
    }
    // Dispatch uses equals, not isAssignableFrom, so clazz must be exactly one of the classes
    // added in the constructor. A subclass passed as clazz falls through to the final throw even
    // when its parent is supported. A supported parent passed as clazz checks only that parent's
    // getters. Every match returns at once, so the order of these tests does not change the
    // result.
    if (clazz.equals(PayPlusRootResponse.class)) {
      validateAs((PayPlusRootResponse) instance);
      return;
    }
    if (clazz.equals(PayPlusRootRequest.class)) {
      validateAs((PayPlusRootRequest) instance);
      return;
    }
    if (clazz.equals(MoneyUserInfo.class)) {
      validateAs((MoneyUserInfo) instance);
      return;
    }
    if (clazz.equals(CommonRootRequest.class)) {
      validateAs((CommonRootRequest) instance);
      return;
    }
    if (clazz.equals(DbxpRootRequest.class)) {
      validateAs((DbxpRootRequest) instance);
      return;
    }
    if (clazz.equals(DbxpRootResponse.class)) {
      validateAs((DbxpRootResponse) instance);
      return;
    }
    if (clazz.equals(UserInfo.class)) {
      validateAs((UserInfo) instance);
      return;
    }
    if (clazz.equals(MoneyRequestObject.class)) {
      validateAs((MoneyRequestObject) instance);
      return;
    }
    if (clazz.equals(MoneyServiceRequest.class)) {
      validateAs((MoneyServiceRequest) instance);
      return;
    }
    if (clazz.equals(MoneyRootResponse.class)) {
      validateAs((MoneyRootResponse) instance);
      return;
    }
    if (clazz.equals(MoneyRootRequest.class)) {
      validateAs((MoneyRootRequest) instance);
      return;
    }
    if (clazz.equals(WalletUserInfo.class)) {
      validateAs((WalletUserInfo) instance);
      return;
    }
    if (clazz.equals(WalletRootResponse.class)) {
      validateAs((WalletRootResponse) instance);
      return;
    }
    if (clazz.equals(WalletRootRequest.class)) {
      validateAs((WalletRootRequest) instance);
      return;
    }
    if (clazz.equals(WalletDeviceDetails.class)) {
      validateAs((WalletDeviceDetails) instance);
      return;
    }
    if (clazz.equals(WalletServiceRequest.class)) {
      validateAs((WalletServiceRequest) instance);
      return;
    }
    if (clazz.equals(WalletRequestObject.class)) {
      validateAs((WalletRequestObject) instance);
      return;
    }
    if (clazz.equals(RequestObject.class)) {
      validateAs((RequestObject) instance);
      return;
    }
    if (clazz.equals(PretupsCommonRootResponse.class)) {
      validateAs((PretupsCommonRootResponse) instance);
      return;
    }
    if (clazz.equals(PretupsCommonRootRequest.class)) {
      validateAs((PretupsCommonRootRequest) instance);
      return;
    }
    if (clazz.equals(ServiceRequest.class)) {
      validateAs((ServiceRequest) instance);
      return;
    }
    // Reached only when clazz is none of the twenty-one classes listed in the constructor. A class
    // added there without a branch here and an overload below ends at this throw.
    throw new IllegalArgumentException(instance.getClass().getCanonicalName()
        +" is not supported by validator "+getClass().getCanonicalName());
  }

  /**
   * Each overload follows the same rules. errors starts null and mergeErrors folds in the result
   * of every getter, so one call reports all failing fields together in a single
   * InvalidModelException instead of stopping at the first. A second argument of false to
   * checkNullable makes the value required, and true lets it be null. Here status is required and
   * additional properties may be null.
   */
  private void validateAs(PayPlusRootResponse obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(PayPlusRootResponse.class);
    // One context is reused for every getter, so the item name must be set right before each
    // check. A check moved above its setValidatedItemName would report its error under the
    // previous getter's name.
    context.setValidatedItemName("getStatus()");
    // Process errors resulting from checks on Status.
    errors = mergeErrors(errors, checkNullable(obj.getStatus(), false, context));

    context.setValidatedItemName("getAdditionalProperties()");
    // Process errors resulting from checks on AdditionalProperties.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalProperties(), true, context));

    // errors is still null when no check added anything, hence the null test before isEmpty. In
    // that case the method returns normally.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The only check allows null, so additional params is not required.
   */
  private void validateAs(PayPlusRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(PayPlusRootRequest.class);
    context.setValidatedItemName("getAdditionalParams()");
    // Process errors resulting from checks on AdditionalParams.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Every getter here is checked as nullable, so a MoneyUserInfo with all fields null passes. To
   * make a field required, change its flag to false.
   */
  private void validateAs(MoneyUserInfo obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(MoneyUserInfo.class);
    context.setValidatedItemName("getKycs()");
    // Process errors resulting from checks on kycs.
    errors = mergeErrors(errors, checkNullable(obj.getKycs(), true, context));

    context.setValidatedItemName("getRegulatoryProfile()");
    // Process errors resulting from checks on regulatoryProfile.
    errors = mergeErrors(errors, checkNullable(obj.getRegulatoryProfile(), true, context));

    context.setValidatedItemName("getUniqueId()");
    // Process errors resulting from checks on uniqueId.
    errors = mergeErrors(errors, checkNullable(obj.getUniqueId(), true, context));

    context.setValidatedItemName("getBundleIdentifier()");
    // Process errors resulting from checks on bundleIdentifier.
    errors = mergeErrors(errors, checkNullable(obj.getBundleIdentifier(), true, context));

    context.setValidatedItemName("getImei()");
    // Process errors resulting from checks on imei.
    errors = mergeErrors(errors, checkNullable(obj.getImei(), true, context));

    context.setValidatedItemName("getCurrentVersion()");
    // Process errors resulting from checks on currentVersion.
    errors = mergeErrors(errors, checkNullable(obj.getCurrentVersion(), true, context));

    context.setValidatedItemName("getOsType()");
    // Process errors resulting from checks on osType.
    errors = mergeErrors(errors, checkNullable(obj.getOsType(), true, context));

    context.setValidatedItemName("getUserLanguage()");
    // Process errors resulting from checks on userLanguage.
    errors = mergeErrors(errors, checkNullable(obj.getUserLanguage(), true, context));

    context.setValidatedItemName("getUserMobileNumber()");
    // Process errors resulting from checks on userMobileNumber.
    errors = mergeErrors(errors, checkNullable(obj.getUserMobileNumber(), true, context));

    context.setValidatedItemName("getUserLocale()");
    // Process errors resulting from checks on userLocale.
    errors = mergeErrors(errors, checkNullable(obj.getUserLocale(), true, context));

    context.setValidatedItemName("getCategoryCode()");
    // Process errors resulting from checks on categoryCode.
    errors = mergeErrors(errors, checkNullable(obj.getCategoryCode(), true, context));

    context.setValidatedItemName("getUserFirstName()");
    // Process errors resulting from checks on userFirstName.
    errors = mergeErrors(errors, checkNullable(obj.getUserFirstName(), true, context));

    context.setValidatedItemName("getUserLastName()");
    // Process errors resulting from checks on userLastName.
    errors = mergeErrors(errors, checkNullable(obj.getUserLastName(), true, context));

    context.setValidatedItemName("getUserPayId()");
    // Process errors resulting from checks on userPayId.
    errors = mergeErrors(errors, checkNullable(obj.getUserPayId(), true, context));

    context.setValidatedItemName("getUserProviderId()");
    // Process errors resulting from checks on userProviderId.
    errors = mergeErrors(errors, checkNullable(obj.getUserProviderId(), true, context));

    context.setValidatedItemName("getUserType()");
    // Process errors resulting from checks on userType.
    errors = mergeErrors(errors, checkNullable(obj.getUserType(), true, context));

    context.setValidatedItemName("getToken()");
    // Process errors resulting from checks on token.
    errors = mergeErrors(errors, checkNullable(obj.getToken(), true, context));

    context.setValidatedItemName("getDoaminCode()");
    // Process errors resulting from checks on doaminCode.
    errors = mergeErrors(errors, checkNullable(obj.getDoaminCode(), true, context));

    context.setValidatedItemName("getAgentCode()");
    // Process errors resulting from checks on agentCode.
    errors = mergeErrors(errors, checkNullable(obj.getAgentCode(), true, context));

    context.setValidatedItemName("getMsisdn()");
    // Process errors resulting from checks on msisdn.
    errors = mergeErrors(errors, checkNullable(obj.getMsisdn(), true, context));

    context.setValidatedItemName("getLanguage1()");
    // Process errors resulting from checks on language1.
    errors = mergeErrors(errors, checkNullable(obj.getLanguage1(), true, context));

    context.setValidatedItemName("getIdNumber()");
    // Process errors resulting from checks on idNumber.
    errors = mergeErrors(errors, checkNullable(obj.getIdNumber(), true, context));

    context.setValidatedItemName("getEmail()");
    // Process errors resulting from checks on email.
    errors = mergeErrors(errors, checkNullable(obj.getEmail(), true, context));

    context.setValidatedItemName("getOwnerId()");
    // Process errors resulting from checks on ownerId.
    errors = mergeErrors(errors, checkNullable(obj.getOwnerId(), true, context));

    context.setValidatedItemName("getDob()");
    // Process errors resulting from checks on dob.
    errors = mergeErrors(errors, checkNullable(obj.getDob(), true, context));

    context.setValidatedItemName("getGender()");
    // Process errors resulting from checks on gender.
    errors = mergeErrors(errors, checkNullable(obj.getGender(), true, context));

    context.setValidatedItemName("getDefaultCurrency()");
    // Process errors resulting from checks on defaultCurrency.
    errors = mergeErrors(errors, checkNullable(obj.getDefaultCurrency(), true, context));

    context.setValidatedItemName("getGradeCode()");
    // Process errors resulting from checks on gradeCode.
    errors = mergeErrors(errors, checkNullable(obj.getGradeCode(), true, context));

    context.setValidatedItemName("getPaymentInstrumentID()");
    // Process errors resulting from checks on paymentInstrumentID.
    errors = mergeErrors(errors, checkNullable(obj.getPaymentInstrumentID(), true, context));

    context.setValidatedItemName("getDefaultProviderName()");
    // Process errors resulting from checks on defaultProviderName.
    errors = mergeErrors(errors, checkNullable(obj.getDefaultProviderName(), true, context));

    context.setValidatedItemName("getLogedinMsisdn()");
    // Process errors resulting from checks on logedinMsisdn.
    errors = mergeErrors(errors, checkNullable(obj.getLogedinMsisdn(), true, context));

    context.setValidatedItemName("getUserID()");
    // Process errors resulting from checks on userID.
    errors = mergeErrors(errors, checkNullable(obj.getUserID(), true, context));

    context.setValidatedItemName("getUserIdNumber()");
    // Process errors resulting from checks on userIdNumber.
    errors = mergeErrors(errors, checkNullable(obj.getUserIdNumber(), true, context));

    context.setValidatedItemName("getProfilePicURI()");
    // Process errors resulting from checks on profilePicURI.
    errors = mergeErrors(errors, checkNullable(obj.getProfilePicURI(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Only type is checked, and it is required.
   */
  private void validateAs(CommonRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(CommonRootRequest.class);
    context.setValidatedItemName("getType()");
    // Process errors resulting from checks on type.
    errors = mergeErrors(errors, checkNullable(obj.getType(), false, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The only check allows null, so additional params is not required.
   */
  private void validateAs(DbxpRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(DbxpRootRequest.class);
    context.setValidatedItemName("getAdditionalParams()");
    // Process errors resulting from checks on additionalParams.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * The only check allows null, so additional properties is not required.
   */
  private void validateAs(DbxpRootResponse obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(DbxpRootResponse.class);
    context.setValidatedItemName("getAdditionalProperties()");
    // Process errors resulting from checks on additionalProperties.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalProperties(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Unlike the same-named getters in MoneyUserInfo and WalletUserInfo, the device, locale and user
   * id fields here are required. Only userWallet may be null.
   */
  private void validateAs(UserInfo obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(UserInfo.class);
    context.setValidatedItemName("getImei()");
    // Process errors resulting from checks on imei.
    errors = mergeErrors(errors, checkNullable(obj.getImei(), false, context));

    context.setValidatedItemName("getCurrentVersion()");
    // Process errors resulting from checks on currentVersion.
    errors = mergeErrors(errors, checkNullable(obj.getCurrentVersion(), false, context));

    context.setValidatedItemName("getOsType()");
    // Process errors resulting from checks on osType.
    errors = mergeErrors(errors, checkNullable(obj.getOsType(), false, context));

    context.setValidatedItemName("getUserLanguageCode()");
    // Process errors resulting from checks on userLanguageCode.
    errors = mergeErrors(errors, checkNullable(obj.getUserLanguageCode(), false, context));

    context.setValidatedItemName("getUserLocale()");
    // Process errors resulting from checks on userLocale.
    errors = mergeErrors(errors, checkNullable(obj.getUserLocale(), false, context));

    context.setValidatedItemName("getUserId()");
    // Process errors resulting from checks on userId.
    errors = mergeErrors(errors, checkNullable(obj.getUserId(), false, context));

    context.setValidatedItemName("getUserWallet()");
    // Process errors resulting from checks on userWallet.
    errors = mergeErrors(errors, checkNullable(obj.getUserWallet(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both parts of the request may be null here.
   */
  private void validateAs(MoneyRequestObject obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(MoneyRequestObject.class);
    context.setValidatedItemName("getUserInfo()");
    // Process errors resulting from checks on userInfo.
    errors = mergeErrors(errors, checkNullable(obj.getUserInfo(), true, context));

    context.setValidatedItemName("getServiceRequest()");
    // Process errors resulting from checks on serviceRequest.
    errors = mergeErrors(errors, checkNullable(obj.getServiceRequest(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * command may be null, so an empty MoneyServiceRequest passes.
   */
  private void validateAs(MoneyServiceRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(MoneyServiceRequest.class);
    context.setValidatedItemName("getCommand()");
    // Process errors resulting from checks on command.
    errors = mergeErrors(errors, checkNullable(obj.getCommand(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * txnstatus and txnmessage are required, and additional params may be null. A response missing
   * both status and message yields two errors in this order.
   */
  private void validateAs(MoneyRootResponse obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(MoneyRootResponse.class);
    context.setValidatedItemName("getTxnstatus()");
    // Process errors resulting from checks on txnstatus.
    errors = mergeErrors(errors, checkNullable(obj.getTxnstatus(), false, context));

    context.setValidatedItemName("getTxnmessage()");
    // Process errors resulting from checks on txnmessage.
    errors = mergeErrors(errors, checkNullable(obj.getTxnmessage(), false, context));

    context.setValidatedItemName("getAdditionalParams()");
    // Process errors resulting from checks on additionalParams.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * requestType is the only field checked, and it is required.
   */
  private void validateAs(MoneyRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(MoneyRootRequest.class);
    context.setValidatedItemName("getRequestType()");
    // Process errors resulting from checks on requestType.
    errors = mergeErrors(errors, checkNullable(obj.getRequestType(), false, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * All checks here are nullable, including token, password and tokenCredential, so none of them
   * is enforced by this validator.
   */
  private void validateAs(WalletUserInfo obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletUserInfo.class);
    context.setValidatedItemName("getMafUserId()");
    // Process errors resulting from checks on mafUserId.
    errors = mergeErrors(errors, checkNullable(obj.getMafUserId(), true, context));

    context.setValidatedItemName("getMafUserLanguage()");
    // Process errors resulting from checks on mafUserLanguage.
    errors = mergeErrors(errors, checkNullable(obj.getMafUserLanguage(), true, context));

    context.setValidatedItemName("getUserId()");
    // Process errors resulting from checks on userId.
    errors = mergeErrors(errors, checkNullable(obj.getUserId(), true, context));

    context.setValidatedItemName("getUserMobileNumber()");
    // Process errors resulting from checks on userMobileNumber.
    errors = mergeErrors(errors, checkNullable(obj.getUserMobileNumber(), true, context));

    context.setValidatedItemName("getUserFirstName()");
    // Process errors resulting from checks on userFirstName.
    errors = mergeErrors(errors, checkNullable(obj.getUserFirstName(), true, context));

    context.setValidatedItemName("getUserLastName()");
    // Process errors resulting from checks on userLastName.
    errors = mergeErrors(errors, checkNullable(obj.getUserLastName(), true, context));

    context.setValidatedItemName("getUserType()");
    // Process errors resulting from checks on userType.
    errors = mergeErrors(errors, checkNullable(obj.getUserType(), true, context));

    context.setValidatedItemName("getUserLanguage()");
    // Process errors resulting from checks on userLanguage.
    errors = mergeErrors(errors, checkNullable(obj.getUserLanguage(), true, context));

    context.setValidatedItemName("getToken()");
    // Process errors resulting from checks on token.
    errors = mergeErrors(errors, checkNullable(obj.getToken(), true, context));

    context.setValidatedItemName("getUserName()");
    // Process errors resulting from checks on userName.
    errors = mergeErrors(errors, checkNullable(obj.getUserName(), true, context));

    context.setValidatedItemName("getPassword()");
    // Process errors resulting from checks on password.
    errors = mergeErrors(errors, checkNullable(obj.getPassword(), true, context));

    context.setValidatedItemName("getTokenCredential()");
    // Process errors resulting from checks on tokenCredential.
    errors = mergeErrors(errors, checkNullable(obj.getTokenCredential(), true, context));

    context.setValidatedItemName("getCurrentVersion()");
    // Process errors resulting from checks on currentVersion.
    errors = mergeErrors(errors, checkNullable(obj.getCurrentVersion(), true, context));

    context.setValidatedItemName("getBundleIdentifier()");
    // Process errors resulting from checks on bundleIdentifier.
    errors = mergeErrors(errors, checkNullable(obj.getBundleIdentifier(), true, context));

    context.setValidatedItemName("getImei()");
    // Process errors resulting from checks on imei.
    errors = mergeErrors(errors, checkNullable(obj.getImei(), true, context));

    context.setValidatedItemName("getCategoryCode()");
    // Process errors resulting from checks on categoryCode.
    errors = mergeErrors(errors, checkNullable(obj.getCategoryCode(), true, context));

    context.setValidatedItemName("getOsType()");
    // Process errors resulting from checks on osType.
    errors = mergeErrors(errors, checkNullable(obj.getOsType(), true, context));

    context.setValidatedItemName("getUserBalance()");
    // Process errors resulting from checks on userBalance.
    errors = mergeErrors(errors, checkNullable(obj.getUserBalance(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks run in getter order rather than status first. txnmessage and txnstatus are required,
   * while token, additional params and walletUserInfo may be null. Errors appear in the exception
   * in this same order.
   */
  private void validateAs(WalletRootResponse obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletRootResponse.class);
    context.setValidatedItemName("getTxnmessage()");
    // Process errors resulting from checks on txnmessage.
    errors = mergeErrors(errors, checkNullable(obj.getTxnmessage(), false, context));

    context.setValidatedItemName("getToken()");
    // Process errors resulting from checks on token.
    errors = mergeErrors(errors, checkNullable(obj.getToken(), true, context));

    context.setValidatedItemName("getTxnstatus()");
    // Process errors resulting from checks on txnstatus.
    errors = mergeErrors(errors, checkNullable(obj.getTxnstatus(), false, context));

    context.setValidatedItemName("getAdditionalParams()");
    // Process errors resulting from checks on additionalParams.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, context));

    context.setValidatedItemName("getWalletUserInfo()");
    // Process errors resulting from checks on walletUserInfo.
    errors = mergeErrors(errors, checkNullable(obj.getWalletUserInfo(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * requestType is required, and the device details object may be null.
   */
  private void validateAs(WalletRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletRootRequest.class);
    context.setValidatedItemName("getRequestType()");
    // Process errors resulting from checks on requestType.
    errors = mergeErrors(errors, checkNullable(obj.getRequestType(), false, context));

    context.setValidatedItemName("getWalletDeviceDetails()");
    // Process errors resulting from checks on walletDeviceDetails.
    errors = mergeErrors(errors, checkNullable(obj.getWalletDeviceDetails(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Every device field is nullable, so a WalletDeviceDetails with nothing set passes.
   */
  private void validateAs(WalletDeviceDetails obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletDeviceDetails.class);
    context.setValidatedItemName("getDeviceOS()");
    // Process errors resulting from checks on deviceOS.
    errors = mergeErrors(errors, checkNullable(obj.getDeviceOS(), true, context));

    context.setValidatedItemName("getIpAddress()");
    // Process errors resulting from checks on ipAddress.
    errors = mergeErrors(errors, checkNullable(obj.getIpAddress(), true, context));

    context.setValidatedItemName("getServiceProvider()");
    // Process errors resulting from checks on serviceProvider.
    errors = mergeErrors(errors, checkNullable(obj.getServiceProvider(), true, context));

    context.setValidatedItemName("getImei()");
    // Process errors resulting from checks on imei.
    errors = mergeErrors(errors, checkNullable(obj.getImei(), true, context));

    context.setValidatedItemName("getDeviceModel()");
    // Process errors resulting from checks on deviceModel.
    errors = mergeErrors(errors, checkNullable(obj.getDeviceModel(), true, context));

    context.setValidatedItemName("getDeviceManufacturer()");
    // Process errors resulting from checks on deviceManufacturer.
    errors = mergeErrors(errors, checkNullable(obj.getDeviceManufacturer(), true, context));

    context.setValidatedItemName("getUuid()");
    // Process errors resulting from checks on uuid.
    errors = mergeErrors(errors, checkNullable(obj.getUuid(), true, context));

    context.setValidatedItemName("getDeviceOSVersion()");
    // Process errors resulting from checks on deviceOSVersion.
    errors = mergeErrors(errors, checkNullable(obj.getDeviceOSVersion(), true, context));

    context.setValidatedItemName("getRnsId()");
    // Process errors resulting from checks on rnsId.
    errors = mergeErrors(errors, checkNullable(obj.getRnsId(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * command may be null, so an empty WalletServiceRequest passes.
   */
  private void validateAs(WalletServiceRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletServiceRequest.class);
    context.setValidatedItemName("getCommand()");
    // Process errors resulting from checks on command.
    errors = mergeErrors(errors, checkNullable(obj.getCommand(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both parts of the request may be null here, matching MoneyRequestObject and RequestObject.
   */
  private void validateAs(WalletRequestObject obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(WalletRequestObject.class);
    context.setValidatedItemName("getUserInfo()");
    // Process errors resulting from checks on userInfo.
    errors = mergeErrors(errors, checkNullable(obj.getUserInfo(), true, context));

    context.setValidatedItemName("getServiceRequest()");
    // Process errors resulting from checks on serviceRequest.
    errors = mergeErrors(errors, checkNullable(obj.getServiceRequest(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both parts of the request may be null here.
   */
  private void validateAs(RequestObject obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(RequestObject.class);
    context.setValidatedItemName("getUserInfo()");
    // Process errors resulting from checks on userInfo.
    errors = mergeErrors(errors, checkNullable(obj.getUserInfo(), true, context));

    context.setValidatedItemName("getServiceRequest()");
    // Process errors resulting from checks on serviceRequest.
    errors = mergeErrors(errors, checkNullable(obj.getServiceRequest(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * txnMessage and txnStatus are required, and additional params may be null. Message is checked
   * before status, so its error is listed first.
   */
  private void validateAs(PretupsCommonRootResponse obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(PretupsCommonRootResponse.class);
    context.setValidatedItemName("getTxnMessage()");
    // Process errors resulting from checks on txnMessage.
    errors = mergeErrors(errors, checkNullable(obj.getTxnMessage(), false, context));

    context.setValidatedItemName("getTxnStatus()");
    // Process errors resulting from checks on txnStatus.
    errors = mergeErrors(errors, checkNullable(obj.getTxnStatus(), false, context));

    context.setValidatedItemName("getAdditionalParams()");
    // Process errors resulting from checks on additionalParams.
    errors = mergeErrors(errors, checkNullable(obj.getAdditionalParams(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * requestType is the only field checked, and it is required.
   */
  private void validateAs(PretupsCommonRootRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(PretupsCommonRootRequest.class);
    context.setValidatedItemName("getRequestType()");
    // Process errors resulting from checks on requestType.
    errors = mergeErrors(errors, checkNullable(obj.getRequestType(), false, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * command may be null, so an empty ServiceRequest passes.
   */
  private void validateAs(ServiceRequest obj) throws InvalidModelException {
    List<RaveError> errors = null;

    ValidationContext context = getValidationContext(ServiceRequest.class);
    context.setValidatedItemName("getCommand()");
    // Process errors resulting from checks on command.
    errors = mergeErrors(errors, checkNullable(obj.getCommand(), true, context));

    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
