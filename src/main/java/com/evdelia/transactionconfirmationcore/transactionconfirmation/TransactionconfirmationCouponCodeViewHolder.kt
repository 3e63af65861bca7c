/*
 * Binds one coupon-code row of the confirmation list. It styles the floating-label input, shows
 * the payable value and reflects the shared SDK coupon state, locking the input once benefit
 * details exist. Row visibility follows the model's hidden flag after a short delay. Tapping the
 * amount view saves the typed code into the model and passes it to the optional listener for
 * validation.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationCouponCodeDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewSubTitleSecondaryLight
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import android.view.View

/**
 * <holds the view and click listeners>
 */
internal open class TransactionconfirmationCouponCodeViewHolder(itemView: View, val listener: TransactionConfirmationCouponCodeApplyListner?) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Floating-label field where the user types the coupon code; the text in its inputBox is what
     * gets submitted.
     */
    private val payableTitle: EdittextFloatingLabels
    private val couponBenifit: TextViewSubTitleSecondaryLight
    /**
     * Serves as the tap target that submits the code. It also shows the payable value, or only a
     * success icon once a coupon is accepted.
     */
    private val payableAmount: TextViewTitleRegularMedium
    /**
     * Made visible here only when the SDK holds coupon benefit text.
     */
    private val transactionpayableLayout1: LinearLayout
    var transactionconfirmationCouponFlowCallBack: TransactionConfirmationCouponCodeApplyListner? = null
        private set
    fun bindView(payableDetails: TransactionconfirmationCouponCodeDetails) {
        // The lambda reads isHidden when it runs 100 ms later, not at bind time, so a change to
        // the model within that window still takes effect.
        itemView.postDelayed({
            if (payableDetails.isHidden) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
        }, 100)
        payableTitle.setHint(CoreSDK.getInstance().context.getString(R.string.promocode_hint))
        payableTitle.setHintColor(R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        payableTitle.setErrorTextColor(R.color.billpayelectricity_error_text_color)
        payableTitle.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat())
        payableTitle.setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.addressdetails_edittext_background))
        // This line only ever switches the amount view on. With an empty input, its visibility
        // stays as the layout or an earlier bind left it.
        if (payableTitle.inputBox.text!!.length > 0) payableAmount.visibility = View.VISIBLE
        payableAmount.text = payableDetails.payableDetailsValue
        // Non-null benefit text in the shared SDK state drives the coupon result display. When it
        // is null, this whole block is skipped.
        if (null != TransactionconfirmationcoreSDK.couponBenifits) {
            // A null or empty benefit list is styled with the error colour. Only a non-empty list
            // locks the field.
            if (null == TransactionconfirmationcoreSDK.benefitDetailList || TransactionconfirmationcoreSDK.benefitDetailList!!.isEmpty()) {
                couponBenifit.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.billpay_error_text_color))
            } else {
                // Coupon applied: show success icon and lock the coupon input
                payableAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.verifymobilenumber_edittext_successicon, 0)
                // Cleared so that only the success drawable shows, in place of the payable value
                // set above.
                payableAmount.text = ""
                couponBenifit.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.promo_code_benifit_text_color))
                payableAmount.isEnabled=false
             payableTitle.isEnabled=false
                payableTitle.isFocusable=false
                payableTitle.isClickable=false
                // TYPE_NULL stops the keyboard from editing the field, in addition to the disabled
                // and non-focusable state.
                payableTitle.inputBox.inputType=InputType.TYPE_NULL
            }
            transactionpayableLayout1.visibility = View.VISIBLE
            couponBenifit.text = TransactionconfirmationcoreSDK.couponBenifits
        }
        // Replaces any listener from an earlier bind, so the captured payableDetails is always
        // this row's current model.
        payableAmount.setOnClickListener {
            // Saved before notifying, so the model keeps the code even when listener is null.
            payableDetails.payableDetailsLabel = payableTitle.inputBox.text.toString()
            if (listener != null) listener.onCouponCodeValidated(payableTitle.inputBox.text.toString())
        }
    }

    init {
        payableTitle = itemView.findViewById(R.id.transactionconfirmation_payable_title)
        couponBenifit = itemView.findViewById(R.id.transactionconfirmation_coupon_benifit)
        payableAmount = itemView.findViewById(R.id.transactionconfirmation_payable_amount)
        transactionpayableLayout1 = itemView.findViewById(R.id.transactionpayableLayout1)
        payableAmount.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        // Right-to-left languages align the amount to START, all others to END.
        if (Utils.isRTLLanguage()) payableAmount.gravity = Gravity.START else payableAmount.gravity = Gravity.END
    }
}
