/*
 * Response model for OTP validation: Jackson builds it from the required TXNSTATUS and MESSAGE
 * properties, and the constructor passes both to MoneyRootResponse. The message comes from
 * MESSAGE, not TXNMESSAGE.
 */
package com.evdelia.merchant.generateotpsdk.validateotp.model;

import com.evdelia.merchant.generateotpsdk.data.GenerateOTPValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = GenerateOTPValidatorFactory.class)
public class ValidateOTPResponse extends MoneyRootResponse {

    public ValidateOTPResponse(@JsonProperty(value = "TXNSTATUS" , required = true) String txnstatus,@JsonProperty(value = "MESSAGE" , required = true) String txnmessage) {
        super(txnmessage, txnstatus);
    }

}
