/*
 * Mutable holder for one payment instrument as shown in the UI. It carries a selection flag, the
 * source OMSPaymentInstrument, an icon, and account identity, currency and balance text.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument

class PaymentInstrumentUIModel {
    var isSelected: Boolean = false
    /**
     * Strings default to empty and references to null, so an unfilled model still renders.
     */
    var instrument: OMSPaymentInstrument? = null
    var accountImage: Drawable? = null
    var accountId: String = ""
    var accountType: String = ""
    var accountName: String = ""
    var accountNumber: String = ""
    var accountLabel: String = ""
    var accountCurrencySymbol: String = ""
    var accountCurrencyShortName: String = ""
    var accountCurrencyCode: String = ""
    var accountBalance: String = ""
}
