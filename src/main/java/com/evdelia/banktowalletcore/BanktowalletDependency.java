/*
 * Mutable settings object read by the bank-to-wallet flow. It holds public gateway fields and web
 * base URLs, then private request values grouped by prefix (bankToWallet, connectIps, nic, nps,
 * e-banking, mobile banking, card), fee figures, a bank list and flow callbacks. Most fields start
 * with literal defaults and many have only getters, so those keep their defaults for the object's
 * life. Field initialisers call PlatformDataManager and CoreSDK, and draw one random UUID, so each
 * construction runs those calls. Values stored through setters are seen by anyone holding the same
 * instance.
 */
package com.evdelia.banktowalletcore;

import android.content.Intent;

import com.evdelia.banktowalletcore.addmoney.AddmoneyFlowCallback;
import com.evdelia.banktowalletcore.npsallbank.AllBankFinishCallback;
import com.evdelia.banktowalletcore.npsallbank.AllbankFlowCallback;
import com.evdelia.banktowalletcore.selectbank.SelectOtherFlowCallback;
import com.evdelia.banktowalletcore.selectbank.SelectOtherNPSBankFlowCallback;
import com.evdelia.banktowalletcore.selectbank.SelectbankFlowCallback;
import com.evdelia.coresdk.CoreSDK;
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem;
import com.evdelia.platformsdk.data.PlatformDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * What the host app gives the add-money (bank-to-wallet) flow: who adds money and how the request is
 * filled, the payment gateways' addresses and merchant settings, and the callbacks back to the app.
 * The user's details are read when the object is built, so build it after log-in.
 */
public class BanktowalletDependency {

