package com.evdelia.workflowmanagementrma.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * A factory used to retrieve RAVE validators.
 */
public class WorkflowmanagementValidatorFactory implements ValidatorFactory {
/**
 * Get an instance of the RAVE model validator. This will be instantiated from the generated model validator class and used to validate models in runtime.
 *
 * @return an instance static {@link BaseValidator} modelValidator
 */
@NonNull
@Override
public BaseValidator generateValidator() {
  // Builds a new validator on every call. Its constructor registers the workflow model classes it
  // can check.
  return new WorkflowmanagementValidatorFactory_Generated_Validator();
}
}
