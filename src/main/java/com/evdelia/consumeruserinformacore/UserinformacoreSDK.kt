/*
 * Holds settings and per-feature state for four screens: user information, unique information,
 * user search and profile picture update. Each feature can be started as an activity through its
 * launch method, or registered without launching by storing this instance in that feature's module
 * object. View models are built lazily on the first get call and then cached, and each receives
 * this instance plus a data source that also gets it. Flow callbacks are kept through setters; two
 * are lateinit, so their getters throw if they are read before being set.
 */
package com.evdelia.consumeruserinformacore

import android.content.Context
import android.content.Intent

import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoActivity
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoDataSource
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoFlowCallBack
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoModule
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoViewModel
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateProfilePicActivity
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateProfilePicFlowCallBack
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateProfilePicViewModel
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateprofilepicDataSource
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateprofilepicModule
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreActivity
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreDataSource
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreModule
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreViewModel
import com.evdelia.consumeruserinformacore.usersearch.UsersearchActivity
import com.evdelia.consumeruserinformacore.usersearch.UsersearchDataSource
import com.evdelia.consumeruserinformacore.usersearch.UsersearchFlowCallBack
import com.evdelia.consumeruserinformacore.usersearch.UsersearchModule
import com.evdelia.consumeruserinformacore.usersearch.UsersearchViewModel
import com.evdelia.coresdk.CoreSDK

import java.util.HashMap

class UserinformacoreSDK {
    /**
     * Filled once from the CoreSDK singleton in the init block, so it keeps the value CoreSDK had
     * when this object was built and stays null if that value was null.
     */
    var workspaceId: String?= null
    var identifierType: String = "MSISDN"
    var uniqueIdType: String = "mobileNumber"
    /**
     * Used by every launch method; the default NEW_TASK flag lets them start an activity from a
     * Context that is not an Activity.
     */
    var activityFlags :Int = Intent.FLAG_ACTIVITY_NEW_TASK
    private var userinfoViewmodel : UserinformacoreViewModel? = null
    /**
     * Lateinit, so getUserinforFlowCallback throws UninitializedPropertyAccessException until
     * setUserinforFlowCallback has been called.
     */
    private lateinit var userinfoFlowCallback : UserinformacoreFlowCallBack

    private var userSearchFlowCallBack: UsersearchFlowCallBack?= null
    private var uniqueinfoViewmodel : UniqueinfoViewModel? = null
    /**
     * Lateinit, so getUniqueinforFlowCallback throws until setUniqueinforFlowCallback has run.
     */
    private lateinit var uniquesinfoFlowCallback : UniqueinfoFlowCallBack

    private var updateProfilePicViewModel : UpdateProfilePicViewModel? = null
    private var updateProfilePicFlowCallBack: UpdateProfilePicFlowCallBack?= null

    private var usersearchViewmodel : UsersearchViewModel? = null
    /**
     * Mutable maps of extra values, one per feature; nothing in this class reads or changes them.
     */
    var userinformacoreExtraParam: HashMap<String, Any> = hashMapOf()
    var usersearchExtraParam: HashMap<String, Any> = hashMapOf()
    var uniqueinfoExtraParam: HashMap<String, Any> = hashMapOf()

    /**
     * Runs on every construction, so each new instance reads CoreSDK.getInstance() again.
     */
    init {
        val coreSDK = CoreSDK.getInstance()
        workspaceId = coreSDK.workspaceId
    }

    /**
     * Builds an explicit intent for UserinformacoreActivity with the current activityFlags, so any
     * change to activityFlags must come before this call.
     */
    fun init(context: Context) {
        val userinformacoreIntent = Intent(context, UserinformacoreActivity::class.java)
        userinformacoreIntent.flags = activityFlags
        context.startActivity(userinformacoreIntent)
    }

    /**
     * Launches UniqueinfoActivity the same way, using activityFlags as they stand at call time.
     */
    fun initUnique(context: Context) {
        val userinformacoreIntent = Intent(context, UniqueinfoActivity::class.java)
        userinformacoreIntent.flags = activityFlags
        context.startActivity(userinformacoreIntent)
    }

    /**
     * Launches UsersearchActivity with the current activityFlags.
     */
    fun initUserSearch(context: Context) {
        val userinformacoreIntent = Intent(context, UsersearchActivity::class.java)
        userinformacoreIntent.flags = activityFlags
        context.startActivity(userinformacoreIntent)
    }

