/*
 * Response model for OTP generation: Jackson builds it from the required TXNSTATUS and TXNMESSAGE
 * properties, which the constructor hands to the MoneyRootResponse superclass.
 */
package com.evdelia.merchant.generateotpsdk.generateotp.model;

import com.evdelia.merchant.generateotpsdk.data.GenerateOTPValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = GenerateOTPValidatorFactory.class)
public class GenerateOTPResponse extends MoneyRootResponse {

    public GenerateOTPResponse(@JsonProperty(value = "TXNSTATUS" , required = true) String txnstatus,@JsonProperty(value = "TXNMESSAGE" , required = true) String txnmessage) {
        super(txnmessage, txnstatus);
    }



}
