/*
 * Keeps that data in static fields behind plain static getters and setters, and its private
 * constructor means it is never instantiated, so every caller reads and writes the same values.
 * Setters store the reference they are given rather than a copy, so a list passed in or returned
 * stays live: adding to it through any reference changes what every other screen sees. Values last
 * until a setter replaces them; nothing here clears them.
 */
package com.evdelia.moneyplatformsdk.data;

import com.evdelia.managebankaccountrma.fetchbanklist.model.AccountDetailsUIModel;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityAppUpdateDetails;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeeUIModel;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeUIModel;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityReferralCodeDetails;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails;
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in Mobiquity user's data that the screens of every feature share for the session:
 * wallets, currencies, banks, KYC documents, service privileges, the last fee enquiry and the app
 * configuration's settings. Lists start empty; the rest stays null until set.
 */
public class MoneyPlatformDataManager {
    /**
     * Starting empty lets screens loop over the wallets before any are loaded; after
     * setMobiquityUserWalletList(null), though, the getter returns null.
     */
    private static List<MobiquityUserWallet> mobiquityUserWalletList = new ArrayList<>();
    private static List<MoneyUserCurrencyDetails> moneyUserCurrencyDetails = new ArrayList<>();
    private static List<KYCDetailsModel> kycs = new ArrayList<>();
    private static List<AccountDetailsUIModel> userBankList = new ArrayList<>();
    private static List<MobiquityServiceCodeDao> mobiquityUserRoleCodeList = new ArrayList<>();
    private static List<DocumentTypeModel> documentTypeModelList = new ArrayList<>();
    private static MobiquityReferralCodeDetails mobiquityReferralCodeDetails;
    private static MobiquityAppUpdateDetails mobiquityAppUpdateDetails;
    /**
     * The two fee models are held apart; setting one leaves the other unchanged.
     */
    private static MobiquityFeeUIModel mobiquityFeeUIModel;
    private static MobiquityCommonFeeUIModel mobiquityCommonFeeUIModel;
    private static String regulatoryProfile;
    private static String appIdleTimeout;
    private static Boolean isFirstTimeLogin = false;
    /** Whether fee screens add the fees to the amount shown as payable. */
    private static Boolean showNetPayable = false;
    /** Whether fee screens show the commission. */
    private static Boolean showCommission = false;

    private MoneyPlatformDataManager() {
    }

    public static List<MobiquityUserWallet> getMobiquityUserWalletList() {
        return mobiquityUserWalletList;
    }

    public static void setMobiquityUserWalletList(List<MobiquityUserWallet> walletList) {
        mobiquityUserWalletList = walletList;
    }

    public static List<MoneyUserCurrencyDetails> getMoneyUserCurrencyDetails() {
        return moneyUserCurrencyDetails;
    }

    public static void setMoneyUserCurrencyDetails(List<MoneyUserCurrencyDetails> currencyDetails) {
        moneyUserCurrencyDetails = currencyDetails;
    }

    public static List<KYCDetailsModel> getKycs() {
        return kycs;
    }

    public static void setKycs(List<KYCDetailsModel> kycList) {
        // Replaces the whole KYC list; to add one document a caller can instead add to the list
        // from getKycs, which changes the same shared list.
        kycs = kycList;
    }

    public static List<AccountDetailsUIModel> getUserBankList() {
        return userBankList;
    }

    public static void setUserBankList(List<AccountDetailsUIModel> bankList) {
        userBankList = bankList;
    }

    public static List<MobiquityServiceCodeDao> getMobiquityUserRoleCodeList() {
        return mobiquityUserRoleCodeList;
    }

    public static void setMobiquityUserRoleCodeList(List<MobiquityServiceCodeDao> roleCodeList) {
        // Replaces the privilege list at once, so a check made after this call sees only the new
        // codes.
        mobiquityUserRoleCodeList = roleCodeList;
    }

    public static List<DocumentTypeModel> getDocumentTypeModelList() {
        return documentTypeModelList;
    }

    public static void setDocumentTypeModelList(List<DocumentTypeModel> documentTypes) {
        documentTypeModelList = documentTypes;
    }

    public static MobiquityReferralCodeDetails getMobiquityReferralCodeDetails() {
        return mobiquityReferralCodeDetails;
    }

    public static void setMobiquityReferralCodeDetails(MobiquityReferralCodeDetails referralCodeDetails) {
        mobiquityReferralCodeDetails = referralCodeDetails;
    }

    public static MobiquityAppUpdateDetails getMobiquityAppUpdateDetails() {
        return mobiquityAppUpdateDetails;
    }

    public static void setMobiquityAppUpdateDetails(MobiquityAppUpdateDetails appUpdateDetails) {
        // Null until set; a caller checking for an update must allow for that before reading its
        // flags.
        mobiquityAppUpdateDetails = appUpdateDetails;
    }

    public static MobiquityFeeUIModel getMobiquityFeeUIModel() {
        return mobiquityFeeUIModel;
    }

    public static void setMobiquityFeeUIModel(MobiquityFeeUIModel feeUIModel) {
        // Holds only the latest enquiry; each call replaces the previous model.
        mobiquityFeeUIModel = feeUIModel;
    }

    public static MobiquityCommonFeeUIModel getMobiquityCommonFeeUIModel() {
        return mobiquityCommonFeeUIModel;
    }

    public static void setMobiquityCommonFeeUIModel(MobiquityCommonFeeUIModel commonFeeUIModel) {
        mobiquityCommonFeeUIModel = commonFeeUIModel;
    }

    public static String getRegulatoryProfile() {
        return regulatoryProfile;
    }

    public static void setRegulatoryProfile(String profile) {
        // Stays null until set; nothing here checks the value.
        regulatoryProfile = profile;
    }

    /** The idle timeout of the app configuration, in minutes, or null where it gave none. */
    public static String getAppIdleTimeout() {
        return appIdleTimeout;
    }

    public static void setAppIdleTimeout(String idleTimeout) {
        // Stored as given; a caller that needs minutes as a number must parse it and allow for
        // null or bad text.
        appIdleTimeout = idleTimeout;
    }

    public static void setIsFirstTimeLogin(Boolean firstTimeLogin) {
        isFirstTimeLogin = firstTimeLogin;
    }

    public static Boolean getShowNetPayable() {
        return showNetPayable;
    }

    /**
     * Accepts null, after which getShowNetPayable returns null and unboxing it in a condition
     * throws NullPointerException; pass true or false.
     */
    public static void setShowNetPayable(Boolean show) {
        showNetPayable = show;
    }

    public static Boolean getShowCommission() {
        return showCommission;
    }

    /**
     * As with showNetPayable, a null passed here is returned by getShowCommission and throws on
     * unboxing.
     */
    public static void setShowCommission(Boolean show) {
        showCommission = show;
    }
}
