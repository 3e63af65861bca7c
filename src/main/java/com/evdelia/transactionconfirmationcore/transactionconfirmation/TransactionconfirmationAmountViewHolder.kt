/*
 * Fills one amount card with its title and amount and tints the card with the theme's primary
 * color. It also shows an optional balance line and an optional exchange-rate row tinted a darker
 * shade of that color. The views are looked up once when the holder is built and reused on each
 * bind. The primary color is read again on every bind.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularLight
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

open class TransactionconfirmationAmountViewHolder(itemView: View, private val context: Context)
    : RecyclerView.ViewHolder(itemView) {

    private val transactionconfirmationAmountTitle:TextViewSubTitleRegularLight=itemView.findViewById(R.id.transactionconfirmation_amount_title)
    private val transactionconfirmationAamountText:TextViewTitleRegularMedium=itemView.findViewById(R.id.transactionconfirmation_amount_text)
    private val transactionamountBottomLabel:TextViewHeadingTitleRegularMedium=itemView.findViewById(R.id.amountBottomLabel)

    private val transactionconfirmationExchangeRateText:TextViewTitleRegularMedium=itemView.findViewById(R.id.transactionconfirmationExchangeRateAmount)
    private val mainView:CardView=itemView.findViewById(R.id.transactionconfirmation_amount_mainview)
    private val exchangeRateView: RelativeLayout=itemView.findViewById(R.id.transactionconfirmation_exchangeRateView)


    fun bindView(transactionconfirmationAmoutDetails:TransactionconfirmationAmoutDetails)
    {
        transactionconfirmationAmountTitle.text= transactionconfirmationAmoutDetails.amoutDetailsTitle
        transactionconfirmationAamountText.text=transactionconfirmationAmoutDetails.amoutDetailsAmount
        // Color.parseColor throws IllegalArgumentException if the configured primaryColor string
        // is not a valid color.
        mainView.setCardBackgroundColor(Color.parseColor((ColorUtils.getColorDataModel()).primaryColor))
        // An empty description hides the label with GONE, so it takes no space in the card.
        if(transactionconfirmationAmoutDetails.balanceDescription.length>0)
            transactionamountBottomLabel.text= transactionconfirmationAmoutDetails.balanceDescription
        else
            transactionamountBottomLabel.visibility=View.GONE

        // A null or empty exchange rate hides the whole row. Otherwise the row shows the rate on a
        // background darkened from the primary color.
        if(transactionconfirmationAmoutDetails.exchangeRateAmount.isNullOrEmpty())
        {
            exchangeRateView.visibility=View.GONE
        }
        else
        {
            transactionconfirmationExchangeRateText.text= transactionconfirmationAmoutDetails.exchangeRateAmount
            exchangeRateView.setBackgroundColor(ColorUtils.darken(Color.parseColor(ColorUtils.getColorDataModel().primaryColor),3))
            // VISIBLE is set explicitly because a recycled holder may still have the row GONE from
            // an earlier bind.
            exchangeRateView.visibility=View.VISIBLE
        }




    }
}
