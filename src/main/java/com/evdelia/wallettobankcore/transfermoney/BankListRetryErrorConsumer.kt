package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.wallettobankcore.R

import io.reactivex.functions.Consumer

// On API error while fetching the bank list, the retry callback fetches it again with the entered amount
internal class BankListRetryErrorConsumer(val fragment: TransfermoneyFragment):Consumer<Throwable> {

    override fun accept(error: Throwable) {
        MobiquityUtils.handleError(error, fragment.transfermoneyViewModel, null, {

            // This runs only on retry, so it uses the amount in the box at that moment, not the
            // amount from the failed request.
            var amountedittext = fragment.view!!.findViewById<EdittextAmountMultiCurrency>(R.id.amountedittext)
             val mEditAmount = amountedittext.inputBox
            fragment.callFetchBankList(mEditAmount!!.text.toString())
        })
    }
}
