/*
 * Launches the consumer bill-pay home and connects its callbacks to the rest of the app.
 * setBillPayDependency restores the last biller list from shared preferences when one is stored,
 * registers it and starts the home activity. It then assigns the grid, favourites-sheet and
 * favourite-item callbacks, plus a favourites list, to static fields on the bill-pay SDK. The grid
 * callback stores the chosen biller code in a global constant before routing to postpaid or
 * electricity. The biller-data callback saves each fresh biller list as JSON, which this method
 * and the postpaid router read back on later launches.
 */
package com.evdelia.mobiquityconsumer.billpay

import androidx.fragment.app.FragmentActivity

import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpayconsumercore.BillpayconsumerDependency
import com.evdelia.billpayconsumercore.BillpayconsumerRouter
import com.evdelia.billpayconsumercore.BillpayconsumerSDK
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerFavItemFlowBack
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerFavSheetFlowBack
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerGridMenuFlowBack
import com.evdelia.billpaydynamic.BillpaydynamiccoreDependency
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicBilldetailModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

class BillpayRouter {
    fun setBillPayDependency(activity: FragmentActivity) {
        var billPayDependency = BillpayconsumerDependency()
        //fetch billerResponse from shared preferences
        val billerJson = AppSharedPreference.getString(AppSharedPreference.Key.BILLPAY_JSON_STRING)
        // With nothing stored, parsing is skipped and the dependency keeps its default biller
        // response; this covers launches before onBillerDataResponse has saved any list.
        if (billerJson.isNotEmpty()) {
            val billPayBillerResponse = Gson().fromJson(
                billerJson,
                BillerResponse::class.java
            ) as BillerResponse
            //pass billerResponse to dependency
            billPayDependency.billerResponse = billPayBillerResponse
        }
        BillpayconsumerRouter.initDependency(billPayDependency)
        BillpayconsumerRouter.startBillpaychanneluserActivity()

        // The callbacks are assigned to static SDK fields after the home activity is started, and
        // each launch replaces the ones set before.
        BillpayconsumerSDK.homeMenuFlowBack = (object : BillpayconsumerGridMenuFlowBack {
            override fun onGridMenuClick(service: String, billerCode: String) {
                // The service name is matched against the app's localized postpaid and electricity
                // strings, and any other service is ignored. For postpaid, the code written here
                // is what PostpaidRouter reads into both of its dependencies.
                if(service.equals(CoreSDK.getInstance().context.resources.getString(R.string.home_billpay_service_postpaid))){
                    //open postpaid billpay
                    MobiquityconsumerConstants.SELECTED_BILLER_CODE = billerCode
                    AppRouter.openBillpayPostpaid(activity)
                } else if(service.equals(CoreSDK.getInstance().context.resources.getString(R.string.home_billpay_service_electricity))){
                    // open electricity billpay
                    MobiquityconsumerConstants.SELECTED_BILLER_CODE = billerCode
                    AppRouter.openBillpayElectricity(activity)
                }
            }

            // Serialised with Gson under the same key that is read at the top of this method, so
            // the next launch starts with this list.
            override fun onBillerDataResponse(getBillerDataResponse: BillerResponse) {
                var billerResponseString = Gson().toJson(getBillerDataResponse).toString()
                AppSharedPreference.putString(AppSharedPreference.Key.BILLPAY_JSON_STRING, billerResponseString)
            }
        })

        BillpayconsumerSDK.favouritesSheetFlowBack = (object: BillpayconsumerFavSheetFlowBack {
            override fun onManageFavouritesClick(service: String) {
            }
        })

        BillpayconsumerSDK.favItemFlowBack = (object: BillpayconsumerFavItemFlowBack {
            // The service argument is not read; every favourite tap builds the same dependency and
            // the same bill details.
            override fun onFavItemClick(service: String) {
                var billPayDynamicDependency = BillpaydynamiccoreDependency()
                billPayDynamicDependency.currencySymbol = CoreSDK.getInstance().getCurrency();
                billPayDynamicDependency.userMobileNumber =
                    PlatformDataManager.getMoneyUserInfo().userMobileNumber;
                // Same request keys as in the postpaid router, but the values come from app
                // constants instead of literals.
                val billPayParam = HashMap<String, Any>()
                billPayParam.put("bearerCode", MobiquityconsumerConstants.PAYMENT_METHODS_BEARER_CODE)
                billPayParam.put("identifierType", MobiquityconsumerConstants.MSISDN_TEXT)
                // A null mobile number becomes an empty string, so neither identifierValue nor
                // msisdn is stored as null.
                val userMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber ?: ""
                billPayParam.put(
                    "identifierValue",
                    userMobileNumber
                )
                billPayParam.put("msisdn", userMobileNumber)
                billPayParam.put("providerId", MobiquityconsumerConstants.BILLPAY_PROVIDERID)
                billPayParam.put("getFessType", MobiquityconsumerConstants.BILLPAY_METHODS_INPUT_TYPE)
                billPayDynamicDependency.billPayParam = billPayParam
                billPayDynamicDependency.showClass = LandingActivity::class.java
                BillpaydynamiccoreRouter.initDependency(billPayDynamicDependency)
                // Bill details are set from fixed values before the details screen starts, so that
                // screen opens with them filled in.
                val billDetailModel = BillpaydynamicBilldetailModel()
                billDetailModel.billAmount = "1000"
                billDetailModel.billDate = "29/09/2020"
                billDetailModel.billDueDate = "15/10/2020"
                billDetailModel.billNumber = "33334444000"
                billDetailModel.billPeriod = "1 month"
                billDetailModel.firstName = "John"
                billDetailModel.lastName = "Doe"
                billDetailModel.customerId = "34567890"
                billDetailModel.operatorImage = "elec_icon"
                billDetailModel.operatorName = "Adani Electricity Mumbai Limited"

                BillpaydynamiccoreRouter.setBilldetailModel(billDetailModel)
                BillpaydynamiccoreRouter.startBillpaymentdetailsActivity()
            }
        })


        // The favourites list is assigned last, after the activity has started and the callbacks
        // are in place.
        BillpayconsumerSDK.favListModel = getFavouriteDataWithNumber()
    }

