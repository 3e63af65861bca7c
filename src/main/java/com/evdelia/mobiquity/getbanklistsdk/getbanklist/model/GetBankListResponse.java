/*
 * Holds the bank list returned by the service.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist.model;

import com.evdelia.mobiquity.getbanklistsdk.data.GetBankListValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.Collections;
import java.util.List;

@Validated(factory = GetBankListValidatorFactory.class)
public class GetBankListResponse {

    @JsonProperty("bankList")
    private List<BankItem> bankList;

    /**
     * Never returns null: a missing list yields an empty list, and a present one yields a
     * read-only view that callers cannot modify.
     */
    public List<BankItem> getBankList() {
        if (bankList != null) {
            return Collections.unmodifiableList(bankList);
        }
        return Collections.emptyList();
    }
}
