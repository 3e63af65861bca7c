/*
 * An immutable receiver entry that Jackson builds from JSON through the annotated constructor. It
 * is a subtype of BanktowalletReceiverDetails, so a BanktowalletRequest can carry it as its
 * receiver. When serialized, NON_EMPTY drops either field if it is null or empty. Validation runs
 * through the RAVE factory named in @Validated.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = BanktowalletValidatorFactory.class)
public class BankReceiverDetails extends BanktowalletReceiverDetails {

    private final String instrumentId;
    private final String paymentInstrumentType;

    @JsonCreator
    public BankReceiverDetails(@JsonProperty("instrumentId") String instrumentId, @JsonProperty("paymentInstrumentType") String paymentInstrumentType) {
        this.instrumentId = instrumentId;
        this.paymentInstrumentType = paymentInstrumentType;
    }

    @JsonProperty("instrumentId")
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("paymentInstrumentType")
    public String getPaymentInstrumentType() {
        return paymentInstrumentType;
    }

}
