/*
 * Checks that model objects from the user-information, unique-info, profile-picture and
 * user-search features have a value in each getter that must not be null, and reports every
 * missing one together. The constructor lists the model classes this validator accepts and then
 * registers it with the RAVE library. Validation enters through validateAs(Object, Class), which
 * confirms the instance's type and hands it to the overload for that exact class. Each overload
 * reads the getters in a fixed order, reusing one ValidationContext whose item name is set before
 * each check. It gathers the errors into one list and throws a single InvalidModelException only
 * after every getter has been read.
 */
package com.evdelia.consumeruserinformacore.data;

import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoErrormodel;
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoResponse;
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoUIModel;
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicErrorModel;
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicRequest;
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicResponse;
import com.evdelia.consumeruserinformacore.userinformacore.model.AcountDetailModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.EmploymentDetailModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.KinDetailsModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.NotificationEPRModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.PaymentHandlesModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.ProfileDetailsExtraModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.ProfileDetailsModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.UserDetailsModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinformacoreResponse;
import com.evdelia.consumeruserinformacore.userinformacore.model.WalletDetailsModel;
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchDetailsDao;
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Extends RAVE's BaseValidator, which supplies the helpers used below: getValidationContext,
 * checkNullable, mergeErrors and reEvaluateAsSuperType. It also holds the set of supported classes
 * filled by the constructor.
 */
