package com.evdelia.emvqr.generateqr.model;

/**
 * The CRC element of an EMV QR payload: its ID, its length and its (hex) value.
 */
public class CyclicRedundancyCheck {
    private String id;
    private String length;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
