/*
 * Serializable row for one TV biller, filled from an operator response and searched by name.
 */
package com.evdelia.tvrechargefma.chooseTVBiller

import java.io.Serializable

data class BillerSearchDataModel(
        var id: String = "",
        var name: String = "",
        var imageUrl: String = "",
        var operatorCode: String = "",
        var billerName: String ="") : Serializable
