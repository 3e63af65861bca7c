package com.evdelia.mobiquityuilibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * Utilities class for providing utility functions
 */
public final class Utils {

    /**
     * The constructor always throws, so creating an instance fails at runtime even from inside the
     * package.
     */
    Utils() {
        throw new AssertionError("Instantiating utility class.");
    }

    public static final int DEFAULT = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;

    /**
     * Shows the dialog with the given title and message.
     *
     * @param dialog        MaterialDialog object
     * @param activity      Activity object
     * @param message       message text
     * @param title         title text
     * @param showCloseIcon boolean
     */
    public static void showMaterialDialog(MaterialDialog dialog, Context activity, String title, String message, Boolean showCloseIcon) {
        // The activity argument is cast to Activity, so passing a non-Activity Context throws
        // ClassCastException.
        dialog.showDialog((Activity) activity);
        dialog.setTitle(title);
        dialog.setTitleColor(ContextCompat.getColor(activity, R.color.mobiquityuilibrary_errortext_color));
        dialog.setMessage(message);
        // The icon and button text are resolved through the CoreSDK context, not the passed
        // activity.
        dialog.setDialogIcon(CoreSDK.getInstance().getContext().getResources().getDrawable(R.drawable.mobiquityuilibrary_dialog_warning_icon));
        dialog.setOkButtonText(CoreSDK.getInstance().getContext().getString(R.string.common_ok_btn));
        dialog.showHideCloseIcon(showCloseIcon);
    }

    /**
     * Keeps the last digits and masks the rest: "1234567890", 4, "*" gives "******7890". If the
     * unmasked count reaches or exceeds the length, the mask is empty and the number comes back
     * unchanged. A multi-character mask is repeated whole, so the result grows longer. A null
     * account number throws.
     */
    public static String accountNumberMasking(String accountNumber, Integer no_of_unmasked_digits, String mask_char) {
        int no_of_zero = accountNumber.length() - no_of_unmasked_digits;
        String zeroString = StringUtils.repeat(mask_char, no_of_zero);
        return (StringUtils.overlay(accountNumber, zeroString, 0, accountNumber.length() - no_of_unmasked_digits));
    }

    public static Drawable changeDrawableColor(int id, int color) {
        Drawable mDrawable = CoreSDK.getInstance().getContext().getResources().getDrawable(id);
        Drawable drawable = mDrawable;
        // The resource must be a LayerDrawable whose first layer is a GradientDrawable, or this
        // cast throws ClassCastException.
        GradientDrawable shapeDrawable = (GradientDrawable) ((LayerDrawable) drawable).getDrawable(0).mutate();
        shapeDrawable.setColor(color);
        return mDrawable;
    }

    /**
     * Returns the drawable object after setting the background color and alpha
     * <p>
     * If the parameter alpha is not set and the parameter isOpacityRequired is true,
     * then the opacity level from the button_drawable_opacity resource is applied
     *
     * @param id                 any drawable id
     * @param isOpacityRequired  indicates whether opacity has to be applied
     * @param opacityValue       any valid value from 0 to 255
     * @param backgroundColorHex color for the background
     * @return drawable with background color and alpha
     */
    public static Drawable getDrawableWithColor(int id, Boolean isOpacityRequired, int opacityValue, int backgroundColorHex) {
        // The id must resolve to a GradientDrawable, otherwise the cast throws.
        GradientDrawable drawable = (GradientDrawable) AppCompatResources.getDrawable(CoreSDK.getInstance().getContext(), id);
        drawable.setColor(backgroundColorHex);
        if (Boolean.TRUE.equals(isOpacityRequired)) {
            // Zero means "use the default", so full transparency cannot be requested here. The
            // resource string must parse as an int in 0 to 255, or parseInt throws.
            if (opacityValue == 0) {
                drawable.setAlpha(Integer.parseInt(CoreSDK.getInstance().getContext().getString(R.string.button_drawable_opacity)));
            } else {
                drawable.setAlpha(opacityValue);
            }
        }
        return drawable;
    }

    /**
     * Sets the initials, their colors and background on the view and makes it visible
     *
     * @param view                    view showing the initials
     * @param firstNameInitials       initials text
     * @param initialsBackgroundColor background color
     * @param initialsTextColor       text color
     */
    public static void setInitials(TextView view, String firstNameInitials, int initialsBackgroundColor, int initialsTextColor) {
        String textValue = firstNameInitials;
        view.setText(textValue);
        view.setTextColor(initialsTextColor);
        // This background must meet the layer-list shape that changeDrawableColor expects.
        view.setBackgroundDrawable(Utils.changeDrawableColor(R.drawable.profile_pic_initals_background, initialsBackgroundColor));
        view.setVisibility(View.VISIBLE);
    }


}
