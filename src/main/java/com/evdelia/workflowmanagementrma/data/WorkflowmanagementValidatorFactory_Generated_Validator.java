/*
 * Checks the workflow management model objects for required values and reports every failure at
 * once. The constructor declares which six model classes are handled and registers the validator,
 * and validateAs(Object, Class) routes each object to the private check for its exact class. Each
 * private check walks the getters in a fixed order: it names the getter on a shared
 * ValidationContext, runs checkNullable on its value, and merges the result into one error list.
 * It throws InvalidModelException only after all getters of that object are checked, so one
 * exception carries every problem found.
 */
package com.evdelia.workflowmanagementrma.data;

import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCModel;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCPayload;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCResponse;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementRecordsDetails;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementRequest;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * A validator which contains generated logic that will enforce validations on models marked with the {@link com.uber.rave.annotation.Validated} annotation for runtime-determined model types. This should be used if
 * the desired model class to validate against is not known at compile time.
 */
public final class WorkflowmanagementValidatorFactory_Generated_Validator extends BaseValidator {

/**
 * Adds all six model classes before calling registerSelf(), so the registration covers the
 * complete supported set.
 */
WorkflowmanagementValidatorFactory_Generated_Validator() {
  this.addSupportedClass(WorkflowDetailsKYCResponse.class);
  this.addSupportedClass(WorkflowmanagementRequest.class);
  this.addSupportedClass(WorkflowmanagementResponse.class);
  this.addSupportedClass(WorkflowDetailsKYCModel.class);
  this.addSupportedClass(WorkflowmanagementRecordsDetails.class);
  this.addSupportedClass(WorkflowDetailsKYCPayload.class);
  this.registerSelf();
}

  @SuppressWarnings("checkstyle:CyclomaticComplexity")
  @Override
  protected void validateAs(Object object,
      Class<?> type) throws InvalidModelException {
    // The object must be an instance of the requested type; otherwise the call fails with
    // IllegalArgumentException before any getter is read.
    if (!type.isInstance(object)) {
      throw new IllegalArgumentException(object.getClass().getCanonicalName() + "is not of type" + type.getCanonicalName());
    }
    // Matching uses exact class equality, not isInstance, so a subclass of a listed model
    // requested under its own type matches none of these branches and reaches the final throw.
    if (type.equals(WorkflowDetailsKYCResponse.class)) {
      this.validateAs((WorkflowDetailsKYCResponse) object);
      return;
    }
    if (type.equals(WorkflowmanagementRequest.class)) {
      this.validateAs((WorkflowmanagementRequest) object);
      return;
    }
    if (type.equals(WorkflowmanagementResponse.class)) {
      this.validateAs((WorkflowmanagementResponse) object);
      return;
    }
    if (type.equals(WorkflowDetailsKYCModel.class)) {
      this.validateAs((WorkflowDetailsKYCModel) object);
      return;
    }
    if (type.equals(WorkflowmanagementRecordsDetails.class)) {
      this.validateAs((WorkflowmanagementRecordsDetails) object);
      return;
    }
    if (type.equals(WorkflowDetailsKYCPayload.class)) {
      this.validateAs((WorkflowDetailsKYCPayload) object);
      return;
    }
    // Reached only for a type outside the six listed classes.
    throw new IllegalArgumentException(object.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
  }

  private void validateAs(WorkflowDetailsKYCResponse object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowDetailsKYCResponse.class);
    // Stays null until the first merge; mergeErrors builds up the list across all checks.
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getRequestPayload()");
    // The false flag marks the value as not nullable, matching the @NonNull getter, so a null
    // request payload becomes an error.
    errors = this.mergeErrors(errors,this.checkNullable(object.getRequestPayload(), false, validationContext));
    // Covers both cases with no failures: the list never created (null) and a list that is empty.
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(WorkflowmanagementRequest object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowmanagementRequest.class);
    List<RaveError> errors = null;
    // The item name is set on the shared context before each check so that an error names the
    // getter it came from; it must be updated before every checkNullable call.
    validationContext.setValidatedItemName("getUserId()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getUserId(), false, validationContext));
    validationContext.setValidatedItemName("getWorkflowId()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getWorkflowId(), false, validationContext));
    validationContext.setValidatedItemName("getRoleCode()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getRoleCode(), false, validationContext));
    validationContext.setValidatedItemName("getToDate()");
    // The true flag lets the dates, type and additional params be null; only user id, workflow id
    // and role code are required. Example: a request with null user id and null role code yields
    // two errors in one exception.
    errors = this.mergeErrors(errors,this.checkNullable(object.getToDate(), true, validationContext));
    validationContext.setValidatedItemName("getFromDate()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getFromDate(), true, validationContext));
    validationContext.setValidatedItemName("getType()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getType(), true, validationContext));
    validationContext.setValidatedItemName("getAdditionalParams()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getAdditionalParams(), true, validationContext));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(WorkflowmanagementResponse object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowmanagementResponse.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getRecords()");
    // Records and status are required while the error list may be null; records start as an empty
    // list, so a response without a records key still passes.
    errors = this.mergeErrors(errors,this.checkNullable(object.getRecords(), false, validationContext));
    validationContext.setValidatedItemName("getStatus()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getStatus(), false, validationContext));
    validationContext.setValidatedItemName("getErrorCodeDAOList()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getErrorCodeDAOList(), true, validationContext));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(WorkflowDetailsKYCModel object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowDetailsKYCModel.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getKycs()");
    // The kycs list starts empty in the model, so this check fails only if null is set explicitly.
    errors = this.mergeErrors(errors,this.checkNullable(object.getKycs(), false, validationContext));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(WorkflowmanagementRecordsDetails object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowmanagementRecordsDetails.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getServiceRequestId()");
    // Both the service request id and the status of each record must be non-null.
    errors = this.mergeErrors(errors,this.checkNullable(object.getServiceRequestId(), false, validationContext));
    validationContext.setValidatedItemName("getStatus()");
    errors = this.mergeErrors(errors,this.checkNullable(object.getStatus(), false, validationContext));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }

  private void validateAs(WorkflowDetailsKYCPayload object) throws
      InvalidModelException {
    final ValidationContext validationContext = this.getValidationContext(WorkflowDetailsKYCPayload.class);
    List<RaveError> errors = null;
    validationContext.setValidatedItemName("getPayload()");
    // Only the payload reference is checked here; the KYC model it holds has its own check above.
    errors = this.mergeErrors(errors,this.checkNullable(object.getPayload(), false, validationContext));
    if(errors != null && !errors.isEmpty()){
      throw new InvalidModelException(errors);
    }
  }
}
