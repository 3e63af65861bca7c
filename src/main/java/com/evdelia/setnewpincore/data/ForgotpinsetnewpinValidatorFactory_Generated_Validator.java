/*
 * Checks the request and response models of a PIN-reset flow by running a null check on each of
 * their accessor results and collecting any errors. The constructor lists the nine model classes
 * this validator accepts and then registers the instance. After that, the base class routes a
 * model to validateAs(Object, Class), which confirms the type and dispatches to one private
 * overload per class. Each overload shares one ValidationContext for its class, renames the
 * current item before every check, and folds each result into one error list through mergeErrors.
 * It throws InvalidModelException only at the end, and only if that list holds anything.
 */
package com.evdelia.setnewpincore.data;

import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinRequest;
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinResponse;
import com.evdelia.setnewpincore.otpvalidation.model.OtpValidationRequest;
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateRequest;
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse;
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaRequest;
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaResponse;
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinRequest;
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Declares no fields of its own; the supported-class set and the per-class validation contexts are
 * reached only through the inherited addSupportedClass, registerSelf and getValidationContext.
 */
public final class ForgotpinsetnewpinValidatorFactory_Generated_Validator extends BaseValidator {
  /**
   * The constructor has package-level access, so only code in com.evdelia.setnewpincore.data can
   * create an instance. The nine classes added here match the nine equals branches in
   * validateAs(Object, Class) one to one, so adding a model means adding it in both places plus a
   * new private overload.
   */
  ForgotpinsetnewpinValidatorFactory_Generated_Validator() {
    // If clazz is none of these nine classes, validateAs(Object, Class) ends in its final else
    // branch, whatever the object's type.
    addSupportedClass(SetnewpinRequest.class);
    addSupportedClass(SetnewpinResponse.class);
    addSupportedClass(SecurityinitiateRequest.class);
    addSupportedClass(SecurityinitiateResponse.class);
    addSupportedClass(SecurityqnaRequest.class);
    addSupportedClass(SecurityqnaResponse.class);
    addSupportedClass(OtpValidationRequest.class);
    addSupportedClass(ConfirmpinResponse.class);
    addSupportedClass(ConfirmpinRequest.class);

    // Runs last, after all nine addSupportedClass calls, so the instance is registered with its
    // full list of classes already in place.
    registerSelf();
  }

