package com.evdelia.moneyplatformsdk.utils.moneycallback

/**
 * This class will provide call backs to the client applications.
 **/
interface MoneycallbackAmount {

    /**
     * The two click callbacks report a user choice; onSufficientBalance reports a state instead.
     */
    fun onCancelClicked()

    fun onOkClicked()

    fun onSufficientBalance()
}
