/*
 * Collects static UI helpers that read their context, colors and fonts from CoreSDK, ColorUtils
 * and LocaleHelper, so CoreSDK must hold a context before most of them are called. isRTLLanguage
 * drives the mirroring helpers setImageDirection and getRTLDrawable. startTimer, stopTimer and
 * setCountDownTimer share one static CountDownTimer that drives an OTP countdown. The remaining
 * methods tint or recolor drawables from the primary color, set fonts, and style snackbars,
 * dialogs and text input fields.
 */
package com.evdelia.uisdk;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.evdelia.uisdk.dialog.MaterialDialog;
import com.evdelia.uisdk.imageview.CustomImageview;
import com.evdelia.uisdk.otp.OtpScreenEventListener;
import com.evdelia.uisdk.progressbar.CircleProgressBar;
import com.evdelia.uisdk.textinput.RegularInputTextLayout;
import com.evdelia.uisdk.textinput.SemiBoldTextInputEditText;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

public class Utils {
    /**
     * Language codes compared against the locale's language code; adding a code here turns on
     * mirroring for that language everywhere.
     */
    private static final String[] RTL_LANGUAGES = new String[]{"ar"};
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;
    private static CountDownTimer countDownTimer = null;

    /**
     * Reads the locale again on every call, so a locale change takes effect without restarting.
     */
    public static boolean isRTLLanguage() {
        for (String s : RTL_LANGUAGES) {
            if (s.equals(CoreSDK.getInstance().getContext().getResources().getConfiguration().locale.getLanguage())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The else branch resets rotation to 0, so a reused view does not stay mirrored after a switch
     * back to a left-to-right language.
     */
    public static void setImageDirection(View view) {
        if (isRTLLanguage()) {
            view.setRotationY(180f);
        } else {
            view.setRotationY(0f);
        }
    }

    /**
     * Converts dp to pixel.
     *
     * @param context Context.
     * @param dpValue DpValue need to convert into pixel.
     * @return Converted pixel value.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 10.3 dp
        // gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) ((double) dpValue * scale + 0.5);
    }
    /**
     * Simulated progress on circular progressbar.
     *
     * @param progressBar Progress bar.
     */
    public static void simulateProgress(Context mContext, CircleProgressBar progressBar, long millis) {
        // Animates progress from 0 to 100 once over the given millis, with no repeat.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            progressBar.setProgress(progress);
        });

        animator.setRepeatCount(0);
        animator.setDuration(millis);

        progressBar.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.timer_progrss_color));

