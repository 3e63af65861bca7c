/*
 * Sets the input layout's layout direction and text direction once, at construction, to
 * right-to-left or left-to-right depending on Utils.isRTLLanguage(). A later language change does
 * not update an existing instance.
 */
package com.evdelia.uisdk.textinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evdelia.uisdk.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegularInputTextLayout extends TextInputLayout {
    /**
     * Only stored and returned here; the layout neither creates nor attaches this field.
     */
    private TextInputEditText textInputEditText;

    public RegularInputTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout direction decides where the hint and child views go, and text direction decides
        // how typed text flows.
        setRegularLayoutAlignment();
        setRegularTextAlignment();
    }

    public TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    public void setTextInputEditText(TextInputEditText textInputEditText) {
        this.textInputEditText = textInputEditText;
    }

    private void setRegularLayoutAlignment() {
        if (Utils.isRTLLanguage()) {
            this.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            this.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void setRegularTextAlignment() {
        if (Utils.isRTLLanguage()) {
            this.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            this.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }
}
