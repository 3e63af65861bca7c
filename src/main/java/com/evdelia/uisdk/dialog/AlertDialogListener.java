/*
 * Callbacks that the dialogs in this package call after dismissing themselves on a button tap.
 */
package com.evdelia.uisdk.dialog;

public interface AlertDialogListener {
    void onOkClick();

    void onCancelClick();
}
