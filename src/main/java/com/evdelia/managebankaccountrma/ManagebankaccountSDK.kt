/*
 * Holds the settings, callbacks and view models for managing bank accounts in one object that is
 * shared by reference. Each init method assigns this instance to the managebankaccountSDK property
 * of one module object, so a caller sets the fields and then calls the init for each feature it
 * uses. Each view model is built on first read from a data source and a navigator that both
 * receive this instance, and is then cached. Four of the five view models also have setters that
 * replace the cached instance.
 */
package com.evdelia.managebankaccountrma

import com.evdelia.managebankaccountrma.addbank.AddbankDataSource
import com.evdelia.managebankaccountrma.addbank.AddbankFlowCallBack
import com.evdelia.managebankaccountrma.addbank.AddbankModule
import com.evdelia.managebankaccountrma.addbank.AddbankNavigator
import com.evdelia.managebankaccountrma.addbank.AddbankViewModel
import com.evdelia.managebankaccountrma.allbanklist.AllbanklistDataSource
import com.evdelia.managebankaccountrma.allbanklist.AllbanklistFlowCallBack
import com.evdelia.managebankaccountrma.allbanklist.AllbanklistModule
import com.evdelia.managebankaccountrma.allbanklist.AllbanklistNavigator
import com.evdelia.managebankaccountrma.allbanklist.AllbanklistViewModel
import com.evdelia.managebankaccountrma.balanceenquire.BalanceenquireDataSource
import com.evdelia.managebankaccountrma.balanceenquire.BalanceenquireFlowCallBack
import com.evdelia.managebankaccountrma.balanceenquire.BalanceenquireModule
import com.evdelia.managebankaccountrma.balanceenquire.BalanceenquireNavigator
import com.evdelia.managebankaccountrma.balanceenquire.BalanceenquireViewModel
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistDataSource
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistFlowCallBack
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistModule
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistNavigator
import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistViewModel
import com.evdelia.managebankaccountrma.removebank.RemovebankDataSource
import com.evdelia.managebankaccountrma.removebank.RemovebankFlowCallBack
import com.evdelia.managebankaccountrma.removebank.RemovebankModule
import com.evdelia.managebankaccountrma.removebank.RemovebankNavigator
import com.evdelia.managebankaccountrma.removebank.RemovebankViewModel

import java.util.HashMap

/**
 * managebankaccountSDK object to maintain basic datas
 */


class ManagebankaccountSDK {

    var validateNickName : Boolean= false

    var bankId : String = ""

    var fetchBankListRequestType : String = ""

    var balanceEnquireType = ""

    var accountNumber = ""

    var currency = ""

    var userId = ""

    var blockSMS = ""

    var cellID = ""

    var ftxnID = ""

    var userRole = ""

    /**
     * Unlike most string fields here, which start empty until the caller assigns them, idType,
     * ussdPushReq and serviceCode start with fixed defaults.
     */
    var idType = "mobilenumber"

    var productId = ""

    var initiator = ""

    var currencyCode = ""

    var provider = ""

    var imei = ""

    var ussdPushReq = "YES"

    var serviceCode = "OBANKASS"

    var addBankCurrencyCode = ""

    var addBankAccountHoldername = ""

    /**
     * The extra-parameter maps are mutable and kept per feature, so entries a caller adds stay
     * until it removes them or assigns a new map.
     */
    var addBankExtraParam = HashMap<String,Any>()

    var fetchBankListExtraParam = HashMap<String,Any>()

    var fetchBankListPathToAppend : String = ""

    var balanceEnquireExtraParam = HashMap<String,Any>()

    var removeBankExtraParam = HashMap<String,Any>()

    var allBankListExtraParam = HashMap<String,Any>()

    // all callbacks related to Managebankaccount SDK

    var isPaymentMethodFlow : Boolean = false

    var addbankFlowCallback: AddbankFlowCallBack? = null

    var balanceEnquireFlowCallback : BalanceenquireFlowCallBack?= null

    var removebankFlowCallBack : RemovebankFlowCallBack? = null

    /**
     * Because this is lateinit rather than nullable like the callbacks above, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fetchBankListFlowCallback : FetchbanklistFlowCallBack

    /**
     * Same rule as fetchBankListFlowCallback: this must be assigned before it is first read.
     */
    lateinit var allBankListFlowCallBack : AllbanklistFlowCallBack

    var mpin = ""

