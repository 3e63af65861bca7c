/*
 * Shows a wallet transaction history as one scrolling list in which date header entries and
 * payment entries are mixed in a single flat list, and keeps the current date header pinned at the
 * top through the sticky header callbacks. Each entry's class decides its view type (1 for a date
 * header, 2 for anything else), which picks the layout in onCreateViewHolder and the cast and
 * holder in onBindViewHolder. The item decoration asks getHeaderPositionForItem for the header
 * above a row, then getHeaderLayout and bindHeaderData to draw it. Taps on a row's action text go
 * to the listener given at construction, and updateAdapter swaps the whole list and redraws.
 */
package com.evdelia.transactionhistoryfma.wallethistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryDateUiModel
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryItemDecoration
import com.evdelia.transactionhistoryfma.utility.UtilityDetails
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitlePrimaryMedium
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *
 * This class manages the transactions completed list UI operations.
 * it displays the details of transaction completed list and listens for actions.
 *
 */
class WallethistoryAdapter(
    private var transactionHistoryList: List<Any>,
    private val transactioncompletedItemClickListener: WallethistoryClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OrderhistoryItemDecoration.StickyHeaderInterface {
    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null

    /**
     * Set from the parent in every onCreateViewHolder call and then passed to each item holder, so
     * it must not be read before the first holder is created.
     */
    private lateinit var context: Context

    // 1 = date header, 2 = transaction item
    private fun getViewType(position: Int): Int {
        // Every entry that is not a date header model counts as an item. onBindViewHolder then
        // casts it to PaymenthistoryUiModel, so the list may hold only these two types or binding
        // throws ClassCastException.
        return if (transactionHistoryList[position] is OrderhistoryDateUiModel) 1 else 2
    }

    /**
     * Walks backwards from itemPosition and checks the row itself first, so a header row returns
     * its own index. For example, with [H, T, T, H, T], item 2 checks 2, 1 and 0 and returns 0,
     * while item 4 returns 3. If no header is found down to index 0, the result stays 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var position: Int = itemPosition
        do {
            if (this.isHeader(position)) {
                headerPosition = position
                break
            }
        } while (--position >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.orderhistory_date_header_view
    }

    /**
     * headerPosition must point at a date header entry, normally one returned by
     * getHeaderPositionForItem, because the entry is cast to OrderhistoryDateUiModel without a
     * check.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val tvHeader: TextView = header.findViewById(R.id.ordercompletedDate)
        val transactionDateUiModel: OrderhistoryDateUiModel =
            transactionHistoryList[headerPosition] as OrderhistoryDateUiModel
        tvHeader.text = transactionDateUiModel.transactionDate
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getViewType(itemPosition) == 1
    }

    /**
     * Only view type 1 gets the date header layout, and any other value gets the wallet row
     * layout. Both are inflated with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.orderhistory_date_header_view, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.wallethistory_list, parent, false)
            ViewHolder(view, context, transactioncompletedItemClickListener)
        }
    }

    /**
     * The holder's class matches the entry's class because both come from getViewType, so each
     * cast here follows from the type chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val transactionHistory = transactionHistoryList[position] as PaymenthistoryUiModel
            holder.bindData(transactionHistory)
        } else if (holder is HeaderViewHolder) {
            val dateHeader: OrderhistoryDateUiModel =
                transactionHistoryList[position] as OrderhistoryDateUiModel
            holder.bindData(dateHeader)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    override fun getItemCount(): Int {
        return transactionHistoryList.size
    }

    /**
     * Looks up the date TextView once when the holder is built, so each bind only sets its text.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvHeader: TextView = itemView.findViewById(R.id.ordercompletedDate)

        fun bindData(transactionHistory: OrderhistoryDateUiModel) {
            tvHeader.text = transactionHistory.transactionDate
        }

    }

    /**
     * Looks up all row views once when the holder is built. Because RecyclerView reuses holders,
     * bindData sets every color, text, icon and click handler again on each call so that no values
     * are left over from the row shown before.
     */
    class ViewHolder(
        itemView: View,
        private val context: Context,
        private val transactioncompletedItemClickListener: WallethistoryClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        val title: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.walletHistoryTitle)
        val subTitle: RegularTextView = itemView.findViewById(R.id.walletHistorySubTitle)
        val transactionIcon: AppCompatImageView = itemView.findViewById(R.id.walletHistoryImage)
        val actionText: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.walletHistoryWalletButton)
        val amount: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.walletHistoryAmount)
        val transactionTime: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.walletHistoryTime)
        val transactionBalance: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.walletHistoryWalletBalance)
        val check: RelativeLayout = itemView.findViewById(R.id.walletHistoryLay)

        /**
         * The order matters: the subtitle color and icon visibility are reset first, then
         * setLabelAndIcon fills the title and icon, then the amount, time and balance are written.
         */
        fun bindData(transactionHistory: PaymenthistoryUiModel) {
            subTitle.setTextColor(context.resources.getColor(R.color.transactionpending_title_label_color))
            transactionIcon.visibility = View.VISIBLE
            setLabelAndIcon(transactionHistory)
            subTitle.text = transactionHistory.transferId
            // Only the exact value "DR" counts as a debit, shown with a minus sign and the debit
            // color. Any other type, including an empty one, is shown with a plus sign and the
            // credit color, as in "+ " followed by the currency symbol and the formatted amount.
            if (transactionHistory.transactionType == "DR") {
                amount.setTextColor(context.resources.getColor(R.color.transactionhistory_amount_debit_text_color))
                amount.text = "- " + transactionHistory.currencySymbol + CommonUtils.formatedAmount(transactionHistory.transferAmount)
            } else {
                amount.setTextColor(context.resources.getColor(R.color.transactionhistory_amount_credit_text_color))
                amount.text = "+ " + transactionHistory.currencySymbol + CommonUtils.formatedAmount(transactionHistory.transferAmount)
            }
            transactionTime.setTextColor(context.resources.getColor(R.color.transactionhistory_tab_seperator))
            transactionBalance.setTextColor(context.resources.getColor(R.color.transactionhistory_tab_seperator))
            // getTime throws if transferDate does not match its parse pattern, and the exception
            // is not caught here, so it leaves bindData.
            transactionTime.text = getTime(transactionHistory.transferDate)
            // The label resource and the raw postBalance value are joined with one space, and the
            // balance is not formatted the way the amount is.
            transactionBalance.text = context.resources.getString(
                R.string.transactionhistory_walletbalance_text
            ) + " " + transactionHistory.postBalance
            // A new listener replaces the old one on each bind and holds the model bound now, so a
            // tap on a reused row reports the transaction it shows at that moment.
            actionText.setOnClickListener {
                transactioncompletedItemClickListener.paymentCompletedClicked(
                    transactionHistory
                )
            }
        }

        /**
         * when tests the branches from top to bottom and takes the first match on serviceCode. P2P
         * uses sent or received strings, BILLPAY uses the bill paid string, and every other code
         * builds its title from UtilityDetails.getServiceNameTitle. The icon comes from a drawable
         * resource for P2P and BILLPAY, and from Genericutils.getServiceIcon with an empty second
         * argument for the rest.
         */
        private fun setLabelAndIcon(transactionHistory: PaymenthistoryUiModel) {
            when {
                transactionHistory.serviceCode == "P2P" -> {
                    if (transactionHistory.transactionType == "DR") {
                        title.text = (context.getString(R.string.transactionhistory_money_sent_text) + " " + context.resources.getString(R.string.transactionwallet_serviceto_text) + " " + transactionHistory.toValue)
                        transactionIcon.background = context.resources.getDrawable(R.drawable.transaction_send_money)
                    } else {
                        title.text = (context.getString(R.string.transactionhistory_money_received_text) + " " + context.resources.getString(R.string.transactionwallet_servicefrom_text) + " " + transactionHistory.toValue)
                        transactionIcon.background = context.resources.getDrawable(R.drawable.transaction_request_money)
                    }
                }
                // Two known biller user names are replaced by localized display names, and any
                // other toValue is shown as it is. The debit and non-debit branches build the same
                // title and differ only in the icon.
                transactionHistory.serviceCode == "BILLPAY" -> if (transactionHistory.transactionType == "DR") {
                    // Known biller user names are shown with their display names
                    title.text = (context.getString(R.string.transactionhistory_billpaid_text) + " " + when (transactionHistory.toValue) {
                        "BillerKhanepane" -> context.resources.getString(R.string.biller_name_khanepani_water)
                        "neabilleruser" -> context.resources.getString(R.string.biller_name_nea_electricity)
                        else -> transactionHistory.toValue
                    })
                    transactionIcon.background = context.resources.getDrawable(R.drawable.transaction_send_money)
                } else {
                    title.text = (context.getString(R.string.transactionhistory_billpaid_text) + " " + when (transactionHistory.toValue) {
                        "BillerKhanepane" -> context.resources.getString(R.string.biller_name_khanepani_water)
                        "neabilleruser" -> context.resources.getString(R.string.biller_name_nea_electricity)
                        else -> transactionHistory.toValue
                    })
                    transactionIcon.background = context.resources.getDrawable(R.drawable.transaction_request_money);
                }

                // For these two codes the recipient value is added after the service title without
                // a to or from word.
                transactionHistory.serviceCode == "RC" || transactionHistory.serviceCode == "CTMMOREQ" -> {
                    title.text = (UtilityDetails.getServiceNameTitle(
                        transactionHistory.serviceCode,
                        transactionHistory.serviceName
                    )
                            + " " + transactionHistory.toValue)
                    transactionIcon.background = context.resources.getDrawable(
                        Genericutils.getServiceIcon(
                            transactionHistory.serviceCode,
                            ""
                        )
                    )
                }
                // When transferId starts with "RB", ignoring case, the title ends with From and
                // the sender's firstName. Otherwise it uses the to or from word and passes toValue
                // through accountNumberMasking with the arguments 4 and "*".
                transactionHistory.serviceCode == "CWBREQ" || transactionHistory.serviceCode == "CBWREQ" || transactionHistory.serviceCode == "CWUBREQ" || transactionHistory.serviceCode == "CBUWREQ" || transactionHistory.serviceCode == "CBCRED" -> {
                    if (transactionHistory.transferId.startsWith("RB", ignoreCase = true)) {
                        title.text = (UtilityDetails.getServiceNameTitle(
                            transactionHistory.serviceCode,
                            transactionHistory.serviceName
                        )
                                + "  From " + transactionHistory.firstName)
                    } else {
                        title.text = (UtilityDetails.getServiceNameTitle(
                            transactionHistory.serviceCode,
                            transactionHistory.serviceName
                        )
                                + " " + getToOrFromString(transactionHistory.transactionType) + " " + UtilityDetails.accountNumberMasking(
                            transactionHistory.toValue,
                            4, "*"
                        ))
                    }
                    transactionIcon.background = context.resources.getDrawable(
                        Genericutils.getServiceIcon(
                            transactionHistory.serviceCode,
                            ""
                        )
                    )
                }
                else -> {
                    // For codes not listed above, the title is built the same way as in the
                    // previous branch, but toValue is shown without masking.
                    if (transactionHistory.transferId.startsWith("RB", ignoreCase = true)) {
                        title.text = (UtilityDetails.getServiceNameTitle(
                            transactionHistory.serviceCode,
                            transactionHistory.serviceName
                        )
                                + " From " + transactionHistory.firstName)
                    } else {
                        title.text = (UtilityDetails.getServiceNameTitle(
                            transactionHistory.serviceCode,
                            transactionHistory.serviceName
                        )
                                + " " + getToOrFromString(transactionHistory.transactionType) + " " + transactionHistory.toValue)
                    }
                    transactionIcon.background = context.resources.getDrawable(
                        Genericutils.getServiceIcon(
                            transactionHistory.serviceCode,
                            ""
                        )
                    )
                }
            }
        }

        /**
         * Turns a timestamp in the form yyyy-MM-dd HH:mm:ss.SSS into a 12-hour clock time and
         * lowercases it. For example, a time part of 14:05:09.123 becomes "02:05pm" in an English
         * locale. Both formats use the device's default locale and time zone.
         */
        private fun getTime(transferDate: String): String {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(transferDate)
            val convertedTime: String = SimpleDateFormat("hh:mma").format(date)
            return convertedTime.lowercase(Locale.getDefault())
        }

        /**
         * Only "DR" picks the to string, and any other value picks the from string. This matches
         * the debit test in bindData.
         */
        private fun getToOrFromString(transactionType: String): String {
            return if (transactionType == "DR") {
                context.resources.getString(R.string.transactionwallet_serviceto_text)
            } else {
                context.resources.getString(R.string.transactionwallet_servicefrom_text)
            }
        }
    }

    /**
     * Keeps the list reference it is given, so later changes made to that list by the caller show
     * up only after the next notify call. notifyDataSetChanged rebinds every row, and the sticky
     * header lookups use the new list at once.
     */
    fun updateAdapter(mDataList: List<Any>) {
        transactionHistoryList = mDataList
        notifyDataSetChanged()
    }
}
