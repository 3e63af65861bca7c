package com.evdelia.mobiquity.banktowallet.connectIpsDetails.model;

/**
 * The state of a connectIPS payment: "SUCCESS" once it was paid.
 */
public class ConnectIpsTxnDetailsResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
