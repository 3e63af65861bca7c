/*
 * Turns a fee response into display strings and one net adjustment: the init block adds signed fee
 * parts into a private running amount and copies each non-empty amount string over its "0"
 * default. Only when net payable display is on is that amount exposed as amountToBeAdded.
 * Constructing one always passes the finished object to
 * MoneyPlatformDataManager.setMobiquityCommonFeeUIModel.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager

class MobiquityCommonFeeUIModel(feeData: MobiquityCommonFeesResponse) {

    var serviceCharge = "0"
    var serviceChargeTax = "0"
    var commission = "0"
    var commissionTax = "0"
    var receiverName: String? = ""
    var senderName: String? = ""
    var taxAmount = "0"
    var totalTax: String? = ""
    var isCommissionPartOfTxn = true
    private var amount = 0.0
    var amountToBeAdded = 0.0

    init {

        // A null flag skips the service charge. Inclusive subtracts and exclusive adds, so
        // inclusive "10" gives -10.0.
        feeData.serviceChargeInclusive?.let {
            if (feeData.serviceChargeInclusive!!) amount -= feeData.serviceChargeAmount.toDouble() else amount += feeData.serviceChargeAmount.toDouble()
        }

        // Only exclusive service tax adds; inclusive tax leaves the amount unchanged.
        feeData.serviceTaxInclusive?.let {
            if (!feeData.serviceTaxInclusive!!) {
                amount += feeData.serviceTaxAmount.toDouble()
            }
        }

        if (!feeData.serviceChargeAmount.isNullOrEmpty()) serviceCharge = feeData.serviceChargeAmount

        if (!feeData.serviceTaxAmount.isNullOrEmpty()) serviceChargeTax =
            feeData.serviceTaxAmount

        // Commission signs run opposite: inclusive adds and exclusive subtracts, so inclusive "5"
        // after the example above gives -5.0.
        feeData.commissionInclusive?.let {
            if (feeData.commissionInclusive!!) amount += feeData.commissionAmount.toDouble() else amount -= feeData.commissionAmount.toDouble()
        }

        feeData.commissionTaxInclusive?.let {
            if (!feeData.commissionTaxInclusive!!) amount += feeData.commissionTaxAmount.toDouble()
        }

        if (!feeData.commissionAmount.isNullOrEmpty()) commission = feeData.commissionAmount

        if (!feeData.commissionTaxAmount.isNullOrEmpty()) commissionTax =
            feeData.commissionTaxAmount

        // Overall tax counts only when its string is non-empty, then follows the service charge
        // sign rule.
        if (!feeData.taxAmount.isNullOrEmpty()) {

            feeData.taxInclusive?.let {
                if (feeData.taxInclusive!!) amount -= feeData.taxAmount.toDouble() else amount += feeData.taxAmount.toDouble()
            }
            taxAmount = feeData.taxAmount
        }

        amountToBeAdded =
            if (MoneyPlatformDataManager.getShowNetPayable()!!) this.amount else 0.0

        // totalTax reflects service charge tax alone, not commission tax or overall tax.
        totalTax = serviceChargeTax
        // Names stay empty unless the response carries a message.
        feeData.message?.let {
            senderName = feeData.message.sender.userName
            receiverName = feeData.message.receiver.userName
        }

        MoneyPlatformDataManager.setMobiquityCommonFeeUIModel(this)
    }
}
