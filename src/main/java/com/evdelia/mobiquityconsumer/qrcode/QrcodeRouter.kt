/*
 * Gathers the user data the QR module needs to show a static QR code, then hands it over through
 * QrfmaRouter.init. The mobile number, full name and, if present, the agent code come from
 * PlatformDataManager. A list of label/value rows is filled in display order: merchant name, then
 * agent code if any, then the current date and time, then the mobile number. Labels are read from
 * string resources through the CoreSDK context.
 */
package com.evdelia.mobiquityconsumer.qrcode

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityqrfmacore.QrfmaDependency
import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.mobiquityqrfmacore.generateqr.model.GenerateqrDetails
import com.evdelia.platformsdk.data.PlatformDataManager

class QrcodeRouter {

    fun initStaticQrCode(){
        /*
         * Dependencies to Qr module received
        */
        val qrfmaDependency = QrfmaDependency()

        qrfmaDependency.mobilenumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        qrfmaDependency.name = PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName

        // generateqrDetails
        // merchant name & label
        var generateqrDetails = GenerateqrDetails()
        generateqrDetails.detailsLabel = CoreSDK.getInstance().context.getString(R.string.qrfmacore_channel_merchantname_text)
        generateqrDetails.detailsValue = PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName
        qrfmaDependency.generateqrDetailsList += generateqrDetails

        // Agent & agent code
        if (PlatformDataManager.getMoneyUserInfo().agentCode != null) {
            generateqrDetails = GenerateqrDetails()
            generateqrDetails.detailsLabel = CoreSDK.getInstance().context.getString(R.string.qrfmacore_channel_merchantcode_text)
            qrfmaDependency.code = PlatformDataManager.getMoneyUserInfo().agentCode
            generateqrDetails.detailsValue = PlatformDataManager.getMoneyUserInfo().agentCode
            qrfmaDependency.generateqrDetailsList += generateqrDetails
        }

        // Date
        generateqrDetails = GenerateqrDetails()
        generateqrDetails.detailsLabel = CoreSDK.getInstance().context.getString(R.string.qrfmacore_channel_date_text)

        // The embedded newline puts the date on one line and the hour with its AM/PM marker on the
        // next; the value is fixed at the moment this runs.
        generateqrDetails.detailsValue = Utility.getCurrentDate("dd MMM yyyy,\n hh:mma")
        qrfmaDependency.generateqrDetailsList += generateqrDetails

        // Mobile Number
        generateqrDetails = GenerateqrDetails()
        generateqrDetails.detailsLabel = CoreSDK.getInstance().context.getString(R.string.qrfmacore_channel_merchantnumber_text)
        generateqrDetails.detailsValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        qrfmaDependency.generateqrDetailsList += generateqrDetails

        /*
         * Accept dependency and Initialize Qr View Module
         */
        QrfmaRouter.init(qrfmaDependency)
    }

}
