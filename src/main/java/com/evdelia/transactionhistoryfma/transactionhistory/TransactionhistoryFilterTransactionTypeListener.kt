/*
 * Keeps transaction type chips in step with the transaction filter by mapping each checked or
 * unchecked chip to its transaction type, then updating the shared count and the local list.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.widget.CompoundButton
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

internal class TransactionhistoryFilterTransactionTypeListener(val chip: Chip, val serviceListChip: ChipGroup, val filtercount: Int, val filter: TransactionhistoryFilter) : CompoundButton.OnCheckedChangeListener {
    /**
     * Method to handle click event on transaction type chip
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The chip id must equal the position of its model in the transaction type list.
        val model = TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType[chip.id]
        val code = model.transactionType

        // Checking and then unchecking the same chip returns the count to where it started.
        if (isChecked) {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount++
            filter.localtransactionTransactionType.add(code)
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount--
            filter.localtransactionTransactionType.remove(code)
        }
    }
}
