/*
 * Builds a BillpaydynamiccoreDependency and uses it to launch bill payment. It takes the currency
 * from CoreSDK, the user's mobile number from PlatformDataManager, a fixed map of request
 * parameters and a BillerResponse parsed from a JSON string kept in AppSharedPreference. It then
 * hands this to BillpaydynamiccoreRouter and starts the bill payment activity. initDependency runs
 * before startBillpaymentActivity, so the dependency is fully set before the activity starts.
 */
package com.evdelia.mobiquityconsumer.electricity

import android.content.Context
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpaydynamic.BillpaydynamiccoreDependency
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo
import com.google.gson.Gson

class ElectricityRouter {
   fun setElectricityDependency(context:Context) {
       val billpaydynamiccoreDependency = BillpaydynamiccoreDependency()
       billpaydynamiccoreDependency.currencySymbol = CoreSDK.getInstance().currency
       val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
       billpaydynamiccoreDependency.userMobileNumber = moneyUserInfo.userMobileNumber
       billpaydynamiccoreDependency.showClass = LandingActivity::class.java
       val map = HashMap<String, Any>()
       map["bearerCode"] = MobiquityconsumerConstants.PAYMENT_METHODS_BEARER_CODE
       map["identifierType"] = MobiquityconsumerConstants.MSISDN_TEXT
       // The same mobile number is used as the identifier value and as the msisdn entry.
       map["identifierValue"] = moneyUserInfo.userMobileNumber
       map["msisdn"] = moneyUserInfo.userMobileNumber
       map["providerId"] = MobiquityconsumerConstants.BILLPAY_PROVIDERID
       map["getFessType"] = MobiquityconsumerConstants.BILLPAY_METHODS_INPUT_TYPE
       billpaydynamiccoreDependency.billPayParam = map
       val billpayparamsJSON = AppSharedPreference.getString(
         AppSharedPreference.Key.BILLPAY_JSON_STRING
       )
       // fromJson returns null for a null or empty stored string, and in that case the cast to
       // BillerResponse throws.
       billpaydynamiccoreDependency.billerResponse = (
         Gson().fromJson(billpayparamsJSON, BillerResponse::class.java) as BillerResponse
       )
       billpaydynamiccoreDependency.billerCode = MobiquityconsumerConstants.SELECTED_BILLER_CODE
       BillpaydynamiccoreRouter.initDependency(billpaydynamiccoreDependency)
       BillpaydynamiccoreRouter.startBillpaymentActivity()
   }

}
