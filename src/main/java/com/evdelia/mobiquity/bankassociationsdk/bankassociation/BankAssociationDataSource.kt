/*
 * Builds the bank association request from the SDK's settings and posts it, returning the API
 * client's Observable. The FieldItem is serialized with Gson and turned into key and value pairs.
 * Bank id and currency are taken from it, and the shared settings and extra parameters are added.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationRequest
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.FieldDataItem
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.InstrumentDetails
import com.evdelia.mobiquity.bankassociationsdk.data.BankAssociationEndpointConstants
import com.evdelia.mobiquity.bankassociationsdk.data.remote.BankAssociationApiClient
import com.google.gson.Gson

import io.reactivex.Observable

import org.json.JSONObject

class BankAssociationDataSource(val bankAssociationSdk: BankAssociationSdk)  {
    /**
     * Reused across calls; its field list is cleared at the start of each call.
     */
    private var instrumentDetails:InstrumentDetails
    private var currency:String

    init {
        instrumentDetails = InstrumentDetails()
        currency = ""
    }
    fun bankAssociationApiCall(): Observable<BankAssociationResponse> {
        val gson = Gson()
        // Gson leaves null properties out by default, so unset properties send no pair. A null
        // fields serializes to "null", and the JSONObject parse then throws before any request is
        // built.
        val inputJson = gson.toJson(bankAssociationSdk.fields)
        val jsonObject = JSONObject(inputJson)
        val iter: Iterator<String> = jsonObject.keys()
        instrumentDetails.fields.clear()
        // Each top-level JSON key becomes one pair. For example, {"a":"1","b":"2"} yields
        // [("a","1"), ("b","2")]; getString turns non-string values into their text.
        while (iter.hasNext()) {
            val key = iter.next()
            val value = jsonObject.getString(key)
            instrumentDetails.fields.add(FieldDataItem(key,value))
        }
        instrumentDetails.bankId=bankAssociationSdk.fields?.getBA_BANK_ID()
        // Throws NullPointerException if fields is null or its currency is null.
        currency = bankAssociationSdk.fields?.getCURRENCY()!!
        val request= BankAssociationRequest(bankAssociationSdk.serviceCode
            ,bankAssociationSdk.USSDPUSHREQ
            ,bankAssociationSdk.initiator
            ,currency
            ,bankAssociationSdk.language
            , bankAssociationSdk.bearerCode,
            bankAssociationSdk.transactor,
            instrumentDetails)

        for ((key, value) in bankAssociationSdk.getBankListExtraParam) {
            request.setAdditionalParams(key,value)
        }
        return BankAssociationApiClient.apiClient.postCustomerBankAssociation(BankAssociationEndpointConstants.SERVICE_ENDPOINT, request)
    }

}