  /**
   * Entry point the base class calls with the model and the class to check it as. Two guards run
   * before any accessor is read: the instance test, then a chain of exact equals checks that picks
   * the overload.
   */
  @Override
  protected void validateAs(Object object, Class<?> clazz) throws InvalidModelException {
    // Runs before any cast, so the casts below cannot throw ClassCastException. For example, a
    // SetnewpinResponse passed with clazz SetnewpinRequest stops here with
    // IllegalArgumentException rather than reaching a cast.
    if (!clazz.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + clazz.getCanonicalName());
    }
    // Matching uses equals, not isAssignableFrom, so clazz must be one of the nine listed classes
    // itself. An object of a subclass is still accepted when clazz is the listed parent, because
    // the instance test above allows subclasses.
    if (clazz.equals(SetnewpinRequest.class)) {
      validateAs((SetnewpinRequest) object);
    } else if (clazz.equals(SetnewpinResponse.class)) {
      validateAs((SetnewpinResponse) object);
    } else if (clazz.equals(SecurityinitiateRequest.class)) {
      validateAs((SecurityinitiateRequest) object);
    } else if (clazz.equals(SecurityinitiateResponse.class)) {
      validateAs((SecurityinitiateResponse) object);
    } else if (clazz.equals(SecurityqnaRequest.class)) {
      validateAs((SecurityqnaRequest) object);
    } else if (clazz.equals(SecurityqnaResponse.class)) {
      validateAs((SecurityqnaResponse) object);
    } else if (clazz.equals(OtpValidationRequest.class)) {
      validateAs((OtpValidationRequest) object);
    } else if (clazz.equals(ConfirmpinResponse.class)) {
      validateAs((ConfirmpinResponse) object);
    } else if (clazz.equals(ConfirmpinRequest.class)) {
      validateAs((ConfirmpinRequest) object);
    } else {
      // Reached when the object passed the instance test but clazz is none of the nine classes.
      // For example, with clazz Object.class and a SetnewpinRequest object, isInstance is true and
      // no equals branch matches, so this throws IllegalArgumentException naming the object's
      // class and this validator's class.
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
    }
  }

  /**
   * Checks the two accessors of SetnewpinRequest. Like every overload below, it reads each value
   * once, in the order shown, and never stops early. A failed check only adds to errors, so one
   * call reports all failing items together.
   */
  private void validateAs(SetnewpinRequest object) throws InvalidModelException {
    // The context is fetched once for the class and reused for every item. It is mutable: each
    // setValidatedItemName call replaces the name that the next check reports under.
    ValidationContext validationContext = getValidationContext(SetnewpinRequest.class);
    // Validation for field getTypeMAF(): 
    validationContext.setValidatedItemName("getTypeMAF()");
    // Passing null as the first list starts the merge from nothing, and every later call passes
    // errors back in, so the list grows across checks. The same true flag is given to
    // checkNullable for every item in this file.
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getTypeMAF(), true, validationContext));
    // Validation for field getSetnewpinCommandRequest(): 
    validationContext.setValidatedItemName("getSetnewpinCommandRequest()");
    // The rename above must stay directly before this check. If it moved after, any error from
    // getSetnewpinCommandRequest() would be labelled with the previous name, getTypeMAF().
    errors = mergeErrors(errors, 
        checkNullable(object.getSetnewpinCommandRequest(), true, validationContext));
    // errors can still be null here if mergeErrors never built a list, so both the null test and
    // the empty test are needed before throwing. With two failing items, the list holds two
    // RaveError entries and a single InvalidModelException carries both.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks the single accessor of SetnewpinResponse. With one item the merged list holds at most
   * that item's errors, and the same throw-at-end rule applies.
   */
  private void validateAs(SetnewpinResponse object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(SetnewpinResponse.class);
    // Validation for field getSetnewpinCommandResponse(): 
    validationContext.setValidatedItemName("getSetnewpinCommandResponse()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getSetnewpinCommandResponse(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks SecurityinitiateRequest through its four named getters, then component1() to
   * component4(), then toString(): nine items, each under its own item name.
   */
  private void validateAs(SecurityinitiateRequest object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(SecurityinitiateRequest.class);
    // Validation for field getRequestedBy(): 
    validationContext.setValidatedItemName("getRequestedBy()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getRequestedBy(), true, validationContext));
    // Validation for field getIdentifierValue(): 
    validationContext.setValidatedItemName("getIdentifierValue()");
    errors = mergeErrors(errors, 
        checkNullable(object.getIdentifierValue(), true, validationContext));
    // Validation for field getIdentifierType(): 
    validationContext.setValidatedItemName("getIdentifierType()");
    errors = mergeErrors(errors, 
        checkNullable(object.getIdentifierType(), true, validationContext));
    // Validation for field getWorkspaceId(): 
    validationContext.setValidatedItemName("getWorkspaceId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getWorkspaceId(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    // The componentN() calls are checked the same way as the getters, each under its own name, so
    // an error shows which accessor produced it.
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field component4(): 
    validationContext.setValidatedItemName("component4()");
    errors = mergeErrors(errors, 
        checkNullable(object.component4(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    // toString() is called on the model itself and its result goes through the same check, so the
    // model's string form is validated along with its accessors. An exception thrown by an
    // accessor or by toString() is not caught here and leaves the method before the collected
    // errors are thrown.
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks SecurityinitiateResponse through six named getters, then component1() to component6(),
   * then toString(): thirteen items in the fixed order shown. The SecurityqnaResponse and
   * ConfirmpinResponse overloads below follow the same thirteen-item sequence.
   */
  private void validateAs(SecurityinitiateResponse object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(SecurityinitiateResponse.class);
    // Validation for field getCode(): 
    validationContext.setValidatedItemName("getCode()");
    // Each overload starts its own list from null, so errors never carry over between models or
    // between calls.
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getCode(), true, validationContext));
    // Validation for field getWorkFlowId(): 
    validationContext.setValidatedItemName("getWorkFlowId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getWorkFlowId(), true, validationContext));
    // Validation for field getMfsTenantId(): 
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getMfsTenantId(), true, validationContext));
    // Validation for field getLanguage(): 
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, 
        checkNullable(object.getLanguage(), true, validationContext));
    // Validation for field getTransactionTimeStamp(): 
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, 
        checkNullable(object.getTransactionTimeStamp(), true, validationContext));
    // Validation for field getOriginalServiceRequestId(): 
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getOriginalServiceRequestId(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field component4(): 
    validationContext.setValidatedItemName("component4()");
    errors = mergeErrors(errors, 
        checkNullable(object.component4(), true, validationContext));
    // Validation for field component5(): 
    validationContext.setValidatedItemName("component5()");
    errors = mergeErrors(errors, 
        checkNullable(object.component5(), true, validationContext));
    // Validation for field component6(): 
    validationContext.setValidatedItemName("component6()");
    errors = mergeErrors(errors, 
        checkNullable(object.component6(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks SecurityqnaRequest through two getters, component1(), component2() and toString(): five
   * items that share one list and one throw at the end.
   */
  private void validateAs(SecurityqnaRequest object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(SecurityqnaRequest.class);
    // Validation for field getResumeServiceRequestId(): 
    validationContext.setValidatedItemName("getResumeServiceRequestId()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getResumeServiceRequestId(), true, validationContext));
    // Validation for field getUserQuestions(): 
    validationContext.setValidatedItemName("getUserQuestions()");
    errors = mergeErrors(errors, 
        checkNullable(object.getUserQuestions(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Same shape as the SecurityinitiateResponse overload, but the context comes from
   * SecurityqnaResponse.class. The thirteen items share its list and its single throw at the end.
   */
  private void validateAs(SecurityqnaResponse object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(SecurityqnaResponse.class);

    // Validation for field getCode(): 
    validationContext.setValidatedItemName("getCode()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getCode(), true, validationContext));
    // Validation for field getWorkFlowId(): 
    validationContext.setValidatedItemName("getWorkFlowId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getWorkFlowId(), true, validationContext));
    // Validation for field getMfsTenantId(): 
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getMfsTenantId(), true, validationContext));
    // Validation for field getLanguage(): 
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, 
        checkNullable(object.getLanguage(), true, validationContext));
    // Validation for field getTransactionTimeStamp(): 
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, 
        checkNullable(object.getTransactionTimeStamp(), true, validationContext));
    // Validation for field getOriginalServiceRequestId(): 
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getOriginalServiceRequestId(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field component4(): 
    validationContext.setValidatedItemName("component4()");
    errors = mergeErrors(errors, 
        checkNullable(object.component4(), true, validationContext));
    // Validation for field component5(): 
    validationContext.setValidatedItemName("component5()");
    errors = mergeErrors(errors, 
        checkNullable(object.component5(), true, validationContext));
    // Validation for field component6(): 
    validationContext.setValidatedItemName("component6()");
    errors = mergeErrors(errors, 
        checkNullable(object.component6(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks OtpValidationRequest through three getters, component1() to component3() and
   * toString(): seven items. getResumeServiceRequestId() is checked first, so its name is the
   * first one set on this context.
   */
  private void validateAs(OtpValidationRequest object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(OtpValidationRequest.class);
    // Validation for field getResumeServiceRequestId(): 
    validationContext.setValidatedItemName("getResumeServiceRequestId()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getResumeServiceRequestId(), true, validationContext));
    // Validation for field getOtp(): 
    validationContext.setValidatedItemName("getOtp()");
    errors = mergeErrors(errors, 
        checkNullable(object.getOtp(), true, validationContext));
    // Validation for field getLanguage(): 
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, 
        checkNullable(object.getLanguage(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks ConfirmpinResponse with the same thirteen items as the other two response overloads. It
   * uses the context looked up by ConfirmpinResponse.class rather than sharing one with them.
   */
  private void validateAs(ConfirmpinResponse object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ConfirmpinResponse.class);
    // Validation for field getCode(): 
    validationContext.setValidatedItemName("getCode()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getCode(), true, validationContext));
    // Validation for field getWorkFlowId(): 
    validationContext.setValidatedItemName("getWorkFlowId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getWorkFlowId(), true, validationContext));
    // Validation for field getMfsTenantId(): 
    validationContext.setValidatedItemName("getMfsTenantId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getMfsTenantId(), true, validationContext));
    // Validation for field getLanguage(): 
    validationContext.setValidatedItemName("getLanguage()");
    errors = mergeErrors(errors, 
        checkNullable(object.getLanguage(), true, validationContext));
    // Validation for field getTransactionTimeStamp(): 
    validationContext.setValidatedItemName("getTransactionTimeStamp()");
    errors = mergeErrors(errors, 
        checkNullable(object.getTransactionTimeStamp(), true, validationContext));
    // Validation for field getOriginalServiceRequestId(): 
    validationContext.setValidatedItemName("getOriginalServiceRequestId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getOriginalServiceRequestId(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field component4(): 
    validationContext.setValidatedItemName("component4()");
    errors = mergeErrors(errors, 
        checkNullable(object.component4(), true, validationContext));
    // Validation for field component5(): 
    validationContext.setValidatedItemName("component5()");
    errors = mergeErrors(errors, 
        checkNullable(object.component5(), true, validationContext));
    // Validation for field component6(): 
    validationContext.setValidatedItemName("component6()");
    errors = mergeErrors(errors, 
        checkNullable(object.component6(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks ConfirmpinRequest through three getters, component1() to component3() and toString():
   * seven items. getConfirmedAuthenticationValue() is checked first, so its name is the first one
   * set on the context.
   */
  private void validateAs(ConfirmpinRequest object) throws InvalidModelException {
    ValidationContext validationContext = getValidationContext(ConfirmpinRequest.class);
    // Validation for field getConfirmedAuthenticationValue(): 
    validationContext.setValidatedItemName("getConfirmedAuthenticationValue()");
    List<RaveError> errors = mergeErrors(null,
        checkNullable(object.getConfirmedAuthenticationValue(), true, validationContext));
    // Validation for field getResumeServiceRequestId(): 
    validationContext.setValidatedItemName("getResumeServiceRequestId()");
    errors = mergeErrors(errors, 
        checkNullable(object.getResumeServiceRequestId(), true, validationContext));
    // Validation for field getNewAuthenticationValue(): 
    validationContext.setValidatedItemName("getNewAuthenticationValue()");
    errors = mergeErrors(errors, 
        checkNullable(object.getNewAuthenticationValue(), true, validationContext));
    // Validation for field component1(): 
    validationContext.setValidatedItemName("component1()");
    errors = mergeErrors(errors, 
        checkNullable(object.component1(), true, validationContext));
    // Validation for field component2(): 
    validationContext.setValidatedItemName("component2()");
    errors = mergeErrors(errors, 
        checkNullable(object.component2(), true, validationContext));
    // Validation for field component3(): 
    validationContext.setValidatedItemName("component3()");
    errors = mergeErrors(errors, 
        checkNullable(object.component3(), true, validationContext));
    // Validation for field toString(): 
    validationContext.setValidatedItemName("toString()");
    errors = mergeErrors(errors, 
        checkNullable(object.toString(), true, validationContext));
    // The method returns normally only when no item produced an error. None of the overloads
    // returns a value, so returning without an exception is the only way they report that a model
    // passed.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
