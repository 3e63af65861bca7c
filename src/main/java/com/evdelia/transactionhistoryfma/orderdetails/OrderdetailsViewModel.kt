/*
 * Order details view model that adds nothing to MobiquityBaseViewModel.
 */
package com.evdelia.transactionhistoryfma.orderdetails

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class OrderdetailsViewModel : MobiquityBaseViewModel()
