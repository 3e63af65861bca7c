/*
 * Fills one payee card in a RecyclerView list from a TransactionconfirmationPayeeInfo; every view
 * reference is looked up once when the holder is built and reused on each bind. setupPayeeDetails
 * is the entry point: it sets the name, agent code, title, avatar and mobile number, then calls
 * setRemarkView and setRemarkArabic last. Each optional view is set both to VISIBLE and to GONE
 * across its branches, so a recycled holder does not keep the visibility from an earlier payee.
 * The avatar is chosen by priority: an initials badge first, then an image loaded from a URL, then
 * the payee's own drawable.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

class TransactionconfirmationPayeeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val transactionconfirmationPayeeTitle: RegularTextView =
        itemView.findViewById(R.id.transactionconfirmation_payeetitle_text)
    private val transactionconfirmationInitalsText: TextViewTitlePrimaryMedium =
        itemView.findViewById(R.id.transactionconfirmation_payee_text)
    private val transactionconfirmationImage: ImageView =
        itemView.findViewById(R.id.transactionconfirmation_payee_image)
    private val transactionconfirmationRL: RelativeLayout =
        itemView.findViewById(R.id.transactionconfirmation_payee_rl)
    private val transactionconfirmationMobilenumerText: TextViewTitleRegularMedium =
        itemView.findViewById(R.id.transactionconfirmation_payee_mobilenumber)
    private val transactionconfirmationPayeeName: TextViewSmallTitleRegularMedium =
        itemView.findViewById(R.id.transactionconfirmation_payee_name)
    private val transactionconfirmationPayeeAgentCode: TextViewSmallTitleRegularMedium =
        itemView.findViewById(R.id.transactionconfirmation_payee_agentcode)
    private val transactionconfirmationRemark: TextViewSmallTitleRegularMedium =
        itemView.findViewById(R.id.transactionconfirmation_remark_textview)
    private val remarkView: CardView =
        itemView.findViewById(R.id.transactionconfirmation_remark_view)

    /**
     * Binds all payee fields into this holder's views; call it again for each new payee, because
     * every branch rewrites visibility as well as content.
     */
    fun setupPayeeDetails(transactionconfirmationPayeeInfo: TransactionconfirmationPayeeInfo) {
        // getUserInfoName always inserts a space, so isBlank rather than isEmpty is what catches
        // two empty names: "" + " " + "" gives " ", which is blank and hides the view.
        if (getUserInfoName(transactionconfirmationPayeeInfo).isBlank()) {
            transactionconfirmationPayeeName.visibility = View.GONE
        } else {
            transactionconfirmationPayeeName.text = getUserInfoName(transactionconfirmationPayeeInfo)
            transactionconfirmationPayeeName.visibility = View.VISIBLE
        }
        // Only an empty agent code hides the view; a code made only of spaces is still shown.
        if (transactionconfirmationPayeeInfo.userAgentCode.isEmpty()) {
            transactionconfirmationPayeeAgentCode.visibility = View.GONE
        } else {
            transactionconfirmationPayeeAgentCode.text = transactionconfirmationPayeeInfo.userAgentCode
            transactionconfirmationPayeeAgentCode.visibility = View.VISIBLE
        }
        val nameInitials: String =
            MobiquityUtils.getNameInitials(transactionconfirmationPayeeInfo.userFirstName, transactionconfirmationPayeeInfo.userLastName)
        transactionconfirmationPayeeTitle.text = transactionconfirmationPayeeInfo.userInfoTitle
        transactionconfirmationPayeeTitle.setTextColor(
            CoreSDK.getInstance().context.resources.getColor(
                R.color.transactionconfirmation_payeedetails_titlecolor
            )
        )
        // The initials badge needs both non-empty initials and the showNameInitials flag; if
        // either fails, the image container is shown instead.
        if (nameInitials.isNotEmpty() && transactionconfirmationPayeeInfo.showNameInitials) {
            transactionconfirmationInitalsText.visibility = View.VISIBLE
            transactionconfirmationRL.visibility = View.GONE
            // Uses the default badge background unless the payee supplies userDrawable, which then
            // replaces it.
            var drawable =
                CoreSDK.getInstance().context.resources.getDrawable(R.drawable.confirmation_initals_background)
            if (transactionconfirmationPayeeInfo.userDrawable != null) {
                drawable =
                    transactionconfirmationPayeeInfo.userDrawable
            }
            transactionconfirmationInitalsText.background = drawable
            transactionconfirmationInitalsText.text = nameInitials
        } else if (transactionconfirmationPayeeInfo.userImageUrl != null
            && !transactionconfirmationPayeeInfo.userImageUrl.isNullOrEmpty()
        ) {
            // Reached only when initials are not shown and the URL is non-empty; ImageUtils loads
            // the URL into the image view and is also passed userDefaultImageId.
            transactionconfirmationInitalsText.visibility = View.GONE
            transactionconfirmationRL.visibility = View.VISIBLE
            ImageUtils.setImageFromURI(
                CoreSDK.getInstance().context,
                transactionconfirmationPayeeInfo.userImageUrl,
                transactionconfirmationImage,
                transactionconfirmationPayeeInfo.userDefaultImageId
            )
        } else {
            // Fallback when there are no initials and no URL: the default badge shape becomes the
            // background, and userDrawable is drawn on top of it.
            transactionconfirmationInitalsText.visibility = View.GONE
            transactionconfirmationRL.visibility = View.VISIBLE
            transactionconfirmationImage.background = CoreSDK.getInstance().context.resources.getDrawable(
                R.drawable.confirmation_initals_background
            )
            transactionconfirmationImage.setImageDrawable(transactionconfirmationPayeeInfo.userDrawable)
        }
        // The text size is read from the dimension resource and reapplied on every bind.
        transactionconfirmationMobilenumerText.setTextSize(
            Utils.getDimensionSize(
                R.dimen.transactionconfirmation_payee_label
            ).toFloat()
        )
        transactionconfirmationMobilenumerText.text = transactionconfirmationPayeeInfo.userMobilenumber
        // Remark handling runs last, after all other fields are set, and resets the remark card's
        // visibility for this payee.
        setRemarkView(transactionconfirmationPayeeInfo.remark)
        setRemarkArabic()
    }

    /**
     * Both branches assign a direction, so the remark follows the current language's direction
     * even when the holder previously showed another payee.
     */
    private fun setRemarkArabic() {
        if (Utils.isRTLLanguage()) transactionconfirmationRemark.textDirection =
            View.TEXT_DIRECTION_RTL else transactionconfirmationRemark.textDirection =
            View.TEXT_DIRECTION_LTR
    }

    /**
     * An empty remark hides the whole remark card and leaves the old text in the hidden view; a
     * non-empty remark is shown in italic.
     */
    fun setRemarkView(remark: String) {
        if (remark.isEmpty()) {
            remarkView.visibility = View.GONE
        } else {
            remarkView.visibility = View.VISIBLE
            transactionconfirmationRemark.text = remark
            transactionconfirmationRemark.setTypeface(null, Typeface.ITALIC)
        }
    }

    private val transactionconfirmationMainView: CardView =
        itemView.findViewById(R.id.transactionconfirmation_payee_mainview)

    /**
     * Joins first and last name with one space, so a missing part leaves a stray space: "Ana" and
     * "" give "Ana ".
     */
    fun getUserInfoName(transactionconfirmationPayeeInfo: TransactionconfirmationPayeeInfo): String {
        return transactionconfirmationPayeeInfo.userFirstName + " " + transactionconfirmationPayeeInfo.userLastName
    }
}
