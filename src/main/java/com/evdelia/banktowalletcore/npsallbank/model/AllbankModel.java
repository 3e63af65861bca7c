/*
 * Holds two bank lists, all banks and popular banks, that are never null. A null from the caller
 * becomes an empty list. A non-null list is wrapped in an unmodifiable view, not copied, so later
 * changes the caller makes to its own list still show through, but nothing can change them through
 * this model.
 */
package com.evdelia.banktowalletcore.npsallbank.model;

import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistBankDetails;

import java.util.Collections;
import java.util.List;

public class AllbankModel {
    private List<AllbanklistBankDetails> allbank = Collections.emptyList();
    private List<AllbanklistBankDetails> popularbank = Collections.emptyList();

    public List<AllbanklistBankDetails> getPopularbank() {
        // Wrapping again on each read costs little and keeps the returned list read-only whatever
        // was stored.
        return Collections.unmodifiableList(popularbank);
    }

    public void setPopularbank(List<AllbanklistBankDetails> popularbank) {
        if (popularbank != null) {
            this.popularbank = Collections.unmodifiableList(popularbank);
        } else {
            this.popularbank = Collections.emptyList();
        }
    }

    public List<AllbanklistBankDetails> getAllbank() {
        return Collections.unmodifiableList(allbank);
    }

    public void setAllbank(List<AllbanklistBankDetails> allbank) {
        if (allbank != null) {
            this.allbank = Collections.unmodifiableList(allbank);
        } else {
            this.allbank = Collections.emptyList();
        }
    }
}