    /**
     * Builds a favourites model holding eight entries in a fixed order, each with its own name and
     * the same mobile number; a new list is built on each call.
     */
    private fun getFavouriteDataWithNumber(): FavouriteModel {

        val itemmodel = FavouriteModel()
        val listdata: ArrayList<FavouriteDetailsModel> = arrayListOf()

        val item1  = FavouriteDetailsModel()
        val item2  = FavouriteDetailsModel()
        val item3  = FavouriteDetailsModel()
        val item4  = FavouriteDetailsModel()
        val item5  = FavouriteDetailsModel()
        val item6  = FavouriteDetailsModel()
        val item7  = FavouriteDetailsModel()
        val item8  = FavouriteDetailsModel()

        item1.name = "Ann"
        item1.mobilenumber = "9000000002"
        listdata.add(item1)

        item2.name = "Ben"
        item2.mobilenumber = "9000000002"
        listdata.add(item2)

        item3.name = "Cole"
        item3.mobilenumber = "9000000002"
        listdata.add(item3)

        item4.name = "Dana 1"
        item4.mobilenumber = "9000000002"
        listdata.add(item4)

        item5.name = "Dana 2"
        item5.mobilenumber = "9000000002"
        listdata.add(item5)

        item6.name = "Dana 3"
        item6.mobilenumber = "9000000002"
        listdata.add(item6)

        item7.name = "Dana 4"
        item7.mobilenumber = "9000000002"
        listdata.add(item7)

        item8.name = "Dana 5"
        item8.mobilenumber = "9000000002"
        listdata.add(item8)

        itemmodel.managefavouriteList = listdata
        return itemmodel

    }

}
