/*
 * Builds a compound amount input by inflating a layout into this RelativeLayout: a currency
 * prefix, a label, an edit field inside a framed container, and an error line. Construction binds
 * the views, gives the input a medium font and black text, and fixes the layout and text direction
 * from Utils.isRTLLanguage(). It also registers a focus listener that swaps the label color and
 * frame background between the focused and unfocused styles. Callers then set the input type,
 * length limit and error text through the setters, and subclasses inflate further layouts into the
 * same view after this constructor returns.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal;

import java.util.Objects;

public class EdittextAmountBox extends RelativeLayout {

    private Context context;
    private AppCompatEditText amountEditText;
    private TextViewSubTitleRegularNormal prefixTextView;
    private RegularTextView amountLabelText;
    private RelativeLayout amountEdittextLayout;
    private RegularTextView errorTextView;
    private LinearLayout errorTextLayout;


    public EdittextAmountBox( Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout, and
        // the subclasses' later inflations join the same parent.
        View view = LayoutInflater.from(context).inflate(R.layout.amount_edittext_view, this, true);
        initiateView(context, view);
    }

    private void initiateView(Context context, View view) {
        this.context = context;
        amountEditText = view.findViewById(R.id.amountEdittext);
        prefixTextView = (TextViewSubTitleRegularNormal) view.findViewById(R.id.amountCurrencyLabel);
        amountLabelText = (RegularTextView) view.findViewById(R.id.amountEdittextLabel);
        amountEdittextLayout = view.findViewById(R.id.amountEdittextLayout);
        errorTextView = view.findViewById(R.id.amountErrorLabel);
        errorTextView.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_error_size));
        errorTextView.setTextColor(context.getResources().getColor(R.color.error_pinedittext_bordercolor));
        errorTextLayout = view.findViewById(R.id.errortext_layout);
        // getInputBox returns amountEditText, so the medium font lands on the input field itself.
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
        amountEditText.setTextColor(context.getResources().getColor(R.color.black));
        // Direction is decided once, at construction, so a language change afterwards does not
        // update a box that already exists.
        setLayoutAlignmentProgramatically();
        setTextAligmentProgramatically();

        // requireNonNull makes a layout that lacks the amountEdittext id fail here rather than at
        // first use.
        Objects.requireNonNull(amountEditText).setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (hasFocus) {
                        showUiOnFocus();
                    } else {
                       showUiOnNonFocus();
                    }
                });
    }

    public void setPrefixTextView(String text) {
        prefixTextView.setText(text);
    }

    public void setPrefixColor(int color) {
        prefixTextView.setTextColor(color);
    }

    public TextViewSubTitleRegularNormal getPrefixTextView() {
        return prefixTextView;
    }

    public void setAmountLabelText(String text) {
        amountLabelText.setText(text);
    }

    public void setAmountLabelColor(int color) {
        amountLabelText.setTextColor(color);
    }

    public RegularTextView getAmountLabelTextView() {
        return amountLabelText;
    }

    public void setEditTextTextColor(int color) {
        amountEditText.setTextColor(color);
    }

    /**
     * A null inputType, imeOptions or maxLength throws NullPointerException on unboxing. pageId is
     * used as the tag key, which View.setTag(int, Object) requires to be a resource id. The length
     * filter replaces any filters already set, just as setMaxLength does.
     */
    public void setEditTextUi(Integer inputType, Integer imeOptions, Integer maxLength, int pageId, String tag) {
        setErrorTextColor(R.color.error_pinedittext_bordercolor);
        amountEditText.setInputType(inputType);
        amountEditText.setImeOptions(imeOptions);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_background));
        amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        amountEditText.setTag(pageId, tag);
    }

    /**
     * The unfocused and focused styles differ only in label color and frame drawable; the typed
     * text is untouched.
     */
    public void showUiOnNonFocus() {
        setAmountLabelColor(context.getResources().getColor(R.color.amount_edittext_label_color));
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_background));
    }

    public void showUiOnFocus() {
        setAmountLabelColor(context.getResources().getColor(R.color.colorPrimary));
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_success));
    }

    public void setEditTextBackground(Drawable background) {
        amountEdittextLayout.setBackground(background);
    }

    public EditText getInputBox() {
        return amountEditText;
    }

    /**
     * Replaces the whole filter array, so any other InputFilter set earlier is dropped; a length
     * of 0 blocks all input.
     */
    public void setMaxLength(int length) {
        amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setErrorText(String text) {
        errorTextView.setText(text);
    }

    /**
     * Unlike the other color setters, this one takes a color resource id and resolves it, so
     * passing an already-resolved color int fails the resource lookup.
     */
    public void setErrorTextColor(int color) {
        errorTextView.setTextColor(context.getResources().getColor(color));
    }

    // direction: 1 = start, 2 = end, 3 = center, anything else = start
    public void setErrorTextAlignement(int direction) {
        // The gravity is set on the error text's container, so it moves the error line within that
        // layout.
        switch (direction) {
            case 2:
                errorTextLayout.setGravity(Gravity.END);
                break;
            case 1:
                errorTextLayout.setGravity(Gravity.START);
                break;
            case 3:
                errorTextLayout.setGravity(Gravity.CENTER);
                break;
            default:
                errorTextLayout.setGravity(Gravity.START);
                break;
        }
    }

    /**
     * INVISIBLE keeps the error line's height, so the form does not shift as errors appear and
     * disappear.
     */
    public void hideErrorText() {
        errorTextView.setVisibility(INVISIBLE);
    }

    public void showErrorText(){
        errorTextView.setVisibility(VISIBLE);
    }

    private void setTextAligmentProgramatically() {
        if (!Utils.isRTLLanguage()) {
            this.setTextDirection(TEXT_DIRECTION_LTR);
        } else {
            this.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }

    public void setEditTextBold(){
        Utils.setEditTextFont(true,false,this.getContext(), amountEditText);
    }

    private void setLayoutAlignmentProgramatically() {
        if (!Utils.isRTLLanguage()) {
            this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        } else {
            this.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    public void setEditTextSemiBold(){
        Utils.setEditTextFont(false,true,this.getContext(), amountEditText);
    }

    public void setEditTextMediumFont(){
        amountEditText.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), context));
    }
}
