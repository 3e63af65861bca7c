/*
 * Plain holder for one action button of the status screen, filled through setters and collected
 * into TransactionstatusModel's action list. The two actions are Kotlin function types, so Kotlin
 * lambdas can be stored directly and Java callers run them through invoke.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus.model;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One action button of the transaction status screen: its label (a string resource id wins over
 * the text), its icon, and what a tap does (the action with currency wins over the plain one).
 */
public class MobiquityTransactionStatusInfoModel {
    private String buttonLabel = "";
    /**
     * Null means there is no string resource, so the text in buttonLabel is used.
     */
    private Integer buttonLabelInt;
    /**
     * A drawable resource id; an unset icon holds 0, the field's default.
     */
    private int buttonImageName;
    private Function1<FragmentActivity, Unit> buttonAction;
    /**
     * Takes the activity, two strings and the status type; left null unless set.
     */
    private Function4<FragmentActivity, String, String, TransactionStatusType, Unit> buttonActionWithCurrency;

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public Integer getButtonLabelInt() {
        return buttonLabelInt;
    }

    public void setButtonLabelInt(Integer buttonLabelInt) {
        this.buttonLabelInt = buttonLabelInt;
    }

    public int getButtonImageName() {
        return buttonImageName;
    }

    public void setButtonImageName(int buttonImageName) {
        this.buttonImageName = buttonImageName;
    }

    public Function1<FragmentActivity, Unit> getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(Function1<FragmentActivity, Unit> buttonAction) {
        this.buttonAction = buttonAction;
    }

    public Function4<FragmentActivity, String, String, TransactionStatusType, Unit> getButtonActionWithCurrency() {
        return buttonActionWithCurrency;
    }

    public void setButtonActionWithCurrency(
            Function4<FragmentActivity, String, String, TransactionStatusType, Unit> buttonActionWithCurrency) {
        this.buttonActionWithCurrency = buttonActionWithCurrency;
    }
}
