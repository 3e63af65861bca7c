package com.evdelia.verifysecurityquestioncore.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The base of the security-question requests: the request type that the command also carries.
 */
public class CommonTypeMafRequest {
    private String typeMAF;

    @JsonProperty("typeMAF")
    public String getTypeMAF() {
        return typeMAF;
    }

    @JsonProperty("typeMAF")
    public void setTypeMAF(String typeMAF) {
        this.typeMAF = typeMAF;
    }
}
