/*
 * Top-level set-question-answer response. Its COMMAND object is read into a
 * SetquestionResponseCommond, whose fields all come from CommonResponse.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class SetquestionanswerResponse {

   private SetquestionResponseCommond setquestionResponseCommond;

    @JsonProperty("COMMAND")
    public SetquestionResponseCommond getSetquestionResponseCommond() {
        return setquestionResponseCommond;
    }

    @JsonProperty("COMMAND")
    public void setSetquestionResponseCommond(SetquestionResponseCommond setquestionResponseCommond)
    {
        this.setquestionResponseCommond=setquestionResponseCommond;
    }
}
