/*
 * Keeps six attributes of one document as plain strings that are set and read one by one; no
 * setter checks or parses its value, and a field that was never set reads back as null.
 */
package com.evdelia.moneyplatformsdk.selfregistrationmodel;

/**
 * A KYC document of the user as the screens fill and show it.
 */
public class KYCDetailsModel {
    private String documentType;
    private String documentID;
    /**
     * Held as text, like gracePeriod: no date or number parsing happens here, so any format the
     * screens pass in comes back unchanged.
     */
    private String expiryDate;
    private String url;
    private String name;
    private String gracePeriod;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(String gracePeriod) {
        this.gracePeriod = gracePeriod;
    }
}
