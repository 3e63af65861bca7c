/*
 * Checks recharge and browse-plan model objects one getter at a time, using the RAVE BaseValidator
 * base class. The constructor registers fourteen model classes and then registers the validator
 * itself. Callers go through validateAs(Object, Class), which first confirms that the object is an
 * instance of the requested type and then picks the matching private overload by exact class
 * equality. Each overload gets a ValidationContext for its class and names each getter in that
 * context before passing its value to checkNullable. It merges the returned errors into one list
 * and throws a single InvalidModelException if that list ends up non-empty.
 */
package com.evdelia.recharge.data;

import com.evdelia.recharge.recharge.model.BrowseplanDetails;
import com.evdelia.recharge.recharge.model.BrowseplanDetailsList;
import com.evdelia.recharge.recharge.model.BrowseplanDetailsListInfo;
import com.evdelia.recharge.recharge.model.BrowseplanResponse;
import com.evdelia.recharge.recharge.model.OperatorResponse;
import com.evdelia.recharge.recharge.model.RechargeRequest;
import com.evdelia.recharge.recharge.model.RechargeResponse;
import com.evdelia.recharge.recharge.model.RechargefeesResponse;
import com.evdelia.recharge.recharge.model.RechargereceiverReceiver;
import com.evdelia.recharge.recharge.model.RechargereceiverSender;
import com.evdelia.recharge.recharge.model.test.BrowsePlanResp;
import com.evdelia.recharge.recharge.model.test.PlanDetail;
import com.evdelia.recharge.recharge.model.test.PlanList;
import com.evdelia.recharge.recharge.model.test.ServiceResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Declared final, so the set of handled types is fixed by this class alone. Adding a model type
 * means adding both an addSupportedClass call in the constructor and a branch plus overload in
 * validateAs.
 */
public final class RechargeValidatorFactory_Generated_Validator extends BaseValidator {
	/**
	 * Package-private, so instances are created only from within com.evdelia.recharge.data.
	 */
	RechargeValidatorFactory_Generated_Validator() {
		// The fourteen addSupportedClass calls match, one for one, the fourteen branches in
		// validateAs(Object, Class). A class listed here without a branch would end at the closing
		// IllegalArgumentException. A branch without an entry here would not be in the supported
		// set.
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
		// registerSelf is called only after all fourteen addSupportedClass calls, so the supported
		// set is complete by the time the validator registers itself.
		registerSelf();
	}

