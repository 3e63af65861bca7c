/*
 * Tracks instrument type chips in the transaction filter: a check change maps the chip to its
 * instrument type model, adjusts the shared filter count and the local instrument type list, then
 * passes the change on to the filter.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.widget.CompoundButton
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

internal class TransactionhistoryFilterInstrumentTypeListener(val chip: Chip, val serviceListChip: ChipGroup, val filtercount: Int, val filter: TransactionhistoryFilter) : CompoundButton.OnCheckedChangeListener {

    /**
     * method to handle click event of instrument type filter
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The chip id is used as a list index, so each id must match its model's position, or the
        // lookup fails.
        val model = TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersInsType[chip.id]
        val type = model.instrumentType

        if (isChecked) {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount++
            filter.localtransactionInstType.add(type)
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount--
            filter.localtransactionInstType.remove(type)
        }
        // This call is made only after the count and the local list have been updated.
        filter.handleInstrumentTypeClick(type, isChecked)
    }
}
