/*
 * Builds an AlertDialog from a library layout, shows it, and then lets callers restyle its title,
 * heading, message, error block, close icon and buttons. The constructor only stores the listener.
 * showDialog inflates the view, binds every widget field, wires the cancel, ok and close clicks to
 * the listener and shows the dialog. Because the widget fields and the context are assigned inside
 * showDialog, every setter and isDialogShowing must be called after it, and they change the dialog
 * already on screen. Several text setters also apply a fixed color, so a custom color set before
 * them is overwritten.
 */
package com.evdelia.mobiquityuilibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal;
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium;

public class MaterialDialog {

    /*
     ** Widgets
     */
    private Context context;
    /**
     * Null until showDialog runs; then it holds the dialog that was shown, which isDialogShowing
     * and setDialogCancelable read.
     */
    private AlertDialog dialog;
    private LinearLayoutCompat titleImageLayout;
    private LinearLayoutCompat buttonLinearLayout;
    private ImageView titleImageView;
    private TextViewTitleRegularMedium titleTextView;
    private TextViewSubTitleRegularNormal headingTextView;
    private TextView messageTextView;
    private DialogButton okButton;
    private DialogButton cancelButton;
    /**
     * Gets onOkClick from the ok button, and onCancelClick from both the cancel button and the
     * close icon, each after the dialog is dismissed.
     */
    private AlertDialogListener materialDialogListner;
    private ImageView closeImageView;
    private LinearLayoutCompat errorLinearLayout;
    private ImageView errorImageView;
    private RegularTextView errorMessage;


    /**
     * No view exists yet at this point, so none of the setters can be used until showDialog has
     * run.
     */
    public MaterialDialog(AlertDialogListener materialDialogListner) {

        this.materialDialogListner = materialDialogListner;
    }

