/*
 * Shows a dialog the user cannot cancel, with a close icon, title image, title, message and two
 * outlined buttons tinted with the primary color from the shared color model. showDialog builds
 * the dialog through getDialogView, which stores every view in fields. It then saves the dialog
 * and the activity and wires OK to onOkClick and both cancel and the close icon to onCancelClick,
 * each dismissing first. The setters change those stored views in place and read the saved context
 * and dialog, which stay null until showDialog runs, so showDialog has to come first. The
 * alignment setters share one mapping from an int code to a gravity.
 */
package com.evdelia.uisdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.button.RoundButton;

public class MaterialDialog {

    /**
     * May be null; each click handler checks before calling it.
     */
    private AlertDialogListener materialDialogListner;
    private ImageView closeImageView, titleImageView;
    private TextView titleTextView, messageTextView;
    private RoundButton okButton, cancelButton;
    private LinearLayoutCompat buttonLinearLayout;
    /**
     * Null until the first showDialog; read by isDialogShowing and setDialogCancelable.
     */
    private AlertDialog dialog;
    /**
     * The activity passed to showDialog, used to resolve colors and dimensions in the setters.
     */
    private Context context;

    public MaterialDialog(AlertDialogListener materialDialogListner) {
        this.materialDialogListner = materialDialogListner;
    }

    public void showDialog(Activity activity) {
        // The final local lets the anonymous handlers capture this exact dialog, so each handler
        // dismisses the instance it was built with even if a later showDialog replaces the field.
        final AlertDialog shownDialog = getDialogView(activity);
        dialog = shownDialog;
        context = activity;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownDialog.dismiss();
                if (materialDialogListner != null) {
                    materialDialogListner.onCancelClick();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownDialog.dismiss();
                if (materialDialogListner != null) {
                    materialDialogListner.onOkClick();
                }
            }
        });
        // The close icon acts exactly like the cancel button.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownDialog.dismiss();
                if (materialDialogListner != null) {
                    materialDialogListner.onCancelClick();
                }
            }
        });
        dialog.show();
    }

    public Boolean isDialogShowing() {
        // Returns false rather than throwing when no dialog has been built yet.
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    private AlertDialog getDialogView(Activity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.material_dialog, viewGroup, false);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        buttonLinearLayout = dialogView.findViewById(R.id.custom_dialog_button_linearLayout);
        closeImageView = dialogView.findViewById(R.id.custom_dialog_close_imageView);
        titleImageView = dialogView.findViewById(R.id.custom_dialog_title_imageView);
        titleTextView = dialogView.findViewById(R.id.custom_dialog_title_textView);
        messageTextView = dialogView.findViewById(R.id.custom_dialog_message_textView);
        okButton = dialogView.findViewById(R.id.custom_dialog_ok_buttonView);
        // Color.parseColor throws IllegalArgumentException if the primary color string is not a
        // valid color such as "#FF0000".
        okButton.setRoundButtonBorderColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        okButton.setRoundButtonTextColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));

        cancelButton = dialogView.findViewById(R.id.custom_dialog_cancel_buttonView);
        cancelButton.setRoundButtonBorderColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        cancelButton.setRoundButtonTextColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        // Replaces the default window background with the SDK's drawable.
        alertDialog.getWindow().setBackgroundDrawable(activity.getDrawable(R.drawable.alert_dialog_background_drawable));
        return alertDialog;
    }

    public void showHideCloseIcon(Boolean visibility) {
        // Boolean.TRUE.equals treats null like false, so null hides the icon, and INVISIBLE keeps
        // its space in the layout.
        if (!Boolean.TRUE.equals(visibility)) {
            closeImageView.setVisibility(View.INVISIBLE);
        } else {
            closeImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
        // Overrides any earlier setTitleColor, so call setTitleColor after setTitle to keep a
        // custom color.
        titleTextView.setTextColor(context.getResources().getColor(R.color.material_dialog_success_title_color));
    }

    public void setMessageColor(int color) {
        messageTextView.setTextColor(color);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
        // Overrides any earlier setMessageColor, so call setMessageColor after setMessage.
        messageTextView.setTextColor(context.getResources().getColor(R.color.material_dialog_message_color));
    }

    public void setDialogIcon(Drawable resource) {
        // The drawable becomes the view's background rather than its image content.
        titleImageView.setBackground(resource);
    }

    public void setOkButtonText(String btnLabel) {
        okButton.setText(btnLabel);
        // Shows the label in upper case, e.g. "ok" appears as "OK".
        okButton.setAllCaps(true);
    }

    public void setCancelButtonText(String btnLabel) {
        // Calling this is what makes the cancel button visible.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setAllCaps(true);
        cancelButton.setText(btnLabel);
    }

    public void setTitleTextAlignment(int alignment) {
        // The cast requires the title's parent to supply LinearLayoutCompat params; any other
        // params type throws ClassCastException.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) titleTextView.getLayoutParams();
        setGravity(params, alignment, titleTextView);
    }

    public void setTitleImageAlignment(int alignment) {
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) titleImageView.getLayoutParams();
        setGravity(params, alignment, titleImageView);
    }

    public void setMessageTextAlignment(int alignment) {
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) messageTextView.getLayoutParams();
        setGravity(params, alignment, messageTextView);
    }

    public void setButtonAlignment(int alignment) {
        // Builds new params instead of editing the existing ones, so the button row gets
        // wrap-content width, match-parent height and these margins in place of whatever it had.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        // A 20sdp top margin and a 10sdp bottom margin, resolved to pixels and truncated to int.
        params.setMargins(0,
                ((int) context.getResources().getDimension(R.dimen._20sdp)),
                0,
                ((int) context.getResources().getDimension(R.dimen._10sdp)));
        setGravity(params, alignment, buttonLinearLayout);
    }

    // alignment: 1 = start, 2 = end, anything else = center
    private void setGravity(LinearLayoutCompat.LayoutParams params, int alignment, View view) {
        switch (alignment) {
            case 1:
                params.gravity = Gravity.START;
                // Setting params.gravity alone changes nothing on screen; setLayoutParams makes
                // the view lay out again with the new gravity.
                view.setLayoutParams(params);
                break;
            case 2:
                params.gravity = Gravity.END;
                view.setLayoutParams(params);
                break;
            case 3:
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                break;
            default:
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                break;
        }
    }

    public void setDialogCancelable(Boolean isCancelable) {
        // Passing true lets back press dismiss the dialog without any listener call, because no
        // cancel listener is set on the dialog.
        dialog.setCancelable(isCancelable);
    }
}
