/*
 * Holds process-wide settings for the language update screen and starts that screen. initSDK
 * stores the context, the select-button mode and an optional callback. The context is lateinit, so
 * reading it before initSDK throws. Each read of updateLanguageViewModel, and so of language,
 * builds a new view model with a new data source and navigator, so no state is shared between
 * reads.
 */
package com.evdelia.pretupslanguageupdate

import android.content.Context
import android.content.Intent
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageActivity
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageDataSource
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageFlowCallBack
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageNavigator
import com.evdelia.pretupslanguageupdate.updatelanguage.UpdateLanguageViewModel
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageState
import io.reactivex.Observable

object UpdateLanguageSDK {
    private var updateLanguageFlowCallBack: UpdateLanguageFlowCallBack? = null
    lateinit var context: Context
        private set
    /**
     * When true, the adapter only marks tapped rows instead of reporting them at once.
     */
    var isSelectButton = false
        private set

    val language: Observable<UpdateLanguageState>
        get() = updateLanguageViewModel.languageState

    val updateLanguageCallBack: UpdateLanguageFlowCallBack?
        get() = updateLanguageFlowCallBack

    val updateLanguageViewModel: UpdateLanguageViewModel
        get() = UpdateLanguageViewModel(
            UpdateLanguageDataSource(),
            UpdateLanguageNavigator()
        )

    // sdk initialization
    fun initSDK(
        context: Context,
        isSelectButton: Boolean = false,
        updateLanguageFlowCallBack: UpdateLanguageFlowCallBack? = null
    ) {
        this.context = context
        this.isSelectButton = isSelectButton
        this.updateLanguageFlowCallBack = updateLanguageFlowCallBack
    }


    //sdk initialization with the help of intent
    fun initSDKWithStartActivity(
        context: Context,
        isSelectButton: Boolean = false,
        updateLanguageFlowCallBack: UpdateLanguageFlowCallBack? = null
    ) {
        initSDK(
            context,
            isSelectButton,
            updateLanguageFlowCallBack
        )
        // The settings are stored first so they are already in place when the activity starts.
        val intent = Intent(context, UpdateLanguageActivity::class.java)
        context.startActivity(intent)
    }

}
