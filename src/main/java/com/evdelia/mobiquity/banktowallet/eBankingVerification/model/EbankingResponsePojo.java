package com.evdelia.mobiquity.banktowallet.eBankingVerification.model;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

/** The bank's XML answer: each field is the element of its name. */
@Root(strict = false)
@Default(value = DefaultType.FIELD, required = false)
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
