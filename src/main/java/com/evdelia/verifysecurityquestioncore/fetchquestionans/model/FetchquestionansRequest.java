/*
 * Top-level fetch-question request. It adds a COMMAND object, holding a
 * FetchquestionansDetailsRequest, to whatever CommonTypeMafRequest defines, and is marked for RAVE
 * validation through the factory named in @Validated.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.data.model.CommonTypeMafRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchquestionansRequest extends CommonTypeMafRequest{
      private FetchquestionansDetailsRequest command;

      @JsonProperty("COMMAND")
      @NonNull
      public FetchquestionansDetailsRequest getCommand()
      {
          return command;
      }

      @JsonProperty("COMMAND")
      @NonNull
      public void setCommand(FetchquestionansDetailsRequest command)
      {
          this.command=command;
      }
}
