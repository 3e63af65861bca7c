/*
 * Checks club-action models with the RAVE library: one response type and the join, resign and
 * create-club requests. The constructor lists the four supported classes and registers the
 * validator. validateAs(Object, Class) then routes each object by exact class to a typed overload.
 * Each overload reuses one validation context, setting its item name before checking each getter,
 * and collects every result with mergeErrors, so a single InvalidModelException lists all
 * violations. ClubactionResponse first runs the MoneyRootResponse validation on the same object.
 */
package com.evdelia.clubaction.data;

import com.evdelia.clubaction.clubaction.model.ClubactionCreateClubRequest;
import com.evdelia.clubaction.clubaction.model.ClubactionJoinClubRequest;
import com.evdelia.clubaction.clubaction.model.ClubactionResignClubRequest;
import com.evdelia.clubaction.clubaction.model.ClubactionResponse;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

@SuppressWarnings("all")
public final class ClubactionValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * Package-private, so outside this package instances come only from ClubactionValidatorFactory;
   * registerSelf runs after all four classes are added.
   */
  ClubactionValidatorFactory_Generated_Validator() {
    addSupportedClass(ClubactionResponse.class);
    addSupportedClass(ClubactionJoinClubRequest.class);
    addSupportedClass(ClubactionResignClubRequest.class);
    addSupportedClass(ClubactionCreateClubRequest.class);
    registerSelf();
  }

  /**
   * The isInstance guard runs before any cast, so each cast below is applied to an object of the
   * matching type. Dispatch uses equals, so a subclass or a supertype such as MoneyRootResponse is
   * not handled here and falls through to the unsupported-type exception.
   */
  @Override
  protected void validateAs(Object object, Class<?> typeToValidateAs)
      throws InvalidModelException {
    if (!typeToValidateAs.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + typeToValidateAs.getCanonicalName());
    }
    if (typeToValidateAs.equals(ClubactionResponse.class)){
      validateAs((ClubactionResponse) object);
      return;
    }
    if (typeToValidateAs.equals(ClubactionJoinClubRequest.class)){
      validateAs((ClubactionJoinClubRequest) object);
      return;
    }
    if (typeToValidateAs.equals(ClubactionResignClubRequest.class)){
      validateAs((ClubactionResignClubRequest) object);
      return;
    }
    if (typeToValidateAs.equals(ClubactionCreateClubRequest.class)){
      validateAs((ClubactionCreateClubRequest) object);
      return;
    }
    // Reached only when the requested type is none of the four classes added in the constructor.
    throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
  }

  /**
   * Inherited MoneyRootResponse violations are merged first, then the trId check, so both appear
   * in one exception.
   */
  private void validateAs(ClubactionResponse model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type MoneyRootResponse
    violations = mergeErrors(violations, reEvaluateAsSuperType(MoneyRootResponse.class, model));
    // Validating type ClubactionResponse
    BaseValidator.ValidationContext cxt5 = getValidationContext(ClubactionResponse.class);
    // Validating property trId
    cxt5.setValidatedItemName("getTrId()");
    // Every checkNullable call in this class passes true as its second argument, so all properties
    // are checked with the same flag.
    violations = mergeErrors(violations, checkNullable(model.getTrId(), true, cxt5));
    // violations starts as null, so this test treats both null and an empty list as success.
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * Checks ten getters in order, from getMsisdn to getAdditionalParams, including both getMpin and
   * getPin; all results accumulate before the one throw.
   */
  private void validateAs(ClubactionJoinClubRequest model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type ClubactionJoinClubRequest
    BaseValidator.ValidationContext cxt10 = getValidationContext(ClubactionJoinClubRequest.class);
    // Validating property msisdn
    cxt10.setValidatedItemName("getMsisdn()");
    // The shared context is renamed before each check; skipping a rename would attach the next
    // violation to the previous getter's name.
    violations = mergeErrors(violations, checkNullable(model.getMsisdn(), true, cxt10));
    // Validating property currency
    cxt10.setValidatedItemName("getCurrency()");
    violations = mergeErrors(violations, checkNullable(model.getCurrency(), true, cxt10));
    // Validating property language
    cxt10.setValidatedItemName("getLanguage()");
    violations = mergeErrors(violations, checkNullable(model.getLanguage(), true, cxt10));
    // Validating property userType
    cxt10.setValidatedItemName("getUserType()");
    violations = mergeErrors(violations, checkNullable(model.getUserType(), true, cxt10));
    // Validating property bearerCode
    cxt10.setValidatedItemName("getBearerCode()");
    violations = mergeErrors(violations, checkNullable(model.getBearerCode(), true, cxt10));
    // Validating property mpin
    cxt10.setValidatedItemName("getMpin()");
    violations = mergeErrors(violations, checkNullable(model.getMpin(), true, cxt10));
    // Validating property pin
    cxt10.setValidatedItemName("getPin()");
    violations = mergeErrors(violations, checkNullable(model.getPin(), true, cxt10));
    // Validating property productId
    cxt10.setValidatedItemName("getProductId()");
    violations = mergeErrors(violations, checkNullable(model.getProductId(), true, cxt10));
    // Validating property clubId
    cxt10.setValidatedItemName("getClubId()");
    violations = mergeErrors(violations, checkNullable(model.getClubId(), true, cxt10));
    // Validating property additionalParams
    cxt10.setValidatedItemName("getAdditionalParams()");
    violations = mergeErrors(violations, checkNullable(model.getAdditionalParams(), true, cxt10));
    // Throws once with every violation from the ten checks; nothing is thrown partway through.
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * Runs the same ten checks as the join request plus getClubName, eleven in all, in the same
   * order, with getClubName just before getAdditionalParams.
   */
  private void validateAs(ClubactionResignClubRequest model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type ClubactionResignClubRequest
    BaseValidator.ValidationContext cxt15 = getValidationContext(ClubactionResignClubRequest.class);
    // Validating property msisdn
    cxt15.setValidatedItemName("getMsisdn()");
    violations = mergeErrors(violations, checkNullable(model.getMsisdn(), true, cxt15));
    // Validating property currency
    cxt15.setValidatedItemName("getCurrency()");
    violations = mergeErrors(violations, checkNullable(model.getCurrency(), true, cxt15));
    // Validating property language
    cxt15.setValidatedItemName("getLanguage()");
    violations = mergeErrors(violations, checkNullable(model.getLanguage(), true, cxt15));
    // Validating property userType
    cxt15.setValidatedItemName("getUserType()");
    violations = mergeErrors(violations, checkNullable(model.getUserType(), true, cxt15));
    // Validating property bearerCode
    cxt15.setValidatedItemName("getBearerCode()");
    violations = mergeErrors(violations, checkNullable(model.getBearerCode(), true, cxt15));
    // Validating property mpin
    cxt15.setValidatedItemName("getMpin()");
    violations = mergeErrors(violations, checkNullable(model.getMpin(), true, cxt15));
    // Validating property pin
    cxt15.setValidatedItemName("getPin()");
    violations = mergeErrors(violations, checkNullable(model.getPin(), true, cxt15));
    // Validating property productId
    cxt15.setValidatedItemName("getProductId()");
    violations = mergeErrors(violations, checkNullable(model.getProductId(), true, cxt15));
    // Validating property clubId
    cxt15.setValidatedItemName("getClubId()");
    violations = mergeErrors(violations, checkNullable(model.getClubId(), true, cxt15));
    // Validating property clubName
    cxt15.setValidatedItemName("getClubName()");
    violations = mergeErrors(violations, checkNullable(model.getClubName(), true, cxt15));
    // Validating property additionalParams
    cxt15.setValidatedItemName("getAdditionalParams()");
    violations = mergeErrors(violations, checkNullable(model.getAdditionalParams(), true, cxt15));
    // An exception here lists all violations among the eleven getters, each tagged with the item
    // name set just before its check.
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }

  /**
   * Checks ten getters: msisdn, currency and language, then club name, location and type, user
   * type and grade, bearer code and additional parameters. Unlike the join and resign overloads,
   * it has no mpin, pin, productId or clubId checks.
   */
  private void validateAs(ClubactionCreateClubRequest model) throws InvalidModelException {
    List<RaveError> violations = null;
    // Validating type ClubactionCreateClubRequest
    BaseValidator.ValidationContext cxt20 = getValidationContext(ClubactionCreateClubRequest.class);
    // Validating property msisdn
    cxt20.setValidatedItemName("getMsisdn()");
    violations = mergeErrors(violations, checkNullable(model.getMsisdn(), true, cxt20));
    // Validating property currency
    cxt20.setValidatedItemName("getCurrency()");
    violations = mergeErrors(violations, checkNullable(model.getCurrency(), true, cxt20));
    // Validating property language
    cxt20.setValidatedItemName("getLanguage()");
    violations = mergeErrors(violations, checkNullable(model.getLanguage(), true, cxt20));
    // Validating property clubName
    cxt20.setValidatedItemName("getClubName()");
    // clubName is checked here as well as in the resign request, but under this overload's own
    // ClubactionCreateClubRequest context.
    violations = mergeErrors(violations, checkNullable(model.getClubName(), true, cxt20));
    // Validating property clubLocation
    cxt20.setValidatedItemName("getClubLocation()");
    violations = mergeErrors(violations, checkNullable(model.getClubLocation(), true, cxt20));
    // Validating property clubType
    cxt20.setValidatedItemName("getClubType()");
    violations = mergeErrors(violations, checkNullable(model.getClubType(), true, cxt20));
    // Validating property userType
    cxt20.setValidatedItemName("getUserType()");
    violations = mergeErrors(violations, checkNullable(model.getUserType(), true, cxt20));
    // Validating property userGrade
    cxt20.setValidatedItemName("getUserGrade()");
    violations = mergeErrors(violations, checkNullable(model.getUserGrade(), true, cxt20));
    // Validating property bearerCode
    cxt20.setValidatedItemName("getBearerCode()");
    violations = mergeErrors(violations, checkNullable(model.getBearerCode(), true, cxt20));
    // Validating property additionalParams
    cxt20.setValidatedItemName("getAdditionalParams()");
    violations = mergeErrors(violations, checkNullable(model.getAdditionalParams(), true, cxt20));
    // As in the other overloads, the single throw comes only after all ten merges, so one
    // exception carries every violation found.
    if (!(violations == null) && !violations.isEmpty()) {
      throw new InvalidModelException(violations);
    }
  }
}