public final class UserinformacoreValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Package-private, so only code in this package can build it. The eighteen addSupportedClass
   * calls name every class that the dispatch in validateAs(Object, Class) has a branch for; adding
   * a model means adding it both here and there.
   */
  UserinformacoreValidatorFactory_Generated_Validator() {
    addSupportedClass(UniqueinfoErrormodel.class);
    addSupportedClass(UniqueinfoUIModel.class);
    addSupportedClass(UpdateProfilePicRequest.class);
    addSupportedClass(UpdateProfilePicErrorModel.class);
    addSupportedClass(UserinformacoreResponse.class);
    addSupportedClass(PaymentHandlesModel.class);
    addSupportedClass(EmploymentDetailModel.class);
    addSupportedClass(ProfileDetailsModel.class);
    addSupportedClass(WalletDetailsModel.class);
    addSupportedClass(NotificationEPRModel.class);
    addSupportedClass(AcountDetailModel.class);
    addSupportedClass(ProfileDetailsExtraModel.class);
    addSupportedClass(UserDetailsModel.class);
    addSupportedClass(KinDetailsModel.class);
    addSupportedClass(UsersearchResponse.class);
    addSupportedClass(UsersearchDetailsDao.class);
    addSupportedClass(UniqueinfoResponse.class);
    addSupportedClass(UpdateProfilePicResponse.class);

    // Runs after every addSupportedClass call, so the registration covers the full list; moving it
    // above them would register the validator before its classes are known.
    registerSelf();
  }

  /**
   * Entry point called through BaseValidator. The instance must be non-null: a null fails
   * isInstance and the message built for the exception then calls getClass() on it. Each branch
   * casts and calls the private overload with the same name, which Java picks by the cast's static
   * type.
   */
  @Override
  protected void validateAs(Object instance, Class<?> modelClass)
    throws InvalidModelException {
    // Guards the casts below, so a mismatched pair is rejected with IllegalArgumentException
    // instead of ClassCastException. For example, a UsersearchResponse passed with
    // UniqueinfoResponse.class stops here.
    if (!modelClass.isInstance(instance)) {
      throw new IllegalArgumentException(instance.getClass().getCanonicalName()
          + "is not of type"
          + modelClass.getCanonicalName());
    }

    // Matches with equals, not isAssignableFrom, so only the exact listed class is taken. A
    // subclass passed as modelClass falls through to the final else even if its parent is listed.
    // Because each test is exact, the order of the branches does not change the result.
    if (modelClass.equals(UniqueinfoErrormodel.class)) {
      validateAs((UniqueinfoErrormodel) instance);
    } else if (modelClass.equals(UniqueinfoUIModel.class)) {
      validateAs((UniqueinfoUIModel) instance);
    } else if (modelClass.equals(UpdateProfilePicRequest.class)) {
      validateAs((UpdateProfilePicRequest) instance);
    } else if (modelClass.equals(UpdateProfilePicErrorModel.class)) {
      validateAs((UpdateProfilePicErrorModel) instance);
    } else if (modelClass.equals(UserinformacoreResponse.class)) {
      validateAs((UserinformacoreResponse) instance);
    } else if (modelClass.equals(PaymentHandlesModel.class)) {
      validateAs((PaymentHandlesModel) instance);
    } else if (modelClass.equals(EmploymentDetailModel.class)) {
      validateAs((EmploymentDetailModel) instance);
    } else if (modelClass.equals(ProfileDetailsModel.class)) {
      validateAs((ProfileDetailsModel) instance);
    } else if (modelClass.equals(WalletDetailsModel.class)) {
      validateAs((WalletDetailsModel) instance);
    } else if (modelClass.equals(NotificationEPRModel.class)) {
      validateAs((NotificationEPRModel) instance);
    } else if (modelClass.equals(AcountDetailModel.class)) {
      validateAs((AcountDetailModel) instance);
    } else if (modelClass.equals(ProfileDetailsExtraModel.class)) {
      validateAs((ProfileDetailsExtraModel) instance);
    } else if (modelClass.equals(UserDetailsModel.class)) {
      validateAs((UserDetailsModel) instance);
    } else if (modelClass.equals(KinDetailsModel.class)) {
      validateAs((KinDetailsModel) instance);
    } else if (modelClass.equals(UsersearchResponse.class)) {
      validateAs((UsersearchResponse) instance);
    } else if (modelClass.equals(UsersearchDetailsDao.class)) {
      validateAs((UsersearchDetailsDao) instance);
    } else if (modelClass.equals(UniqueinfoResponse.class)) {
      validateAs((UniqueinfoResponse) instance);
    } else if (modelClass.equals(UpdateProfilePicResponse.class)) {
      validateAs((UpdateProfilePicResponse) instance);
    } else {
      // Reached when modelClass is an instance type of the object but is none of the eighteen
      // classes registered in the constructor.
      throw new IllegalArgumentException(instance.getClass().getCanonicalName() +
          " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  /**
   * Both getters are checked with nullable set to true, so a null in either is accepted and no
   * null value makes this method throw. The getters are still called, so any exception they raise
   * propagates.
   */
  private void validateAs(UniqueinfoErrormodel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UniqueinfoErrormodel.class);

    // Starts as null instead of an empty list; mergeErrors receives it and returns the combined
    // list. That is why each method tests for null before testing for empty.
    List<RaveError> errors = null;

    //getStatusCode
    context.setValidatedItemName("getStatusCode()");
    // setValidatedItemName on the line above must come first, because the shared context carries
    // that name into any error this check creates. If the order were swapped, the error would
    // carry the previous getter's name.
    errors = mergeErrors(errors, checkNullable(myModel.getStatusCode(), true, context));
    //getMessage
    context.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(myModel.getMessage(), true, context));
    // Runs only after all checks, so one exception carries every violation at once rather than the
    // first one found.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Fetches a context for UniqueinfoUIModel but reads no getters and collects no errors, so every
   * instance of this class passes.
   */
  private void validateAs(UniqueinfoUIModel myModel)
    throws InvalidModelException {
    getValidationContext(UniqueinfoUIModel.class);
  }

  /**
   * All five checks pass true, so nulls are accepted throughout. Besides the two property getters,
   * it also calls component1(), component2() and toString(), so those methods run on every
   * validation, and an exception from any of them escapes.
   */
  private void validateAs(UpdateProfilePicRequest myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UpdateProfilePicRequest.class);

    List<RaveError> errors = null;

    //getProfilePhotoURI
    context.setValidatedItemName("getProfilePhotoURI()");
    errors = mergeErrors(errors, checkNullable(myModel.getProfilePhotoURI(), true, context));
    //getUserId
    context.setValidatedItemName("getUserId()");
    errors = mergeErrors(errors, checkNullable(myModel.getUserId(), true, context));
    //component1
    context.setValidatedItemName("component1()");
    // component1() and component2() are called as ordinary methods here; their results are checked
    // for null like any getter and recorded under those names.
    errors = mergeErrors(errors, checkNullable(myModel.component1(), true, context));
    //component2
    context.setValidatedItemName("component2()");
    errors = mergeErrors(errors, checkNullable(myModel.component2(), true, context));
    //toString
    context.setValidatedItemName("toString()");
    // The value checked is the string toString() returns, so this step calls the model's toString
    // implementation.
    errors = mergeErrors(errors, checkNullable(myModel.toString(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Same shape as the request check above: status code, message, component1(), component2() and
   * toString() are each read with nullable true. Null values never make this method throw.
   */
  private void validateAs(UpdateProfilePicErrorModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UpdateProfilePicErrorModel.class);

    List<RaveError> errors = null;

    //getStatusCode
    context.setValidatedItemName("getStatusCode()");
    errors = mergeErrors(errors, checkNullable(myModel.getStatusCode(), true, context));
    //getMessage
    context.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(myModel.getMessage(), true, context));
    //component1
    context.setValidatedItemName("component1()");
    errors = mergeErrors(errors, checkNullable(myModel.component1(), true, context));
    //component2
    context.setValidatedItemName("component2()");
    errors = mergeErrors(errors, checkNullable(myModel.component2(), true, context));
    //toString
    context.setValidatedItemName("toString()");
    errors = mergeErrors(errors, checkNullable(myModel.toString(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Eleven getters are read. Four must be non-null: serviceRequestId, accountDetails, userDetails
   * and status. For example, a response with null serviceRequestId and null status still has all
   * eleven getters read, then throws one InvalidModelException holding two errors.
   */
  private void validateAs(UserinformacoreResponse myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UserinformacoreResponse.class);

    List<RaveError> errors = null;

    //getServiceRequestId
    context.setValidatedItemName("getServiceRequestId()");
    // false marks this getter as required; a null here adds an error named getServiceRequestId()
    // to the list.
    errors = mergeErrors(errors, checkNullable(myModel.getServiceRequestId(), false, context));
    //getAccountDetails
    context.setValidatedItemName("getAccountDetails()");
    // Only presence is tested here; checkNullable does not apply AcountDetailModel's own rules to
    // the returned value.
    errors = mergeErrors(errors, checkNullable(myModel.getAccountDetails(), false, context));
    //getMfsTenantId
    context.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(myModel.getMfsTenantId(), true, context));
    //getServiceFlow
    context.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(myModel.getServiceFlow(), true, context));
    //getTransactionTimeStamp
    context.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(myModel.getTransactionTimeStamp(), true, context));
    //getUserDetails
    context.setValidatedItemName("getUserDetails()");
    errors = mergeErrors(errors, checkNullable(myModel.getUserDetails(), false, context));
    //getStatus
    context.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getStatus(), false, context));
    //getAuthenticationDetails
    context.setValidatedItemName("getAuthenticationDetails()");
    errors = mergeErrors(errors, checkNullable(myModel.getAuthenticationDetails(), true, context));
    //getOriginalServiceRequestId
    context.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(myModel.getOriginalServiceRequestId(), true, context));
    //getAdditionalParams
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(myModel.getAdditionalParams(), true, context));
    //getErrorCodeDAOList
    context.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(myModel.getErrorCodeDAOList(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * All four getters pass true, so a handle with every field null still passes. Only thrown
   * exceptions from the getters can stop it.
   */
  private void validateAs(PaymentHandlesModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(PaymentHandlesModel.class);

    List<RaveError> errors = null;

    //getPaymentHandleType
    context.setValidatedItemName("getPaymentHandleType()");
    errors = mergeErrors(errors, checkNullable(myModel.getPaymentHandleType(), true, context));
    //getPaymentHandleValue
    context.setValidatedItemName("getPaymentHandleValue()");
    errors = mergeErrors(errors, checkNullable(myModel.getPaymentHandleValue(), true, context));
    //getIsPrimaryHandle
    context.setValidatedItemName("getIsPrimaryHandle()");
    errors = mergeErrors(errors, checkNullable(myModel.getIsPrimaryHandle(), true, context));
    //getAccountNumber
    context.setValidatedItemName("getAccountNumber()");
    errors = mergeErrors(errors, checkNullable(myModel.getAccountNumber(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * All five employment fields are optional, so this method never reports an error for a null
   * value.
   */
  private void validateAs(EmploymentDetailModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(EmploymentDetailModel.class);

    List<RaveError> errors = null;

    //getDivision
    context.setValidatedItemName("getDivision()");
    errors = mergeErrors(errors, checkNullable(myModel.getDivision(), true, context));
    //getEmployerName
    context.setValidatedItemName("getEmployerName()");
    errors = mergeErrors(errors, checkNullable(myModel.getEmployerName(), true, context));
    //getOccupation
    context.setValidatedItemName("getOccupation()");
    errors = mergeErrors(errors, checkNullable(myModel.getOccupation(), true, context));
    //getDesignation
    context.setValidatedItemName("getDesignation()");
    errors = mergeErrors(errors, checkNullable(myModel.getDesignation(), true, context));
    //getDepartment
    context.setValidatedItemName("getDepartment()");
    errors = mergeErrors(errors, checkNullable(myModel.getDepartment(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Validates in two passes. It first reruns the object under ProfileDetailsExtraModel's rules,
   * then checks seventeen getters of its own. Of those seventeen, preferredLanguage, workspaceId,
   * categoryId and firstName are required.
   */
  private void validateAs(ProfileDetailsModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(ProfileDetailsModel.class);

    List<RaveError> errors = null;

    // reEvaluateAsSuperType runs the ProfileDetailsExtraModel rules on the same object and returns
    // their errors, which are merged first. This call relies on ProfileDetailsModel being a
    // subtype of ProfileDetailsExtraModel. Removing it would drop the twenty checks in that
    // overload for profile objects.
    errors = mergeErrors(errors, reEvaluateAsSuperType(ProfileDetailsExtraModel.class, myModel));
    //getPreferredLanguage
    context.setValidatedItemName("getPreferredLanguage()");
    // getPreferredLanguage is also required by the ProfileDetailsExtraModel rules applied above. A
    // null value therefore produces one error from that pass and another from this line.
    errors = mergeErrors(errors, checkNullable(myModel.getPreferredLanguage(), false, context));
    //getRegion
    context.setValidatedItemName("getRegion()");
    errors = mergeErrors(errors, checkNullable(myModel.getRegion(), true, context));
    //getState
    context.setValidatedItemName("getState()");
    errors = mergeErrors(errors, checkNullable(myModel.getState(), true, context));
    //getDistrict
    context.setValidatedItemName("getDistrict()");
    errors = mergeErrors(errors, checkNullable(myModel.getDistrict(), true, context));
    //getAddress2
    context.setValidatedItemName("getAddress2()");
    errors = mergeErrors(errors, checkNullable(myModel.getAddress2(), true, context));
    //getCity
    context.setValidatedItemName("getCity()");
    errors = mergeErrors(errors, checkNullable(myModel.getCity(), true, context));
    //getAddress1
    context.setValidatedItemName("getAddress1()");
    errors = mergeErrors(errors, checkNullable(myModel.getAddress1(), true, context));
    //getDateOfBirth
    context.setValidatedItemName("getDateOfBirth()");
    errors = mergeErrors(errors, checkNullable(myModel.getDateOfBirth(), true, context));
    //getTitle
    context.setValidatedItemName("getTitle()");
    errors = mergeErrors(errors, checkNullable(myModel.getTitle(), true, context));
    //getWorkspaceId
    context.setValidatedItemName("getWorkspaceId()");
    // workspaceId and categoryId are required here, while address, region, name parts other than
    // firstName, gender and photo stay optional.
    errors = mergeErrors(errors, checkNullable(myModel.getWorkspaceId(), false, context));
    //getCategoryId
    context.setValidatedItemName("getCategoryId()");
    errors = mergeErrors(errors, checkNullable(myModel.getCategoryId(), false, context));
    //getFirstName
    context.setValidatedItemName("getFirstName()");
    errors = mergeErrors(errors, checkNullable(myModel.getFirstName(), false, context));
    //getMiddleName
    context.setValidatedItemName("getMiddleName()");
    errors = mergeErrors(errors, checkNullable(myModel.getMiddleName(), true, context));
    //getLastName
    context.setValidatedItemName("getLastName()");
    errors = mergeErrors(errors, checkNullable(myModel.getLastName(), true, context));
    //getGender
    context.setValidatedItemName("getGender()");
    errors = mergeErrors(errors, checkNullable(myModel.getGender(), true, context));
    //getAdditionalParams
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(myModel.getAdditionalParams(), true, context));
    //getProfilePhotoURI
    context.setValidatedItemName("getProfilePhotoURI()");
    errors = mergeErrors(errors, checkNullable(myModel.getProfilePhotoURI(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * All four wallet getters pass false, so each must return a value. A wallet missing, say,
   * mfsProvider and gradeName yields two errors in one exception.
   */
  private void validateAs(WalletDetailsModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(WalletDetailsModel.class);

    List<RaveError> errors = null;

    //getWalletType
    context.setValidatedItemName("getWalletType()");
    errors = mergeErrors(errors, checkNullable(myModel.getWalletType(), false, context));
    //getStatus
    context.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getStatus(), false, context));
    //getMfsProvider
    context.setValidatedItemName("getMfsProvider()");
    errors = mergeErrors(errors, checkNullable(myModel.getMfsProvider(), false, context));
    //getGradeName
    context.setValidatedItemName("getGradeName()");
    errors = mergeErrors(errors, checkNullable(myModel.getGradeName(), false, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Type, URL and primary flag are all optional, so a null in any of them is accepted.
   */
  private void validateAs(NotificationEPRModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(NotificationEPRModel.class);

    List<RaveError> errors = null;

    //getNotificationType
    context.setValidatedItemName("getNotificationType()");
    errors = mergeErrors(errors, checkNullable(myModel.getNotificationType(), true, context));
    //getNotificationUrl
    context.setValidatedItemName("getNotificationUrl()");
    errors = mergeErrors(errors, checkNullable(myModel.getNotificationUrl(), true, context));
    //getIsPrimaryEndpoint
    context.setValidatedItemName("getIsPrimaryEndpoint()");
    errors = mergeErrors(errors, checkNullable(myModel.getIsPrimaryEndpoint(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Six getters are read. Only accountStatus and walletDetails are required; the profile codes,
   * currency code and barred flag may be null.
   */
  private void validateAs(AcountDetailModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(AcountDetailModel.class);

    List<RaveError> errors = null;

    //getRegulatoryProfileCode
    context.setValidatedItemName("getRegulatoryProfileCode()");
    errors = mergeErrors(errors, checkNullable(myModel.getRegulatoryProfileCode(), true, context));
    //getAccountStatus
    context.setValidatedItemName("getAccountStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getAccountStatus(), false, context));
    //getWalletDetails
    context.setValidatedItemName("getWalletDetails()");
    // Checks that the wallet details value is present; the WalletDetailsModel rules are not run on
    // it by this call.
    errors = mergeErrors(errors, checkNullable(myModel.getWalletDetails(), false, context));
    //getDefaultCurrencyCode
    context.setValidatedItemName("getDefaultCurrencyCode()");
    errors = mergeErrors(errors, checkNullable(myModel.getDefaultCurrencyCode(), true, context));
    //getBarred
    context.setValidatedItemName("getBarred()");
    errors = mergeErrors(errors, checkNullable(myModel.getBarred(), true, context));
    //getMarketingProfileCode
    context.setValidatedItemName("getMarketingProfileCode()");
    errors = mergeErrors(errors, checkNullable(myModel.getMarketingProfileCode(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Twenty getters are read, and nineteen accept null. Only getPreferredLanguage is required, so
   * an object whose other fields are all null still passes if it has a language.
   */
  private void validateAs(ProfileDetailsExtraModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(ProfileDetailsExtraModel.class);

    List<RaveError> errors = null;

    //getReligion
    context.setValidatedItemName("getReligion()");
    errors = mergeErrors(errors, checkNullable(myModel.getReligion(), true, context));
    //getKinDetail
    context.setValidatedItemName("getKinDetail()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinDetail(), true, context));
    //getEmploymentDetail
    context.setValidatedItemName("getEmploymentDetail()");
    errors = mergeErrors(errors, checkNullable(myModel.getEmploymentDetail(), true, context));
    //getAnnexId
    context.setValidatedItemName("getAnnexId()");
    errors = mergeErrors(errors, checkNullable(myModel.getAnnexId(), true, context));
    //getReferenceId
    context.setValidatedItemName("getReferenceId()");
    errors = mergeErrors(errors, checkNullable(myModel.getReferenceId(), true, context));
    //getFormNo
    context.setValidatedItemName("getFormNo()");
    errors = mergeErrors(errors, checkNullable(myModel.getFormNo(), true, context));
    //getRemarks
    context.setValidatedItemName("getRemarks()");
    errors = mergeErrors(errors, checkNullable(myModel.getRemarks(), true, context));
    //getContactNumber
    context.setValidatedItemName("getContactNumber()");
    errors = mergeErrors(errors, checkNullable(myModel.getContactNumber(), true, context));
    //getResidenceCountry
    context.setValidatedItemName("getResidenceCountry()");
    errors = mergeErrors(errors, checkNullable(myModel.getResidenceCountry(), true, context));
    //getContactPerson
    context.setValidatedItemName("getContactPerson()");
    errors = mergeErrors(errors, checkNullable(myModel.getContactPerson(), true, context));
    //getSpouseLastName
    context.setValidatedItemName("getSpouseLastName()");
    errors = mergeErrors(errors, checkNullable(myModel.getSpouseLastName(), true, context));
    //getMotherName
    context.setValidatedItemName("getMotherName()");
    errors = mergeErrors(errors, checkNullable(myModel.getMotherName(), true, context));
    //getSpouseFirstName
    context.setValidatedItemName("getSpouseFirstName()");
    errors = mergeErrors(errors, checkNullable(myModel.getSpouseFirstName(), true, context));
    //getFatherName
    context.setValidatedItemName("getFatherName()");
    errors = mergeErrors(errors, checkNullable(myModel.getFatherName(), true, context));
    //getMaritalStatus
    context.setValidatedItemName("getMaritalStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getMaritalStatus(), true, context));
    //getEmail
    context.setValidatedItemName("getEmail()");
    errors = mergeErrors(errors, checkNullable(myModel.getEmail(), true, context));
    //getPreferredLanguage
    context.setValidatedItemName("getPreferredLanguage()");
    // The single required field in this overload. When reached through reEvaluateAsSuperType from
    // a ProfileDetailsModel, its error is merged into that object's list.
    errors = mergeErrors(errors, checkNullable(myModel.getPreferredLanguage(), false, context));
    //getNationality
    context.setValidatedItemName("getNationality()");
    errors = mergeErrors(errors, checkNullable(myModel.getNationality(), true, context));
    //getPostalCode
    context.setValidatedItemName("getPostalCode()");
    errors = mergeErrors(errors, checkNullable(myModel.getPostalCode(), true, context));
    //getCountry
    context.setValidatedItemName("getCountry()");
    errors = mergeErrors(errors, checkNullable(myModel.getCountry(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Nine getters are read. Seven are required: userId, mobileNumber, kycs, defaultAccountNumber,
   * userStatus, profileDetails and paymentHandles. Notification endpoints and authentication
   * details may be null.
   */
  private void validateAs(UserDetailsModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UserDetailsModel.class);

    List<RaveError> errors = null;

    //getUserId
    context.setValidatedItemName("getUserId()");
    errors = mergeErrors(errors, checkNullable(myModel.getUserId(), false, context));
    //getMobileNumber
    context.setValidatedItemName("getMobileNumber()");
    errors = mergeErrors(errors, checkNullable(myModel.getMobileNumber(), false, context));
    //getKycs
    context.setValidatedItemName("getKycs()");
    // Checks only that the value is present; an empty collection or object is not rejected by this
    // null check.
    errors = mergeErrors(errors, checkNullable(myModel.getKycs(), false, context));
    //getDefaultAccountNumber
    context.setValidatedItemName("getDefaultAccountNumber()");
    errors = mergeErrors(errors, checkNullable(myModel.getDefaultAccountNumber(), false, context));
    //getUserStatus
    context.setValidatedItemName("getUserStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getUserStatus(), false, context));
    //getProfileDetails
    context.setValidatedItemName("getProfileDetails()");
    // Presence only; the profile's own rules, including its supertype pass, are not applied by
    // this call.
    errors = mergeErrors(errors, checkNullable(myModel.getProfileDetails(), false, context));
    //getPaymentHandles
    context.setValidatedItemName("getPaymentHandles()");
    errors = mergeErrors(errors, checkNullable(myModel.getPaymentHandles(), false, context));
    //getNotificationEndpointRequests
    context.setValidatedItemName("getNotificationEndpointRequests()");
    errors = mergeErrors(errors, checkNullable(myModel.getNotificationEndpointRequests(), true, context));
    //getAuthenticationDetails
    context.setValidatedItemName("getAuthenticationDetails()");
    errors = mergeErrors(errors, checkNullable(myModel.getAuthenticationDetails(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Every kin getter passes true, so null values never make this method throw, including a null
   * kin age.
   */
  private void validateAs(KinDetailsModel myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(KinDetailsModel.class);

    List<RaveError> errors = null;

    //getKinNationality
    context.setValidatedItemName("getKinNationality()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinNationality(), true, context));
    //getKinNationalityNo
    context.setValidatedItemName("getKinNationalityNo()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinNationalityNo(), true, context));
    //getKinRelationship
    context.setValidatedItemName("getKinRelationship()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinRelationship(), true, context));
    //getKinFirstName
    context.setValidatedItemName("getKinFirstName()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinFirstName(), true, context));
    //getKinMiddleName
    context.setValidatedItemName("getKinMiddleName()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinMiddleName(), true, context));
    //getKinLastName
    context.setValidatedItemName("getKinLastName()");
    errors = mergeErrors(errors, checkNullable(myModel.getKinLastName(), true, context));
    //getKinAge
    context.setValidatedItemName("getKinAge()");
    // Read last, with the same nullable flag as the other kin fields. A missing age is therefore
    // accepted like any other kin field.
    errors = mergeErrors(errors, checkNullable(myModel.getKinAge(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Seven getters are read. Only userDetails and status are required; request IDs, tenant, flow
   * and timestamp may be null here, unlike serviceRequestId in UserinformacoreResponse.
   */
  private void validateAs(UsersearchResponse myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UsersearchResponse.class);

    List<RaveError> errors = null;

    //getServiceRequestId
    context.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(myModel.getServiceRequestId(), true, context));
    //getMfsTenantId
    context.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(myModel.getMfsTenantId(), true, context));
    //getServiceFlow
    context.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(myModel.getServiceFlow(), true, context));
    //getTransactionTimeStamp
    context.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(myModel.getTransactionTimeStamp(), true, context));
    //getUserDetails
    context.setValidatedItemName("getUserDetails()");
    // Presence check only; the value returned by getUserDetails is not validated further by this
    // call.
    errors = mergeErrors(errors, checkNullable(myModel.getUserDetails(), false, context));
    //getOriginalServiceRequestId
    context.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(myModel.getOriginalServiceRequestId(), true, context));
    //getStatus
    context.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getStatus(), false, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Seven getters are read, and title is the only optional one. For example, a record with null
   * msisdn and null lastName fails with two errors named getMsisdn() and getLastName().
   */
  private void validateAs(UsersearchDetailsDao myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UsersearchDetailsDao.class);

    List<RaveError> errors = null;

    //getUserId
    context.setValidatedItemName("getUserId()");
    errors = mergeErrors(errors, checkNullable(myModel.getUserId(), false, context));
    //getWorkspaceId
    context.setValidatedItemName("getWorkspaceId()");
    errors = mergeErrors(errors, checkNullable(myModel.getWorkspaceId(), false, context));
    //getMsisdn
    context.setValidatedItemName("getMsisdn()");
    errors = mergeErrors(errors, checkNullable(myModel.getMsisdn(), false, context));
    //getTitle
    context.setValidatedItemName("getTitle()");
    errors = mergeErrors(errors, checkNullable(myModel.getTitle(), true, context));
    //getFirstName
    context.setValidatedItemName("getFirstName()");
    errors = mergeErrors(errors, checkNullable(myModel.getFirstName(), false, context));
    //getLastName
    context.setValidatedItemName("getLastName()");
    errors = mergeErrors(errors, checkNullable(myModel.getLastName(), false, context));
    //getStatus
    context.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(myModel.getStatus(), false, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Requires isAvailable; the error code list may be null.
   */
  private void validateAs(UniqueinfoResponse myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UniqueinfoResponse.class);

    List<RaveError> errors = null;

    //getIsAvailable
    context.setValidatedItemName("getIsAvailable()");
    // A null availability value fails. This is a null test only, so a non-null value passes
    // whatever it holds.
    errors = mergeErrors(errors, checkNullable(myModel.getIsAvailable(), false, context));
    //getErrorCodeDAOList
    context.setValidatedItemName("getErrorCodeDAOList()");
    errors = mergeErrors(errors, checkNullable(myModel.getErrorCodeDAOList(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Seven getters are read, and only status is required. A response with every other field null
   * still passes.
   */
  private void validateAs(UpdateProfilePicResponse myModel)
    throws InvalidModelException {
    ValidationContext context = getValidationContext(UpdateProfilePicResponse.class);

    List<RaveError> errors = null;

    //getServiceRequestId
    context.setValidatedItemName("getServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(myModel.getServiceRequestId(), true, context));
    //getMfsTenantId
    context.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, checkNullable(myModel.getMfsTenantId(), true, context));
    //getServiceFlow
    context.setValidatedItemName("getServiceFlow()");
    errors = mergeErrors(errors, checkNullable(myModel.getServiceFlow(), true, context));
    //getTransactionTimeStamp
    context.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, checkNullable(myModel.getTransactionTimeStamp(), true, context));
    //getOriginalServiceRequestId
    context.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, checkNullable(myModel.getOriginalServiceRequestId(), true, context));
    //getStatus
    context.setValidatedItemName("getStatus()");
    // The single required getter in this overload; a null status is the only null value that makes
    // this method throw.
    errors = mergeErrors(errors, checkNullable(myModel.getStatus(), false, context));
    //getAdditionalParams
    context.setValidatedItemName("getAdditionalParams()");
    errors = mergeErrors(errors, checkNullable(myModel.getAdditionalParams(), true, context));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
