/*
 * Edit text that applies the semi-bold font, a direction matching Utils.isRTLLanguage(), and a
 * default underline tint when it is created. Its TextWatcher returns the field to its normal state
 * on every edit: it resets the hint color, clears the error, restores the underline tint and
 * removes the icon. The class never registers that watcher itself, so callers must add the one
 * from getTextWatcher(). Before any edit they must also give the watcher a layout through
 * setTextInputLayout or setDefaultHintStyle.
 */
package com.evdelia.uisdk.textinput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SemiBoldTextInputEditText extends TextInputEditText {
    private TextInputLayout mTextInputLayout;


    public SemiBoldTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSemiBoldTypeFace();
        setLayoutAlignment();
        setTextAlignment();
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.semibold_edittext_underline_color)));

    }

    /**
     * Callers pass this to addTextChangedListener so an edit removes error styling.
     */
    public TextWatcher getTextWatcher() {
        return mTextWatcher;
    }

    private void setSemiBoldTypeFace() {
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // mTextInputLayout must already be set, or this call fails on null.
            mTextInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(getContext().getResources().getColor(R.color.semibold_edittext_color)));
            mTextInputLayout.setError(null);
            ColorStateList colorStateList =
                    ColorStateList.valueOf(getResources().getColor(R.color.semibold_edittext_underline_color));
            setBackgroundTintList(colorStateList);
            hideIcon();
        }
    };

    public void setTextInputLayout(TextInputLayout mTextInputLayout) {
        this.mTextInputLayout = mTextInputLayout;
    }


    /**
     * Also stores the layout, so it can stand in for setTextInputLayout before the watcher fires.
     */
    public void setDefaultHintStyle(TextInputLayout textInputLayout, int hintStyle, String typeFace) {
        mTextInputLayout = textInputLayout;
        mTextInputLayout.setHintTextAppearance(hintStyle);
        mTextInputLayout.setTypeface(FontCache.get(typeFace,getContext()));
    }

    /**
     * The left slot in right-to-left and the right slot otherwise, so the icon stays at the
     * trailing end of the text.
     */
    public void setIcon(Drawable icon) {
        if (Utils.isRTLLanguage()) {
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }

    public void hideIcon() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Sets the Edit text dash line color
     *
     * @param color color resource id for the dash line underneath of Editext
     */
    public void setEditTextLineColor(int color) {
        // The argument is resolved as a color resource id.
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(color)));

    }

    private void setLayoutAlignment() {
        if (Utils.isRTLLanguage()) {
            this.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            this.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void setTextAlignment() {
        if (Utils.isRTLLanguage()) {
            this.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            this.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }
}
