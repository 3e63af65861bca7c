/*
 * Backs the electricity input screen with two lookups and address validation. initBiller and
 * initCounters each initialise their SDK without launching its UI, create that SDK's view model
 * lazily and start its request. Counter results land in resCounterList and are signalled through
 * apiResponseStatus. Address lines are checked for emptiness, with the outcome pushed through two
 * PublishSubjects.
 */
package com.evdelia.billpayfmacore.billPayElectricityInput

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersModule
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersViewModel
import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersFlowCallBack
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersViewModel
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.CounterListItem
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern

class BillPayElectricityViewModel : MobiquityBaseViewModel() {
    private var getbillerViewModel: GetelectricitybillersViewModel? = null
    private var getCounterViewModel: GetCountersViewModel? = null
    private val getbillerSDK: getbillersSDK = getbillersSDK()
    private val getCounterDetailsSDK: GetCountersSDK = GetCountersSDK()

    /**
     * Replaced in full on each successful counters response, not appended to.
     */
    var resCounterList: ArrayList<CounterListItem> = ArrayList()

    /**
     * Carries "Api_Call_Finished_With_Success" or "Api_Call_Finished_With_Failed"; observers must
     * compare against these exact strings.
     */
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()

    var resPendingElectricityBills: GetPendingElectricityBillsResponse =
            GetPendingElectricityBillsResponse(true)

    val addressLineOneValidationSubject: PublishSubject<String> = PublishSubject.create()
    val addressLineTwoValidationSubject: PublishSubject<String> = PublishSubject.create()


    /**
     * Creates the biller view model on first use and keeps it, so repeated calls share one
     * instance.
     */
    fun getbillerViewModel(): GetelectricitybillersViewModel {
        if (getbillerViewModel == null) {
            getbillerViewModel = GetelectricitybillersModule.creategetelectricitybillersViewModel()
        }
        return getbillerViewModel!!
    }

    fun getCounterDetailsViewModel(): GetCountersViewModel {
        if (getCounterViewModel == null) {
            getCounterViewModel = getCounterDetailsSDK.getCountersViewModel()
        }
        return getCounterViewModel!!
    }

    fun initBiller() {
        getbillerSDK.initWithoutLaunching()
        getbillerViewModel()
        getbillerViewModel?.getBillers()
    }

    fun initCounters() {
        getCounterDetailsSDK.initWithoutLaunching()
        // The flow callback is registered first, so it is in place before getCounters runs.
        getCounterDetailsSDK.setGetCountersFlowCallBack(object :
                GetCountersFlowCallBack {
            override fun onApiCalled() {
                Log.d("Api response", "Counters API - Start")
            }

            override fun onApiSuccess(
                    getCountersResponse: GetCountersResponse,
                    counterList: List<CounterListItem>
            ) {
                Log.d("Api response", "Counters API - Success")
                resCounterList.clear()
                resCounterList.addAll(counterList)
                // postValue, unlike setValue, may be called from a background thread; the value is
                // delivered on the main thread.
                apiResponseStatus.postValue("Api_Call_Finished_With_Success")
            }

            override fun onApiFailed(getCountersResponse: GetCountersResponse) {
                Log.d("Api response", "Counters API - Failed")
                apiResponseStatus.postValue("Api_Call_Finished_With_Failed")
            }
        })
        // SERVICE_TYPE, partner name and flow id are copied from the router's dependency on each
        // call, before getCounters runs.
        getCounterDetailsSDK.SERVICE_TYPE = BillPayRouter.billPayDependency.SERVICE_TYPE
        getCounterDetailsSDK.partnerName = BillPayRouter.billPayDependency.partnerName
        getCounterDetailsSDK.serviceFlowId =
                BillPayRouter.billPayDependency.serviceFlowKhaltiId
        getCounterDetailsViewModel()
        getCounterViewModel?.getCounters()
    }

    fun validateAddressLineOne(addressLineOne: String){
        // Emits the error text for an empty line and an empty message otherwise; a PublishSubject
        // reaches only subscribers already attached.
        if (addressLineOne.isEmpty()){
            addressLineOneValidationSubject.onNext(
                CoreSDK.getInstance().context.getString(R.string.addressdetails_addresslineone_billpay_empty_error))
                    } else {
            addressLineOneValidationSubject.onNext("")
        }
    }

    /**
     * Same rule as validateAddressLineOne: only a zero-length value is rejected, so a value of two
     * spaces passes.
     */
    fun validateAddressLineTwo(addressLineTwo: String){
        if (addressLineTwo.isEmpty()){
            addressLineTwoValidationSubject.onNext(
                    CoreSDK.getInstance().context.getString(R.string.addressdetails_addresslinetwo_billpay_empty_error))
        } else{
            addressLineTwoValidationSubject.onNext("")
        }
    }

    fun checkAddressFieldValidated(addressValue: String): Boolean{
       // matches() requires the whole value to fit the pattern, not just part of it; the pattern
       // is compiled anew on each call.
       return Pattern.compile(CoreSDK.getInstance().addressRegEx).matcher(addressValue).matches()
    }

}
