/*
 * Turns codes into display text by scanning the currency and wallet lists held by
 * MoneyPlatformDataManager, and classifies orders by service code. Each lookup returns the first
 * matching entry, or an empty string when none matches. Orders with an unlisted service code fall
 * back to comparisons against the signed-in user's mobile number or to the payer and payee ids.
 */
package com.evdelia.merchant.transactionhistoryrma.utility

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Order
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Payment
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager

object
Utility {

    // Fetches the currency list again on each step and returns the symbol of the first entry whose
    // currencyCode equals the argument.
    fun getCurrencySymbol(currencyCode: String):String{
        for (i in MoneyPlatformDataManager.getMoneyUserCurrencyDetails().indices) {
            if (currencyCode == MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyCode) {
                return MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencySymbol
            }
        }
        return ""
    }

    fun getCurrencyShortName(currencyCode: String):String{
        for (i in MoneyPlatformDataManager.getMoneyUserCurrencyDetails().indices) {
            if (currencyCode == MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyCode) {
                return MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyNameShort
            }
        }
        return ""
    }

    // Builds the label as wallet name, a dash, then currencyName. For example, wallet name "Main"
    // with currencyName "USD" gives "Main - USD".
    fun getWalletName(walletId:String,currencyName:String):String{
        for (i in 0 until MoneyPlatformDataManager.getMobiquityUserWalletList().size){
            if(walletId == MoneyPlatformDataManager.getMobiquityUserWalletList()[i].walletTypeId)
            {
                return "${MoneyPlatformDataManager.getMobiquityUserWalletList()[i].walletName} - $currencyName"
            }
        }
        return ""
    }

    // Only WALLET instruments are looked up, using instrumentSubType as the wallet type id; any
    // other instrument type returns an empty string.
    fun getWalletName(payment: Payment, currencyName:String):String{
        if(payment.instrumentType == ConstantUtility.ORDER_WALLET)
        {
            for (i in 0 until MoneyPlatformDataManager.getMobiquityUserWalletList().size){
                if(payment.instrumentSubType == MoneyPlatformDataManager.getMobiquityUserWalletList()[i].walletTypeId)
                {
                    return "${MoneyPlatformDataManager.getMobiquityUserWalletList()[i].walletName} - $currencyName"
                }
            }
        }
        return ""
    }

    //getTransaction Type
    fun getTransactionType(order: Order): String
        = when(order.serviceCode){
            // These two service codes fix the direction without looking at the parties.
            ConstantUtility.CBWREQ_CODE -> ConstantUtility.CREDIT_CODE
            ConstantUtility.CWBREQ_CODE -> ConstantUtility.DEBIT_CODE
            else -> {
                // For any other code, the order is a credit when the user's own mobile number is
                // the payee, and a debit otherwise.
                if (order.payeeIdValue == PlatformDataManager.getMoneyUserInfo().userMobileNumber) {
                    ConstantUtility.CREDIT_CODE
                } else {
                    ConstantUtility.DEBIT_CODE
                }
            }
        }
    //get From Data
    fun getFromValue(order: Order): String = when(order.serviceCode){
        // For this code, the source is the first payment's bank account number; it is an empty
        // string when there are no payments or the number is null or empty.
        ConstantUtility.CBWREQ_CODE ->
            if(order.payments.isNotEmpty()) {
                if (!(order.payments[0].bankAccountNumber.isNullOrEmpty())) {
                    order.payments[0].bankAccountNumber
                } else
                    ""
            }
            else
                ""
        else -> order.payerIdValue
    }

    //Get To Data
    fun getToValue(order: Order): String = when(order.serviceCode){
        // For these codes, the destination is the fulfillment receiver. Other codes use
        // payeeIdValue, with null or empty mapped to an empty string.
        ConstantUtility.CWBREQ_CODE, ConstantUtility.CTMMOREQ_CODE, ConstantUtility.RC_CODE -> order.fulfillment.fulfillmentReceiverIdValue
        else -> if (!order.payeeIdValue.isNullOrEmpty()) order.payeeIdValue
                else ""
    }
}
