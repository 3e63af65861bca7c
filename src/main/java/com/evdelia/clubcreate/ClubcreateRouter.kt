/*
 * Keeps the module's dependency and one shared ClubactionSDK, and starts the module's screens and
 * its create-club call. initDependency stores the caller's dependency and initializes the SDK, and
 * later calls read that stored dependency. callCreateClubAPI copies dependency values into the SDK
 * and installs a callback that shows a toast for each outcome and, on success, notifies the
 * dependency's data callback. It then re-initializes the SDK and has a new view model create the
 * club.
 */
package com.evdelia.clubcreate

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.evdelia.clubaction.ClubactionSDK
import com.evdelia.clubaction.clubaction.ClubactionFlowCallBack
import com.evdelia.clubaction.clubaction.ClubactionModule
import com.evdelia.clubaction.clubaction.ClubactionViewModel
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.clubcreate.clubcreate.ClubcreateActivity
import com.evdelia.coresdk.CoreSDK

/**
 * Router class which invoke the desired module entry point and logic
 */
object ClubcreateRouter {
    /**
     * Starts as an empty default, so reads before initDependency see blank strings, but its
     * lateinit callbacks throw until they are set.
     */
    var clubcreateDependency: ClubcreateDependency = ClubcreateDependency()
    private val clubactionSDK = ClubactionSDK()
    /**
     * Assigned only in callCreateClubAPI, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clubactionViewModel: ClubactionViewModel


    fun getClubactionSDK(): ClubactionSDK {
        return clubactionSDK
    }
    /**
     * This method is used for initializing the dependency and services for the entire module
     * @param clubcreateDependency Dependency with necessary data
     */
    fun initDependency(clubcreateDependency: ClubcreateDependency) {
        this.clubcreateDependency = clubcreateDependency

        clubactionSDK.apply {
            init()
        }
    }

    fun startCreateClubActivity() {
        val context = CoreSDK.getInstance().context
        val clubcreateIntent = Intent(context, ClubcreateActivity::class.java)
        // Flags come from the dependency and are FLAG_ACTIVITY_NEW_TASK unless the caller changed
        // them.
        clubcreateIntent.flags = clubcreateDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(clubcreateIntent)
    }

    fun callCreateClubAPI(context: Context, amount: String, mobileNumber: String, pin: String) {
        val clubViewModel = ClubactionModule.clubactionViewModel()
        clubactionViewModel = clubViewModel

        clubactionSDK.apply {
            msisdn = clubcreateDependency.msisdn
            currency = clubcreateDependency.currency
            language = clubcreateDependency.language
            clubName = clubcreateDependency.clubName
            clubLocation = clubcreateDependency.clubLocation
            clubType = clubcreateDependency.clubType
            userType = clubcreateDependency.userType
            userGrade = clubcreateDependency.userGrade
            bearerCode = clubcreateDependency.bearerCode
            // Assigns the same map reference, so later changes to the dependency's map are visible
            // to the SDK.
            clubActionExtraParam = clubcreateDependency.clubActionParam

            clubactionFlowCallBack = object : ClubactionFlowCallBack {
                override fun onBillPaymentSuccess(fetchbanklistResponse: ClubactionResponse) {
                    Toast.makeText(context, "success",Toast.LENGTH_SHORT).show()
                    // Success runs the loader callback before the data callback, and both throw if
                    // clubcreatedataCallback was never set.
                    clubcreateDependency.clubcreatedataCallback.apiLoaderCallback()
                    clubcreateDependency.clubcreatedataCallback.apiDataCallback()
                }

                override fun onBillPaymentError(throwable: Throwable) {
                    Toast.makeText(context, "error",Toast.LENGTH_SHORT).show()
                }

                override fun onBillPaymentFailure(fetchbanklistResponse: ClubactionResponse) {
                    Toast.makeText(context, "fail",Toast.LENGTH_SHORT).show()
                }
            }

            // Called after the fields and callback are assigned, so init sees the current values.
            init()
        }
        clubViewModel.createClub(amount)
    }

    /**
     * This method is used to launch the configured show class screen in a fresh task
     * @param context Activity context from the app
     */
    fun showLaunchScreen(context: Context) {
        val intent = Intent(context, clubcreateDependency.showClass)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so back does
        // not return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
