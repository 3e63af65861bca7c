package com.evdelia.exchangeraterma

import android.content.Intent

import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaDataSource
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaFlowCallBack
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaModule
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaNavigator
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaViewModel

/** Facade class used to start the Exchangerateerma process.
 *
 */
class ExchangeratermaSDK {

    /**
    * CallBack interface for Exchangerate sdk communication with Platform SDK
    */
    var exchangerateFlowCallBack: ExchangeratermaFlowCallBack? = null

    /**
     * ExchangeRateViewModel instance to provide MVVM architecture
     */
    private var exchangerateViewModel: ExchangeratermaViewModel? = null

    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
    * Extra param map for exchangerate
    */
    var exchangerateExtraParam: MutableMap<String, String> = mutableMapOf()

    /**
    * Instantiate Exchangerate SDK
    */
    fun init() {
        // Registers this instance with ExchangeratermaModule so module-level code can reach it.
        ExchangeratermaModule.exchangeratermaSDK = this
    }


    /**
     * Getter for the ExchangeRateViewModel, once its initialized, the same instance will be used.
     * @return ExchangeRateViewModel ExchangeRateViewModel instance.
     */
    fun getViewModel(): ExchangeratermaViewModel {
        // The view model is built lazily on the first call and then cached. The data source,
        // navigator and view model each hold a reference to this SDK instance.
        if (exchangerateViewModel == null) {
            exchangerateViewModel =
                ExchangeratermaViewModel(
                    ExchangeratermaDataSource(this),
                    ExchangeratermaNavigator(
                        this
                    ),
                    this
                )
            return exchangerateViewModel as ExchangeratermaViewModel
        } else {
            return exchangerateViewModel as ExchangeratermaViewModel
        }
    }

    /**
    * Setter for the ExchangeRateViewModel
    *
    * @param exchangerateViewModel ExchangeRateViewModel instance.
    */
    fun setViewModel(exchangerateViewModel: ExchangeratermaViewModel) {
        // Replaces the cached instance, and getViewModel returns it from then on instead of
        // building one.
        this.exchangerateViewModel = exchangerateViewModel
    }
}
