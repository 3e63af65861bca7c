/*
 * Prepares and launches the postpaid bill-payment flow for the signed-in user.
 * setPostpaidDependency fills one dependency for the Other screen with the currency, the user's
 * mobile number, the landing screen class, a fixed request-parameter map, the biller list stored
 * as JSON in shared preferences and the globally selected biller code. It then copies the shared
 * fields into the Self dependency. Both dependencies are registered before the bill-payment
 * activity starts.
 */
package com.evdelia.mobiquitychanneluser.postpaid

import android.content.Context

import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpaypostpaid.BillpaypostpaidRouter
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.postpaidother.PostpaidotherDependency
import com.evdelia.postpaidother.PostpaidotherRouter
import com.evdelia.postpaidself.PostpaidselfDependency
import com.evdelia.postpaidself.PostpaidselfRouter
import com.google.gson.Gson

import java.util.HashMap

class PostpaidRouter {

    fun setPostpaidDependency(context: Context) {
        var postpaidDependency = PostpaidotherDependency()
        postpaidDependency.currencySymbol = "₹"
        postpaidDependency.userMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        postpaidDependency.showClass = LandingActivity::class.java
        // Request fields sent with postpaid bill-pay calls; the user's mobile number fills both
        // identifierValue and msisdn.
        val postpaidParam = HashMap<String, Any>()
        postpaidParam.put("bearerCode", "USSD")
        postpaidParam.put("identifierType", "msisdn")
        postpaidParam.put("identifierValue", PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        postpaidParam.put("msisdn", PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        postpaidParam.put("providerId", "101")
        postpaidParam.put("getFessType", "CHANNEL")
        postpaidDependency.billPayParam = postpaidParam
        //fetch billerResponse from shared preferences
        val billPayBillerResponse = Gson().fromJson(
            AppSharedPreference.getString(AppSharedPreference.Key.BILLPAY_JSON_STRING),
            BillerResponse::class.java
        ) as BillerResponse

        //pass billerResponse to dependency
        postpaidDependency.billerResponse = billPayBillerResponse
        // BillpayRouter writes this global just before it opens postpaid from its grid menu.
        postpaidDependency.billerCode = MobiquityconsumerConstants.SELECTED_BILLER_CODE

        PostpaidotherRouter.initDependency(postpaidDependency)
        // The postpaid screen offers the bill of the user's own number (Self) beside another's.
        PostpaidselfRouter.initDependency(PostpaidselfDependency().apply {
            // Copied from the Other dependency so both screens share one number, landing class,
            // biller list and biller code; the Self dependency gets no currency or request map
            // here.
            userMobileNumber = postpaidDependency.userMobileNumber
            showClass = postpaidDependency.showClass
            billerResponse = billPayBillerResponse
            billerCode = postpaidDependency.billerCode
        })
        BillpaypostpaidRouter.startBillpaymentActivity()
    }

}
