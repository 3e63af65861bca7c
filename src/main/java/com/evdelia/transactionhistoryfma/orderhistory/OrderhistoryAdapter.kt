/*
 * Feeds a RecyclerView from one mixed list where date-header models and payment-history models are
 * interleaved, and picks a row layout from each entry's runtime type. Transaction rows show a
 * title, reference, icon, amount, status text with a status color and a clock time, and report
 * taps to the click listener. The same list also serves the sticky-header decoration: it finds the
 * nearest header at or above a position and binds that date into the floating header view.
 * updateAdapter swaps the whole list and rebinds every row.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.transactionhistoryfma.utility.UtilityDetails
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitlePrimaryMedium

import java.text.SimpleDateFormat

class OrderhistoryAdapter(
    private var orderHistoryList: List<Any?>,
    private val transactioncompletedItemClickListener: OrderhistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OrderhistoryItemDecoration.StickyHeaderInterface {
    /**
     * Taken from the parent in onCreateViewHolder and handed to each transaction holder, so it is
     * only set once a holder has been created.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val itemTransactionViewHolder: RecyclerView.ViewHolder
        // Any view type other than VIEW_TYPE_DATE gets the transaction layout, so getViewType must
        // return one of the two constants.
        if (viewType != VIEW_TYPE_DATE) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.orderhistory_list, parent, false)
            itemTransactionViewHolder = OrderhistoryAdapter.ViewHolder(itemView, context, transactioncompletedItemClickListener )
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.orderhistory_date_header_view, parent, false)
            itemTransactionViewHolder = OrderhistoryAdapter.HeaderViewHolder(itemView)
        }
        return itemTransactionViewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // These casts rely on getViewType, which creates each kind of holder only for entries
            // of the matching runtime type, so the list may hold only OrderhistoryDateUiModel and
            // PaymenthistoryUiModel entries.
            val model = orderHistoryList[position] as PaymenthistoryUiModel
            holder.bindData(model)
        } else if (holder is HeaderViewHolder) {
            val model = orderHistoryList[position] as OrderhistoryDateUiModel
            holder.bindData(model)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }


    override fun getItemCount(): Int {
        return orderHistoryList.size
    }

    /**
     * Binds one PaymenthistoryUiModel into a transaction row and keeps the adapter's context to
     * resolve strings, colors and drawables.
     */
    class ViewHolder(itemView: View, private val context: Context, private val transactioncompletedItemClickListener: OrderhistoryClickListener) :
        RecyclerView.ViewHolder(itemView) {
            private val title: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.ordercompletedTitle)
            private val subTitle: RegularTextView = itemView.findViewById(R.id.ordercompletedSubTitle)
            private val transactionIcon: AppCompatImageView = itemView.findViewById(R.id.ordercompletedImage)
            private val amount: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.ordercompletedAmount)
            private val transactionTime: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.ordercompletedTime)
            private val transactionBalance: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.ordercompletedWalletBalance)
            private val ordercompletedStatustxt: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.ordercompletedStatustxt)




        fun bindData(orderHistory: PaymenthistoryUiModel) {
            transactionIcon.visibility = View.VISIBLE
            // Cleared first because holders are recycled and setTitle writes nothing for a service
            // code it does not match, which would otherwise leave an earlier row's title in place.
            title.text=""
                setTitle(title, orderHistory)
                setIcon(transactionIcon, orderHistory)
                subTitle.text =orderHistory.transferId
                // Reset for the same reason: a blank transferAmount leaves the amount empty, and
                // any other value gets the currency symbol prefixed to the formatted amount.
                amount.text = ""
                if(orderHistory.transferAmount.isNotBlank()){
                    amount.text =
                    orderHistory.currencySymbol + CommonUtils.formatedAmount(orderHistory.transferAmount)
                }
                transactionBalance.text =
                    Utility.getStatusName(orderHistory.txnStatus, context)
                // SUCCESS in any case uses the credit color and FAILED the debit color; any other
                // status, including an empty one, uses the pending color.
                if (orderHistory.txnStatus.equals("SUCCESS", true)) {
                    transactionBalance.setTextColor(
                        context.resources
                            .getColor(R.color.transactionhistory_amount_credit_text_color)
                    )
                } else if (orderHistory.txnStatus.equals("FAILED", true)) {
                    transactionBalance.setTextColor(
                        context.resources
                            .getColor(R.color.transactionhistory_amount_debit_text_color)
                    )
                } else {
                    transactionBalance.setTextColor(
                        context.resources
                            .getColor(R.color.pendingtransaction_pending_color)
                    )
                }
                // The status label always gets the separator color, whatever the status.
                ordercompletedStatustxt.setTextColor(
                    context.resources
                        .getColor(R.color.transactionhistory_tab_seperator)
                )

                transactionTime.text = getTime(orderHistory.transferDate)
                // A new listener is set on every bind so a tap reports the row's current model;
                // true is always passed as isCompleteOrder.
                itemView.setOnClickListener {
                    transactioncompletedItemClickListener.orderCompletedClicked(orderHistory,true)
                }
            }

        /**
         * Builds the title from an action string plus the counterparty, chosen by serviceCode and,
         * for MERCHPAY and BILLPAY, by whether transactionType equals DEBIT exactly
         * (case-sensitive). For example, a MERCHPAY DEBIT shows the paid text, a line break and
         * toValue, while any other type shows the received text and fromValue. Unlisted codes
         * leave the title unchanged.
         */
        private fun setTitle(title: TextViewHeadingTitlePrimaryMedium, orderHistory: PaymenthistoryUiModel) {
            when (orderHistory.serviceCode) {
                "MERCHPAY" -> {

                    if (orderHistory.transactionType == "DEBIT") {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_moneypaid_text) + "\n" + orderHistory.toValue
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_moneyreceived_text) + "\n" + orderHistory.fromValue
                    }
                }

                "BILLPAY" -> {
                    if (orderHistory.transactionType == "DEBIT") {
                        // Known biller codes are shown by name
                        title.text =
                            (context.resources.getString(R.string.transactionhistory_billpaid_text) + "\n") + when (orderHistory.toValue) {
                                "767676" -> context.resources.getString(R.string.biller_name_nea_electricity)
                                "250389" -> context.resources.getString(R.string.biller_name_khanepani_water)
                                "9876767677" -> "Worldlink"
                                "9876767678" -> "Vianet"
                                "9876767679" -> "Subisu"
                                "9876767680" -> "Classic Tech"
                                "9876767681" -> "WebSurfer"
                                "9876767682" -> "Arrow Net"
                                "9876767683" -> "Techminds"
                                "9876767684" -> "Firstlink communications"
                                "9876767685" -> "CosmicNet"
                                "9876767686" -> "Broadlink Recharge Pin"
                                "9876767622" -> "NT FTTH"
                                "9876767623" -> "NT IPTV"
                                "9876767624" -> "NT ADSL"
                                "9876767625" -> "NepalTelecom"
                                else -> orderHistory.toValue
                            }
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_billpaid_text) + "\n" + orderHistory.fromValue
                    }

                }

                "RC", "CTMMOREQ" -> {
                    // Recharge codes put toValue on the same line after a space rather than after
                    // a line break.
                    title.text =
                        context.resources.getString(R.string.transactionhistory_mobilerecharge_text) + " " + orderHistory.toValue
                }

                "CBUWREQ" -> {
                    // An empty source account falls back to the generic bank text on one line;
                    // otherwise the account goes on a second line after passing through
                    // accountNumberMasking with 4 and "*".
                    if (orderHistory.fromValue == "") {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_addmoneyfrombank_text) + " " + context.resources.getString(
                                R.string.orderhistory_bank_text
                            )
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_addmoneyfrombank_text) + "\n" + UtilityDetails.accountNumberMasking(orderHistory.fromValue, 4, "*")
                    }
                }
                "CWUBREQ" -> {
                    // Same rule as the deposit branch, but keyed on the destination toValue.
                    if (orderHistory.toValue == "") {
                        title.text = context.resources.getString(R.string.transactionhistory_transfertobank_text) + " " +context.resources.getString(
                            R.string.orderhistory_bank_text
                        )
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_transfertobank_text) + "\n" +  UtilityDetails.accountNumberMasking(orderHistory.toValue, 4, "*")
                    }
                }

                "CBWREQ" -> {
                    // Handled exactly like CBUWREQ.
                    if (orderHistory.fromValue == "") {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_addmoneyfrombank_text) + " " + context.resources.getString(
                                R.string.orderhistory_bank_text
                            )
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_addmoneyfrombank_text) + "\n" + UtilityDetails.accountNumberMasking(orderHistory.fromValue, 4, "*")
                    }
                }
                "CWBREQ" -> {
                    // Handled exactly like CWUBREQ.
                    if (orderHistory.toValue == "") {
                        title.text = context.resources.getString(R.string.transactionhistory_transfertobank_text) + " " +context.resources.getString(
                            R.string.orderhistory_bank_text
                        )
                    } else {
                        title.text =
                            context.resources.getString(R.string.transactionhistory_transfertobank_text) + "\n" +  UtilityDetails.accountNumberMasking(orderHistory.toValue, 4, "*")
                    }
                }
            }
        }

        private fun setIcon(transactionIcon: AppCompatImageView, orderHistory: PaymenthistoryUiModel) {
            // The drawable for the service code is set as the view's background, not its image
            // source.
            val drawableResourceId =   Genericutils.getServiceIcon(orderHistory.serviceCode, "")
            transactionIcon.background =   context.resources.getDrawable(drawableResourceId)
        }
    }

    private fun getViewType(position: Int):Int{
        // The type depends on runtime class alone, so every entry that is not an
        // OrderhistoryDateUiModel counts as a transaction row.
        return if (orderHistoryList[position] is OrderhistoryDateUiModel)
            VIEW_TYPE_DATE
        else
            VIEW_TYPE_TRANSACTION_DETAIL
    }
    /**
     * Holds the date text for a header row inside the list.
     */
    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvHeader: TextView = itemView.findViewById(R.id.ordercompletedDate)
        fun bindData(orderHistory: OrderhistoryDateUiModel) {
            tvHeader.text = orderHistory.transactionDate
        }
    }
    /**
     * Walks backward from itemPosition, checking it first, until it meets a header. With [header,
     * txn, txn, header, txn], position 4 checks 4, then 3, and returns 3, while position 2 returns
     * 0. If no header is found down to 0, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -=1
        } while (itemPosition >= 0)
        return headerPosition
    }
    /**
     * Uses the same layout as the in-list header rows, so the sticky header looks like the row it
     * stands for.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.orderhistory_date_header_view
    }
    /**
     * Fills the decoration's header view from the entry at headerPosition, which must be an
     * OrderhistoryDateUiModel; it mirrors HeaderViewHolder.bindData.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val textView = header.findViewById<TextView>(R.id.ordercompletedDate)
        val model = orderHistoryList[headerPosition] as OrderhistoryDateUiModel
        textView.text = model.transactionDate
    }
    override fun isHeader(itemPosition: Int): Boolean {
        return getViewType(itemPosition) == VIEW_TYPE_DATE
    }

    companion object {
        /**
         * The two view types only need to be distinct, since onCreateViewHolder tests just for
         * VIEW_TYPE_DATE.
         */
        private const val VIEW_TYPE_DATE = 1
        private const val VIEW_TYPE_TRANSACTION_DETAIL = 2

        /**
         * Reads a timestamp with milliseconds and no zone and returns its 12-hour clock time in
         * lower case. Both formats use the device's default zone and locale, so the time is shown
         * as written; in an English locale a time part of 14:05:00.000 gives "02:05pm". A string
         * that does not match the pattern makes parse throw ParseException.
         */
        fun getTime(transferDate: String): String {
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val date = utcFormat.parse(transferDate)
            return SimpleDateFormat("hh:mma").format(date).toLowerCase()
        }
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so every visible row and its
     * view type is recomputed.
     */
    fun updateAdapter(mDataList:List<Any?>){
        this.orderHistoryList = mDataList
        notifyDataSetChanged()
    }
}
