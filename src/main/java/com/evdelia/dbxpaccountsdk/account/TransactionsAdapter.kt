/*
 * Shows statement items in a RecyclerView. Each row gives the formatted date, the message and an
 * amount whose string and colour depend on the transaction type. The list is held by reference and
 * can be swapped through setTransactions, which only replaces it and sends no change notification.
 * getItemCount caps the displayed rows with the optional count argument.
 */
package com.evdelia.dbxpaccountsdk.account

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.transactions.model.StatementItem

class TransactionsAdapter @JvmOverloads constructor(
        private val currencySymbol: String,
        private var transactions: List<StatementItem>?,
        private val activity: Activity,
        private val count: Int = -1
) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    init {
        // Stable ids come from getItemId, which returns the position, so ids follow row positions
        // rather than item identity.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.list_item_statement,
                                parent,
                                false
                        )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is dereferenced with !!, so it must be non-null whenever rows are bound or
        // counted.
        val transaction = transactions!![position]
        // transaction.date is parsed with the shared AccountConstants formatter and re-rendered as
        // day, short month name and four-digit year.
        val date = AccountConstants.DATE_FORMATTER.parseDateTime(transaction.date)
                .toString("dd MMM yyyy")
        val amount = transaction.transactionAmount

        holder.date.text = date
        holder.remarks.text = transaction.transactionMessage

        // Only a transactionType of CR, in any letter case, counts as credit; every other value,
        // including null, takes the debit branch.
        if ("CR".equals(transaction.transactionType, ignoreCase = true)) {
            holder.amount.setTextColor(activity.resources.getColor(R.color.credit_color))
            holder.amount.text = activity.resources
                    .getString(R.string.credit_amount, currencySymbol, amount)
        }
        else {
            holder.amount.setTextColor(activity.resources.getColor(R.color.text))
            holder.amount.text = activity.resources
                    .getString(R.string.debit_amount, currencySymbol, amount)
        }
    }

    // A count of -1 (or one beyond the list size) shows every transaction
    override fun getItemCount(): Int {
        // With 10 transactions, a count of 3 shows 3 rows and a count of 15 shows all 10.
        return if (count > transactions!!.size || count == -1)
            transactions!!.size
        else
            count
    }

    fun setTransactions(transactions: List<StatementItem>?) {
        this.transactions = transactions
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so holders are only reused between rows at the
        // same position.
        return position
    }

    /**
     * Looks up the three text views once at creation so that binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val remarks: TextView = itemView.findViewById(R.id.remarks)
        val amount: TextView = itemView.findViewById(R.id.amount)
    }
}
