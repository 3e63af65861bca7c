/*
 * Process-wide state shared by the consumer bill pay flow: flow-back handlers for the home grid
 * menu, the favourites sheet and favourite items, the favourites model, launch flags and extra
 * parameters.
 */
package com.evdelia.billpayconsumercore

import android.content.Intent

import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerFavItemFlowBack
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerFavSheetFlowBack
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerGridMenuFlowBack
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

object BillpayconsumerSDK {

    /**
     * Must be assigned before a biller fetch succeeds, because BillpayconsumerRouter calls it
     * then.
     */
    lateinit var homeMenuFlowBack: BillpayconsumerGridMenuFlowBack
    lateinit var favouritesSheetFlowBack: BillpayconsumerFavSheetFlowBack
    lateinit var favItemFlowBack: BillpayconsumerFavItemFlowBack
    lateinit var favListModel: FavouriteModel
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var billpayconsumerExtraParam = HashMap<String, Any>()
}
