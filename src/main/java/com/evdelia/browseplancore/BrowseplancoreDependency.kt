/*
 * Configuration that BrowseplancoreRouter reads when it launches the screen and handles responses.
 * The three lateinit callbacks throw UninitializedPropertyAccessException if read before
 * assignment.
 */
package com.evdelia.browseplancore

import android.content.Intent

import com.evdelia.browseplancore.browseplancore.BrowseplancoreFinishCallBack
import com.evdelia.browseplancore.browseplancore.BrowseplancoreFlowCallBack
import com.evdelia.browseplancore.browseplancore.BrowseplancoreOpeartorCallBack
import com.evdelia.recharge.recharge.model.test.ServiceResponse

class BrowseplancoreDependency {
    /**
     * NEW_TASK lets startActivity work from a non-Activity context.
     */
    var activityFlags:Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var browsePlansResponse = ServiceResponse()
    lateinit var browseplancoreFinishCallBack:BrowseplancoreFinishCallBack
    lateinit var browseplancoreFlowCallBack: BrowseplancoreFlowCallBack
    lateinit var browseplancoreOpeartorCallBack:BrowseplancoreOpeartorCallBack
    var selectedOperatorId = ""
}
