/*
 * Drives the join-club flow. initDependency stores the host's configuration and initialises the
 * club action SDK, startJoinClubActivity opens ClubjoinActivity, and callJoinClubAPI copies
 * credentials and club data from the dependency into the SDK before it requests the join. Outcomes
 * reach the host only through the dependency's two callbacks, so initDependency must run with both
 * set before callJoinClubAPI. showLaunchScreen then opens the host's configured screen as the root
 * of a new task.
 */
package com.evdelia.clubjoin

import android.content.Context
import android.content.Intent

import com.evdelia.clubaction.ClubactionSDK
import com.evdelia.clubaction.clubaction.ClubactionModule
import com.evdelia.clubaction.clubaction.ClubactionViewModel
import com.evdelia.clubaction.clubaction.ClubactionjoinclubCallBack
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.coresdk.CoreSDK

object  ClubjoinRouter {

    //Initialised from user side
    var dependency = ClubjoinDependency()
    /**
     * Fetched again from ClubactionModule on every callJoinClubAPI call.
     */
    lateinit var clubactionViewModel : ClubactionViewModel
    val clubactionSDK = ClubactionSDK()

    /**
     * Replaces the default dependency, so later calls read their values from the host's object.
     */
    fun initDependency(clubjoinDependency: ClubjoinDependency){

        dependency = clubjoinDependency
        clubactionSDK.init()

    }

    /**
     * The default flag is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * from a non-Activity context such as the one CoreSDK holds.
     */
    fun startJoinClubActivity(){
        val context = CoreSDK.getInstance()!!.context
        val intent = Intent(context, ClubjoinActivity::class.java)
        intent.flags = dependency.activityFlags
        CoreSDK.getInstance()!!.context!!.startActivity(intent)
    }

    fun callJoinClubAPI(context: Context, amount:String, mobileNumber:String, pin:String) {
        clubactionViewModel = ClubactionModule.clubactionViewModel()

        // The SDK takes its credentials from the dependency, and only amount goes to joinClub.
        val viewModle = clubactionViewModel
        clubactionSDK.msisdn = dependency.msisdn
        clubactionSDK.mpin = dependency.mpin
        clubactionSDK.pin = dependency.pin
        clubactionSDK.currency = dependency.currency
        clubactionSDK.language = dependency.language
        clubactionSDK.productId = dependency.productId
        clubactionSDK.clubId = dependency.clubId
        clubactionSDK.clubType = dependency.clubType
        clubactionSDK.bearerCode = dependency.bearerCode
        clubactionSDK.clubActionExtraParam = dependency.clubActionAdditionalParam

        // Every outcome first calls apiLoaderCallback and then reports "error", "fail" or
        // "success". Only the success path also calls apiDataCallback, before apiCallback.
        clubactionSDK.getBillFeesFlowCallBack = object : ClubactionjoinclubCallBack {
            override fun onGetFeesError(throwable: Throwable) {
                dependency.clubjoindataCallback.apiLoaderCallback()
                dependency.clubjoinFlowCallback.apiCallback("error")
            }

            override fun onGetFeesFailure(getFeesResponse: ClubactionResponse) {
                dependency.clubjoindataCallback.apiLoaderCallback()
                dependency.clubjoinFlowCallback.apiCallback("fail")
            }

            override fun onGetFeesSuccess(getFeesResponse: ClubactionResponse) {
                dependency.clubjoindataCallback.apiLoaderCallback()
                dependency.clubjoindataCallback.apiDataCallback()
                dependency.clubjoinFlowCallback.apiCallback("success")
            }
        }
        // Called after the fields and callback above are set and before the join request goes out.
        clubactionSDK.init()
        viewModle.joinClub(amount)
    }

    fun showLaunchScreen(context: Context) {
        // Open the configured screen in a fresh task
        val intent = Intent(context, dependency.showClass)
        // Together with NEW_TASK, CLEAR_TASK removes the activities already in the task, so the
        // launched screen becomes its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

}
