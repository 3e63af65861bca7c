/*
 * Holds the input values, flow callbacks and cached view models for a set of payment flows, and
 * hands itself to each flow's module so that flow's activity or view model works from one shared
 * instance. For each flow, the host sets the public input fields and a callback, then calls an
 * init method. The launching form stores this instance on the flow's module and starts the flow's
 * activity with activityFlags; the WithoutLaunching form only stores the instance. Each view-model
 * getter builds its view model on first call from this instance plus a data source and a navigator
 * that also receive this instance, then caches it until a setter replaces it. Because each module
 * property holds one reference, initialising a flow from a second SDK object repoints that flow at
 * the new object, so inputs and callbacks should be set on the instance that was last passed in.
 */
package com.evdelia.mobiquity.banktowallet

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationActivity
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationDataSource
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationFlowCallBack
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationModule
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationNavigator
import com.evdelia.mobiquity.banktowallet.accountvalidation.GetAccountValidationViewModel
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListActivity
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListDataSource
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListFlowCallBack
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListModule
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListNavigator
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListViewModel
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletActivity
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletDataSource
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletFlowCallBack
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletModule
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletNavigator
import com.evdelia.mobiquity.banktowallet.btw.GetBankToWalletViewModel
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletPartnerData
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletReceiver
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletSender
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsActivity
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsDataSource
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsFlowCallBack
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsModule
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsNavigator
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.GetConnectIpsTxnDetailsViewModel
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingActivity
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingDataSource
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingFlowCallBack
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingModule
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingNavigator
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingViewModel
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnActivity
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnDataSource
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnModule
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnNavigator
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawBtnViewModel
import com.evdelia.mobiquity.banktowallet.jigsawBtw.GetJigsawFlowCallBack
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawPartnerData
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawReceiver
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawSender
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingActivity
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingDataSource
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingFlowCallBack
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingModule
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingNavigator
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingViewModel
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenActivity
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenDataSource
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenFlowCallBack
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenModule
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenNavigator
import com.evdelia.mobiquity.banktowallet.nchl.GetTokenViewModel
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.GetNPSAccountValidationActivity
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.GetNPSAccountValidationFlowCallBack
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.GetNPSAccountValidationModule
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.GetNPSTokenActivity
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.GetNPSTokenFlowCallBack
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.GetNPSTokenModule
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdActivity
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdDataSource
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdFlowCallBack
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdModule
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdNavigator
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdViewModel
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListActivity
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListDataSource
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListFlowCallBack
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListModule
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListNavigator
import com.evdelia.mobiquity.banktowallet.npsbankList.GetNPSBnkListViewModel
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdActivity
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdDataSource
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdFlowCallBack
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdModule
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdNavigator
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdViewModel
import com.evdelia.mobiquity.banktowallet.rbb.GetRBBAccountValidationFlowCallBack
import com.evdelia.mobiquity.banktowallet.rbb.GetRBBAccountValidationModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnActivity
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnDataSource
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnNavigator
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeFlowCallBack
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ResumePaymentDetails
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankActivity
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankDataSource
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankFlowCallBack
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankModule
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankNavigator
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankViewModel
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankPartnerData
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankReceiver
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankSender

import java.util.UUID

/**
 * This is Main SDK class.
 */


class GetBankToWalletToBankSDK {

    /**************
     * Activity Flags
     */
    /**
     * Generic Variables
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Extra key-value parameters, empty by default. Because the type is a read-only Map, callers
     * change it by assigning a whole new map rather than by adding entries.
     */
    var getBtwExtraParam: Map<String, String> = emptyMap()
    /**
     * Wallet To Bank
     */
    // WalletToBank Interface
    private var getWalletToBankFlowCallBack: GetWalletToBankFlowCallBack? = null

    // WalletToBank ViewModel
    private var getWalletToBankViewModel: GetWalletToBankViewModel? = null

    // WalletToBank API Input Parameters
    var walletToBankBearerCode= ""
    /**
     * Wallet-to-bank string inputs all start empty, and nothing in this class checks them. Any
     * value a flow needs must be assigned before initWalletToBankAccount or
     * getWalletToBankViewModel hands this instance on.
     */
    var walletToBankInitiator= ""
    var walletToBankExternalReferenceId= ""
    var walletToBankCurrency= ""
    var walletToBankLanguage= ""
    /**
     * Each SDK object gets its own default sender, receiver and partner-data objects at
     * construction, so changes made to these objects stay with that instance.
     */
    var walletToBankSender: WalletToBankSender = WalletToBankSender()
    var walletToBankReceiver: WalletToBankReceiver = WalletToBankReceiver()
    var walletToBankRemarks= ""
    var walletToBankPartnerData: WalletToBankPartnerData = WalletToBankPartnerData()
    /**
     * Bank To Wallet
     */
    // BankToWallet Interface
    private var getBankToWalletFlowCallBack: GetBankToWalletFlowCallBack? = null

    // BankToWallet ViewModel
    private var getBankToWalletViewModel: GetBankToWalletViewModel? = null

    // BankToWallet API Input Parameters
    var bankToWalletBearerCode= ""
    /**
     * Bank-to-wallet inputs mirror the wallet-to-bank set under bankToWallet names. Strings
     * default to empty, and the receiver, partner-data and sender objects are created fresh for
     * each instance.
     */
    var bankToWalletExternalReferenceId= ""
    var bankToWalletInitiator= ""
    var bankToWalletLanguage= ""
    var bankToWalletReceiver: BankToWalletReceiver = BankToWalletReceiver()
    var bankToWalletRemarks= ""
    var bankToWalletPartnerData: BankToWalletPartnerData = BankToWalletPartnerData()
    var bankToWalletSender: BankToWalletSender = BankToWalletSender()
    var bankToWalletCurrency= ""

