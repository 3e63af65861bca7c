package com.evdelia.mobiquity.banktowallet.npsprocessid.model;

/**
 * Asks the NPS gateway for a process id for a payment of the amount, signed by the merchant.
 */
public class GetNPSProcessIdRequest {

    private String MerchantId;
    private String MerchantName;
    private String Amount;
    private String MerchantTxnId;
    private String Signature;

    public GetNPSProcessIdRequest(String merchantId, String merchantName, String amount, String merchantTxnId, String signature) {
        MerchantId = merchantId;
        MerchantName = merchantName;
        Amount = amount;
        MerchantTxnId = merchantTxnId;
        Signature = signature;
    }
}
