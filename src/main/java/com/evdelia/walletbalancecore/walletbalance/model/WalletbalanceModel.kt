/*
 * Holds one wallet's names, currency codes and amounts as strings that default to empty, plus a
 * background drawable and a color. Both resource defaults are read through CoreSDK's context each
 * time an instance is created, so CoreSDK must be set up before any model is built.
 */
package com.evdelia.walletbalancecore.walletbalance.model

import android.graphics.drawable.Drawable

import com.evdelia.coresdk.CoreSDK
import com.evdelia.walletbalancecore.R

class WalletbalanceModel {
    var walletCurrencyName: String = ""
    var walletCurrencyShortName: String = ""
    var walletCurrencySymbol: String = ""
    var walletBalance: String = ""
    var walletName: String = ""
    var walletCurrencyCode: String = ""
    var walletTypeId: String = ""
    var walletOpeningBalance: String = ""
    var walletFicAmount: String = ""
    var walletFrozenAmount: String = ""
    var walletBackgroundColor: Drawable? = CoreSDK.getInstance().context.getDrawable(R.drawable.walletbalance_gradient_one)
    /**
     * The list adapter uses this color to tint the wallet icon.
     */
    var walletColor: Int = CoreSDK.getInstance().context.resources.getColor(R.color.walletbalance_color_one)
}
