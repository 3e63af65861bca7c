/*
 * Holds two lists of bank details, the popular banks and all banks, and exposes each only as a
 * read-only view.
 */
package com.evdelia.mobiquityaddbankaccount.allbank.model;

import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistBankDetails;

import java.util.Collections;
import java.util.List;

public class AllbankModel {
	/**
	 * Precondition: call setPopularbank first. Before that the field is null, and unmodifiableList
	 * throws NullPointerException.
	 */
	public List<AllbanklistBankDetails> getPopularbank() {
		return Collections.unmodifiableList(popularbank);
	}

	private List<AllbanklistBankDetails> popularbank;
	/**
	 * Wraps the list rather than copying it, so later changes to the passed list show through. A
	 * null argument becomes an empty list.
	 */
	public void setPopularbank(final List<AllbanklistBankDetails> popularbank) {
		if (popularbank != null) {
			this.popularbank = Collections.unmodifiableList(popularbank);
		} else {
			this.popularbank = Collections.emptyList();
		}

	}
	public List<AllbanklistBankDetails> getAllbank() {
		return Collections.unmodifiableList(allbank);
	}

	private List<AllbanklistBankDetails> allbank;
	public void setAllbank(final List<AllbanklistBankDetails> allbank) {
		if (allbank != null) {
			this.allbank = Collections.unmodifiableList(allbank);
		} else {
			this.allbank = Collections.emptyList();
		}
	}
}