    /**
     * Connect IPS
     */
    // JigsawBtw Interface
    private var getJigsawFlowCallBack: GetJigsawFlowCallBack? = null

    // JigsawBtw ViewModel
    private var getJigsawBtnViewModel: GetJigsawBtnViewModel? = null

    // JigsawBtw API Input Parameters
    var connectIpsBearerCode= ""
    /**
     * These connectIps-prefixed inputs sit beside the Jigsaw callback and view model, and
     * initConnectIps starts GetJigsawBtnActivity. The Jigsaw classes are therefore the ones handed
     * the instance that carries these inputs.
     */
    var connectIpsServiceFlowId= ""
    var connectIpsInitiator= ""
    var connectIpsLanguage= ""
    /**
     * Receiver, partner data and sender here use the GetJigsaw model types rather than the
     * BankToWallet ones. Values cannot be assigned across the two sections without building the
     * other type.
     */
    var connectIpsReceiver: GetJigsawReceiver = GetJigsawReceiver()
    var connectIpsRemarks= ""
    var connectIpsPartnerData: GetJigsawPartnerData = GetJigsawPartnerData()
    var connectIpsSender: GetJigsawSender = GetJigsawSender()
    var connectIpsCurrency= ""

    /**
     * RESUME API
     */
    // Resume Interface
    private var getResumeFlowCallBack: GetResumeFlowCallBack? = null

    // Resume ViewModel
    private var getResumeBtnViewModel: GetResumeBtnViewModel? = null

    // Resume API Input Parameters
    var resumeIsEigCallRequired= ""
    /**
     * Every resume input is a String, including resumeIsEigCallRequired, so any yes/no meaning
     * rests on the exact text assigned rather than on a Kotlin Boolean.
     */
    var resumeServiceRequestId= ""
    var resumePaymentStatus= ""
    /**
     * Payment details and extensible fields for the resume section start as default-constructed
     * objects owned by this instance.
     */
    var resumepaymentDetails: ResumePaymentDetails = ResumePaymentDetails()
    var extensibleFields: ExtraAddInputRequest = ExtraAddInputRequest()


    /**
     * NCHL TOKEN
     */
    // NCHL TOKEN Interface
    private var getTokenFlowCallBack: GetTokenFlowCallBack? = null

    // NCHL TOKEN ViewModel
    private var getTokenViewModel: GetTokenViewModel? = null

    // NCHL TOKEN API Input Parameters

    var userName= ""
    /**
     * The token section keeps userName, password and grantType as plain strings that stay empty
     * until the host assigns them.
     */
    var password= ""
    var grantType= ""

    /**
     * BANK LIST
     */
    // BANK LIST Interface
    private var getBankListFlowCallBack: GetBnkListFlowCallBack? = null

    // BANK LIST ViewModel
    private var getBankListViewModel: GetBnkListViewModel? = null

    // BANK LIST API Input Parameters
    var BTW_LIST_AUTH_TOKEN= ""

    /**
     * NPS BANK LIST
     */
    // NPS BANK LIST Interface
    private var getNPSNPSBankListFlowCallBack: GetNPSBnkListFlowCallBack? = null

    // NPS BANK LIST ViewModel
    private var getNPSNPSBankListViewModel: GetNPSBnkListViewModel? = null

    /**
     * Account Validation
     */
    // Account Validation Interface
    private var getAccountValidationFlowCallBack: GetAccountValidationFlowCallBack? = null

    // Account Validation ViewModel
    private var getAccountValidationViewModel: GetAccountValidationViewModel? = null

    // Account Validation API Input Parameters
    var accountValidationBankId= ""
    /**
     * Account validation inputs default to empty strings. getAccountValidationViewModel gives this
     * instance to its data source, so that is where these values can be reached.
     */
    var accountValidationAccountId= ""
    var accountValidationAccountName= ""

    /**
     * NPS BANK LIST
     */
    //NPS Access Token
    var npsBankAccessToken = ""

    /**
     * M BANKING
     */
    // M BANKING Interface
    private var getMobileBankingFlowCallBack: GetMobileBankingFlowCallBack? = null

    // M BANKING ViewModel
    private var getMobileBankingViewModel: GetMobileBankingViewModel? = null

    // M BANKING API Input Parameters
    var mBankingRU= ""
    /**
     * Mobile banking inputs are all strings defaulting to empty; mBankingAMT holds its amount as
     * text, not as a number.
     */
    var mBankingPID= ""
    var mBankingPRN= ""
    var mBankingMC= ""
    var mBankingITC= ""
    var mBankingAMT= ""
    var mBankingUniqueId= ""
    var mBankingMD= ""


    /**
     * E BANKING
     */
    // E BANKING Interface
    private var getEBankingFlowCallBack: GetEBankingFlowCallBack? = null

    // E BANKING ViewModel
    private var getEBankingViewModel: GetEBankingViewModel? = null

    // E BANKING API Input Parameters
    var eBankingRU= ""
    /**
     * E-banking inputs follow the mobile banking set, except that eBankingPAID appears where the
     * mobile set has mBankingMC.
     */
    var eBankingPID= ""
    var eBankingPRN= ""
    var eBankingPAID= ""
    var eBankingITC= ""
    var eBankingAMT= ""
    var eBankingUniqueId= ""
    var eBankingMD= ""

