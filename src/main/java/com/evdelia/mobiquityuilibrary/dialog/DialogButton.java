/*
 * Round button styled for the default dialog: the primary and secondary setup overrides run the
 * base setup, then set a tinted background, text color, text size and typeface, and finally resize
 * the button from values in the MobiquityUILibrarySDK singleton. Sizes of zero or less and an
 * empty typeface name are treated as not configured and keep what the layout or base class set.
 */
package com.evdelia.mobiquityuilibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.mobiquityuilibrary.MobiquityUILibrarySDK;
import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.button.RoundButton;

public class DialogButton extends RoundButton {

    public DialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogButton(Context context) {
        super(context);
    }

    @Override
    public void setupPrimaryButtonView() {
        // Runs before the dialog styling so each property set below overrides the base value.
        super.setupPrimaryButtonView();
        // Color.parseColor throws IllegalArgumentException if the configured primary color string
        // cannot be parsed.
        setBackground(Utils.changeDrawableColor(R.drawable.defaultdialog_button_background, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor())));
        setTextColor(getContext().getResources().getColor(R.color.defaultdialog_button_primarytext_color));
        setTextSize(Utils.getDimensionSize(R.dimen.defaultdialogButton_text_size));
        setupFont();
        setupButtonHeightWidth();
    }

    @Override
    public void setupSecondaryButtonView() {
        super.setupSecondaryButtonView();
        // The secondary background is tinted with a fixed resource color rather than the
        // configured primary color.
        setBackground(Utils.changeDrawableColor(R.drawable.defaultdialog_secondarybutton_background, getContext().getResources().getColor(R.color.defaultdialog_button_secodarysolid_color)));
        setTextColor(getContext().getResources().getColor(R.color.defaultdialog_button_secodarytext_color));
        setupFont();
        setupButtonHeightWidth();
        setTextSize(Utils.getDimensionSize(R.dimen.defaultdialogButton_text_size));
    }

    public void setupFont() {
        // Only an empty name is skipped; a null name from the SDK would throw before FontCache is
        // reached.
        if (!MobiquityUILibrarySDK.INSTANCE.getDefaultDialogButtonTextTypeFace().isEmpty()) {
            setTypeface(FontCache.get(MobiquityUILibrarySDK.INSTANCE.getDefaultDialogButtonTextTypeFace(), getContext()));
        }
    }

    /**
     * Assigns layout param fields directly, so the params must exist when this runs; for example a
     * configured height of 0 keeps the inflated height.
     */
    public void setupButtonHeightWidth() {
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultDialogButtonHeight() > 0) {
            getLayoutParams().height = MobiquityUILibrarySDK.INSTANCE.getDefaultDialogButtonHeight();
        }
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultDialogSingleButtonWidth() > 0) {
            getLayoutParams().width = MobiquityUILibrarySDK.INSTANCE.getDefaultDialogSingleButtonWidth();
        }
    }

    /**
     * Only the width changes; run after setupButtonHeightWidth it overrides the single-button
     * width.
     */
    public void setupDoubleButtonWidth() {
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultDialogDoubleButtonWidth() > 0) {
            getLayoutParams().width = MobiquityUILibrarySDK.INSTANCE.getDefaultDialogDoubleButtonWidth();
        }
    }

}
