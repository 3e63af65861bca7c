/*
 * Callbacks a dialog calls when its positive or negative action is tapped.
 */
package com.evdelia.ahlibankuisdk.dialog;

public interface CustomDialogClickListener {

    void onOkClick();

    void onCancelClick();
}