    /**
     * These are public fields, readable and writable directly without getters; all CONNECTIPS*
     * values start empty except the currency and the token.
     */
    public String CONNECTIPSMERCHANTID = "";
    public String CONNECTIPSAPPID = "";
    public String CONNECTIPSAPPNAME = "";
    /**
     * NPR is the ISO 4217 code for the Nepalese rupee.
     */
    public String CONNECTIPSTXNCRNCY = "NPR";
    public String CONNECTIPSREMARKS = "";
    public String CONNECTIPSPARTICULARS = "";
    public String CONNECTIPSTOKEN = "TOKEN";
    /**
     * The five web base URLs start empty and each has a setter; only the internet-banking one also
     * has a getter, and the others can be read through their public fields.
     */
    public String WEB_BASE_URL_INTERNET_BANKING = "";
    public String WEB_BASE_URL_MOBILE_BANKING = "";
    public String WEB_BASE_URL_CONNECT_IPS = "";
    public String WEB_BASE_URL_CARD = "";
    /**
     * Each URL setter writes the public field of the same name, so direct writes and setter calls
     * land in one place.
     */
    public String WEB_BASE_URL_NPS = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK is the flag Android requires when an activity is started from a
     * Context that is not an Activity. There is no setter, so this default always holds.
     */
    private int activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK;
    /**
     * This is null until setShowClass stores a class.
     */
    private Class<?> showClass = null;
    private String idType = "mobileNumber";
    /**
     * Field initialisers run in declaration order before any constructor body. The values
     * PlatformDataManager and CoreSDK return at that moment are stored and stay fixed.
     */
    private String userId = PlatformDataManager.getMoneyUserInfo().getUserID();
    private String source = CoreSDK.getInstance().getSource();
    /**
     * bearerCode reads the same CoreSDK source as source, so getBearerCode and getSource return
     * equal strings.
     */
    private String bearerCode = CoreSDK.getInstance().getSource();
    private String initiator = "receiver";
    /**
     * initiator, serviceCode and requestedServiceCode have only getters, so they keep these
     * literals.
     */
    private String serviceCode = "GETFEES";
    private String requestedServiceCode = "BWREQ";
    /**
     * The getters hand out these collections themselves, not copies. A caller that fills the map
     * or adds BankItem entries changes what every later getter call on this object returns.
     */
    private HashMap<String, Object> fetchBankListParam = new HashMap<>();
    private ArrayList<BankItem> listOfBanks = new ArrayList<>();
    /**
     * The amount is a double, while the fee figures below are strings. Combining them needs a
     * parse, and Double.parseDouble on the empty default throws NumberFormatException, so the
     * defaults must be checked first.
     */
    private double amountToAdd = 0;
    private String serviceCharge = "";
    private String commission = "";
    private String tax = "";
    private String bankToWalletApiToken = "";
    /**
     * The bankToWallet* fields are the bank-to-wallet request values. Apart from the API token,
     * which has only a setter, they have only getters and keep these defaults.
     */
    private String bankToWalletBearerCode = "USSD";
    private String bankToWalletCurrency = "101";
    private String bankToWalletExternalReferenceId = "";
    private String bankToWalletInitiator = "sender";
    private String bankToWalletLanguage = "en";
    private String bankToWalletRemarks = "";
    private String bankToWalletIdType = "mobileNumber";
    /**
     * This value and connectIpsIdValue both come from the user's mobile number, each by its own
     * call at construction, paired with the mobileNumber id type.
     */
    private String bankToWalletIdValue = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber();
    private String bankToWalletProductId = "12";
    private String bankToWalletTransactionRemarks = "";
    private String bankToWalletTransactionRemarks2 = "";
    private String bankToWalletTransactionRemarks3 = "";
    /**
     * The connectIps group repeats the bankToWallet bearer code, currency, initiator and language
     * literals in separate fields, so changing one group's default leaves the other unchanged.
     */
    private String connectIpsBearerCode = "USSD";
    private String connectIpsCurrency = "101";
    /**
     * The connectIps* fields mirror the bankToWallet* ones and add a service flow id plus fixed
     * source and bank account details; all of them have only getters.
     */
    private String connectIpsServiceFlowId = "BWJIGSAW";
    private String connectIpsInitiator = "sender";
    private String connectIpsLanguage = "en";
    private String connectIpsIdType = "mobileNumber";
    private String connectIpsIdValue = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber();
    private String connectIpsProductId = "12";
    private String connectIpsSourceAccName = "CONNECTIPS";
    private String connectIpsSourceAccNo = "0000000001";
    private String connectIpsSourceBank = "CONNECTIPS";
    private String connectIpsTransactionRemarks = "";
    private String connectIpsTransactionRemarks2 = "";
    private String connectIpsTransactionRemarks3 = "";
    private String connectIpsBankCode = "CIPS";
    private String connectIpsBankRoute = "CIPS";
    /**
     * This holds the same literal as connectIpsSourceAccNo, but as a separate field; changing one
     * does not change the other.
     */
    private String connectIpsBankAccountNumber = "0000000001";
    private String connectIpsBankID = "CIPS";
    /**
     * The nic* fields are fixed account details in the same shape as the connectIps ones.
     */
    private String nicSourceAccName = "CARD";
    private String nicSourceAccNo = "0000000002";
    private String nicSourceBank = "NICENPKA";
    private String nicBankCode = "NICENPKA";
    private String nicBankRoute = "NICENPKA";
    private String nicBankAccountNumber = "0000000002";
    private String nicBankID = "NICENPKA";
    /**
     * The npsProcessId merchant name, id and API key fields have only getters and keep these
     * literals.
     */
    private String npsProcessIdMerchantName = "exampleapiuser";
    private String npsProcessIdMerchantId = "YOUR_MERCHANT_ID";
    private String npsProcessIdAPIKey = "YOUR_API_KEY";
    /**
     * The UUID is drawn once, when the object is built. Every call to getNpsProcessIdMerchantTxnId
     * on the same object returns that same id, so a new id needs a new object.
     */
    private String npsProcessIdMerchantTxnId = UUID.randomUUID().toString();
    private String npsPayPath = "";
    private String npsCancelPath = "";
    /**
     * Among the e-banking, mBanking and mobileBanking fields, only eBankingRU and mBankingRU have
     * setters. The rest keep their defaults, all empty except eBankingMD.
     */
    private String eBankingRU = "";
    private String eBankingPID = "";
    private String eBankingITC = "";
    private String eBankingPAID = "";
    private String eBankingMD = "P";
    private String eBankingBID = "";
    private String eBankingUrlReferer = "";
    private String mBankingRU = "";
    private String mBankingPID = "";
    private String mBankingITC = "";
    private String mobileBankingPRN = "";
    private String mobileBankingPID = "";
    private String mobileBankingMN = "";
    private String mobileBankingMC = "";
    private String mobileBankingITC = "";
    /**
     * The merchant secret id, access key and profile key start empty and have only getters.
     */
    private String merchantSecretId = "";
    private String merchantAccessKey = "";
    private String merchantProfileKey = "";
    private String cardSuccessPath = "";
    private String cardCancelPath = "";
    private String keyConnect = "";
    /**
     * This holds the standard Java signature algorithm name SHA256withRSA (an RSA signature over a
     * SHA-256 digest), not key material.
     */
    private String connectIpsPrivateSignatureKey = "SHA256withRSA";
    private String connectIpsPaisa = "100";
    private String onReceiptClose = "ReceiptClose";
    /**
     * The callbacks start null, and their getters return null until a setter stores one, so a
     * reader must check for null before calling.
     */
    private AddmoneyFlowCallback addmoneyFlowCallback = null;
    private SelectbankFlowCallback selectBankFlowCallback = null;
    private SelectOtherFlowCallback selectOtherFlowCallback = null;
    private SelectOtherNPSBankFlowCallback selectOtherNPSBankFlowCallback = null;
    private AllbankFlowCallback allbankFlowCallback = null;
    private AllBankFinishCallback allBankFinishCallback = null;

