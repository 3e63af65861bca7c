/*
 * Shows a one-button alert that the user cannot cancel, built from an inflated layout.
 * showAlertDialog first calls getDialogView, which inflates the layout, creates the dialog and
 * stores its button and text views in fields. It then fills those views, hides the cancel button
 * and wires OK to dismiss the dialog and notify the listener. Each call rebuilds the views and
 * overwrites the fields, so they point at the most recently built dialog.
 */
package com.evdelia.uisdk.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.evdelia.uisdk.R;

/**
 * This class represents ACustom Alert Dailog
 */
public class CustomDialog {

    /**
     * May be null; the OK handler checks before calling it.
     */
    private AlertDialogListener mAlertDialogListener;

    private Button okButton;
    private Button cancelButton;
    private AppCompatTextView messageTv;
    private AppCompatTextView titleTv;

    public CustomDialog(AlertDialogListener alertDialogListener) {
        this.mAlertDialogListener = alertDialogListener;
    }

    /**
     * Method to show Alert Dialog
     *
     * @param activity    Activity Content
     * @param alertMsg    Alert message to be shown
     * @param titleMsg    Title of the Dialog
     * @param posBtnLabel name of Positive Button (OK button)
     */
    public void showAlertDialog(Activity activity, String alertMsg, String titleMsg, String posBtnLabel) {
        // Must run first, because it assigns the view fields that the next lines use.
        AlertDialog dialog = getDialogView(activity);
        messageTv.setText(alertMsg);
        titleTv.setText(titleMsg);
        okButton.setText(posBtnLabel);
        // Only OK is offered, so this class never calls onCancelClick.
        cancelButton.setVisibility(View.GONE);

        okButton.setOnClickListener(v -> {
            // The dialog closes whether or not a listener was given.
            dialog.dismiss();
            if (mAlertDialogListener != null)
                mAlertDialogListener.onOkClick();
        });
        dialog.show();
    }

    private AlertDialog getDialogView(Activity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        // Passing the content view with attachToRoot false lets the layout's root params resolve
        // without adding the view to the activity.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.ui_sdk_alert_dialog_common, viewGroup, false);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(dialogView);
        // Back press and outside touches are both blocked, so the user closes the dialog with the
        // OK button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        okButton = dialogView.findViewById(R.id.alertdialog_ok_button);
        cancelButton = dialogView.findViewById(R.id.alertdialog_cancel_button);
        messageTv = dialogView.findViewById(R.id.alertdialog_message_text);
        titleTv = dialogView.findViewById(R.id.alertdialog_title_text);

        // Replaces the default window background with the SDK's drawable.
        alertDialog.getWindow().setBackgroundDrawable(activity.getDrawable(R.drawable.alert_dialog_background_drawable));


        return alertDialog;
    }

}
