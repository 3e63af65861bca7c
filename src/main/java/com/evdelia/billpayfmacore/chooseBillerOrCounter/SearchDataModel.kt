/*
 * Holds one biller or counter entry. It is Serializable so it can travel in intent extras.
 */
package com.evdelia.billpayfmacore.chooseBillerOrCounter

import java.io.Serializable

data class SearchDataModel(
    var id: String = "",
    var name: String = "",
    var imageUrl: String = ""
) : Serializable
