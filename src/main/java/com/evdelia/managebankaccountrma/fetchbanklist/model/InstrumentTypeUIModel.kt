package com.evdelia.managebankaccountrma.fetchbanklist.model

/**
 * @description this is class used to supply data to ui.
 */
class InstrumentTypeUIModel {
    /**
     * Starts as an empty list rather than null, so the UI can iterate it at once.
     */
    var accountDetailsUIModelList : List<AccountDetailsUIModel> = ArrayList()
}
