/*
 * Builds the query parameters for one exchange-rate request and passes them to the API client. It
 * returns the client's Observable without subscribing, so the caller chooses threading and when
 * results arrive.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import com.evdelia.exchangeraterma.ExchangeratermaSDK
import com.evdelia.exchangeraterma.data.ExchangeratermaEndpointConstants
import com.evdelia.exchangeraterma.data.remote.ExchangeratermaApiClient
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeratermaResponse
import io.reactivex.Observable
import java.util.HashMap

class ExchangeratermaDataSource(private val exchangeratermaSDK: ExchangeratermaSDK) {

    fun exchangeRate(sourceCurrency: String, targetCurrency: String, amount: String):
            Observable<ExchangeratermaResponse> {

        val map = HashMap<String, String>()
        map["from"] = sourceCurrency
        map["to"] = targetCurrency
        map["amount"] = amount

        // Extra parameters configured on the SDK are merged into the request
        for (entry in exchangeratermaSDK.exchangerateExtraParam.entries) {
            map[entry.key] = entry.value
        }
        return ExchangeratermaApiClient.getApiClient()
            .getExchangeRate(ExchangeratermaEndpointConstants.SERVICE_ENDPOINT, map)
    }
}
