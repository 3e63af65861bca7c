/*
 * Process-wide holder for QR generation and reading data. Merchant and subscriber fields and the
 * payload are plain strings, and extra parameters sit in a map, all set and read through
 * accessors. Results and error codes travel through four RxJava BehaviorSubjects, which give each
 * new subscriber the latest value. clearInstance drops those subjects, and their getters lazily
 * create empty ones on the next call, while the string fields and the map keep their values.
 */
package com.evdelia.emvqr;

import com.evdelia.emvqr.generateqr.EMVQRCodeGeneratorViewModel;
import com.evdelia.emvqr.readqr.EMVQRCodeReaderViewModel;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class EmvQRSDK {

    /**
     * Created on the first getInstance call and kept afterwards; clearInstance does not reset it.
     */
    private static EmvQRSDK INSTANCE;

    private String payloadFormatIndicator;
    private String merchantCity;
    private String globalUniqueIdentifier;
    private String subsMobileNumber;
    private String subsAliasName;
    private String subsIdNumber;
    private String merchantCountryCode;
    private String merchantCurrencyCode;
    private String merchantCategoryCode;
    private String merchantName;
    private String merAccountInformation;
    private String transactionAmount;
    private EMVQRCodeReaderViewModel emvqrCodeReaderViewModel;
    private EMVQRCodeGeneratorViewModel emvqrCodeGeneratorViewModel;
    private String emvPayload;

    /**
     * A BehaviorSubject replays only its most recent item, so a subscriber arriving after a QR was
     * generated still receives it.
     */
    private BehaviorSubject<String> generatedQrContent = BehaviorSubject.create();
    private BehaviorSubject<Integer> errorGenerateQr = BehaviorSubject.create();
    /**
     * Emits the parsed reader result as a map from string keys to string values.
     */
    private BehaviorSubject<Map<String, String>> readQrContent = BehaviorSubject.create();
    private Map<String, String> genericParameterList = new HashMap<>();
    private BehaviorSubject<Integer> errorReadQR = BehaviorSubject.create();

    public String getSubsMobileNumber() {
        return subsMobileNumber;
    }
    public void setSubsMobileNumber(String subsMobileNumber) {
        this.subsMobileNumber = subsMobileNumber;
    }

    public String getSubsAliasName() {
        return subsAliasName;
    }
    public void setSubsAliasName(String subsAliasName) {
        this.subsAliasName = subsAliasName;
    }

    /**
     * Recreated here after clearInstance, so subscribers of the dropped subject stop seeing new
     * items while new callers get a subject with no cached value.
     */
    public BehaviorSubject<String> getGeneratedQrContent() {
        if (generatedQrContent == null) {
            generatedQrContent = BehaviorSubject.create();
        }
        return generatedQrContent;
    }

    public String getSubsIdNumber() {
        return subsIdNumber;
    }

    public void setSubsIdNumber(String subsIdNumber) {
        this.subsIdNumber = subsIdNumber;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getGlobalUniqueIdentifier() {
        return globalUniqueIdentifier;
    }

    public void setGlobalUniqueIdentifier(String globalUniqueIdentifier) {
        this.globalUniqueIdentifier = globalUniqueIdentifier;
    }

    public BehaviorSubject<Integer> getErrorGenerateQr() {
        if (errorGenerateQr == null) {
            errorGenerateQr = BehaviorSubject.create();
        }
        return errorGenerateQr;
    }

    public BehaviorSubject<Integer> getErrorReadQR() {
        if (errorReadQR == null) {
            errorReadQR = BehaviorSubject.create();
        }
        return errorReadQR;
    }

    public String getPayloadFormatIndicator() {
        return payloadFormatIndicator;
    }
    public void setPayloadFormatIndicator(String payloadFormatIndicator) {
        this.payloadFormatIndicator = payloadFormatIndicator;
    }

    /**
     * Each call builds a new view model and replaces the stored one, so two calls return distinct
     * objects.
     */
    public EMVQRCodeGeneratorViewModel getEmvqrCodeGeneratorViewModel() {
        emvqrCodeGeneratorViewModel = new EMVQRCodeGeneratorViewModel();
        return emvqrCodeGeneratorViewModel;
    }

    public EMVQRCodeReaderViewModel getEmvqrCodeReaderViewModel() {
        emvqrCodeReaderViewModel = new EMVQRCodeReaderViewModel();
        return emvqrCodeReaderViewModel;
    }

    public BehaviorSubject<Map<String, String>> getReadQrContent() {
        if (readQrContent == null) {
            readQrContent = BehaviorSubject.create();
        }
        return readQrContent;
    }

    public String getMerchantCountryCode() {
        return merchantCountryCode;
    }
    public void setMerchantCountryCode(String merchantCountryCode) {
        this.merchantCountryCode = merchantCountryCode;
    }

    public String getMerchantCurrencyCode() {
        return merchantCurrencyCode;
    }
    public void setMerchantCurrencyCode(String merchantCurrencyCode) {
        this.merchantCurrencyCode = merchantCurrencyCode;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }
    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public String getMerchantName() {
        return merchantName;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerAccountInformation() {
        return merAccountInformation;
    }
    public void setMerAccountInformation(String merAccountInformation) {
        this.merAccountInformation = merAccountInformation;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Map<String, String> getGenericParameterList() {
        return genericParameterList;
    }
    /**
     * Stores the given map itself, so later changes the caller makes show through
     * getGenericParameterList; null is accepted and then returned as is.
     */
    public void setGenericParameterList(Map<String, String> genericParameterList) {
        this.genericParameterList = genericParameterList;
    }

    public String getEmvPayload() {
        return emvPayload;
    }

    public void setEmvPayload(String emvPayload) {
        this.emvPayload = emvPayload;
    }

    /**
     * Builds the singleton on the first call; later calls return that same object.
     */
    public static EmvQRSDK getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EmvQRSDK();
        }
        return INSTANCE;
    }

    /**
     * Only the four subjects are released; the merchant, subscriber and payload fields, the view
     * models and the parameter map keep their values, and the object stays the singleton.
     */
    public void clearInstance() {
        if (generatedQrContent != null) {
            generatedQrContent = null;
        }
        if (errorGenerateQr != null) {
            errorGenerateQr = null;
        }
        if (readQrContent != null) {
            readQrContent = null;
        }
        if (errorReadQR != null) {
            errorReadQR = null;
        }
    }
}
