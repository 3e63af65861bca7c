package com.evdelia.uisdk.bottomsheetdialog;

/**
 * Interface to close the bottom sheet
 */

interface CloseBottomSheetDialog {
    /**
     * Called by list adapters right after a row click is reported.
     */
    void closeDialog();
}
