/*
 * Adds a label beneath the amount field. After the base box is built, a second layout is inflated
 * into the same view, and its bottom label gets black text at the error text size. Callers can set
 * the label's text and color, or take the view itself to change anything else.
 */
package com.evdelia.mobiquityuilibrary.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evdelia.mobiquityuilibrary.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal;

public class EdittextAmountLabelBox extends EdittextAmountBox {

    private TextViewSubTitleRegularNormal bottomLabelText;

    public EdittextAmountLabelBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.amount_edittext_label_view, this, true);
        initiateVie(context, view);
    }

    private void initiateVie(Context context, View view) {
        bottomLabelText = view.findViewById(R.id.amountEdittextBottomLabel);
        // Reusing the error size dimension gives the bottom label the same text size as the error
        // line.
        bottomLabelText.setTextSize(Utils.getDimensionSize(R.dimen.mobiquityuilibrary_edittext_error_size));
        bottomLabelText.setTextColor(context.getResources().getColor(R.color.black));
    }

    public TextViewSubTitleRegularNormal getAmountBottomLabelField(){
        return bottomLabelText;
    }

    public void setAmountBottomLabelColor(int color){
        bottomLabelText.setTextColor(color);
    }

    public void setAmountBottomLabelText(String text){
        bottomLabelText.setText(text);
    }
}