        animator.start();
    }

    public static void startTimer(Context context, OtpScreenEventListener eventStatus, CircleProgressBar progressBar, long mills, long interval, TextView countText) {
        // Only the latest timer is kept. Any running timer is cancelled before a new one starts,
        // so stopTimer cancels the only active timer.
        stopTimer();
        // onTick runs about every interval ms until mills ms have passed; then onFinish tells the
        // listener the timer has ended.
        countDownTimer = new CountDownTimer(mills, interval) {
            @Override
            public void onTick(long millisUntilFinishedtemp) {
                // The timer color is applied again on each tick, replacing the background set by
                // simulateProgress.
                progressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.timer_color));
                if (countText != null) {
                    setCountDownTimer(context, countText, millisUntilFinishedtemp, interval);
                }
            }

            @Override
            public void onFinish() {
                eventStatus.onTimerFinished();
            }
        }.start();
    }

    /**
     * cancel stops future ticks and prevents onFinish, but the field still holds the cancelled
     * timer afterwards.
     */
    public static void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private static void setCountDownTimer(Context context, TextView countText, long millisUntilFinishedtemp, long interval) {
        // With interval 1000 and 125000 ms left, minutes = 125000 / 60000 = 2 and seconds =
        // (125000 / 1000) % 60 = 5, which shows as 2 min 5 sec with the localized unit labels.
        countText.setText(
                ((int) (millisUntilFinishedtemp / (60 * interval))) + " "
                        + context.getString(R.string.otp_expiry_min) + " "
                        + ((int) (millisUntilFinishedtemp / interval) % 60) + " "
                        + context.getString(R.string.otp_expiry_sec));
    }

    /**
     * Simulated under line text in textview.
     * @param textView
     */
    public static void underlineText(TextView textView) {
        // The OR keeps any paint flags already set and only adds underlining.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * In a left-to-right locale the same drawable instance is returned unchanged.
     */
    public static Drawable getRTLDrawable(Drawable drawable) {
        if (isRTLLanguage()) {
            drawable = getRotateDrawable(drawable, 180f);
        }
        return drawable;
    }

    public static Drawable getRotateDrawable(final Drawable d, final Float angle) {
        final Drawable[] arD = {d};

        return new LayerDrawable(arD) {
            @Override
            public void draw(Canvas canvas) {
                canvas.save();
                // Rotates about the center of the wrapped drawable's bounds, using integer halves
                // of its width and height; save and restore keep the rotation from affecting later
                // drawing on the canvas.
                canvas.rotate(angle, d.getBounds().width() / 2, d.getBounds().height() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    /**
     * getDimension gives pixels, and dividing by density turns them back into dp, truncated: 48 px
     * at density 2.0 returns 24.
     */
    public static int getDimensionSize( int size) {
        return (int) (CoreSDK.getInstance().getContext().getResources().getDimension(size)
                / CoreSDK.getInstance().getContext().getResources().getDisplayMetrics().density);
    }

    public static Drawable getDrawablewithTintColor(Drawable buttonDrawable) {
        // mutate gives this drawable its own state, so the tint does not change other users of the
        // same resource.
        buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
        // Color.parseColor throws IllegalArgumentException if the primary color string is not a
        // valid color.
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        return buttonDrawable;
    }

    public static Drawable getDrawableWithPrimaryColor(int drawable, Boolean primaryButton, int opactityValue) {
        // The resource must inflate to a GradientDrawable, or the cast throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) AppCompatResources.getDrawable(CoreSDK.getInstance().getContext(), drawable);
        gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor())));
        if (Boolean.TRUE.equals(primaryButton)) {
            // Alpha is changed only for primary buttons; an opacity of 0 means the value comes
            // from the button_drawable_opacity string resource instead.
            if (opactityValue != 0) {
                gradientDrawable.setAlpha(opactityValue);
            } else {
                int alphaVal = Integer.parseInt(CoreSDK.getInstance().getContext().getString(R.string.button_drawable_opacity));
                gradientDrawable.setAlpha(alphaVal);
            }
        }
        return gradientDrawable;
    }

    public static Drawable changeDrawableColor(int drawable, int colorCode) {
        Drawable buttonDrawable = CoreSDK.getInstance().getContext().getResources().getDrawable(drawable).mutate();
        // The resource must be a LayerDrawable whose first layer is a GradientDrawable; only that
        // first layer is recolored.
        LayerDrawable inset = (LayerDrawable) buttonDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) inset.getDrawable(0);
        gradientDrawable.setColor(colorCode);
        return inset;
    }

    public static void setEditTextFont(Boolean setBothBold, Boolean setSemiBold, Context context, EditText editText) {
        // Bold wins over semibold, which wins over regular; both flags must be non-null because
        // comparing them with true unboxes them.
        if(setBothBold == true) {
            Typeface boldFont = FontCache.get(LocaleHelper.getRegularBoldFont(), context);
            editText.setTypeface(boldFont);
        } else if(setSemiBold == true) {
            Typeface semiboldFont = FontCache.get(LocaleHelper.getSemiBoldFont(), context);
            editText.setTypeface(semiboldFont);
        } else {
            Typeface regularFont = FontCache.get(LocaleHelper.getRegularTextFont(), context);
            editText.setTypeface(regularFont);
        }
    }

    public static void showSnackBarView(Activity activity, View v, String message, int duration, Drawable icon) {
        // The snackbar is created with empty text, and a custom view inflated below carries the
        // message and icon.
        Snackbar snackbar = Snackbar.make(v, "", duration);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        LayoutInflater inflater = activity.getLayoutInflater();
        View card = inflater.inflate(R.layout.snackbar_view, null);

        RegularTextView msgTextView = card.findViewById(R.id.snackbarTextView);
        CustomImageview snackbarImgView = card.findViewById(R.id.snackbarImageView);

        msgTextView.setText(message);
        msgTextView.setTextColor(activity.getResources().getColor(R.color.snackbar_message_color));
        if (icon != null) {
            snackbarImgView.setBackground(icon);
        } else {
            // With no icon given, the default error icon is shown.
            snackbarImgView.setBackground(CoreSDK.getInstance().getContext().getResources().getDrawable(R.drawable.snackbar_error_icon));
        }

        layout.setPadding(0, 0, 0, 0);
        // Inserting the card at index 0 puts it ahead of the snackbar's own child views; the
        // padding is zeroed first so the card fills the layout.
        layout.addView(card, 0);
        snackbar.show();
    }

    public static GradientDrawable getGradient(int color1, int color2) {
        // Draws color1 at the top and color2 at the bottom, with square corners.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
        gradient.setCornerRadius(0f);
        return gradient;
    }

    public static void showMaterialDialog(MaterialDialog dialog, Context context, String title, String message, Boolean showCloseIcon) {
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        dialog.showDialog((Activity) context);
        dialog.setTitle(title);
        dialog.setTitleColor(ContextCompat.getColor(context, R.color.pretups_errortext_color));
        dialog.setMessage(message);
        dialog.setDialogIcon(CoreSDK.getInstance().getContext().getResources().getDrawable(R.drawable.pretups_material_dialog_warning_icon));
        dialog.setOkButtonText(CoreSDK.getInstance().getContext().getString(R.string.common_ok_btn));
        dialog.showHideCloseIcon(showCloseIcon);
    }

    public static void showErrorOnEditText(
            TextInputLayout semiBoldTextInputTitle,
            SemiBoldTextInputEditText semiBoldTextInputEditText,
            String errorMessage,
            Drawable icon,
            int text_color
    ) {
        // Error mode is enabled before the appearance, typeface and message are set, so they apply
        // to the error label.
        semiBoldTextInputTitle.setErrorEnabled(true);
        semiBoldTextInputTitle.setErrorTextAppearance(text_color);
        Typeface typeface = FontCache.get(LocaleHelper.getRegularTextFont(), CoreSDK.getInstance().getContext());
        semiBoldTextInputTitle.setTypeface(typeface);
        semiBoldTextInputTitle.setError(errorMessage);
        semiBoldTextInputEditText.setIcon(icon);
    }

    public static void showSuccessOnEditText(
            TextInputLayout semiBoldTextInputTitle,
            SemiBoldTextInputEditText semiBoldTextInputEditText,
            Drawable icon,
            int underlineColor,
            int hintColor
    ) {
        // Clears the error text first, then turns error mode off, so no old message stays visible.
        semiBoldTextInputTitle.setError(null);
        semiBoldTextInputTitle.setErrorEnabled(false);
        semiBoldTextInputTitle.setDefaultHintTextColor(ColorStateList.valueOf(hintColor));
        semiBoldTextInputEditText.setEditTextLineColor(underlineColor);
        semiBoldTextInputEditText.setIcon(icon);
    }

    public static void setPayPlusDefaultEditText(
            RegularInputTextLayout regularInputTextLayout,
            SemiBoldTextInputEditText semiBoldTextInputEditText
    ) {
        semiBoldTextInputEditText.setDefaultHintStyle(regularInputTextLayout, R.style.HintText, LocaleHelper.getRegularTextFont());
        // Attaches the edit text's own watcher, so its reaction to typing is defined by
        // SemiBoldTextInputEditText.
        semiBoldTextInputEditText.addTextChangedListener(semiBoldTextInputEditText.getTextWatcher());
        semiBoldTextInputEditText.setEditTextLineColor(R.color.semibold_edittext_underline_color);
    }
}
