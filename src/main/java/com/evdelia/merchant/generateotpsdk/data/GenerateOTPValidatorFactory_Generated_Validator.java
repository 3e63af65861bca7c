/*
 * Validates the four OTP request and response models through the RAVE base validator. The
 * constructor records the supported model classes and then registers the validator.
 * validateAs(Object, Class) checks that the object is an instance of the requested type and then
 * dispatches on that type to one private overload. Each overload first re-evaluates the object as
 * its MoneyRootRequest or MoneyRootResponse supertype. The two request overloads then add a
 * nullability check on getAdditionalParams(), and all errors found are thrown together in one
 * InvalidModelException.
 */
package com.evdelia.merchant.generateotpsdk.data;

import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPRequest;
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse;
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPRequest;
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

// GENERATED FILE, DO NOT MODIFY

public final class GenerateOTPValidatorFactory_Generated_Validator extends BaseValidator {

	/**
	 * addSupportedClass runs for all four models before registerSelf(), so the supported set is
	 * complete when the validator registers itself.
	 */
	GenerateOTPValidatorFactory_Generated_Validator() {
		addSupportedClass(GenerateOTPResponse.class);
		addSupportedClass(GenerateOTPRequest.class);
		addSupportedClass(ValidateOTPResponse.class);
		addSupportedClass(ValidateOTPRequest.class);
		registerSelf();
	}
	protected void validateAs(Object parsedObject, Class<?> type) throws InvalidModelException {
		// This guard runs before any cast below, so a mismatched pair fails with
		// IllegalArgumentException rather than ClassCastException. A null parsedObject fails with
		// a NullPointerException from getClass() instead, because isInstance(null) is false.
		if(!type.isInstance(parsedObject)) {
			throw new IllegalArgumentException(parsedObject.getClass().getCanonicalName() + "is not of type" + type.getCanonicalName());
		}
		// Dispatch compares the requested type, not the runtime class. A subclass object validated
		// as GenerateOTPRequest goes to that overload, and a type outside these four reaches the
		// final else.
		if(type.equals(GenerateOTPResponse.class)) {
			validateAs((GenerateOTPResponse)parsedObject);
		}  else if(type.equals(GenerateOTPRequest.class)) {
			validateAs((GenerateOTPRequest)parsedObject);
		}  else if(type.equals(ValidateOTPResponse.class)) {
			validateAs((ValidateOTPResponse)parsedObject);
		}  else if(type.equals(ValidateOTPRequest.class)) {
			validateAs((ValidateOTPRequest)parsedObject);
		}  else {
			throw new IllegalArgumentException(parsedObject.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
		}
	}

	private void validateAs(GenerateOTPResponse root) throws InvalidModelException {

		ValidationContext valCtx__;
		valCtx__ = getValidationContext(GenerateOTPResponse.class);
		// Supertype rules run first. With null as the first argument, the result is just the
		// supertype's errors, possibly null, which the check below allows for.
		List<RaveError> collectedErrors__ = mergeErrors(null, reEvaluateAsSuperType(MoneyRootResponse.class, root));
		if(collectedErrors__ != null && !collectedErrors__.isEmpty()) {
			throw new InvalidModelException(collectedErrors__);
		}

	}

	private void validateAs(GenerateOTPRequest root) throws InvalidModelException {

		ValidationContext valCtx__;
		valCtx__ = getValidationContext(GenerateOTPRequest.class);
		List<RaveError> collectedErrors__ = mergeErrors(null, reEvaluateAsSuperType(MoneyRootRequest.class, root));
		// The item name is set just before checkNullable, so an error it reports is labeled
		// getAdditionalParams().
		valCtx__.setValidatedItemName("getAdditionalParams()");
		// true is passed as the nullable flag. The model also initializes the map at declaration,
		// so it is normally non-null.
		List<RaveError> tempResult__ = mergeErrors(collectedErrors__, checkNullable(root.getAdditionalParams(), true, valCtx__));
		// Only a non-null merge result replaces the collected list, so a null result keeps the
		// supertype errors already gathered.
		if(tempResult__ != null) {
			collectedErrors__ = tempResult__;
		}
		if(collectedErrors__ != null && !collectedErrors__.isEmpty()) {
			throw new InvalidModelException(collectedErrors__);
		}

	}

	private void validateAs(ValidateOTPResponse root) throws InvalidModelException {

		ValidationContext valCtx__;
		valCtx__ = getValidationContext(ValidateOTPResponse.class);
		List<RaveError> collectedErrors__ = mergeErrors(null, reEvaluateAsSuperType(MoneyRootResponse.class, root));
		if(collectedErrors__ != null && !collectedErrors__.isEmpty()) {
			throw new InvalidModelException(collectedErrors__);
		}

	}

	private void validateAs(ValidateOTPRequest root) throws InvalidModelException {

		ValidationContext valCtx__;
		valCtx__ = getValidationContext(ValidateOTPRequest.class);
		// Same sequence as the GenerateOTPRequest overload: MoneyRootRequest rules, then the
		// getAdditionalParams() check.
		List<RaveError> collectedErrors__ = mergeErrors(null, reEvaluateAsSuperType(MoneyRootRequest.class, root));
		valCtx__.setValidatedItemName("getAdditionalParams()");
		List<RaveError> tempResult__ = mergeErrors(collectedErrors__, checkNullable(root.getAdditionalParams(), true, valCtx__));
		if(tempResult__ != null) {
			collectedErrors__ = tempResult__;
		}
		if(collectedErrors__ != null && !collectedErrors__.isEmpty()) {
			throw new InvalidModelException(collectedErrors__);
		}

	}
}
