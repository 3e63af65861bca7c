package com.evdelia.banktowallet

import com.evdelia.banktowallet.banktowallet.BanktowalletDataSource
import com.evdelia.banktowallet.banktowallet.BanktowalletFlowCallBack
import com.evdelia.banktowallet.banktowallet.BanktowalletModule
import com.evdelia.banktowallet.banktowallet.BanktowalletNavigator
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
import com.evdelia.banktowallet.data.BanktowalletEndpointConstants

/**
 * Settings here are read each time BanktowalletDataSource builds a request, so changes apply to
 * the next request. receiverIdType copies idType once at construction, when idType is still empty,
 * so setting idType later does not change it. Reading banktowalletFlowCallBack before it is
 * assigned throws UninitializedPropertyAccessException.
 */
class BanktowalletSDK {

    /**
     * Return this sdk instance of [BanktowalletFlowCallBack]
     *
     * @see BanktowalletFlowCallBack
     */
    lateinit var banktowalletFlowCallBack: BanktowalletFlowCallBack

    /** becomes service code for the get fees request **/
    var serviceCode: String = ""

    /** becomes requesting service code for the get fees request **/
    var requestedServiceCode: String = ""

    /** becomes service flow id for the banktowallet transaction request **/
    var serviceFlowId: String = ""

    /** becomes sender id type for the request **/
    var idType: String = ""

    /** becomes instrument type of payment instrument **/
    var instrumentType: String = ""

    /** becomes product id of the payment instrument **/
    var productId: String = ""

    /** becomes receiver id type for the request **/
    var receiverIdType: String = idType

    /** becomes receiver id value for the request **/
    var receiverIdValue: String = ""

    /** becomes receiver instrument type for the request **/
    var receiverInstrumentType: String = ""

    /** becomes receiver instrument id for the request **/
    var receiverInstrumentId: String = ""

    /** becomes receiver product id for the request **/
    var receiverProductId: String = ""

    /** becomes bank to wallet request type **/
    var bankToWalletType: String = ""

    /** becomes additional parameter for the banktowallet transaction request **/
    var bankToWalletExtraParam: HashMap<String, Any> = HashMap()

    /** becomes external reference id for the get fees request **/
    var getFeesRequestedServiceCode: String = ""

    /** additional parameter for the get fees banktowallet request **/
    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()

    /** initiator for the banktowallet and get fees requests **/
    var initiator: String = ""

    /** currency for the banktowallet and get fees requests **/
    var currency: String = ""

    var bearerCode: String = ""

    var source: String = ""

    /** external reference id for the banktowallet transaction request **/
    var externalReferenceId: String = ""

    /** transaction api context path for the banktowallet transaction request **/
    var transactionApiContextPath: String =
        BanktowalletEndpointConstants.BANK_TO_WALLET_CONTEXT_PATH

    /** initializing the BanktowalletSDK instance to the module */
    fun init() {
        // The module holds a single SDK reference, so calling init on another instance replaces
        // this one.
        BanktowalletModule.banktowalletSDK = this
    }

    /**
     * Cached so every caller shares one view model, data source and navigator.
     */
    private var banktowalletViewModel: BanktowalletViewModel? = null

    /**
     * Return BanktowalletViewModel object, created on first use
     *
     * @see BanktowalletViewModel
     */
    fun getBanktowalletViewModel(): BanktowalletViewModel {
        // Built only once. Later property changes still reach it because the data source reads
        // them when each request is built.
        if (banktowalletViewModel == null) {
            banktowalletViewModel = BanktowalletViewModel(
                BanktowalletDataSource(this),
                BanktowalletNavigator(this),
                this
            )
        }
        // Non-null here because the branch above assigns it when empty.
        return banktowalletViewModel as BanktowalletViewModel
    }

    /**
     * Replaces the cached view model, so later getBanktowalletViewModel calls return this one
     * instead of building a new one.
     */
    fun setBanktowalletViewModel(banktowalletViewModel: BanktowalletViewModel) {
        this.banktowalletViewModel = banktowalletViewModel
    }
}
