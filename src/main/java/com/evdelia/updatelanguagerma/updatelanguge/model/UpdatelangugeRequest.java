/*
 * Outer body of a pre-login language update: a top-level typemaf value and a COMMAND object.
 */
package com.evdelia.updatelanguagerma.updatelanguge.model;

import com.evdelia.updatelanguagerma.data.UpdatelanguageValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A request to update the language of the user with a mobile number, before log-in.
 */
@Validated(factory = UpdatelanguageValidatorFactory.class)
public class UpdatelangugeRequest {
    private String typemaf;
    /**
     * Serialised as a nested object under COMMAND; when it is null, Jackson's default settings
     * write COMMAND as null.
     */
    private UpdatelanguageCommand updatelanguageCommand;

    @JsonProperty("typemaf")
    public String getTypemaf() {
        return typemaf;
    }

    @JsonProperty("typemaf")
    public void setTypemaf(String typemaf) {
        this.typemaf = typemaf;
    }

    /**
     * The Java name differs from the JSON key, so only the annotation ties this property to
     * COMMAND.
     */
    @JsonProperty("COMMAND")
    public UpdatelanguageCommand getUpdatelanguageCommand() {
        return updatelanguageCommand;
    }

    @JsonProperty("COMMAND")
    public void setUpdatelanguageCommand(UpdatelanguageCommand updatelanguageCommand) {
        this.updatelanguageCommand = updatelanguageCommand;
    }
}
