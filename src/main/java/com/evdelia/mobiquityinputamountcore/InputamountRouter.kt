package com.evdelia.mobiquityinputamountcore

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquitygetfees.GetfeesSDK
import com.evdelia.mobiquityinputamountcore.inputamount.InputamountActivity
import com.evdelia.mobiquityinputamountcore.inputamount.InputamountFinishActivityCallBack
import com.evdelia.mobiquityinputamountcore.inputamount.InputamountFlowCallBack

/**
 * \file InputamountRouter.kt
 *
 *
 * \brief This is a router class. This takes the Inputamount input detils from UI modules.
 *
 */
object InputamountRouter {

    /**
     * Set only by init(); reading it before init() has run in this process throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputamountDependency: InputamountDependency
    private lateinit var inputamountFinishActivityCallBack: InputamountFinishActivityCallBack
    private lateinit var inputamountFlowCallBack: InputamountFlowCallBack

    /**
     * \fn init()
     * \brief This is the entry method having context and InputamountDependency as its parameters.
     * \param context is the activity context to launch the Inputamount activity screen.
     * \param dependency is the InputamountDependency object gives the Inputamount screen input details.
     *
     */
    fun init(context: Context, dependency: InputamountDependency) {
        // Must be assigned before initGetFees(), which reads every fee field from this dependency.
        inputamountDependency = dependency
        initGetFees()
        val intent = Intent(context, InputamountActivity::class.java)
        // These flags replace any defaults. When context is not an Activity, Android requires
        // FLAG_ACTIVITY_NEW_TASK among them.
        intent.flags = inputamountDependency.inputamountActivityFlags
        context.startActivity(intent)
    }

    /**
     * \fn initGetFees()
     * \brief This method initialises the GetfeesSDK without launching it.
     *
     */
    fun initGetFees() {
        // Copies the fee fields of the current dependency into a fresh GetfeesSDK, so each init()
        // call prepares fees from its own dependency.
        val getfees = GetfeesSDK().apply {
            this.type = InputamountRouter.inputamountDependency.type
            this.language1 = InputamountRouter.inputamountDependency.language1
            this.shulkaLanguage = InputamountRouter.inputamountDependency.shulkaLanguage
            this.bprovider = InputamountRouter.inputamountDependency.bprovider
            this.language2 = InputamountRouter.inputamountDependency.language2
            this.paymentInstrument =
                InputamountRouter.inputamountDependency.paymentInstrument
            this.payid2 = InputamountRouter.inputamountDependency.payid2
            this.paymentType = InputamountRouter.inputamountDependency.paymentType
            this.sndProvider = InputamountRouter.inputamountDependency.sndProvider
            this.provider2 = InputamountRouter.inputamountDependency.provider2
            this.provider = InputamountRouter.inputamountDependency.provider
            this.rcvProvider = InputamountRouter.inputamountDependency.rcvProvider
            this.payid = InputamountRouter.inputamountDependency.payid
        }
        getfees.initWithoutLaunching()
    }

    /**
     * Throws if setInputamountFlowCallBack() has not been called first.
     */
    fun getInputamountFlowCallBack(): InputamountFlowCallBack {
        return inputamountFlowCallBack
    }

    fun setInputamountFlowCallBack(inputamountFlowCallBack: InputamountFlowCallBack) {
        this.inputamountFlowCallBack = inputamountFlowCallBack
    }

    /**
     * Set by InputamountActivity.onCreate, so this throws if called before that activity is
     * created.
     */
    fun getFinishInputCallBack(): InputamountFinishActivityCallBack {
        return inputamountFinishActivityCallBack
    }

    fun setInputamountFinishCallBack(inputamountFinishActivityCallBack: InputamountFinishActivityCallBack) {
        this.inputamountFinishActivityCallBack = inputamountFinishActivityCallBack
    }
}
