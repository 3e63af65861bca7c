package com.evdelia.mobiquity.banktowallet.eBankingVerification.model;

public class EbankingResponsePojo {

    /**
     * The field is public, so callers can read or change it without going through the setter.
     */
    public String response_code;

    public String getResponse_code ()
    {
        return response_code;
    }

    public void setResponse_code (String response_code)
    {
        this.response_code = response_code;
    }


}
