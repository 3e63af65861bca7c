/*
 * A compound text-input view built around a Material TextInputLayout whose floating hint labels an
 * inner edit text, with an error label below. Construction inflates the layout, styles the input
 * and error label, sets direction from the app's RTL setting and registers a focus listener on the
 * wrapper's edit text. On focus the view shows the soft keyboard, switches to focused padding,
 * hint colour and the success background. On blur it restores the default padding and background
 * only when the field is empty, so a filled field keeps its focused framing. Icon methods put a
 * drawable on the start or end side, mirrored for RTL.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * <h1>EdittextFloatingLabels </h1>
 * This File is used to Add View that specifies name on floating labels
 */

public class EdittextFloatingLabels extends RelativeLayout {

    private Context context;
    private AppCompatEditText editText;
    private RegularTextView regularTextView;
    private TextInputLayout editTextWrapper;
    private LinearLayout errorTextLayout;

    /**
     * <h1> Constructor</h1>
     *
     * @param context    Context
     * @param attributeSet AttributeSet
     */
    public EdittextFloatingLabels(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot true puts the inflated children under this layout, which is why the wrapper
        // can be found with this view's own findViewById.
        View floatingLabel = layoutInflater.inflate(R.layout.floatinglabel_edittext_layout, this, true);
        initiateView(context, floatingLabel);
    }

