/*
 * Sorts bank items by name in descending order, so "B" comes before "A"; null names go last.
 */
package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem

class BankNameDescendingComparator26 : Comparator<BankItem> {

    override fun compare(item1: BankItem, item2: BankItem): Int {
        return compareValues(item2.getBankName(), item1.getBankName())
    }
}
