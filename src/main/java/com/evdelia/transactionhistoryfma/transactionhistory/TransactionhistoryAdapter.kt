/*
 * Shows transaction history records in a RecyclerView and narrows them with a text filter. The
 * constructor list is what the filter searches, while walletStatementFilterList is what gets
 * counted and bound. Both publishResults and setTransactionHistoryList replace that shown list and
 * redraw every row. onCreateViewHolder stores the parent's context, which onBindViewHolder then
 * uses for colors and drawables. Each row's action button passes its record to the click listener.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.uisdk.textviews.TextViewHeadingTitlePrimaryMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal

import java.text.SimpleDateFormat

class TransactionhistoryAdapter(transactionHistoryList: List<TransactionHistory>, private val transactioncompletedItemClickListener: TransactionhistoryClickListener) : RecyclerView.Adapter<TransactionhistoryAdapter.ViewHolder>(), Filterable {

    /**
     * Full list given at construction. Only the filter reads it, and setTransactionHistoryList
     * leaves it unchanged.
     */
    private var transactionHistoryList : List<TransactionHistory> = transactionHistoryList

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it for colors
     * and drawables.
     */
    private lateinit var context: Context

    /**
     * Rows currently shown. It starts as the same list as transactionHistoryList and is replaced
     * by filtering or by setTransactionHistoryList.
     */
    var walletStatementFilterList: List<TransactionHistory> = this.transactionHistoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.transactionhistory_list_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces only the shown rows, not the list the filter searches, and redraws every row
     * because no finer change is reported.
     */
    fun setTransactionHistoryList(transactionHistoryList: List<TransactionHistory>) {
        this.walletStatementFilterList = transactionHistoryList
        notifyDataSetChanged()

    }

    /**
     * Binds one record. Colors, background and divider are reset first because holders are reused;
     * then the edge shape, signed amount, date and details text are set.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val transactionDateTime = viewHolder.transactionDateTime
        val transactionAmount = viewHolder.transactionAmount
        val transactionDetails = viewHolder.transactionDetails
        val transactionDetailsLayout = viewHolder.transactionDetailsLayout
        val dividerLineView = viewHolder.dividerLineView
        val actionButton = viewHolder.actionButton

        transactionDetails.setTextColor(context.resources.getColor(R.color.transactionhistory_title_label_color))
        transactionDateTime.setTextColor(context.resources.getColor(R.color.transactionhistory_tab_seperator))
        transactionAmount.setTextColor(context.resources.getColor(R.color.transactionhistory_title_label_color))
        val walletStatement: TransactionHistory = walletStatementFilterList[position]

        // Restores the drawable and divider state the layout had when inflated. Without this, a
        // reused holder would keep the rounded shape or hidden divider from an earlier edge row.
        transactionDetailsLayout.background = viewHolder.defaultBackground
        dividerLineView.visibility = viewHolder.defaultDividerVisibility

        //background for first & last item
        if (position == 0 && !TransactionhistoryRouter.isCallFromViewAll) {
            // The first row gets the top shape unless TransactionhistoryRouter.isCallFromViewAll
            // is set.
            transactionDetailsLayout.background = context.getDrawable(R.drawable.walletstatement_top_item_drawable)
        }
        // The last row gets the bottom shape and no divider. With a single row, this runs after
        // the top check and replaces it.
        if (position == walletStatementFilterList.size - 1) {
            transactionDetailsLayout.background = context.getDrawable(R.drawable.walletstatement_bottom_item_drawable)
            dividerLineView.visibility = View.GONE

        }
        // Checked last so that a single row gets its own drawable, overriding both the top and
        // bottom shapes set above.
        if (walletStatementFilterList.size == 1) {
            transactionDetailsLayout.background = context.getDrawable(R.drawable.transactionhistory_default_tag)
            dividerLineView.visibility = View.GONE

        }

        // Only the exact string DEBIT counts as a debit, shown with a minus sign and the debit
        // color. Every other type, including a differently cased DEBIT, is shown as a credit with
        // a plus sign.
        if (walletStatement.transactionType == "DEBIT") {
            transactionAmount.text = "- " + CommonUtils.formatedAmount(walletStatement.transferAmount.toString())
            transactionAmount.setTextColor(context.resources.getColor(R.color.transactionhistory_amount_debit_text_color))
        } else {
            transactionAmount.text ="+ "+ CommonUtils.formatedAmount(walletStatement.transferAmount.toString())
            transactionAmount.setTextColor(context.resources.getColor(R.color.transactionhistory_amount_credit_text_color))
        }
        transactionDateTime.text = Utility.getDate(walletStatement.transferDate, "dd MMM yyyy")

        // Details read serviceCode/counterPartyMsisdn/transferId. For example, AB, 123 and T9 give
        // AB/123/T9.
        val serviceCode = walletStatement.serviceCode + "/"

        transactionDetails.text=serviceCode+walletStatement.counterPartyMsisdn+
                "/"+walletStatement.transferId

        // On every click the listener receives the bound record, with true as its flag.
        actionButton.setOnClickListener{
            transactioncompletedItemClickListener.transactioncompletedClicked(walletStatement,true)
        }

    }

    /**
     * Counts the shown rows, so a filter that matches nothing gives zero rows.
     */
    override fun getItemCount(): Int {
        return walletStatementFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty constraint returns the full list sorted newest first. A null constraint
             * becomes the text "null" through toString and is searched as that text.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterString = constraint.toString()
                 val filteredList = if (filterString.isEmpty()){
                     // Each transferDate is parsed with the pattern yyyy-MM-dd HH:mm:ss.SSS, so a
                     // date in any other form makes parse throw during filtering.
                     transactionHistoryList.sortedByDescending { item ->
                         SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(item.transferDate)
                     }

                 } else {
                     val resultList = mutableListOf<TransactionHistory>()
                     // Keeps a record if the constraint appears, ignoring case, anywhere in its
                     // service code, counterparty number or transfer ID; for example "ab" matches
                     // a serviceCode of "XAB1". Matches keep the source order and are not sorted.
                     for (operator in transactionHistoryList) {
                         if (operator.serviceCode.lowercase().contains(filterString.lowercase()) ||
                                 operator.counterPartyMsisdn.lowercase().contains(filterString.lowercase()) ||
                                 operator.transferId.lowercase().contains(filterString.lowercase())
                         ) {
                             resultList.add(operator)
                         }
                     }
                     resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                filterResults.count = filteredList.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A zero count yields a new empty list. Otherwise the list built in
                // performFiltering is used directly.
                walletStatementFilterList = if (results != null && results.count == 0){
                    mutableListOf()
                }else{
                    results?.values as MutableList<TransactionHistory>
                }
                // Passes the new list to setTransactionHistoryList, which assigns it again and
                // redraws all rows.
                setTransactionHistoryList(walletStatementFilterList)

            }
        }
    }

    /**
     * Looks up each row's views once. defaultBackground and defaultDividerVisibility keep the
     * inflated state that onBindViewHolder restores before styling edge rows.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val transactionAmount: TextViewHeadingTitleRegularMedium = itemView.findViewById(R.id.mainWalletAmountText) as TextViewHeadingTitleRegularMedium
        val transactionDateTime: TextViewSmallTitleRegularNormal = itemView.findViewById(R.id.mainWalletDateText) as TextViewSmallTitleRegularNormal
        val transactionDetails: TextViewSmallTitleRegularNormal = itemView.findViewById(R.id.mainWalletTextView1) as TextViewSmallTitleRegularNormal
        val actionButton: TextViewHeadingTitlePrimaryMedium = itemView.findViewById(R.id.orderHistoryWalletButton) as TextViewHeadingTitlePrimaryMedium
        val transactionDetailsLayout: LinearLayout = itemView.findViewById(R.id.transactionhistory_details_Layout) as LinearLayout
        var dividerLineView = itemView.findViewById(R.id.walletistDivider) as View
        val defaultBackground = transactionDetailsLayout.background
        val defaultDividerVisibility = dividerLineView.visibility
    }

}
