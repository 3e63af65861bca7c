/*
 * Builds a display model of transaction fees from a fee response: it totals service charges,
 * commissions and taxes, and works out their net effect on the current user's balance. The init
 * block reads the user's mobile number from PlatformDataManager, then runs the service charge,
 * commission and tax passes in that order. Each pass adds to its own private Double totals and
 * also adjusts the shared running `amount`. The totals are then turned into strings for display.
 * Finally the instance hands itself to MoneyPlatformDataManager.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager

/**
 * twoStepPartyId is accepted but never read in this class.
 */
class MobiquityFeeUIModel(feeData: MobiquityTxnFeeResponseDAO, twoStepPartyId: String? = null) {

    /**
     * Private totals are summed over every entry of their list, whoever pays. They start at zero,
     * so an empty or null list leaves the matching display string at "0.0".
     */
    private var serviceChargeValue = 0.0
    private var commissionValue = 0.0
    private var commissionTaxValue = 0.0
    private var serviceChargeTaxValue = 0.0
    /**
     * Net change to the current user's balance, built up across all three passes. A positive value
     * means the user pays more; a negative value means the user receives.
     */
    private var amount = 0.0
    /**
     * Equals `amount` only when MoneyPlatformDataManager reports that net payable is shown, and
     * 0.0 otherwise.
     */
    var amountToBeAdded: Double = 0.0
    /**
     * Wallet (product id) of the transaction's sender. The commission pass compares it against the
     * commission party's productId to decide whether a commission moves money in this
     * transaction's wallet.
     */
    private var txnWalletId: String? = ""

    /**
     * Counterpart figures for another party, filled only by the private Others methods.
     */
    private var serviceChargeValueOthers = 0.0
    private var commissionValueOthers = 0.0
    private var commissionTaxValueOthers = 0.0
    private var serviceChargeTaxValueOthers = 0.0
    private var amountOthers = 0.0
    private var txnWalletIdOthers: String? = ""

    private var taxValue = 0.0
    private var taxTaxValue = 0.0
    private var taxValueOther = 0.0
    private var taxTaxValueOther = 0.0

    var amountToBeAddedOthers: String = "0"
    var taxAmount: String = "0"
    var taxAmountOthers: String = ""
    var serviceCharge: String = ""
    var serviceChargeTax: String = ""
    var commission: String = ""
    var commissionTax: String = ""
    /**
     * Holds the result of the last commission entry that matched the user by mobile number. A
     * later matching entry overwrites an earlier one.
     */
    var isCommissionPartOfTxn: Boolean = true
    var totalTax: String = ""
    var receiverName: String? = ""
    var senderName: String? = ""

    var serviceChargeOthers: String = ""
    var serviceChargeTaxOthers: String = ""
    var commissionOthers: String = ""
    var commissionTaxOthers: String = ""
    var isCommissionPartOfTxnOthers: Boolean = true

