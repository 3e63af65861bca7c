/*
 * Gathers string keys, request codes and biller codes into one singleton object, along with a few
 * mutable fields. Because the keys are plain strings, whatever writes and reads the same intent
 * extra or tag must use the same constant.
 */
package com.evdelia.billpayfmacore

import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel

object BillPayConstant {

    /**
     * These four keys are var rather than const, so any code can reassign them at runtime, and
     * every later reader of the object sees the new value.
     */
    var mPinKey = "MPIN"
    var mobileNumberTag = "mobileNumber"
    var amountTag = "amount"
    var remarksTag = "Remarks"
    const val stateTag = "state"
    const val countryTag = "country"
    const val address2Tag = "address2"
    const val address1Tag = "address1"
    const val cityTag = "city"
    const val postalTag = "postal"
    const val apiCallStarted = "Api_Call_Started"
    const val apiCallFinishedWithSuccess = "Api_Call_Finished_With_Success"
    const val apiCallFinishedWithFailed = "Api_Call_Finished_With_Failed"
    const val counterApiResponse = "Response_Counter_Api"
    const val pendingBillApiResponse = "Response_Pending_Bill_Api"
    const val intentKeyCode = "CODE"
    const val intentKeySelectedValue = "SELECTED_VALUE"
    const val five = 5
    const val randomByte1 = 0xFF
    const val randomByte2 = 0x100

    /**
     * A single process-wide instance, created when the object is first initialized; any caller may
     * overwrite it.
     */
    var selectedOperator = SearchDataModel()

    const val searchActivityCode = 11

    const val dataList = "Data_List"

    const val billerCodeKhanepani = "250389"
    const val billerCodeNEA = "767676"
    const val consumerIdEditTextMaxLenght = 20

    const val billerCodeNTIPTV = "9876767623"
    const val billerCodeNTADSL = "9876767624"
    const val billerCodeNTLandline = "9876767625"
}
