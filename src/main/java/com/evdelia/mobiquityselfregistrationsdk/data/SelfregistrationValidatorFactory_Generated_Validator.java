/*
 * Checks model objects for the self-registration, registration-data and KYC-update flows by
 * confirming that each getter marked as required returns a non-null value, using the RAVE
 * BaseValidator base class. The constructor registers the model classes and then registers this
 * validator itself. The overriding validateAs(Object, Class) confirms the object's type and routes
 * it to one private overload per class. Each overload points the shared validation context at the
 * next getter, runs a null check, and merges any resulting errors into a list. Only after every
 * check has run does it throw one InvalidModelException that holds all the errors, so a single
 * failure never hides the others.
 */
package com.evdelia.mobiquityselfregistrationsdk.data;

import com.uber.rave.RaveError;

/**
 * Final and package-private in construction, so instances are made only from this package; all
 * behaviour comes from the constructor and the validateAs overloads.
 */
public final class SelfregistrationValidatorFactory_Generated_Validator
	extends com.uber.rave.BaseValidator
{


	 /**
	  * Every class must be added with addSupportedClass before registerSelf runs, so registration
	  * publishes the complete list; a class left out here is never routed to this validator even
	  * if it has a branch below.
	  */
	 SelfregistrationValidatorFactory_Generated_Validator() {
		super();
		// The classes are added in the same order as the branches in validateAs(Object, Class),
		// and each has exactly one matching branch and one private overload; adding a model class
		// means updating all three places.
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.DistrictDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.ProfileData.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CityDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentField.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.StateDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation.class);
		addSupportedClass(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails.class);
		// Called last, after every addSupportedClass call, so the validator is registered with its
		// full set of supported classes.
		registerSelf();
	}

	/**
	 * Entry point used by the base class, which passes the object and the class to validate it as.
	 * The isInstance guard rejects a mismatched pair before any cast, and the chain of exact
	 * Class.equals tests then picks one overload. Because the match is exact equality rather than
	 * assignability, a subclass object paired with a supertype's Class is validated only against
	 * the supertype's rules. Each branch returns right after its overload, so at most one overload
	 * runs per call.
	 */
	@Override
	protected void validateAs(java.lang.Object o, java.lang.Class<?> clazz)
		throws com.uber.rave.InvalidModelException
	{
		// Guards the casts below; o must be non-null here, because the message on the failing path
		// calls o.getClass().
		if(!clazz.isInstance(o)) {
			throw new java.lang.IllegalArgumentException(o.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
		}
		// Example: a StateDetails object paired with StateDetails.class fails this test and every
		// one before it, reaches the StateDetails branch, and is cast and passed to that overload;
		// the overload itself then reuses the Common rules through reEvaluateAsSuperType.
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.DistrictDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.DistrictDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.ProfileData.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.ProfileData) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CityDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CityDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentField.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentField) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.StateDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.StateDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation) o);
			return;
		}
		if (clazz.equals(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails.class)) {
			validateAs((com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails) o);
			return;
		}
		// Reached only when clazz passed the instance test but equals none of the registered
		// classes, for example an interface or a class this validator was never built for.
		throw new java.lang.IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
	}

	/**
	 * Checks a DistrictDetails only through its Common supertype rules; it runs no getter checks
	 * of its own. The result therefore matches whatever the Common overload reports for the same
	 * object. Both of those Common getters accept null, so as shown no DistrictDetails can fail
	 * here.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.DistrictDetails o)
		throws com.uber.rave.InvalidModelException
	{
		// The context is looked up per class so any item names and errors belong to
		// DistrictDetails; this overload names no items itself, because it only delegates to the
		// supertype check.
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.DistrictDetails.class);
		// Both lists start as null and stay null while nothing fails; mergeErrors creates or
		// extends a list only when it has errors to add.
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		{
			java.util.List<RaveError> superClassErrors = null;
			// Runs the Common checks for this object and returns their errors as a list instead of
			// throwing, so they can be merged with any later errors and reported together.
			superClassErrors = reEvaluateAsSuperType(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class, o);
			immediateErrors = mergeErrors(immediateErrors, superClassErrors);
		}
		// immediateErrors holds this class's own and supertype errors; folding it into allErrors
		// gives one list to decide on and throw.
		allErrors = mergeErrors(allErrors, immediateErrors);
		// Both the null and the empty case count as success, since mergeErrors may leave the list
		// null when no check produced an error.
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a ProfileData object. Of its four profile getters, only getSecurityprofile is
	 * declared non-nullable; the other three accept null. Example: a ProfileData whose four
	 * getters all return null yields exactly one error, the one for getSecurityprofile(), and so
	 * throws an InvalidModelException holding that single error.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.ProfileData o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.ProfileData.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		// The item name is set just before each check so that an error from the next checkNullable
		// call is labelled with this getter; moving a check away from its setValidatedItemName
		// call would mislabel its error.
		ctx.setValidatedItemName("getAuthprofile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAuthprofile(), true, ctx));
		ctx.setValidatedItemName("getMarketingprofile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMarketingprofile(), true, ctx));
		ctx.setValidatedItemName("getRegulatoryprofile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getRegulatoryprofile(), true, ctx));
		ctx.setValidatedItemName("getSecurityprofile()");
		// The second argument is false here, which makes a null return an error; every other
		// getter in this method passes true and is allowed to be null.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getSecurityprofile(), false, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a RegistrationdataResponse object. All four getters are passed with nullable set to
	 * true, so as written this overload never adds an error and never throws. Only the references
	 * are checked: nothing here descends into the country details, document list or profile data
	 * that those getters return.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse o)
		throws com.uber.rave.InvalidModelException
	{
		// The context lookup follows the same pattern as every other overload, even though none of
		// the checks here can fail.
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getCountryDetails()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCountryDetails(), true, ctx));
		ctx.setValidatedItemName("getSupportedDocumentList()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getSupportedDocumentList(), true, ctx));
		ctx.setValidatedItemName("getErrorCodeDAOList()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getErrorCodeDAOList(), true, ctx));
		ctx.setValidatedItemName("getProfileData()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getProfileData(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a CountryDetails object. It first applies the Common rules to the same object through
	 * reEvaluateAsSuperType, then checks its own getStateDetails and getCountryCode, both of which
	 * accept null. Any failure can therefore come only from the supertype step.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CountryDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		{
			java.util.List<RaveError> superClassErrors = null;
			// The supertype errors are merged first, so in the final list they come before this
			// class's own errors; the order of reporting follows the order of the merges.
			superClassErrors = reEvaluateAsSuperType(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class, o);
			immediateErrors = mergeErrors(immediateErrors, superClassErrors);
		}
		ctx.setValidatedItemName("getStateDetails()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getStateDetails(), true, ctx));
		ctx.setValidatedItemName("getCountryCode()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCountryCode(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a SupportedDocumentDetails object against the Common rules and then its own
	 * getFields, which accepts null. The field list itself is not walked; each
	 * SupportedDocumentField has its own overload that runs only when that field object is
	 * validated.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		{
			java.util.List<RaveError> superClassErrors = null;
			superClassErrors = reEvaluateAsSuperType(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class, o);
			immediateErrors = mergeErrors(immediateErrors, superClassErrors);
		}
		ctx.setValidatedItemName("getFields()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getFields(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a CityDetails object against the Common rules and then requires getDistrictDetails to
	 * be non-null. Example: a CityDetails with getDistrictDetails returning null and valid Common
	 * fields produces one error labelled getDistrictDetails() and then throws.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CityDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.CityDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		{
			java.util.List<RaveError> superClassErrors = null;
			superClassErrors = reEvaluateAsSuperType(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class, o);
			immediateErrors = mergeErrors(immediateErrors, superClassErrors);
		}
		ctx.setValidatedItemName("getDistrictDetails()");
		// Passing false makes a missing district list a validation error. A list that is present
		// but empty passes, because only the reference is compared against null.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDistrictDetails(), false, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a SupportedDocumentField object. All thirteen getters are passed with nullable set to
	 * true, so this overload accepts any combination of null values and never throws as written. A
	 * getter's item name must match the called getter exactly, so a renamed getter needs its
	 * setValidatedItemName string changed with it.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentField o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.SupportedDocumentField.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getText()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getText(), true, ctx));
		ctx.setValidatedItemName("getPlaceholder()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPlaceholder(), true, ctx));
		ctx.setValidatedItemName("getRegex()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getRegex(), true, ctx));
		ctx.setValidatedItemName("getEmptyErrorText()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getEmptyErrorText(), true, ctx));
		ctx.setValidatedItemName("getValidationErrorText()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getValidationErrorText(), true, ctx));
		ctx.setValidatedItemName("getIsSecureEntry()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getIsSecureEntry(), true, ctx));
		ctx.setValidatedItemName("getType()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getType(), true, ctx));
		ctx.setValidatedItemName("getLeftItems()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getLeftItems(), true, ctx));
		ctx.setValidatedItemName("getRightItems()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getRightItems(), true, ctx));
		ctx.setValidatedItemName("getMaxLegth()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMaxLegth(), true, ctx));
		ctx.setValidatedItemName("getApiKey()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getApiKey(), true, ctx));
		ctx.setValidatedItemName("getIsEnabled()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getIsEnabled(), true, ctx));
		ctx.setValidatedItemName("getHeaderTitle()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getHeaderTitle(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Holds the supertype rules reused by the CountryDetails, SupportedDocumentDetails,
	 * CityDetails, StateDetails and DistrictDetails overloads through reEvaluateAsSuperType. Both
	 * getDisplayName and getId accept null, so a change to either flag here changes what all five
	 * subtypes accept.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common o)
		throws com.uber.rave.InvalidModelException
	{
		// Looked up with Common.class, so errors found while checking any subtype as Common are
		// labelled as coming from the Common context rather than the subtype's.
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getDisplayName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDisplayName(), true, ctx));
		ctx.setValidatedItemName("getId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getId(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a StateDetails object against the Common rules and then its own getCityDetails, which
	 * accepts null. Like the other overloads that reuse Common, it merges the supertype errors
	 * before adding its own.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.StateDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.StateDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		{
			java.util.List<RaveError> superClassErrors = null;
			superClassErrors = reEvaluateAsSuperType(com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.Common.class, o);
			immediateErrors = mergeErrors(immediateErrors, superClassErrors);
		}
		ctx.setValidatedItemName("getCityDetails()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCityDetails(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateProfileDetails object: getRegulatoryProfile must be non-null, while
	 * getMarketingProfile may be null. Example: with both getters returning null, only the
	 * regulatory check fails, giving one error and then an exception.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getRegulatoryProfile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getRegulatoryProfile(), false, ctx));
		ctx.setValidatedItemName("getMarketingProfile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMarketingProfile(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateRequest object. Five getters are required (getUserId, getSource,
	 * getIsApprovalRequired, getPayload and getWorkspaceId), and only getAdditionalParams may be
	 * null. Every check runs before the throw, so a request missing both its user id and its
	 * workspace id reports two errors in getter order.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getUserId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getUserId(), false, ctx));
		ctx.setValidatedItemName("getSource()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getSource(), false, ctx));
		ctx.setValidatedItemName("getIsApprovalRequired()");
		// A Boolean-typed getter is only compared against null here; a false value passes the same
		// as true.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getIsApprovalRequired(), false, ctx));
		ctx.setValidatedItemName("getPayload()");
		// Only the payload reference is checked; the KYCUpdatePayload it returns is validated by
		// its own overload only when that object is passed in separately.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPayload(), false, ctx));
		ctx.setValidatedItemName("getWorkspaceId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getWorkspaceId(), false, ctx));
		ctx.setValidatedItemName("getAdditionalParams()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAdditionalParams(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateResponse object: getStatus must be non-null, while getUserId may be null.
	 * A response with a status but no user id therefore passes.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getStatus()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getStatus(), false, ctx));
		ctx.setValidatedItemName("getUserId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getUserId(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateBasicInformation object. Every getter, including getAdditionalProperties,
	 * is passed with nullable set to true, so this overload never throws as written. This differs
	 * from the self-registration BasicInformation overload, which requires getFirstName.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getFirstName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getFirstName(), true, ctx));
		ctx.setValidatedItemName("getDateOfBirth()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDateOfBirth(), true, ctx));
		ctx.setValidatedItemName("getGender()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getGender(), true, ctx));
		ctx.setValidatedItemName("getAddress1()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAddress1(), true, ctx));
		ctx.setValidatedItemName("getAddress2()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAddress2(), true, ctx));
		ctx.setValidatedItemName("getDistrict()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDistrict(), true, ctx));
		ctx.setValidatedItemName("getCountry()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCountry(), true, ctx));
		ctx.setValidatedItemName("getState()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getState(), true, ctx));
		ctx.setValidatedItemName("getCity()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCity(), true, ctx));
		ctx.setValidatedItemName("getLastName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getLastName(), true, ctx));
		ctx.setValidatedItemName("getMobileNumber()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMobileNumber(), true, ctx));
		ctx.setValidatedItemName("getPreferredLanguage()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPreferredLanguage(), true, ctx));
		ctx.setValidatedItemName("getAdditionalProperties()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAdditionalProperties(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdatePayload object: getKycs must be non-null, while getProfileDetails and
	 * getUserInformation may be null. Only the kycs reference is checked; an empty collection
	 * passes, and its elements are not inspected here.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getKycs()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycs(), false, ctx));
		ctx.setValidatedItemName("getProfileDetails()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getProfileDetails(), true, ctx));
		ctx.setValidatedItemName("getUserInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getUserInformation(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateUserInformation object: getWorkspaceInformation is required and
	 * getBasicInformation is optional. This is the reverse of the self-registration
	 * UserInformation overload, which requires basic information and lets workspace information be
	 * null.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getWorkspaceInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getWorkspaceInformation(), false, ctx));
		ctx.setValidatedItemName("getBasicInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getBasicInformation(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a KYCUpdateWorkspaceInformation object, requiring all three of getCategoryCode,
	 * getCategoryName and getWorkspace. Example: with all three null, the list collects three
	 * errors in that order before the single exception is thrown. The self-registration
	 * WorkspaceInformation overload accepts null for the same three getters.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getCategoryCode()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCategoryCode(), false, ctx));
		ctx.setValidatedItemName("getCategoryName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCategoryName(), false, ctx));
		ctx.setValidatedItemName("getWorkspace()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getWorkspace(), false, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a WorkspaceInformation object. Its three getters all accept null, so this overload
	 * never throws as written; its KYC-update counterpart marks the same three getters as
	 * required.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getWorkspace()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getWorkspace(), true, ctx));
		ctx.setValidatedItemName("getCategoryName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCategoryName(), true, ctx));
		ctx.setValidatedItemName("getCategoryCode()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCategoryCode(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a UserInformation object: getBasicInformation must be non-null and
	 * getWorkspaceInformation may be null. The nested BasicInformation is not checked here; its
	 * own overload enforces the getFirstName rule when it is validated.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getBasicInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getBasicInformation(), false, ctx));
		ctx.setValidatedItemName("getWorkspaceInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getWorkspaceInformation(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a SelfregistrationResponse object, requiring all five getters: service request id,
	 * service flow, message, user id and status. Example: a response in which only getMessage
	 * returns null yields exactly one error, labelled getMessage().
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getServiceRequestId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getServiceRequestId(), false, ctx));
		ctx.setValidatedItemName("getServiceFlow()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getServiceFlow(), false, ctx));
		ctx.setValidatedItemName("getMessage()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMessage(), false, ctx));
		ctx.setValidatedItemName("getUserId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getUserId(), false, ctx));
		ctx.setValidatedItemName("getStatus()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getStatus(), false, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a Payload object. getUserInformation, getKycArrayList and getProfileDetails all
	 * accept null, so this overload never throws as written; the KYC-update payload overload
	 * instead requires its getKycs value.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getUserInformation()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getUserInformation(), true, ctx));
		ctx.setValidatedItemName("getKycArrayList()");
		// Only the reference to the list is tested; the Kyc entries are not validated from here,
		// so their getKycIdType and getKycIdValue rules apply only when each Kyc is checked on its
		// own.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycArrayList(), true, ctx));
		ctx.setValidatedItemName("getProfileDetails()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getProfileDetails(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a Kyc object: getKycIdType and getKycIdValue are required, and the issue date, issue
	 * place, issue country, validity range, primary flag and image URL may all be null. Example: a
	 * Kyc with a type but no value gives one error, labelled getKycIdValue().
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getKycIdType()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdType(), false, ctx));
		ctx.setValidatedItemName("getKycIdValue()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdValue(), false, ctx));
		ctx.setValidatedItemName("getKycIdIssueDate()");
		// From here to the end of the method every check passes true, so none of these values can
		// add an error; only the two checks above can fail.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdIssueDate(), true, ctx));
		ctx.setValidatedItemName("getKycIdIssuePlace()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdIssuePlace(), true, ctx));
		ctx.setValidatedItemName("getKycIdIssueCountry()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdIssueCountry(), true, ctx));
		ctx.setValidatedItemName("getKycIdValidFrom()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdValidFrom(), true, ctx));
		ctx.setValidatedItemName("getKycIdValidTo()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycIdValidTo(), true, ctx));
		ctx.setValidatedItemName("getIsPrimaryKYCId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getIsPrimaryKYCId(), true, ctx));
		ctx.setValidatedItemName("getKycImageUrl()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getKycImageUrl(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a SelfregistrationRequest object: getSource must be non-null, while getPayload and
	 * getAdditionalParams may be null. A request with a source and nothing else passes this
	 * overload.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getSource()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getSource(), false, ctx));
		ctx.setValidatedItemName("getPayload()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPayload(), true, ctx));
		ctx.setValidatedItemName("getAdditionalParams()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAdditionalParams(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a BasicInformation object. Among its twenty getters only getFirstName is required;
	 * contact, login, address, nationality, reference and authentication fields all accept null.
	 * Example: an object with every getter returning null produces a single error, labelled
	 * getFirstName(), and then throws.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getMobileNumber()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMobileNumber(), true, ctx));
		ctx.setValidatedItemName("getLoginId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getLoginId(), true, ctx));
		ctx.setValidatedItemName("getEmailId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getEmailId(), true, ctx));
		ctx.setValidatedItemName("getProfilePhotoURI()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getProfilePhotoURI(), true, ctx));
		ctx.setValidatedItemName("getPreferredLanguage()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPreferredLanguage(), true, ctx));
		ctx.setValidatedItemName("getFirstName()");
		// This is the one check in the method that passes false, which is why a missing first name
		// is the only way this overload can fail.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getFirstName(), false, ctx));
		ctx.setValidatedItemName("getMiddleName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMiddleName(), true, ctx));
		ctx.setValidatedItemName("getLastName()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getLastName(), true, ctx));
		ctx.setValidatedItemName("getGender()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getGender(), true, ctx));
		ctx.setValidatedItemName("getDateOfBirth()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDateOfBirth(), true, ctx));
		ctx.setValidatedItemName("getAddress1()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAddress1(), true, ctx));
		ctx.setValidatedItemName("getAddress2()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAddress2(), true, ctx));
		ctx.setValidatedItemName("getCity()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCity(), true, ctx));
		ctx.setValidatedItemName("getDistrict()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getDistrict(), true, ctx));
		ctx.setValidatedItemName("getState()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getState(), true, ctx));
		ctx.setValidatedItemName("getCountry()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getCountry(), true, ctx));
		ctx.setValidatedItemName("getPostalCode()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getPostalCode(), true, ctx));
		ctx.setValidatedItemName("getNationality()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getNationality(), true, ctx));
		ctx.setValidatedItemName("getReferenceId()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getReferenceId(), true, ctx));
		ctx.setValidatedItemName("getAuthenticationValue()");
		// The authentication value and its id type are checked separately and both accept null, so
		// one may be present without the other; no rule here links the two.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAuthenticationValue(), true, ctx));
		ctx.setValidatedItemName("getAuthenticationIdType()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAuthenticationIdType(), true, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

	/**
	 * Checks a ProfileDetails object: getAuthProfile and getSecurityProfile are required, while
	 * the marketing and regulatory profiles may be null. Example: with all four getters returning
	 * null, two errors are collected in getter order, first getAuthProfile() and then
	 * getSecurityProfile(), before one exception is thrown. ProfileData, handled above, requires
	 * only its security profile.
	 */
	private void validateAs(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails o)
		throws com.uber.rave.InvalidModelException
	{
		com.uber.rave.BaseValidator.ValidationContext ctx = getValidationContext(com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails.class);
		java.util.List<RaveError> allErrors = null;
		java.util.List<RaveError> immediateErrors = null;
		ctx.setValidatedItemName("getAuthProfile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getAuthProfile(), false, ctx));
		ctx.setValidatedItemName("getMarketingProfile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getMarketingProfile(), true, ctx));
		ctx.setValidatedItemName("getRegulatoryProfile()");
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getRegulatoryProfile(), true, ctx));
		ctx.setValidatedItemName("getSecurityProfile()");
		// The last check before the decision; because errors are merged rather than thrown on the
		// spot, this check still runs even when getAuthProfile has already failed.
		immediateErrors = mergeErrors(immediateErrors, checkNullable(o.getSecurityProfile(), false, ctx));
		allErrors = mergeErrors(allErrors, immediateErrors);
		if (allErrors != null && !allErrors.isEmpty()) {
			throw new com.uber.rave.InvalidModelException(allErrors);
		}
	}

}
