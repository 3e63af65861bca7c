/*
 * Holds the shared state and navigation for the transaction, order and wallet history screens. A
 * single object keeps a TransactionhistoryDependency, the registered listeners and callbacks, and
 * the currently selected history items, so separate activities can read them. One of the init
 * methods must run before any start method or filter load, because the lateinit dependency throws
 * UninitializedPropertyAccessException if it is read first. Each start method builds an Intent
 * that takes its flags from the dependency and launches the screen. Filter loading reads a JSON
 * asset and copies its non-null parts into the dependency.
 */
package com.evdelia.transactionhistoryfma

import android.content.Context
import android.content.Intent
import android.util.Log
import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.transactionhistoryfma.orderdetails.OrderdetailsActivity
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryActivity
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryClickListener
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryFlowCallBack
import com.evdelia.transactionhistoryfma.transactiondetails.Transactiondetailsactivity
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryCallback
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryClickListener
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilterCallback
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilterCountCallback
import com.evdelia.transactionhistoryfma.transactionhistory.Transactionhistoryactivity
import com.evdelia.transactionhistoryfma.transactionhistory.model.TransactionhistoryFilter
import com.evdelia.transactionhistoryfma.transactionhistory.model.TransactionhistoryServiceType
import com.evdelia.transactionhistoryfma.transactionstatements.TransactionstatementsActivity
import com.evdelia.transactionhistoryfma.wallethistory.WallethistoryClickListener
import com.evdelia.transactionhistoryfma.wallethistorydetail.WallethistorydetailActivity
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException

/**
 * Being a Kotlin object, every field here is one process-wide instance shared by all callers;
 * values stay until they are overwritten.
 */
object TransactionhistoryRouter {

    /**
     * Assigned by init, initStatement or initOrderHistory; every start method and the filter
     * loader read it.
     */
    lateinit var transactionhistoryDependency: TransactionhistoryDependency
    private var transactionhistoryClickListener: TransactionhistoryClickListener? = null
    /**
     * No setter for this appears in this object, so it has to be assigned directly before it is
     * read.
     */
    lateinit var transactionhistoryFilterCallback: TransactionhistoryFilterCallback
    private var transactionhistoryFlowCallback: TransactionhistoryCallback? = null
    private var orderhistoryClickListener: OrderhistoryClickListener? = null
    private var orderhistoryFlowCallback: OrderhistoryFlowCallBack? = null
    /**
     * Selected items are only stored here for other screens to read; nothing in this object clears
     * them.
     */
    var transactionhistorySelected: TransactionHistory? = null
    var orderhistorySelected: PaymenthistoryUiModel? = null
    var isCallFromViewAll: Boolean = false
    var isCallFromApplyButton: Boolean = false
    /**
     * These names include the .json extension, while filename below is passed to assets.open
     * exactly as it is written.
     */
    var walletHistoryFilName = "wallethistoryfiltertypes.json"
    var orderHistoryFilName = "orderhistoryfiltertypes.json"
    var transactionhistoryFilterCountCallback: TransactionhistoryFilterCountCallback? = null
    var wallethistorySelected: PaymenthistoryUiModel? = null
    var wallethistoryDetailSelected: PaymenthistorydetailUiModel? = null
    /**
     * Starts as a default instance; startOrderdetailsActivity and startWalletdetailsActivity
     * replace it, and init reads whatever value was stored last.
     */
    var mobiquityUserWallet: MobiquityUserWallet = MobiquityUserWallet()
    private var wallethistoryClickListener: WallethistoryClickListener? = null
    var isCallwalletdetailsEmpty: Boolean = false
    var clearButtonClicked: Boolean = false
    var applyButtonClicked: Boolean = false


