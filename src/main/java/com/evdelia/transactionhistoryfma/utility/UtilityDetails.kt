/*
 * Turns raw transaction fields into display text. It reformats a date string, maps service codes
 * to localized labels through the CoreSDK context, finds a currency's short name in
 * MoneyPlatformDataManager's user currency list, and masks numeric account numbers. The object
 * holds no state, and each function works on its own. Both label functions compare codes by exact,
 * case-sensitive match. They read the strings afresh on each call, so the labels follow the
 * context's current resources.
 */
package com.evdelia.transactionhistoryfma.utility

import android.text.SpannableString
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import java.text.SimpleDateFormat
import org.apache.commons.lang3.StringUtils

object UtilityDetails {


    /**
     * Parses transferDate with the caller's pattern, so an unparsable string throws
     * ParseException. hh is the 1-12 hour, so 12:30 PM prints as "12:30pm".
     */
    fun getDate(transferDate: String?, dateFormat: String): String {

        // Both formatters use the device's default locale, so month names and AM/PM markers follow
        // it.
        val netDate = SimpleDateFormat(dateFormat).parse(transferDate)
        val outputFormWithOutedit = SimpleDateFormat("dd MMM hh:mma").format(netDate)
        // The whole text is uppercased, then only its last two characters are lowercased. For
        // example, "05 Mar 02:30PM" becomes "05 MAR 02:30" plus "pm", giving "05 MAR 02:30pm". The
        // month stays in capitals.
        return outputFormWithOutedit.uppercase().substring(
            0,
            outputFormWithOutedit.uppercase().lastIndex - 1
        ) +
                outputFormWithOutedit.uppercase().substring(outputFormWithOutedit.uppercase().lastIndex - 1)
                    .lowercase()

    }

    /**
     * Gives the short label for a service code. Several codes share a string: CASHIN and
     * CASHINOTHR give deposit; CASHOUT, CCASHOUT and COUTBYCODE give withdraw; CTMMOREQ and RC
     * give recharge. Any other code, including C2C and PYMTRVRSAL, is returned unchanged as the
     * label.
     */
    fun getServiceName(serviceCode: String): String {
        return when (serviceCode) {
            "MERCHPAY" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_paymerchant_text)
            }
            "CASHIN" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_depositcash_text)
            }
            "CASHINOTHR" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_depositcash_text)
            }
            "CBUWREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_ubw_text)
            }
            "CASHOUT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_withdrawcash_text)
            }
            "CCASHOUT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_withdrawcash_text)
            }
            "CWUBREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_wub_text)
            }
            "CTMMOREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_recharge_text)
            }
            "CBWREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_bw_text)
            }
            "CWBREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_wb_text)
            }
            "IWMT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_iwmt_text)
            }
            "RC" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.orderhistory_recharge_text)
            }
            "P2P" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_sendmoney_text)
            }
            "COUTBYCODE" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_withdrawcash_text)
            }
            "REFUND" ->{
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_refund_text)
            }
            else -> {
                serviceCode
            }
        }
    }

    /**
     * Gives the title label, which uses different strings from getServiceName for most codes. It
     * also covers C2C and PYMTRVRSAL. CBUWREQ and CBWREQ share the bank-to-wallet title, and
     * CWUBREQ and CWBREQ share the wallet-to-bank title. An unknown code falls back to the
     * caller's serviceName, not to the code itself.
     */
    fun getServiceNameTitle(serviceCode: String, serviceName: String): String {
        return when (serviceCode) {
            "MERCHPAY" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_merchantpayment_text)
            }
            "CASHIN" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_cashin_deposit_text)
            }
            "CASHINOTHR" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_cashin_deposit_text)
            }
            "CBUWREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_banktowallet_text)
            }
            "CASHOUT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_cashout_withdraw_text)
            }
            "CCASHOUT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_cashout_withdraw_text)
            }
            "CWUBREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_wallettobank_text)
            }
            "CTMMOREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_mobilerecharge_text)
            }
            "CBWREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_banktowallet_text)
            }
            "CWBREQ" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_wallettobank_text)
            }
            "IWMT" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionwallet_service_iwmt_text)
            }
            "RC" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_mobilerecharge_text)
            }
            "P2P" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_money_sent_text)
            }
            "C2C" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_stock_transfer_text)
            }
            "COUTBYCODE" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_cashout_withdraw_text)
            }
            "PYMTRVRSAL" -> {
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_payment_rvsl_text)
            }
            "REFUND" ->{
                CoreSDK.getInstance().context.getString(com.evdelia.transactionhistoryfma.R.string.transactionhistory_refund_money_text)
            }
            else -> {
                serviceName
            }
        }
    }

    fun spanText(str: SpannableString,length : Int): SpannableString {
        return str
    }

    /**
     * Does a linear search that returns the first entry whose code matches exactly. It returns an
     * empty string if nothing matches or the list is empty. The list is fetched again from
     * MoneyPlatformDataManager on every access inside the loop.
     */
    fun getCurrencyName(currencyCode : String):String{
        var currencyName = ""
        for (i in 0 until MoneyPlatformDataManager.getMoneyUserCurrencyDetails().size) {
            if (currencyCode == MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(i).currencyCode) {
                currencyName = MoneyPlatformDataManager.getMoneyUserCurrencyDetails().get(i).currencyNameShort
                break
            }
        }
        return currencyName
    }

    fun accountNumberMasking(accountNumber: String, unmaskedLength: Int, makingString: String): String {
        var mAccountNumber = accountNumber
        // Repeats makingString once per hidden digit, so a longer makingString lengthens the
        // result. For example, "12345678" with 4 and "ab" gives "abababab5678". If unmaskedLength
        // is at least the length, the repeat count is zero or negative and masked is empty.
        val masked: String = StringUtils.repeat(makingString, accountNumber.length - unmaskedLength)
        // Only an all-digit string, at least one character long, is masked; any other input,
        // including an empty one, is returned as it is. With "12345678", 4 and "*", overlay
        // replaces positions 0 to 4 and gives "****5678". When masked is empty, overlay clamps the
        // negative end to 0 and leaves the number unchanged.
        if (accountNumber.matches(Regex("[0-9]+"))) {
            mAccountNumber = StringUtils.overlay(accountNumber, masked, 0, accountNumber.length - unmaskedLength)
        }
        return mAccountNumber
    }



}
