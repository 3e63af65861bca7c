/*
 * Builds and shows custom alert dialogs from one shared layout, in three forms: a general alert
 * with OK and an optional cancel button, a variant with an optional image and title, and a yes/no
 * confirmation that uses text views instead of buttons. Each public method first calls
 * getDialogView, which inflates a fresh layout and stores its child views in the instance fields.
 * The method then fills those fields and wires clicks that dismiss the dialog and report to the
 * listener given at construction. The fields are overwritten on every call, so each show method
 * must finish configuring before another dialog is built from the same instance.
 */
package com.evdelia.ahlibankuisdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdelia.ahlibankuisdk.R;

public class MaterialDialog {

    /**
     * These views belong to the dialog that getDialogView built most recently, and each call
     * replaces them.
     */
    private ImageView imageView;
    private Button okButton, cancelButton;
    private AppCompatTextView titleTv, messageTv;
    /**
     * These are assigned only when a confirmation dialog is built, so they remain null until
     * showConfirmationDialog has run.
     */
    private TextView okTextView, cancelTextView;
    /**
     * This may be null; every click handler checks it before calling back, so without a listener
     * the buttons only act on the dialog itself.
     */
    private CustomDialogClickListener mCustomDialogClickListener;

    public MaterialDialog(CustomDialogClickListener customDialogClickListener) {
        this.mCustomDialogClickListener = customDialogClickListener;
    }

    /**
     * <p>Generic AlertDialog Box used for showing the Dialog.</p>
     *
     * @param activityContext
     * @param message
     * @param title
     * @param okButtonName
     * @param cancelButtonName
     */
    public void showAlertDialog(Activity activityContext, String message, String title, String okButtonName,
                                String cancelButtonName) {
        showAlertDialog(activityContext, message, title, okButtonName, cancelButtonName, true);
    }

