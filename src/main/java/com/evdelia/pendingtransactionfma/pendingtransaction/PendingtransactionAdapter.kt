/*
 * Shows a RecyclerView list that mixes date header rows (PendingtransactionDateUiModel) with
 * pending transaction rows (PaymenthistoryUiModel), and gives PendingtransactionItemDecoration the
 * data it needs to draw a sticky date header. Each element's row type comes from its runtime class
 * through getViewType: 1 for a header and 2 for anything else. onCreateViewHolder and
 * onBindViewHolder both branch on that type and cast the element to match. A transaction row
 * builds its title from the service code and debit/credit direction, and shows the amount and
 * time. It then shows either a pending label or approve/reject buttons, depending on whether the
 * signed-in user is the transactor. Taps go to the click listener, and approve also calls
 * viewmodel.startPinScreen; updateAdapter swaps in a whole new list.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.pendingtransactionfma.R
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitlePrimaryMedium

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PendingtransactionAdapter(
    private var transactionHistoryList: List<Any>,
    private val transactioncompletedItemClickListener: PendingtransactionClickListener,
    private val viewmodel: PendingtransactionViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PendingtransactionItemDecoration.StickyHeaderInterface {
    /**
     * Set from the parent view in onCreateViewHolder and handed to every ViewHolder; being
     * lateinit, reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    // Walks back from the item to the nearest header; falls back to 0 when none is found.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Shadows the parameter so it can be decremented; with headers at 0 and 3, item 5 checks
        // 5, 4, then 3 and returns 3.
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    /**
     * Every header uses the same layout, whatever the position.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.pendingtransaction_date_header_view
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val tvTitle: TextView = header.findViewById(R.id.ordercompletedDate)
        // Expects a date model at headerPosition, which holds whenever getHeaderPositionForItem
        // found a real header at or before the item.
        val transactionHistory: Any = transactionHistoryList[headerPosition]
        tvTitle.text = (transactionHistory as PendingtransactionDateUiModel).transactionDate
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Type 1 is the header type assigned in getViewType.
        return getViewType(itemPosition) == 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        context = parent.context
        // Any type other than 1 gets a transaction row holder.
        if (viewType != 1) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.transactionhistorypending_list, parent,
                    false
                )
            viewHolder = ViewHolder(itemView, viewmodel, context, transactioncompletedItemClickListener)
        } else {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.pendingtransaction_date_header_view, parent, false)
            viewHolder = HeaderViewHolder(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class matches the element class through getViewType, so each cast lines up
        // with the holder chosen in onCreateViewHolder.
        if (holder is ViewHolder) {
            val transactionHistory: Any = transactionHistoryList[position]
            holder.bindData(transactionHistory as PaymenthistoryUiModel)
        } else if (holder is HeaderViewHolder) {
            val transactionHistory: Any = transactionHistoryList[position]
            holder.bindData(transactionHistory as PendingtransactionDateUiModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    override fun getItemCount(): Int {
        return transactionHistoryList.size
    }

    /**
     * Any element that is not a date model gets type 2, so every non-header element must be a
     * PaymenthistoryUiModel or the cast in onBindViewHolder throws ClassCastException.
     */
    private fun getViewType(position: Int): Int {
        return if (transactionHistoryList[position] is PendingtransactionDateUiModel) {
            1
        } else {
            2
        }
    }

    /**
     * Keeps the given list reference instead of a copy, and redraws every row; header lookups read
     * the new list from then on.
     */
    fun updateAdapter(mDataList: List<Any>) {
        transactionHistoryList = mDataList
        notifyDataSetChanged()
    }

    /**
     * Holds the view references of one transaction row; because holders are recycled, bindData
     * sets every color, visibility and listener again on each bind.
     */
    class ViewHolder(
        itemView: View,
        private val viewmodel: PendingtransactionViewModel,
        private val context: Context,
        private val transactioncompletedItemClickListener: PendingtransactionClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        val title: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.pendingTransactionTitle)
        val subTitle: RegularTextView = itemView.findViewById(R.id.pendingTransactionSubTitle)
        val transactionIcon: AppCompatImageView = itemView.findViewById(R.id.pendingTransactionImage)
        val amount: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.pendingTransactionAmount)
        val transactionTime: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.pendingTransactionTime)
        val transactionBalance: TextViewHeadingTitlePrimaryMedium =
            itemView.findViewById(R.id.pendingTransactionWalletBalance)
        val approveButton: Button = itemView.findViewById(R.id.approveButton)
        val rejectButton: Button = itemView.findViewById(R.id.rejectButton)
        val buttonLayout: LinearLayout = itemView.findViewById(R.id.pendingtransaction_buttonlay)

        fun bindData(transactionHistory: PaymenthistoryUiModel) {
            // Buttons are restyled first, and their listeners capture the position at bind time.
            setButtonStyle(approveButton,rejectButton,transactionHistory,position)
            // Colors are set again on every bind so that a recycled row does not keep a color set
            // for an earlier item.
            subTitle.setTextColor(context.resources.getColor(R.color.transactionpending_title_label_color))
            transactionIcon.setVisibility(View.VISIBLE)
            title.setText("")
            // CASHOUT, P2P and MERCHPAY each get their own label, and any other code gets the C2C
            // label; only P2P uses a fixed drawable, the rest ask Genericutils.getServiceIcon. For
            // example, P2P with type "DR" and toValue X reads as request-money text, then the "to"
            // text, then X.
            if (transactionHistory.serviceCode.equals("CASHOUT")) {
                title.setText(
                    context.resources.getString(R.string.pendingtransaction_cashout_text) + " " + getToOrFromString(
                        transactionHistory.transactionType
                    ) + " " + transactionHistory.toValue
                )
                transactionIcon.setBackground(context.resources.getDrawable(Genericutils.getServiceIcon(transactionHistory.serviceCode)))
            } else if (transactionHistory.serviceCode == "P2P") {
                title.setText(
                    context.resources.getString(R.string.pendingtransaction_requestmoney_text) + " " + getToOrFromString(
                        transactionHistory.transactionType
                    ) + " " + transactionHistory.toValue
                )
                transactionIcon.setBackground(context.resources.getDrawable(R.drawable.pendingtransaction_request_money))
           }
            else if (transactionHistory.serviceCode.equals("MERCHPAY")) {
                title.setText("${context.resources.getString(R.string.pendingtransaction_merchantpay_text)} ${
                    getToOrFromString(transactionHistory.transactionType)
                } ${transactionHistory.toValue}")
                transactionIcon.setBackground(context.getResources().getDrawable(Genericutils.getServiceIcon(transactionHistory.serviceCode)))
            }
            else {
                title.setText(
                    context.resources.getString(R.string.pendingtransaction_c2c_text) + " " + getToOrFromString(
                        transactionHistory.transactionType
                    ) + " " + transactionHistory.toValue
                )
                transactionIcon.setBackground(context.resources.getDrawable(Genericutils.getServiceIcon(transactionHistory.serviceCode)))
            }
            subTitle.setText(transactionHistory.transferId)
            // Symbol and formatted amount are joined without a space.
            amount.setText(transactionHistory.currencySymbol + CommonUtils.formatedAmount(transactionHistory.transferAmount))
            transactionTime.setTextColor(context.resources.getColor(R.color.transactionpending_tab_seperator_color))
            transactionBalance.setTextColor(context.resources.getColor(R.color.transactionpending_tab_seperator_color))
            transactionTime.setText(getTime(transactionHistory.transferDate))
            val transactor: String? = transactionHistory.transactor
            val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
            // If the signed-in user is the transactor, the row shows a pending label and hides the
            // buttons; otherwise the buttons show with "initiated by" text. Both branches set
            // visibility so a recycled row cannot keep the other state.
            if (transactor == userDataModel.userId) {
                transactionBalance.setText(context.getResources().getString(R.string.pendingtransaction_pending_text))
                transactionBalance.setTextColor(context.getResources().getColor(R.color.pendingtransaction_pending_color))
                buttonLayout.setVisibility(View.GONE)
            } else {
                buttonLayout.setVisibility(View.VISIBLE)
                transactionBalance.setTextColor(context.getResources().getColor(R.color.transactionpending_title_label_color))
                val initiatorName: String? = transactionHistory.initiatorName
                // A null or empty initiatorName falls back to initiatorMsisdn.
                if (initiatorName == null || initiatorName.length == 0) {
                    transactionBalance.setText(
                        context.getResources().getString(R.string.pendingtransaction_initiatedby_text)
                                + " " + transactionHistory.initiatorMsisdn
                    )
                } else {
                    transactionBalance.setText(
                        context.getResources().getString(R.string.pendingtransaction_initiatedby_text)
                                + " " + transactionHistory.initiatorName
                    )
                }
            }
            // A row tap reports the position at click time via getPosition(), while the button
            // listeners use the position captured at bind time.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    transactioncompletedItemClickListener.transactioncompletedClicked(
                        transactionHistory,
                        getPosition()
                    )
                }
            })
        }

        /**
         * Replaces both buttons' styles and listeners on every bind, so a recycled holder's
         * buttons act on the item now bound.
         */
        private fun setButtonStyle(
            approveButton: Button,
            rejectButton: Button,
            transactionHistory: PaymenthistoryUiModel,
            position: Int
        ) {
            approveButton.setBackground(context.resources.getDrawable(R.drawable.pendingtransaction_rounded_button))
            approveButton.setText(context.resources.getString(R.string.pendingtransaction_approve_text))
            approveButton.setTextColor(context.resources.getColor(R.color.transactionpending_background_color))
            approveButton.setAllCaps(false)
            rejectButton.setBackground(context.resources.getDrawable(R.drawable.pendingtransaction_rejectrounded_button))
            rejectButton.setAllCaps(false)
            rejectButton.setText(context.resources.getString(R.string.pendingtransaction_reject_text))
            rejectButton.setTextColor(context.resources.getColor(R.color.transactionpending_screentitle_color))
            approveButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Approve first asks the view model to open the PIN screen, with true as its
                    // flag, and then notifies the listener; reject only notifies the listener.
                    viewmodel.startPinScreen(transactionHistory, true, position)
                    transactioncompletedItemClickListener.onApprovedButtonClicked(transactionHistory, position)
                }
            })
            rejectButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    transactioncompletedItemClickListener.onRejectButtonClicked(transactionHistory, position)
                }
            })
        }

        /**
         * transferDate must match "yyyy-MM-dd HH:mm:ss.SSS", or parse throws ParseException.
         */
        private fun getTime(transferDate: String): String {
            val textTime: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            val date: Date = textTime.parse(transferDate)
            // hh gives hours 01-12, so "14:05:09.123" becomes "02:05PM" and then "02:05pm" in an
            // English locale. Noon shows as "12".
            val time = SimpleDateFormat("hh:mma").format(date)
            // Lowercasing follows the device's default locale.
            return time.lowercase(Locale.getDefault())
        }

        /**
         * Only "DR" maps to the "to" text; any other value, "CR" included, maps to the "from"
         * text.
         */
        private fun getToOrFromString(transactionType: String): String {
            return if (transactionType == "DR") context.getResources()
                    .getString(R.string.pendingtransaction_serviceto_text) else context.getResources()
                    .getString(R.string.pendingtransaction_servicefrom_text)
        }

    }

    /**
     * Holds the date text view for a header row, filled from PendingtransactionDateUiModel.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvHeader: TextView = itemView.findViewById(R.id.ordercompletedDate)
        fun bindData(transactionHistory: PendingtransactionDateUiModel) {
            tvHeader.text = transactionHistory.transactionDate
        }
    }

}