    /**
     * CONNECTIPS API
     */
    // CONNECTIPS TXN DETAILS Interface
    private var getConnectIpsTxnDetailsFlowCallBack: GetConnectIpsTxnDetailsFlowCallBack?=null

    // CONNECTIPS TXN DETAILS ViewModel
    private var getConnectIpsTxnDetailsViewModel: GetConnectIpsTxnDetailsViewModel?=null

    // CONNECTIPS TXN DETAILS API Input Parameters
    var connectIpsTxnDetailsAppId= ""
    /**
     * Unlike most inputs, the transaction amount and merchant id here are Ints defaulting to 0. An
     * unassigned value and a real zero therefore look the same to any code that reads them.
     */
    var connectIpsTxnDetailsTxnAmt = 0
    var connectIpsTxnDetailsMerchantId = 0
    var connectIpsTxnDetailsReferenceId= ""
    var connectIpsTxnDetailsToken= ""

    /**
     * Nps Redirection
     */
    // NPS RD Interface
    private var getNpsRdFlowCallBack: GetNpsRdFlowCallBack?=null

    // NPS RD ViewModel
    private var getNpsRdViewModel: GetNpsRdViewModel?=null

    // NPS RD API Input Parameters
    var npsAmount= ""

    /**
     * NPS Process Id
     */
    // NPS Process Id Interface
    private var getNPSNPSProcessIdFlowCallBack: GetNPSProcessIdFlowCallBack? = null

    // NPS Process Id ViewModel
    private var getNPSNPSProcessIdViewModel: GetNPSProcessIdViewModel? = null

    // NPS Process Id API Input Parameters
    var npsProcessIdMerchantName= "exampleapiuser"
    /**
     * Merchant id and API key start as fixed literal text. A request built from an instance whose
     * fields were never reassigned carries exactly those strings.
     */
    var npsProcessIdMerchantId= "YOUR_MERCHANT_ID"
    /**
     * The merchant transaction id is a random UUID string generated once, when this SDK object is
     * constructed, not on each call. Two process-id requests from the same instance share one id
     * unless this field is reassigned between them.
     */
    var npsProcessIdMerchantTxnId= UUID.randomUUID().toString()
    var npsProcessIdAPIKey= "YOUR_API_KEY"
    /**
     * The signature starts empty, and nothing in this class computes it, so it holds whatever the
     * host or another class assigns.
     */
    var npsProcessIdSignature= ""

    /**
     * NPS Token API
     */
    // NPS Token Callback
    private var getNPSTokenFlowCallBack: GetNPSTokenFlowCallBack? = null

    // NPS MTX
    var npsMerchantTxnId = ""
    /**
     * npsMerchantTxnId and npsGatewayTxnId sit in the NPS token section, which holds only a
     * callback and no view model field; both start empty.
     */
    var npsGatewayTxnId = ""


    /**
     * NPS Account Validation API
     */
    // NPS Account Validation Callback
    private var getNPSAccountValidationFlowCallBack: GetNPSAccountValidationFlowCallBack? = null


    /**
     * Rashtriya Banijya Bank Account Validation API
     */
    // Rashtriya Banijya Bank Account Validation Callback
    private var getRBBAccountValidationFlowCallBack: GetRBBAccountValidationFlowCallBack? = null


    /***
     * Facility to launch activity directly from library
     */
    fun initBankToWallet(context: Context) {
        // The intent below carries no extras. Setting the module property before the activity
        // starts is the only way this method gives the launched flow a route to this instance and
        // its fields.
        GetBankToWalletModule.getBankToWalletToBankSDK = this
        // addFlags ORs activityFlags into the intent, which defaults to FLAG_ACTIVITY_NEW_TASK. On
        // Android that flag is what allows a start from a non-Activity context such as the
        // application context. For example, setting activityFlags to FLAG_ACTIVITY_NEW_TASK or
        // FLAG_ACTIVITY_CLEAR_TOP puts both bits on the intent; dropping NEW_TASK makes a start
        // from a non-Activity context fail.
        context.startActivity(
                Intent(
                    context,
                    GetBankToWalletActivity::class.java
                ).addFlags(activityFlags)
            )
    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initBankToWalletWithoutLaunching() { GetBankToWalletModule.getBankToWalletToBankSDK = this }

    /**
     * This setter and setBankToWalletFlowCallback further down write the same field, so whichever
     * runs last decides what getBankToWalletFlowCallback returns.
     */
    fun setGetBankToWalletFlowCallBack(getBankToWalletFlowCallBack: GetBankToWalletFlowCallBack) {
        this.getBankToWalletFlowCallBack = getBankToWalletFlowCallBack
    }

    /**
     * A view model supplied here replaces any cached one, so getBankToWalletViewModel returns it
     * instead of building its own.
     */
    fun setGetBankToWalletViewModel(getBankToWalletViewModel: GetBankToWalletViewModel) {
        this.getBankToWalletViewModel = getBankToWalletViewModel
    }

    /**
     * Builds the view model on the first call, passing this instance to the view model, its data
     * source and its navigator. Later calls skip the branch and return the same reference, so
     * state held in the view model survives between calls.
     */
    fun getBankToWalletViewModel(): GetBankToWalletViewModel {
        if (getBankToWalletViewModel == null) {
            getBankToWalletViewModel = GetBankToWalletViewModel(
                this,
                GetBankToWalletDataSource(this),
                GetBankToWalletNavigator(this)
            )
        }
        // The setters accept only non-null arguments, so once this field is filled it never
        // becomes null again through this class, and the !! cannot throw here.
        return getBankToWalletViewModel!!
    }

    fun setBankToWalletFlowCallback(getRegisterFlowCallBack: GetBankToWalletFlowCallBack) {
        getBankToWalletFlowCallBack = getRegisterFlowCallBack
    }

    /**
     * Returns null until one of the two bank-to-wallet callback setters has run.
     */
    fun getBankToWalletFlowCallback(): GetBankToWalletFlowCallBack? {
        return getBankToWalletFlowCallBack
    }

    /**
     * Assigns this instance to GetWalletToBankModule.getWalletToBankSDK, a property named
     * differently from the getBankToWalletToBankSDK used by the other modules. It then starts
     * GetWalletToBankActivity with activityFlags.
     */
    fun initWalletToBankAccount(context: Context) {
        GetWalletToBankModule.getWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetWalletToBankActivity::class.java
                ).addFlags(activityFlags)
            )
    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initWalletToBankWithoutLaunching() {
        // Only points the module at this instance; no activity is shown, and the host drives the
        // flow through getWalletToBankViewModel.
        GetWalletToBankModule.getWalletToBankSDK = this

    }

