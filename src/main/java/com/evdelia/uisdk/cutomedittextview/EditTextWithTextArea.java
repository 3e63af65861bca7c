/*
 * Wraps an inflated layout around one AppCompatEditText and styles it for the current language
 * direction. The constructor inflates the layout into this RelativeLayout. initiateView then finds
 * the inner edit text, sets hint and text colours and the regular font, and sets layout and text
 * direction from Utils.isRTLLanguage. The public setters all act on that inner field. They resolve
 * colour ids through the context stored in initiateView, so they rely on construction having
 * finished.
 */
package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class EditTextWithTextArea extends RelativeLayout {

    private Context context;
    private AppCompatEditText editText;

    public EditTextWithTextArea(Context context, AttributeSet attrs) {
        super(context, attrs );
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with attachToRoot true makes the inflated children part of this layout, so
        // findViewById on the returned view finds them.
        View view= layoutInflater.inflate(R.layout.edittext_with_text_area, this, true);
        initiateView(context,view);
    }

    private void initiateView(Context context,View view) {
        this.context = context;
        editText = (AppCompatEditText) view.findViewById(R.id.custom_edittext);
        // The hint starts in the underline colour; setEditTextHintColor can replace it later.
        editText.setHintTextColor(context.getResources().getColor(R.color.edittext_textarea_underline_color));
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        setLayoutTextAreaAlignmentProgramatically();
        setTextAreaAligmentProgramatically();
    }

    public void setEdittextBackgroundDrawable(Drawable drawable) {
        editText.setBackground(drawable);
    }

    public void setEditTextLineColor(@ColorRes int id) {
        // A single-colour state list tints the background in every state, which recolours the
        // underline of the inner edit text.
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(id));
        editText.setBackgroundTintList(colorStateList);
    }

    public EditText getInputBox() {
        return editText;
    }

    public void setEditTextTextColor(@ColorRes int colorId) {
        editText.setTextColor(context.getResources().getColor(colorId));
    }

    public void setEditTextHintColor(@ColorRes int colorId) {
        editText.setHintTextColor(context.getResources().getColor(colorId));
    }

    public void setEditTextMaxLength(int maxLength) {
        // Replaces every filter the edit text had with just this length filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    private void setLayoutTextAreaAlignmentProgramatically() {
        // Only called from initiateView, so the direction is fixed at construction.
        if(Utils.isRTLLanguage()) {
            EditTextWithTextArea.this.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }else{
            EditTextWithTextArea.this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }
    private void setTextAreaAligmentProgramatically() {
        if(Utils.isRTLLanguage()) {
            EditTextWithTextArea.this.setTextDirection(TEXT_DIRECTION_RTL);
        }else{
            EditTextWithTextArea.this.setTextDirection(TEXT_DIRECTION_LTR);
        }
    }
    public void setEditTextDrawableBold() {
        Utils.setEditTextFont(true, false,getContext(),editText);
    }
    public void setEditTextDrawableSemiBold(){
        Utils.setEditTextFont(false, true ,getContext(),editText);
    }
}
