/*
 * Builds the add-favourite request from values held on the shared FavouriteoperationSDK object and
 * hands it to the API client, returning that client's Observable. The transaction details are
 * copied field by field into an additional-details object, which is attached to the request. The
 * request's own fields and the nickname are set, and both extra-parameter maps from the SDK are
 * merged in. The values are read once, when addFavourite is called.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteAdditionalDetails
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteRequest
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.data.remote.FavouriteoperationApiClient

import io.reactivex.Observable

internal class AddfavouriteDataSource(val favouriteoperationSDK: FavouriteoperationSDK) {


    /**
     *Add Favourite Api Call
     *Additional params and additional data passing from SDK
     */
    fun addFavourite(): Observable<AddfavouriteResponse> {
        val addFavouriteRequest = AddfavouriteRequest()
        val additionalDetails = AddfavouriteAdditionalDetails()

        //Additional Data Transaction Details
        additionalDetails.amount = favouriteoperationSDK.addFavouriteAmount
        additionalDetails.msisdn = favouriteoperationSDK.addFavouriteMsisdn
        additionalDetails.userCode = favouriteoperationSDK.addFavouriteUserCode
        additionalDetails.operatorId = favouriteoperationSDK.operatorId
        additionalDetails.operatorName = favouriteoperationSDK.operatorName
        additionalDetails.operatorImageUrl = favouriteoperationSDK.operatorImageUrl
        additionalDetails.currencyCode = favouriteoperationSDK.addFavouriteCurrencyCode
        additionalDetails.productId = favouriteoperationSDK.addFavouriteProductId
        additionalDetails.instrumentId = favouriteoperationSDK.addFavouriteInstrumentId
        additionalDetails.billerId = favouriteoperationSDK.billerId
        additionalDetails.billerImageUrl = favouriteoperationSDK.billerImageUrl
        additionalDetails.categoryId = favouriteoperationSDK.categoryID
        additionalDetails.billerCode = favouriteoperationSDK.billerCode
        additionalDetails.currency = favouriteoperationSDK.currency
        additionalDetails.billerName = favouriteoperationSDK.billerName
        // A key that is absent from additionalPayload gives the text "null" here, since toString
        // on a null value returns that string.
        additionalDetails.firstName = favouriteoperationSDK.additionalPayload[FavouriteoperationEndpointConstants.FIRSTNAME_KEY].toString()
        additionalDetails.lastName = favouriteoperationSDK.additionalPayload[FavouriteoperationEndpointConstants.LASTNAME_KEY].toString()

        //Request Data
        addFavouriteRequest.userId = favouriteoperationSDK.addFavouriteUserId
        addFavouriteRequest.serviceId = favouriteoperationSDK.addFavouiteServiceId
        // The default nickname is used when the stored one is null, empty, the word "null" in any
        // letter case, or equal (ignoring case) to the default text itself. For example, nickName
        // "NULL" with msisdn 12345 becomes the default text, a space, then 12345.
        if (favouriteoperationSDK.nickName.isNullOrEmpty() ||
                favouriteoperationSDK.nickName!!.toLowerCase() == "null" ||
                favouriteoperationSDK.nickName!!.equals(CoreSDK.getInstance().context.getString(R.string.recent_nickname_text),  true))
            addFavouriteRequest.nickName = CoreSDK.getInstance().context.getString(R.string.recent_nickname_text) + " " +
                    favouriteoperationSDK.addFavouriteMsisdn
        else
            addFavouriteRequest.nickName = favouriteoperationSDK.nickName
        addFavouriteRequest.referenceId = favouriteoperationSDK.addFavouriteReferenceId
        // Attached before the loop below fills in more values, which still reach the request
        // because the same object is referenced.
        addFavouriteRequest.additionalData = additionalDetails

        //Additional Params Additional Data Transaction Details
        favouriteoperationSDK.addFavAdditionadditionalParams.forEach{
            map -> additionalDetails.setAddFavAdditionalParams(map.key,map.value)
        }

        //Additional Params Request Data
        favouriteoperationSDK.additionalParams.forEach{
            map -> addFavouriteRequest.setAdditionalParams(map.key,map.value)
        }

        return FavouriteoperationApiClient.getApiClient().addFavourite(FavouriteoperationEndpointConstants.ADD_FAVOURITE_ENDPOINT, addFavouriteRequest)

    }


}
