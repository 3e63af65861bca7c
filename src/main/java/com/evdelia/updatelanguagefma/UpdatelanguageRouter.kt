/*
 * Keeps process-wide state for the language screen in a singleton. It stores the dependency
 * settings, a flow callback and a click listener, and launches the screen. Call init first,
 * because the launch and the screen's back handling both read the dependency.
 */
package com.evdelia.updatelanguagefma

import android.content.Context
import android.content.Intent
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageActivity
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageCallback
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageClickListener

object UpdatelanguageRouter {
    /**
     * This is lateinit, so reading it before init throws UninitializedPropertyAccessException.
     * That includes launching the screen and pressing back on it.
     */
    lateinit var updatelanguageDependency: UpdatelanguageDependency
    private  var updatelanguageClickListener: UpdatelanguageClickListener? = null
    private  var updatelanguageFlowCallback: UpdatelanguageCallback? = null
    fun init( dependency: UpdatelanguageDependency) {
        updatelanguageDependency = dependency
    }

    /**
     * The launch flags come from the dependency, so a caller can replace the default new-task flag
     * before launching.
     */
    fun startUpdatelaguageActivity(context: Context) {
        val intent = Intent(context, UpdatelanguageActivity::class.java)
        intent.flags = updatelanguageDependency.updatelanguageActivityFlags
        context.startActivity(intent)
    }

    fun setUpdatelanguageCallback(updatelangugeFlowCallback: UpdatelanguageCallback){
        this.updatelanguageFlowCallback = updatelangugeFlowCallback
    }
    /**
     * This may return null when no callback has been registered.
     */
    fun getUpdatelanguageCallback():UpdatelanguageCallback?{
        return updatelanguageFlowCallback
    }
    fun setUpdatelanguageClickListener(updatelanguageClickListener: UpdatelanguageClickListener){
        this.updatelanguageClickListener = updatelanguageClickListener
    }
}
