/*
 * Receiver party of a register request, reusing the shared receiver and sender fields with
 * send-money validation and NON_EMPTY output.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.uber.rave.annotation.Validated;

@Validated(factory = SendmoneyValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyRegisterReceiver extends CommonRegisterReceiverSender
{
}
