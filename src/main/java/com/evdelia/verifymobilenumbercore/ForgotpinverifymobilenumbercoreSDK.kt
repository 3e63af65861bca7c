/*
 * Holds settings and shared objects for the verify-mobile-number and user-information flows:
 * request types, locale, launch flags, extra parameter maps and flow callbacks. Each of the two
 * view models is built on its first read, wired back to this instance, and then cached until its
 * setter replaces it. Callers either start UserinformacoreActivity with init or register this
 * instance in one module's static field with initWithoutLaunch or initWithoutLaunching. init does
 * not set either module field itself.
 */
package com.evdelia.verifymobilenumbercore

import android.content.Context
import android.content.Intent

import com.evdelia.verifymobilenumbercore.userinformacore.UserinformacoreActivity
import com.evdelia.verifymobilenumbercore.userinformacore.UserinformacoreDataSource
import com.evdelia.verifymobilenumbercore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.verifymobilenumbercore.userinformacore.UserinformacoreModule
import com.evdelia.verifymobilenumbercore.userinformacore.UserinformacoreViewModel
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberDataSource
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberFlowCallBack
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberModule
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberNavigator
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberViewModel

class ForgotpinverifymobilenumbercoreSDK {
    /**
     * Because this is lateinit, reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verifymobilenumberFlowCallBack : VerifymobilenumberFlowCallBack
    var verifymobilenumberExtraParam: HashMap<String, Any> = HashMap<String, Any>()
    var inputType:String = ""
    var level:String = ""

    var verifyMobileNumberType:String="USERINFOREQ"
    var userInfoType : String= "SUB_USER_INFO"
    var locale: String= "en"
    /**
     * init uses this value as it stands; FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
     * context that is not an activity.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    private var verifymobilenumberViewModelHolder : VerifymobilenumberViewModel? = null
    /**
     * The first read builds the view model with this SDK, a data source and a navigator, then
     * caches it. Later reads return the cached instance until the setter swaps it.
     */
    var verifymobilenumberViewModel : VerifymobilenumberViewModel  get() = verifymobilenumberViewModelHolder ?: VerifymobilenumberViewModel(this, VerifymobilenumberDataSource(this), VerifymobilenumberNavigator(this)).also {
        verifymobilenumberViewModelHolder = it
    }
        set(localisedLableViewModel) {
            verifymobilenumberViewModelHolder = localisedLableViewModel
        }
    var userinformacoreExtraParam: HashMap<String, Any> = HashMap<String, Any>()
    lateinit var userinforFlowCallback : UserinformacoreFlowCallBack
    private var userinfocoreViewModelHolder : UserinformacoreViewModel? = null
    /**
     * Cached the same way as the verify view model, but built without a navigator.
     */
    var userInfocoreViewModel : UserinformacoreViewModel  get() = userinfocoreViewModelHolder ?: UserinformacoreViewModel(this, UserinformacoreDataSource(this)).also {
        userinfocoreViewModelHolder = it
    }
        set(userinformacoreViewModel) {
            userinfocoreViewModelHolder = userinformacoreViewModel
        }
    /**
     * Initialises the SDK and launches the user information activity
     ** @param context Pass the context of the activity (Not the application context as it is used to launch the activity)
     **/
     fun init(context: Context) {
         val intent = Intent(context, UserinformacoreActivity::class.java)
         intent.flags = activityFlags
         context.startActivity(intent)

     }

    fun initWithoutLaunch() {
        UserinformacoreModule.userinformacoreSDK = this
    }

    fun initWithoutLaunching() {
        VerifymobilenumberModule.verifymobilenumbercoreSDK = this
    }
}
