/*
 * Gson model of the Jigsaw response: every field is a nullable String mapped from the JSON key of
 * the same name, and it stays null when that key is absent.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw.model

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

/**
 * RAVE validation for this model is generated through GetBankToWalletValidatorFactory.
 */
@Validated(factory = GetBankToWalletValidatorFactory::class)
class GetJigsawResponse {
  /**
   * GetJigsawBtnViewModel.handleSuccess treats a null code as failure, so this field decides which
   * path a response takes.
   */
  @Expose
  @SerializedName("code")
  var code: String? = null

  @Expose
  @SerializedName("language")
  var language: String? = null

  @Expose
  @SerializedName("message")
  var message: String? = null

  @Expose
  @SerializedName("mfsTenantId")
  var mfsTenantId: String? = null

  @Expose
  @SerializedName("orderId")
  var orderId: String? = null

  @Expose
  @SerializedName("orderState")
  var orderState: String? = null

  @Expose
  @SerializedName("orderStatus")
  var orderStatus: String? = null

  @Expose
  @SerializedName("originalServiceRequestId")
  var originalServiceRequestId: String? = null

  @Expose
  @SerializedName("remarks")
  var remarks: String? = null

  @Expose
  @SerializedName("serviceFlow")
  var serviceFlow: String? = null

  @Expose
  @SerializedName("serviceRequestId")
  var serviceRequestId: String? = null

  /**
   * This value is emitted as the error text when code is null.
   */
  @Expose
  @SerializedName("status")
  var status: String? = null

  @Expose
  @SerializedName("transactionId")
  var transactionId: String? = null

  @Expose
  @SerializedName("transactionTimeStamp")
  var transactionTimeStamp: String? = null

  @Expose
  @SerializedName("txnStatus")
  var txnStatus: String? = null

  @Expose
  @SerializedName("workFlowId")
  var workFlowId: String? = null

}
