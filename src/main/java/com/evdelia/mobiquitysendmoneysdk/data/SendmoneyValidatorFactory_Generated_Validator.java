/*
 * Checks send-money request, response and party models by extending the RAVE BaseValidator. The
 * constructor lists the nine model classes it accepts and registers the validator, and
 * validateAs(Object, Class) then picks one private overload by the exact target class. Each
 * overload names a getter in a shared ValidationContext, runs checkNullable on that getter's
 * value, and merges the result into one error list with mergeErrors. An overload throws
 * InvalidModelException with every collected error only after all its getters have been read, so
 * one call reports every failing field. The register sender and receiver overloads reuse the
 * CommonRegisterReceiverSender rules instead of listing fields.
 */
package com.evdelia.mobiquitysendmoneysdk.data;

import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.CommonRegisterReceiverSender;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterReceiver;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterRequest;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterSender;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterReceiver;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterRequest;
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterSender;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Final, and its only constructor is package-private, so only code in the data package can create
 * one.
 */
public final class SendmoneyValidatorFactory_Generated_Validator
  extends BaseValidator
{
  
  /**
   * Supported classes are added before registerSelf runs, so the registration sees all nine. A new
   * model needs a line here, a branch in validateAs(Object, Class) and its own overload.
   */
  SendmoneyValidatorFactory_Generated_Validator()
  {
    addSupportedClass(SendmoneyRegisterSender.class);
    addSupportedClass(SendmoneyFeesResponse.class);
    addSupportedClass(CommonRegisterReceiverSender.class);
    addSupportedClass(SendmoneyUnRegisterSender.class);
    addSupportedClass(SendmoneyRegisterRequest.class);
    addSupportedClass(SendmoneyUnRegisterRequest.class);
    addSupportedClass(SendmoneyRegisterResponse.class);
    addSupportedClass(SendmoneyRegisterReceiver.class);
    addSupportedClass(SendmoneyUnRegisterReceiver.class);
    registerSelf();
  }
  /**
   * Entry point the base class calls with the object and the class whose rules apply. Branches
   * compare the target with equals, not isInstance, so a target missing from the chain reaches the
   * final throw even if it extends a listed class. For example, an object validated against
   * SendmoneyFeesResponse.class passes the type check and matches the second branch.
   */
  @Override
  protected void validateAs(Object instance, Class<?> target)
    throws InvalidModelException
  {
    // Runs before the equality chain, so each cast below is known to succeed.
    if (!target.isInstance(instance)) {
      throw new IllegalArgumentException((instance.getClass().getCanonicalName()+"is not of type")+target.getCanonicalName());
    } else {
      if (target.equals(SendmoneyRegisterSender.class)) {
        validateAs(((SendmoneyRegisterSender) instance));
      } else {
        if (target.equals(SendmoneyFeesResponse.class)) {
          validateAs(((SendmoneyFeesResponse) instance));
        } else {
          if (target.equals(CommonRegisterReceiverSender.class)) {
            validateAs(((CommonRegisterReceiverSender) instance));
          } else {
            if (target.equals(SendmoneyUnRegisterSender.class)) {
              validateAs(((SendmoneyUnRegisterSender) instance));
            } else {
              if (target.equals(SendmoneyRegisterRequest.class)) {
                validateAs(((SendmoneyRegisterRequest) instance));
              } else {
                if (target.equals(SendmoneyUnRegisterRequest.class)) {
                  validateAs(((SendmoneyUnRegisterRequest) instance));
                } else {
                  if (target.equals(SendmoneyRegisterResponse.class)) {
                    validateAs(((SendmoneyRegisterResponse) instance));
                  } else {
                    if (target.equals(SendmoneyRegisterReceiver.class)) {
                      validateAs(((SendmoneyRegisterReceiver) instance));
                    } else {
                      if (target.equals(SendmoneyUnRegisterReceiver.class)) {
                        validateAs(((SendmoneyUnRegisterReceiver) instance));
                      } else {
                        // Reached when the object does match the target type but the target is
                        // none of the nine listed classes. The message names the instance's class
                        // and this validator.
                        throw new IllegalArgumentException(((instance.getClass().getCanonicalName()+" is not supported by validator ")+getClass().getCanonicalName()));
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  /**
   * Has no field checks of its own. It has the base class re-run validation of the same instance
   * under the CommonRegisterReceiverSender rules, so every field rule for a register sender lives
   * in that overload. A context is still requested for this class, though its return value is not
   * kept.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyRegisterSender instance)
    throws InvalidModelException
  {
    getValidationContext(SendmoneyRegisterSender.class);
    List<RaveError> errors = null;
    // Whatever the common rules report becomes this overload's whole result.
    errors = reEvaluateAsSuperType(CommonRegisterReceiverSender.class, instance);
    errors = mergeErrors(null /* no partial result yet */, errors);
    // A null or empty list means every check passed, and the method returns normally.
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Checks two getters, additional params and the error-code list, passing the same flag true to
   * checkNullable as every check in this class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyFeesResponse instance)
    throws InvalidModelException
  {
    // Kept in ctx because every check below reads the item name stored in it.
    ValidationContext ctx = getValidationContext(SendmoneyFeesResponse.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    // The context is shared by all checks and its item name changes before each one, so the name
    // must be set before the call it describes, not after.
    ctx.setValidatedItemName("getAdditionalParams()");
    errors = checkNullable(instance.getAdditionalParams(),true,ctx);
    // Merging with null seeds the running list. Later checks merge into it.
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getErrorCodeDAOList()");
    itemErrors = checkNullable(instance.getErrorCodeDAOList(),true,ctx);
    // Merging instead of returning early keeps errors from both getters, so one exception lists
    // all of them.
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Shared rules for the register receiver and register sender. Six getters, from identification
   * number through user role, are read in this order and checked with checkNullable.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(CommonRegisterReceiverSender instance)
    throws InvalidModelException
  {
    ValidationContext ctx = getValidationContext(CommonRegisterReceiverSender.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getIdentificationNo()");
    errors = checkNullable(instance.getIdentificationNo(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getIdType()");
    itemErrors = checkNullable(instance.getIdType(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getProductId()");
    itemErrors = checkNullable(instance.getProductId(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getIdValue()");
    itemErrors = checkNullable(instance.getIdValue(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getMpin()");
    itemErrors = checkNullable(instance.getMpin(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getUserRole()");
    itemErrors = checkNullable(instance.getUserRole(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Checks mpin, id type, product id and id value directly rather than through a shared super
   * type, so changes to CommonRegisterReceiverSender do not reach this class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyUnRegisterSender instance)
    throws InvalidModelException
  {
    ValidationContext ctx = getValidationContext(SendmoneyUnRegisterSender.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getMpin()");
    errors = checkNullable(instance.getMpin(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getIdType()");
    itemErrors = checkNullable(instance.getIdType(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getProductId()");
    itemErrors = checkNullable(instance.getProductId(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getIdValue()");
    itemErrors = checkNullable(instance.getIdValue(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Ten getters are checked in order. The receiver and sender objects go to checkNullable like any
   * other value; this method calls no overload for their own classes.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyRegisterRequest instance)
    throws InvalidModelException
  {
    // The context is fetched for the request class, so item names set below are recorded against
    // this request.
    ValidationContext ctx = getValidationContext(SendmoneyRegisterRequest.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getReceiver()");
    errors = checkNullable(instance.getReceiver(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getSender()");
    itemErrors = checkNullable(instance.getSender(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getAdditionalParams()");
    itemErrors = checkNullable(instance.getAdditionalParams(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getTransactionAmount()");
    itemErrors = checkNullable(instance.getTransactionAmount(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getInitiator()");
    itemErrors = checkNullable(instance.getInitiator(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getCurrency()");
    itemErrors = checkNullable(instance.getCurrency(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getBearerCode()");
    itemErrors = checkNullable(instance.getBearerCode(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getLanguage()");
    itemErrors = checkNullable(instance.getLanguage(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getServiceCode()");
    itemErrors = checkNullable(instance.getServiceCode(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getRemarks()");
    itemErrors = checkNullable(instance.getRemarks(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Eleven getters follow the same accumulate-then-throw pattern. The nested unregister receiver
   * and sender are passed to checkNullable like other values, with no direct call to their
   * overloads from here.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyUnRegisterRequest instance)
    throws InvalidModelException
  {
    ValidationContext ctx = getValidationContext(SendmoneyUnRegisterRequest.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getSendmoneyUnRegisterReceiver()");
    errors = checkNullable(instance.getSendmoneyUnRegisterReceiver(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getSendmoneyUnRegisterSender()");
    itemErrors = checkNullable(instance.getSendmoneyUnRegisterSender(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getAdditionalParams()");
    itemErrors = checkNullable(instance.getAdditionalParams(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getTransactionAmount()");
    itemErrors = checkNullable(instance.getTransactionAmount(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getInitiator()");
    itemErrors = checkNullable(instance.getInitiator(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getCurrency()");
    itemErrors = checkNullable(instance.getCurrency(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getBearerCode()");
    itemErrors = checkNullable(instance.getBearerCode(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getLanguage()");
    itemErrors = checkNullable(instance.getLanguage(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    // Unlike the register request, this list includes external reference id and transaction mode
    // and has no service code.
    ctx.setValidatedItemName("getExternalReferenceId()");
    itemErrors = checkNullable(instance.getExternalReferenceId(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getRemarks()");
    itemErrors = checkNullable(instance.getRemarks(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getTransactionMode()");
    itemErrors = checkNullable(instance.getTransactionMode(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Five getters: language, code, tenant id, additional params and error-code list. The last two
   * are the same pair the fees response overload checks.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyRegisterResponse instance)
    throws InvalidModelException
  {
    ValidationContext ctx = getValidationContext(SendmoneyRegisterResponse.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getLanguage()");
    errors = checkNullable(instance.getLanguage(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getCode()");
    itemErrors = checkNullable(instance.getCode(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getMfsTenantId()");
    itemErrors = checkNullable(instance.getMfsTenantId(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getAdditionalParams()");
    itemErrors = checkNullable(instance.getAdditionalParams(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    ctx.setValidatedItemName("getErrorCodeDAOList()");
    itemErrors = checkNullable(instance.getErrorCodeDAOList(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Mirrors the register sender overload. Validation goes to the CommonRegisterReceiverSender
   * rules for the same instance, so the register receiver and sender are checked by the same six
   * getters.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyRegisterReceiver instance)
    throws InvalidModelException
  {
    getValidationContext(SendmoneyRegisterReceiver.class);
    List<RaveError> errors = null;
    // The returned list is used as is, so a change to the common rules changes what a register
    // receiver reports.
    errors = reEvaluateAsSuperType(CommonRegisterReceiverSender.class, instance);
    errors = mergeErrors(null /* no partial result yet */, errors);
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
  /**
   * Checks only id type and id value, the smallest set in this class. If both fail, one exception
   * carries both errors.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void validateAs(SendmoneyUnRegisterReceiver instance)
    throws InvalidModelException
  {
    ValidationContext ctx = getValidationContext(SendmoneyUnRegisterReceiver.class);
    List<RaveError> errors = null;
    List<RaveError> itemErrors;
    ctx.setValidatedItemName("getIdType()");
    errors = checkNullable(instance.getIdType(),true,ctx);
    errors = mergeErrors(null /* no partial result yet */, errors);
    ctx.setValidatedItemName("getIdValue()");
    itemErrors = checkNullable(instance.getIdValue(),true,ctx);
    errors = mergeErrors(errors, itemErrors);
    // Same final gate as every overload: nothing is thrown until both getters have been checked.
    if (errors!= null&&!errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