    public String getWEB_BASE_URL_INTERNET_BANKING() {
        return WEB_BASE_URL_INTERNET_BANKING;
    }

    public void setWEB_BASE_URL_INTERNET_BANKING(String WEB_BASE_URL_INTERNET_BANKING) {
        this.WEB_BASE_URL_INTERNET_BANKING = WEB_BASE_URL_INTERNET_BANKING;
    }

    public void setWEB_BASE_URL_MOBILE_BANKING(String WEB_BASE_URL_MOBILE_BANKING) {
        this.WEB_BASE_URL_MOBILE_BANKING = WEB_BASE_URL_MOBILE_BANKING;
    }

    public void setWEB_BASE_URL_CONNECT_IPS(String WEB_BASE_URL_CONNECT_IPS) {
        this.WEB_BASE_URL_CONNECT_IPS = WEB_BASE_URL_CONNECT_IPS;
    }

    public void setWEB_BASE_URL_CARD(String WEB_BASE_URL_CARD) {
        this.WEB_BASE_URL_CARD = WEB_BASE_URL_CARD;
    }

    public void setWEB_BASE_URL_NPS(String WEB_BASE_URL_NPS) {
        this.WEB_BASE_URL_NPS = WEB_BASE_URL_NPS;
    }

    public int getActivityFlags() {
        return activityFlags;
    }

    public Class<?> getShowClass() {
        return showClass;
    }

    public void setShowClass(Class<?> showClass) {
        this.showClass = showClass;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Returns the user id read at construction, even if the logged-in user changes afterwards.
     */
    public String getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
    }

