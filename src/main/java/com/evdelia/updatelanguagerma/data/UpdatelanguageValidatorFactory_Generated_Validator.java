/*
 * Null-checks the five language request and response models field by field for RAVE. The
 * constructor lists the supported classes and registers the validator. validateAs(Object, Class)
 * sends each call, by exact model class, to a typed overload. Each overload labels a field in the
 * shared validation context, runs a null check on it and merges any error into one list. It throws
 * InvalidModelException only after every field has been checked.
 */
package com.evdelia.updatelanguagerma.data;

import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageRequest;
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageResponse;
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeRequest;
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse;
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponseDetails;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class UpdatelanguageValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * The constructor is package-private, so code outside this package gets an instance through
     * UpdatelanguageValidatorFactory.generateValidator.
     */
    UpdatelanguageValidatorFactory_Generated_Validator() {
        this.addSupportedClass(UpdatelangugeResponse.class);
        this.addSupportedClass(UpdatelangugeRequest.class);
        this.addSupportedClass(UpdatelangugeResponseDetails.class);
        this.addSupportedClass(ChangelanguageRequest.class);
        this.addSupportedClass(ChangelanguageResponse.class);
        this.registerSelf();
    }

    @Override
    protected void validateAs(Object obj, Class<?> model) throws InvalidModelException {
        // The object must be an instance of the requested model. Otherwise an
        // IllegalArgumentException is thrown before any field is read.
        if (!model.isInstance(obj)) {
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + "is not of type" + model.getCanonicalName());
        } else if (model.equals(UpdatelangugeResponse.class)) {
            this.validateAs((UpdatelangugeResponse) obj);
        } else if (model.equals(UpdatelangugeRequest.class)) {
            this.validateAs((UpdatelangugeRequest) obj);
        } else if (model.equals(UpdatelangugeResponseDetails.class)) {
            this.validateAs((UpdatelangugeResponseDetails) obj);
        } else if (model.equals(ChangelanguageRequest.class)) {
            this.validateAs((ChangelanguageRequest) obj);
        } else if (model.equals(ChangelanguageResponse.class)) {
            this.validateAs((ChangelanguageResponse) obj);
        } else {
            // This is reached when obj is an instance of model but model is not one of the five
            // supported classes.
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + this.getClass().getCanonicalName());
        }
    }

    /**
     * Both fields are checked with null allowed, so a response whose command and error code list
     * are both null still passes.
     */
    private void validateAs(UpdatelangugeResponse obj) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = this.getValidationContext(UpdatelangugeResponse.class);
        ctx.setValidatedItemName("getCommand()");
        // mergeErrors starts from a null list here. The final test treats either a null or an
        // empty list as success.
        List<RaveError> es = this.mergeErrors((List) null, this.checkNullable(obj.getCommand(), true, ctx));
        ctx.setValidatedItemName("getErrorCodeDAOList()");
        es = this.mergeErrors(es, this.checkNullable(obj.getErrorCodeDAOList(), true, ctx));
        // Errors from all fields are gathered before this point, so one exception reports every
        // failing field, not just the first.
        if (es != null && !es.isEmpty()) {
            throw new InvalidModelException(es);
        }
    }

    private void validateAs(UpdatelangugeRequest obj) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = this.getValidationContext(UpdatelangugeRequest.class);
        ctx.setValidatedItemName("getTypemaf()");
        List<RaveError> es = this.mergeErrors((List) null, this.checkNullable(obj.getTypemaf(), true, ctx));
        ctx.setValidatedItemName("getUpdatelanguageCommand()");
        es = this.mergeErrors(es, this.checkNullable(obj.getUpdatelanguageCommand(), true, ctx));
        if (es != null && !es.isEmpty()) {
            throw new InvalidModelException(es);
        }
    }

    /**
     * Six fields are checked, each with null allowed. setValidatedItemName runs before each check
     * so that any error names the getter it refers to.
     */
    private void validateAs(UpdatelangugeResponseDetails obj) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = this.getValidationContext(UpdatelangugeResponseDetails.class);
        ctx.setValidatedItemName("getTYPE()");
        List<RaveError> es = this.mergeErrors((List) null, this.checkNullable(obj.getTYPE(), true, ctx));
        ctx.setValidatedItemName("getTXNSTATUS()");
        es = this.mergeErrors(es, this.checkNullable(obj.getTXNSTATUS(), true, ctx));
        ctx.setValidatedItemName("getMESSAGE()");
        es = this.mergeErrors(es, this.checkNullable(obj.getMESSAGE(), true, ctx));
        ctx.setValidatedItemName("getTRID()");
        es = this.mergeErrors(es, this.checkNullable(obj.getTRID(), true, ctx));
        ctx.setValidatedItemName("getTXNID()");
        es = this.mergeErrors(es, this.checkNullable(obj.getTXNID(), true, ctx));
        ctx.setValidatedItemName("getIVRRESPONSE()");
        es = this.mergeErrors(es, this.checkNullable(obj.getIVRRESPONSE(), true, ctx));
        if (es != null && !es.isEmpty()) {
            throw new InvalidModelException(es);
        }
    }

    private void validateAs(ChangelanguageRequest obj) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = this.getValidationContext(ChangelanguageRequest.class);
        ctx.setValidatedItemName("getAdditionalParams()");
        List<RaveError> es = this.mergeErrors((List) null, this.checkNullable(obj.getAdditionalParams(), true, ctx));
        ctx.setValidatedItemName("getLanguage()");
        // Language is the only field in this validator checked with null disallowed. For example,
        // a request with a null language and a null userId yields exactly one error, for
        // getLanguage(), and the method throws.
        es = this.mergeErrors(es, this.checkNullable(obj.getLanguage(), false, ctx));
        ctx.setValidatedItemName("getUserId()");
        es = this.mergeErrors(es, this.checkNullable(obj.getUserId(), true, ctx));
        if (es != null && !es.isEmpty()) {
            throw new InvalidModelException(es);
        }
    }

    /**
     * All four fields allow null, including the additionalParams map, which the model starts as an
     * empty HashMap.
     */
    private void validateAs(ChangelanguageResponse obj) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = this.getValidationContext(ChangelanguageResponse.class);
        ctx.setValidatedItemName("getInitiatedUserId()");
        List<RaveError> es = this.mergeErrors((List) null, this.checkNullable(obj.getInitiatedUserId(), true, ctx));
        ctx.setValidatedItemName("getAdditionalParams()");
        es = this.mergeErrors(es, this.checkNullable(obj.getAdditionalParams(), true, ctx));
        ctx.setValidatedItemName("getStatus()");
        es = this.mergeErrors(es, this.checkNullable(obj.getStatus(), true, ctx));
        ctx.setValidatedItemName("getUserId()");
        es = this.mergeErrors(es, this.checkNullable(obj.getUserId(), true, ctx));
        if (es != null && !es.isEmpty()) {
            throw new InvalidModelException(es);
        }
    }
}
