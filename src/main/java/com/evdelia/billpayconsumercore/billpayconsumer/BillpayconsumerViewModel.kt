/*
 * Declares an empty view model that extends MobiquityBaseViewModel and adds no members.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class BillpayconsumerViewModel() : MobiquityBaseViewModel() {
}
