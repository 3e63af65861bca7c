package com.evdelia.mobiquitysendmoneycore.sendmoneycore;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The partner data of a transfer: the promo-code voucher applied at confirmation and whether it
 * was accepted. It goes into the transfer request under "partnerData".
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PartnerData {
    private String voucherCode;
    private String voucherAccepted;

    @JsonProperty("voucherCode")
    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @JsonProperty("voucherAccepted")
    public String getVoucherAccepted() {
        return voucherAccepted;
    }

    public void setVoucherAccepted(String voucherAccepted) {
        this.voucherAccepted = voucherAccepted;
    }
}
