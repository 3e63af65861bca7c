/*
 * Holds the settings the transaction history feature works with, all as public mutable properties:
 * a back-press callback and a target class, display flags, request parameters with defaults, and
 * filter selections. Nothing here validates or links the values, so each one must be set on its
 * own before the object is read.
 */
package com.evdelia.transactionhistoryfma

import android.content.Intent
import android.graphics.drawable.Drawable

import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.transactionhistoryfma.transactionhistory.model.CardType
import com.evdelia.transactionhistoryfma.transactionhistory.model.TransactionhistoryInstrumentType
import com.evdelia.transactionhistoryfma.transactionhistory.model.TransactionhistoryServiceType
import com.evdelia.transactionhistoryfma.transactionhistory.model.TransactionhistoryTransactionType

class TransactionhistoryDependency {
    /**
     * This is nullable and null by default, so a caller must use a safe call such as
     * onBackPressAction?.invoke().
     */
    var onBackPressAction: (() -> Unit)? = null
    var showClass: Class<*>? = null
    var walletColor : Drawable? = null
    var filterCount = 0
    var isChannelApp = false
    var isFromTransaction = false
    var isOrderHistory = false
    var transactionList: List<TransactionHistory>? = null
    var mafType : String = ""

    // Transaction History class members
    var msisdn : String = ""
    var idType : String = "mobileNumber"
    /**
     * This copies msisdn once, at construction, when msisdn is still empty. Assigning msisdn later
     * leaves idValue empty unless idValue is set as well.
     */
    var idValue : String = msisdn
    var mpin : String = ""
    var productId : String = ""
    var tpin : String = ""
    var userRole : String = "Customer"
    var bearerCode : String = "USSD"
    var currency : String = ""
    var currencySymbol : String = ""
    var externalReferenceId : String = ""
    var fromDate : String = ""
    var initiator : String = "transactor"
    var language : String = ""
    var paymentInstrumentType : String = "WALLET"
    var remarks : String = ""
    var secondPartyMsisdn : String = ""
    var requestedServiceType : String = ""
    /**
     * The default of 10 repeats TransactionhistoryConstant.TXN_SIZE as a literal, so changing one
     * does not change the other.
     */
    var size : Int = 10
    var toDate : String = ""
    var filterWalletId : String = ""
    var filterCurrencyCode : String = ""
    var transactionType : String = ""
    /**
     * This defaults to the string SUCCESS from TransactionhistoryConstant.ORDER_SUCCESS.
     */
    var operationType : String = TransactionhistoryConstant.ORDER_SUCCESS
    /**
     * The two filter date patterns differ only in their separator: dd/MM/yyyy here and dd-MM-yyyy
     * on the next line.
     */
    var walletfilterDateFormat = "dd/MM/yyyy"
    var filterDateFormat = "dd-MM-yyyy"
    /**
     * The filter lists start empty and are mutable. Code that holds one of them changes the same
     * list this object exposes.
     */
    var transactionFiltersInsType: MutableList<TransactionhistoryInstrumentType> = mutableListOf()
    var transactionFiltersWalletType: MutableList<TransactionhistoryInstrumentType.WalletType> = mutableListOf()
    var transactionFiltersCardType: MutableList<CardType> = mutableListOf()
    var transactionFiltersTxnType: MutableList<TransactionhistoryTransactionType> = mutableListOf()
    var transactionServicesType: MutableList<TransactionhistoryServiceType> = mutableListOf()
    var mobileNumber = true
    /**
     * FLAG_ACTIVITY_NEW_TASK is the Intent flag Android requires when an activity is started from
     * a Context that is not an Activity.
     */
    var transactionhistoryActivityFlags= Intent.FLAG_ACTIVITY_NEW_TASK
    var transactionhistorycoreActivityFlags= Intent.FLAG_ACTIVITY_NEW_TASK
    var walletBalance : String = ""
    var walletType : String = ""
    var walletStatementCount: Int = 0
}
