/*
 * Holds one bank account's display data as mutable properties. Each defaults to false or an empty
 * string, so a new instance can be read before any field is set, and InstrumentTypeUIModel carries
 * a list of them.
 */
package com.evdelia.managebankaccountrma.fetchbanklist.model

/**
 * @description this is class used to supply data to ui.
 */
class AccountDetailsUIModel {
    var isAccountActive : Boolean = false
    var isDefaultAccount : Boolean = false
    var instrumentAccountId : String = ""
    var bankAccountHolderName : String = ""
    var bankAccountNumber : String = ""
    var bankIFSCCode : String = ""
    var bankAccountNickname : String = ""
    var bankAccountType : String = ""
    var backAccountBalance : String = ""
    var userId : String = ""
    var instrumentTypeName : String = ""
    var instrumentTypeMapId : String = ""
    var currencyCode : String = ""
    var bankId : String = ""
}
