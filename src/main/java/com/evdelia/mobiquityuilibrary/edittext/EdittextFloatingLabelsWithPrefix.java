/*
 * Builds a single-line text field, hosted in a TextInputLayout with a floating hint, with a prefix
 * label and an error line below it, all inflated from one layout in the constructor. initiateView
 * looks up the child views, applies black text, the medium font, a direction from
 * Utils.isRTLLanguage and an error background. It then registers a focus listener that switches
 * between showUiOnFocus and showUiOnNonFocus. Callers then configure the field through
 * setEditTextUi or the individual setters, which all act on the views stored in fields by
 * initiateView. Every background drawable goes to the enclosing linear layout rather than to the
 * edit text itself.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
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
 * This is a Edit text with floating labels.A prefix value  and its label can also be added to the EditText.
 */
public class EdittextFloatingLabelsWithPrefix extends RelativeLayout {

    /**
     * The field the user types in; getInputBox returns this same instance, so outside callers and
     * the methods here change one view.
     */
    private AppCompatEditText editTextWithPrefix;
    /**
     * Owns the floating hint and its colors; the focus listener is attached to the edit text this
     * layout reports, not to editTextWithPrefix directly.
     */
    private TextInputLayout editTextWrapperWihtPrefix;
    private RegularTextView regularTextViewWithPrefix;
    /**
     * The focus methods cast its layout params to LinearLayout.LayoutParams, so it must stay a
     * direct child of a LinearLayout or they throw ClassCastException.
     */
    private RegularTextView prefixLabel;
    private Context context;
    /**
     * Receives every drawable passed to setEditTextBackground, so the default, success and error
     * looks all show on this layout.
     */
    private LinearLayout linearLayoutMobileNumber;
    private LinearLayout errorTextLayoutWithPrefix;


    public EdittextFloatingLabelsWithPrefix(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout under this view, which is why
        // initiateView can also find children through this.findViewById.
        initiateView(context, LayoutInflater.from(context).inflate(R.layout.floatinglabel_edittext_layout_with_prefix, this, true));
    }