    /**
     * Replaces the cached wallet-to-bank view model, so later getter calls return this object.
     */
    fun setGetWalletToBankViewModel(getWalletToBankViewModel: GetWalletToBankViewModel) {
        this.getWalletToBankViewModel = getWalletToBankViewModel
    }

    /**
     * Lazily creates the wallet-to-bank view model from this instance, a GetWalletToBankDataSource
     * and a GetWalletToBankNavigator, each given this same SDK object.
     */
    fun getWalletToBankViewModel(): GetWalletToBankViewModel {

        if (getWalletToBankViewModel == null) {
            getWalletToBankViewModel = GetWalletToBankViewModel(
                this,
                GetWalletToBankDataSource(this),
                GetWalletToBankNavigator(this)
            )

        }
        // Non-null here because the branch above filled it, or a non-null setter did earlier.
        return getWalletToBankViewModel!!
    }

    /**
     * Sets the wallet-to-bank callback; this flow has a single setter for it, unlike
     * bank-to-wallet.
     */
    fun setWalletToBankFlowCallBack(getWalletToBankFlowCallBack: GetWalletToBankFlowCallBack) {
        this.getWalletToBankFlowCallBack = getWalletToBankFlowCallBack
    }

    /**
     * Null until setWalletToBankFlowCallBack is called.
     */
    fun getWalletToBankFlowCallback(): GetWalletToBankFlowCallBack? {
        return getWalletToBankFlowCallBack
    }

