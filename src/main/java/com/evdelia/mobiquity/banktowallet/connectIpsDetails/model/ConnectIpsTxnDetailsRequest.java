package com.evdelia.mobiquity.banktowallet.connectIpsDetails.model;

/**
 * Asks connectIPS for the state of the payment made under the reference id.
 */
public class ConnectIpsTxnDetailsRequest {

    private int merchantId;
    private String appId;
    private String referenceId;
    private int txnAmt;
    private String token;

    public ConnectIpsTxnDetailsRequest(int merchantId, String appId, String referenceId, int txnAmt, String token) {
        this.merchantId = merchantId;
        this.appId = appId;
        this.referenceId = referenceId;
        this.txnAmt = txnAmt;
        this.token = token;
    }
}
