/*
 * An immutable value of three strings. Jackson builds it through the annotated constructor, since
 * there are no setters, and writes it using the names on the fields.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How the instrument-list request authenticates: a type (such as "key"), its value and the host.
 */
public class Auth {

    @JsonProperty("type")
    private String type;

    @JsonProperty("value")
    private String value;

    @JsonProperty("host")
    private String host;

    /**
     * The parameter names bind JSON keys to the arguments. A missing key arrives as null.
     */
    public Auth(@JsonProperty("type") String type,
                @JsonProperty("value") String value,
                @JsonProperty("host") String host) {
        this.type = type;
        this.value = value;
        this.host = host;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getHost() {
        return host;
    }
}
