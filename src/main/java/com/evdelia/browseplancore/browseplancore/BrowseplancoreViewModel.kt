/*
 * Feeds recharge browse-plan results into this screen. getBrowsePlans subscribes to the shared
 * RechargeViewModel's success stream and takes the plans stored under the router's selected
 * operator id. It converts them to BrowsePlanResp, records them on BrowseplancoreRouter and
 * republishes them through browsePlanSuccessList. That is a PublishSubject, so an observer gets
 * only the results that arrive after it subscribes.
 */
package com.evdelia.browseplancore.browseplancore

import com.evdelia.browseplancore.BrowseplancoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeViewModel
import com.evdelia.recharge.recharge.model.test.BrowsePlanResp
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BrowseplancoreViewModel : MobiquityBaseViewModel() {

    val rechargeViewModel : RechargeViewModel = RechargeModule.rechargeViewModel()
    var browsePlanSuccessList : PublishSubject<List<BrowsePlanResp>> = PublishSubject.create()

    fun getBrowsePlans() {
        compositeDisposable.add(rechargeViewModel.getBrowsePlanSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Results are keyed by operator id. If the selected operator has no entry,
                    // data is null and nothing is stored or emitted.
                    val data = it.additionalProperties[BrowseplancoreRouter.browseplancoreDependency.selectedOperatorId]
                    data?.let { data ->
                        val plans = data as List<Any>
                        val mapper = ObjectMapper()
                        val browsePlanRespList : ArrayList<BrowsePlanResp> = ArrayList()
                        for (i in plans.indices) {
                            // Jackson's convertValue maps each raw element onto BrowsePlanResp
                            // fields.
                            val browsePlanResp =  mapper.convertValue(plans[i], BrowsePlanResp::class.java)
                            // One title is appended for each plan, so a category shared by several
                            // plans is added more than once.
                            BrowseplancoreRouter.browseMenuList.add(browsePlanResp.categoryTitle)
                            browsePlanRespList.add(browsePlanResp)
                        }

                        // The router receives the list before it is emitted to observers.
                        BrowseplancoreRouter.setBrowsePlanDetails(browsePlanRespList)
                        browsePlanSuccessList.onNext(browsePlanRespList)

                    }
                })

    }

}