    private void initiateView(Context context, View view) {
        ColorStateList colors = ColorStateList.valueOf(context.getResources().getColor(R.color.black));
        this.context = context;
        editTextWithPrefix = (AppCompatEditText) view.findViewById(R.id.et_floating_label_with_prefix_label);
        prefixLabel = (RegularTextView) view.findViewById(R.id.prefix_label);
        linearLayoutMobileNumber = (LinearLayout) view.findViewById(R.id.linear_layout_edit_text_with_prefix);
        editTextWrapperWihtPrefix = (TextInputLayout) findViewById(R.id.edittext_text_layout_with_prefix);
        // Starts with the error background; setEditTextUi and the focus handlers replace it later.
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_error));
        regularTextViewWithPrefix = (RegularTextView) view.findViewById(R.id.errortext);
        regularTextViewWithPrefix.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_error_size));
        regularTextViewWithPrefix.setTextColor(context.getResources().getColor(R.color.error_pinedittext_bordercolor));
        errorTextLayoutWithPrefix = (LinearLayout) view.findViewById(R.id.errortext_layout);
        editTextWithPrefix.setBackgroundTintList(colors);
        // getInputBox returns editTextWithPrefix, so this line must run after that field is
        // assigned above.
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
        editTextWithPrefix.setTextColor(context.getResources().getColor(R.color.black));
        prefixLabel.setTextColor(context.getResources().getColor(R.color.black));
        prefixLabel.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
        editTextWithPrefix.setSingleLine();
        setLayoutAlignmentProgramatically();
        // TEXT_ALIGNMENT_VIEW_START resolves against the layout direction, so the direction is set
        // first; in RTL the text then starts at the right edge.
        setTextAligmentProgramatically();
        setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor);

        // requireNonNull throws NullPointerException during construction if the TextInputLayout
        // holds no edit text, instead of failing later inside the listener.
        Objects.requireNonNull(editTextWrapperWihtPrefix.getEditText()).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showUiOnFocus();
            } else {
                showUiOnNonFocus();
            }
        });
    }

    /**
     * This method is used to set different properties of edit text.
     * @param prefixLabelValue is the value to be set at prefix label.
     * @param hint is the hint to be set for edit text.
     * @param inputType is the input type of edit text.
     * @param imeOptions is the action to be taken at keyboard done button.
     * @param maxCount is the max length of digits to be allowed for edit text.
     * @param tagDrawable is the key to get a tag associated with it
     * @param tagValue is the value associated with the tag.
     *
     */
    public void setEditTextUi(String prefixLabelValue, String hint, Integer inputType, Integer imeOptions,
                              Integer maxCount, int tagDrawable, String tagValue) {
        // Visibility is only ever set to GONE here; nothing in this class sets it back to VISIBLE,
        // so a later call with a non-empty prefix leaves the label hidden.
        if (TextUtils.isEmpty(prefixLabelValue)){
            prefixLabel.setVisibility(GONE);
        }
        prefixLabel.setText(prefixLabelValue);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_default));
        setHint(hint);
        setHintColor(R.color.edittext_textarea_hint_color, R.color.edittext_textarea_hint_color);
        setErrorTextColor(R.color.error_pinedittext_bordercolor);
        // The Integer arguments are auto-unboxed, so passing null for inputType, imeOptions or
        // maxCount throws NullPointerException.
        editTextWithPrefix.setInputType(inputType);
        editTextWithPrefix.setImeOptions(imeOptions);
        // This success background is the one left in place, since it is applied after the default
        // one above.
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_success));
        // Replaces any existing input filters with one length filter; setMaxLength does the same,
        // so whichever runs last sets the limit.
        editTextWithPrefix.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        // View.setTag(int, Object) requires the key to be an application resource id and throws
        // IllegalArgumentException for other keys.
        editTextWithPrefix.setTag(tagDrawable, tagValue);
    }

   /**
    * Runs when focus leaves the field. Only an empty field goes back to the resting look (default
    * padding, default background, prefix margins); a filled field keeps the padding and success
    * background set on focus. The hint color is reset in both cases.
    */
   public void showUiOnNonFocus() {
        if (Objects.requireNonNull(editTextWrapperWihtPrefix.getEditText()).getText().length() == 0) {
            Objects.requireNonNull(editTextWrapperWihtPrefix).setPadding(
                    (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_padding), (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_paddingTop_size),
                    (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_padding), (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_defaultedittext_paddingBottom_size));
            Objects.requireNonNull(editTextWrapperWihtPrefix.getEditText()).setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingBottom_size));
            setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_default));
            prefixLabel.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) prefixLabel.getLayoutParams();
            // Restores the top margin that showUiOnFocus sets to 0.
            layoutParams.setMargins(layoutParams.leftMargin, (int) context.getResources().getDimension(R.dimen.topMargin_prefixEditText), layoutParams.rightMargin, (int) context.getResources().getDimension(R.dimen.bottommargin_prefixEditText));
            prefixLabel.setLayoutParams(layoutParams);
        }
        setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor);
    }

  /**
   * Runs when the field gains focus: asks for the soft keyboard with SHOW_IMPLICIT, applies the
   * focused padding, hint color and success background, and zeroes the prefix label's top margin.
   */
  public void showUiOnFocus() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(editTextWithPrefix, InputMethodManager.SHOW_IMPLICIT);
        Objects.requireNonNull(editTextWrapperWihtPrefix).setPadding((int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingTop_size),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding),
                (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_paddingBottom_size));
        setHintColor(R.color.mobiquityuilibrary_edittext_focused_hint_color, R.color.mobiquityuilibrary_edittext_focused_hint_color);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.floating_edittext_success));
        Objects.requireNonNull(editTextWrapperWihtPrefix.getEditText()).setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding_size));
        // Replaces all four paddings of the edit text; left, right and bottom become 0 until
        // showUiOnNonFocus restores the bottom one for an empty field.
        Objects.requireNonNull(editTextWrapperWihtPrefix.getEditText()).setPadding(0, (int) context.getResources().getDimension(R.dimen.mobiquityuilibrary_edittext_padding_size), 0, 0);
        prefixLabel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) prefixLabel.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, (int) context.getResources().getDimension(R.dimen.bottomMargin_prefixEditText_showUI));
        prefixLabel.setLayoutParams(layoutParams);
    }

    public void setEditTextBackground(Drawable drawable) {
        linearLayoutMobileNumber.setBackground(drawable);
    }

    /**
     * Both arguments are color resource ids. ColorStateList picks the first entry whose states
     * match, so an enabled field gets color1 and a disabled one, matching only -state_enabled,
     * gets color2.
     */
    public void setHintColor(int id1, int id2) {
        int color1 = ContextCompat.getColor(getContext(), id1);
        int color2 = ContextCompat.getColor(getContext(), id2);
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] colors = new int[]{color1, color2};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        editTextWrapperWihtPrefix.setDefaultHintTextColor(colorStateList);
    }

    public void setHint(String hint) {
        editTextWrapperWihtPrefix.setHint(hint);
    }

    /**
     * Get instance of edit text with floating label.
     */
    public EditText getInputBox() {
        return editTextWithPrefix;
    }

    /**
     * colorId is a resource id and is resolved to a color value here.
     */
    public void setEditTextTextColor(int colorId) {
        editTextWithPrefix.setTextColor(context.getResources().getColor(colorId));
    }

    public void setMaxLength(int maxCount) {
        editTextWithPrefix.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public void setErrorText(String errorMessage) {
        regularTextViewWithPrefix.setText(errorMessage);
    }

    public void setErrorTextColor(int colorId) {
        regularTextViewWithPrefix.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * 1 gives START, 2 END and 3 CENTER; any other value, for example 0 or 4, falls back to START.
     * START and END follow the layout direction.
     */
    public void setErrorTextAlignement(int position) {
        switch (position) {
            case 1:
                errorTextLayoutWithPrefix.setGravity(Gravity.START);
                break;
            case 2:
                errorTextLayoutWithPrefix.setGravity(Gravity.END);
                break;
            case 3:
                errorTextLayoutWithPrefix.setGravity(Gravity.CENTER);
                break;
            default:
                errorTextLayoutWithPrefix.setGravity(Gravity.START);
                break;
        }
    }

    /**
     * Position 1 puts the drawable at the reading start and 2 at the reading end.
     * setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots, so the RTL
     * check swaps them; position 2 in RTL uses the left slot. Any other position leaves the
     * current drawables unchanged.
     */
    public void showIcon(Drawable drawable, int position) {
        if (position == 2) {
            if (Utils.isRTLLanguage()) {
                editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        } else if (position == 1) {
            if (Utils.isRTLLanguage()) {
                editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * Same placement as showIcon with position 2, replacing any drawable already set.
     */
    public void setIcon(Drawable drawable) {
        if (Utils.isRTLLanguage()) {
            editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public void showErrorText() {
        regularTextViewWithPrefix.setVisibility(VISIBLE);
    }

    public void hideErrorText() {
        // INVISIBLE keeps the error line's space reserved, so showing or hiding it does not move
        // the views below.
        regularTextViewWithPrefix.setVisibility(INVISIBLE);
    }

    public void hideIcon() {
        editTextWithPrefix.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Sets an explicit direction on both the container and the edit text from Utils.isRTLLanguage
     * instead of leaving it to inheritance.
     */
    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
            editTextWithPrefix.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            editTextWithPrefix.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    private void setTextAligmentProgramatically() {
        editTextWithPrefix.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        if (Utils.isRTLLanguage()) {
            // Text direction is set on the container only; the edit text's own alignment is set
            // above.
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    public void setEditTextDrawableBold() {
        Utils.setEditTextFont(true, false, getContext(), editTextWithPrefix);
    }

    public void setEditTextDrawableSemiBold() {
        Utils.setEditTextFont(false, true, getContext(), editTextWithPrefix);
    }

    public void setEditTextMediumFont() {
        // Uses the same medium font that initiateView applies, so it undoes the bold or semi-bold
        // setters.
        editTextWithPrefix.setTypeface(FontCache.get(LocaleHelper.getMediumFont(),context));
    }
}
