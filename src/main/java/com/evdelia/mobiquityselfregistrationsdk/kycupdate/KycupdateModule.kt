/*
 * Builds a KYC update view model whose data source, navigator and model share one SDK instance,
 * which must be assigned first or the lateinit read throws.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK

object KycupdateModule {

    lateinit var selfRegistrationSDK: SelfregistrationSDK

    fun createKYCUpdateViewModel(): KycupdateViewModel {
        val dataSource =
            KycupdateDataSource(selfRegistrationSDK)
        val navigator =
            KycupdateNavigator(selfRegistrationSDK)

        return KycupdateViewModel(dataSource, navigator, selfRegistrationSDK)

    }

}
