/*
 * Holds fixed strings and numbers for the security-question flow, such as the "Answer"
 * content-description prefix and the 200-character answer limit.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

object VerifysecurityquestioncoreConstant {

    const val IDTYPE = "MSISDN"
    const val ERROR_CODE_CONSUMER = "QA_004"
    const val NODATAFOUND_TAG = "00593"
    const val MOBILENUMBER_TAG = "mobileNumber"
    const val NEWPIN_TAG = "newpin"
    const val ANSWER = "Answer"
    const val ANSWER_MAXLENGTH = 200
    const val CONFIRMPIN_TAG = "confirmpin"
    const val CONSTANT_SPACE = " "
}