    /**
     * <p>Generic AlertDialog Box used for showing the Dialog.</p>
     *
     * @param activityContext
     * @param message
     * @param title
     * @param okButtonName
     * @param cancelButtonName
     * @param isCancelable
     */
    public void showAlertDialog(Activity activityContext, String message, String title, String okButtonName,
                                String cancelButtonName, boolean isCancelable) {
        // The dialog is built with the plain button row, and its cancelability is set further down
        // rather than in getDialogView.
        final AlertDialog dialog = getDialogView(activityContext, false);
        messageTv.setText(message);
        titleTv.setText(title);
        okButton.setText(okButtonName);
        // TextUtils.isEmpty treats both null and an empty string as absent, so either one hides
        // the cancel button.
        if (TextUtils.isEmpty(cancelButtonName)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelButtonName);
            cancelButton.setOnClickListener(view -> {
                // When isCancelable is false, a tap only reports to the listener and the dialog
                // stays on screen.
                if (isCancelable) dialog.dismiss();
                if (mCustomDialogClickListener != null) {
                    mCustomDialogClickListener.onCancelClick();
                }
            });
        }
        okButton.setOnClickListener(view -> {
            if (isCancelable) dialog.dismiss();
            if (mCustomDialogClickListener != null) {
                mCustomDialogClickListener.onOkClick();
            }
        });
        // This overrides the false set in getDialogView, so true lets the back key close the
        // dialog; closing by touching outside stays disabled.
        dialog.setCancelable(isCancelable);
        dialog.show();
    }

    /**
     * <p>Generic AlertDialog Box used for showing the Dialog.</p>
     *
     * @param activityContext
     * @param message
     * @param title
     * @param okButtonName
     * @param cancelButtonName
     * @param drawableId
     * @param isCancelable
     */
    public void showGeneralDialog(Activity activityContext, String message, String title, String okButtonName,
                                  String cancelButtonName, @DrawableRes int drawableId, boolean isCancelable) {
        final AlertDialog dialog = getDialogView(activityContext, false);
        // Zero is never a valid resource id, so 0 hides the image instead of loading a drawable.
        if (drawableId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(activityContext.getDrawable(drawableId));
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Only null hides the cancel button; an empty string still shows it with blank text,
        // unlike showAlertDialog.
        if (cancelButtonName != null) {
            cancelButton.setText(cancelButtonName);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (mCustomDialogClickListener != null) {
                        mCustomDialogClickListener.onCancelClick();
                    }
                }
            });
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // A null title hides its text view instead of showing empty text.
        if (title != null) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        messageTv.setText(message);
        okButton.setText(okButtonName);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCustomDialogClickListener != null) {
                    mCustomDialogClickListener.onOkClick();
                }
            }
        });

        // Cancelability stays as getDialogView set it, so neither the back key nor an outside
        // touch closes this dialog.
        dialog.show();
    }

    /**
     * <p>Generic Confirmation dialog Box used for showing the Dialog.</p>
     *
     * @param activityContext
     * @param message
     */
    public void showConfirmationDialog(Activity activityContext, String message) {

        // Passing true swaps the button row for the text-view row and binds okTextView and
        // cancelTextView.
        final AlertDialog dialog = getDialogView(activityContext, true);
        imageView.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);

        // The buttons are hidden too, which leaves the two text views as the only actions.
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        okTextView.setText(R.string.pop_up_button_yes);
        cancelTextView.setText(R.string.pop_up_button_no);
        okTextView.setBackgroundColor(activityContext.getResources().getColor(R.color.white));
        okTextView.setTextColor(activityContext.getResources().getColor(R.color.colorAccent));
        cancelTextView.setBackgroundColor(activityContext.getResources().getColor(R.color.white));
        cancelTextView.setTextColor(activityContext.getResources().getColor(R.color.colorAccent));
        messageTv.setText(message);
        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
            if (mCustomDialogClickListener != null) {
                mCustomDialogClickListener.onOkClick();
            }
        });
        // The no action only closes the dialog; it never calls onCancelClick on the listener.
        cancelTextView.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Inflates dialog_common into a new non-cancelable AlertDialog and points the view fields at
     * its children; when isConfirmationOnly is true it also shows the confirmation row and hides
     * the button row.
     */
    private AlertDialog getDialogView(Activity activityContext, Boolean isConfirmationOnly) {
        ViewGroup viewGroup = activityContext.findViewById(android.R.id.content);
        // The content view only supplies layout parameters; with attachToRoot false the layout
        // stays out of the activity's hierarchy and goes into the dialog through setView.
        View dialogView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_common, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        okButton = dialogView.findViewById(R.id.alertdialog_ok_button);
        cancelButton = dialogView.findViewById(R.id.alertdialog_cancel_button);
        okButton.setBackgroundColor(activityContext.getResources().getColor(R.color.colorPrimary));
        if (isConfirmationOnly) {
            LinearLayoutCompat confirmTionDialogLayout = dialogView.findViewById(R.id.confirmation_alertdialog_linearlayot);
            LinearLayoutCompat buttonsDialogLayout = dialogView.findViewById(R.id.alertdialog_linearlayout_buttons);
            confirmTionDialogLayout.setVisibility(View.VISIBLE);
            buttonsDialogLayout.setVisibility(View.GONE);
            okTextView = dialogView.findViewById(R.id.confirmation_alertdialog_ok_textview);
            cancelTextView = dialogView.findViewById(R.id.confirmation_alertdialog_cancel_textview);
        }

        messageTv = dialogView.findViewById(R.id.alertdialog_message_text);
        titleTv = dialogView.findViewById(R.id.alertdialog_title_text);
        imageView = dialogView.findViewById(R.id.alertdialog_title_image);
        // The window background is replaced with the SDK drawable, so the dialog uses it instead
        // of the theme's window background.
        dialog.getWindow().setBackgroundDrawable(activityContext.getDrawable(R.drawable.alert_dialog_background_drawable));
        return dialog;
    }
}
