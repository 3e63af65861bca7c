package com.evdelia.transactionconfirmationcore.promocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a promo-code check: the code, the user, the transaction and the answer's language.
 */
public class GetPromocodeRequest {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("lang")
    @Expose
    private String lang;

    public GetPromocodeRequest(String code, User user, Params params, String lang) {
        this.code = code;
        this.user = user;
        this.params = params;
        this.lang = lang;
    }
}