    private void initiateView(Context context, View view) {
        this.context = context;
        editText = view.findViewById(R.id.edittext_floating_label);
        // Found through this layout rather than the inflated view; the two give the same result
        // because the children were attached to this layout.
        editTextWrapper = findViewById(R.id.edittext_text_layout);
        // The initial background is the error drawable; setEditTextUi and the focus callbacks
        // replace it.
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_error));
        regularTextView = view.findViewById(R.id.errortext);
        regularTextView.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_error_size));
        regularTextView.setTextColor(context.getResources().getColor(R.color.error_pinedittext_bordercolor));
        errorTextLayout = view.findViewById(R.id.errortext_layout);
        // Tints the input's own underline black, separately from the wrapper background set above.
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.black));
        editText.setBackgroundTintList(colorStateList);
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        // Single-line mode keeps the input on one line, so Enter triggers the IME action instead
        // of a newline.
        editText.setSingleLine();

        setLayoutAlignmentProgramatically();
        setTextAligmentProgramatically();
        // Hint colour is set for both enabled and disabled states; the focus callbacks change it
        // again later.
        setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor);
        // Listens on the edit text the TextInputLayout reports, which must exist or construction
        // throws.
        Objects.requireNonNull(editTextWrapper.getEditText()).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showUiOnFocus();
            } else {
                showUiOnNonFocus();
            }
        });
    }

    /**
     * <h1> Methods for setting Custom editText UI</h1>
     *
     * @param hintText    String
     * @param inputType   Integer
     * @param imeOptions  Integer
     * @param maxLength   Integer
     * @param label       ID
     * @param regexValue   String
     */

    public void setEditTextUi(String hintText, Integer inputType, Integer imeOptions, Integer maxLength, int label, String regexValue) {
        setHint(hintText);
        setHintColor(R.color.edittext_textarea_hint_color, R.color.edittext_textarea_hint_color);
        setErrorTextColor(R.color.error_pinedittext_bordercolor);
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_success));
        // Replaces any existing input filters with this one length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setTag(label, regexValue);

    }

    public void showUiOnNonFocus() {
        // Only an empty field returns to the default padding and background; e.g. with "12" typed,
        // blurring keeps the focused padding and success background and only the hint colour is
        // reset.
        if (Objects.requireNonNull(editTextWrapper.getEditText()).getText().length() == 0) {
            Objects.requireNonNull(editTextWrapper).setPadding((int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_padding),
                    (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_paddingTop_size),
                    (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_padding),
                    (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_paddingBottom_size));
            // The inner padding becomes bottom-only, replacing the top-only padding that
            // showUiOnFocus sets.
            Objects.requireNonNull(editTextWrapper.getEditText()).setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingBottom_size));
            setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_default));
        }
        setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor);
    }

    /**
     * Reuses the focused padding, which also requests the soft keyboard, then swaps back to the
     * default background and hint colour for a field shown with an existing value.
     */
    public void showUiOnPreFilledValue() {
        showUiOnFocus();
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_default));
        setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor);
    }

    public void showUiOnFocus() {
        // The cast result is required non-null, so a missing input service throws.
        Objects.requireNonNull((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // Focused padding uses the edittext dimensions, where blur uses the defaultedittext ones.
        Objects.requireNonNull(editTextWrapper).setPadding((int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingTop_size),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingBottom_size));
        setHintColor(R.color.mobiquityuilibrary_edittext_focused_hint_color, R.color.mobiquityuilibrary_edittext_focused_hint_color);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_success));
        Objects.requireNonNull(editTextWrapper.getEditText()).setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding_size));
        // Top-only inner padding; it replaces the bottom-only padding that an empty blur applies.
        Objects.requireNonNull(editTextWrapper.getEditText()).setPadding(0, (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding_size), 0, 0);
    }

    //Drawable background
    public void setEditTextBackground(Drawable background) {
        editTextWrapper.setBackground(background);
    }
    //expected value of enabledColor, disabledColor Color ResId
    public void setHintColor(int enabledColor, int disabledColor) {
        // Both arguments are colour resource ids. The list maps the enabled state to the first
        // colour and the not-enabled state to the second, so a disabled wrapper matches the second
        // entry.
        int normal = ContextCompat.getColor(getContext(), enabledColor);
        int state = ContextCompat.getColor(getContext(), disabledColor);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                normal,
                state
        };
        editTextWrapper.setDefaultHintTextColor(new ColorStateList(states, colors));
    }

    public void setHint(String hintString) {
        editTextWrapper.setHint(hintString);
    }

    public EditText getInputBox() {
        return editText;
    }
    //Expected value of color color ResId
    public void setEditTextTextColor(int color){
        // color is a colour resource id resolved here.
        editText.setTextColor(context.getResources().getColor(color));
    }

    public void setMaxLength(int maxLength){
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setErrorText(String error) {
        regularTextView.setText(error);
    }
    //Expected value of color color ResId
    public void setErrorTextColor(int color) {
        regularTextView.setTextColor(context.getResources().getColor(color));
    }
    //mode value: 1 = start, 2 = end, 3 = center
    public void setErrorTextAlignement(int mode) {
        // 1, 2 and 3 map to start, end and center; other values fall back to start.
        switch (mode) {

            case 1:
                errorTextLayout.setGravity(Gravity.START);
                break;

            case 3:
                errorTextLayout.setGravity(Gravity.CENTER);
                break;

            case 2:
                errorTextLayout.setGravity(Gravity.END);
                break;

            default:
                errorTextLayout.setGravity(Gravity.START);
        }
    }
    //position : value of leftIcon = 1, rightIcon = 2
    public void showIcon(Drawable imageIcon, int position) {

        // Position 2 means the end side, drawn on the left in RTL; 1 means the start side. Other
        // positions change nothing. Each call replaces all four compound drawables, so only one
        // icon shows at a time.
        if (position == 2) {
            if (Utils.isRTLLanguage()) {
                editText.setCompoundDrawablesWithIntrinsicBounds(imageIcon, null,
                        null, null);
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        imageIcon, null);
            }
        } else if (position == 1) {

            if (Utils.isRTLLanguage()) {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        imageIcon, null);
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(imageIcon, null,
                        null, null);
            }
        }

    }

    /**
     * Same placement as showIcon with position 2.
     */
    public void setIcon(Drawable drawable) {
        if (Utils.isRTLLanguage()) {
            editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawable, null);
        }
    }

    public void showErrorText() {
        regularTextView.setVisibility(VISIBLE);
    }

    public void hideErrorText() {
        // INVISIBLE keeps the error line's height, so the field does not jump.
        regularTextView.setVisibility(INVISIBLE);
    }
    /**
     * <h1>For Hide Icon</h1>
     */
    public void hideIcon() {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void setLayoutAlignmentProgramatically() {

        // Sets direction on both this layout and the input so the input's drawables and text start
        // follow the language.
        if (Utils.isRTLLanguage()) {
            //RTL language
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
            editText.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        } else {
            //LTR language
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            editText.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    private void setTextAligmentProgramatically() {

        // View-start alignment combined with the direction below puts text at the left for LTR and
        // the right for RTL.
        editText.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        if (Utils.isRTLLanguage()) {
            //RTL language
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            //LTR
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }
    /**
     * <h1> Methods for setting Custom editText Bold font</h1>
     */
    public void setEditTextDrawableBold() {
        Utils.setEditTextFont(true, false, getContext(), editText);
    }
    /**
     * <h1> Methods for setting Custom editText semibold font</h1>
     */
    public void setEditTextDrawableSemiBold() {
        Utils.setEditTextFont(false, true, getContext(), editText);
    }

    public void setEditTextMediumFont() {
        editText.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), context));
    }

    /**
     * The input stops taking focus and hides its cursor, so the focus listener no longer fires,
     * but it stays enabled so taps still arrive. A tap on the wrapper is forwarded with editText
     * as the clicked view. A null listener still leaves the field non-focusable, with no click
     * handling.
     */
    public void setActionOnDisableEdittext(OnClickListener onClickListener) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setEnabled(true);
        if (onClickListener != null) {
            editText.setOnClickListener(onClickListener);
            editTextWrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(editText);
                }
            });
        }
    }
}
