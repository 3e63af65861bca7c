/*
 * Fetches water billers and water counters for the input screen and validates the second address
 * line. initCounters initialises the counters SDK, registers a callback and copies service
 * settings from BillPayRouter before starting the request. A successful response replaces
 * resCounterList and then posts a status string. View models for both requests are created on
 * first access and reused. Validation results go to PublishSubjects, so only subscribers present
 * at emission time receive them.
 */
package com.evdelia.billpayfmacore.billPayWaterInput

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getwaterbillers.GetWaterBillersModule
import com.evdelia.mobiquity.getbillersrma.getwaterbillers.GetWaterBillersViewModel
import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersFlowCallBack
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersViewModel
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.CounterWaterListItem
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.subjects.PublishSubject

class BillPayWaterInputViewModel : MobiquityBaseViewModel() {

    private var getWaterCounterViewModel: GetWaterCountersViewModel? = null
    private var getbillerViewModel: GetWaterBillersViewModel? = null

    private val getbillerSDK: getbillersSDK = getbillersSDK()
    private val getWaterCounterDetailsSDK: GetCountersSDK = GetCountersSDK()

    /**
     * Stays the same list object for the view model's life; each success clears and refills it, so
     * references held elsewhere see the new counters.
     */
    var resCounterList: ArrayList<CounterWaterListItem> = ArrayList()

    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()

    val addressLineOneValidationSubject = PublishSubject.create<String>()
    val addressLineTwoValidationSubject = PublishSubject.create<String>()


    fun getbillerViewModel(): GetWaterBillersViewModel {
        if (getbillerViewModel == null) {
            getbillerViewModel = GetWaterBillersModule.createGetWaterBillersViewModel()
        }
        return getbillerViewModel!!
    }

    /**
     * Built by the counters SDK on first call and reused afterwards.
     */
    internal fun getCounterDetailsViewModel(): GetWaterCountersViewModel {
        if (getWaterCounterViewModel == null) {
            getWaterCounterViewModel = getWaterCounterDetailsSDK.getWaterCountersViewModel()
        }
        return getWaterCounterViewModel!!
    }

    /**
     * Initialises the billers SDK, then creates the view model through GetWaterBillersModule and
     * requests billers. No callback is registered here, so this request does not update
     * apiResponseStatus.
     */
    fun initBiller() {
        getbillerSDK.winitWithoutLaunching()
        getbillerViewModel()
        getbillerViewModel?.getwaterBillers()
    }

    fun initCounters() {
        getWaterCounterDetailsSDK.initWaterWithoutLaunching()
        // Registered before the parameters and the request below, so every outcome of the counters
        // call reaches apiResponseStatus.
        getWaterCounterDetailsSDK.setWaterGetCountersFlowCallBack(object :
            GetWaterCountersFlowCallBack {
            override fun onApiCalled() {
                Log.d("Api response", "Counters API - Start")
            }

            override fun onApiSuccess(
                getWaterCountersResponse: GetWaterCountersResponse,
                counterList: List<CounterWaterListItem>
            ) {
                Log.d("Api response", "Counters API - Success")
                resCounterList.clear()
                resCounterList.addAll(counterList)
                apiResponseStatus.postValue("Api_Call_Finished_With_Success")
            }

            override fun onApiFailed(getWaterCountersResponse: GetWaterCountersResponse) {
                Log.d("Api response", "Counters API - Failed")
                apiResponseStatus.postValue("Api_Call_Finished_With_Failed")
            }

        })
        // The same waterPartnerName is written to both partnerName and waterPartnerName.
        getWaterCounterDetailsSDK.WATER_SERVICE_TYPE = BillPayRouter.billPayDependency.WATER_SERVICE_TYPE
        getWaterCounterDetailsSDK.partnerName = BillPayRouter.billPayDependency.waterPartnerName
        getWaterCounterDetailsSDK.waterPartnerName =
            BillPayRouter.billPayDependency.waterPartnerName
        getWaterCounterDetailsSDK.serviceFlowId =
            BillPayRouter.billPayDependency.serviceFlowKhaltiId

        // Creates the view model if needed, so the safe call below issues the request.
        getCounterDetailsViewModel()
        getWaterCounterViewModel?.getCounters()
    }

    /**
     * An empty input emits the localized empty-line error, and anything else emits an empty
     * string, meaning no error. Input of a single space is not empty, so it passes.
     */
    fun validateAddressLineTwo(addressLineTwo: String) {
        if (addressLineTwo.isEmpty()) {
            addressLineTwoValidationSubject.onNext(
                CoreSDK.getInstance().getContext()
                    .getString(R.string.addressdetails_addresslinetwo_billpay_empty_error)
            )
        } else {
            addressLineTwoValidationSubject.onNext("")
        }
    }

}
