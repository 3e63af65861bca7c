/*
 * Mutable state of one transaction status screen, filled through setters before display. Most text
 * setters turn null into an empty string, so readers can test for emptiness without null checks.
 * The action list is never set directly: setTransactionStatusInfoDetailsList appends the builder's
 * options for the given status, records that status, and derives the initiated-service and
 * wrong-PIN flags in the same call.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus.model;

import android.graphics.drawable.Drawable;

import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionStatusOptionBuilder;
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionStatusOptionCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the transaction status screen shows: the status texts and icon, the detail rows, the
 * buttons and the action list. An empty text hides its view.
 */
public class TransactionstatusModel {
    private CharSequence amountText = "";
    private String statusTitle = "";
    private String statusSubTitle = "";
    private Drawable statusDrawable;
    private String primaryButtonText = "";
    private String secondaryButtonText = "";
    /**
     * Neither action has a setter, so both stay as lambdas that only return Unit.
     */
    private Function0<Unit> primaryButtonAction = () -> Unit.INSTANCE;
    private Function0<Unit> secondaryButtonAction = () -> Unit.INSTANCE;
    /**
     * The element type is left open, so whatever reads the rows has to check each element's type.
     */
    private List<? extends Object> transactionDetailsList = new ArrayList<>();
    private List<MobiquityTransactionStatusInfoModel> transactionStatusInfoDetailsList = new ArrayList<>();
    /**
     * Stays SUCCESS until setTransactionStatusInfoDetailsList replaces it; no other setter changes
     * it.
     */
    private TransactionStatusType transactionStatusType = TransactionStatusType.SUCCESS;
    private String remarks = "";
    /**
     * currencyCode and productId start empty, but unlike the title and button setters their
     * setters store null as given.
     */
    private String currencyCode = "";
    private String productId = "";
    /**
     * serviceCode and errorCode start null; a null serviceCode makes the initiated flag false, and
     * a null errorCode makes the failed flag true.
     */
    private String serviceCode;
    private String errorCode;
    private boolean showShareView = true;
    private boolean initiatedService;
    /**
     * Starts true and keeps that value until the list setter runs.
     */
    private boolean transactionFailed = true;

    public CharSequence getAmountText() {
        return amountText;
    }

    public void setAmountText(CharSequence amountText) {
        this.amountText = amountText == null ? "" : amountText;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle == null ? "" : statusTitle;
    }

    public String getStatusSubTitle() {
        return statusSubTitle;
    }

    public void setStatusSubTitle(String statusSubTitle) {
        this.statusSubTitle = statusSubTitle == null ? "" : statusSubTitle;
    }

    public Drawable getStatusDrawable() {
        return statusDrawable;
    }

    public void setStatusDrawable(Drawable statusDrawable) {
        this.statusDrawable = statusDrawable;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText == null ? "" : primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText == null ? "" : secondaryButtonText;
    }

    public Function0<Unit> getPrimaryButtonAction() {
        return primaryButtonAction;
    }

    public Function0<Unit> getSecondaryButtonAction() {
        return secondaryButtonAction;
    }

    public List<? extends Object> getTransactionDetailsList() {
        return transactionDetailsList;
    }

    public void setTransactionDetailsList(List<? extends Object> transactionDetailsList) {
        this.transactionDetailsList = transactionDetailsList;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what the screen shows.
     */
    public List<MobiquityTransactionStatusInfoModel> getTransactionStatusInfoDetailsList() {
        return transactionStatusInfoDetailsList;
    }

    /**
     * Sets the action list and the status together: the options that the app registered for this
     * status in TransactionStatusOptionBuilder follow the given actions. Set serviceCode and
     * errorCode first: an initiated service and a PIN error are read from them.
     */
    public void setTransactionStatusInfoDetailsList(List<? extends MobiquityTransactionStatusInfoModel> list,
                                                    TransactionStatusType status) {
        TransactionStatusOptionBuilder builder = TransactionStatusOptionBuilder.Companion.getInstance();
        TransactionStatusOptionCallback callback = builder.getTransactionStatusOptionCallback();
        if (callback != null) {
            // Called before the option lists below are read, and with null when serviceCode is
            // unset.
            callback.setStatusButtonOptions(serviceCode);
        }
        // Copies the caller's list, so appending options leaves it unchanged; the given actions
        // come first and the builder's options follow.
        List<MobiquityTransactionStatusInfoModel> actions = new ArrayList<>(list);
        // A null status throws NullPointerException here, before any field of this model changes.
        switch (status) {
            case SUCCESS:
                actions.addAll(builder.getAdditionalSuccessOptions());
                break;
            case FAILURE:
                actions.addAll(builder.getAdditionalFaliedOptions());
                break;
            // PENDING shares the initiated options with INITIATED.
            case PENDING:
            case INITIATED:
                actions.addAll(builder.getAdditionalInitiatedOptions());
                break;
            // Of the current constants, only AMBIGUOUS reaches this branch.
            default:
                actions.addAll(builder.getAdditionalAmbiguousOptions());
                break;
        }
        transactionStatusInfoDetailsList = actions;
        transactionStatusType = status;
        // For example, a serviceCode "X" listed in getInitiatedServiceList gives true; a null or
        // unlisted code gives false.
        initiatedService = serviceCode != null && builder.getInitiatedServiceList().contains(serviceCode);
        // With an errorCode "E1" on the invalid-PIN list this is false; with null or an unlisted
        // code it is true, and it is computed the same way even for a SUCCESS status.
        transactionFailed = errorCode == null || !builder.getInvalidPinErrorCodeList().contains(errorCode);
    }

    public TransactionStatusType getTransactionStatusType() {
        return transactionStatusType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks == null ? "" : remarks;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        // Changing it after setTransactionStatusInfoDetailsList leaves isInitiatedService and the
        // appended options as they were; calling that setter again recomputes them.
        this.serviceCode = serviceCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        // As with serviceCode, isTransactionFailed is recomputed only by
        // setTransactionStatusInfoDetailsList.
        this.errorCode = errorCode;
    }

    public boolean getShowShareView() {
        return showShareView;
    }

    public void setShowShareView(boolean showShareView) {
        this.showShareView = showShareView;
    }

    /** True when the service only starts the transaction (its code is in the builder's initiated list). */
    public boolean isInitiatedService() {
        // Stays false until setTransactionStatusInfoDetailsList has run.
        return initiatedService;
    }

    /** False only when the transaction failed on a wrong PIN, which the screen lets the user retry. */
    public boolean isTransactionFailed() {
        return transactionFailed;
    }
}
