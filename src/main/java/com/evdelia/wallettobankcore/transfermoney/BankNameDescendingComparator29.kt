/*
 * Orders BankItem values by getBankName from Z to A by swapping compareValues arguments; null
 * names end last.
 */
package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem

class BankNameDescendingComparator29 : Comparator<BankItem> {

    override fun compare(item1: BankItem, item2: BankItem): Int {
        return compareValues(item2.getBankName(), item1.getBankName())
    }
}
