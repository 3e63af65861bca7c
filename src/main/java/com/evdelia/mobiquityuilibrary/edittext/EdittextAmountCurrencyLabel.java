/*
 * Adds a currency conversion row to the base amount box. The base constructor first inflates and
 * wires the amount field. This constructor then inflates a second layout into the same view and
 * gives the row's label, two amount texts, two currency texts and the conversion symbol fixed
 * sizes and colors. The row starts GONE and appears only after isShowExchangeCurrency, and this
 * class never hides it again. The other methods read or write those texts and colors.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium;

public class EdittextAmountCurrencyLabel extends EdittextAmountBox {

    private RelativeLayout exchangeCurrencyLayout;
    private TextViewSubTitleRegularMedium exchangeLabel;
    private TextViewSubTitleRegularMedium amountText1;
    private TextViewSubTitleRegularMedium amountCurrency1;
    private TextViewSubTitleRegularMedium amountText2;
    private TextViewSubTitleRegularMedium amountCurrency2;
    private TextViewSubTitleRegularMedium amountConversionSymbol;

    public EdittextAmountCurrencyLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base layout is already attached, so both inflated layouts end up as
        // children of this one RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.amount_edittext_currency_view, this, true);
        initiateVie(context, view);
    }

    /**
     * Each conversion view gets its text size from a dimension and its color from a color resource
     * here, so callers only need to supply the text.
     */
    private void initiateVie(Context context, View view) {
        exchangeCurrencyLayout = view.findViewById(R.id.amountConversionLayout);
        exchangeCurrencyLayout.setVisibility(View.GONE);
        exchangeLabel = view.findViewById(R.id.amountConversionLabel);
        // The label uses its own size dimension, while the two amounts, two currencies and the
        // symbol all share the currency text size.
        exchangeLabel.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_label_size));
        exchangeLabel.setTextColor(context.getResources().getColor(R.color.amount_edittext_exchange_label_color));
        amountText1 = view.findViewById(R.id.amountConversionText1);
        amountText1.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_text_size));
        amountText1.setTextColor(context.getResources().getColor(R.color.amount_edittext_amount_text_color));
        // Field names and view ids do not line up: amountCurrency1 is bound to
        // amountConversionText2, amountText2 to amountConversionText3 and amountCurrency2 to
        // amountConversionText4.
        amountCurrency1 = view.findViewById(R.id.amountConversionText2);
        amountCurrency1.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_text_size));
        amountCurrency1.setTextColor(context.getResources().getColor(R.color.black));
        amountText2 = view.findViewById(R.id.amountConversionText3);
        amountText2.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_text_size));
        amountText2.setTextColor(context.getResources().getColor(R.color.amount_edittext_amount_text_color));
        amountCurrency2 = view.findViewById(R.id.amountConversionText4);
        amountCurrency2.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_text_size));
        amountCurrency2.setTextColor(context.getResources().getColor(R.color.black));
        amountConversionSymbol = view.findViewById(R.id.amountConversionSymbol);
        amountConversionSymbol.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_currency_text_size));
        amountConversionSymbol.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Once shown, the row has no method here that hides it again.
     */
    public void isShowExchangeCurrency(){
        exchangeCurrencyLayout.setVisibility(View.VISIBLE);
    }

    public void setExchangeLabelColor(int color){
        exchangeLabel.setTextColor(color);
    }

    /**
     * The getters convert the displayed text to a plain String, so any spans or styling on it are
     * dropped.
     */
    public String getExchangeLabel(){
       return exchangeLabel.getText().toString();
    }

    /**
     * The text setters only change the text; the size and color set at construction stay unless a
     * color setter is called.
     */
    public void setExchangeLabel(String text){
        exchangeLabel.setText(text);
    }

    public void setAmountText1Color(int color){
        amountText1.setTextColor(color);
    }

    public String getAmountText1(){
       return amountText1.getText().toString();
    }

    public void setAmountText1(String text){
        amountText1.setText(text);
    }

    public void setAmountText2Color(int color){
        amountText2.setTextColor(color);
    }

    public String getAmountText2(){
       return amountText2.getText().toString();
    }

    public void setAmountText2(String text){
        amountText2.setText(text);
    }

    public void setAmountCurrency1Color(int color){
        amountCurrency1.setTextColor(color);
    }

    public String getAmountCurrency1(){
       return amountCurrency1.getText().toString();
    }

    public void setAmountCurrency1(String text){
        amountCurrency1.setText(text);
    }

    public void setAmountCurrency2Color(int color){
        amountCurrency2.setTextColor(color);
    }

    public String getAmountCurrency2(){
       return amountCurrency2.getText().toString();
    }

    public void setAmountCurrency2(String text){
        amountCurrency2.setText(text);
    }

    public String getAmountConversionSymbol(){
        return amountConversionSymbol.getText().toString();
    }

    public void setAmountConversionSymbol(String c){
        amountConversionSymbol.setText(c);
    }

    public String getAmountConversionSymbolColor(){
        return amountConversionSymbol.getText().toString();
    }

    public void setAmountConversionSymbolColor(int c){
        amountConversionSymbol.setTextColor(c);
    }
}
