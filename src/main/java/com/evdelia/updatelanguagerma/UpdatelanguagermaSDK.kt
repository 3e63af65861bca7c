/*
 * Holds the shared settings and per-flow objects for two language screens, update language and
 * change language, in one singleton. Each init method stores this object in the matching module
 * before anything reads it, and the launching variants then start that flow's activity with
 * activityFlags. The view model getters build an instance on the first call and return the cached
 * one after that, while the setters replace it. The request code reads msisdn, lang, API_TYPE and
 * the extra-parameter maps from here, so set them before a request is sent.
 */
package com.evdelia.updatelanguagerma

import android.content.Context
import android.content.Intent

import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageActivity
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageDataSource
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageFlowCallBack
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageModule
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageNavigator
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageViewModel
import com.evdelia.updatelanguagerma.updatelanguge.UpdatelangugeDataSource
import com.evdelia.updatelanguagerma.updatelanguge.UpdatelangugeFlowCallBack
import com.evdelia.updatelanguagerma.updatelanguge.UpdatelangugeModule
import com.evdelia.updatelanguagerma.updatelanguge.UpdatelangugeNavigator
import com.evdelia.updatelanguagerma.updatelanguge.UpdatelangugeViewModel
import com.evdelia.updatelanguagerma.updatelanguge.Updatelangugeactivity

/**
 * Entry point of the update language feature module
 */
object UpdatelanguagermaSDK {

    /**
     * Cached view model, built by getUpdateLanguageViewModel on its first call and reused until
     * setUpdateLanguageViewModel replaces it.
     */
    private var  updatelangugeViewModel:UpdatelangugeViewModel? = null
    private var  updatelangugeFlowCallback: UpdatelangugeFlowCallBack? = null
    private var  changelanguageViewModel:ChangelanguageViewModel? = null
    private var  changelanguageFlowCallBack: ChangelanguageFlowCallBack? = null

    var msisdn: String = ""
    var lang: String = ""

    var API_TYPE: String = "RSETLANGREQ"
    var updatelanguageExtraParam: Map<String, String> = emptyMap()
    /**
     * ChangelanguageDataSource copies each entry into the change-language request, so changes
     * apply to every later request.
     */
    var changelanguageExtraParam:HashMap<String, Any> = HashMap()

    /**
     * Used by both launch methods; FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context
     * that is not an Activity.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Registers this object in UpdatelangugeModule before the activity starts, so the module can
     * reach it once the screen builds its objects.
     */
    fun init(context: Context?) {
        UpdatelangugeModule.updatelanguageSDK = this
        val intent = Intent(context, Updatelangugeactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Only registers this object and starts no activity, for hosts that show the screens
     * themselves.
     */
    fun initWithoutLaunching(){
        UpdatelangugeModule.updatelanguageSDK = this
    }
    fun initChangeLanguage(context: Context?){
        ChangelanguageModule.updatelanguageSDK = this
        val intent = Intent(context, ChangelanguageActivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }
    fun initChangeLanguageWithoutLaunching(){
        ChangelanguageModule.updatelanguageSDK = this
    }

    /**
     * Passes this singleton to the view model, the data source and the navigator, so all three
     * read the same settings.
     */
    fun getUpdateLanguageViewModel(): UpdatelangugeViewModel {
        if (updatelangugeViewModel == null){
            updatelangugeViewModel = UpdatelangugeViewModel(this, UpdatelangugeDataSource(this), UpdatelangugeNavigator(this))
        }
       return updatelangugeViewModel!!

    }
    fun setUpdateLanguageViewModel( updatelangugeViewModel: UpdatelangugeViewModel){
        this.updatelangugeViewModel= updatelangugeViewModel
    }
    fun getUpdateLanguageFlowCallback(): UpdatelangugeFlowCallBack?{
       return updatelangugeFlowCallback
    }
    fun setUpdateLanguageFlowCallback( updatelangugeFlowCallback: UpdatelangugeFlowCallBack){
        this.updatelangugeFlowCallback= updatelangugeFlowCallback
    }


    fun getChangeLanguageViewModel(): ChangelanguageViewModel {
        if (changelanguageViewModel == null){
            changelanguageViewModel = ChangelanguageViewModel(this, ChangelanguageDataSource(this), ChangelanguageNavigator(this))
        }
        return changelanguageViewModel!!

    }
    fun setChangeLanguageViewModel( changelanguageViewModel: ChangelanguageViewModel){
        this.changelanguageViewModel= changelanguageViewModel
    }


    /**
     * The !! throws a NullPointerException if setChangeLanguageFlowCallback has not been called
     * first.
     */
    fun getChangeLanguageFlowCallback(): ChangelanguageFlowCallBack{
        return changelanguageFlowCallBack!!
    }

    fun setChangeLanguageFlowCallback( changelanguageFlowCallBack: ChangelanguageFlowCallBack){
        this.changelanguageFlowCallBack= changelanguageFlowCallBack
    }
}
