package com.evdelia.accountdetails

class AccountdetailsDependency {

    /** Set the gender response value from api */
    var genderMale: String = "GEN_MAL"
    var genderFemale: String = "GEN_FEM"
    var genderOther: String = "GEN_OTH"

    /** Set the date format received from the API */
    var dateFormatResponse: String = "yyyy-MM-dd"

    /** Set the date format to display in the UI and pass to the API  */
    var dateFormatUi: String = "dd/MM/yyyy"

    /** Set the user type as AGENT/MERCHANT/SUBSCRIBER  */
    var userType: String = ""

    /** Set the id number */
    var idNumber: String = ""

    var isStartUpdateKyc:Boolean = false
    var merchantCode: String = ""
    var agentCode: String = ""

    var msisdn: String = ""
    var name: String = ""
    var gender: String = ""
    var dob: String = ""
    var address: String = ""
    var email: String = ""

    /**
     * Set the maximum lengths for document type and document id.
     */
    var documentTypeMaxLength: Int = 0
    var documentIdMaxLength: Int = 0
    var isKycFlowRequired:Boolean =false
}