    /**
     * Launches UpdateProfilePicActivity with the current activityFlags.
     */
    fun initUpdateProfilePic(context: Context) {
        val userinformacoreIntent = Intent(context, UpdateProfilePicActivity::class.java)
        userinformacoreIntent.flags = activityFlags
        context.startActivity(userinformacoreIntent)
    }

    /**
     * Only stores this instance in UserinformacoreModule and starts no activity; a later call from
     * another instance replaces the stored one.
     */
    fun initWithoutLaunch() {
        UserinformacoreModule.userinformacoreSDK = this
    }

    /**
     * Stores this instance in UniqueinfoModule without launching anything.
     */
    fun initUniqueWithoutLaunch() {
        UniqueinfoModule.userinformacoreSDK = this
    }

    /**
     * Stores this instance in UsersearchModule without launching anything.
     */
    fun initUsersearchWithoutLaunch() {
        UsersearchModule.userinformacoreSDK = this
    }

    /**
     * Stores this instance in UpdateprofilepicModule without launching anything.
     */
    fun initUpdateProfilePicWithoutLaunch() {
        UpdateprofilepicModule.userinformacoreSDK = this
    }

    /**
     * Builds the view model only when none exists yet, so repeated calls return the same object
     * along with any state it holds.
     */
    fun getUserinformaViewModel(): UserinformacoreViewModel {
        if (userinfoViewmodel == null) {
            userinfoViewmodel = UserinformacoreViewModel(
                this,
                UserinformacoreDataSource(this)
            )
        }
        // The cast turns the nullable field into a non-null type, and the field was filled just
        // above if it was empty.
        return userinfoViewmodel as UserinformacoreViewModel
    }

    /**
     * Lazily creates and caches the unique-info view model, in the same way as the user-info one.
     */
    fun getUniqueinfoViewModel(): UniqueinfoViewModel {
        if (uniqueinfoViewmodel == null) {
            uniqueinfoViewmodel =
                UniqueinfoViewModel(
                    this,
                    UniqueinfoDataSource(this)
                )
        }
        return uniqueinfoViewmodel as UniqueinfoViewModel
    }

    /**
     * Lazily creates and caches the user-search view model.
     */
    fun getUsersearchViewModel(): UsersearchViewModel {
        if (usersearchViewmodel == null) {
            usersearchViewmodel = UsersearchViewModel(
                this,
                UsersearchDataSource(this)
            )
        }
        return usersearchViewmodel as UsersearchViewModel
    }

    /**
     * Lazily creates and caches the profile-picture view model.
     */
    fun getUpdateProfilePicViewModel(): UpdateProfilePicViewModel {
        if (updateProfilePicViewModel == null) {
            updateProfilePicViewModel = UpdateProfilePicViewModel(
                this,
                UpdateprofilepicDataSource(this)
            )
        }
        return updateProfilePicViewModel as UpdateProfilePicViewModel
    }

    fun setUserinforFlowCallback(userinfoFlowCallback: UserinformacoreFlowCallBack) {
        this.userinfoFlowCallback = userinfoFlowCallback
    }
    /**
     * Throws if no callback has been set yet, because the backing field is lateinit.
     */
    fun getUserinforFlowCallback(): UserinformacoreFlowCallBack {
        return userinfoFlowCallback
    }

   fun setUsersearchrFlowCallback(userSearchFlowCallBack : UsersearchFlowCallBack) {
        this.userSearchFlowCallBack = userSearchFlowCallBack
    }
    /**
     * Returns null when setUsersearchrFlowCallback has not been called.
     */
    fun getUsersearchrFlowCallback(): UsersearchFlowCallBack? {
        return userSearchFlowCallBack
    }

    fun setUniqueinforFlowCallback(uniquesinfoFlowCallback : UniqueinfoFlowCallBack) {
        this.uniquesinfoFlowCallback = uniquesinfoFlowCallback
    }
    /**
     * Throws if no callback has been set yet, because the backing field is lateinit.
     */
    fun getUniqueinforFlowCallback(): UniqueinfoFlowCallBack {
        return uniquesinfoFlowCallback
    }

    fun setUpdateProfilePicFlowCallback(updateProfilePicFlowCallBack: UpdateProfilePicFlowCallBack) {
        this.updateProfilePicFlowCallBack = updateProfilePicFlowCallBack
    }

    /**
     * Returns null when no profile-picture callback has been set.
     */
    fun getUpdateProfilePicFlowCallback(): UpdateProfilePicFlowCallBack? {
        return updateProfilePicFlowCallBack
    }
}