    public String getBearerCode() {
        return bearerCode;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    public HashMap<String, Object> getFetchBankListParam() {
        return fetchBankListParam;
    }

    public ArrayList<BankItem> getListOfBanks() {
        return listOfBanks;
    }

    public double getAmountToAdd() {
        return amountToAdd;
    }

    /**
     * There is no range check: zero or negative amounts are stored as given.
     */
    public void setAmountToAdd(double amountToAdd) {
        this.amountToAdd = amountToAdd;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * The string is stored as given with no number check, so a non-numeric value stays until
     * something parses it.
     */
    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setBankToWalletApiToken(String bankToWalletApiToken) {
        this.bankToWalletApiToken = bankToWalletApiToken;
    }

    public String getBankToWalletBearerCode() {
        return bankToWalletBearerCode;
    }

    public String getBankToWalletCurrency() {
        return bankToWalletCurrency;
    }

    public String getBankToWalletExternalReferenceId() {
        return bankToWalletExternalReferenceId;
    }

    public String getBankToWalletInitiator() {
        return bankToWalletInitiator;
    }

    public String getBankToWalletLanguage() {
        return bankToWalletLanguage;
    }

    public String getBankToWalletRemarks() {
        return bankToWalletRemarks;
    }

    public String getBankToWalletIdType() {
        return bankToWalletIdType;
    }

    /**
     * Returns the mobile number read at construction.
     */
    public String getBankToWalletIdValue() {
        return bankToWalletIdValue;
    }

    public String getBankToWalletProductId() {
        return bankToWalletProductId;
    }

    public String getBankToWalletTransactionRemarks() {
        return bankToWalletTransactionRemarks;
    }

    public String getBankToWalletTransactionRemarks2() {
        return bankToWalletTransactionRemarks2;
    }

    public String getBankToWalletTransactionRemarks3() {
        return bankToWalletTransactionRemarks3;
    }

    public String getConnectIpsBearerCode() {
        return connectIpsBearerCode;
    }

    public String getConnectIpsCurrency() {
        return connectIpsCurrency;
    }

    public String getConnectIpsServiceFlowId() {
        return connectIpsServiceFlowId;
    }

    public String getConnectIpsInitiator() {
        return connectIpsInitiator;
    }

    public String getConnectIpsLanguage() {
        return connectIpsLanguage;
    }

    public String getConnectIpsIdType() {
        return connectIpsIdType;
    }

    public String getConnectIpsIdValue() {
        return connectIpsIdValue;
    }

    public String getConnectIpsProductId() {
        return connectIpsProductId;
    }

    public String getConnectIpsSourceAccName() {
        return connectIpsSourceAccName;
    }

    public String getConnectIpsSourceAccNo() {
        return connectIpsSourceAccNo;
    }

    public String getConnectIpsSourceBank() {
        return connectIpsSourceBank;
    }

    public String getConnectIpsTransactionRemarks() {
        return connectIpsTransactionRemarks;
    }

    public String getConnectIpsTransactionRemarks2() {
        return connectIpsTransactionRemarks2;
    }

    public String getConnectIpsTransactionRemarks3() {
        return connectIpsTransactionRemarks3;
    }

    public String getConnectIpsBankCode() {
        return connectIpsBankCode;
    }

    public String getConnectIpsBankRoute() {
        return connectIpsBankRoute;
    }

    public String getConnectIpsBankAccountNumber() {
        return connectIpsBankAccountNumber;
    }

    public String getConnectIpsBankID() {
        return connectIpsBankID;
    }

    public String getNicSourceAccName() {
        return nicSourceAccName;
    }

    public String getNicSourceAccNo() {
        return nicSourceAccNo;
    }

    public String getNicSourceBank() {
        return nicSourceBank;
    }

    public String getNicBankCode() {
        return nicBankCode;
    }

    public String getNicBankRoute() {
        return nicBankRoute;
    }

    public String getNicBankAccountNumber() {
        return nicBankAccountNumber;
    }

    public String getNicBankID() {
        return nicBankID;
    }

    /**
     * This is the only nic* setter, so changing the bank id leaves nicSourceBank, nicBankCode and
     * nicBankRoute at their old literals.
     */
    public void setNicBankID(String nicBankID) {
        this.nicBankID = nicBankID;
    }

    public String getNpsProcessIdMerchantName() {
        return npsProcessIdMerchantName;
    }

    public String getNpsProcessIdMerchantId() {
        return npsProcessIdMerchantId;
    }

    public String getNpsProcessIdAPIKey() {
        return npsProcessIdAPIKey;
    }

    public String getNpsProcessIdMerchantTxnId() {
        return npsProcessIdMerchantTxnId;
    }

    public String getNpsPayPath() {
        return npsPayPath;
    }

    public String getNpsCancelPath() {
        return npsCancelPath;
    }

    public String getEBankingRU() {
        return eBankingRU;
    }

    public String getEBankingPID() {
        return eBankingPID;
    }

    public String getEBankingITC() {
        return eBankingITC;
    }

    public String getEBankingPAID() {
        return eBankingPAID;
    }

    public String getEBankingMD() {
        return eBankingMD;
    }

    public String getEBankingBID() {
        return eBankingBID;
    }

    public String getEBankingUrlReferer() {
        return eBankingUrlReferer;
    }

    public String getMBankingRU() {
        return mBankingRU;
    }

    public String getMBankingPID() {
        return mBankingPID;
    }

    public String getMBankingITC() {
        return mBankingITC;
    }

    public String getMobileBankingPRN() {
        return mobileBankingPRN;
    }

    public String getMobileBankingPID() {
        return mobileBankingPID;
    }

    public String getMobileBankingMN() {
        return mobileBankingMN;
    }

    public String getMobileBankingMC() {
        return mobileBankingMC;
    }

    public String getMobileBankingITC() {
        return mobileBankingITC;
    }

    public String getMerchantSecretId() {
        return merchantSecretId;
    }

    public String getMerchantAccessKey() {
        return merchantAccessKey;
    }

    public String getMerchantProfileKey() {
        return merchantProfileKey;
    }

    public String getCardSuccessPath() {
        return cardSuccessPath;
    }

    public String getCardCancelPath() {
        return cardCancelPath;
    }

    /** The merchant's pages where e-banking, mobile banking and NPS return the user. */
    public void setEBankingRU(String eBankingRU) {
        this.eBankingRU = eBankingRU;
    }

    public void setMBankingRU(String mBankingRU) {
        this.mBankingRU = mBankingRU;
    }

    public void setNpsPayPath(String npsPayPath) {
        this.npsPayPath = npsPayPath;
    }

    public void setNpsCancelPath(String npsCancelPath) {
        this.npsCancelPath = npsCancelPath;
    }

    /** The merchant's private key (PKCS#8, Base64) that signs its connectIPS requests. */
    public void setKeyConnect(String keyConnect) {
        this.keyConnect = keyConnect;
    }

    /** The merchant's receipt and cancel pages, where the card gateway returns. */
    public void setCardSuccessPath(String cardSuccessPath) {
        this.cardSuccessPath = cardSuccessPath;
    }

    public void setCardCancelPath(String cardCancelPath) {
        this.cardCancelPath = cardCancelPath;
    }

    /**
     * Returns whatever setKeyConnect stored, unchanged; nothing here decodes or parses it.
     */
    public String getKeyConnect() {
        return keyConnect;
    }

    public String getConnectIpsPrivateSignatureKey() {
        return connectIpsPrivateSignatureKey;
    }

    public String getConnectIpsPaisa() {
        return connectIpsPaisa;
    }

    public String getOnReceiptClose() {
        return onReceiptClose;
    }

    public AddmoneyFlowCallback getAddmoneyFlowCallback() {
        return addmoneyFlowCallback;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setAddmoneyFlowCallback(AddmoneyFlowCallback addmoneyFlowCallback) {
        this.addmoneyFlowCallback = addmoneyFlowCallback;
    }

    public SelectbankFlowCallback getSelectBankFlowCallback() {
        return selectBankFlowCallback;
    }

    public void setSelectBankFlowCallback(SelectbankFlowCallback selectBankFlowCallback) {
        this.selectBankFlowCallback = selectBankFlowCallback;
    }

    public SelectOtherFlowCallback getSelectOtherFlowCallback() {
        return selectOtherFlowCallback;
    }

    public void setSelectOtherFlowCallback(SelectOtherFlowCallback selectOtherFlowCallback) {
        this.selectOtherFlowCallback = selectOtherFlowCallback;
    }

    public SelectOtherNPSBankFlowCallback getSelectOtherNPSBankFlowCallback() {
        return selectOtherNPSBankFlowCallback;
    }

    public void setSelectOtherNPSBankFlowCallback(SelectOtherNPSBankFlowCallback selectOtherNPSBankFlowCallback) {
        this.selectOtherNPSBankFlowCallback = selectOtherNPSBankFlowCallback;
    }

    public AllbankFlowCallback getAllbankFlowCallback() {
        return allbankFlowCallback;
    }

    public AllBankFinishCallback getAllBankFinishCallback() {
        return allBankFinishCallback;
    }

    public void setAllBankFinishCallback(AllBankFinishCallback allBankFinishCallback) {
        this.allBankFinishCallback = allBankFinishCallback;
    }
}