	@Override
	protected void validateAs(final Object object, final Class<?> interfaceType) throws InvalidModelException {
		// This guard is what lets every cast below succeed. Example: an OperatorResponse passed
		// with BrowseplanResponse.class fails isInstance and stops here with
		// IllegalArgumentException before any getter is read.
		if (!interfaceType.isInstance(object)) {
			throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + interfaceType.getCanonicalName());
		}
		// Branches compare interfaceType with equals, not isInstance, so the requested type
		// chooses the overload rather than the object's runtime class. Because each test is exact,
		// reordering the branches would not change which one runs.
		if (interfaceType.equals(BrowseplanDetails.class)) {
			validateAs((BrowseplanDetails) object);
			return;
		}
		if (interfaceType.equals(BrowseplanDetailsList.class)) {
			validateAs((BrowseplanDetailsList) object);
			return;
		}
		if (interfaceType.equals(BrowseplanDetailsListInfo.class)) {
			validateAs((BrowseplanDetailsListInfo) object);
			return;
		}
		if (interfaceType.equals(BrowseplanResponse.class)) {
			validateAs((BrowseplanResponse) object);
			return;
		}
		if (interfaceType.equals(OperatorResponse.class)) {
			validateAs((OperatorResponse) object);
			return;
		}
		if (interfaceType.equals(RechargefeesResponse.class)) {
			validateAs((RechargefeesResponse) object);
			return;
		}
		if (interfaceType.equals(RechargereceiverReceiver.class)) {
			validateAs((RechargereceiverReceiver) object);
			return;
		}
		if (interfaceType.equals(RechargereceiverSender.class)) {
			validateAs((RechargereceiverSender) object);
			return;
		}
		if (interfaceType.equals(RechargeRequest.class)) {
			validateAs((RechargeRequest) object);
			return;
		}
		if (interfaceType.equals(RechargeResponse.class)) {
			validateAs((RechargeResponse) object);
			return;
		}
		if (interfaceType.equals(BrowsePlanResp.class)) {
			validateAs((BrowsePlanResp) object);
			return;
		}
		if (interfaceType.equals(PlanDetail.class)) {
			validateAs((PlanDetail) object);
			return;
		}
		if (interfaceType.equals(PlanList.class)) {
			validateAs((PlanList) object);
			return;
		}
		if (interfaceType.equals(ServiceResponse.class)) {
			validateAs((ServiceResponse) object);
			return;
		}
		// Reached when the object passed the instance check but interfaceType equals none of the
		// fourteen classes. Example: any model passed with Object.class is an instance of Object,
		// matches no branch, and lands here.
		throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
	}

	/**
	 * Reads the four BrowseplanDetails getters in the order listed and collects every problem
	 * before deciding whether to throw.
	 */
	private void validateAs(final BrowseplanDetails subject) throws InvalidModelException {
		// The context is looked up by the model class, so the errors raised below are tied to
		// BrowseplanDetails.
		final ValidationContext validationContext = getValidationContext(BrowseplanDetails.class);
		// The item name is set on the shared context before each check, so whatever checkNullable
		// reports is labelled with the getter just read. Moving a setValidatedItemName call after
		// its check would attach the previous getter's name instead.
		validationContext.setValidatedItemName("getPlanList()");
		// mergeErrors is seeded with null, so the list can remain null until some check returns
		// errors. Every later check still runs, so one failing getter does not hide problems in
		// the others.
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getPlanList(), true, validationContext));
		validationContext.setValidatedItemName("getCategoryID()");
		errors = mergeErrors(errors, checkNullable(subject.getCategoryID(), true, validationContext));
		validationContext.setValidatedItemName("getCategoryTitle()");
		errors = mergeErrors(errors, checkNullable(subject.getCategoryTitle(), true, validationContext));
		validationContext.setValidatedItemName("getDescription()");
		errors = mergeErrors(errors, checkNullable(subject.getDescription(), true, validationContext));
		// The null test covers the case where no check contributed anything. Only a non-empty list
		// aborts with InvalidModelException; otherwise the method returns normally.
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Nine getters are checked, covering plan type, description, currency, price, identifiers,
	 * region and the nested plan detail. The nested value is only handed to checkNullable here and
	 * is not checked field by field by this method.
	 */
	private void validateAs(final BrowseplanDetailsList subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(BrowseplanDetailsList.class);
		validationContext.setValidatedItemName("getPlanType()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getPlanType(), true, validationContext));
		validationContext.setValidatedItemName("getPlanDescription()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanDescription(), true, validationContext));
		validationContext.setValidatedItemName("getCurrency()");
		errors = mergeErrors(errors, checkNullable(subject.getCurrency(), true, validationContext));
		validationContext.setValidatedItemName("getPrice()");
		errors = mergeErrors(errors, checkNullable(subject.getPrice(), true, validationContext));
		validationContext.setValidatedItemName("getPlanID()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanID(), true, validationContext));
		validationContext.setValidatedItemName("getOperatorName()");
		errors = mergeErrors(errors, checkNullable(subject.getOperatorName(), true, validationContext));
		validationContext.setValidatedItemName("getOperatorID()");
		errors = mergeErrors(errors, checkNullable(subject.getOperatorID(), true, validationContext));
		validationContext.setValidatedItemName("getRegion()");
		errors = mergeErrors(errors, checkNullable(subject.getRegion(), true, validationContext));
		validationContext.setValidatedItemName("getPlanDetail()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanDetail(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Two getters, title and detail, follow the same name-then-check-then-merge steps as the other
	 * overloads.
	 */
	private void validateAs(final BrowseplanDetailsListInfo subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(BrowseplanDetailsListInfo.class);
		validationContext.setValidatedItemName("getTitle()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getTitle(), true, validationContext));
		validationContext.setValidatedItemName("getDetail()");
		errors = mergeErrors(errors, checkNullable(subject.getDetail(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Only the plans collection itself is checked. Its elements are not walked by this method.
	 */
	private void validateAs(final BrowseplanResponse subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(BrowseplanResponse.class);
		validationContext.setValidatedItemName("getPlans()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getPlans(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Checks the operators value and the additional-properties value, merging both results before
	 * the single throw decision.
	 */
	private void validateAs(final OperatorResponse subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(OperatorResponse.class);
		validationContext.setValidatedItemName("getOperators()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getOperators(), true, validationContext));
		validationContext.setValidatedItemName("getAdditionalProperties()");
		errors = mergeErrors(errors, checkNullable(subject.getAdditionalProperties(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * The fees response has the longest list here, ten getters. Errors from any of them end up in
	 * one InvalidModelException rather than one exception per getter.
	 */
	private void validateAs(final RechargefeesResponse subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(RechargefeesResponse.class);
		validationContext.setValidatedItemName("getErrorCodeDAOList()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getErrorCodeDAOList(), true, validationContext));
		validationContext.setValidatedItemName("getAdditionalParams()");
		errors = mergeErrors(errors, checkNullable(subject.getAdditionalParams(), true, validationContext));
		validationContext.setValidatedItemName("getServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(subject.getServiceRequestId(), true, validationContext));
		validationContext.setValidatedItemName("getMfsTenantId()");
		errors = mergeErrors(errors, checkNullable(subject.getMfsTenantId(), true, validationContext));
		validationContext.setValidatedItemName("getLanguage()");
		errors = mergeErrors(errors, checkNullable(subject.getLanguage(), true, validationContext));
		validationContext.setValidatedItemName("getServiceFlow()");
		errors = mergeErrors(errors, checkNullable(subject.getServiceFlow(), true, validationContext));
		// The timestamp check sits between the service-flow and message checks. Errors are merged
		// in this sequence, so reordering these pairs changes where each getter's errors sit in
		// the list.
		validationContext.setValidatedItemName("getTransactionTimeStamp()");
		errors = mergeErrors(errors, checkNullable(subject.getTransactionTimeStamp(), true, validationContext));
		validationContext.setValidatedItemName("getMessage()");
		errors = mergeErrors(errors, checkNullable(subject.getMessage(), true, validationContext));
		validationContext.setValidatedItemName("getOriginalServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(subject.getOriginalServiceRequestId(), true, validationContext));
		validationContext.setValidatedItemName("getStatus()");
		errors = mergeErrors(errors, checkNullable(subject.getStatus(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Checks the receiver's bank id, image URL, product id and bank account number, in that order.
	 */
	private void validateAs(final RechargereceiverReceiver subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(RechargereceiverReceiver.class);
		validationContext.setValidatedItemName("getBankId()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getBankId(), true, validationContext));
		validationContext.setValidatedItemName("getImageUrl()");
		errors = mergeErrors(errors, checkNullable(subject.getImageUrl(), true, validationContext));
		validationContext.setValidatedItemName("getProductId()");
		errors = mergeErrors(errors, checkNullable(subject.getProductId(), true, validationContext));
		validationContext.setValidatedItemName("getBankAccountNumber()");
		errors = mergeErrors(errors, checkNullable(subject.getBankAccountNumber(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Checks user role, payment instruments and mpin. Only the values returned by the getters are
	 * handed to checkNullable, and nothing is written back to the sender.
	 */
	private void validateAs(final RechargereceiverSender subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(RechargereceiverSender.class);
		validationContext.setValidatedItemName("getUserRole()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getUserRole(), true, validationContext));
		validationContext.setValidatedItemName("getPaymentInstruments()");
		errors = mergeErrors(errors, checkNullable(subject.getPaymentInstruments(), true, validationContext));
		validationContext.setValidatedItemName("getMpin()");
		errors = mergeErrors(errors, checkNullable(subject.getMpin(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Eight getters are checked on the request, including the nested sender, receiver and recharge
	 * receiver. Those nested objects are passed to checkNullable as single values and are not run
	 * through their own overloads from here.
	 */
	private void validateAs(final RechargeRequest subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(RechargeRequest.class);
		validationContext.setValidatedItemName("getPartnerData()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getPartnerData(), true, validationContext));
		validationContext.setValidatedItemName("getSender()");
		errors = mergeErrors(errors, checkNullable(subject.getSender(), true, validationContext));
		validationContext.setValidatedItemName("getDeviceInfo()");
		errors = mergeErrors(errors, checkNullable(subject.getDeviceInfo(), true, validationContext));
		validationContext.setValidatedItemName("getReceiver()");
		errors = mergeErrors(errors, checkNullable(subject.getReceiver(), true, validationContext));
		validationContext.setValidatedItemName("getRechargeReceiver()");
		errors = mergeErrors(errors, checkNullable(subject.getRechargeReceiver(), true, validationContext));
		validationContext.setValidatedItemName("getSource()");
		errors = mergeErrors(errors, checkNullable(subject.getSource(), true, validationContext));
		validationContext.setValidatedItemName("getTransactionAmount()");
		errors = mergeErrors(errors, checkNullable(subject.getTransactionAmount(), true, validationContext));
		validationContext.setValidatedItemName("getTransactor()");
		errors = mergeErrors(errors, checkNullable(subject.getTransactor(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Only the transaction timestamp is checked on a recharge response, so a response with other
	 * fields in any state goes through this overload with that one check.
	 */
	private void validateAs(final RechargeResponse subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(RechargeResponse.class);
		validationContext.setValidatedItemName("getTransactionTimeStamp()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getTransactionTimeStamp(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Covers the same category id, title, description and plan list as BrowseplanDetails, in a
	 * different order, plus additional properties. That gives five checks against four there.
	 */
	private void validateAs(final BrowsePlanResp subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(BrowsePlanResp.class);
		validationContext.setValidatedItemName("getCategoryID()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getCategoryID(), true, validationContext));
		validationContext.setValidatedItemName("getCategoryTitle()");
		errors = mergeErrors(errors, checkNullable(subject.getCategoryTitle(), true, validationContext));
		validationContext.setValidatedItemName("getDescription()");
		errors = mergeErrors(errors, checkNullable(subject.getDescription(), true, validationContext));
		validationContext.setValidatedItemName("getPlanList()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanList(), true, validationContext));
		validationContext.setValidatedItemName("getAdditionalProperties()");
		errors = mergeErrors(errors, checkNullable(subject.getAdditionalProperties(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Mirrors the title and detail checks of BrowseplanDetailsListInfo and adds a third check on
	 * additional properties.
	 */
	private void validateAs(final PlanDetail subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(PlanDetail.class);
		validationContext.setValidatedItemName("getTitle()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getTitle(), true, validationContext));
		validationContext.setValidatedItemName("getDetail()");
		errors = mergeErrors(errors, checkNullable(subject.getDetail(), true, validationContext));
		validationContext.setValidatedItemName("getAdditionalProperties()");
		errors = mergeErrors(errors, checkNullable(subject.getAdditionalProperties(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Ten checks, the nine plan fields of BrowseplanDetailsList plus additional properties. Price
	 * comes first here while plan type comes first there, so the two classes merge their errors in
	 * different sequences.
	 */
	private void validateAs(final PlanList subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(PlanList.class);
		validationContext.setValidatedItemName("getPrice()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getPrice(), true, validationContext));
		validationContext.setValidatedItemName("getCurrency()");
		errors = mergeErrors(errors, checkNullable(subject.getCurrency(), true, validationContext));
		validationContext.setValidatedItemName("getPlanDescription()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanDescription(), true, validationContext));
		validationContext.setValidatedItemName("getPlanType()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanType(), true, validationContext));
		validationContext.setValidatedItemName("getPlanID()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanID(), true, validationContext));
		validationContext.setValidatedItemName("getRegion()");
		errors = mergeErrors(errors, checkNullable(subject.getRegion(), true, validationContext));
		validationContext.setValidatedItemName("getPlanDetail()");
		errors = mergeErrors(errors, checkNullable(subject.getPlanDetail(), true, validationContext));
		validationContext.setValidatedItemName("getOperatorName()");
		errors = mergeErrors(errors, checkNullable(subject.getOperatorName(), true, validationContext));
		validationContext.setValidatedItemName("getOperatorID()");
		errors = mergeErrors(errors, checkNullable(subject.getOperatorID(), true, validationContext));
		validationContext.setValidatedItemName("getAdditionalProperties()");
		// The additional-properties check runs last, after all nine plan fields, so it is always
		// evaluated even when earlier checks have already produced errors.
		errors = mergeErrors(errors, checkNullable(subject.getAdditionalProperties(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * A service response has a single checked getter, so the error list holds at most what that
	 * one checkNullable call returns.
	 */
	private void validateAs(final ServiceResponse subject) throws InvalidModelException {
		final ValidationContext validationContext = getValidationContext(ServiceResponse.class);
		validationContext.setValidatedItemName("getAdditionalProperties()");
		List<RaveError> errors = mergeErrors(null, checkNullable(subject.getAdditionalProperties(), true, validationContext));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}
}
