/*
 * Declares the actions the management dialog reports. Every card action receives the debit card
 * Instrument; cheque management takes no argument.
 */
package com.evdelia.dbxpaccountsdk.account

import com.evdelia.dbxpplatformssdk.model.account.Instrument

interface AccountManagementFlowCallBack {

    fun onSavingsAccountClicked(account: Instrument)

    fun onDebitCardClicked(debitCard: Instrument)

    fun onChequeManagementClicked()

    fun onBlockCardClicked(debitCard: Instrument)

    fun onChangePinClicked(debitCard: Instrument)

    fun onManageCardClicked(debitCard: Instrument)


}
