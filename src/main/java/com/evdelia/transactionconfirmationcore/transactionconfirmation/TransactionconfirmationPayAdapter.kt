/*
 * Shows a transaction confirmation screen as a RecyclerView whose rows are built from a mixed
 * List<Any>, with each element's runtime class choosing its row type. getItemViewType maps each
 * class to a number, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the element back and hands it to that holder. The two listeners are
 * passed into radio list and coupon code holders only when those holders are created, so they need
 * to be registered before the list is laid out. updateComission swaps in a new list and redraws
 * every row.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationCouponCodeDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationRadioList
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import java.util.Collections

class TransactionconfirmationPayAdapter(
    itemList: List<Any>,
    context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Given to each radio list holder at creation; a listener set later does not reach holders
     * that already exist.
     */
    private var transactionConfirmationListActionListner: TransactionConfirmationListActionListner? =
        null
    /**
     * Given to each coupon code holder at creation, so it has the same ordering rule as the radio
     * list listener.
     */
    private var transactionConfirmationCouponCodeApplyListner: TransactionConfirmationCouponCodeApplyListner? =
        null
    /**
     * Passed only to the amount holder; all other holders use their own itemView for context.
     */
    private var mContext: Context = context

    fun addElementActionListener(transactionConfirmationListActionListner: TransactionConfirmationListActionListner) {
        this.transactionConfirmationListActionListner = transactionConfirmationListActionListner
    }

    fun applyPromoCodeActionListener(transactionConfirmationListActionListner: TransactionConfirmationCouponCodeApplyListner) {
        this.transactionConfirmationCouponCodeApplyListner =
            transactionConfirmationListActionListner
    }

    /**
     * Public and reassigned by updateComission, but no row reads from it.
     */
    var itemList: List<Any> = itemList

    /**
     * Read-only view over the current list, set by the constructor and updateComission. The item count, view types and every
     * bind read this list, never itemList, so all of them see the same elements.
     */
    private var confirmationFieldsList: List<Any> = Collections.unmodifiableList(itemList)

    /**
     * The viewType numbers here must match those returned by getItemViewType. For example, a
     * TransactionconfirmationAmoutDetails element gives type 2, which inflates the amount layout
     * and builds its holder with mContext.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            1 -> {
                view =
                    inflater.inflate(
                        R.layout.transactionconfiramtion_payable_item,
                        viewGroup,
                        false
                    )
                TransactionconfirmationPayableViewHolder(view)
            }

            0 -> {
                view =
                    inflater.inflate(
                        R.layout.transactionconfirmation_payee_layout,
                        viewGroup,
                        false
                    )
                TransactionconfirmationPayeeViewHolder(view)
            }

            2 -> {
                view =
                    inflater.inflate(
                        R.layout.transactionconfirmation_amount_layout,
                        viewGroup,
                        false
                    )
                TransactionconfirmationAmountViewHolder(
                    view,
                    mContext
                )
            }

            3 -> {
                view =
                    inflater.inflate(R.layout.transactionconfirmation_payer_layout, viewGroup, false)
                TransactionconfirmationPayerViewHolder(view)
            }

            // The holder receives the listener's current value, which may be null if
            // addElementActionListener has not been called yet.
            5 -> {
                view =
                    inflater.inflate(R.layout.transactionconfirmation_radio_list, viewGroup, false)
                TransactionconfirmationRadioListViewHolder(
                    view,
                    transactionConfirmationListActionListner
                )
            }

            // The holder receives the coupon listener's current value, which may be null if
            // applyPromoCodeActionListener has not been called yet.
            6 -> {
                view =
                    inflater.inflate(
                        R.layout.transactionconfiramtion_coupon_code_item,
                        viewGroup,
                        false
                    )
                TransactionconfirmationCouponCodeViewHolder(
                    view, transactionConfirmationCouponCodeApplyListner
                )
            }

            else -> {
                // Covers type 4, meaning an element of any other class, with the payable layout.
                // onBindViewHolder has no branch for 4, so such a row keeps whatever the layout
                // shows by default.
                view =
                    inflater.inflate(R.layout.transactionconfiramtion_payable_item, viewGroup, false)
                TransactionconfirmationPayableViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from confirmationFieldsList, matching the list used for view types and
        // binding.
        return confirmationFieldsList.size
    }

    /**
     * Each branch casts the element and the holder to the class for that type. Both casts succeed
     * because the type was computed from the same list at the same position, so a list changed
     * without updateComission could break this pairing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> configurePayableDetails(position, holder)
            0 -> configurePayeeViewHolder(holder, position)
            2 -> configureAmountViewHolder(holder, position)
            3 -> configurePayerViewHolder(holder, position)
            5 -> configureRadioListViewHolder(holder, position)
            6 -> configureCouponCodeViewHolder(
                position,
                holder
            )
        }
    }


    /**
     * The element at position must be a TransactionconfirmationRadioList, which getItemViewType
     * guarantees by returning 5 only for that class.
     */
    private fun configureRadioListViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val radioListDetails =
            confirmationFieldsList[position] as TransactionconfirmationRadioList
        (holder as TransactionconfirmationRadioListViewHolder).setupRadioListDetails(
            radioListDetails
        )
    }

    fun configurePayeeViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val payeeDetails =
            confirmationFieldsList[position] as TransactionconfirmationPayeeInfo
        (holder as TransactionconfirmationPayeeViewHolder).setupPayeeDetails(
            payeeDetails
        )
    }

    fun configurePayerViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val responsePayerDetails =
            confirmationFieldsList[position] as TransactionconfirmationPayerDetails
        (holder as TransactionconfirmationPayerViewHolder).setupPayerDetails(
            responsePayerDetails
        )
    }

    fun configureAmountViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val amountDetails =
            confirmationFieldsList[position] as TransactionconfirmationAmoutDetails
        (holder as TransactionconfirmationAmountViewHolder).bindView(
            amountDetails
        )
    }

    /**
     * Receives its arguments in the order (position, holder), the reverse of the payee, payer and
     * amount helpers, as does configureCouponCodeViewHolder.
     */
    fun configurePayableDetails(
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val payableDetails =
            confirmationFieldsList[position] as TransactionconfirmationPayableDetails
        (holder as TransactionconfirmationPayableViewHolder).bindView(
            payableDetails
        )
    }

    fun configureCouponCodeViewHolder(
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val promoCodeDetails =
            confirmationFieldsList[position] as TransactionconfirmationCouponCodeDetails
        (holder as TransactionconfirmationCouponCodeViewHolder).bindView(
            promoCodeDetails
        )
    }

    // 0 payee, 1 payable, 2 amount, 3 payer, 5 radio list, 6 coupon code, 4 anything else
    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first match wins, so a class matching several checks gets
        // the earliest number. An element of any other class falls through to 4.
        return when {
            confirmationFieldsList[position] is TransactionconfirmationPayableDetails -> 1
            confirmationFieldsList[position] is TransactionconfirmationPayeeInfo -> 0
            confirmationFieldsList[position] is TransactionconfirmationPayerDetails -> 3
            confirmationFieldsList[position] is TransactionconfirmationAmoutDetails -> 2
            confirmationFieldsList[position] is TransactionconfirmationRadioList -> 5
            confirmationFieldsList[position] is TransactionconfirmationCouponCodeDetails -> 6
            else -> 4
        }
    }

    /**
     * Both lists point at the new list, so later counts, view types and binds read it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun updateComission(transactionconfirmationList: List<Any>) {
        itemList = transactionconfirmationList
        confirmationFieldsList = Collections.unmodifiableList(transactionconfirmationList)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so it can be built from onCreateViewHolder. It binds payable details and
     * hides the row when they are flagged hidden.
     */
    inner class TransactionconfirmationPayableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val payableTitle: RegularTextView =
            itemView.findViewById(R.id.transactionconfirmation_payable_title)
        private val payableAmount: TextViewTitleRegularMedium =
            itemView.findViewById(R.id.transactionconfirmation_payable_amount)
        private val mainView: CardView =
            itemView.findViewById(R.id.transactionconfirmation_payable_mainview)

        /**
         * In a right-to-left language the amount sits on the left (LEFT or START); otherwise it
         * sits on the right (RIGHT or END).
         */
        private fun setAmountViewGravity() {
            if (Utils.isRTLLanguage())
                payableAmount.gravity = Gravity.LEFT or Gravity.START
            else
                payableAmount.gravity = Gravity.RIGHT or Gravity.END
        }

        /**
         * Colour and gravity are set once per holder, not per bind, so a change to primaryColor or
         * to the language direction only affects holders created afterwards.
         */
        init {
            val colorsDataModel = ColorUtils.getColorDataModel()
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a colour
            // string it accepts, such as "#RRGGBB".
            payableAmount.setTextColor(
                Color.parseColor(
                    colorsDataModel.primaryColor
                )
            )
            setAmountViewGravity()
        }

        /**
         * The text is set right away, while the visibility change runs later on the view's message
         * queue.
         */
        fun bindView(payableDetails: TransactionconfirmationPayableDetails) {
            // Runs after 100 ms: isHidden true gives GONE, which frees the row's space; false
            // gives VISIBLE.
            itemView.postDelayed({
                itemView.visibility = if (payableDetails.isHidden) View.GONE else View.VISIBLE
            }, 100)
            payableAmount.text = payableDetails.payableDetailsValue
            payableTitle.text = payableDetails.payableDetailsLabel
        }
    }
}
