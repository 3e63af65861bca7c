/*
 * Singleton that links the host app to the club listing SDK. initDependency should run first: it
 * stores the host's settings and initialises the SDK. callClubListingAPI copies those settings
 * into the SDK and sets a flow callback on the SDK. It then starts the request through a view
 * model. On success the callback stores the clubs and notifies the host's callbacks. On an error
 * or a failure it only tells the host to stop its loader.
 */
package com.evdelia.clublistingfma

import android.content.Context
import android.content.Intent
import com.evdelia.clublisting.ClublistingSDK
import com.evdelia.clublisting.clublisting.ClublistingFlowCallBack
import com.evdelia.clublisting.clublisting.ClublistingModule
import com.evdelia.clublisting.clublisting.ClublistingViewModel
import com.evdelia.clublisting.clublisting.models.Club
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaActivity
import com.evdelia.coresdk.CoreSDK

object ClublistingRouter {
    @JvmField
    var dependency : ClublistingDependency = ClublistingDependency()
    val clublistingSDK:ClublistingSDK = ClublistingSDK()
    /**
     * This is assigned only in callClubListingAPI, so it cannot be read before that method has
     * run.
     */
    lateinit var clublistViewModel: ClublistingViewModel
    @JvmField
    var selectedOperator: String = ""


    fun initDependency(clublistingDependency: ClublistingDependency) {
        this.dependency = clublistingDependency
        // init runs each time a dependency is set, not only on the first call.
        clublistingSDK.init()
    }

    fun startClubListActivity() {
        val intent = Intent(CoreSDK.getInstance().context, ClublistingfmaActivity::class.java)
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, which is the dependency's default.
        intent.flags = dependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    @JvmStatic
    fun callClubListingAPI(context: Context) {
        // Each call gets a view model from the module and overwrites the stored reference.
        clublistViewModel = ClublistingModule.clublistViewModel()
        // The request is built from the SDK's fields: the host's values in the dependency go there.
        clublistingSDK.msisdn = dependency.msisdn
        clublistingSDK.currency = dependency.currency
        clublistingSDK.clubId = dependency.clubId
        clublistingSDK.bearerCode = dependency.bearerCode
        clublistingSDK.language = dependency.language
        clublistingSDK.extraParam = dependency.extraParam
        clublistingSDK.clublistingFlowCallBack = object : ClublistingFlowCallBack{
            override fun onSuccess(serviceResponse: ServiceResponse) {
                // The stored list must be set before the callbacks below run, because they may
                // read it.
                dependency.clubResponseList = serviceResponse.club as ArrayList<Club>
                dependency.clublistingfmadataCallback.apiDataCallback()
                dependency.clublistingfmadataCallback.apiLoaderCallback()
                // The host is given the number of clubs. For example, it receives 3 when the
                // response holds three clubs.
                dependency.clublistingfmaFlowCallback.apiCallback(dependency.clubResponseList.size)
            }


            // Errors and failures only end the host's loader. The club list and flow callback are
            // left unchanged.
            override fun onError(throwable: Throwable) {
                dependency.clublistingfmadataCallback.apiLoaderCallback()
            }
            override fun onFailure(serviceResponse: ServiceResponse) {
                dependency.clublistingfmadataCallback.apiLoaderCallback()
            }
        }


        // The fixed value "100" is passed as the amount argument.
        clublistViewModel.clubListingCall("100")
    }

    fun showLaunchScreen(context: Context) {
        val intent  = Intent(context, dependency.showClass)
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so showClass opens as
        // the only screen.
        intent.flags  = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
