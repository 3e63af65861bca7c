/*
 * Launches the browse plan screen and turns plan responses into menu and plan lists for it.
 * initDependency stores the dependency and initializes the shared RechargeSDK, and
 * setBrowsePlanDependency registers a callback on that SDK. On success, the callback passes the
 * raw response to the operator callback. It then takes the entries stored under
 * selectedOperatorId, converts each one with Jackson, and rebuilds browseMenuList and
 * browsePlanListModel. All of this state lives in the singleton and is shared by every caller.
 */
package com.evdelia.browseplancore

import android.content.Context
import android.content.Intent

import com.evdelia.browseplancore.browseplancore.BrowseplancoreActivity
import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.recharge.RechargeBrowsePlanCallback
import com.evdelia.recharge.recharge.model.test.BrowsePlanResp
import com.evdelia.recharge.recharge.model.test.PlanDetail
import com.evdelia.recharge.recharge.model.test.PlanList
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import com.fasterxml.jackson.databind.ObjectMapper

object BrowseplancoreRouter {

    /**
     * The default instance has no callbacks set, so a success callback that arrives before a
     * configured dependency is installed throws.
     */
    var browseplancoreDependency = BrowseplancoreDependency()
    val rechargeSDK: RechargeSDK = RechargeSDK()
    val browsePlanListModel = mutableListOf<HashMap<String, List<PlanList>>>()
    val browseMenuList = mutableListOf<String>()


    fun initDependency(browseplancoreDependency: BrowseplancoreDependency){
        this.browseplancoreDependency = browseplancoreDependency
        rechargeSDK.init()
    }

    fun startBrowsePlanActivity(context: Context){
        val rechargeIntent = Intent(context, BrowseplancoreActivity::class.java)
        rechargeIntent.flags = browseplancoreDependency.activityFlags
        context.startActivity(rechargeIntent)
    }

    fun setBrowsePlanDependency(){
        rechargeSDK.browsePlanFlowCallBack = object: RechargeBrowsePlanCallback{
            override fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse) {
                // The operator callback receives the full response before filtering, so it sees
                // the entries for every key.
                browseplancoreDependency.browseplancoreOpeartorCallBack.browsePlanList(browseplanResponse)
                val planLisList = mutableListOf<BrowsePlanResp>()
                // The key must exist: a missing entry yields null, and the cast to a non-null List
                // throws.
                val browseplanResponseNew: List<BrowsePlanResp> = browseplanResponse.additionalProperties[browseplancoreDependency.selectedOperatorId] as List<BrowsePlanResp>
                val mapper = ObjectMapper()
                // The cast is unchecked, so the elements may be generic maps. convertValue maps
                // each one into a real BrowsePlanResp.
                for (i in browseplanResponseNew.indices){
                    val valueString: Any? = browseplanResponseNew[i]
                    val inventoryItemModel = mapper.convertValue(valueString, BrowsePlanResp::class.java)
                    planLisList.add(inventoryItemModel)
                }
                setBrowsePlanDetails(planLisList)
            }

            override fun onBrowsePlanError(throwable: Throwable) {
            }

            override fun onBrowsePlanFailure(browseplanResponse: ServiceResponse) {
            }
        }
    }

    /**
     * Clearing first makes each call replace the lists, not append to them. The two lists stay
     * index-aligned. For example, categories Data with 3 plans and Talktime with 1 give menu
     * [Data, Talktime] and models [{Data: 3 plans}, {Talktime: 1 plan}]. Only price, description,
     * currency and each detail's title and detail are copied into new objects.
     */
    fun setBrowsePlanDetails(result: List<BrowsePlanResp>){
        browsePlanListModel.clear()
        browseMenuList.clear()
        for (i in result.indices){
            browseMenuList.add(result[i].categoryTitle)
        }
        for (i in result.indices) {
            val totalBrowsePlan = mutableListOf<PlanList>()
            for (j in 0 until result[i].planList.size) {
                val planDetailList = mutableListOf<PlanDetail>()
                val planListModel = PlanList()
                planListModel.price = result[i].planList[j].price
                planListModel.planDescription = result[i].planList[j].planDescription
                planListModel.currency = result[i].planList[j].currency
                for (k in 0 until result[i].planList[j].planDetail.size) {
                    val detailList = PlanDetail()
                    detailList.title = result[i].planList[j].planDetail[k].title
                    detailList.detail = result[i].planList[j].planDetail[k].detail
                    planDetailList.add(detailList)
                }
                planListModel.planDetail = planDetailList
                totalBrowsePlan.add(planListModel)
            }
            // One single-key map per category keeps category order and keeps duplicate titles as
            // separate entries.
            val planListModel = hashMapOf<String, List<PlanList>>()
            planListModel[result[i].categoryTitle] = totalBrowsePlan
            browsePlanListModel.add(planListModel)
        }
    }
}
