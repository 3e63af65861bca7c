/*
 * Loads the user's bank accounts and wallet balances through two external SDKs, stores the results
 * in MoneyPlatformDataManager, and reports each outcome to one registered AccountFetchListener.
 * fetchAccounts picks bank, wallet or both. Each private fetch first builds and initialises its
 * SDK, then installs a callback on the module's SDK that stores results and notifies the listener.
 * Only after that does it start the request through a newly created view model. The listener is
 * optional, and with none set, bank and wallet results are still stored but nobody is notified.
 */
package com.evdelia.mobiquityuilibrary.account

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistFlowCallBack
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistModule
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel
import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaFlowCallBack
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaModule
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.mobiquityuilibrary.account.model.WalletErrorUIModel

object AccountDataManager {

    /**
     * Only one listener is held, so setting a new one replaces the old one; every notification
     * uses a safe call and is skipped while this is null.
     */
    private var listener: AccountFetchListener? = null
    private val TAG = AccountDataManager::class.simpleName

    fun setAccountFetchListener(accountFetchListener: AccountFetchListener) {
        listener = accountFetchListener
    }

    fun getAccountFetchListener(): AccountFetchListener? {
        return listener
    }

    private fun fetchBankAccounts() {

        initBankSDK()

        // The callback is assigned after initBankSDK and before fetchBankList, so it is already in
        // place when the request starts.
        FetchbanklistModule.managebankaccountSDK
            .fetchBankListFlowCallback = (object : FetchbanklistFlowCallBack {
                override fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel) {
                    // The account details list is stored before the listener is told, so
                    // onBankListUpdated can read the new list straight from
                    // MoneyPlatformDataManager.
                    MoneyPlatformDataManager.setUserBankList(fetchbanklistResponse.accountDetailsUIModelList)
                    listener?.onBankListUpdated()
                }

                override fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel) {
                    listener?.onBankFetchError(instrumentTypeErrorModel.message)
                }

                // A throwable whose localizedMessage is null is reported as the literal text
                // onFetchBankListError, so the listener always receives a non-null string.
                override fun onFetchBankListError(throwable: Throwable) {
                    listener?.onBankFetchError(
                        throwable.localizedMessage ?: "onFetchBankListError"
                    )
                }
            })
        FetchbanklistModule.createFetchbanklistViewModel().fetchBankList()
    }

    /**
     * Builds a new SDK instance with a fixed request type and currency code and calls
     * initFetchBankList; the instance itself is not kept after this method returns.
     */
    private fun initBankSDK() {
        val managebankaccountSDK = ManagebankaccountSDK()
        managebankaccountSDK.fetchBankListRequestType = "FETCHBANKLIST"
        managebankaccountSDK.selectedCurrencyCode = "102"
        managebankaccountSDK.initFetchBankList()
    }

    /**
     * Configures a wallet SDK with an empty currency and product id, no opening balance, and a
     * transactor initiator identified by mobile number, then initialises it; fetchWallets then
     * assigns its own callback on WalletbalancermaModule.walletBalanceSDK.
     */
    private fun initWalletSDK() {
        val walletbalancermaSDK = WalletbalancermaSDK()
        walletbalancermaSDK.currency = ""
        walletbalancermaSDK.openingBalanceReq = "N"
        walletbalancermaSDK.initiator = "transactor"
        walletbalancermaSDK.idtype = "mobileNumber"
        walletbalancermaSDK.productId = ""
        walletbalancermaSDK.init()
        walletbalancermaSDK.walletBalanceFlowCallBack = (object : WalletbalancermaFlowCallBack {
            override fun onWalletBalanceSuccess(response: WalletbalanceResponse) {

            }

            override fun onWalletBalanceFailure(response: WalletbalanceResponse) {
            }

            override fun onWalletBalanceThrowable(error: Throwable) {

            }
        })
    }

    private fun fetchWallets() {

        initWalletSDK()

        WalletbalancermaModule.walletBalanceSDK
            .walletBalanceFlowCallBack = (object : WalletbalancermaFlowCallBack {
                // Each balance is paired with every user currency entry that has the same currency
                // code. For example, balances in currencies A and B against currency details
                // listing only A give one wallet, for A. A balance with no matching entry is
                // dropped, and two entries with the same code add that balance twice.
                override fun onWalletBalanceSuccess(response: WalletbalanceResponse) {
                    val walletList = ArrayList<MobiquityUserWallet>()
                    for (walletbalance in response.getBalances()) {
                        for (i in MoneyPlatformDataManager.getMoneyUserCurrencyDetails().indices) {
                            if (walletbalance.currency == MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencyCode) {
                                val userWallet = MobiquityUserWallet()
                                userWallet.setWalletBalance(walletbalance.balance)
                                userWallet.setWalletCurrencyName(walletbalance.currencyName)
                                userWallet.setWalletCurrencyShortName(walletbalance.currencyName)
                                // The symbol comes from the stored currency details, because the
                                // balance response is not read for one.
                                userWallet.setWalletCurrencySymbol(
                                    MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[i].currencySymbol
                                )
                                userWallet.setWalletName(walletbalance.walletName)
                                userWallet.setWalletCurrencyCode(walletbalance.currency)
                                userWallet.setWalletTypeId(walletbalance.walletTypeId)
                                userWallet.setWalletFicAmount(walletbalance.ficAmount)
                                userWallet.setWalletFrozenAmount(walletbalance.frozenAmount)
                                walletList.add(userWallet)
                            }
                        }
                    }

                    // The stored wallet list is replaced even when no balance matched and the list
                    // is empty, and then the listener is told.
                    MoneyPlatformDataManager.setMobiquityUserWalletList(walletList)
                    listener?.onWalletListUpdated()
                }

                override fun onWalletBalanceFailure(response: WalletbalanceResponse) {
                    val walletErrorUIModel = WalletErrorUIModel()

                    // Takes the code of the first error entry; the safe calls give null only when
                    // the list itself is null, not when it is empty.
                    walletErrorUIModel.statusCode = (
                        if (response.errorCodeDAOList?.first()?.code != null)
                            response.errorCodeDAOList?.first()?.code
                        else null
                    )
                    // first() needs at least one error entry, so an empty list throws
                    // NoSuchElementException before the listener is reached.
                    walletErrorUIModel.statusMessage = response.errorCodeDAOList.first().message

                    listener?.onWalletFetchError(walletErrorUIModel)
                }

                override fun onWalletBalanceThrowable(error: Throwable) {
                    // The throwable is passed to the listener unchanged.
                    listener?.onWalletFetchThrowable(error)
                }
            })


        WalletbalancermaModule.createWalletbalanceViewModel().getWalletBalance()

    }

    /**
     * Sets up a wallet SDK with a fixed currency, a fixed product id and an extra parameter map,
     * then initialises it without installing a callback or starting a balance request.
     */
    fun initDemo() {
        val walletbalancermaSDK = WalletbalancermaSDK()
        walletbalancermaSDK.currency = "101"
        walletbalancermaSDK.openingBalanceReq = "N"
        walletbalancermaSDK.initiator = "transactor"
        walletbalancermaSDK.idtype = "mobileNumber"

        walletbalancermaSDK.productId = "12"
        val extraParams: HashMap<String, Any> = HashMap()
        extraParams["PIN"] = "1234"
        walletbalancermaSDK.walletBalanceExtraParam = extraParams

        walletbalancermaSDK.init()

    }

    /**
     * For ALL the bank fetch is started before the wallet fetch, and each reports separately, so
     * the listener gets one callback per account kind.
     */
    fun fetchAccounts(type: AccountType) {
        when (type) {
            AccountType.BANK -> fetchBankAccounts()
            AccountType.WALLET -> fetchWallets()
            AccountType.ALL -> {
                fetchBankAccounts()
                fetchWallets()
            }
        }
    }
}
