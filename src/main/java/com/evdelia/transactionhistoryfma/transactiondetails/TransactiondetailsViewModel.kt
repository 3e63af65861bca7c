package com.evdelia.transactionhistoryfma.transactiondetails

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Data processing related things are being taken care of here
 */
open class TransactiondetailsViewModel : MobiquityBaseViewModel(){
}
