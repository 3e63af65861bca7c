/*
 * Holds the inputs for the QR flow, which QrfmaRouter keeps.
 */
package com.evdelia.mobiquityqrfmacore

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityqrfmacore.generateqr.model.GenerateqrDetails
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.platformsdk.data.PlatformDataManager

class QrfmaDependency {
    /**
     * These three read CoreSDK and the platform user info once, when each instance is created, not
     * on every access.
     */
    var amountMaxLength = CoreSDK.getInstance().amountMaxLength
    var mobilenumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    /**
     * Nullable, unlike mobilenumber, so readers must handle a missing code.
     */
    var code: String? = PlatformDataManager.getMoneyUserInfo().agentCode
    var name = ""
    var amount: String = ""
    var generateqrDetailsList: List<GenerateqrDetails> = ArrayList()
    var countryCode: String = ""
    var cityName: String = ""
    var mobiquityUserWallet: MobiquityUserWallet = Genericutils.setInitialWalletValue()

}
