/*
 * Starts fetching electricity billers as soon as it is constructed. init sets up the billers SDK
 * without launching it, then stores a view model built by the module factory, then asks it for
 * billers. This order matters because getBillers runs on the stored lateinit instance.
 */
package com.evdelia.billpayfmacore.chooseBillerOrCounter

import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersModule
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersViewModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class BillPaymentChooseBillerViewModel : MobiquityBaseViewModel() {
    private lateinit var getbillerViewModel: GetelectricitybillersViewModel
    private val getbillerSDK = getbillersSDK()
    val dataList = ArrayList<DueBillsItem>()

    init {
        getbillerSDK.initWithoutLaunching()
        getbillerViewModel()
        getbillerViewModel.getBillers()
    }

    /**
     * Each call builds a new instance and replaces the stored one.
     */
    fun getbillerViewModel(): GetelectricitybillersViewModel {
        getbillerViewModel = GetelectricitybillersModule.creategetelectricitybillersViewModel()
        return getbillerViewModel
    }

    private fun fetchDataFromServer() {
    }
}