    var nicknameRegex : String = ""

    var accountNumberRegex : String = ""

    var selectedCurrencyCode = ""


    /**
     * method called to initialize Managebankaccount SDK (addbank module)
     */
    fun init(){

        // This registers the instance only with AddbankModule; the other modules each need their
        // own init call below.
        AddbankModule.managebankaccountSDK = this;


    }

    /**
     * method called to initialize Managebankaccount SDK (fetchbanklist module)
     */

    fun initFetchBankList(){

        FetchbanklistModule.managebankaccountSDK = this;

    }

    /**
     * method called to initialize Managebankaccount SDK (balanceEnquire module)
     */

    fun initBalanceEnquire(){

        BalanceenquireModule.managebankaccountSDK = this

    }

    /**
     * method called to initialize Managebankaccount SDK (removeBank module)
     */

    fun initRemoveBankEnquire(){

        RemovebankModule.managebankaccountSDK = this

    }

    /**
     * method called to initialize Managebankaccount SDK (allBankList module)
     */

    fun initAllBankList(){

        AllbanklistModule.managebankaccountSDK = this

    }


    private var addbankViewModelField: AddbankViewModel? = null

    /**
     * method for  getAddbankViewModel gettter
     * @return AddbankViewModel
     */
    val addbankViewModel: AddbankViewModel
        get() {
            if (addbankViewModelField == null) {
                // The data source and navigator get this same instance, so they share its fields
                // and callbacks with the view model.
                addbankViewModelField = AddbankViewModel(AddbankDataSource(this),
                    AddbankNavigator(this),this)
            }
            // This cannot be null here, because the branch above assigns the field whenever it was
            // empty.
            return addbankViewModelField!!
        }

    private var fetchBankListViewModelField: FetchbanklistViewModel? = null
    /**
     * method for getFetchBankListViewModel getter
     * @return FetchbanklistViewModel
     */
    var fetchBankListViewModel: FetchbanklistViewModel
        get() {
            if (fetchBankListViewModelField == null) {
                // The argument order differs from AddbankViewModel: this instance comes first,
                // then the data source, then the navigator.
                fetchBankListViewModelField = FetchbanklistViewModel(this,FetchbanklistDataSource(this),
                    FetchbanklistNavigator(this))
            }
            return fetchBankListViewModelField!!
        }

        set(value) {
            // The setter takes a non-null view model, so it can swap in a different instance but
            // cannot clear the cache to force a rebuild.
            fetchBankListViewModelField = value
        }

    private var balanceEnquireViewModelField : BalanceenquireViewModel? = null

    /**
     * method for getBalanceEnquireViewModel getter
     * @return BalanceenquireViewModel
     */
    var balanceEnquireViewModel: BalanceenquireViewModel
        get() {
            if (balanceEnquireViewModelField == null) {
                // This follows the same lazy pattern, and the data source and navigator are bound
                // to this instance.
                balanceEnquireViewModelField = BalanceenquireViewModel(this,BalanceenquireDataSource(this),
                    BalanceenquireNavigator(this))
            }
            return balanceEnquireViewModelField!!
        }

        set(value) {
            balanceEnquireViewModelField = value
        }

    private var removebankViewModelField : RemovebankViewModel? = null

    /**
     * method for getRemoveBankViewModel getter
     * @return RemovebankViewModel
     */
    var removeBankViewModel: RemovebankViewModel
        get() {
            if (removebankViewModelField == null) {
                // This is built on first read and reused afterwards, unless the setter below
                // replaces it.
                removebankViewModelField = RemovebankViewModel(this,RemovebankDataSource(this),
                    RemovebankNavigator(this))
            }
            return removebankViewModelField!!
        }


        set(value) {
            removebankViewModelField = value
        }

    private var allBankListViewModelField : AllbanklistViewModel? = null

    /**
     * method for getAllBankListViewModel getter
     * @return AllbanklistViewModel
     */
    @set:JvmName("setAllBankListModel")
    var allBankListViewModel: AllbanklistViewModel
        get() {
            if (allBankListViewModelField == null) {
                // The data source and navigator built here also read their settings from this
                // shared instance.
                allBankListViewModelField = AllbanklistViewModel(this,AllbanklistDataSource(this),
                    AllbanklistNavigator(this))
            }
            return allBankListViewModelField!!
        }

        set(value) {
            allBankListViewModelField = value
        }

}