    init {
        if (feeData.message.receiver != null)
            receiverName = feeData.message.receiver.userName

        if (feeData.message.sender != null)
            senderName = feeData.message.sender.userName

        // A null serviceCharge list is treated as empty, so the pass adds nothing.
        val serviceChargeList: List<MobiquityFeeDAO> = feeData.message.serviceCharge
            ?: emptyList()
        updateServiceTaxValue(serviceChargeList, PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        serviceCharge = handleEmptyCheck(serviceChargeValue)
        serviceChargeTax = handleEmptyCheck(serviceChargeTaxValue)

        // During init the counterpart strings and taxAmount are all fixed to "0". taxAmount is
        // overwritten with the tax total further down.
        serviceChargeOthers = "0"
        serviceChargeTaxOthers = "0"
        amountToBeAddedOthers = "0"
        commissionOthers = "0"
        commissionTaxOthers = "0"
        taxAmount = "0"
        taxAmountOthers = "0"

        if (feeData.message.sender != null)
            // The wallet id must be set before the commission pass reads it. If there is no sender
            // it stays "", and a productId matches only if it is also "".
            txnWalletId = feeData.message.sender.productId ?: ""

        val commissionList: List<MobiquityFeeDAO> = feeData.message.commissions
            ?: emptyList()
        updateCommissionValue(commissionList, PlatformDataManager.getMoneyUserInfo().userMobileNumber, txnWalletId)
        commission = handleEmptyCheck(commissionValue)
        commissionTax = handleEmptyCheck(commissionTaxValue)

        val taxList: List<MobiquityFeeDAO> = feeData.message.taxes ?: emptyList()
        updateTaxValue(taxList, PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        taxAmount = handleEmptyCheck(taxValue)
        // totalTax covers only the taxes nested in service charges and commissions. It leaves out
        // the separate `taxes` list, which feeds taxAmount. Example: service charge tax 1.5 and
        // commission tax 0.5 give "2.0".
        totalTax = handleEmptyCheck(serviceChargeTaxValue + commissionTaxValue)

        // Runs after all three passes, so it reflects every adjustment made to `amount`.
        amountToBeAdded = if (MoneyPlatformDataManager.getShowNetPayable()) amount else 0.0

        MoneyPlatformDataManager.setMobiquityFeeUIModel(this)
    }

    /**
     * Adds each charge to serviceChargeValue and each nested tax to serviceChargeTaxValue. It
     * moves `amount` only for entries where the user's mobile number is the sender or the
     * receiver. Example: an exclusive charge of 10 with the user as sender, carrying a 1.5 tax
     * also paid by the user, gives amount +11.5. If the same charge were inclusive it would give
     * -10, and its tax would be ignored.
     */
    private fun updateServiceTaxValue(
        charges: List<MobiquityFeeDAO>, partyMobileNumber: String
    ) {
        for (commision in charges) {
            var fee = commision.amount.toDouble()
            serviceChargeValue += fee
            if (commision.sender != null) {
                if (commision.sender.mobileNumber == partyMobileNumber) {
                    // An inclusive charge is taken out of the transferred value, so the sender's
                    // net cost drops. An exclusive charge is added on top of it.
                    if (commision.isInclusive) {
                        amount = amount - fee
                    } else {
                        amount = amount + fee
                    }
                }
            }
            // For the receiver the signs are the reverse of the sender case.
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == partyMobileNumber) {
                    if (commision.isInclusive)
                        amount += fee
                    else
                        amount -= fee
                }
            }
            // Nested taxes change `amount` only when their parent charge is exclusive. Inclusive
            // charges still add their taxes to the tax total.
            if (commision.taxes != null)
                for (tax in commision.taxes) {
                    fee = tax.amount.toDouble()
                    serviceChargeTaxValue += fee
                    if (tax.sender != null) {
                        if (tax.sender.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive) {
                                amount += fee
                            }
                        }
                    }
                    if (tax.receiver != null) {
                        if (tax.receiver.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive)
                                amount -= fee
                        }
                    }
                }
        }
    }

    /**
     * Same arithmetic as updateServiceTaxValue, but it matches `otherUser` and writes to the
     * Others totals and amountOthers.
     */
    private fun updateOthersServiceTaxValue(
        charges: List<MobiquityFeeDAO>, otherUser: String?
    ) {
        for (commision in charges) {
            var fee = commision.amount.toDouble()
            serviceChargeValueOthers += fee
            if (commision.sender != null) {
                if (commision.sender.mobileNumber == otherUser) {
                    if (commision.isInclusive) {
                        amountOthers = amountOthers - fee
                    } else {
                        amountOthers = amountOthers + fee
                    }
                }
            }
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == otherUser) {
                    if (commision.isInclusive)
                        amountOthers += fee
                    else
                        amountOthers -= fee
                }
            }
            if (commision.taxes != null)
                for (tax in commision.taxes)  {
                    fee = tax.amount.toDouble()
                    serviceChargeTaxValueOthers += fee
                    if (tax.sender != null) {
                        if (tax.sender.mobileNumber == otherUser) {
                            if (!commision.isInclusive) {
                                amountOthers += fee
                            }
                        }
                    }
                    if (tax.receiver != null) {
                        if (tax.receiver.mobileNumber == otherUser) {
                            if (!commision.isInclusive)
                                amountOthers -= fee
                        }
                    }
                }
        }
    }

    /**
     * Matching uses both the mobile number and the wallet. A commission received by the user into
     * the transaction wallet raises `amount`; one paid from it lowers `amount`. If the wallet
     * differs, `amount` is not changed and only the flag is set to false.
     */
    private fun updateCommissionValue(
        charges: List<MobiquityFeeDAO>, partyMobileNumber: String, txnWalletIdValue: String?
    ) {
        for (commision in charges) {
            val fee = commision.amount.toDouble()
            // The total counts every commission, matched or not.
            commissionValue += fee
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == partyMobileNumber) {
                    if (commision.receiver.productId == txnWalletIdValue) {
                        isCommissionPartOfTxn = true
                        amount += fee
                    }
                    else
                        isCommissionPartOfTxn = false
                }
                // The sender check sits inside the receiver null check, so an entry without a
                // receiver changes nothing but commissionValue.
                if (commision.sender != null && commision.sender.mobileNumber == partyMobileNumber) {
                    if (commision.sender.productId == txnWalletIdValue) {
                        isCommissionPartOfTxn = true
                        amount -= fee
                    }
                    else
                        isCommissionPartOfTxn = false
                }
                // Unlike service charges, commission taxes ignore isInclusive and wallet. They are
                // added when the user is the tax sender and subtracted when the user is the
                // receiver. Example: a 0.5 tax sent by the user adds 0.5.
                if (commision.taxes != null) {
                    for (tax in commision.taxes) {
                        val fee = tax.amount.toDouble()
                        commissionTaxValue += fee
                        if (tax.sender != null) {
                            if (tax.sender.mobileNumber == partyMobileNumber)
                                amount += fee
                        }
                        if (tax.receiver != null) {
                            if (tax.receiver.mobileNumber == partyMobileNumber)
                                amount -= fee
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of updateCommissionValue for `otherUser`, writing to the Others fields. Here the
     * sender check and the tax loop run only when the receiver's mobile number matches
     * `otherUser`.
     */
    private fun updateOthersCommissionValue(
        charges: List<MobiquityFeeDAO>, otherUser: String?, txnWalletIdValue: String?
    ) {
        for (commision in charges) {
            val fee = commision.amount.toDouble()
            commissionValueOthers += fee
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == otherUser) {
                    if (commision.receiver.productId == txnWalletIdValue) {
                        isCommissionPartOfTxnOthers = true
                        amountOthers += fee
                    }
                    else
                        isCommissionPartOfTxnOthers = false
                    if (commision.sender.mobileNumber == otherUser) {
                        if (commision.sender.productId == txnWalletIdValue) {
                            isCommissionPartOfTxnOthers = true
                            amountOthers -= fee
                        }
                        else
                            isCommissionPartOfTxnOthers = false
                    }
                    if (commision.taxes != null) {
                        for (tax in commision.taxes) {
                            val fee = tax.amount.toDouble()
                            commissionTaxValueOthers += fee
                            if (tax.sender != null) {
                                if (tax.sender.mobileNumber == otherUser)
                                    amountOthers += fee
                            }
                            if (tax.receiver != null) {
                                if (tax.receiver.mobileNumber == otherUser)
                                    amountOthers -= fee
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the standalone `taxes` list with the same sign rules as service charges. It writes
     * the totals to taxValue and taxTaxValue, and only taxValue reaches a display string.
     */
    private fun updateTaxValue(
        charges: List<MobiquityFeeDAO>, partyMobileNumber: String
    ) {
        for (commision in charges) {
            val fee = commision.amount.toDouble()
            taxValue += fee
            if (commision.sender != null) {
                if (commision.sender.mobileNumber == partyMobileNumber) {
                    if (commision.isInclusive) {
                        amount = amount - fee
                    } else {
                        amount = amount + fee
                    }
                }
            }
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == partyMobileNumber) {
                    if (commision.isInclusive)
                        amount += fee
                    else
                        amount -= fee
                }
            }
            // Taxes on taxes follow the same rule: they move `amount` only for exclusive parent
            // entries.
            if (commision.taxes != null)
                for (tax in commision.taxes) {
                    val fee = tax.amount.toDouble()
                    taxTaxValue += fee
                    if (tax.sender != null) {
                        if (tax.sender.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive) {
                                amount += fee
                            }
                        }
                    }
                    if (tax.receiver != null) {
                        if (tax.receiver.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive)
                                amount -= fee
                        }
                    }
                }
        }
    }

    /**
     * Same tax arithmetic, applied to partyMobileNumber and accumulated into the Others fields and
     * amountOthers.
     */
    private fun updateOthersTaxValue(
        charges: List<MobiquityFeeDAO>, partyMobileNumber: String?
    ) {
        for (commision in charges) {
            val fee = commision.amount.toDouble()
            taxValueOther += fee
            if (commision.sender != null) {
                if (commision.sender.mobileNumber == partyMobileNumber) {
                    if (commision.isInclusive) {
                        amountOthers = amountOthers - fee
                    } else {
                        amountOthers = amountOthers + fee
                    }
                }
            }
            if (commision.receiver != null) {
                if (commision.receiver.mobileNumber == partyMobileNumber) {
                    if (commision.isInclusive)
                        amountOthers += fee
                    else
                        amountOthers -= fee
                }
            }
            if (commision.taxes != null)
                for (tax in commision.taxes) {
                    val fee = tax.amount.toDouble()
                    taxTaxValueOther += fee
                    if (tax.sender != null) {
                        if (tax.sender.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive) {
                                amountOthers += fee
                            }
                        }
                    }
                    if (tax.receiver != null) {
                        if (tax.receiver.mobileNumber == partyMobileNumber) {
                            if (!commision.isInclusive)
                                amountOthers -= fee
                        }
                    }
                }
        }
    }

    /**
     * Formats with Double.toString, so 10.0 becomes "10.0" and 0.0 becomes "0.0", and whole
     * numbers keep their ".0".
     */
    private fun handleEmptyCheck(value : Double) :String {
        return if (value.toString().isEmpty()) {"0"} else {value.toString()}
    }
}
