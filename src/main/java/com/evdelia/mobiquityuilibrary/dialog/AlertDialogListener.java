package com.evdelia.mobiquityuilibrary.dialog;

/**
 * AlertDialogListener class to handle the OK and Cancel clicks
 */
public interface AlertDialogListener {

    /**
     * onOkClick called on OK click
     */
    void onOkClick();

    /**
     * onCancelClick called on cancel click
     */
    void onCancelClick();
}
