/*
 * Holds currency details in nullable strings that stay null until set.
 */
package com.evdelia.dbxpplatformssdk.model

class DbxpUserCurrencyDetails {

    var currencyCode: String? = null
    var currencyName: String? = null
    var currencyFullName: String? = null
    var currencySymbol: String? = null
    var dataId: String? = null
    var typeId: String? = null

}
