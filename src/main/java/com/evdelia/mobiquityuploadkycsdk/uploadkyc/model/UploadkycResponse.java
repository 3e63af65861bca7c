/*
 * Jackson fills status and the nested payload from the reply through the annotated accessors,
 * building Payload as a separate object. payload stays null when the reply has no payload key, so
 * a caller must check it before asking for the document id.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Upload KYC document reply: the status, and in its payload the id under which the document is kept.
 */
public class UploadkycResponse {
    private String status;
    private Payload payload;

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("payload")
    public Payload getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * The stored document: its id, file name, reference and the server's message.
     */
    public static class Payload {
        /**
         * Each payload field maps to the JSON key of the same name and stays null when the payload
         * omits it.
         */
        private String documentId;
        private String fileName;
        /**
         * This message belongs to the payload; unlike the delete reply, this class has no message
         * field at the top level.
         */
        private String message;
        private String referenceId;

        @JsonProperty("documentId")
        public String getDocumentId() {
            return documentId;
        }

        @JsonProperty("documentId")
        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        @JsonProperty("fileName")
        public String getFileName() {
            return fileName;
        }

        @JsonProperty("fileName")
        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }

        @JsonProperty("referenceId")
        public String getReferenceId() {
            return referenceId;
        }

        @JsonProperty("referenceId")
        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }
    }
}
