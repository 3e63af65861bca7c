/*
 * Keeps the address-details configuration in a static lateinit field and launches
 * AddressdetailsActivity with the configured intent flags. init must run before
 * startAddressDetail, or reading the dependency throws.
 */
package com.evdelia.mobiquityaddressdetailscore

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsActivity

object AddressdetailsRouter {

    lateinit var addressdetailsDependency: AddressdetailsDependency

    fun init(dependency: AddressdetailsDependency) {
        addressdetailsDependency = dependency
    }


    fun startAddressDetail(context: Context) {
        val intent = Intent(context, AddressdetailsActivity::class.java)
        // Assigning flags replaces any flags the intent already had with the configured value.
        intent.flags = addressdetailsDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

}
