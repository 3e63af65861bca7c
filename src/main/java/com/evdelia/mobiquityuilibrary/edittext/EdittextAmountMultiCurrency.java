/*
 * A compound amount-entry view that inflates a layout with an amount input, a currency symbol
 * prefix, a currency short-name label, an amount label, an error label and a bottom label, and
 * styles them while it is built. Construction looks up every child view and fills the currency
 * fields from the signed-in user's default currency details. It then sets layout and text
 * direction from the app's RTL setting and installs a focus listener that swaps the label colour
 * and box background between focused and unfocused looks. Callers later switch the currency
 * display with showMultiCurrency or showSingleCurrency, which decide whether the currency selector
 * and its arrow respond to taps from the wallet count Genericutils reports.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.mobiquityuilibrary.MobiquityUILibrarySDK;
import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal;
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal;

import java.util.ArrayList;
import java.util.Objects;

/**
 * <h1>EdittextAmountMultiCurrency </h1>
 * This File is used to standard Amount Edit Box with Fixed rendering size
 */

public class EdittextAmountMultiCurrency extends RelativeLayout {

    /**
     * Minimum wallet count at which the currency selector is shown with its arrow; both
     * showMultiCurrency and showSingleCurrency compare the wallet list size against it.
     */
    public static final int TWO = 2;
    /**
     * Kept from the constructor for resource lookups; setBottomLabelColorText, setErrorTextColor,
     * setEditTextUi and the focus helpers read this field rather than a parameter.
     */
    private Context context;
    private AppCompatEditText multiCurrencyAmountEdittext;
    private TextViewSubTitleRegularNormal prefixCurrencySymbolTextView;
    private TextViewTitleRegularNormal multiCurrencyNameLabel;
    private RegularTextView multiCurrencyAmountEdittextLabel;
    private RelativeLayout multiCurrencyAmountEdittextLayout;
    private RegularTextView multiCurrencyAmountErrorLabel;
    private LinearLayout multiCurrencyErrortextLayout;
    private RelativeLayout multiCurrencyLayout;
    private ImageView multiCurrencyImageView;
    private TextViewSubTitleRegularNormal multiCurrencybottomLabelText;
    /**
     * <h1> Constructor</h1>
     *
     * @param context    Context
     * @param attributeSet AttributeSet
     */
    public EdittextAmountMultiCurrency(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated children become children of this RelativeLayout, so
        // the returned view is this layout and the id lookups below search it.
        View amountMultiCurreny = layoutInflater.inflate(R.layout.amount_edittext_multi_currency_view, this, true);
        // Must run after inflation, because every field is resolved by id from the inflated
        // hierarchy.
        initiateEditTextView(context, amountMultiCurreny);
    }

