package com.evdelia.consumeruserinformacore.userinformacore.model

/**
 * Every field is mutable and starts empty, so an unset value reads as "" rather than null. Only
 * merchantCode, userLanguage and agentCode start as null, so readers must test those for null
 * instead.
 */
class UserinfoUIModel {
    /**
     * The status code is held as text, not a number, so compare it as a string.
     */
    var statusCode: String = ""
    var message: String = ""

    /**
     * this data refers to the customer first name
     */
    var firstName: String = ""
    /**
     * this data refers to the customer last name
     */
    var lastName: String = ""
    /**
     * this data refers to the customer middle name
     */
    var middleName: String = ""

    /**
     * this data refers to the customer mobile number
     */
    var mobileNo: String = ""
    /**
     * this data refers to the customer user ID
     */
    var userID: String = ""
    /**
     * this data refers to the customer ID number
     */
    var idNumber: String = ""
    /**
     * this data refers to the user category code
     */
    var categoryCode: String = ""
    /**
     * this data refers to the user default currency
     */
    var defaultCurrency: String = ""
    /**
     * this data refers to grade code.
     */
    var gradeCode: String = ""
    /**
     * this data refers to the user account type
     */
    var userType: String = ""
    /**
     * this data refers to the provider ID
     */
    var providerID: String = ""
    /**
     * this data refers to the domain code.
     */
    var domainCode: String = ""
    /**
     * this data refers to payment instrument ID
     */
    var paymentInstrumentID: String = ""
    /**
     * this data refers to owner ID
     */
    var ownerID: String = ""
    /**
     * this data refers to default provider name
     */
    var defaultProviderName: String = ""
    /**
     * this data refers to date of birth
     */
    var dob: String = ""
    /**
     * this data refers to gender of the customer
     */
    var gender: String = ""
    /**
     * this data refers to default provider ID
     */
    var defaultProviderID: String = ""
    /**
     * this data refers to the customer email ID
     */
    var email: String = ""
    /**
     * this data refers to the customer address
     */
    var address: String = ""
    /**
     * this data refers to the user account status
     */
    var userStatus: String = ""

    /**
     * this data refers to the kyc id type of the user
     */
    var kycIdType: String = ""

    /**
     * this data refers to the grade name
     */
    var gradeName: String = ""

    /**
     * this data refers to the merchant Code
     */
    var merchantCode: String? = null



      /**
       * Unlike the nullable codes around it, this defaults to "", so an empty value, not null,
       * marks it as unset.
       */
      var mfsProvider: String=""
    /**
     * this data refers to the language selected by user
     */
    var userLanguage: String? = null


    /**
     * this data refers to the agent Code
     */
    var agentCode: String? = null






    /**
     * this data refers to the wallet type of the user
     */

    var walletType: String = ""

     /**
     * this data refers to the account number of the user
     */

    var accountNumber: String = ""


    /**
     * this data refers to the identifierValue value of the user
     */

    var identifierValue: String = ""


    /**
     * tells whether authentication is blocked for the user
     */

    var isAuthenticationBlocked : String = ""
    /**
     * This field and isAuthenticationBlocked above are plain Strings, not typed values, so checks
     * on them compare text. An empty string means nothing was assigned.
     */
    var identifierType : String = ""

    /**
     * this data refers to the religion of the user
     */
    var religion : String = ""
    /**
     * this data refers to the title of the user
     */
    var title : String = ""

    /**
     * this data refers to the marital status of the user
     */
    var maritalStatus : String = ""

    /**
     * Holds the URI as a String. An empty value means no URI was assigned.
     */
    var profilePhotoURI : String = ""


}
