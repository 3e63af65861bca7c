/*
 * Holds mutable UI text, defaults and payment values for the input-amount flow, and callers
 * overwrite these fields before use. Every field except the toolbar icon is a constant default, so
 * creating the holder needs CoreSDK already initialized.
 */
package com.evdelia.mobiquityinputamountcore

import android.content.Intent
import android.graphics.drawable.Drawable
import com.evdelia.coresdk.CoreSDK

class InputamountDependency {

    // Establish the toolbar header values for Inputamount
    var toolbarTitle: String = "Transfer stock"
    /**
     * Resolved once when the instance is created, using the CoreSDK context.
     */
    var toolbarbackIcon: Drawable? =
        CoreSDK.getInstance().getContext().getResources().getDrawable(R.drawable.inputamount_back_arrow)

    // Establish the  values for default text
    var mobileNumber: String = ""
    var name: String = ""

    // Inputamount completion Button text
    var doneButtonText: String = "Next"

    // Amount hint text
    var amountHint: String = "Enter amount (Rupee)"

    // Inputamount Favourite button text
    var addFavouriteText: String = "Add as favourite"
    var removeFavouriteText: String = "Remove as favourite"

    /**
     * These empty strings are placeholders that callers are expected to fill in before use.
     */
    var agentCode: String = ""
    var walletBalance: String = ""
    var type: String = ""
    var language1: String = ""
    var shulkaLanguage: String = ""
    var bprovider: String = ""
    var language2: String = ""
    var paymentInstrument: String = ""
    var payid2: String = ""
    var paymentType: String = ""
    var sndProvider: String = ""
    var provider2: String = ""
    var provider: String = ""
    var rcvProvider: String = ""
    var payid: String = ""
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context.
     */
    var inputamountActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var isFavourite = false

    var callGetFeesAPI: Boolean = false
}