    private void initiateEditTextView(Context context, View view) {
        // Assigned first because helpers called later in this method, such as
        // setBottomLabelColorText, read the field and would fail on null.
        this.context = context;
        multiCurrencyAmountEdittext = view.findViewById(R.id.multiCurrencyAmountEdittext);
        prefixCurrencySymbolTextView = view.findViewById(R.id.multiCurrencySymbolLabel);
        multiCurrencyNameLabel=view.findViewById(R.id.multiCurrencyNameLabel);
        multiCurrencyAmountEdittextLabel = view.findViewById(R.id.multiCurrencyAmountEdittextLabel);
        multiCurrencyAmountEdittextLayout = view.findViewById(R.id.multiCurrencyAmountEdittextLayout);
        multiCurrencyAmountErrorLabel = view.findViewById(R.id.multiCurrencyAmountErrorLabel);
        multiCurrencyAmountErrorLabel.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_error_size));
        multiCurrencyAmountErrorLabel.setTextColor(context.getResources().getColor(R.color.error_pinedittext_bordercolor));
        multiCurrencyErrortextLayout = view.findViewById(R.id.multiCurrencyErrortextLayout);
        multiCurrencyLayout = view.findViewById(R.id.multiCurrencyLayout);
        multiCurrencyImageView = view.findViewById(R.id.multiCurrencyImageView);
        // getInputBox returns multiCurrencyAmountEdittext, so this line depends on the lookup of
        // that view above.
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
        multiCurrencyAmountEdittext.setTextColor(context.getResources().getColor(R.color.black));
        // The selector arrow starts hidden; it becomes visible only through showMultiCurrency or
        // showSingleCurrency with two or more wallets, showMultiCurrencyArrow, or
        // configureOnDynamicQRConfig.
        multiCurrencyImageView.setVisibility(GONE);

        // This lookup has to come before setBottomLabelColorText, which dereferences the bottom
        // label.
        multiCurrencybottomLabelText = view.findViewById(R.id.amountEdittextBottomLabel);
        setBottomLabelColorText();
        // Needs the platform user info and the core SDK context to be ready when the view is
        // constructed, since it reads the user's provider id and a string resource.
        setDefaultCurrencyDetails();
        setLayoutAlignmentProgramatically();
        setTextAligmentProgramatically();
        // requireNonNull makes construction fail at once if the layout lacks the amount input id;
        // the listener restyles only the label and the surrounding layout, not the input itself.
        Objects.requireNonNull(multiCurrencyAmountEdittext).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showUiOnFocus();
            } else {
                showUiOnNonFocus();
            }
        });

    }

    //String prefixCurrency
    public void setPrefixCurrencySymbolTextView(String prefixCurrency) {
        this.prefixCurrencySymbolTextView.setText(prefixCurrency);
    }

    /**
     * Takes an already resolved colour value, not a resource id, unlike setErrorTextColor.
     */
    public void setPrefixCurrencySymbolColor(int color) {
        prefixCurrencySymbolTextView.setTextColor(color);
    }

    public TextViewSubTitleRegularNormal getPrefixCurrencySymbolTextView() {
        return prefixCurrencySymbolTextView;
    }
    /**
     * <h1> Methods for setting Custom editText Label</h1>
     *
     * @param amountLabel    String
     */
    public void setMultiCurrencyAmountLabelText(String amountLabel) {
        multiCurrencyAmountEdittextLabel.setText(amountLabel);
    }

    public void setMultiCurrencyNameLabelColor(int colorId) {
        multiCurrencyNameLabel.setTextColor(colorId);
    }

    public TextViewTitleRegularNormal getMultiCurrencyNameLabelTextView() {
        return multiCurrencyNameLabel;
    }
    /**
     * <h1> Methods for setting Custom editText Label</h1>
     *
     * @param amountLabelText    String
     */
    public void setMultiCurrencyNameLabelText(String amountLabelText) {
        multiCurrencyNameLabel.setText(amountLabelText);
    }
    /**
     * <h1> Methods for setting Custom editText Label color</h1>
     *
     * @param amountLabelColor    int
     */
    public void setMultiCurrencyAmountLabelColor(int amountLabelColor) {
        multiCurrencyAmountEdittextLabel.setTextColor(amountLabelColor);
    }

    public RelativeLayout getMultiCurrencyLayout() {
        return multiCurrencyLayout;
    }

    public RegularTextView getAmountLabelTextView() {
        return multiCurrencyAmountEdittextLabel;
    }
    /**
     * <h1> Methods for setting Custom editText text color</h1>
     *
     * @param amountTextColor    int
     */
    public void setMultiCurrencyEditTextTextColor(int amountTextColor) {
        multiCurrencyAmountEdittext.setTextColor(amountTextColor);
    }
    /**
     * <h1> Methods for setting Custom editText UI</h1>
     *
     * @param inputType  Integer
     * @param imeOptions Integer
     * @param maxLength  Integer
     */
    public void setEditTextUi(Integer inputType,  Integer imeOptions, Integer maxLength, int label, String regexValue, String accessibilityValue) {
        setErrorTextColor(R.color.error_pinedittext_bordercolor);
        multiCurrencyAmountEdittext.setInputType(inputType);
        multiCurrencyAmountEdittext.setImeOptions(imeOptions);
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_background));

        // Replaces the whole filter array, so any earlier InputFilter on the input is dropped;
        // setMaxLength does the same.
        multiCurrencyAmountEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        multiCurrencyAmountEdittext.setTag(label, regexValue);
        multiCurrencyAmountEdittext.setContentDescription(accessibilityValue);

    }

    /**
     * Unfocused look: default label colour and the plain amount background; the focus listener
     * calls it on blur.
     */
    public void showUiOnNonFocus() {
        setMultiCurrencyAmountLabelColor(context.getResources().getColor(R.color.amount_edittext_label_color));
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_background));
    }

    /**
     * Focused look: primary-colour label and the success background; it is undone by
     * showUiOnNonFocus.
     */
    public void showUiOnFocus() {
        setMultiCurrencyAmountLabelColor(context.getResources().getColor(R.color.colorPrimary));
        setEditTextBackground(context.getResources().getDrawable(R.drawable.amount_edittext_success));
    }
    //Drawable background
    public void setEditTextBackground(Drawable background) {
        multiCurrencyAmountEdittextLayout.setBackground(background);
    }

    public EditText getInputBox() {
        return multiCurrencyAmountEdittext;
    }
    //int maxLength
    public void setMaxLength(int maxLength) {
        multiCurrencyAmountEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setErrorText(String error) {
        multiCurrencyAmountErrorLabel.setText(error);
    }
    //int color
    public void setErrorTextColor(int color) {
        // color is a colour resource id resolved here, not an ARGB value.
        multiCurrencyAmountErrorLabel.setTextColor(context.getResources().getColor(color));
    }
    //mode value: 1 = start, 2 = end, 3 = center
    public void setErrorTextAlignement(int mode) {
        // Modes 1, 2 and 3 map to start, end and center; any other value, such as 0, falls back to
        // start.
        switch (mode) {
            case 1:
                multiCurrencyErrortextLayout.setGravity(Gravity.START);
                break;

            case 3:
                multiCurrencyErrortextLayout.setGravity(Gravity.CENTER);
                break;

            case 2:
                multiCurrencyErrortextLayout.setGravity(Gravity.END);
                break;

            default:
                multiCurrencyErrortextLayout.setGravity(Gravity.START);
                break;
        }
    }

    public void hideErrorText() {
        // INVISIBLE keeps the label's space, so showing or hiding an error does not shift the
        // layout.
        multiCurrencyAmountErrorLabel.setVisibility(INVISIBLE);
    }

    public void showErrorText() {
        multiCurrencyAmountErrorLabel.setVisibility(VISIBLE);
    }

    private void setTextAligmentProgramatically() {

        // Direction follows the app language setting from Utils rather than the device locale.
        if (!Utils.isRTLLanguage()) {
            // LTR language
            setTextDirection(TEXT_DIRECTION_LTR);
        } else {
            setTextDirection(TEXT_DIRECTION_RTL);
        }
    }

    public void setMultiCurrencyEditTextBold() {
        Utils.setEditTextFont(true, false, getContext(), multiCurrencyAmountEdittext);
    }

    private void setLayoutAlignmentProgramatically() {

        if (!Utils.isRTLLanguage()) {
            //LTR language
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    public void setMultiCurrencyEditTextSemiBold() {
        Utils.setEditTextFont(false, true, getContext(), multiCurrencyAmountEdittext);
    }

    public void setMultiCurrencyEditTextMediumFont() {
        multiCurrencyAmountEdittext.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), context));
    }

    public void hideMultiCurrency(){
        multiCurrencyLayout.setVisibility(GONE);
    }

    public void showMultiCurrency(){

        // With two or more wallets, the first wallet supplies the short name, symbol and label,
        // e.g. "hint (currency name)". With fewer, the selector stays visible but is made
        // unclickable and disabled, and the currency texts keep their previous values.
        ArrayList<MobiquityUserWallet> moneyUserWallets = Genericutils.INSTANCE.getNormalMultiCurrency();
        if (moneyUserWallets.size() >= TWO){
            multiCurrencyLayout.setVisibility(VISIBLE);
            multiCurrencyImageView.setVisibility(VISIBLE);
            setMultiCurrencyNameLabelText(moneyUserWallets.get(0).getWalletCurrencyShortName());
            setPrefixCurrencySymbolTextView(moneyUserWallets.get(0).getWalletCurrencySymbol());
            setMultiCurrencyAmountLabelText(CoreSDK.getInstance().getContext().getResources().getString(R.string.multicurrency_amount_hint)+" ("+ moneyUserWallets.get(0).getWalletCurrencyName() + ")");
        } else {
            multiCurrencyLayout.setVisibility(VISIBLE);
            multiCurrencyImageView.setVisibility(GONE);
            multiCurrencyLayout.setClickable(false);
            multiCurrencyLayout.setEnabled(false);

        }
    }

    /**
     * Interactivity is chosen from the wallet count as in showMultiCurrency, but the texts come
     * from w; here the two-or-more case also re-enables the selector.
     */
    public void showSingleCurrency(MobiquityUserWallet w){

        ArrayList<MobiquityUserWallet> moneyUserWallets = Genericutils.INSTANCE.getNormalMultiCurrency();
        if (moneyUserWallets.size() >= TWO){
            multiCurrencyLayout.setVisibility(VISIBLE);
            multiCurrencyImageView.setVisibility(VISIBLE);
            multiCurrencyLayout.setClickable(true);
            multiCurrencyLayout.setEnabled(true);
        } else {
            multiCurrencyLayout.setVisibility(VISIBLE);
            multiCurrencyImageView.setVisibility(GONE);
            multiCurrencyLayout.setClickable(false);
            multiCurrencyLayout.setEnabled(false);
        }

        // With a null wallet only visibility and clickability change; the name, symbol and label
        // keep their previous text.
        if (w != null) {
            setMultiCurrencyNameLabelText(w.getWalletCurrencyShortName());
            setPrefixCurrencySymbolTextView(w.getWalletCurrencySymbol());
            setMultiCurrencyAmountLabelText(CoreSDK.getInstance().getContext().getResources().getString(R.string.multicurrency_amount_hint)+" (" + w.getWalletCurrencyName() + ")");
        }

    }

    public void setDefaultCurrencyDetails(){

        // Resolves the currency of the current user's provider id; the result and the user info
        // are dereferenced without null checks.
        MoneyUserCurrencyDetails moneyUserCurrencyDetails = Genericutils.INSTANCE.getCurrencyDetails(PlatformDataManager.getMoneyUserInfo().getUserProviderId());
        // The label reads as the localized amount hint followed by the currency name in
        // parentheses.
        setMultiCurrencyAmountLabelText(CoreSDK.getInstance().getContext().getResources().getString(R.string.multicurrency_amount_hint)+" (" + moneyUserCurrencyDetails.getCurrencyName()+ ")");
        setPrefixCurrencySymbolTextView(moneyUserCurrencyDetails.getCurrencySymbol());
        setMultiCurrencyNameLabelText(moneyUserCurrencyDetails.getCurrencyNameShort());
    }

    public void setBottomLabelColorText(){
        // Applies the library's bottom-label size and colour; the label's visibility is left to
        // showBottomLabel.
        multiCurrencybottomLabelText.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_bottomlabel_size));
        multiCurrencybottomLabelText.setTextColor(context.getResources().getColor(R.color.mobiquityuilibrary_edittext_bottomlabel_color));
    }

    public TextViewSubTitleRegularNormal getAmountBottomLabelField() {
        return multiCurrencybottomLabelText;
    }

    public void setAmountBottomLabelColor(int color) {
        multiCurrencybottomLabelText.setTextColor(color);
    }

    public void showBottomLabel() {
        multiCurrencybottomLabelText.setVisibility(VISIBLE);
    }

    public void setAmountBottomLabelText(String amountBottomLabelText) {
        multiCurrencybottomLabelText.setText(amountBottomLabelText);
    }

    public void showMultiCurrencyArrow(){
        multiCurrencyImageView.setVisibility(VISIBLE);
    }

    public void hideMultiCurrencyArrow(){
        multiCurrencyImageView.setVisibility(GONE);
    }

    public LinearLayout getMultiCurrencyErrortextLayout() {
        return multiCurrencyErrortextLayout;
    }

    /**
     * Disabling this layout does not disable its children in Android, so the input box is enabled
     * or disabled separately. The non-editable case also hides the selector arrow, and the
     * editable case shows it whatever the wallet count.
     */
    public void configureOnDynamicQRConfig(){
        if (MobiquityUILibrarySDK.INSTANCE.isAmountNonEditableOnDynamicQR()){
            hideMultiCurrencyArrow();
            setEnabled(false);
            getInputBox().setEnabled(false);
        } else {
            showMultiCurrencyArrow();
            setEnabled(true);
            getInputBox().setEnabled(true);
        }
    }

}
