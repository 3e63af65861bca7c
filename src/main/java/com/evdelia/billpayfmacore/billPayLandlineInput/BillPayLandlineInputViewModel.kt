/*
 * Supports the landline input screen. It lazily creates a landline billers view model, starts the
 * billers SDK without launching its UI, and requests the billers. It also publishes the result of
 * validating the second address line through a PublishSubject.
 */
package com.evdelia.billpayfmacore.billPayLandlineInput

import androidx.lifecycle.MutableLiveData
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getlandlinebiller.GetLandlineBillersModule
import com.evdelia.mobiquity.getbillersrma.getlandlinebiller.GetLandlineBillersViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.subjects.PublishSubject

class BillPayLandlineInputViewModel : MobiquityBaseViewModel() {

    private val getbillerSDK = getbillersSDK()
    private var getbillerViewModel: GetLandlineBillersViewModel? = null
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()

    /**
     * The view model is created on the first call and cached, so every later call returns the same
     * instance.
     */
    fun getbillerViewModel(): GetLandlineBillersViewModel {
        if (getbillerViewModel == null) {
            getbillerViewModel = GetLandlineBillersModule.createGetLandlineBillersViewModel()

        }
        return getbillerViewModel!!
    }

    fun initBiller() {
        getbillerSDK.landlineinitWithoutLaunching()
        // Creates the cached instance if needed, so the safe call below always reaches it.
        getbillerViewModel()
        getbillerViewModel?.getlandlineBillers()

    }


    /**
     * A PublishSubject delivers only to current subscribers; a result emitted before subscription
     * is not replayed.
     */
    val addressLineTwoValidationSubject: PublishSubject<String> =
        PublishSubject.create()

    /**
     * An input of "" emits the localized empty-field error message, while "12", or even " ", emits
     * an empty string.
     */
    fun validateAddressLineTwo(addressLineTwo: String) {
        if (addressLineTwo.length == 0) {
            addressLineTwoValidationSubject.onNext(
                 CoreSDK.getInstance().context.getString(R.string.addressdetails_landline_billpay_empty_error)
            )
        } else {
            addressLineTwoValidationSubject.onNext("")
        }

    }


}
