/*
 * Keeps the card type chips of the transaction filter in step with the filter's selection: each
 * check change looks up the chip's card type model, then updates the shared filter count and the
 * filter's local card type list.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.widget.CompoundButton
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

internal class TransactionhistoryFilterCardTypeListener(val chip: Chip, val transactionFilterListChip: ChipGroup, val filtercount: Int, val filter: TransactionhistoryFilter) : CompoundButton.OnCheckedChangeListener {
    /**
     * method to handle click event of card type filter
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The chip id is used as the index into the card type list, so each chip's id must match
        // its model's position there.
        val model = TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersCardType[chip.id]
        val type = model.type

        if (isChecked) {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount++
            filter.localtransactionCardType.add(type)
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount--
            filter.localtransactionCardType.remove(type)
        }
    }
}
