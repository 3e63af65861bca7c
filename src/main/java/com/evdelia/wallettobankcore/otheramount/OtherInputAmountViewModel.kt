/*
 * Checks a typed amount against the SDK-wide amount pattern and reports the result on
 * inputAmountErrorSubject. A mismatch emits the localized invalid-amount message, and any other
 * input emits an empty string.
 */
package com.evdelia.wallettobankcore.otheramount

import com.evdelia.banktowallet.banktowallet.BanktowalletModule
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.wallettobankcore.R
import io.reactivex.subjects.PublishSubject

open class OtherInputAmountViewModel : MobiquityBaseViewModel() {
    val inputAmountErrorSubject: PublishSubject<String> = PublishSubject.create()

    val walletToBankViewModel: BanktowalletViewModel = BanktowalletModule.createBanktowalletViewModel()

    /**
     * An empty amount skips the regex, counts as valid and clears the error. Regex.matches needs
     * the whole string to fit the pattern, not just a part of it.
     */
    open fun validateAmount(amount: String): Boolean {
        if (amount.isNotEmpty()) {
            if (!Regex(CoreSDK.getInstance().getAmountRegex()).matches(amount)) {
                inputAmountErrorSubject.onNext(
                    CoreSDK.getInstance().getContext().getString(R.string.transfer_amount_invalid_error)
                )
                return false
            }
        }
        // The empty string tells subscribers to clear any earlier error.
        inputAmountErrorSubject.onNext("")
        return true
    }
}