    /**
     * Only stores the dependency; unlike init, it copies no wallet values into it.
     */
    fun initStatement(dependency: TransactionhistoryDependency) {
            transactionhistoryDependency = dependency
    }
    /**
     * Copies the current wallet values into the dependency, so it should run after
     * mobiquityUserWallet holds the intended wallet.
     */
    fun init(dependency: TransactionhistoryDependency) {
        transactionhistoryDependency = dependency
        transactionhistoryDependency.currency = mobiquityUserWallet.getWalletCurrencyCode()
        transactionhistoryDependency.currencySymbol = mobiquityUserWallet.getWalletCurrencySymbol()
        transactionhistoryDependency.productId = mobiquityUserWallet.getWalletTypeId()
        transactionhistoryDependency.walletBalance = mobiquityUserWallet.getWalletBalance()
        // Joins the name and short name with a dash, so a wallet named Main with short name USD
        // becomes "Main - USD".
        transactionhistoryDependency.walletType = mobiquityUserWallet.getWalletName()+" - "+mobiquityUserWallet.getWalletCurrencyShortName()
    }
    fun initOrderHistory(dependency: TransactionhistoryDependency) {
        transactionhistoryDependency = dependency
    }
    /**
     * Uses the core activity flags, as the statements screen does, while the other start methods
     * use transactionhistoryActivityFlags.
     */
    fun startOrderhistorycoreActivity(context: Context) {
        val intent: Intent = Intent(context, OrderhistoryActivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistorycoreActivityFlags
        context.startActivity(intent)
    }

    fun startTransactiondetailsActivity(context: Context) {
        val intent: Intent = Intent(context, Transactiondetailsactivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistoryActivityFlags
        context.startActivity(intent)
    }

    fun startOrderdetailsActivity(context: Context) {
        // Refreshes the stored wallet before the details screen opens, so anything reading
        // mobiquityUserWallet sees the new value.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        val intent: Intent = Intent(context, OrderdetailsActivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistoryActivityFlags
        context.startActivity(intent)
    }
    fun startWalletdetailsActivity(context: Context) {
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        val intent: Intent = Intent(context, WallethistorydetailActivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistoryActivityFlags
        context.startActivity(intent)
    }


    fun startTransactionhistoryActivity(context: Context) {
        val intent: Intent = Intent(context, Transactionhistoryactivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistoryActivityFlags
        context.startActivity(intent)
    }
    fun startTransactionstatementsActivity(context: Context) {
        val intent: Intent = Intent(context, TransactionstatementsActivity::class.java)
        intent.flags = transactionhistoryDependency.transactionhistorycoreActivityFlags
        context.startActivity(intent)
    }
    fun setTransactionhistoryCallback(transactionhistoryFlowCallback: TransactionhistoryCallback) {
        this.transactionhistoryFlowCallback = transactionhistoryFlowCallback
    }
    fun getTransactionhistoryCallback(): TransactionhistoryCallback? {
        return transactionhistoryFlowCallback
    }
    fun setTransactionhistoryClickListener(transactionhistoryClickListener: TransactionhistoryClickListener) {
        this.transactionhistoryClickListener = transactionhistoryClickListener
    }
    fun getTransactionhistoryClickListener(): TransactionhistoryClickListener? {
        return transactionhistoryClickListener
    }
    fun setOrderhistoryClickListener(orderhistoryClickListener: OrderhistoryClickListener) {
        this.orderhistoryClickListener = orderhistoryClickListener
    }
    fun getOrderhistoryClickListener(): OrderhistoryClickListener? {
        return orderhistoryClickListener
    }
    fun setPaymenthistoryClickListener(wallethistoryClickListener: WallethistoryClickListener) {
        this.wallethistoryClickListener = wallethistoryClickListener
    }
    fun getPaymenthistoryClickListener(): WallethistoryClickListener? {
        return wallethistoryClickListener
    }
    fun setOrderhistoryFlowCallback(orderhistoryFlowCallback: OrderhistoryFlowCallBack) {
        this.orderhistoryFlowCallback = orderhistoryFlowCallback
    }
    fun getOrderhistoryFlowCallback(): OrderhistoryFlowCallBack? {
        return orderhistoryFlowCallback
    }
    /**
     * The safe call makes this a no-op when no listener has been registered.
     */
    fun openFilters() {
        transactionhistoryClickListener?.callTransactionFilter();
    }
    /**
     * Goes to the order history listener's callOrderFilter, not to the transaction listener.
     */
    fun openTransactionHistoryFilters() {
        orderhistoryClickListener?.callOrderFilter();
    }
    fun openWalletHistoryFilters() {
        wallethistoryClickListener?.callPaymentFilter()
    }

    /**
     * Filters to be started by providing JSON file name, and operations perform starting from JSON
     *
     */
    var filename = "transactionfiltertypes"
    /**
     * Each successful run overwrites only the dependency fields whose values are present in the
     * asset; a missing asset or bad JSON leaves every field as it was.
     */
    fun startTransactionFilterFromFilename() {
        val mapper = ObjectMapper()
        val transactionhistoryFilter: TransactionhistoryFilter?
        try {
            // The context comes from the CoreSDK singleton rather than from a parameter, so that
            // SDK must already hold a context.
            val context = CoreSDK.getInstance().context

            val itemsJsonString = context.assets.open(filename)
                .bufferedReader().use { it.readText() }

            // Jackson's parse and mapping exceptions extend IOException, so malformed JSON ends up
            // in the catch below, just like a missing asset.
            transactionhistoryFilter = mapper.readValue(itemsJsonString, TransactionhistoryFilter::class.java)
            // readValue returns null for JSON whose content is the literal null, which this check
            // skips.
            if (transactionhistoryFilter != null) {
                // Keys that are absent or null keep whatever value the dependency held before.
                if (null != transactionhistoryFilter.cardTypes)
                {
                    transactionhistoryDependency.transactionFiltersCardType = transactionhistoryFilter.cardTypes!!
                }
                if (null != transactionhistoryFilter.instrumentType)
                {
                    transactionhistoryDependency.transactionFiltersInsType = transactionhistoryFilter.instrumentType!!
                }
                if (null != transactionhistoryFilter.serviceTypes)
                {
                    // Service types are not copied as they are but are repeated according to the
                    // user's role codes.
                    transactionhistoryDependency.transactionServicesType = getFilteredServiceList(transactionhistoryFilter.serviceTypes!!)
                }
                if (null != transactionhistoryFilter.transactionTypes)
                {
                    transactionhistoryDependency.transactionFiltersTxnType = transactionhistoryFilter.transactionTypes!!
                }
                if (null != transactionhistoryFilter.mobileNumber)
                {
                    transactionhistoryDependency.mobileNumber = transactionhistoryFilter.mobileNumber!!
                }
            }

        } catch (ioe: IOException) {
            // Only IOException is caught; an unset dependency raises
            // UninitializedPropertyAccessException, which passes through this handler.
            Log.e("TransactionFilename", "Filters not started");
        }

    }

    // Adds each service type once for every user role code that matches its service code.
    private fun getFilteredServiceList(
        serviceTypesList: List<TransactionhistoryServiceType>
    ): MutableList<TransactionhistoryServiceType> {
        // Built in the order of the input list, and duplicates are kept on purpose.
        val serviceList = ArrayList<TransactionhistoryServiceType>()
        for (serviceType: TransactionhistoryServiceType in serviceTypesList) {
            // The role code list is fetched again for each service type and matched by exact code
            // equality.
            val filteredList = MoneyPlatformDataManager
                .getMobiquityUserRoleCodeList()
                .filter { i: MobiquityServiceCodeDao -> i.code == serviceType.serviceCode }
            var count = 0
            // A service type is added once per matching role code. With role codes X, X and Y, a
            // type with code X is added twice, one with Y once, and one with Z not at all.
            while (count < filteredList.count()) {
                serviceList.add(serviceType)
                count++
            }
        }
        // Returns an empty list when the input is empty or nothing matches, and the caller still
        // assigns it, replacing the earlier services.
        return serviceList
    }

}
