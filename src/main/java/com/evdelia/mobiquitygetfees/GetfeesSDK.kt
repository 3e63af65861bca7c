/*
 * Collects caller-set parameters for the get-fees flow and registers itself in GetfeesModule as
 * the current instance. init registers it and starts GetfeesActivity, while initWithoutLaunching
 * only registers it. The view model is built from this object, a data source and a navigator on
 * first request, then reused.
 */
package com.evdelia.mobiquitygetfees

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquitygetfees.getfees.GetfeesActivity
import com.evdelia.mobiquitygetfees.getfees.GetfeesDataSource
import com.evdelia.mobiquitygetfees.getfees.GetfeesFlowCallBack
import com.evdelia.mobiquitygetfees.getfees.GetfeesModule
import com.evdelia.mobiquitygetfees.getfees.GetfeesNavigator
import com.evdelia.mobiquitygetfees.getfees.GetfeesViewModel

class GetfeesSDK {
       /**
        * FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a non-Activity context, and init
        * copies this value onto the launch intent.
        */
       var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var type: String = ""
    var language1: String = ""
    var shulkaLanguage: String = ""
    var bprovider: String = ""
    var language2: String = ""
    var paymentInstrument: String = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var getfeesFlowCallBack: GetfeesFlowCallBack

    var payid2: String = ""
    var paymentType: String = ""
    var sndProvider: String = ""
    var provider2: String = ""
    var provider: String = ""
    var rcvProvider: String = ""
    var payid: String = ""
    var additionalParams: HashMap<String, Any> = HashMap()

    /**
     * Null until getGetfeesViewModel first builds it.
     */
    private var getfeesViewModel: GetfeesViewModel? = null

    fun init(context: Context) {
        GetfeesModule.getfeesSDK = this
        val getfeesActivityIntent = Intent(context, GetfeesActivity::class.java)
        getfeesActivityIntent.flags = activityFlags
        context.startActivity(getfeesActivityIntent)
    }

    /**
     * Same registration as init, but no activity is started.
     */
    fun initWithoutLaunching() {
        GetfeesModule.getfeesSDK = this
    }

    fun getGetfeesViewModel(): GetfeesViewModel {
        if (getfeesViewModel == null) {
            getfeesViewModel = GetfeesViewModel(
                this,
                GetfeesDataSource(this),
                GetfeesNavigator(this)
            )
        }
        // Non-null here because the branch above assigns it whenever it was null.
        return getfeesViewModel!!
    }
}
