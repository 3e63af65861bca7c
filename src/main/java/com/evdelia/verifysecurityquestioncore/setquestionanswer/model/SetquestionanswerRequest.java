/*
 * Top-level set-question-answer request. It adds a COMMAND object, held as a
 * SetquestionRequestCommond, to whatever CommonTypeMafRequest defines, and is marked for RAVE
 * validation through the factory named in @Validated.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.data.model.CommonTypeMafRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

    @Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
    public class SetquestionanswerRequest extends CommonTypeMafRequest {

        private SetquestionRequestCommond setquestionRequestCommond;

        @JsonProperty("COMMAND")
        @NonNull
        public SetquestionRequestCommond getSetquestionRequestCommond()
        {
            return setquestionRequestCommond;
        }

        @JsonProperty("COMMAND")
        @NonNull
        public void setSetquestionRequestCommond(SetquestionRequestCommond setquestionRequestCommond)
        {
            this.setquestionRequestCommond=setquestionRequestCommond;
        }
    }
