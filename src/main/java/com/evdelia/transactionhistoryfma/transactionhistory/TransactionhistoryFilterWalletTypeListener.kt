/*
 * Keeps wallet type chips in step with the transaction filter: each check change maps the chip to
 * its wallet model, then updates the shared filter count and the local wallet type list.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.widget.CompoundButton
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

internal class TransactionhistoryFilterWalletTypeListener(val chip: Chip, val serviceListChip: ChipGroup, val filtercount: Int, val filter: TransactionhistoryFilter) : CompoundButton.OnCheckedChangeListener {
    /**
     * method to handle click event of wallet filter
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val walletModel = TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersWalletType[chip.id]
        val type = walletModel.type

        // The count is shared with the other chip listeners, so checking two wallet chips and one
        // card type chip raises it by 3 from wherever it started.
        if (isChecked) {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount++
            filter.localtransactionWalletType.add(type)
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount--
            filter.localtransactionWalletType.remove(type)
        }
    }
}
