/*
 * Mutable settings object whose members are all public vars with defaults: mostly empty strings,
 * plus Intent flags, Booleans, a nullable Class, an Int and one lateinit callback. The functions
 * at the end expose several properties again under distinct JVM names.
 */
package com.evdelia.mobiquitysendmoneycore

import android.content.Intent
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreRefreshCallback

class SendmoneyDependency {
    /**
     * Has no default, so reading it before it is assigned, directly or through
     * assignSendMoneyRefreshCallback, throws UninitializedPropertyAccessException.
     */
    lateinit var sendMoneyRefreshCallback: SendmoneycoreRefreshCallback
    var showAnimation: Boolean = false
    /**
     * Null until assigned; as Class<*> it accepts any class reference.
     */
    var showClass: Class<*>? = null
    var payid2 = ""
    var provider2 = ""

    /**
     * Each default is a single Intent flag; more flags can be combined with or before assigning.
     */
    var activityFlagForClass: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP
    var sendmoneyActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var sendMoneyCurrency = ""
    var sendMoneyBearerCode = ""
    var sendMoneyRegisterInitiator = ""
    var sendMoneyReceiverIdType = ""
    var sendMoneyReceiverUserRole = ""
    var sendMoneySenderIdType = ""
    var sendMoneySenderUserRole = ""
    var sendMoneyProductId = ""

    var sendMoneyPin = ""
    var sendMoneyReceiverIdentificationNo = ""
    var sendMoneySenderIdentificationNo = ""

    var requestedServiceCode = ""
    var requestedUserStatus = ""
    var requestedServiceCodeUnRegistered = ""
    var serviceCode = ""
    var getfeesServiceCode = ""

    var externalReferenceId = ""
    var transactionMode = ""

    var remarks = ""
    var amountMaxLength = 6

    var deleteFavouiteRequestType = ""
    var addFavServiceId = "P2P"
    var unRegErrorCode = ""
    var workspaceIdUserinfo = "SUBSCRIBER"
    var couponCodeStatus:Boolean = true

    /**
     * Each JvmName gives the function a JVM name that differs from the property's generated getter
     * or setter, whose signature would otherwise clash; the bodies only read or assign the
     * property.
     */
    @JvmName("readAddFavServiceId") fun getAddFavServiceId() = addFavServiceId
    @JvmName("readRemarks") fun getRemarks() = remarks
    @JvmName("readScanqrActivityFlags") fun getScanqrActivityFlags() = scanqrActivityFlags
    /**
     * Assigns the lateinit property, so reads of sendMoneyRefreshCallback succeed after this call.
     */
    @JvmName("assignSendMoneyRefreshCallback") fun setSendMoneyRefreshCallback(value: SendmoneycoreRefreshCallback) { sendMoneyRefreshCallback = value }
    @JvmName("readSendmoneyActivityFlags") fun getSendmoneyActivityFlags() = sendmoneyActivityFlags
    @JvmName("readCouponCodeStatus") fun getCouponCodeStatus() = couponCodeStatus
    @JvmName("readDeleteFavouiteRequestType") fun getDeleteFavouiteRequestType() = deleteFavouiteRequestType
}