    /*
     * Initialize JigsawBtw Flow and launch its activity
     * */
    fun initConnectIps(context: Context) {

        // Connect IPS starts the Jigsaw flow: GetJigsawBtnModule receives this instance, then
        // GetJigsawBtnActivity is started.
        GetJigsawBtnModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetJigsawBtnActivity::class.java
                ).addFlags(activityFlags)
            )
    }


    /**
     * Module-only setup for the Jigsaw flow, for hosts that call getConnectIpsViewModel directly.
     */
    fun initConnectIpsWithoutLaunching() {
        GetJigsawBtnModule.getBankToWalletToBankSDK = this
    }

    /**
     * Both this setter and setConnectIpsFlowCallback write getJigsawFlowCallBack; the later call
     * wins.
     */
    fun setGetConnectIpsFlowCallBack(getconnectIpsFlowCallBack: GetJigsawFlowCallBack) {
        getJigsawFlowCallBack = getconnectIpsFlowCallBack
    }

    /**
     * Overrides the view model that getConnectIpsViewModel would otherwise build itself.
     */
    fun setGetConnectIpsViewModel(getconnectIpsViewModel: GetJigsawBtnViewModel) {
        getJigsawBtnViewModel = getconnectIpsViewModel
    }

    /**
     *Initialize JigsawBtw API
     */
    fun getConnectIpsViewModel(): GetJigsawBtnViewModel {

        // The first call builds the Jigsaw view model with this instance and its data source and
        // navigator; later calls reuse it.
        if (getJigsawBtnViewModel == null) {
            getJigsawBtnViewModel = GetJigsawBtnViewModel(
                this,
                GetJigsawBtnDataSource(this),
                GetJigsawBtnNavigator(this)
            )
        }
        return getJigsawBtnViewModel!!
    }

    /**
     * Setting flow callback of JigsawBtw flow
     */
    fun setConnectIpsFlowCallback(getJigsawFlowCallBack: GetJigsawFlowCallBack) {
        this.getJigsawFlowCallBack = getJigsawFlowCallBack
    }

    /**
     * Getting flow callback of JigsawBtw flow
     */
    fun getConnectIpsFlowCallback(): GetJigsawFlowCallBack? {
        // Null until a Connect IPS callback setter has run.
        return getJigsawFlowCallBack
    }

    /**
     * Initialize Resume Flow
     *Flow launches From Library
     */
    fun initResume(context: Context) {
        // Resume launch: the module property is set first, then GetResumeBtnActivity starts with
        // activityFlags.
        GetResumeBtnModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetResumeBtnActivity::class.java
                ).addFlags(activityFlags)
            )
    }


    /**
     * Module-only resume setup, with no activity started.
     */
    fun initResumeWithoutLaunching() {
        GetResumeBtnModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setResumeFlowCallback below; the last assignment wins.
     */
    fun setGetResumeFlowCallBack(getResumeFlowCallBack: GetResumeFlowCallBack) {
        this.getResumeFlowCallBack = getResumeFlowCallBack
    }

    /**
     * Replaces any cached resume view model.
     */
    fun setGetResumeViewModel(getResumeViewModel: GetResumeBtnViewModel) {
        getResumeBtnViewModel = getResumeViewModel
    }

    /**
     * Initialize Resume flow API call
     */


    fun getResumeViewModel(): GetResumeBtnViewModel {

        // Builds the resume view model once, wiring this instance into it and into its data source
        // and navigator, so the resume inputs above can be reached from them.
        if (getResumeBtnViewModel == null) {
            getResumeBtnViewModel = GetResumeBtnViewModel(
                this,
                GetResumeBtnDataSource(this),
                GetResumeBtnNavigator(this)
            )
        }
        return getResumeBtnViewModel!!
    }

    fun setResumeFlowCallback(getResumeFlowCallBack: GetResumeFlowCallBack) {
        this.getResumeFlowCallBack = getResumeFlowCallBack
    }

    /**
     * Null until a resume callback setter runs.
     */
    fun getResumeFlowCallback(): GetResumeFlowCallBack? {
        return getResumeFlowCallBack
    }

    /**
     *
     * NCHL TOKEN API
     */

    fun initToken(context: Context) {

        // GetTokenModule is pointed at this instance before GetTokenActivity is started.
        GetTokenModule.getBankToWalletToBankSDK = this
        context.startActivity(Intent(context, GetTokenActivity::class.java).addFlags(activityFlags))

    }


    /**
     * Points GetTokenModule at this instance only; no activity is started.
     */
    fun initTokenWithoutLaunching() {
        GetTokenModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setTokenFlowCallback, so the order of the calls decides the result.
     */
    fun setGetTokenFlowCallBack(getTokenFlowCallBack: GetTokenFlowCallBack) {
        this.getTokenFlowCallBack = getTokenFlowCallBack
    }

    /**
     * A token view model supplied here takes precedence over the lazy creation in
     * getTokenViewModel.
     */
    fun setGetTokenViewModel(getTokenViewModel: GetTokenViewModel) {
        this.getTokenViewModel = getTokenViewModel
    }


    fun getTokenViewModel(): GetTokenViewModel {

        // Creates the token view model on first use from this instance and its data source and
        // navigator.
        if (getTokenViewModel == null) {
            getTokenViewModel = GetTokenViewModel(
                this,
                GetTokenDataSource(this),
                GetTokenNavigator(this)
            )
        }
        return getTokenViewModel!!
    }

    fun setTokenFlowCallback(getTokenFlowCallBack: GetTokenFlowCallBack) {
        this.getTokenFlowCallBack = getTokenFlowCallBack
    }

    /**
     * Null until a token callback setter runs.
     */
    fun getTokenFlowCallback(): GetTokenFlowCallBack? {
        return getTokenFlowCallBack
    }

    /**
     * Getting Bank List Flow callback
     */


    fun getBnKListFlowCallback(): GetBnkListFlowCallBack? {
        // Declared before the bank list init methods; returns null until setGetBnKListFlowCallBack
        // or setBnKListFlowCallback has been called.
        return getBankListFlowCallBack
    }

    /**
     * BANK LIST API
     */

    fun initBnKList(context: Context) {

        // GetBnkListModule receives this instance, then GetBnkListActivity starts with
        // activityFlags.
        GetBnkListModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetBnkListActivity::class.java
                ).addFlags(activityFlags)
            )

    }

    /**
     * Module-only bank list setup.
     */
    fun initBnkListWithoutLaunching() {
        GetBnkListModule.getBankToWalletToBankSDK = this
    }

    /**
     * Two setters write getBankListFlowCallBack, and the last one called wins.
     */
    fun setGetBnKListFlowCallBack(getBnkListFlowCallBack: GetBnkListFlowCallBack) {
        getBankListFlowCallBack = getBnkListFlowCallBack
    }

    /**
     * A bank list view model supplied here replaces any cached one.
     */
    fun setGetBnKListViewModel(getBnkListViewModel: GetBnkListViewModel) {
        getBankListViewModel = getBnkListViewModel
    }

    fun getBnKListViewModel(): GetBnkListViewModel {

        // Lazily builds the bank list view model from this instance and a GetBnkListDataSource and
        // GetBnkListNavigator that also receive it.
        if (getBankListViewModel == null) {
            getBankListViewModel = GetBnkListViewModel(
                this,
                GetBnkListDataSource(this),
                GetBnkListNavigator(this)
            )
        }
        return getBankListViewModel!!
    }

    fun setBnKListFlowCallback(getBnkListFlowCallBack: GetBnkListFlowCallBack) {
        getBankListFlowCallBack = getBnkListFlowCallBack
    }

    /**
     * NPS BANK LIST API
     */

    /**
     * Getting Additional Flow callback of BankListFlow
     */
    fun getNPSBnKListFlowCallback(): GetNPSBnkListFlowCallBack? {
        // Returns the NPS bank list callback, which is null until set by either setter below.
        return getNPSNPSBankListFlowCallBack
    }


    fun initNPSBnKList(context: Context) {

        // Points GetNPSBnkListModule at this instance, then starts GetNPSBnkListActivity.
        GetNPSBnkListModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetNPSBnkListActivity::class.java
                ).addFlags(activityFlags)
            )

    }


    /**
     * Module-only NPS bank list setup.
     */
    fun initNPSBnkListWithoutLaunching() {
        GetNPSBnkListModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setNPSBnKListFlowCallback; the last call wins.
     */
    fun setGetNPSBnKListFlowCallBack(getNPSBnkListFlowCallBack: GetNPSBnkListFlowCallBack) {
        getNPSNPSBankListFlowCallBack = getNPSBnkListFlowCallBack
    }

    /**
     * Replaces the cached NPS bank list view model.
     */
    fun setGetNPSBnKListViewModel(getNPSBnkListViewModel: GetNPSBnkListViewModel) {
        getNPSNPSBankListViewModel = getNPSBnkListViewModel
    }

    fun getNPSBnKListViewModel(): GetNPSBnkListViewModel {

        // The first call builds the NPS bank list view model from this instance plus its data
        // source and navigator; later calls return the cached one.
        if (getNPSNPSBankListViewModel == null) {
            getNPSNPSBankListViewModel = GetNPSBnkListViewModel(
                this,
                GetNPSBnkListDataSource(this),
                GetNPSBnkListNavigator(this)
            )
        }
        return getNPSNPSBankListViewModel!!
    }

    fun setNPSBnKListFlowCallback(getNPSBnkListFlowCallBack: GetNPSBnkListFlowCallBack) {
        getNPSNPSBankListFlowCallBack = getNPSBnkListFlowCallBack
    }

    /**
     * NPS Process Id API
     */

    /**
     * Getting NPS Process Id  flow callback
     */
    fun getNPSProcessIdFlowCallback(): GetNPSProcessIdFlowCallBack? {
        // Null until an NPS process id callback setter runs.
        return getNPSNPSProcessIdFlowCallBack
    }


    fun initNPSProcessId(context: Context) {

        // The module property is set first, then GetNPSProcessIdActivity starts.
        GetNPSProcessIdModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetNPSProcessIdActivity::class.java
                ).addFlags(activityFlags)
            )

    }



    /**
     * Module-only process id setup, for direct view-model use.
     */
    fun initNPSProcessIdWithoutLaunching() {
        GetNPSProcessIdModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setNPSProcessIdFlowCallback; the last call wins.
     */
    fun setGetNPSProcessIdFlowCallBack(getNPSProcessIdFlowCallBack: GetNPSProcessIdFlowCallBack) {
        getNPSNPSProcessIdFlowCallBack = getNPSProcessIdFlowCallBack
    }

    /**
     * Replaces the cached process id view model.
     */
    fun setGetNPSProcessIdViewModel(getNPSProcessIdViewModel: GetNPSProcessIdViewModel) {
        getNPSNPSProcessIdViewModel = getNPSProcessIdViewModel
    }

    fun getNPSProcessIdViewModel(): GetNPSProcessIdViewModel {

        if (getNPSNPSProcessIdViewModel == null) {
            // Builds the process id view model once. Because it receives this instance, it can
            // reach the npsProcessId fields, including the merchant transaction id fixed when the
            // SDK object was constructed.
            getNPSNPSProcessIdViewModel = GetNPSProcessIdViewModel(
                this,
                GetNPSProcessIdDataSource(this),
                GetNPSProcessIdNavigator(this)
            )
        }
        return getNPSNPSProcessIdViewModel!!
    }

    fun setNPSProcessIdFlowCallback(getNPSProcessIdFlowCallBack: GetNPSProcessIdFlowCallBack) {
        getNPSNPSProcessIdFlowCallBack = getNPSProcessIdFlowCallBack
    }

    /**
     * Account Validation API
     */

    fun initAccountValidation(context: Context) {

        // GetAccountValidationModule receives this instance before GetAccountValidationActivity is
        // started.
        GetAccountValidationModule.getBankToWalletToBankSDK = this
        context.startActivity(Intent(context, GetAccountValidationActivity::class.java).addFlags(activityFlags))

    }


    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initAccountValidationWithoutLaunching() {
        // Module-only account validation setup.
        GetAccountValidationModule.getBankToWalletToBankSDK = this

    }

    /**
     * Writes the same field as setAccountValidationFlowCallback; the later call wins.
     */
    fun setGetAccountValidationFlowCallBack(getAccountValidationFlowCallBack: GetAccountValidationFlowCallBack) {
        this.getAccountValidationFlowCallBack = getAccountValidationFlowCallBack
    }

    /**
     * Replaces the cached account validation view model.
     */
    fun setGetAccountValidationViewModel(getAccountValidationViewModel: GetAccountValidationViewModel) {
        this.getAccountValidationViewModel = getAccountValidationViewModel
    }

    fun getAccountValidationViewModel(): GetAccountValidationViewModel {

        // Lazily builds the account validation view model with this instance and its data source
        // and navigator.
        if (getAccountValidationViewModel == null) {
            getAccountValidationViewModel =
                GetAccountValidationViewModel(
                    this,
                    GetAccountValidationDataSource(this),
                    GetAccountValidationNavigator(this)
                )

        }
        return getAccountValidationViewModel!!
    }

    fun setAccountValidationFlowCallback(getAccountValidationFlowCallBack: GetAccountValidationFlowCallBack) {
        this.getAccountValidationFlowCallBack = getAccountValidationFlowCallBack
    }

    /**
     * Getting Account Validation  flow callback
     */
    fun getAccountValidationFlowCallback(): GetAccountValidationFlowCallBack? {
        // Null until an account validation callback setter has run.
        return getAccountValidationFlowCallBack
    }

    /**
     * Mobile Banking API
     */


    fun initMobileBanking(context: Context) {

        // The module property is set first, then GetMobileBankingActivity starts with
        // activityFlags.
        GetMobileBankingModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetMobileBankingActivity::class.java
                ).addFlags(activityFlags)
            )

    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initMobileBankingWithoutLaunching() {
        // Module-only mobile banking setup.
        GetMobileBankingModule.getBankToWalletToBankSDK = this
    }

    /**
     * Sets the mobile banking callback, writing the same field as setMobileBankingFlowCallback.
     */
    fun setGetMobileBankingFlowCallBack(getBnkListFlowCallBack: GetMobileBankingFlowCallBack) {
        getMobileBankingFlowCallBack = getBnkListFlowCallBack
    }

    /**
     * Replaces the cached mobile banking view model.
     */
    fun setGetMobileBankingViewModel(getMobileBankingViewModel: GetMobileBankingViewModel) {
        this.getMobileBankingViewModel = getMobileBankingViewModel
    }

    fun getMobileBankingViewModel(): GetMobileBankingViewModel {

        // Lazily builds the mobile banking view model, giving it and its data source and navigator
        // this instance.
        if (getMobileBankingViewModel == null) {
            getMobileBankingViewModel = GetMobileBankingViewModel(
                this,
                GetMobileBankingDataSource(this),
                GetMobileBankingNavigator(this)
            )
        }
        return getMobileBankingViewModel!!
    }

    fun setMobileBankingFlowCallback(getMobileBankingFlowCallBack: GetMobileBankingFlowCallBack) {
        this.getMobileBankingFlowCallBack = getMobileBankingFlowCallBack
    }

    /**
     * Getting Mobile Banking  flow callback
     */
    fun getMobileBankingFlowCallback(): GetMobileBankingFlowCallBack? {
        // Null until a mobile banking callback setter runs.
        return getMobileBankingFlowCallBack
    }

    /**
     * E Banking API
     */


    fun initEBanking(context: Context) {

        // The module property is set first, then GetEBankingActivity starts.
        GetEBankingModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetEBankingActivity::class.java
                ).addFlags(activityFlags)
            )

    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */

    fun initEBankingWithoutLaunching() {
        // Module-only e-banking setup.
        GetEBankingModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setEBankingFlowCallback; the last call wins.
     */
    fun setGetEBankingFlowCallBack(getEFlowCallBack: GetEBankingFlowCallBack) {
        getEBankingFlowCallBack = getEFlowCallBack
    }

    /**
     * Replaces the cached e-banking view model.
     */
    fun setGetEBankingViewModel(getEBankingViewModel: GetEBankingViewModel) {
        this.getEBankingViewModel = getEBankingViewModel
    }

    fun getEBankingViewModel(): GetEBankingViewModel {

        // Lazily builds the e-banking view model from this instance plus its data source and
        // navigator.
        if (getEBankingViewModel == null) {
            getEBankingViewModel = GetEBankingViewModel(
                this,
                GetEBankingDataSource(this),
                GetEBankingNavigator(this)
            )
        }
        return getEBankingViewModel!!
    }

    fun setEBankingFlowCallback(getEBankingFlowCallBack: GetEBankingFlowCallBack) {
        this.getEBankingFlowCallBack = getEBankingFlowCallBack
    }

    /**
     * Null until an e-banking callback setter runs.
     */
    fun getEBankingFlowCallback(): GetEBankingFlowCallBack? {
        return getEBankingFlowCallBack
    }

    /**
     * NPS TOKEN API
     */
    fun initNPSToken(context: Context) {

        // This class keeps no view model for the NPS token flow, so only the module reference set
        // here and the callback below are held for it.
        GetNPSTokenModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetNPSTokenActivity::class.java
                ).addFlags(activityFlags)
            )

    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */

    fun initNPSTokenWithoutLaunching() {
        // Module-only NPS token setup; this class offers no view-model getter for this flow.
        GetNPSTokenModule.getBankToWalletToBankSDK = this
    }

    /**
     * Getting NPS Token Flow call back
     */
    fun setNPSTokenFlowCallback(getNPSTokenFlowCallBack: GetNPSTokenFlowCallBack) {
        // The only setter for the NPS token callback.
        this.getNPSTokenFlowCallBack = getNPSTokenFlowCallBack
    }

    /**
     * Null until setNPSTokenFlowCallback runs.
     */
    fun getNPSTokenFlowCallback(): GetNPSTokenFlowCallBack? {

        return getNPSTokenFlowCallBack
    }

    /**
     * NPS Account Validation API
     */

    fun initNPSAccountValidation(context: Context) {

        // The module property is set first, then GetNPSAccountValidationActivity starts.
        GetNPSAccountValidationModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetNPSAccountValidationActivity::class.java
                ).addFlags(activityFlags)
            )

    }
    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initNPSAccountValidationWithoutLaunching() {
        // Module-only NPS account validation setup; no view model for this flow is cached in this
        // class.
        GetNPSAccountValidationModule.getBankToWalletToBankSDK = this
    }

    /**
     * Getting NPS Account Validation Flow call back
     */
    fun setNPSAccountValidationFlowCallback(getNPSAccountValidationFlowCallBack: GetNPSAccountValidationFlowCallBack) {
        // The only setter for the NPS account validation callback.
        this.getNPSAccountValidationFlowCallBack = getNPSAccountValidationFlowCallBack
    }

    fun getNPSAccountValidationFlowCallback(): GetNPSAccountValidationFlowCallBack? {

        // Null until setNPSAccountValidationFlowCallback runs.
        return getNPSAccountValidationFlowCallBack
    }



    /**
     * RashtriyaBanijya Bank Account Validation
     */

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initRBBAccountValidationWithoutLaunching() {
        // For the RBB flow this class offers only this module-only init; it has no activity start
        // and no view-model getter for it.
        GetRBBAccountValidationModule.getBankToWalletToBankSDK = this
    }
    /**
     * Getting RBB Account Validation Token Flow call back
     */
    fun setRBBAccountValidationFlowCallback(getRBBAccountValidationFlowCallBack: GetRBBAccountValidationFlowCallBack) {
        // The only setter for the RBB callback.
        this.getRBBAccountValidationFlowCallBack = getRBBAccountValidationFlowCallBack
    }

    /**
     * Null until setRBBAccountValidationFlowCallback runs.
     */
    fun getRBBAccountValidationFlowCallback(): GetRBBAccountValidationFlowCallBack? {

        return getRBBAccountValidationFlowCallBack
    }

    /**
     *  ConnectIps Txn Details API
     */
    fun initConnectIpsTxnDetails(context: Context) {

        // The module property is set first, then GetConnectIpsTxnDetailsActivity starts.
        GetConnectIpsTxnDetailsModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetConnectIpsTxnDetailsActivity::class.java
                ).addFlags(activityFlags)
            )
    }

    /**
     * Facility to get instance of view model directly
     * without launching activity from library
     */
    fun initConnectIpsTxnDetailsWithoutLaunching() {
        // Module-only transaction details setup.
        GetConnectIpsTxnDetailsModule.getBankToWalletToBankSDK = this }

    /**
     * Writes the same field as setConnectIpsTxnDetailsFlowCallback; the last call wins.
     */
    fun setGetConnectIpsTxnDetailsFlowCallBack(getConnectIpsTxnDetailsFlowCallBack: GetConnectIpsTxnDetailsFlowCallBack) {
        this.getConnectIpsTxnDetailsFlowCallBack = getConnectIpsTxnDetailsFlowCallBack
    }

    /**
     * Replaces the cached transaction details view model.
     */
    fun setGetConnectIpsTxnDetailsViewModel(getConnectIpsTxnDetailsViewModel: GetConnectIpsTxnDetailsViewModel) {
        this.getConnectIpsTxnDetailsViewModel = getConnectIpsTxnDetailsViewModel
    }

    fun getConnectIpsTxnDetailsViewModel(): GetConnectIpsTxnDetailsViewModel {

        // Lazily builds the view model. Its data source receives this instance, so it can reach
        // the Int amount and merchant id fields, which default to 0.
        if (getConnectIpsTxnDetailsViewModel == null) {
            getConnectIpsTxnDetailsViewModel = GetConnectIpsTxnDetailsViewModel(
                this,
                GetConnectIpsTxnDetailsDataSource(this),
                GetConnectIpsTxnDetailsNavigator(this)
            )

        }
        return getConnectIpsTxnDetailsViewModel!!
    }

    fun setConnectIpsTxnDetailsFlowCallback(getConnectIpsTxnDetailsFlowCallBack: GetConnectIpsTxnDetailsFlowCallBack) {
        this.getConnectIpsTxnDetailsFlowCallBack = getConnectIpsTxnDetailsFlowCallBack
    }

    /**
     * Null until a transaction details callback setter runs.
     */
    fun getConnectIpsTxnDetailsFlowCallback(): GetConnectIpsTxnDetailsFlowCallBack? {
        return getConnectIpsTxnDetailsFlowCallBack
    }


    /**
     * NPS Redirection API
     */


    fun initNpsRedirection(context: Context) {

        // The module property is set first, then GetNpsRdActivity starts.
        GetNpsRdModule.getBankToWalletToBankSDK = this
        context.startActivity(
                Intent(
                    context,
                    GetNpsRdActivity::class.java
                ).addFlags(activityFlags)
            )

    }

    /**
     * Module-only NPS redirection setup.
     */
    fun initNpsRedirectionWithoutLaunching() {
        GetNpsRdModule.getBankToWalletToBankSDK = this
    }

    /**
     * Writes the same field as setNpsRedirectionFlowCallback; the last call wins.
     */
    fun setGetNpsRedirectionFlowCallBack(getNpsRdFlowCallBack: GetNpsRdFlowCallBack) {
        this.getNpsRdFlowCallBack = getNpsRdFlowCallBack
    }

    /**
     * Replaces the cached NPS redirection view model.
     */
    fun setGetNpsRedirectionViewModel(getNpsRdViewModel: GetNpsRdViewModel) {
        this.getNpsRdViewModel = getNpsRdViewModel
    }

    fun getNpsRedirectionViewModel(): GetNpsRdViewModel {

        // Lazily builds the redirection view model from this instance; the npsAmount it can reach
        // is held as a string.
        if (getNpsRdViewModel == null) {
            getNpsRdViewModel = GetNpsRdViewModel(
                this,
                GetNpsRdDataSource(this),
                GetNpsRdNavigator(this)
            )
        }
        return getNpsRdViewModel!!
    }

    fun setNpsRedirectionFlowCallback(getNpsRdFlowCallBack: GetNpsRdFlowCallBack) {
        this.getNpsRdFlowCallBack = getNpsRdFlowCallBack
    }

    /**
     * Null until a redirection callback setter runs.
     */
    fun getNpsRedirectionFlowCallback(): GetNpsRdFlowCallBack? {
        return getNpsRdFlowCallBack
    }

}