    public void showDialog(Activity activity) {
        // Each call inflates a fresh view and rebinds all widget fields, so setters called
        // afterwards act only on the newest dialog.
        final AlertDialog shownDialog = getDialogView(activity);
        dialog = shownDialog;
        // Stored here because the setters that load colors, fonts and dimensions read it.
        context = activity;
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is told, so the listener runs with
                // the dialog already closed and can open another one.
                shownDialog.dismiss();
                materialDialogListner.onCancelClick();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownDialog.dismiss();
                materialDialogListner.onOkClick();
            }
        });

        // The close icon reports a cancel, the same as the cancel button.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
                materialDialogListner.onCancelClick();
            }
        });
        // The dialog is shown only after all three click listeners are attached.
        dialog.show();

    }

    /**
     * Throws NullPointerException if called before showDialog, because dialog is still null then.
     */
    public Boolean isDialogShowing() {
        return dialog.isShowing();
    }

    /**
     * Inflates the library layout and wraps it in a dialog that the back key and outside taps
     * cannot close. It binds all widget fields and hides the error block and the heading by
     * default, so until a caller reveals them only the title, message and buttons show.
     */
    private AlertDialog getDialogView(Activity activity) {
        // The activity's content view serves only as the parent for layout parameters;
        // attachToRoot is false, so the view is not added to the activity.
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        //inflate view
        View view = LayoutInflater.from(activity).inflate(R.layout.mobiquityuilibrary_material_dialog,
                viewGroup, false);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);

        // With both flags off, the dialog closes only through its buttons or the close icon;
        // setDialogCancelable can later re-enable the back key.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        buttonLinearLayout = view.findViewById(R.id.custom_dialog_button_linearLayout);
        titleImageLayout = view.findViewById(R.id.titleImageLayout);
        errorLinearLayout = view.findViewById(R.id.custom_dialog_message_error_Layout);
        errorLinearLayout.setVisibility(View.GONE);
        errorImageView = view.findViewById(R.id.custom_dialog_error_image);
        errorMessage = view.findViewById(R.id.custom_dialog_message_error_description);
        closeImageView = view.findViewById(R.id.custom_dialog_close_imageView);
        titleImageView = view.findViewById(R.id.custom_dialog_title_imageView);
        titleTextView = view.findViewById(R.id.custom_dialog_title_textView);
        headingTextView = view.findViewById(R.id.custom_dialog_title_textView1);
        headingTextView.setVisibility(View.GONE);
        messageTextView = view.findViewById(R.id.custom_dialog_message_textView);
        //setting up ok view button
        okButton = view.findViewById(R.id.custom_dialog_ok_buttonView);
        // The ok button gets the primary style and the cancel button the secondary style.
        okButton.setupPrimaryButtonView();

        //setting up cancel view button
        cancelButton = view.findViewById(R.id.custom_dialog_cancel_buttonView);
        cancelButton.setupSecondaryButtonView();

        dialog.getWindow().setBackgroundDrawable(activity.getDrawable(R.drawable.mobiquityuilibrary_alert_dialog_background));

        return dialog;
    }

    /* Shows the heading and restyles the message (medium font, size font1) and the title (regular font, size font2) */
    public void isShowAmountDialog(Float font1, Float font2) {
        // setTextSize(float) reads its value as scaled pixels. For example, font1 = 20f and font2
        // = 14f give a 20sp message and a 14sp title.
        headingTextView.setVisibility(View.VISIBLE);
        titleTextView.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), context));
        messageTextView.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), context));
        messageTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_favourite_name_color));
        messageTextView.setTextSize(font1);
        titleTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_description_color));
        titleTextView.setTextSize(font2);
    }

    /**
     * Switches to the error layout: the heading and error block become visible, while the message
     * and title are set to GONE, so they take no space.
     */
    public void isShowAmountErrorDialog() {
        headingTextView.setVisibility(View.VISIBLE);
        errorLinearLayout.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
    }

    public void setErrorDescriptionTextColor(int color) {
        errorMessage.setTextColor(color);
    }

    /**
     * The fixed error color is applied after the text, so a color from
     * setErrorDescriptionTextColor is lost unless that setter is called afterwards.
     */
    public void setErrorDescriptionText(String text) {
        errorMessage.setText(text);
        errorMessage.setTextColor(context.getResources().getColor(R.color.error_pinedittext_bordercolor));
    }

    /**
     * The drawable is set as the background, not the image source, so it is stretched to the
     * view's bounds.
     */
    public void setErrorDescriptionImage(Drawable drawable) {
        errorImageView.setBackground(drawable);
    }

    /**
     * The text shows only once isShowAmountDialog or isShowAmountErrorDialog has made the heading
     * visible, because it is GONE by default.
     */
    public void setHeadingText(String text) {
        headingTextView.setText(text);
        headingTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_dialog_success_title_color));
    }

    /**
     * A null argument counts as false. INVISIBLE keeps the icon's space, so the row does not shift
     * when the icon is hidden.
     */
    public void showHideCloseIcon(Boolean show) {
        if (Boolean.TRUE.equals(show) ) {
            closeImageView.setVisibility(View.VISIBLE);
        } else {
            closeImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setDialogCloseIcon(Drawable drawable) {
        closeImageView.setBackground(drawable);
    }

    /**
     * Call this after setTitle, which resets the title to the fixed title color.
     */
    public void setTitleColor(int color) {

        titleTextView.setTextColor(color);
    }

    public void setTitle(String title) {

        titleTextView.setText(title);
        titleTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_dialog_success_title_color));

    }

    /**
     * Call this after setMessage, which resets the message to the fixed message color.
     */
    public void setMessageColor(int color) {

        messageTextView.setTextColor(color);
    }

    /**
     * These four methods style only the ok button or only the cancel button, and pass the resolved
     * color straight to the DialogButton.
     */
    public void setRoundButtonTextColor(int color) {
        okButton.setRoundButtonTextColor(color);
    }

    public void setRoundButtonBorderColor(int color) {
        okButton.setRoundButtonBorderColor(color);

    }

    public void setCancelRoundButtonTextColor(int color) {
        cancelButton.setRoundButtonTextColor(color);
    }

    public void setCancelRoundButtonBorderColor(int color) {
        cancelButton.setRoundButtonBorderColor(color);

    }
    public void setMessage(String msg) {

        messageTextView.setText(msg);
        messageTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_dialog_message_color));

    }

    /**
     * Keeps the builder's spans; the fixed message color still applies to any text that has no
     * color span.
     */
    public void setMessage(SpannableStringBuilder msg) {

        messageTextView.setText(msg);
        messageTextView.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_dialog_message_color));
    }

    public void setDialogIcon(Drawable drawable) {
        titleImageView.setBackground(drawable);
    }

    /**
     * The drawable goes in the left compound slot at its own intrinsic size, beside the button
     * text.
     */
    public void setOkButtonIcon(Drawable drawable) {
        okButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setOkButtonBackgroundColor(Drawable drawable) {
        okButton.setRoundButtonBackgroundColor(drawable);
    }

    public void setCancelButtonBackgroundColor(Drawable drawable) {
        cancelButton.setRoundButtonBackgroundColor(drawable);
    }


    public void setOkButtonText(String text) {
        okButton.setText(text);
    }

    /**
     * Setting the cancel text turns the layout into two buttons: the cancel button becomes
     * visible, and both buttons switch to the double-button width.
     */
    public void setCancelButtonText(String text) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setupDoubleButtonWidth();
        okButton.setupDoubleButtonWidth();
        cancelButton.setText(text);
    }

    /**
     * The second setPadding call replaces the argument values, so the ok button ends up with the
     * library's ok-button padding dimensions; the arguments are then passed on to the cancel
     * button.
     */
    public void setButtonPadding(int left, int top, int right, int bottom) {
        okButton.setPadding(left, top, right, bottom);
        okButton.setPadding(
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding));

        setCancelButtonPadding(left, top, right, bottom);
    }

    public void setCancelButtonPadding(int left, int top, int right, int bottom) {
        cancelButton.setPadding(left, top, right, bottom);
        cancelButton.setPadding(
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_cancel_round_button_left_right_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_cancel_round_button_top_bottom_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_cancel_round_button_left_right_padding),
                context.getResources().getDimensionPixelOffset(R.dimen.mobiquityuilibrary_cancel_round_button_top_bottom_padding));
    }

    /**
     * The title, title-image and message alignment methods cast the view's current layout
     * parameters, so each view must sit directly in a LinearLayoutCompat, or the cast throws
     * ClassCastException.
     */
    public void setTitleTextAlignment(int direction) {

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) titleTextView.getLayoutParams();
        setGravity(layoutParams, direction, titleTextView);
    }

    public void setTitleImageAlignment(int direction) {

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) titleImageLayout.getLayoutParams();
        setGravity(layoutParams, direction, titleImageLayout);
    }

    public void setMessageTextAlignment(int direction) {
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) messageTextView.getLayoutParams();
        setGravity(layoutParams, direction, messageTextView);
    }

    public void setButtonAlignment(int direction) {

        // The button row gets fresh parameters instead of its current ones: wrap-content width,
        // match-parent height, and top and bottom margins from the _25sdp and _10sdp dimensions,
        // truncated to whole pixels.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, (int) (context.getResources().getDimension(R.dimen._25sdp)), 0, (int) (context.getResources().getDimension(R.dimen._10sdp)));
        setGravity(layoutParams, direction, buttonLinearLayout);
    }

    // direction: 1 = start, 2 = end, 3 or anything else = center
    private void setGravity(LinearLayoutCompat.LayoutParams layoutParams, int direction, View view) {

        // Each branch writes the parameters' gravity, which places the view within its parent
        // rather than aligning its text. Each branch then reassigns the parameters to the view,
        // and that reassignment is what makes the change take effect.
        switch (direction) {
            case 2:
                layoutParams.gravity = Gravity.END;
                view.setLayoutParams(layoutParams);
                break;
            case 1:
                layoutParams.gravity = Gravity.START;
                view.setLayoutParams(layoutParams);
                break;
            case 3:
                layoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParams);
                break;
            default:
                layoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParams);
                break;
        }
    }

    public void setDialogCancelable(Boolean state) {
        // Only the back key is affected, since outside touches stay disabled. A null argument, or
        // a call made before showDialog, throws NullPointerException.
        dialog.setCancelable(state);
    }

}
