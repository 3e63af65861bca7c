/*
 * Reads the bill payment context path from string resources once, on first access, so CoreSDK's
 * context must already exist.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.R

object BillPaymentEndpointConstants {
    val BILLPAY_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.billpayment_electricity_api_context_path);
}
