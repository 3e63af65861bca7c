/*
 * Marks the COMMAND part of a set-question-answer response for RAVE validation through the factory
 * named in @Validated; all of its fields come from CommonResponse.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.data.model.CommonResponse;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class SetquestionResponseCommond extends CommonResponse {

}
