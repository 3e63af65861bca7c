/*
 * Round button styled for bottom-sheet dialogs: after the base class sets up a primary or
 * secondary button, these overrides replace its background, text color, text size and font, then
 * apply sizes held in the MobiquityUILibrarySDK singleton. A size of zero or less and an empty
 * typeface name leave the existing values in place.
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

public class BottomSheetDialogButton extends RoundButton {

    public BottomSheetDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupPrimaryButtonView() {
        // The base setup runs first so the bottom-sheet styling set below takes precedence over
        // it.
        super.setupPrimaryButtonView();
        // The primary color string goes through Color.parseColor, which throws
        // IllegalArgumentException when the string is not a recognised color format.
        setBackground(Utils.changeDrawableColor(R.drawable.bottomsheetdialog_button_background, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor())));
        setTextColor(getContext().getResources().getColor(R.color.bottomsheetdialog_button_primarytext_color));
        setTextSize(Utils.getDimensionSize(R.dimen.defaultBottomsheet_dialogButton_text_size));
        setupFontFamily();
        setupButtonHeightWidth();
    }

    @Override
    public void setupSecondaryButtonView() {
        super.setupSecondaryButtonView();
        setBackground(Utils.changeDrawableColor(R.drawable.bottomsheetdialog_secondarybutton_background, getContext().getResources().getColor(R.color.bottomsheetdialog_button_secodarysolid_color)));
        setTextColor(getContext().getResources().getColor(R.color.bottomsheetdialog_button_secodarytext_color));
        setupFontFamily();
        setupButtonHeightWidth();
        setTextSize(Utils.getDimensionSize(R.dimen.defaultBottomsheet_dialogButton_text_size));
    }

    public void setupFontFamily() {
        // The typeface name is checked for emptiness only, so a null name from the SDK would throw
        // here.
        if (!MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetButtonTextTypeFace().isEmpty()) {
            setTypeface(FontCache.get(MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetButtonTextTypeFace(), getContext()));
        }
    }

    /**
     * Writes straight into the layout params, so they must already be set or a
     * NullPointerException follows; the new size applies at the next layout pass.
     */
    public void setupButtonHeightWidth() {
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetButtonHeight() > 0) {
            getLayoutParams().height = MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetButtonHeight();
        }
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetSingleButtonWidth() > 0) {
            getLayoutParams().width = MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetSingleButtonWidth();
        }
    }

    /**
     * Changes only the width; called after setupButtonHeightWidth, it replaces the single-button
     * width with the double-button width.
     */
    public void setupDoubleButtonWidth() {
        if (MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetDoubleButtonWidth() > 0) {
            getLayoutParams().width = MobiquityUILibrarySDK.INSTANCE.getDefaultBottomSheetDoubleButtonWidth();
        }
    }
}
