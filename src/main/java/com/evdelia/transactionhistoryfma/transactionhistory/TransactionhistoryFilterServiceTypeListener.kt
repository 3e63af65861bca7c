/*
 * Keeps service type chips in step with the transaction filter: each check change looks up the
 * chip's service model and records its service code, not a type, in the filter's local service
 * list, while adjusting the shared filter count.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.widget.CompoundButton
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

internal class TransactionhistoryFilterServiceTypeListener(val chip: Chip, val serviceListChip: ChipGroup, val filtercount: Int, val filter: TransactionhistoryFilter, val serviceTypeTagLabel: TextViewTitleRegularMedium) : CompoundButton.OnCheckedChangeListener {
    /**
     * Method to handle check changed events on service type chip
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The chip id doubles as the index into the service type list, so an id outside that
        // list's range would throw.
        val model = TransactionhistoryRouter.transactionhistoryDependency.transactionServicesType[chip.id]
        val code = model.serviceCode

        if (isChecked) {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount++
            filter.localtransactionServicesType.add(code)
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.filterCount--
            filter.localtransactionServicesType.remove(code)
        }
    }
}
