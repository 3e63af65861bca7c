package com.evdelia.coresdk.data.remote.model;

/**
 * An encrypted request body and the AES key that encrypted it, kept to decrypt the reply.
 */
public class EncryptedData {
    private final byte[] encryptedRequest;
    private final byte[] encryptionKey;

    public EncryptedData(byte[] encryptedRequest, byte[] encryptionKey) {
        this.encryptedRequest = encryptedRequest;
        this.encryptionKey = encryptionKey;
    }

    public byte[] getEncryptedRequest() {
        return encryptedRequest;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }
}
